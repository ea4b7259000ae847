/*
 * Table model that shows one row per Game from the data session's record list and writes cell
 * edits back to those games. The constructor picks one of three header sets, and reload fills the
 * cells array in the matching layout, so both must agree on column positions. An edit goes through
 * setValueAt, which stores the cell, marks the session dirty, calls applyEdit to update the Game
 * and then saves. applyEdit finds the row's Game again by index in a freshly fetched record list,
 * so rows stay valid only while that list keeps the order seen by the last reload.
 */
package app.table;

import app.data.DateUtil;
import app.data.Game;
import app.data.GlobalState;
import app.strings.StringPool;
import java.util.Vector;
import javax.swing.table.AbstractTableModel;

public class TableModelCompact extends AbstractTableModel implements RefreshableTableModel {

	/**
	 * Default headers, nine columns, filled by the last branch of reload; the constructor may
	 * replace this array with one of the two sets below.
	 */
	protected String[] columnNames =
	{
	  StringPool.decode(28467),
	  StringPool.decode(26246),
	  StringPool.decode(-30697),
	  StringPool.decode(3845),
	  StringPool.decode(-30684),
	  StringPool.decode(-30673),
	  StringPool.decode(-30664),
	  StringPool.decode(-30655),
	  StringPool.decode(-32317),
	};

	/**
	 * Headers used in extended mode; the eleven entries match indices 0 to 10 written by the
	 * extended branch of reload.
	 */
	private String[] extendedColumns =
	{
	  StringPool.decode(28467),
	  StringPool.decode(26246),
	  StringPool.decode(-30697),
	  StringPool.decode(-30648),
	  StringPool.decode(-30629),
	  StringPool.decode(-30610),
	  StringPool.decode(-30591),
	  StringPool.decode(-30673),
	  StringPool.decode(-30664),
	  StringPool.decode(-30655),
	  StringPool.decode(-32317),
	};

	/**
	 * Headers used when the group flag is set; the eight entries match the detailed branch of
	 * reload, which writes indices 0 to 7.
	 */
	private String[] groupColumns =
	{
	  StringPool.decode(28467),
	  StringPool.decode(26246),
	  StringPool.decode(26264),
	  StringPool.decode(-30572),
	  StringPool.decode(-30697),
	  StringPool.decode(-30648),
	  StringPool.decode(-30629),
	  StringPool.decode(-30610),
	};

	/**
	 * One row per Game, in record-list order, as wide as the chosen header set.
	 */
	protected Object cells[][];
	protected TableEditorController session;
	/**
	 * Holds the group flag; it selects the detailed layout in reload and the name-list setters and
	 * other fallbacks in applyEdit.
	 */
	protected boolean detailed;


	/** Creates a new instance of TableModel */
	public TableModelCompact()
	{
		// Leaves session and cells unset, so reload and the accessors need the other constructor.
		super();
	}

	public TableModelCompact(TableEditorController session, boolean group)
	{
		super();
		this.session = session;
		this.detailed = group;
		if (session.getDataSession().isExtendedMode())
			columnNames = extendedColumns;
		// The group check runs last, so with group set the group headers win even in extended
		// mode, which matches reload testing detailed before extended mode.
		if (group)
			columnNames = groupColumns;
		this.reload();
	}

	public final void detach()
	{
	}

	public final void attach()
	{
	}

	public final void reload()
	{
		Vector records = session.getDataSession().getRecordList(GlobalState.isActive());
		Vector list = null;
		// Rebuilt on every reload; its width follows columnNames, so each header set and its
		// branch below must have the same column count.
		this.cells = new Object[records.size()][columnNames.length];
		for (int k = 0; k < records.size(); k++)
		{
			Game game = (Game) records.elementAt(k);
			cells[k][0] = game.getLabelB();
			if (!detailed)
			{
			  cells[k][1] = game.getNameA();
			  cells[k][2] = game.getNameB();
			  cells[k][3] = game.getNameC();
			}
			if (detailed)
			{
			  cells[k][1] = game.getNameD();
			  cells[k][2] = Integer.valueOf(game.getMaxLength());
			  cells[k][3] = new String(game.getPrecision() + "");
			  cells[k][4] = game.getNameE();
			  cells[k][5] = game.getNameListItem(0);
			  cells[k][6] = game.getNameListItem(1);
			  cells[k][7] = game.getNameListItem(2);
			}
			else if (session.getDataSession().isExtendedMode())
			{
			  cells[k][4] = game.getShortName(0);
			  cells[k][5] = game.getShortName(1);
			  cells[k][6] = game.getShortName(2);
			  cells[k][7] = Integer.valueOf(game.getM());
			  cells[k][8] = Integer.valueOf(game.getN());
			  cells[k][9] = Integer.valueOf(game.getDepth());
			  cells[k][10] = game.isEnabled();
			} // endif
			else
			{
			  cells[k][4] = game.getPrefix();
			  cells[k][5] = Integer.valueOf(game.getM());
			  cells[k][6] = Integer.valueOf(game.getN());
			  cells[k][7] = Integer.valueOf(game.getDepth());
			  cells[k][8] = game.isEnabled();
			} // endif
		}
	}

	public final int getColumnCount()
	{
		return columnNames.length;
	}

	public final int getRowCount()
	{
		return cells.length;
	}

	public final String getColumnName(int col)
	{
		return columnNames[col];
	}

	public final Object getValueAt(int row, int col)
	{
		return cells[row][col];
	}

	public final Class getColumnClass(int c)
	{
		// Takes the class from the first row's cell, so it needs at least one row and a non-null
		// value in that cell.
		return getValueAt(0, c).getClass();
	}

	public final boolean isCellEditable(int row, int col)
	{
		// Column 0 and the column headed StringPool.decode(-30655) are read-only; that header
		// exists only in the default and extended sets.
		if (col == 0)
			return false;
		if (getColumnName(col).equals(StringPool.decode(-30655)))
			return false;
		return true;
	}

	public final void setValueAt(Object value, int row, int col)
	{
		// A write happens only for a non-null value on an existing row that differs from the
		// stored cell, except that the column headed StringPool.decode(-30673) is rewritten even
		// when equal. The cell is stored before applyEdit, which may replace it with normalized
		// text, and the save comes last so it sees the updated Game.
		if (value != null)
			if (row < this.getRowCount())
				if (!cells[row][col].equals(value) || getColumnName(col).equals(StringPool.decode(-30673)))
				{
					cells[row][col] = value;
					session.getDataSession().setDirty(true);
					applyEdit(value, row, col);
					session.getDataSession().saveChanges();
				}
	}

	/**
	 * Dispatches on the first character of the column header and, inside the 'S' case, on the full
	 * header; a header that matches no branch changes nothing.
	 */
	protected final void applyEdit(Object value, int row, int col)
	{
		Vector records = session.getDataSession().getRecordList(GlobalState.isActive());
		Game r1 = (Game) records.elementAt(row);
		switch (getColumnName(col).charAt(0))
		{
			case 'A':
				// Only the exact text StringPool.decode(9486) gives precision 1; any other string
				// gives 2.
				if (((String)value).equals(StringPool.decode(9486)))
					r1.setPrecision(1);
				else
					r1.setPrecision(2);
				break;
			case 'S':
			{
				if (getColumnName(col).equals(StringPool.decode(3845))
				    || getColumnName(col).equals(StringPool.decode(-30648)))
				{
				  // Each text column normalizes the input through formatOrDefault; the detailed
				  // layout uses its own fallback and writes a name-list slot instead of the plain
				  // setter, and the cell receives the normalized text.
				  String text = this.formatOrDefault(value, StringPool.decode(2342));
				  if (detailed)
				  {
					text = formatOrDefault(value, StringPool.decode(2357));
					r1.setNameListItem(text, 0);
				  }
				  else
					r1.setNameC(text);
				  cells[row][col] = text;
				}
				else
				if (getColumnName(col).equals(StringPool.decode(-30629)))
				{
				  String text = this.formatOrDefault(value, StringPool.decode(2384));
				  if (detailed)
				  {
					text = formatOrDefault(value, StringPool.decode(2366));
					r1.setNameListItem(text, 1);
				  }
				  else
					r1.setShortName(text, 0);
				  cells[row][col] = text;
				}
				else
				if (getColumnName(col).equals(StringPool.decode(-30610)))
				{
				  String text = this.formatOrDefault(value, StringPool.decode(2357));
				  if (detailed)
				  {
					text = formatOrDefault(value, StringPool.decode(2375));
					r1.setNameListItem(text, 2);
				  }
				  else
					r1.setShortName(text, 1);
				  cells[row][col] = text;
				}
				else
				if (getColumnName(col).equals(StringPool.decode(-30591)))
				{
				  String text = this.formatOrDefault(value, StringPool.decode(2393));
				  cells[row][col] = text;
				  r1.setShortName(text, 2);
				}
				else
				// Prefix
				if (getColumnName(col).equals(StringPool.decode(-30684)))
				{
				  String text = this.formatOrDefault(value, StringPool.decode(2279));
				  cells[row][col] = text;
				  r1.setPrefix(text);
				}
				else if (getColumnName(col).equals(StringPool.decode(-30697)))
				{
				// In the non-detailed layout, when nameA is one of the marker values, the typed
				// input is discarded and the cell is reset to StringPool.decode(2262).
				if (!detailed && (r1.getNameA().equals(StringPool.decode(8334)) || r1.getNameA().equals(StringPool.decode(4286)) || r1.getNameA().startsWith(StringPool.decode(-31485))))
				{
				  cells[row][col] = StringPool.decode(2262);
				  session.refreshSecondaryTable();
				}
				else
				{
				  DateUtil dates = new DateUtil();
				  String result = new String();

				  // Input that splits into exactly two parts goes straight to date normalization
				  // with a prefix; trimmed input under three characters and longer input each get
				  // a different prefix before formatOrDefault.
				  if (((String)value).split(StringPool.decode(4127)).length == 2)
					  result = dates.normalizeDate(StringPool.decode(2275) + ((String)value).trim(), StringPool.decode(2266));
				  else
				  if (((String)value).trim().length() < 3)
				  {
					  if (detailed)
						  result = this.formatOrDefault(StringPool.decode(-30557) + (String)value, StringPool.decode(-30552));
					  else
						  result = this.formatOrDefault(StringPool.decode(-30557) + (String)value, StringPool.decode(-30543));
				  }
				  else
				  {
					  if (detailed)
						  result = this.formatOrDefault(StringPool.decode(-30534) + (String)value, StringPool.decode(-30552));
					  else
						  result = this.formatOrDefault(StringPool.decode(-30534) + (String)value, StringPool.decode(-30543));
				  }
				  // The first three characters of the result are dropped before storing; an
				  // eight-character result keeps its last five, and a three-character result
				  // yields an empty name.
				  if (result.length() > 2)
				  {
					String nameB = result.substring(3);
					if (detailed)
						r1.setNameE(nameB);
					else
						r1.setNameB(nameB);
					cells[row][col] = nameB;
					// An edit on row 0 copies the value to every record and then refreshes the
					// dependent table.
					if (row == 0)
					{
						for (int k = 0; k < cells.length; k++)
						{
							Game r2 = (Game)records.elementAt(k);
							if (detailed)
								r2.setNameE(nameB);
							else
								r2.setNameB(nameB);
						};
						if (detailed)
							session.refreshSummaryTable();
						else
							session.refreshSecondaryTable();
					};
				  }
				  else
				  {
					// A result of two characters or fewer stores a fixed fallback instead.
					if (detailed)
					{
					  cells[row][col] = StringPool.decode(2351);
					  r1.setNameE(StringPool.decode(2351));
					}
					else
					{
					  cells[row][col] = StringPool.decode(2336);
					  r1.setNameB(StringPool.decode(2336));
					};
				  };
				};
				}
				else
				if (getColumnName(col).equals(StringPool.decode(26246)))
				{
					String str = (String)value;
					// editing the first row applies the name to every row
					if (detailed)
					{
						if (row == 0)
						{
							for (int k = 0; k < cells.length; k++)
							{
								Game r2 = (Game)records.elementAt(k);
								r2.setNameD(str);
								// The summary table is refreshed once per record, inside the loop.
								session.refreshSummaryTable();
							};
						}
						else
							r1.setNameD(str);
					}
					else
					{
					 if (row == 0)
					 {
						 for (int k = 0; k < cells.length; k++)
						 {
							Game r2 = (Game)records.elementAt(k);
							r2.setNameA(str);
							// Marker values force nameB to StringPool.decode(2262); otherwise a
							// nameB still holding that marker is reset to StringPool.decode(2336).
							if (str.equals(StringPool.decode(8334)) || str.equals(StringPool.decode(4286)) || str.startsWith(StringPool.decode(-31485)))
								r2.setNameB(StringPool.decode(2262));
							else
							{
								if (r2.getNameB().equals(StringPool.decode(2262)))
									r2.setNameB(StringPool.decode(2336));
							};
						 };
						 session.refreshSecondaryTable();
					 }
					 else
					 {
						r1.setNameA(str);
						if (str.equals(StringPool.decode(8334)) || str.equals(StringPool.decode(4286)) || str.startsWith(StringPool.decode(-31485)))
						{
							r1.setNameB(StringPool.decode(2262));
							// Column 2 shows nameB in this layout, so its cell is updated to match
							// the Game.
							cells[row][2] = StringPool.decode(2262);
							session.refreshSecondaryTable();
						}
						else
						{
							if (r1.getNameB().equals(StringPool.decode(2262)))
							{
								r1.setNameB(StringPool.decode(2336));
								cells[row][2] = StringPool.decode(2336);
								session.refreshSecondaryTable();
							}
						}
					 }
					}
				} // endif
				break;
			}
			case 'T':
				if (getColumnName(col).equals(StringPool.decode(26264)))
				{
					r1.setMaxLength(((Integer) value).intValue());
				}
				break;
			case 'v':
				Integer mdx = (Integer) value;
				// N depends on M; the next column shows the new N
				r1.setCountMaxM(mdx.intValue());
				r1.computeN();
				// Writing to col+1 needs the N column directly after the M column, as in both
				// non-detailed layouts.
				this.cells[row][col+1] = Integer.valueOf(r1.getN());
				break;
			case 'b':
				Integer nth = (Integer) value;
				r1.setN(nth.intValue());
				break;
			case 'a':
				r1.setEnabled((Boolean) value);
			break;
		};
	}

	/**
	 * Trims the value, which must be a String, formats it through the session and normalizes it
	 * with the pattern StringPool.decode(2266); an empty result returns def.
	 */
	private String formatOrDefault(Object value, String def)
	{
		DateUtil dates = new DateUtil();

		String str = ((String)value).trim();

		String result = dates.normalizeDate(session.formatValue(str, false), StringPool.decode(2266));

		String outstring;
		if (result.length() > 0)
			outstring = result;
		else
			outstring = def;

		return(outstring);
	}

}
