/*
 * Shows and edits a table of string columns held by the controller's data session. The table
 * appears as ten label rows, one row of input fields, and extraRows label rows beneath. Label row
 * b of a display column shows entry b + offset and the field row shows entry offset + 10, so
 * changing offset scrolls the view and refreshCells repaints it. ensureRow keeps every column the
 * same length. In mode 1 the first two data columns share one display column, joined by a pool
 * separator. loadRow and loadRowFromCode parse fixed-width strings into a row, and package-level
 * static accessors expose private state and methods to other classes of app.ui.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import app.data.Game;
import app.data.Record;
import fields.ExpressionField;
import fields.LimitedDigitField;
import app.strings.StringPool;
import app.table.TableEditorController;

public final class EntryPanel extends JPanel
{
	/**
	 * The table is read afresh through getDataSession().getColumns() on every access; the panel
	 * keeps no copy of it.
	 */
	private TableEditorController	owner;
	private Listener		listener;
	
	/**
	 * Either 0 or 1. In mode 1 the table has one extra data column, display column 0 shows data
	 * columns 0 and 1 joined, and display column a reads data column a + 1.
	 */
	private int		mode;
	/**
	 * compact hides the fifth digit column and the last column, narrow hides the digit columns,
	 * and wide shows only the first digit column, widened. compact clears narrow, and wide is
	 * tested first in the branches that size the panel and fill the digit column.
	 */
	private boolean	compact;
	private boolean	narrow;
	private boolean	wide;
	
	private ExpressionField		primaryField;
	private LimitedDigitField[]	digitFields;
	private ExpressionField		secondaryField;
	
	private JLabel[][]	grid;
	private JLabel[]	firstLabels;
	private JLabel[]	lastLabels;
	
	/**
	 * Number of label rows below the field row. It sizes the label arrays (10 + extraRows), the
	 * lower GridLayout and the panel height.
	 */
	private int		extraRows;
	/**
	 * Data index shown in label row 0; the field row shows offset + 10. Negative values are
	 * allowed, and rows whose index falls below 0 are drawn blank.
	 */
	private int		offset;
	
	/**
	 * Builds every label and field once, so the layout flags cannot change afterwards: components
	 * are added or left out here.
	 */
	public EntryPanel(TableEditorController parent, Listener lsnr, boolean useMode, boolean isCompact, boolean isNarrow)
	{
		extraRows = 6;
		wide = false;
		
		// Label arrays have one slot per display row, 10 upper rows then extraRows lower ones,
		// indexed by display row rather than by data index; grid has one such array per digit
		// column.
		digitFields = new LimitedDigitField[5];
		firstLabels = new JLabel[10 + extraRows];
		grid = new JLabel[5][10 + extraRows];
		lastLabels = new JLabel[10 + extraRows];
		
		owner = parent;
		compact = isCompact;
		narrow = isNarrow;
		listener = lsnr;
		
		// compact takes precedence, so with both flags set the panel is laid out as compact.
		if (compact)
		{
			narrow = false;
		}
		
		if (useMode)
		{
			mode = 1;
		}
		
		// wide comes from the data session, not from a constructor argument.
		if (owner.getDataSession().isWideLayout())
		{
			wide = true;
		}
		
		String title = StringPool.decode(-32652);
		
		if (compact)
		{
			title = StringPool.decode(-32642);
		}
		else if (narrow)
		{
			title = StringPool.decode(-32631);
		}
		
		setBackground(new Color(0, 64, 128));
		
		JPanel outerPanel = new JPanel();
		
		// Height 260 + 15 * extraRows adds one 15-pixel label height per lower row, giving 350 for
		// 6 rows; only the width depends on the layout.
		if (wide)
		{
			outerPanel.setPreferredSize(new Dimension(183, 260 + 15 * extraRows));
			outerPanel.setMinimumSize(new Dimension(183, 260 + 15 * extraRows));
		}
		else if (compact)
		{
			outerPanel.setPreferredSize(new Dimension(233, 260 + 15 * extraRows));
			outerPanel.setMinimumSize(new Dimension(233, 260 + 15 * extraRows));
		}
		else if (narrow)
		{
			outerPanel.setPreferredSize(new Dimension(163, 260 + 15 * extraRows));
			outerPanel.setMinimumSize(new Dimension(163, 260 + 15 * extraRows));
		}
		else
		{
			outerPanel.setPreferredSize(new Dimension(315, 260 + 15 * extraRows));
			outerPanel.setMinimumSize(new Dimension(315, 260 + 15 * extraRows));
		}
		
		outerPanel.setBorder(BorderFactory.createCompoundBorder(
									BorderFactory.createLineBorder(Color.black),
									BorderFactory.createTitledBorder(
										BorderFactory.createLineBorder(Color.black),
										title,
										TitledBorder.CENTER,
										TitledBorder.TOP)));
		
		JPanel upperTitleRowPanel = new JPanel();
		upperTitleRowPanel.setLayout(new BorderLayout());
		
		JPanel upperFirstPanel = new JPanel();
		JPanel upperSecondPanel = new JPanel();
		JPanel upperThirdPanel = new JPanel();
		JPanel lowerFirstPanel = new JPanel();
		
		// The first column panels are always set up. The digit-column panels are skipped when
		// narrow and the last-column panels when compact, matching which labels buildRow adds.
		setupColumn(upperFirstPanel);
		
		if (!narrow)
		{
			setupColumn(upperSecondPanel);
		}
		
		if (!compact)
		{
			setupColumn(upperThirdPanel);
		}
		
		JPanel lowerSecondPanel = new JPanel();
		JPanel lowerThirdPanel = new JPanel();
		
		setupGrid(lowerFirstPanel);
		
		if (!narrow)
		{
			setupGrid(lowerSecondPanel);
		}
		
		if (!compact)
		{
			setupGrid(lowerThirdPanel);
		}
		
		JPanel upperBorderPanel = new JPanel();
		upperBorderPanel.setLayout(new BorderLayout());
		
		JPanel lowerBorderPanel = new JPanel();
		lowerBorderPanel.setLayout(new BorderLayout());
		
		// Rows 0 to 9 go into the upper panels and rows 10 to 10 + extraRows - 1 into the lower
		// ones, so the label index equals the display row.
		for (int i = 0; i < 10; i++)
		{
			buildRow(i, upperFirstPanel, upperSecondPanel, upperThirdPanel);
		}
		
		// The pool strings passed to add here and below are the BorderLayout constraints that
		// place each column panel; the same three are reused for every band.
		upperTitleRowPanel.add(upperFirstPanel, StringPool.decode(-32617));
		
		if (!narrow)
		{
			upperTitleRowPanel.add(upperSecondPanel, StringPool.decode(2004));
		}
		
		if (!compact)
		{
			upperTitleRowPanel.add(upperThirdPanel, StringPool.decode(28397));
		}
		
		// The field row sits between the upper and lower label bands, and buildPanelGroup creates
		// all the text fields there.
		buildPanelGroup(upperBorderPanel);
		
		for (int i = 10; i < 10 + extraRows; i++)
		{
			buildRow(i, lowerFirstPanel, lowerSecondPanel, lowerThirdPanel);
		}
		
		lowerBorderPanel.add(lowerFirstPanel, StringPool.decode(-32617));
		
		if (!narrow)
		{
			lowerBorderPanel.add(lowerSecondPanel, StringPool.decode(2004));
		}
		
		if (!compact)
		{
			lowerBorderPanel.add(lowerThirdPanel, StringPool.decode(28397));
		}
		
		outerPanel.add(upperTitleRowPanel);
		outerPanel.add(upperBorderPanel);
		outerPanel.add(lowerBorderPanel);
		
		add(outerPanel);
		
		// Runs last because refreshCells writes into every label and field created above.
		refresh();
	}
	
	/**
	 * Ensures the table has its columns and at least one entry. It then scrolls so the field row
	 * sits on the first trailing blank entry of column 0, or on the last entry when none is blank,
	 * and repaints.
	 */
	@SuppressWarnings("unchecked")
	public final void refresh()
	{
		Vector arrayGroup = owner.getDataSession().getColumns();
		
		// An empty table gets 7 + mode empty columns, one per data column that refreshCells reads.
		if (arrayGroup.size() == 0)
		{
			for (int j = 0; j < 7 + mode; j++)
			{
				arrayGroup.addElement(new Vector<Vector>());
			}
		}
		
		Vector firstRow = (Vector) arrayGroup.elementAt(0);
		
		// ensureRow appends to every column, so afterwards each column has at least one entry.
		if (firstRow.size() == 0)
		{
			ensureRow();
		}
		
		int colCount = countFilledRows(false);
		
		// For column 0 = ["3", "5", ""], countFilledRows gives 2, offset becomes -8 and the field
		// row shows entry 2. For ["3", "5"] it gives 2, equal to the size, so offset = 2 - 11 = -9
		// puts the field row on entry 1. An all-blank column gives offset -10 and entry 0.
		if (colCount == 0)
		{
			offset = -10;
		}
		else if (colCount < firstRow.size())
		{
			offset = colCount - 10;
		}
		else
		{
			offset = firstRow.size() - 11;
		}
		
		refreshCells(offset);
	}
	
	/**
	 * Creates and styles the labels of one display row and adds them to the column panels. Rows
	 * must be built in order, because GridLayout places components in the order they are added.
	 */
	private void buildRow(int row, JPanel first, JPanel second, JPanel third)
	{
		// The digit panel's GridLayout has a fixed row count, so its column count follows from how
		// many labels each row adds: five normally, four when compact, one when wide.
		for (int col = 0; col < 5; col++)
		{
			grid[col][row] = new JLabel("", SwingConstants.RIGHT);
			
			// The fifth digit label also gets a right edge. narrow leaves these labels unstyled
			// because they are not shown.
			if (col == 4)
			{
				if (!narrow)
				{
					styleLabel(grid[col][row], 32, 1, 1, 0);
				}
			}
			else if (!narrow)
			{
				styleLabel(grid[col][row], 32, 1, 0, 0);
			}
			
			// wide shows only the first digit label, and its 32-pixel width is replaced here by
			// 100.
			if (wide)
			{
				if (col == 0)
				{
					styleLabel(grid[col][row], 100, 0, 0, 0);
					second.add(grid[col][row]);
				}
			}
			else if ((!compact || col != 4) && !narrow)
			{
				second.add(grid[col][row]);
			}
		}
		
		firstLabels[row] = new JLabel("", SwingConstants.RIGHT);
		lastLabels[row] = new JLabel("", SwingConstants.RIGHT);
		
		styleLabel(firstLabels[row], 70, 1, 0, 0);
		
		if (!compact)
		{
			styleLabel(lastLabels[row], 70, 0, 1, 0);
		}
		
		first.add(firstLabels[row]);
		
		if (!compact)
		{
			third.add(lastLabels[row]);
		}
	}
	
	/**
	 * Every label is 15 pixels high, which the panel height set in the constructor relies on.
	 */
	private void styleLabel(JLabel label, int w, int left, int right, int bottom)
	{
		label.setPreferredSize(new Dimension(w, 15));
		applyGrayBorder(label, left, right, bottom);
	}
	
	/**
	 * Matte edges are always 1 pixel on top, with the caller's left, right and bottom widths, plus
	 * 7 pixels of right padding for the right-aligned text.
	 */
	private void applyGrayBorder(JLabel label, int left, int right, int bottom)
	{
		label.setBorder(BorderFactory.createCompoundBorder(
								BorderFactory.createMatteBorder(1, left, bottom, right, Color.lightGray),
								BorderFactory.createEmptyBorder(0, 0, 0, 7)));
	}
	
	/**
	 * Same shape as applyGrayBorder but in white, the column background, so blank cells show no
	 * grid lines.
	 */
	private void applyWhiteBorder(JLabel label, int left, int right, int bottom)
	{
		label.setBorder(BorderFactory.createCompoundBorder(
								BorderFactory.createMatteBorder(1, left, bottom, right, Color.white),
								BorderFactory.createEmptyBorder(0, 0, 0, 7)));
	}
	
	private void setupColumn(JPanel panel)
	{
		panel.setLayout(new GridLayout(10, 1));
		panel.setBackground(Color.white);
	}
	
	private void setupGrid(JPanel panel)
	{
		panel.setLayout(new GridLayout(extraRows, 1));
		panel.setBackground(Color.white);
	}
	
	/**
	 * All input fields are 30 pixels high in an 18-point plain font, with 2 pixels of side padding
	 * added inside the existing border. Each field gets its own ListKeyHandler bound to this
	 * panel.
	 */
	private void styleField(JTextField field, int w)
	{
		field.setFont(new Font(null, Font.PLAIN, 18));
		field.setBackground(Color.white);
		field.setHorizontalAlignment(SwingConstants.RIGHT);
		field.setPreferredSize(new Dimension(w, 30));
		field.setBorder(BorderFactory.createCompoundBorder(
								field.getBorder(), BorderFactory.createEmptyBorder(0, 2, 0, 2)));
		field.addKeyListener(new ListKeyHandler(this));
	}
	
	/**
	 * Builds the field row: a titled panel for each of the three column groups, holding
	 * primaryField, the digit fields and secondaryField. They are placed with the same
	 * BorderLayout constraints as the label bands.
	 */
	private void buildPanelGroup(JPanel panel)
	{
		JPanel first = new JPanel();
		JPanel second = new JPanel();
		JPanel third = new JPanel();
		
		if (mode == 0)
		{
			titlePanel(first, StringPool.decode(4841));
		}
		else
		{
			titlePanel(first, StringPool.decode(3950));
		}
		
		if (wide)
		{
			titlePanel(second, StringPool.decode(20310));
		}
		else if (compact)
		{
			titlePanel(second, StringPool.decode(-32612));
		}
		else
		{
			titlePanel(second, StringPool.decode(-32593));
		}
		
		titlePanel(third, StringPool.decode(4188));
		
		primaryField = new ExpressionField(false);
		styleField(primaryField, 50);
		
		secondaryField = new ExpressionField(true);
		styleField(secondaryField, 50);
		
		for (int i = 0; i < digitFields.length; i++)
		{
			if (compact)
			{
				digitFields[i] = new LimitedDigitField(false);
			}
			else
			{
				digitFields[i] = new LimitedDigitField(true);
			}
			
			styleField(digitFields[i], 24);
		}
		
		// Tab is removed from the forward traversal keys of the last field shown in each layout,
		// so Tab there reaches the field's key listeners instead of moving focus. That field is
		// digitFields[0] when wide, digitFields[3] when compact (field 4 and secondaryField are
		// hidden), and secondaryField otherwise.
		if (wide)
		{
			Set focusTraversalKeys = digitFields[0].getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
			// The current set is copied, edited and installed with setFocusTraversalKeys, so the
			// other forward keys are kept.
			Set set = new HashSet(focusTraversalKeys);
			
			set.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
			
			digitFields[0].setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
		}
		else if (compact)
		{
			Set focusTraversalKeys = digitFields[3].getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
			Set set = new HashSet(focusTraversalKeys);
			
			set.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
			
			digitFields[3].setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
		}
		else
		{
			Set focusTraversalKeys = secondaryField.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
			Set set = new HashSet(focusTraversalKeys);
			
			set.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
			
			secondaryField.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
		}
		
		first.add(primaryField);
		
		if (wide)
		{
			// Widened to 80 to fill the single digit column shown when wide.
			digitFields[0].setPreferredSize(new Dimension(80, 30));
			second.add(digitFields[0]);
		}
		else
		{
			for (int i = 0; i < digitFields.length; i++)
			{
				// All five fields are still created and styled, but compact leaves out the fifth
				// and narrow leaves out all of them.
				if (!compact || i != 4)
				{
					if (!narrow)
					{
						second.add(digitFields[i]);
					}
				}
			}
		}
		
		if (!compact)
		{
			third.add(secondaryField);
		}
		
		panel.add(first, StringPool.decode(-32617));
		
		if (!narrow)
		{
			panel.add(second, StringPool.decode(2004));
		}
		
		if (!compact)
		{
			panel.add(third, StringPool.decode(28397));
		}
	}
	
	private void titlePanel(JPanel panel, String s)
	{
		panel.setBorder(BorderFactory.createTitledBorder(
								BorderFactory.createLineBorder(Color.black),
								s,
								TitledBorder.CENTER,
								TitledBorder.TOP));
	}
	
	/**
	 * Writes text into display row row of display column col (0 is the first label, 1 to 5 the
	 * digit labels, 6 the last label) and redraws its border. The border is white when b marks a
	 * blank cell and grey otherwise, with bottom width i. Columns outside 0 to 6 are ignored.
	 */
	private void setCell(int row, int col, String s, boolean b, int i)
	{
		switch (col)
		{
			default:
				break;
			case 0:
				firstLabels[row].setText(s);
				
				if (b)
				{
					applyWhiteBorder(firstLabels[row], 1, 0, i);
				}
				else
				{
					// The last labels draw no left edge, so under narrow the first column gets its
					// own right edge to separate it from the last column.
					if (narrow)
					{
						applyGrayBorder(firstLabels[row], 1, 1, i);
					}
					else
					{
						applyGrayBorder(firstLabels[row], 1, 0, i);
					}
				}
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				grid[col - 1][row].setText(s);
				
				if (b)
				{
					applyWhiteBorder(grid[col - 1][row], 1, 0, i);
				}
				else if (wide)
				{
					applyGrayBorder(grid[col - 1][row], 1, 1, i);
				}
				else
				{
					applyGrayBorder(grid[col - 1][row], 1, 0, i);
				}
				break;
			// The fifth digit label closes the digit block with a right edge, even when blank.
			case 5:
				grid[col - 1][row].setText(s);
				
				if (b)
				{
					applyWhiteBorder(grid[col - 1][row], 1, 1, i);
				}
				else
				{
					applyGrayBorder(grid[col - 1][row], 1, 1, i);
				}
				break;
			case 6:
				lastLabels[row].setText(s);
				
				if (b)
				{
					applyWhiteBorder(lastLabels[row], 0, 1, i);
				}
				else
				{
					applyGrayBorder(lastLabels[row], 0, 1, i);
				}
				break;
		}
	}
	
	/**
	 * Repaints all seven display columns for scroll position t. Label rows 0 to 9 show entries b +
	 * t, the fields show entry 10 + t, and lower label row b - 1 shows entry b + t for b from 11
	 * to 10 + extraRows. Any index outside the column is drawn blank.
	 */
	@SuppressWarnings("unchecked")
	private void refreshCells(int t)
	{
		Vector arrayGroup = owner.getDataSession().getColumns();
		Vector row = null;
		Vector merged = new Vector();
		
		if (mode == 1)
		{
			// The first two data columns are shown together in one display column
			Vector firstArray = (Vector) arrayGroup.elementAt(0);
			Vector secondArray = (Vector) arrayGroup.elementAt(1);
			
			String n = null;
			String s = null;
			
			// merged gets one entry per row of column 0. The entry is empty when both parts are
			// empty, otherwise the two values joined by the separator that storeCell splits on;
			// column 1 must be at least as long as column 0.
			for (int i = 0; i < firstArray.size(); i++)
			{
				n = (String) firstArray.elementAt(i);
				s = (String) secondArray.elementAt(i);
				
				if (n.length() == 0 && s.length() == 0)
				{
					merged.addElement("");
				}
				else
				{
					merged.addElement(n + StringPool.decode(2260) + s);
				}
			}
		}
		
		for (int a = 0; a < 7; a++)
		{
			if (mode == 1)
			{
				// Display column a > 0 reads data column a + 1, past the merged pair.
				if (a != 0)
				{
					row = (Vector) arrayGroup.elementAt(a + mode);
				}
				else
				{
					row = merged;
				}
			}
			else
			{
				row = (Vector) arrayGroup.elementAt(a);
			}
			
			// With t = -6 and 5 entries, rows 0 to 5 are blank, rows 6 to 9 show entries 0 to 3,
			// and the fields show entry 4.
			for (int b = 0; b < 10; b++)
			{
				if (row.size() > b + t && b + t >= 0)
				{
					String article = (String) row.elementAt(b + t);
					
					// Row 9 gets a bottom edge to close the upper band above the field row.
					if (b == 9)
					{
						setCell(b, a, article, false, 1);
					}
					else
					{
						setCell(b, a, article, false, 0);
					}
				}
				else
				{
					setCell(b, a, "", true, 0);
				}
			}
			
			if (row.size() > 10 + t && 10 + t >= 0)
			{
				String article = (String) row.elementAt(10 + t);
				
				// The field follows the display column: 0 is primaryField, 6 is secondaryField,
				// and 1 to 5 are the digit fields at a - 1.
				if (a == 0)
				{
					primaryField.setText(article);
				}
				else if (a == 6)
				{
					secondaryField.setText(article);
				}
				else
				{
					digitFields[a - 1].setText(article);
				}
			}
			else if (a == 0)
			{
				primaryField.setText("");
			}
			else if (a == 6)
			{
				secondaryField.setText("");
			}
			else
			{
				digitFields[a - 1].setText("");
			}
			
			// b runs from 11 to 16 for six extra rows and is written to label row b - 1. The field
			// row's entry 10 + t is therefore not repeated in the lower band.
			for (int b = 10 + 1; b < 10 + 1 + extraRows; b++)
			{
				// The column's last entry gets a bottom edge, closing the table where it ends
				// inside the lower band.
				if (row.size() - 1 == b + t)
				{
					setCell(b - 1, a, (String) row.elementAt(b + t), false, 1);
				}
				else if (row.size() > b + t && b + t >= 0)
				{
					setCell(b - 1, a, (String) row.elementAt(b + t), false, 0);
				}
				else
				{
					setCell(b - 1, a, "", true, 0);
				}
			}
		}
	}
	
	/**
	 * Returns the index where the trailing run of empty strings in column 0 starts, or the size if
	 * the last entry is non-empty. With create set in that second case a blank row is appended, so
	 * the result names a blank entry. For example, ["4", "", ""] gives 1, while ["4"] gives 1 and,
	 * with create, grows every column to two entries.
	 */
	@SuppressWarnings("unchecked")
	private int countFilledRows(boolean create)
	{
		Vector arrayGroup = owner.getDataSession().getColumns();
		Vector firstArray = (Vector) arrayGroup.elementAt(0);
		int result = firstArray.size();
		
		for (int i = firstArray.size(); --i >= 0; )
		{
			String article = (String) firstArray.elementAt(i);
			
			if (article.length() != 0)
			{
				break;
			}
			
			result = i;
		}
		
		if (create && result == firstArray.size())
		{
			ensureRow();
		}
		
		return result;
	}
	
	/**
	 * Writes value into data column col at entry row and marks the session modified. col is a data
	 * column index, so callers add mode themselves. An entry at or past the column size is not
	 * created, though modified is still set.
	 */
	@SuppressWarnings("unchecked")
	private void storeCell(String value, int row, int col, boolean chain)
	{
		owner.getDataSession().setModified(true);
		
		Vector arrayGroup = owner.getDataSession().getColumns();
		
		// In mode 1, column 0 takes a joined pair. An empty value clears both halves. A value
		// "a<sep>b" writes each half only where toInteger gives nonzero. A value ending in '/'
		// writes its trimmed leading part to column 0 alone, and other forms change neither
		// column.
		if (mode == 1 && col == 0)
		{
			Vector firstArray = (Vector) arrayGroup.elementAt(0);
			Vector secondArray = (Vector) arrayGroup.elementAt(1);
			
			if (firstArray.size() > row)
			{
				if (value.length() == 0)
				{
					firstArray.setElementAt(value, row);
					secondArray.setElementAt(value, row);
				}
				else
				{
					String[] parts = value.split(StringPool.decode(2260));
					
					if (parts.length > 1)
					{
						if (owner.getDataSession().toInteger((Object) parts[0]).intValue() != 0)
						{
							firstArray.setElementAt(parts[0], row);
						}
						
						if (owner.getDataSession().toInteger((Object) parts[1]).intValue() != 0)
						{
							secondArray.setElementAt(parts[1], row);
						}
					}
					else if (value.length() >= 2 && value.charAt(value.length() - 1) == '/')
					{
						String newvalue = value.substring(0, value.length() - 1).trim();
						
						if (owner.getDataSession().toInteger((Object) newvalue).intValue() != 0)
						{
							firstArray.setElementAt(newvalue, row);
						}
					}
				}
			}
		}
		else
		{
			Vector dataRow = (Vector) arrayGroup.elementAt(col);
			
			if (dataRow.size() > row)
			{
				dataRow.setElementAt(value, row);
			}
		}
	}
	
	/**
	 * Scans column 0 from the end for the latest entry equal to id whose column 1 value is
	 * non-blank and converts to nonzero. It returns that value plus one as a string, so the pair
	 * ("7", "2") gives "3"; with no such entry it returns a fixed pool string.
	 */
	private String nextValue(String id)
	{
		Vector arrayGroup = owner.getDataSession().getColumns();
		
		Vector colA = (Vector) arrayGroup.elementAt(0);
		Vector colB = (Vector) arrayGroup.elementAt(1);
		
		for (int i = colA.size(); --i >= 0; )
		{
			String a = (String) colA.elementAt(i);
			
			if (a.equals(id))
			{
				String b = (String) colB.elementAt(i);
				
				if (b.trim().length() > 0)
				{
					Integer value = owner.getDataSession().toInteger((Object) b);
					
					if (value.intValue() != 0)
					{
						return "" + (value.intValue() + 1);
					}
				}
			}
		}
		
		return StringPool.decode(9486);
	}
	
	/**
	 * Parses field-row text as a single value, a value ending in '/', or a separator-joined pair;
	 * any part converting to zero ends the method with nothing more done. If the value already
	 * sits in another entry, the field row is cleared and the view scrolls so that entry becomes
	 * the field row. In every case that gets past the zero checks, focus then moves to the first
	 * empty digit field.
	 */
	@SuppressWarnings("unchecked")
	private void applyInput(String input, Vector rowdata)
	{
		String primary;
		int position = 0;
		
		// Input containing the pool string has its commas turned into '/' and is stored into
		// column 0 of the current field row before parsing.
		if (input.contains(StringPool.decode(5214)))
		{
			input = input.replace(',', '/');
			storeCell(input, offset + 10, 0, false);
		}
		
		if (input.length() > 1 && input.charAt(input.length() - 1) == '/')
		{
			primary = input.substring(0, input.length() - 1).trim();
			
			if (owner.getDataSession().toInteger((Object) primary).intValue() == 0)
			{
				return;
			}
			
			position = indexOf(primary);
		}
		else
		{
			String[] parts = input.split(StringPool.decode(2260));
			
			if (parts.length > 1)
			{
				primary = parts[0];
				
				if (owner.getDataSession().toInteger((Object) primary).intValue() == 0)
				{
					return;
				}
				
				String secondary = parts[1];
				
				if (owner.getDataSession().toInteger((Object) secondary).intValue() == 0)
				{
					return;
				}
				
				position = indexOfPair(primary, secondary);
			}
			else
			{
				primary = input;
				
				if (owner.getDataSession().toInteger((Object) primary).intValue() == 0)
				{
					return;
				}
				
				position = indexOf(primary);
			}
		}
		
		// Both lookups report absence with column 0's size, so rowdata must have that size for the
		// not-found test to hold. The old field row's column 0 is cleared first. For example, with
		// offset -6 a match at 2 sets offset to -8, and the field row shows entry 2.
		if (position != rowdata.size() && position != offset + 10)
		{
			primaryField.setText("");
			storeCell("", offset + 10, 0, true);
			offset = position - 10;
			refreshCells(offset);
		}
		
		focusNextEmpty();
	}
	
	/**
	 * Returns the index of the digit field that raised the event. Any other source maps to the
	 * last digit index for the layout: 3 when compact and 4 otherwise.
	 */
	private int indexOfSource(KeyEvent event)
	{
		for (int i = 0; i < digitFields.length; i++)
		{
			if (event.getSource().equals(digitFields[i]))
			{
				return i;
			}
		}
		
		if (compact)
		{
			return 3;
		}
		else
		{
			return 4;
		}
	}
	
	/**
	 * The visible digit count is 5, 4 when compact and 1 when wide, with wide tested last so it
	 * wins. Focus goes to the first of those fields with blank text, or to the last of them when
	 * all hold text.
	 */
	private void focusNextEmpty()
	{
		int colCount = 5;
		
		if (compact)
		{
			colCount = 4;
		}
		
		if (wide)
		{
			colCount = 1;
		}
		
		for (int i = 0; i < colCount; i++)
		{
			if (digitFields[i].getText().trim().length() == 0)
			{
				digitFields[i].requestFocusInWindow();
				return;
			}
		}
		
		digitFields[colCount - 1].requestFocusInWindow();
	}
	
	/**
	 * Searches column 0 backward from the second-to-last entry, so the last entry is never matched
	 * and the latest earlier match wins; it returns the size when there is no match. For example,
	 * ["5", "8", "5", "5"] with "5" gives 2.
	 */
	@SuppressWarnings("unchecked")
	public final int indexOf(String value)
	{
		Vector arrayGroup = owner.getDataSession().getColumns();
		Vector firstArray = (Vector) arrayGroup.elementAt(0);
		
		for (int i = firstArray.size() - 2; i >= 0; i--)
		{
			if (((String) firstArray.elementAt(i)).equals(value))
			{
				return i;
			}
		}
		
		return firstArray.size();
	}
	
	/**
	 * Returns the first entry, scanning forward, whose columns 0 and 1 equal first and second, or
	 * column 0's size when there is none.
	 */
	@SuppressWarnings("unchecked")
	public final int indexOfPair(String first, String second)
	{
		Vector arrayGroup = owner.getDataSession().getColumns();
		Vector firstArray = (Vector) arrayGroup.elementAt(0);
		Vector secondArray = (Vector) arrayGroup.elementAt(1);
		String a;
		String b;
		
		for (int i = 0; i < firstArray.size(); i++)
		{
			a = (String) firstArray.elementAt(i);
			b = (String) secondArray.elementAt(i);
			
			if (a.equals(first) && b.equals(second))
			{
				return i;
			}
		}
		
		return firstArray.size();
	}
	
	public final boolean isAnyFieldFocused()
	{
		if (primaryField.isFocusOwner())
		{
			return true;
		}
		
		for (int i = 0; i < digitFields.length; i++)
		{
			if (digitFields[i].isFocusOwner())
			{
				return true;
			}
		}
		
		if (secondaryField.isFocusOwner())
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * The second argument selects the data column and the first the entry within it. An entry past
	 * the end yields an empty string.
	 */
	@SuppressWarnings("unchecked")
	private String getCellText(int column, int row)
	{
		Vector arrayGroup = owner.getDataSession().getColumns();
		Vector dataRow = (Vector) arrayGroup.elementAt(row);
		
		if (dataRow.size() > column)
		{
			return (String) dataRow.elementAt(column);
		}
		
		return new String();
	}
	
	/**
	 * Appends one empty string to each of the 7 + mode data columns, keeping them equal in length.
	 * refreshCells and the pair lookups rely on this when they index column 1 with column 0's
	 * indexes. The columns must already exist.
	 */
	@SuppressWarnings("unchecked")
	private void ensureRow()
	{
		owner.getDataSession().setModified(true);
		
		Vector arrayGroup = owner.getDataSession().getColumns();
		Vector row = null;
		
		for (int i = 0; i < 7 + mode; i++)
		{
			row = (Vector) arrayGroup.elementAt(i);
			row.addElement(new String());
		}
	}
	
	/**
	 * Parses a fixed-width record of at least 15 characters. Characters 2 to 5 hold the column 0
	 * value, character 6 the second half in mode 1, characters 7 to 11 one digit each for the five
	 * digit columns, and 12 to 14 the last column's value. The row is then found or appended,
	 * filled, and scrolled into the field row.
	 */
	@SuppressWarnings("unchecked")
	public final void loadRow(String s)
	{
		// Returns while the table has no columns, since every lookup below reads column 0.
		if (owner.getDataSession().getColumns().size() == 0)
		{
			return;
		}
		
		String editField;
		Integer authorValue;
		
		editField = s.substring(2, 6);
		authorValue = owner.getDataSession().toInteger((Object) editField.trim());
		
		// A value converting to 0 drops the whole record, and in mode 1 so does a zero second
		// half.
		if (authorValue.intValue() == 0)
		{
			return;
		}
		
		Integer roundValue;
		
		editField = s.substring(6, 7);
		roundValue = owner.getDataSession().toInteger((Object) editField.trim());
		
		if (mode == 1 && roundValue.intValue() == 0)
		{
			return;
		}
		
		Integer[] pIndex = new Integer[5];
		
		editField = s.substring(7, 12);
		
		for (int i = 0; i < 5; i++)
		{
			// A space marks an absent digit. It is recorded as -1 and stored below as a fixed pool
			// string instead of a number.
			if (editField.charAt(i) == ' ')
			{
				pIndex[i] = -1;
			}
			else
			{
				pIndex[i] = owner.getDataSession().toInteger((Object) s.substring(7 + i, 8 + i));
			}
		}
		
		Integer timeValue;
		
		editField = s.substring(12, 15);
		timeValue = owner.getDataSession().toInteger((Object) editField);
		
		int position;
		
		// Mode 1 matches on the pair and mode 0 on column 0 alone. A missing key gets the first
		// trailing blank row, with one appended if needed, and the key is written there.
		if (mode == 1)
		{
			if (!hasPair(new String(authorValue + ""), new String(roundValue + "")))
			{
				position = countRows(true);
				storeCell(authorValue + StringPool.decode(2260) + roundValue, position, 0, false);
			}
			else
			{
				position = indexOfPair(new String(authorValue + ""), new String(roundValue + ""));
			}
		}
		else if (!hasValue(new String(authorValue + "")))
		{
			position = countFilledRows(true);
			storeCell(authorValue + "", position, 0, false);
		}
		else
		{
			position = indexOfValue(new String(authorValue + ""));
		}
		
		for (int i = 0; i < 5; i++)
		{
			if (pIndex[i].intValue() >= 0)
			{
				// Digit i goes to data column i + 1 + mode and the last value to 6 + mode,
				// stepping past the pair columns in mode 1.
				storeCell(pIndex[i] + "", position, i + 1 + mode, false);
			}
			else if (pIndex[i].intValue() == -1)
			{
				storeCell(StringPool.decode(3501), position, i + 1 + mode, false);
			}
		}
		
		storeCell(timeValue + "", position, 6 + mode, false);
		
		// Scrolls so the written row is the field row, since (position - 10) + 10 = position.
		offset = position - 10;
		
		refreshCells(offset);
	}
	
	/**
	 * Parses a second fixed-width form needing at least 17 characters. Characters 6 to 8 give the
	 * column 0 value, character 9 a round code, and character 11 a value from 0 to 5. Characters
	 * 15 and 16 give a number that, once in range 1 to 5, selects which digit column receives that
	 * value.
	 */
	@SuppressWarnings("unchecked")
	public final void loadRowFromCode(String s)
	{
		if (owner.getDataSession().getColumns().size() == 0)
		{
			return;
		}
		
		String editField;
		Integer authorValue;
		
		editField = s.substring(6, 9);
		authorValue = owner.getDataSession().toInteger((Object) editField.trim());
		
		if (authorValue.intValue() == 0)
		{
			return;
		}
		
		Integer pIndex;
		
		String roundCode = s.substring(9, 10);
		pIndex = new Integer(0);
		
		Integer timeValue;
		
		editField = s.substring(15, 17);
		timeValue = owner.getDataSession().toInteger((Object) editField);
		
		// In mode 1 the round code becomes a second half from 1 to 4. For the pool code that
		// carries the half inside the number, a session with two halves splits by parity: 5 gives
		// half 1 and number 3, and 4 gives half 2 and number 2. Otherwise, with midValue > 0, the
		// number is split into blocks of midValue: midValue 3 and number 8 give pos 2, half 3 and
		// number 2.
		if (mode == 1)
		{
			Integer roundValue = pIndex;
			Record thisRecord = owner.getDataSession().findRecord(authorValue);
			Game thisGame = null;
			int midValue = 0;
			
			if (thisRecord != null)
			{
				thisGame = owner.getDataSession().getGame(thisRecord);
				
				if (thisGame != null)
				{
					// midValue is the trimmed length of the game's getTitleA, or 0 when the record
					// or game is not found.
					midValue = thisGame.getTitleA().trim().length();
				}
			}
			
			if (roundCode.equals(StringPool.decode(3501)))
			{
				if (owner.getDataSession().hasTwoHalves())
				{
					if (timeValue.intValue() % 2 == 0)
					{
						roundValue = new Integer(2);
						timeValue = timeValue.intValue() / 2;
					}
					else
					{
						roundValue = new Integer(1);
						timeValue = (timeValue.intValue() + 1) / 2;
					}
				}
				else if (midValue > 0)
				{
					int pos = (timeValue.intValue() - 1) / midValue;
					
					if (pos == 0)
					{
						roundValue = new Integer(1);
					}
					else if (pos == 1)
					{
						roundValue = new Integer(2);
					}
					else if (pos == 2)
					{
						roundValue = new Integer(3);
					}
					else if (pos == 3)
					{
						roundValue = new Integer(4);
					}
					
					// A pos above 3 leaves the half at 0 while the number is still reduced.
					timeValue = timeValue.intValue() - pos * midValue;
				}
			}
			else if (roundCode.equals(StringPool.decode(8346)) || roundCode.equals(StringPool.decode(4138)))
			{
				roundValue = new Integer(1);
			}
			else if (roundCode.equals(StringPool.decode(10111)) || roundCode.equals(StringPool.decode(2963)))
			{
				roundValue = new Integer(2);
			}
			else if (roundCode.equals(StringPool.decode(28236)) || roundCode.equals(StringPool.decode(28238)))
			{
				roundValue = new Integer(3);
			}
			else if (roundCode.equals(StringPool.decode(28240)) || roundCode.equals(StringPool.decode(4212)))
			{
				roundValue = new Integer(4);
			}
			else
			{
				// Any other round code drops the record.
				return;
			}
			
			pIndex = roundValue;
		}
		else if (!roundCode.equals(StringPool.decode(3501)))
		{
			// Mode 0 accepts only the one pool code.
			return;
		}
		
		editField = s.substring(11, 12);
		
		String idx = editField;
		Integer sign;
		
		sign = owner.getDataSession().toInteger((Object) idx);
		
		if (sign.intValue() < 0 || sign.intValue() > 5)
		{
			return;
		}
		
		// The number selects data column number + mode, so only 1 to 5, the digit columns, is
		// accepted.
		if (timeValue.intValue() < 1 || timeValue.intValue() > 5)
		{
			return;
		}
		
		int position;
		
		if (mode == 1)
		{
			if (!hasPair(new String(authorValue + ""), new String(pIndex + "")))
			{
				position = countRows(true);
				storeCell(authorValue + StringPool.decode(2260) + pIndex, position, 0, false);
			}
			else
			{
				position = indexOfPair(new String(authorValue + ""), new String(pIndex + ""));
			}
		}
		else if (!hasValue(new String(authorValue + "")))
		{
			position = countFilledRows(true);
			storeCell(authorValue + "", position, 0, false);
		}
		else
		{
			position = indexOfValue(new String(authorValue + ""));
		}
		
		storeCell(sign + "", position, timeValue.intValue() + mode, false);
		
		offset = position - 10;
		
		refreshCells(offset);
	}
	
	/**
	 * True when any column 0 entry equals value exactly; it uses the same scan as indexOfValue.
	 */
	@SuppressWarnings("unchecked")
	public final boolean hasValue(String value)
	{
		Vector arrayGroup = owner.getDataSession().getColumns();
		Vector firstArray = (Vector) arrayGroup.elementAt(0);
		String article = null;
		
		for (int i = 0; i < firstArray.size(); i++)
		{
			article = (String) firstArray.elementAt(i);
			
			if (article.equals(value))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns the first matching index, scanning forward, or the size when absent. indexOf instead
	 * scans backward and skips the last entry.
	 */
	@SuppressWarnings("unchecked")
	public final int indexOfValue(String value)
	{
		Vector arrayGroup = owner.getDataSession().getColumns();
		Vector firstArray = (Vector) arrayGroup.elementAt(0);
		String article = null;
		
		for (int i = 0; i < firstArray.size(); i++)
		{
			article = (String) firstArray.elementAt(i);
			
			if (article.equals(value))
			{
				return i;
			}
		}
		
		return firstArray.size();
	}
	
	@SuppressWarnings("unchecked")
	public final boolean hasPair(String first, String second)
	{
		Vector arrayGroup = owner.getDataSession().getColumns();
		Vector firstArray = (Vector) arrayGroup.elementAt(0);
		Vector secondArray = (Vector) arrayGroup.elementAt(1);
		String a = null;
		String b = null;
		
		for (int i = 0; i < firstArray.size(); i++)
		{
			a = (String) firstArray.elementAt(i);
			b = (String) secondArray.elementAt(i);
			
			if (a.equals(first) && b.equals(second))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Works like countFilledRows, but an entry counts as blank only when both column 0 and column
	 * 1 are empty, which suits the pair rows of mode 1.
	 */
	@SuppressWarnings("unchecked")
	private int countRows(boolean create)
	{
		Vector arrayGroup = owner.getDataSession().getColumns();
		Vector firstArray = (Vector) arrayGroup.elementAt(0);
		Vector secondArray = (Vector) arrayGroup.elementAt(1);
		int result = firstArray.size();
		
		for (int i = firstArray.size(); --i >= 0; )
		{
			String article = (String) firstArray.elementAt(i);
			
			if (article.length() != 0)
			{
				break;
			}
			
			String a = (String) secondArray.elementAt(i);
			
			if (a.length() != 0)
			{
				break;
			}
			
			result = i;
		}
		
		if (create && result == firstArray.size())
		{
			ensureRow();
		}
		
		return result;
	}
	
	public final JTextField getPrimaryField()
	{
		return primaryField;
	}
	
	/**
	 * These package-level static accessors let other classes in app.ui read and change this
	 * panel's private state and call its private methods.
	 */
	static final TableEditorController getOwner(EntryPanel e)
	{
		return e.owner;
	}
	
	static final ExpressionField getPrimaryFieldOf(EntryPanel e)
	{
		return e.primaryField;
	}
	
	static final int getMode(EntryPanel e)
	{
		return e.mode;
	}
	
	static final String nextValueOf(EntryPanel e, String s)
	{
		return e.nextValue(s);
	}
	
	static final int getOffset(EntryPanel e)
	{
		return e.offset;
	}
	
	static final void storeValueOf(EntryPanel e, String value, int row, int col, boolean chain)
	{
		e.storeCell(value, row, col, chain);
	}
	
	static final void focusFirstEmptyOf(EntryPanel e)
	{
		e.focusNextEmpty();
	}
	
	static final void applyInputOf(EntryPanel e, String i, Vector v)
	{
		e.applyInput(i, v);
	}
	
	/**
	 * setOffset, incrementOffset, decrementOffset and addOffset change only the scroll position;
	 * the view updates once refreshCellsOf is called. incrementOffset and decrementOffset return
	 * the value before the change, the others the new value.
	 */
	static final int setOffset(EntryPanel e, int t)
	{
		return e.offset = t;
	}
	
	static final void refreshCellsOf(EntryPanel e, int t)
	{
		e.refreshCells(t);
	}
	
	static final boolean isNarrow(EntryPanel e)
	{
		return e.narrow;
	}
	
	/**
	 * Arguments pass through in order: i is the entry index and r the data column.
	 */
	static final String getValueAtOf(EntryPanel e, int i, int r)
	{
		return e.getCellText(i, r);
	}
	
	static final void padColumnsOf(EntryPanel e)
	{
		e.ensureRow();
	}
	
	static final int incrementOffset(EntryPanel e)
	{
		return e.offset++;
	}
	
	static final int decrementOffset(EntryPanel e)
	{
		return e.offset--;
	}
	
	static final int getExtraRows(EntryPanel e)
	{
		return e.extraRows;
	}
	
	static final int addOffset(EntryPanel e, int t)
	{
		return e.offset += t;
	}
	
	static final ExpressionField getSecondaryField(EntryPanel e)
	{
		return e.secondaryField;
	}
	
	static final boolean isCompact(EntryPanel e)
	{
		return e.compact;
	}
	
	static final LimitedDigitField[] getFields(EntryPanel e)
	{
		return e.digitFields;
	}
	
	static final boolean isWide(EntryPanel e)
	{
		return e.wide;
	}
	
	static final int indexOfSourceOf(EntryPanel e, KeyEvent event)
	{
		return e.indexOfSource(event);
	}
	
	static final Listener getListener(EntryPanel e)
	{
		return e.listener;
	}
}
