/*
 * Builds the cell grid for a printed or displayed table and lays out its columns. One of the
 * builders (addGroupedTable, addSummaryTable, setTable, addRowsTable or layoutTable) sets the
 * header array and columnCount, resets the per-column arrays through initArrays, fills tables with
 * Object[][] blocks and textLines with block titles, and then normalizes the headers. fitFonts
 * must come after a builder: it creates the fonts, measures every header and cell through fits and
 * measureColumn, and writes widths and columnPositions. columnEnd, centerX and the getters read
 * those results, so they are only meaningful after fitFonts has run.
 */
package app.table;

import app.data.TextCase;
import app.data.Settings;
import app.data.Round;
import app.data.Record;
import app.data.GroupBuilder;
import app.data.Game;
import app.data.DateUtil;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.math.BigDecimal;
import java.util.Vector;

import app.strings.StringPool;

public class TableLayout {

	/**
	 * Header names: one row of columnCount names, or groupCount rows stored back to back. After a
	 * builder runs they hold shortened and resolved display forms.
	 */
	protected String[] columns;

	/**
	 * Measured width of each column in the current graphics font. measureColumn writes it, and
	 * fitFonts and spareWidth read it.
	 */
	private double[] widths;
	/**
	 * Alignment code (0, 2 or 4) for each column, set by alignmentFor in normalizeColumns and
	 * checked by columnEnd.
	 */
	private int[] alignments;
	/**
	 * Base width for each column, taken from typeWidth on the header name before it is shortened.
	 */
	private int[] typeWidths;
	/**
	 * Minimum width for each column, taken from typeMinWidth on the shortened header name.
	 */
	private int[] minWidths;
	/**
	 * One Object[][] block per group or per table. After formatCell, the cells in these blocks are
	 * Strings. measureColumn scans every block when it sizes a column.
	 */
	private Vector tables = new Vector();
	/**
	 * One title line for each block that has one, in the same order as the blocks in tables.
	 */
	private Vector textLines;
	/**
	 * Running row offset at which each titled block starts. Each block counts one extra row for
	 * its title line.
	 */
	private Vector lineStarts;
	private Vector labels = new Vector();
	/**
	 * Number of header rows stacked in columns. columnCount equals columns.length divided by this
	 * value.
	 */
	private int groupCount = 1;
	private int rowCount;
	private int columnCount;
	/**
	 * X position of each column's left edge. fits writes it, and fitFonts then widens the gaps to
	 * fill the row.
	 */
	private double[] columnPositions;
	private Font mainFont;
	private Font titleFont;
	private Font subFont;
	private Font noteFont;
	/**
	 * Multiplies the gap between columns chosen in fits.
	 */
	private double spacingFactor = 3.0;
	private boolean indexEnabled = false;
	private boolean numberingEnabled = false;
	/**
	 * Number of sub-rows below each record in the block match layout.
	 */
	protected int blockSize = 1;
	private int gapWidth = 1;
	private String widthLabel = new String();
	private String title = new String();
	private boolean compact;
	private boolean autoFit;
	private boolean showTotals;
	private boolean boldHeader;
	private boolean rightAligned;
	private boolean centered;
	private boolean repeatHeader;
	/**
	 * Optional second header row, matched index by index with columns. It is measured together
	 * with the header in measureColumn.
	 */
	private String[] secondaryColumns;
	/**
	 * Number of lines per group, computed by layoutTable when rowCountFactor is 2.
	 */
	private int[] lineCounts;
	protected boolean multiLine;
	private boolean built = false;
	private TableEditorController editor;

	public final void setBuilt(boolean value) {
		built = value;
	}

	public final boolean isBuilt() {
		return built;
	}

	public final int[] getLineCounts() {
		return lineCounts;
	}

	public final String[] getSecondaryColumns() {
		return secondaryColumns;
	}

	/**
	 * Raised to 2 by layoutTable when any group needs more than one line.
	 */
	int maxLines = 1;

	public final int getMaxLines() {
		return maxLines;
	}

	public TableLayout(TableEditorController editor) {
		this.editor = editor;
	}

	public final void setCompact(boolean value) {
		compact = value;
	}

	public final void setShowTotals(boolean value) {
		showTotals = value;
	}

	public final boolean isShowTotals() {
		return showTotals;
	}

	public final void setAutoFit(boolean value) {
		autoFit = value;
	}

	public final boolean isAutoFit() {
		return autoFit;
	}

	public final void setGapWidth(int w) {
		gapWidth = w;
	}

	public final int getGapWidth() {
		return gapWidth;
	}

	public final void setRepeatHeader() {
		repeatHeader = true;
	}

	public final boolean isRepeatHeader() {
		return repeatHeader;
	}

	public final void setRightAligned() {
		rightAligned = true;
	}

	public final boolean isRightAligned() {
		return rightAligned;
	}

	public final void setCentered() {
		centered = true;
	}

	public final boolean isCentered() {
		return centered;
	}

	public final void setBoldHeader(boolean value) {
		boldHeader = value;
	}

	public final boolean isBoldHeader() {
		return boldHeader;
	}

	public final void setBlockSize(int value) {
		blockSize = value;
	}

	public final int getBlockSize() {
		return blockSize;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String value) {
		title = value;
	}

	/**
	 * Ignores the header flag. Both flag values give the family from Settings, and getFontStyle
	 * does the same for the style.
	 */
	private String getFontFamily(boolean header) {
		return Settings.getFontName();
	}

	public final int getFontStyle(boolean header) {
		return Settings.getFontStyle();
	}

	public final Font getMainFont() {
		return mainFont;
	}

	public final Font getTitleFont() {
		return titleFont;
	}

	public final Font getSubFont() {
		return subFont;
	}

	public final Font getNoteFont() {
		return noteFont;
	}

	public final String getFontName() {
		return mainFont.getName();
	}

	public final int getFontSize() {
		return mainFont.getSize();
	}

	public final void enableIndex() {
		indexEnabled = true;
	}

	public final void enableNumbering() {
		numberingEnabled = true;
	}

	/**
	 * Three table names all read the rows of one shared category. Any other name is passed through
	 * unchanged as its own category.
	 */
	public final Vector getRows(String category) {
		if ((category.equals(StringPool.decode(1520)))
				|| (category.equals(StringPool.decode(19580)))
				|| (category.startsWith(StringPool.decode(19479)))) {
			return editor.getDataSession().getRows(
					StringPool.decode(1455));
		} else {
			return editor.getDataSession().getRows(category);
		}
	}

	public final double[] getColumnPositions() {
		return columnPositions;
	}

	public final Vector getTables() {
		return tables;
	}

	public final void setTables(Vector value) {
		tables = value;
	}

	public final int getGroupCount() {
		return groupCount;
	}

	/**
	 * Blanks, in place, every header that repeats the secondary header at the same index, so later
	 * calls see the blanked array. secondaryColumns must be at least as long as columns.
	 */
	public final String[] getColumnNames() {
		if (secondaryColumns != null) {
			for (int i = 0; i < columns.length; i++) {
				if (columns[i].equals(secondaryColumns[i])) {
					columns[i] = "";
				}
			}
		}
		return columns;
	}

	public final int getColumnCount() {
		return columnCount;
	}

	public final Vector getTextLines() {
		return textLines;
	}

	public final Vector getLabels() {
		return labels;
	}

	/**
	 * Returns the offset that centers the text in the column. For example, a column 100 wide and a
	 * text 40 wide give 30.
	 */
	public final double centerX(String cellText, Graphics g, double columnWidth) {
		double textWidth = textWidth(g, cellText);
		return (columnWidth - textWidth) / 2.0D;
	}

	public final double textWidth(Graphics g, String cellText) {
		FontMetrics fm = g.getFontMetrics();
		return fm.stringWidth(cellText);
	}

	/**
	 * For alignment codes 0 and 4, shifts the start by the spare width. Example: column 100, text
	 * 40, spare 60 gives position+60. With countLeadingSpaces, the start stays at the column edge
	 * unless the text begins with the pool prefix, in which case it shifts by half the spare width
	 * (+30). Other codes return the edge.
	 */
	public final double columnEnd(Graphics g, int column, String cellText,
			boolean countLeadingSpaces) {
		if ((alignments[column] == 0) || (alignments[column] == 4)) {
			double differenceInWidth = spareWidth(g, cellText, column);

			if (countLeadingSpaces) {
				if (cellText.startsWith(StringPool.decode(4214))) {
					return columnPositions[column] + differenceInWidth / 2.0D;
				}
				return columnPositions[column];
			}
			return columnPositions[column] + differenceInWidth;
		}

		return columnPositions[column];
	}

	/**
	 * Column width minus text width. It is negative when the text is wider than the measured
	 * column.
	 */
	private double spareWidth(Graphics g, String cellText, int column) {
		double textWidth = textWidth(g, cellText);
		return widths[column] - textWidth;
	}

	/**
	 * Builds all four fonts at the given scale and then fits the main font to the room from
	 * leftEdge. Only the main font is shrunk, and only when sizeFonts or autoFit is set. Otherwise
	 * one fits pass just computes the positions at the chosen size. Afterwards any leftover width
	 * is spread over the gaps.
	 */
	public final void fitFonts(Graphics g, double scale, double room,
			double leftEdge, boolean htmlMode, boolean sizeFonts, int defaultFont) {
		if (sizeFonts) {
			mainFont = new Font(getFontFamily(htmlMode),
					getFontStyle(htmlMode), (int) (Settings.getMainFontSize() * scale));
		} else {
			mainFont = new Font(getFontFamily(htmlMode),
					getFontStyle(htmlMode), (int) (defaultFont * scale));
		}
		titleFont = new Font(getFontFamily(htmlMode),
				getFontStyle(htmlMode), (int) (Settings.getTitleFontSize() * scale));
		subFont = new Font(getFontFamily(htmlMode),
				getFontStyle(htmlMode), (int) (Settings.getSubFontSize() * scale));
		noteFont = new Font(getFontFamily(htmlMode),
				getFontStyle(htmlMode), (int) (Settings.getWidthValue() * scale));
		g.setFont(mainFont);
		// Auto-fit starts from a 200-point main font and relies on the shrink loop below to bring
		// it down to the largest size that fits.
		if (isAutoFit()) {
			mainFont = new Font(mainFont.getName(),
					mainFont.getStyle(), 200);
			g.setFont(mainFont);
		}
		if ((sizeFonts) || (isAutoFit())) {
			// shrink the main font one point at a time until all columns fit
			while (!fits(g, room, leftEdge, scale) && mainFont.getSize() > 1) {
				// The step is one unscaled point. Example: scale 2 and size 20 give (20/2 − 1) × 2
				// = 18. The result never drops below 1, which together with the loop guard ends
				// the loop.
				mainFont = new Font(mainFont.getName(),
						mainFont.getStyle(), Math.max(1, (int) ((mainFont.getSize()
								/ scale - 1.0D)
								* scale)));
				g.setFont(mainFont);
			}
		} else {
			// No shrinking here, so the columns may run past the right edge. This call still fills
			// columnPositions and widths.
			fits(g, room, leftEdge, scale);
		}
		double rightMargin = room + leftEdge;
		// With no columns there are no positions to spread. This also avoids indexing an empty
		// array.
		if (columnCount < 1) {
			return;
		}

		// spread the remaining horizontal space evenly between the columns
		double lastColumnRightWidth = columnPositions[(columnCount - 1)]
				+ widths[(columnCount - 1)];
		// Example: the right margin is 600, the last column ends at 540 and there are 4 columns.
		// left is 60, gap is 20, and column i moves right by i×20, so the last column ends exactly
		// at 600.
		double left = rightMargin - lastColumnRightWidth;
		// With a single column this divides by zero and gives infinity. The loop below starts at
		// index 1, so nothing moves.
		double gap = left / (columnCount - 1);

		if (gap > 0.0D) {
			for (int i = 1; i < columnPositions.length; i++) {
				columnPositions[i] += i * gap;
			}
		}
	}

	/**
	 * Lays the columns out left to right from leftEdge with a fixed gap, recording positions and
	 * widths. It returns false as soon as a column ends past leftEdge+room, leaving the later
	 * positions unset.
	 */
	private boolean fits(Graphics g, double room, double leftEdge, double scale) {
		columnPositions = new double[columnCount];
		double currentX = leftEdge;
		double rightEdge = room + leftEdge;
		// The gap shrinks with the font. With spacingFactor 3 and scale 1: size above 18 gives 9,
		// size 13 to 18 gives 6, size up to 12 gives 3. Auto-fit overrides all of these with 60.
		// Both sides of each test divide by scale, so the test is really on the raw point size.
		double narrowASCIIChar = 3.0D * spacingFactor * scale;
		if (mainFont.getSize() / scale <= 18.0D / scale) {
			narrowASCIIChar = 2.0D * spacingFactor * scale;
		}
		if (mainFont.getSize() / scale <= 12.0D / scale) {
			narrowASCIIChar = 1.0D * spacingFactor * scale;
		}
		if (isAutoFit()) {
			narrowASCIIChar = 20.0D * spacingFactor * scale;
		}
		for (int col = 0; col < columnCount; col++) {
			double gap = 0.0D;

			if (col != 0) {
				gap = narrowASCIIChar;
			}

			currentX += gap;
			columnPositions[col] = currentX;

			// When the headers hold two stacked rows, each column is measured under both its upper
			// and its lower header, and the wider result is used.
			if (columnCount != columns.length) {
				double w1 = measureColumn(g, columns[col], col);
				double w2 = measureColumn(g, columns[(col + columnCount)], col);

				if (w1 > w2) {
					currentX += w1;
					// measureColumn overwrites widths[col] on each call, so the wider header is
					// measured again to leave its width stored.
					measureColumn(g, columns[col], col);
				} else {
					currentX += w2;
					measureColumn(g, columns[(col + columnCount)], col);
				}
			} else {
				currentX += measureColumn(g, columns[col], col);
			}

			// Stops at the first overflow so that the shrink loop in fitFonts can try a smaller
			// size.
			if (currentX > rightEdge) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Column width is the widest of: the resolved header and any secondary header (both in the
	 * bold form of the font), and every cell of that column in all blocks (in the main font).
	 * Cells must be Strings, because each one is cast.
	 */
	private double measureColumn(Graphics g, String header, int col) {
		String column = resolveColumn(header);
		double w1;

		// Style 0 plain becomes 1 bold, and 2 italic becomes 3 bold italic, so headers are
		// measured as drawn in bold.
		if (g.getFont().getStyle() == 0) {
			g.setFont(new Font(mainFont.getName(), 1,
					mainFont.getSize()));
		}
		if (g.getFont().getStyle() == 2) {
			g.setFont(new Font(mainFont.getName(), 3,
					mainFont.getSize()));
		}

		double maxw = 0.0D;
		if ((column != null) && (!column.equals(StringPool.decode(317)))) {
			maxw = textWidth(g, column);
		}
		double w2 = 0.0D;
		if ((secondaryColumns != null) && (secondaryColumns.length > col)) {
			w2 = textWidth(g, secondaryColumns[col]);
		}
		if (w2 > maxw) {
			maxw = w2;
		}
		// Cells are measured in the plain main font, so the bold header font is dropped here.
		g.setFont(mainFont);

		for (int k = 0; k < tables.size(); k++) {
			Object[][] t = (Object[][]) tables.elementAt(k);
			for (int i = 0; i < t.length; i++) {
				String s = ((String) t[i][col]).trim();
				// For columns whose header ends with the pool suffix, a cell wrapped in the two
				// marker characters is measured without its first and last character.
				if ((column.endsWith(StringPool.decode(8397)))
						&& (s.startsWith(StringPool.decode(2774)))
						&& (s.endsWith(StringPool.decode(2776)))) {
					w1 = textWidth(g, s.substring(1, s.length() - 1));
				} else {
					w1 = textWidth(g, s);
				}
				if (w1 > maxw) {
					maxw = w1;
				}
			}
		}
		widths[col] = maxw;
		return maxw;
	}

	/**
	 * Base width chosen from the header's first letter, with exact or prefix checks for some
	 * names. Empty or unmatched names get 140.
	 */
	private int typeWidth(String col) {
		if (col.length() == 0) {
			return 140;
		}

		switch (col.charAt(0)) {
		case 'A':
			return 200;
		case 'D':
			return 90;
		case 'F':
			return 90;
		case 'P':
			return 90;
		case 'Z':
			return 80;
		case 'G':
			if (col.equals(StringPool.decode(2939))) {
				return 40;
			}
			break;
		case 'V':
			if (col.startsWith(StringPool.decode(4056))) {
				return 40;
			}
			if (col.startsWith(StringPool.decode(303))) {
				return 200;
			}
			return 90;
		case '-':
			return 50;
		case 'R':
			if (col.startsWith(StringPool.decode(3600))) {
				return 40;
			}
			break;
		case 'N':
			if (col.startsWith(StringPool.decode(3494))) {
				return 40;
			}
			return 260;
		case 'J':
			return 40;
		case 'k':
			if (col.startsWith(StringPool.decode(2980))) {
				return 40;
			}
			if (col.startsWith(StringPool.decode(3001))) {
				return 120;
			}
			if (col.startsWith(StringPool.decode(3083))) {
				return 440;
			}
			if (col.startsWith(StringPool.decode(3142))) {
				return 40;
			}
			break;
		case 'S':
			if (col.equals(StringPool.decode(3976))) {
				return 90;
			}
			if (col.equals(StringPool.decode(4841))) {
				return 40;
			}
			break;
		case 'K':
			return 200;
		case 'T':
			if (col.equals(StringPool.decode(4011))) {
				return 40;
			}
			break;
		case 'B':
			if (col.equals(StringPool.decode(4188))) {
				return 80;
			}
			break;
		}

		return 140;
	}

	/**
	 * Minimum width chosen from the header's first character. Most headers get 0.
	 */
	private int typeMinWidth(String col) {
		if (col.length() == 0) {
			return 0;
		}

		switch (col.charAt(0)) {
		case 'G':
			if (col.equals(StringPool.decode(2939))) {
				return 50;
			}
			if (col.equals(StringPool.decode(3998))) {
				return 100;
			}
			break;
		case 'N':
			if (col.equals(StringPool.decode(4913))) {
				return 50;
			}
			break;
		case 'R':
			if (col.equals(StringPool.decode(3600))) {
				return 50;
			}
			break;
		case 'J':
			return 50;
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			// A header starting with a digit 1 to 9 gets 70 if it has at most three characters.
			// Example: a two-digit number gives 70, a four-character name gives 0.
			if (col.length() > 3) {
				return 0;
			}
			return 70;
		case 'S':
			if (col.equals(StringPool.decode(4841))) {
				return 50;
			}
			if (col.equals(StringPool.decode(2731))) {
				return 70;
			}
			break;
		case 'V':
			if (col.startsWith(StringPool.decode(4056))) {
				return 70;
			}
			break;
		default:
			return 0;
		}
		return 0;
	}

	/**
	 * Sizes the per-column arrays from columnCount and discards earlier blocks and title lines, so
	 * columnCount must be set first.
	 */
	private void initArrays() {
		widths = new double[columnCount];
		tables = new Vector();
		textLines = new Vector();
		lineStarts = new Vector();
		typeWidths = new int[columnCount];
		minWidths = new int[columnCount];
		alignments = new int[columnCount];
	}

	/**
	 * Builds twelve-cell rows from rounds (a Vector of Vectors of Records). Rounds whose group key
	 * matches the previous one are collected into one block. Each round adds its game title, its
	 * entry labels and a subtotal of scale × entry count. A key change closes the open block with
	 * a total row. The header must have 12 columns so that rows divide evenly.
	 */
	public final void addGroupedTable(Vector rounds, String[] header,
			int method, String timeAs) {
		columns = header;
		columnCount = columns.length;
		initArrays();
		Record r = null;
		Record last = null;
		Vector row = new Vector();
		String lastID = new String();
		String id = new String();
		double total = 0.0D;
		rowCount = 0;
		int roundCount = 0;
		for (int i = 0; i < rounds.size(); i++) {
			Vector events = (Vector) rounds.elementAt(i);
			double subTotal = 0.0D;
			if (events.size() > 0) {
				r = (Record) events.elementAt(0);
				id = "";
				// method picks the group key: 8 is the code, 3 the name, 33 the number, 45 the
				// label, and any other value the title.
				if (method == 8) {
					id = r.getGroupCode();
				} else if (method == 3) {
					id = r.getGroupName().trim();
				} else if (method == 33) {
					id = "" + r.getGroupNumber();
				} else if (method == 45) {
					id = r.getGroupLabel().trim();
				} else {
					id = r.getGroupTitle().trim();
				}
				// The first key only records its record. Each later change closes the previous
				// block with its running total and round count before starting a new row list.
				if (!id.equals(lastID)) {
					lastID = id;
					if (i == 0) {
						last = r;
					}
					if (i > 0) {
						addGroupTotal(total, row, last, timeAs, roundCount);
						total = 0.0D;
						roundCount = 0;
						row = new Vector();
						last = r;
					}
				}
				Game game = editor.getDataSession()
						.gameFor(r);
				row.addElement(game.getTitleA());
				for (int j = 0; j < events.size(); j++) {
					// After every ten entries, two blank cells are added. Example with twelve
					// entries: title plus ten labels fill cells 0 to 10, the blanks fill cell 11
					// (the amount slot) and cell 12 (the next title slot), and entries 11 and 12
					// continue on the second row.
					if ((j != 0) && (j % 10 == 0)) {
						row.addElement(new String());
						row.addElement(new String());
					}
					r = (Record) events.elementAt(j);
					roundCount++;
					row.addElement(r.getEntryLabel());
				}
				// Example: three entries at a scale of 1.5 give 4.5, stored as 4.50. setScale(2,
				// 4) rounds half up.
				subTotal = game.getScaleA().doubleValue() * events.size();
				row.addElement(new BigDecimal(subTotal).setScale(2, 4));
				// pad each row to twelve cells, keeping the amount last
				while (row.size() % 12 != 0) {
					row.insertElementAt(new String(), row.size() - 1);
				}
			}
			total += subTotal;
		}
		// Closes the last block. If no round had entries, r is null and addGroupTotal adds
		// nothing.
		addGroupTotal(total, row, r, timeAs, roundCount);
		finishLayout(columns);
	}

	/**
	 * Appends a title line built from the named field of the record (prefixed by a team value when
	 * one is set) and the round count. It then adds a twelve-cell total row and reshapes the row
	 * list into a block of columnCount columns.
	 */
	private void addGroupTotal(double total, Vector row, Record last,
			String playerName, int roundCount) {
		if (last == null) {
			return;
		}
		String rounds = StringPool.decode(23669);
		// The suffix after the count is dropped when there is exactly one round.
		if (roundCount == 1) {
			rounds = "";
		}
		if (playerName.equals(StringPool.decode(303))) {
			String teamName = new String();
			if (((String) last.valueOf(StringPool.decode(19320)))
					.trim().length() > 0) {
				teamName = last.valueOf(StringPool.decode(19320))
						+ StringPool.decode(2262);
			}
			textLines.addElement(teamName + last.valueOf(playerName)
					+ StringPool.decode(23555) + roundCount
					+ StringPool.decode(23672) + rounds);
		} else {
			textLines.addElement(last.valueOf(playerName)
					+ StringPool.decode(23555) + roundCount
					+ StringPool.decode(23672) + rounds);
		}
		BigDecimal bd = new BigDecimal(total).setScale(2, 4);
		// Label, ten blanks and the amount make twelve cells, which keeps the list a multiple of
		// twelve.
		row.addElement(StringPool.decode(23681));
		for (int i = 0; i < 10; i++) {
			row.addElement("");
		}
		row.addElement(bd);
		// Fills the block row by row. Example: 24 cells with 12 columns give 2 rows. Cells that do
		// not make a complete row are left out.
		Object[][] arr = new Object[row.size() / columnCount][columnCount];
		int u = 0;
		int v = 0;
		for (int k = 0; k < row.size(); k++) {
			arr[u][v] = formatCell(row.elementAt(k), null);
			v++;
			if (v % columnCount == 0) {
				u++;
				v = 0;
			}
		}
		tables.addElement(arr);
		rowCount += arr.length;
	}

	/**
	 * One row per group: key, record count and summed scale, plus a final total row. The header
	 * must have at least three columns. A group with no records leaves its row empty, and
	 * formatCell turns those cells into "".
	 */
	public final void addSummaryTable(Vector values, String[] header, int method) {
		columns = header;
		columnCount = columns.length;
		initArrays();
		Record r = null;
		Game game = null;
		Object[][] arr = new Object[values.size() + 1][columnCount];
		double total = 0.0D;

		for (int i = 0; i < values.size(); i++) {
			Vector r1 = (Vector) values.elementAt(i);
			double subTotal = 0.0D;
			for (int j = 0; j < r1.size(); j++) {
				r = (Record) r1.elementAt(j);
				game = editor.getDataSession().gameFor(r);
				subTotal += game.getScaleA().doubleValue();
			}
			BigDecimal bd = new BigDecimal(subTotal).setScale(2, 4);
			// r is checked because an empty first group leaves it null.
			if ((r1.size() > 0) && (r != null)) {
				if (method == 8) {
					arr[i][0] = r.getGroupCode();
				} else if (method == 3) {
					arr[i][0] = r.getGroupName().trim();
				} else if (method == 33) {
					arr[i][0] = r.getGroupNumber();
				} else if (method == 45) {
					arr[i][0] = r.getGroupLabel().trim();
				} else {
					arr[i][0] = r.getGroupTitle().trim();
				}
				arr[i][1] = new Integer(r1.size());
				arr[i][2] = bd;
			}
			total += subTotal;
		}
		BigDecimal bd = new BigDecimal(total).setScale(2, 4);
		// The last row holds the pool label, a blank count and the grand total.
		arr[values.size()][0] = StringPool.decode(2731);
		arr[values.size()][1] = "";
		arr[values.size()][2] = bd;
		rowCount = arr.length;
		for (int l = 0; l < arr.length; l++) {
			for (int k = 0; k < columnCount; k++) {
				arr[l][k] = formatCell(arr[l][k], null);
			}
		}
		tables.addElement(arr);
		finishLayout(columns);
	}

	/**
	 * Stores the values as they are, without formatCell. The cells must already be Strings,
	 * because measureColumn casts each one.
	 */
	public final void setTable(Object[][] values, String[] header) {
		columns = header;
		columnCount = columns.length;
		initArrays();
		rowCount = values.length;
		tables.addElement(values);
		finishLayout(columns);
	}

	/**
	 * One row per element: Game elements are read by header name through lookupValue, and Records
	 * through valueAt with width 0. Every element must be one of those two types.
	 */
	public final void addRowsTable(Vector values, String[] header) {
		columns = header;
		columnCount = columns.length;
		initArrays();
		Game g = null;
		Record r = null;
		Object[][] arr = new Object[values.size()][columnCount];
		int k = 0;

		for (int i = 0; i < values.size(); i++) {
			if ((values.elementAt(i) instanceof Game)) {
				g = (Game) values.elementAt(i);
				for (int j = 0; j < columnCount; j++) {
					arr[k][j] = g.lookupValue(columns[j]);
				}
			} else {
				r = (Record) values.elementAt(i);
				for (int j = 0; j < columnCount; j++) {
					arr[k][j] = r.valueAt(columns[j], 0);
				}
			}
			k++;
		}

		rowCount = arr.length;
		for (int l = 0; l < arr.length; l++) {
			for (int j = 0; j < columnCount; j++) {
				arr[l][j] = formatCell(arr[l][j], null);
			}
		}
		tables.addElement(arr);
		finishLayout(columns);
	}

	/**
	 * Reads only the first inner Vector of values and splits its records into runs of equal
	 * groupFor results. Example: groups A, A, B, A give [[A, A], [B], [A]]. Empty values give an
	 * empty result.
	 */
	public final Vector splitGroups(Vector values) {
		Game g = null;
		Game last = null;
		Record r = null;
		Vector events = new Vector();
		Vector group = new Vector();

		Vector rounds = new Vector();
		if (values.size() > 0) {
			events = (Vector) values.elementAt(0);
			for (int i = 0; i < events.size(); i++) {
				r = (Record) events.elementAt(i);
				g = editor.getDataSession()
						.groupFor(r);
				if (i == 0) {
					last = g;
				}
				if (!g.equals(last)) {
					last = g;
					rounds.addElement(group);
					group = new Vector();
				}
				group.addElement(r);
			}
			rounds.addElement(group);
		}
		return rounds;
	}

	/**
	 * Removes or blanks the headers whose Settings flags hide them, keeping widths or subColumns
	 * aligned. Returns a Vector of the headers, then the widths or subColumns. Both share one
	 * list, so callers pass only one of them, as layoutTable does.
	 */
	private Vector prepareColumns(String[] columns, int groupCount, int[] widths,
			String[] subColumns, String currentTable) {
		int k = 0;

		this.columns = columns;

		// Nothing changes unless at least one of the four optional columns is hidden.
		if ((Settings.hidesFourthOptionalColumn())
				|| (Settings.hidesFirstOptionalColumn())
				|| (Settings.hidesSecondOptionalColumn())
				|| (Settings.hidesThirdOptionalColumn())) {
			Vector cols = new Vector();
			Vector widthsList = new Vector();
			for (int i = 0; i < this.columns.length; i++) {
				cols.addElement(this.columns[i]);
				if (widths != null) {
					widthsList.addElement(new Integer(widths[i]));
				}
				if (subColumns != null) {
					widthsList.addElement(subColumns[i]);
				}
			}
			// walk backwards so removals do not shift the columns still to visit
			for (int i = this.columns.length - 1; i > -1; i--) {
				if (((this.columns[i]
						.equals(StringPool.decode(4056))) && (Settings
						.hidesFirstOptionalColumn()))
						|| ((this.columns[i]
								.equals(StringPool.decode(4194)))
								&& (Settings.hidesSecondOptionalColumn()))
						|| ((this.columns[i]
								.equals(StringPool.decode(303))) && (Settings
								.hidesThirdOptionalColumn()))
						|| ((this.columns[i]
								.equals(StringPool.decode(3494))) && (Settings
								.hidesFourthOptionalColumn()))) {
					// With two stacked header rows: a hidden header in the lower half is blanked.
					// In the upper half, a non-blank partner below moves up into its slot.
					// Otherwise the header and its partner are both removed.
					if (groupCount == 2) {
						if (i + this.columns.length / 2 >= this.columns.length) {
							cols.setElementAt("", i);
						} else if (!cols.elementAt(
								i + cols.size() / 2).equals("")) {
							cols.setElementAt(this.columns[(i + cols.size() / 2)],
									i);
							cols.setElementAt("", i + cols.size() / 2);
						} else {
							cols.removeElementAt(i + cols.size() / 2);
							cols.removeElementAt(i);
							if (widths != null) {
								widthsList.removeElementAt(i
										+ widthsList.size() / 2);
								widthsList.removeElementAt(i);
							}
						}
					} else if (subColumns != null) {
						// With sub-labels, a column without one is removed. Otherwise the header
						// is blanked, except for one column in a simple session on the shared
						// table.
						if (subColumns[i].equals("")) {
							cols.removeElementAt(i);
							widthsList.removeElementAt(i);
						} else if ((!this.columns[i].equals(StringPool
								.decode(303)))
								|| (!editor.getDataSession()
										.isSimple())
								|| (!currentTable.equals(StringPool
										.decode(1455)))) {
							cols.setElementAt("", i);
						}
					} else if ((!this.columns[i].equals(StringPool
							.decode(303)))
							|| (!editor.getDataSession()
									.isSimple())
							|| (!currentTable.equals(StringPool
									.decode(1455)))) {
						// The same exception keeps that one column in a simple session. Any other
						// hidden column is removed along with its width.
						cols.removeElementAt(i);
						if (widths != null) {
							widthsList.removeElementAt(i);
						}
					}
					k = 1;
				}
			}
			// k marks that a column was hidden. Only then are the lists copied back into arrays.
			if (k != 0) {

				String[] newColumns = new String[cols.size()];
				int[] newWidths = new int[cols.size()];
				String[] newSubColumns = new String[cols.size()];
				for (int i = 0; i < cols.size(); i++) {
					newColumns[i] = ((String) cols.elementAt(i));
					if (widths != null) {
						newWidths[i] = ((Integer) widthsList.elementAt(i))
								.intValue();
					}
					if (subColumns != null) {
						newSubColumns[i] = ((String) widthsList
								.elementAt(i));
					}
				}
				this.columns = newColumns;
				if (widths != null) {
					widths = newWidths;
				}
				if (subColumns != null) {
					subColumns = newSubColumns;
				}
			}
		}
		// When the editor is shown, headers with the pool prefix get the pool suffix appended.
		// This happens before shortenHeader and resolveColumn see them.
		if (editor.isShown()) {
			for (int i = 0; i < this.columns.length; i++) {
				if (this.columns[i].startsWith(StringPool
						.decode(23367))) {
					this.columns[i] = (this.columns[i] + StringPool
							.decode(23639));
				}
			}
		}
		// Index 1 holds widths or subColumns, whichever was passed, and layoutTable casts it by
		// what it supplied.
		Vector arr = new Vector();
		arr.addElement(this.columns);
		if (widths != null) {
			arr.addElement(widths);
		}
		if (subColumns != null) {
			arr.addElement(subColumns);
		}
		return arr;
	}

	protected final GroupBuilder newGroupBuilder() {
		return new GroupBuilder();
	}

	protected final Vector expandRows(Vector values, int dateBasis,
			int dateLow, int dateHigh, int exclude) {
		return new Vector();
	}

	/**
	 * Rows needed for a match block, with no trailing separator. Example: 3 records with 2 slots
	 * give 3×3−1 = 8 on the first table, or 3×4−1 = 11 otherwise. The block layout gives
	 * 3×(blockSize+2)−1.
	 */
	protected final int computeSize(String currentTable, boolean matchPlay,
			Vector values, Record record) {
		int size;
		if ((matchPlay) && (currentTable.equals(StringPool.decode(1752)))) {
			size = values.size()
					* (((Round) record).getSlotCount() + 1)
					- 1;
		} else if (columns[1].equals(StringPool.decode(3478))) {
			size = values.size() * (blockSize + 2) - 1;
		} else {
			size = values.size()
					* (((Round) record).getSlotCount() + 2)
					- 1;
		}
		return size;
	}

	/**
	 * The general builder. It prepares the headers, groups values into rounds, and then builds one
	 * block per non-empty round. Each record fills groupCount rows across columnCount columns,
	 * plus match sub-rows and separator rows, and the block gets an optional title line. Cells are
	 * formatted by their header, and the headers are normalized last.
	 */
	public final void layoutTable(Vector values, int dateBasis, int dateLow,
			int dateHigh, int method, String currentTable, String[] header,
			String indexLabel, String currIndexTable, int[] colWidths,
			int groups, boolean matchPlay, String[] matchLabels) {
		// Which hidden-column pass runs depends on the mode: match play for two tables, index mode
		// without widths, or any other table except one, with the caller's widths.
		if (matchPlay) {
			if ((currentTable.equals(StringPool.decode(1483)))
					|| (currentTable.startsWith(StringPool
							.decode(1455)))) {
				Vector e = prepareColumns(header, 1, null, matchLabels,
						currentTable);
				header = (String[]) e.elementAt(0);
				if (e.size() > 1) {
					matchLabels = (String[]) e.elementAt(1);
					if (currentTable.equals(StringPool.decode(1483))) {
						secondaryColumns = matchLabels;
					}
				}
			}
		} else if (indexEnabled) {
			Vector e = prepareColumns(header, 1, null, null, currentTable);
			header = (String[]) e.elementAt(0);
		} else if (!currentTable.equals(StringPool.decode(1588))) {
			Vector e = prepareColumns(header, groups, colWidths,
					null, currentTable);
			header = (String[]) e.elementAt(0);
			if (e.size() > 1) {
				colWidths = (int[]) e.elementAt(1);
			}
		}

		// The shared table, unless compact, may give groups more than one line. This enables the
		// line counts and separator rows below.
		int rowCountFactor = 1;
		GroupBuilder builder = newGroupBuilder();
		if ((currentTable.startsWith(StringPool.decode(1455)))
				&& (!compact)) {
			rowCountFactor = 2;
		}
		Vector rounds = null;

		// Chooses how values become rounds: used as they are, grouped and split, expanded by
		// dates, grouped by levels, or grouped in two stages for one table when method is 8.
		if ((currentTable.startsWith(StringPool.decode(1455)))
				&& ((method == 71) || (method == 72))) {
			rounds = values;
		} else if ((currentTable.startsWith(StringPool.decode(1455)))
				&& (dateBasis == 0) && (indexLabel != null)) {
			rounds = builder.applyOperations(values, 0, dateLow, dateHigh, method);
			rounds = splitGroups(rounds);
		} else if (dateBasis == 51) {
			rounds = expandRows(values, dateBasis, dateLow, dateHigh, method);
		} else if (currentTable.equals(StringPool.decode(19580))) {
			rounds = values;
		} else if (currentTable.startsWith(StringPool.decode(19479))) {
			rounds = builder.groupByLevels(values, dateBasis, 0, 0, dateHigh, method);
		}

		else if ((currentTable.equals(StringPool.decode(1483)))
				&& (method == 8)) {
			Vector staged = builder.applyOperations(values, 0, 0, 0, 16);
			rounds = builder.applyOperations(staged, dateBasis, dateLow, dateHigh, method);
		} else {
			rounds = builder.applyOperations(values, dateBasis, dateLow, dateHigh, method);
		}

		columns = header;
		groupCount = groups;
		// Example: 10 headers in 2 groups give 5 columns. The value for record row w of column col
		// comes from header col + w×5.
		columnCount = (columns.length / groupCount);
		widthLabel = indexLabel;
		initArrays();
		// Without caller widths, every width passed to valueAt is 0.
		if (colWidths == null) {
			colWidths = new int[columns.length];
			for (int i = 0; i < colWidths.length; i++) {
				colWidths[i] = 0;
			}
		}
		Record record = null;
		Vector events = new Vector();
		DateUtil dates = new DateUtil();
		lineCounts = new int[rounds.size()];
		rowCount = 0;
		int k = 0;
		for (int i = 0; i < rounds.size(); i++) {
			events = (Vector) rounds.elementAt(i);
			if (events.size() > 0) {
				int j = 1;
				record = (Record) events.elementAt(0);
				int cols = events.size();
				// Block height for stacked groups. When shown, it is records × groupCount.
				// Otherwise a blank row separates each record's group rows, so 3 records in 2
				// groups give 3×3−1 = 8.
				if (groupCount >= 2) {
					if (editor.isShown()) {
						cols = events.size() * groupCount;
					} else {
						cols = events.size() * (groupCount + 1) - 1;
					}
				}

				// Match play replaces the count with computeSize, whose formula matches the row
				// advance at the end of the record loop.
				if (matchPlay) {
					cols = computeSize(currentTable, matchPlay, events, record);
				}

				if (rowCountFactor != 1) {
					if (currentTable.startsWith(StringPool.decode(19479))) {
						j = dates.monthFromCode(editor
								.getDataSession().groupFor(record)
								.getNameD());
					} else {
						j = dates.monthFromCode(editor
								.getDataSession().groupFor(record)
								.getNameA());
					}
					if ((editor.getDataSession().isSimple())
							&& (j > 1)) {
						j = 1;
					}
					// A simple session or a month code of 0 both give one line.
					if (j == 0) {
						j = 1;
					}
					lineCounts[i] = j;
					if (j > 1) {
						maxLines = 2;
					}
					if (j > 1) {
						// one extra blank row wherever consecutive records change section
						int newGroupCount = 0;
						for (int i2 = 0; i2 < events.size(); i2++) {
							record = (Record) events.elementAt(i2);
							if (i2 != events.size() - 1) {
								Record recordPlus1 = (Record) events
										.elementAt(i2 + 1);
								if (currentTable
										.startsWith(StringPool
												.decode(19479))) {
									int h = TextCase.lastDigit(currentTable) - 1;
									if (!record.partAt(h).equals(
											recordPlus1.partAt(h))) {
										newGroupCount++;
									}
								} else {
									if ((!editor.getDataSession()
											.isFlat())
											&& (!record.getSectionKey().equals(
													recordPlus1.getSectionKey()))) {
										newGroupCount++;
									}

									if ((editor.getDataSession()
											.isFlat())
											&& (!record.keyAt(0).equals(
													recordPlus1.keyAt(0)))) {
										newGroupCount++;
									}
								}
							}
						}
						// Adds one row for each change of key between neighbouring records. These
						// are the same points where the record loop adds a separator row.
						cols = events.size() + newGroupCount;
					}
				}

				Object[][] arr = new Object[cols][columnCount];
				int u = 0;
				// A block gets a title line only when a label key was given. In index mode, the
				// text comes from this round's entry in colWidths and the numbering flag.
				if (widthLabel != null) {
					if (indexEnabled) {
						if (colWidths[i] == 0) {
							textLines
									.addElement(record.valueOf(widthLabel)
											+ StringPool
													.decode(23555)
											+ (colWidths[i] + 1)
											+ StringPool
													.decode(23558));
						} else if ((colWidths[i] == 1) && (numberingEnabled)) {
							textLines.addElement(StringPool
									.decode(4119));
						} else if ((colWidths[i] == 2) && (numberingEnabled)) {
							textLines.addElement(colWidths[i]
									+ StringPool.decode(23558));
						} else {
							textLines.addElement(colWidths[i] + 1
									+ StringPool.decode(23558));
						}
					} else {
						textLines.addElement(record.valueOf(widthLabel));
					}
					if (currentTable.equals(StringPool.decode(1437))) {
						labels.addElement(record.valueOf(currIndexTable));
					}
					// k is the row offset of this block among all blocks, counting one row per
					// earlier title.
					lineStarts.addElement(new Integer(k));
				}
				int v = 0;
				for (int row = 0; row < events.size(); row++) {
					record = (Record) events.elementAt(row);
					// Leaves the blank row between stacked records. With 2 groups, v runs 0, 2, 4,
					// so records 1 and 2 start at rows 3 and 6, which gives the 8 rows computed
					// above.
					if ((groupCount > 1) && (v != 0) && (v % 2 == 0)
							&& (!editor.isShown())) {
						u++;
					}
					if ((matchPlay) && (v != 0)
							&& (!currentTable.equals(StringPool.decode(1752)))) {
						u++;
					}
					// w selects the stacked header row, so each record writes groupCount
					// consecutive rows starting at u.
					for (int col = 0; col < columnCount; col++) {
						for (int w = 0; w < groupCount; w++) {
							if (indexEnabled) {
								arr[(u + w)][col] = record.valueAt(columns[(col + w
										* columnCount)], colWidths[i]);
							} else if ((matchPlay)
									&& (currentTable
											.equals(StringPool
													.decode(1752)))) {
								if (u == 0) {
									u--;
								}
							} else {
								arr[(u + w)][col] = record.valueAt(columns[(col + w
										* columnCount)], colWidths[(col + w
										* columnCount)]);
							}
							// This header is filled with the record's 1-based position in the
							// round, not with a stored value.
							if (columns[(col + w * columnCount)]
									.equals(StringPool.decode(4913))) {
								arr[(u + w)][col] = (row + 1 + "");
							}
							if (columns[(col + w * columnCount)]
									.equals(StringPool.decode(19599))) {
								Game g = editor.getDataSession()
										.gameFor(record);
								arr[(u + w)][col] = g
										.lookupValue(StringPool
												.decode(19599));
							}
							// When the session has hints and the record's game has a positive
							// height, three headers read substitute fields instead.
							if ((editor.getDataSession()
									.hasHints())
									&& (!currentTable
											.equals(StringPool
													.decode(1588)))
									&& (editor.getDataSession()
											.gameFor(record).getHeight() > 0)) {
								if (columns[(col + w * columnCount)]
										.equals(StringPool
												.decode(2832))) {
									arr[(u + w)][col] = record.valueAt(
											StringPool.decode(2751),
											colWidths[(col + w * columnCount)]);
								} else if (columns[(col + w * columnCount)]
										.equals(StringPool
												.decode(2885))) {
									arr[(u + w)][col] = record.valueAt(
											StringPool.decode(2870),
											colWidths[(col + w * columnCount)]);
								} else if (columns[(col + w * columnCount)]
										.equals(StringPool
												.decode(3724))) {
									arr[(u + w)][col] = record.valueAt(
											StringPool.decode(3667),
											colWidths[(col + w * columnCount)]);
								}
							}
							// The block layout fills blockSize rows below u from the Round's
							// lookup. The other layout uses fillSubRows with one row per slot.
							if (matchPlay) {
								if (columns[1]
										.equals(StringPool
												.decode(3478))) {
									for (int i3 = 0; i3 < blockSize; i3++) {
										arr[(u + i3 + 1)][col] = ((Round) record)
												.lookup(matchLabels[col], i3);
									}
								} else {
									fillSubRows(arr, matchLabels, record, u, col);
								}
							}
						}
					}
					// The separator is added at a key change only, never after the last record, so
					// the rows match newGroupCount.
					if ((j > 1) && (row != events.size() - 1)) {
						Record recordPlus1 = (Record) events
								.elementAt(row + 1);
						if (currentTable.startsWith(StringPool
								.decode(19479))) {
							int h = TextCase.lastDigit(currentTable) - 1;
							if (!record.partAt(h).equals(
									recordPlus1.partAt(h))) {
								u++;
							}
						} else {
							if ((!editor.getDataSession()
									.isFlat())
									&& (!record.getSectionKey().equals(
											recordPlus1.getSectionKey()))) {
								u++;
							}

							if ((editor.getDataSession()
									.isFlat())
									&& (!record.keyAt(0).equals(
											recordPlus1.keyAt(0)))) {
								u++;
							}
						}
					}
					// The advances match computeSize. The block layout moves blockSize+1 plus the
					// extra match row above. The slot layout moves slots+1, plus one except on the
					// first table.
					if (matchPlay) {
						if (columns[1].equals(StringPool
								.decode(3478))) {
							u = u + 2 + (blockSize - 1);
							v = v + 2 + (blockSize - 1);
						} else if (multiLine) {
							u = u
									+ (((Round) record)
											.getSlotCount() * 2 + 1);
							v = v
									+ (((Round) record)
											.getSlotCount() * 2 + 1);
						} else {
							u = u
									+ (((Round) record)
											.getSlotCount() + 1);
							v = v
									+ (((Round) record)
											.getSlotCount() + 1);
						}
					} else {
						u += groupCount;
						v += groupCount;
					}
				}
				rowCount += arr.length;
				k = k + arr.length + 1;
				for (int row = 0; row < arr.length; row++) {
					for (int col = 0; col < columnCount; col++) {
						// Cells are formatted with the first group's header for their column, so
						// zero Integers and filler strings are blanked by that rule.
						arr[row][col] = formatCell(arr[row][col], columns[col]);
					}
				}
				tables.addElement(arr);
			}
		}
		normalizeColumns(columns, currentTable);
	}

	/**
	 * Writes one row per slot below row u in this column. Values in the column with the pool name
	 * are prefixed by the entry label and a separator.
	 */
	protected final void fillSubRows(Object[][] arr, String[] columns,
			Record r, int u, int col) {
		for (int w = 0; w < ((Round) r).getSlotCount(); w++) {
			if (columns[col].equals(StringPool.decode(3950))) {
				arr[(u + w + 1)][col] = (r.getEntryLabel()
						+ StringPool.decode(2260) + ((Round) r)
						.lookup(columns[col], w));
			} else {
				arr[(u + w + 1)][col] = ((Round) r).lookup(columns[col],
						w);
			}
		}
	}

	/**
	 * The fixed builders have no table name, so normalizeColumns uses null there.
	 */
	private void finishLayout(String[] columns) {
		normalizeColumns(columns, null);
	}

	/**
	 * Rewrites the header array in place. It blanks repeats, computes typeWidths from the
	 * unshortened names, shortens the names, computes minimum widths and alignments, shortens the
	 * secondary headers, and finally swaps in the Settings overrides. Names are compared literally
	 * at each step, so the order matters.
	 */
	protected final void normalizeColumns(String[] columns,
			String currentTable) {
		// blank header cells that repeat the first header row
		for (int i = 0; i < columns.length / 2; i++) {
			if (columns[i].equals(columns[(i + columns.length / 2)])) {
				columns[(i + columns.length / 2)] = "";
			}
		}
		// Both passes run for any length. Example: with 6 headers, the halves compare 0–3, 1–4 and
		// 2–5, and the thirds also compare 0–2, 0–4, 1–3 and 1–5.
		for (int i = 0; i < columns.length / 3; i++) {
			if (columns[i].equals(columns[(i + columns.length / 3)])) {
				columns[(i + columns.length / 3)] = "";
			}
			if (columns[i].equals(columns[(i + 2 * columns.length / 3)])) {
				columns[(i + 2 * columns.length / 3)] = "";
			}
		}
		// Width types are matched on the full names, so this loop has to run before shortening.
		for (int i = 0; i < columnCount; i++) {
			typeWidths[i] = typeWidth(columns[i]);
		}
		for (int i = 0; i < columns.length; i++) {
			columns[i] = shortenHeader(columns[i]);
		}
		for (int i = 0; i < columnCount; i++) {
			minWidths[i] = typeMinWidth(columns[i]);
		}

		// A blank upper header takes its alignment from the header below it in the second row.
		for (int i = 0; i < columnCount; i++) {
			if ((groupCount > 1) && (columns[i].length() == 0)) {
				alignments[i] = alignmentFor(columns[(i + columnCount)],
						currentTable);
			} else {
				alignments[i] = alignmentFor(columns[i], currentTable);
			}
		}

		if (secondaryColumns != null) {
			for (int i = 0; i < secondaryColumns.length; i++) {
				secondaryColumns[i] = shortenHeader(secondaryColumns[i]);
			}
		}
		// Overrides are applied last because the earlier lookups match the built-in names, not the
		// user's replacements.
		for (int i = 0; i < columns.length; i++) {
			columns[i] = resolveColumn(columns[i]);
		}
	}

	/**
	 * Maps certain labels to replacement pool strings, dispatching on the first character. Empty
	 * or unmatched labels come back unchanged.
	 */
	public final String translateLabel(String label) {
		if (label.length() == 0) {
			return label;
		}

		switch (label.charAt(0)) {
		case 'P':
			if (label.equals(StringPool.decode(2175))) {
				return StringPool.decode(-25905);
			}
			if (label.equals(StringPool.decode(-26125))) {
				return StringPool.decode(-25891);
			}
			break;
		case 'S':
			if (label.equals(StringPool.decode(1455))) {
				return StringPool.decode(-25869);
			}
			break;
		case 'Z':
			if (label.equals(StringPool.decode(1497))) {
				return StringPool.decode(-25836);
			}
			if (label.equals(StringPool.decode(15738))) {
				return StringPool.decode(15683);
			}
			break;
		case 'V':
			if ((label.equals(StringPool.decode(-25858)))
					|| (label.equals(StringPool.decode(2211)))) {
				return StringPool.decode(15704);
			}
			break;

		case 'M':
			if (label.equals(StringPool.decode(1437))) {
				return StringPool.decode(-25933);
			}
			if (label.equals(StringPool.decode(1639))) {
				return StringPool.decode(-25922);
			}
			break;
		case 'O':
			if (label.equals(StringPool.decode(2235))) {
				return StringPool.decode(15771);
			}
			break;
		case 'E':
			if (label.equals(StringPool.decode(15757))) {
				return StringPool.decode(15724);
			}
			break;
		}
		return label;
	}

	/**
	 * Eight header names can be replaced by a Settings override. A null override keeps the name.
	 */
	private String resolveColumn(String column) {
		if (column.equals(StringPool.decode(12983))) {
			if (Settings.getFirstHeaderOverride() != null) {
				return Settings.getFirstHeaderOverride();
			}
		} else if (column.equals(StringPool.decode(4957))) {
			if (Settings.getSecondHeaderOverride() != null) {
				return Settings.getSecondHeaderOverride();
			}
		} else if (column.equals(StringPool.decode(4948))) {
			if (Settings.getThirdHeaderOverride() != null) {
				return Settings.getThirdHeaderOverride();
			}
		} else if (column.equals(StringPool.decode(3354))) {
			if (Settings.getFourthHeaderOverride() != null) {
				return Settings.getFourthHeaderOverride();
			}
		} else if (column.equals(StringPool.decode(3806))) {
			if (Settings.getFifthHeaderOverride() != null) {
				return Settings.getFifthHeaderOverride();
			}
		} else if (column.equals(StringPool.decode(3976))) {
			if (Settings.getSixthHeaderOverride() != null) {
				return Settings.getSixthHeaderOverride();
			}
		} else if (column.equals(StringPool.decode(3812))) {
			if (Settings.getSeventhHeaderOverride() != null) {
				return Settings.getSeventhHeaderOverride();
			}
		} else if ((column.equals(StringPool.decode(303)))
				&& (Settings.getEighthHeaderOverride() != null)) {
			return Settings.getEighthHeaderOverride();
		}
		return column;
	}

	/**
	 * Returns alignment code 0, 2 or 4 based on the header's first character and a few exact
	 * names. Empty headers give 2, and unlisted characters give 0.
	 */
	protected final int alignmentFor(String column, String currentTable) {
		if (column.length() == 0) {
			return 2;
		}

		switch (column.charAt(0)) {
		case 'A':
			return 2;
		case 'K':
			if (column.equals(StringPool.decode(23319))) {
				return 0;
			}
			return 2;
		case 'P':
			return 4;
		// A 'T' header matching none of the three names falls through to the 'V' checks and so
		// gets 4 or 2.
		case 'T':
			if (column.equals(StringPool.decode(5090))) {
				return 0;
			}
			if (column.equals(StringPool.decode(23345))) {
				return 4;
			}
			if (column.equals(StringPool.decode(4042))) {
				return 2;
			}
		case 'V':
			if (column.equals(StringPool.decode(5221))) {
				return 4;
			}
			return 2;
		case 'N':
			if (column.equals(StringPool.decode(4913))) {
				return 4;
			}
			return 2;
		case 'D':
			if (column.equals(StringPool.decode(2678))) {
				return 4;
			}
			return 4;
		case ' ':
			return 4;
		case 'J':
		case 'W':
		case 'X':
		case 'Y':
		case 'Z':
		case '[':
		case '\\':
		case ']':
		case '^':
		case '_':
		case '`':
		case 'a':
		case 'b':
		case 'c':
		case 'd':
		case 'e':
		case 'f':
		case 'g':
		case 'h':
		case 'i':
		case 'j':
		case 'k':
		case 'l':
		case 'm':
		case 'n':
		case 'o':
		case 'p':
		case 'q':
		case 'r':
		case 's':
		case 't':
		case 'u':
		case 'v':
		default:
			return 0;
		case 'B':
			if (column.startsWith(StringPool.decode(12882))) {
				return 4;
			}
			if (column.equals(StringPool.decode(4188))) {
				return 4;
			}
			return 0;
		case 'G':
			if (column.equals(StringPool.decode(2939))) {
				return 4;
			}
			return 0;
		case 'R':
			if (column.startsWith(StringPool.decode(3645))) {
				return 4;
			}
			return 0;
		case 'F':
			return 4;
		case 'S':
			if ((column.equals(StringPool.decode(3938)))
					|| (column.equals(StringPool.decode(3966)))) {
				return 4;
			}
			if (column.equals(StringPool.decode(3976))) {
				return 0;
			}
			if (column.equals(StringPool.decode(3845))) {
				return 0;
			}
			if (column.startsWith(StringPool.decode(3867))) {
				return 2;
			}
			if (column.equals(StringPool.decode(317))) {
				return 2;
			}
			if (column.equals(StringPool.decode(3985))) {
				return 4;
			}
			if (column.equals(StringPool.decode(3822))) {
				return 2;
			}
			return 0;
		case 'L':
			if (column.startsWith(StringPool.decode(3431))) {
				return 2;
			}
			if (column.equals(StringPool.decode(23330))) {
				return 2;
			}
			return 4;
		case 'M':
			if (column.equals(StringPool.decode(3478))) {
				return 2;
			}
			if (column.equals(StringPool.decode(23335))) {
				return 4;
			}
			return 0;
		}
	}

	/**
	 * Turns any cell value into a String. null and unknown types become "". Four filler strings
	 * become "" unless the header has the pool prefix. BigDecimal values keep their scale, so 4.50
	 * stays "4.50".
	 */
	private String formatCell(Object source, String header) {
		if (source == null) {
			return "";
		}
		if ((source instanceof String)) {
			if ((header == null)
					|| (!header.startsWith(StringPool.decode(3845)))) {
				String s = (String) source;
				if ((s.equals(StringPool.decode(4216)))
						|| (s.equals(StringPool.decode(4227)))
						|| (s.equals(StringPool.decode(4238)))
						|| (s.equals(StringPool.decode(4197)))) {
					return "";
				}
				return s;
			}
			return (String) source;
		}
		// Zero Integers print as "" except under one named header. Without a header, zero is
		// always blank.
		if ((source instanceof Integer)) {
			if (header != null) {
				if ((((Integer) source).intValue() == 0)
						&& (!header.equals(StringPool.decode(23566)))) {
					return "";
				}
				return ((Integer) source).toString();
			}
			if (((Integer) source).intValue() == 0) {
				return "";
			}
			return ((Integer) source).toString();
		}

		if ((source instanceof BigDecimal)) {
			return ((BigDecimal) source).toString();
		}
		return "";
	}

	/**
	 * Maps long header names to short display forms by first character. For some prefixes it drops
	 * leading characters: two for 'p', 'f' and 'v' when the name is longer than two, and one for
	 * 's' and 'X'.
	 */
	protected final String shortenHeader(String column) {
		if (column.length() == 0) {
			return column;
		}

		switch (column.charAt(0)) {
		case 'p':
			if (column.startsWith(StringPool.decode(23441))) {
				return StringPool.decode(23441);
			}
			if (column.equals(StringPool.decode(23445))) {
				return StringPool.decode(4975);
			}
			if (column.length() > 2) {
				return column.substring(2);
			}
			break;
		case 'P':
			if (column.startsWith(StringPool.decode(4975))) {
				return StringPool.decode(4975);
			}
			if (column.startsWith(StringPool.decode(23426))) {
				return StringPool.decode(23435);
			}
			break;
		case 'X':
			return column.substring(1, column.length());
		case 'f':
			if (column.length() > 2) {
				return column.substring(2);
			}
			break;
		case 'v':
			if (column.equals(StringPool.decode(23511))) {
				return StringPool.decode(4975);
			}
			if (column.length() > 2) {
				return column.substring(2);
			}
			break;
		case 's':
			if (column.length() > 1) {
				return column.substring(1);
			}
			break;
		case 'L':
			if (column.startsWith(StringPool.decode(3431))) {
				return StringPool.decode(3431);
			}
			if (column.equals(StringPool.decode(3343))) {
				return column;
			}
			if ((column.equals(StringPool.decode(23377)))
					|| (column.equals(StringPool.decode(23388)))
					|| (column.equals(StringPool.decode(23399)))
					|| (column.equals(StringPool.decode(23410)))) {
				return column;
			}
			if (column.startsWith(StringPool.decode(23421))) {
				return StringPool.decode(3354);
			}
			break;
		case 'V':
			if (column.startsWith(StringPool.decode(5221))) {
				return StringPool.decode(5221);
			}
			if (column.equals(StringPool.decode(4060))) {
				return StringPool.decode(23504);
			}
			if (column.equals(StringPool.decode(4056))) {
			}
			if (column.startsWith(StringPool.decode(303))) {
				return StringPool.decode(303);
			}
			break;
		case 'N':
			if (column.equals(StringPool.decode(4162))) {
				return StringPool.decode(3489);
			}
			break;
		case 'M':
			if (column.equals(StringPool.decode(3448))) {
			}
			if (column.equals(StringPool.decode(3463))) {
			}
			break;
		case 'T':
			if ((column.equals(StringPool.decode(4018)))
					|| (column.equals(StringPool.decode(4030)))) {
				return StringPool.decode(23345);
			}
			if (column.equals(StringPool.decode(4011))) {
				if (editor.getDataSession()
						.isSimple()) {
					return column;
				}
				return "";
			}

			break;
		case 'S':
			if (column.startsWith(StringPool.decode(3836))) {
				return StringPool.decode(3836);
			}
			if (column.equals(StringPool.decode(23492))) {
				return StringPool.decode(3976);
			}
			if ((column.startsWith(StringPool.decode(3907)))
					|| (column.startsWith(StringPool.decode(3921)))) {
				return StringPool.decode(3845);
			}
			// The second delete sees the shifted buffer, so original characters 9 and 10 are
			// removed. The name must be at least 11 characters long.
			if (column.startsWith(StringPool.decode(3855))) {
				StringBuffer sb = new StringBuffer(column);
				sb.deleteCharAt(9);
				sb.deleteCharAt(9);
				return sb.toString();
			}
			break;
		case 'R':
			if ((column.equals(StringPool.decode(3570)))
					|| (column.equals(StringPool.decode(3585)))) {
				return StringPool.decode(3579);
			}
			if (column.startsWith(StringPool.decode(3600))) {
				return StringPool.decode(3600);
			}
			if ((column.equals(StringPool.decode(3737)))
					|| (column.equals(StringPool.decode(3655)))) {
				return StringPool.decode(3645);
			}
			if ((column.equals(StringPool.decode(3667)))
					|| (column.equals(StringPool.decode(3711)))) {
				return StringPool.decode(3645);
			}
			if (column.equals(StringPool.decode(3724))) {
				return StringPool.decode(23456);
			}
			if (column.equals(StringPool.decode(23468))) {
				return StringPool.decode(23480);
			}
			if (column.startsWith(StringPool.decode(3799))) {
				return StringPool.decode(3799);
			}
			break;
		case 'G':
			if (column.equals(StringPool.decode(2743))) {
				return StringPool.decode(23360);
			}
			if (column.startsWith(StringPool.decode(2751))) {
				return StringPool.decode(2751);
			}
			break;
		case 'k':
			if (column.startsWith(StringPool.decode(23367))) {
				return StringPool.decode(5035);
			}
			break;
		case '2':
			if (column.startsWith(StringPool.decode(2600))) {
				return StringPool.decode(2600);
			}
			break;
		case '1':
			if (column.startsWith(StringPool.decode(2594))) {
				return StringPool.decode(2594);
			}
			if (column.equals(StringPool.decode(2551))) {
				return StringPool.decode(2581);
			}
			break;
		case '9':
			if (column.equals(StringPool.decode(2557))) {
				return StringPool.decode(2586);
			}
			break;
		case '8':
			if (column.equals(StringPool.decode(2562))) {
				return StringPool.decode(2590);
			}
			break;
		case 'B':
			if (column.startsWith(StringPool.decode(2667))) {
				return StringPool.decode(4188);
			}
			if (column.startsWith(StringPool.decode(2644))) {
				return StringPool.decode(2644);
			}
			// Keeps only the last character and appends it to a fixed pool prefix.
			if ((column.startsWith(StringPool.decode(23355)))
					|| (column.startsWith(StringPool.decode(12882)))) {
				String ch = column.substring(column.length() - 1, column
						.length());
				return StringPool.decode(2628) + ch;
			}
			break;
		}

		return column;
	}

	/* the kind of list, printed under its title; no list has one yet */
	public final String getKind() {
		return new String();
	}

	/* a list of sums only: large headings, no column headings, header or footer block; no list is one yet */
	public final boolean isSummaryMode() {
		return false;
	}

	/*
	 * a list printed in passes: the rows of pass n fill the columns whose heading
	 * ends in n; no list is laid out in passes yet
	 */
	public final boolean usesPasses() {
		return false;
	}

	/**
	 * Always one pass, matching usesPasses returning false.
	 */
	public final int getPassCount() {
		return 1;
	}

	/* the header blocks come from the general list texts, not from those of the list; no list does so yet */
	public final boolean usesLabelRows() {
		return false;
	}

	/* the start list prints the second text block under its header; it does not yet */
	public final boolean showSecondBlock() {
		return false;
	}

	/* the first two title lines come from the general list texts; no list does so yet */
	public final boolean usesSubColumns() {
		return false;
	}

	/* list titles shortened to their short forms; none are yet */
	public final boolean useShortTitles() {
		return false;
	}

	/** Left edge of a column. */
	public final double columnX(Graphics g, int column, String cellText,
			boolean countLeadingSpaces) {
		return columnPositions[column];
	}
}
