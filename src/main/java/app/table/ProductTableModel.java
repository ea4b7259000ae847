/*
 * Serves the records of the table editor session's data session as a Swing table, in one of three
 * column layouts chosen at construction: summary, row or item. reload copies every record into
 * per-column Vectors through cellValueFor, and getValueAt and getColumnClass read only from those
 * caches. An edit through setValueAt updates the cache, marks the data session modified, and
 * applyEdit writes the value back into the Record, which may reparse free text with parseEntry,
 * show a dialog or clamp the value. rowMode decides whether the data session's records or its
 * entry records are used, and summaryMode narrows which columns can be edited and which refreshes
 * run. columnNames and columnData are indexed in parallel, so they must stay the same length.
 */
package app.table;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

import app.data.DateUtil;
import app.data.Record;
import app.data.Round;
import app.data.TextCase;
import app.strings.StringPool;
import app.ui.MainFrame;

public class ProductTableModel extends AbstractTableModel implements RefreshableTableModel {
	/**
	 * Set only by the full constructor to one of the four arrays below; the no-argument
	 * constructor leaves it null.
	 */
	protected String columnNames[];
	/**
	 * Row layout used when the data session does not use extended columns; extendedRowColumns is
	 * the same list with one trailing column added.
	 */
	private String basicRowColumns[] = { StringPool.decode(4913), StringPool.decode(4939), StringPool.decode(4841), StringPool.decode(4042), StringPool.decode(3489),
			StringPool.decode(4048), StringPool.decode(4194), StringPool.decode(4944), StringPool.decode(4916), StringPool.decode(4929), StringPool.decode(303),
			StringPool.decode(4056), StringPool.decode(3494), StringPool.decode(2939), StringPool.decode(4948), StringPool.decode(2719), StringPool.decode(2725),
			StringPool.decode(4957), StringPool.decode(3812) };
	private String extendedRowColumns[] = { StringPool.decode(4913), StringPool.decode(4939), StringPool.decode(4841), StringPool.decode(4042), StringPool.decode(3489),
			StringPool.decode(4048), StringPool.decode(4194), StringPool.decode(4944), StringPool.decode(4916), StringPool.decode(4929), StringPool.decode(303),
			StringPool.decode(4056), StringPool.decode(3494), StringPool.decode(2939), StringPool.decode(4948), StringPool.decode(2719), StringPool.decode(2725),
			StringPool.decode(4957), StringPool.decode(3812), StringPool.decode(4108) };
	/**
	 * Layout used when neither rowMode nor summaryMode is set.
	 */
	private String itemColumns[] = { StringPool.decode(4841), StringPool.decode(5082), StringPool.decode(3806), StringPool.decode(4011), StringPool.decode(3489),
			StringPool.decode(4048), StringPool.decode(4194), StringPool.decode(4944), StringPool.decode(5099), StringPool.decode(4916), StringPool.decode(4929),
			StringPool.decode(4754), StringPool.decode(4770), StringPool.decode(2939), StringPool.decode(2719), StringPool.decode(2725), StringPool.decode(4975),
			StringPool.decode(5221), StringPool.decode(5224) };
	/**
	 * Layout used whenever summaryMode is set, whatever rowMode is.
	 */
	private String listColumns[] = { StringPool.decode(4913), StringPool.decode(4011), StringPool.decode(3489), StringPool.decode(4048), StringPool.decode(4194),
			StringPool.decode(4944), StringPool.decode(4916), StringPool.decode(4929), StringPool.decode(303), StringPool.decode(4056), StringPool.decode(4948),
			StringPool.decode(2719), StringPool.decode(2725), StringPool.decode(3867), StringPool.decode(4966) };
	/**
	 * One Vector per column; element i of each Vector is the cell for record i of currentRecords()
	 * as of the last reload.
	 */
	protected Vector columnData[];
	protected boolean rowMode;
	protected boolean summaryMode;
	protected boolean normalizeNames;
	protected boolean capitalizeWords;
	/**
	 * Permutation used by applyRowOrder: rowOrder[k] is the current index of the record that moves
	 * to position k.
	 */
	protected int rowOrder[];
	protected TableEditorController session;
	protected MainFrame parentFrame;

	/**
	 * Empties the cached columns but leaves the session's records alone, so getRowCount reports 0
	 * until the next reload.
	 */
	@Override
	public void detach() {
		for (int index = 0; index < columnNames.length; index++) {
			if (columnData[index] != null)
				columnData[index].removeAllElements();
		}

		fireTableDataChanged();
	}

	public void setCapitalizeWords(boolean flag) {
		capitalizeWords = flag;
	}

	public void setNormalizeNames(boolean flag) {
		normalizeNames = flag;
	}

	public ProductTableModel() {
		rowOrder = new int[0];
	}

	/**
	 * Linear search by exact name; returns -1 when the current layout lacks the column, so callers
	 * check for a non-negative result.
	 */
	protected final int columnIndexOf(String columnName) {
		for (int index = 0; index < columnNames.length; index++) {
			if (columnNames[index].equals(columnName))
				return index;
		}

		return -1;
	}

	/**
	 * summaryMode is checked before rowMode, so rowMode=true with summaryMode=true still gets
	 * listColumns. columnData must be sized before reload, because reload fills every slot.
	 */
	public ProductTableModel(TableEditorController session, MainFrame mainFrame, boolean rowMode, boolean summaryMode, boolean normalizeNames, boolean capitalizeWords) {
		rowOrder = new int[0];
		this.session = session;
		parentFrame = mainFrame;
		this.rowMode = rowMode;
		this.summaryMode = summaryMode;
		this.normalizeNames = normalizeNames;
		this.capitalizeWords = capitalizeWords;

		if (summaryMode)
			columnNames = listColumns;
		else if (rowMode) {
			if (session.getDataSession().usesExtendedColumns())
				columnNames = extendedRowColumns;
			else
				columnNames = basicRowColumns;
		} else
			columnNames = itemColumns;

		columnData = new Vector[columnNames.length];
		reload();
	}

	/**
	 * Depends on rowMode alone; summaryMode is ignored here.
	 */
	protected boolean isListMode() {
		if (rowMode)
			return false;
		else
			return true;
	}

	protected boolean isRowMode() {
		if (rowMode)
			return true;
		else
			return false;
	}

	/**
	 * Refreshes only the selection flag in column 1 and the group column for each record, without
	 * a full reload; each record index must already exist in the caches, or setElementAt throws.
	 */
	protected final void refreshRowStates() {
		if (rowMode && !summaryMode) {
			Vector rows = session.getDataSession().getRecords();
			Boolean flag = null;
			int current = session.getDataSession().getCurrentIndex();

			for (int index = 0; index < rows.size(); index++) {
				Record row = (Record) rows.elementAt(index);
				columnData[1].setElementAt(new Boolean(row.isSelectedIn(current)), index);
				fireTableCellUpdated(index, 1);
				// The group column exists only in the row layouts, so in other layouts this
				// returns -1 and the cell is skipped.
				int c = columnIndexOf(StringPool.decode(2939));
				if (c >= 0) {
					columnData[c].setElementAt(row.getGroupNumber(), index);
					fireTableCellUpdated(index, c);
				}
			}

		}
	}

	/**
	 * Item layout only: rewrites column 0 with each record's number, and the slot column when it
	 * exists, from the entry records.
	 */
	protected void refreshRowData() {
		if (!rowMode && !summaryMode) {
			Vector vector;
			vector = currentRecords();
			Boolean flag = null;

			for (int index = 0; index < vector.size(); index++) {
				Record record = (Record) vector.elementAt(index);
				columnData[0].setElementAt(record.getNumber(), index);
				int x = columnIndexOf(StringPool.decode(4975));
				if (x >= 0) {
					columnData[x].setElementAt(new Integer(record.getSlot()), index);
					fireTableCellUpdated(index, x);
				}
			}

		}
	}

	/**
	 * Selecting is attempted only when the record is not assigned, while deselecting always goes
	 * through. Column 1 is then read back from the record, so the cell shows the record's real
	 * state and not the requested one.
	 */
	public final void setRowSelected(boolean selected, boolean firstOption, boolean secondOption, int i) {
		if (rowMode && !summaryMode) {
			Vector rows = session.getDataSession().getRecords();
			int cur = session.getDataSession().getCurrentIndex();
			Record row = (Record) rows.elementAt(i);
			if (selected) {
				if (!row.isAssigned())
					session.getDataSession().setSelected(row, true, false);
			} else {
				session.getDataSession().setSelected(row, false, false);
			}
			columnData[1].setElementAt(new Boolean(row.isSelectedIn(cur)), i);
			fireTableCellUpdated(i, 1);
		}
	}

	/**
	 * Row mode works on the data session's records; the item and summary layouts without rowMode
	 * work on its entry records.
	 */
	protected final Vector currentRecords() {
		Vector records;
		if (rowMode)
			records = session.getDataSession().getRecords();
		else
			records = session.getDataSession().getEntryRecords();

		return records;
	}

	/**
	 * Rebuilds every column cache from currentRecords(); setRowOrder and the constructor depend on
	 * this to bring the caches back in line with the session.
	 */
	@Override
	public void reload() {
		Vector rows = currentRecords();

		// When the session holds no records in row mode, attach creates one before the caches are
		// rebuilt.
		if (rowMode && rows.size() == 0)
			attach();

		// Fresh Vectors replace the old ones instead of being cleared, with capacity set to the
		// record count.
		for (int index = 0; index < columnNames.length; index++)
			columnData[index] = new Vector(rows.size());

		Boolean flag = null;
		int x = 0;

		if (!rowMode)
			x = 1;
		// Row-major fill: for each record, one cell per column, with the record's index passed so
		// the numbering column can be derived.
		for (int index = 0; index < rows.size(); index++) {
			Record row = (Record) rows.elementAt(index);
			for (int i = 0; i < columnNames.length; i++)
				columnData[i].addElement(cellValueFor(i, row, index));

		}

	}

	// The first character of the column name selects the record property
	protected final Object cellValueFor(int colIndex, Record row, int rowIndex) {
		// Within each first-character group, the exact column is then told apart by equality or
		// prefix tests against pooled names. A first character that has no case yields a plain new
		// Object, so that column's class becomes Object.
		String colName = getColumnName(colIndex);

		switch (colName.charAt(0)) {
		case '2':
			// setScale(2, 4) uses rounding mode 4, HALF_UP; an amount of 3.125 becomes 3.13.
			return (new BigDecimal(row.getAmount())).setScale(2, 4);
		case 'A':
			if (colName.equals(StringPool.decode(4916)))
				return row.getGame().getLabelB();
			else
				return row.getLevelValue(session.getDataSession().getLevel());
		case 'D':
			return row.getDetail();
		case 'F':
			if (colName.equals(StringPool.decode(2719)))
				return (new BigDecimal(row.getFirstAmount())).setScale(2, 4);
			if (colName.equals(StringPool.decode(2725)))
				return (new BigDecimal(row.getSecondAmount())).setScale(2, 4);
			else
				return row.getCode();
		case 'G':
			return row.getGroupNumber();
		case 'L':
		case 'm':
			return row.getNote();
		case 'N':
			if (colName.equals(StringPool.decode(4913)))
				return new Integer(rowIndex + 1);
			if (colName.startsWith(StringPool.decode(3494)))
				return row.getLabel();
			else
				return row.getName();
		case 'J':
			return row.getYear();
		case 'K':
			return row.getGame().getParent().getLabelB();
		case 'g':
			if (colName.equals(StringPool.decode(4939)))
				return new Boolean(row.isSelectedIn(session.getDataSession().getCurrentIndex()));
			else
				return new Boolean(row.isChecked());
		case 'P':
			if (colName.equals(StringPool.decode(4975)))
				return new Integer(row.getSlot());
			else
				return row.getPartner();
		case 'R':
			return row.getPosition();
		case 'S':
			if (colName.equals(StringPool.decode(4841)))
				return row.getNumber();
			// A missing round yields an empty String, so the column keeps String values.
			if (colName.equals(StringPool.decode(3867))) {
				Round r = session.getDataSession().getRound(row.getRoundKey());
				if (r != null)
					return r.describe();
				else
					return new String();
			} else {
				return row.getRemark();
			}
		case 'T':
			if (colName.equals(StringPool.decode(4042)))
				return row.getTitle();
			else
				return row.getSubtitle();
		case 'V':
			if (colName.equals(StringPool.decode(4048)))
				return row.getSecondName();
			if (colName.startsWith(StringPool.decode(303)))
				return row.getClub();
			if (colName.startsWith(StringPool.decode(4056)))
				return row.getArea();
			else
				return new Integer(row.getCount());
		case 'W':
			return row.getComment();
		case 'Q':
		case 'U':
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
		case 'h':
		case 'i':
		case 'j':
		case 'k':
		case 'l':
		default:
			return new Object();
		}
	}

	/**
	 * Creates a record and, when the list is not empty, copies club, area, label and both amounts
	 * from the last record so repeated entries need less typing.
	 */
	@Override
	public void attach() {
		Vector rows = session.getDataSession().getRecords();
		Record record = session.getDataSession().createRecord();
		if (rows.size() != 0) {
			Record prev = (Record) rows.elementAt(rows.size() - 1);
			record.setClub(prev.getClub());
			record.setArea(prev.getArea());
			record.setLabel(prev.getLabel());
			record.setFirstAmount(prev.getFirstAmount());
			record.setSecondAmount(prev.getSecondAmount());

			// Outside summary mode the group number is also inherited.
			if (!summaryMode) {
				record.setGroupNumber(prev.getGroupNumber());
				if (!record.isAssigned())
					session.getDataSession().setSelected(prev, true, false);
			} else {
				// In summary mode the round text is read from the cached round column of the last
				// row, so the caches must already hold that row; reload only calls attach on an
				// empty list, where this branch is not reached.
				int column = columnIndexOf(StringPool.decode(3867));

				if (column >= 0) {
					String s = (String) columnData[column].elementAt(rows.size() - 1);
					session.getDataSession().setRound(record, s);
				}
			}

		}
		// updateRecord runs before the record is added to the session's list.
		session.getDataSession().updateRecord(record);
		rows.addElement(record);
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	/**
	 * Counts the cached column 0 and not the live session list, so it can lag behind the session
	 * until reload runs.
	 */
	@Override
	public int getRowCount() {
		return columnData[0].size();
	}

	@Override
	public String getColumnName(int index) {
		return columnNames[index];
	}

	/**
	 * While the cached column is shorter than the requested row, it fires a data-changed event at
	 * most 20 times; if the column is still too short after that, elementAt throws.
	 */
	@Override
	public Object getValueAt(int row, int column) {
		int count = 0;
		if (columnData[column].size() <= row)
			while (columnData[column].size() <= row && count < 20) {
				fireTableDataChanged();
				count++;
			}

		return columnData[column].elementAt(row);
	}

	/**
	 * The class comes from the row 0 cell, so an amount column reports BigDecimal; an empty column
	 * reports Object.
	 */
	@Override
	public Class getColumnClass(int index) {
		if (columnData[index].size() == 0)
			return Object.class;
		return getValueAt(0, index).getClass();
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		// Summary layout: a column is editable only if its name starts with one pooled prefix or
		// equals one of two pooled names.
		if (summaryMode) {
			if (!getColumnName(col).startsWith(StringPool.decode(4893)) && !getColumnName(col).equals(StringPool.decode(4011))
					&& !getColumnName(col).equals(StringPool.decode(4966)))
				return false;
			return true;
		}

		// Row layout: column 1, the selection flag, is always editable, plus the two named columns
		// checked below.
		if (rowMode) {
			if (col == 1)
				return true;
			if (!getColumnName(col).equals(StringPool.decode(5063)) && !getColumnName(col).equals(StringPool.decode(4042)))
				return false;

			return true;
		}
		// Item layout inverts the test: any column not named in this list is editable.
		if (!getColumnName(col).equals(StringPool.decode(4913)) && !getColumnName(col).equals(StringPool.decode(4916))
				&& !getColumnName(col).equals(StringPool.decode(4929)) && !getColumnName(col).startsWith(StringPool.decode(4975))
				&& !getColumnName(col).equals(StringPool.decode(5221)) && !getColumnName(col).equals(StringPool.decode(5224)))
			return true;
		return false;

	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		// Null values, rows past the cache and values equal to the cached cell are ignored, so a
		// no-op edit does not mark the session modified.
		if (value != null && row < getRowCount())
			if (!columnData[column].elementAt(row).equals(value)) {
				// rows from 2000 on are not editable
				if (row >= 2000)
					return;
				// The cache is written before applyEdit runs, so a value that applyEdit rejects
				// stays in the cache unless a later step rewrites it.
				columnData[column].setElementAt(value, row);
				session.getDataSession().setModified(true);
				applyEdit(value, row, column);
				// For these two number columns, the cell is re-read from the record because
				// applyEdit may change the value; a number already used by another record is
				// stored as 0, and 0 is what the cell then shows.
				if ((getColumnName(column).equals(StringPool.decode(5099)) || getColumnName(column).equals(StringPool.decode(4841)))
						&& row < currentRecords().size())
					columnData[column].setElementAt(cellValueFor(column, (Record) currentRecords().elementAt(row), row), row);
				fireTableCellUpdated(row, column);
				session.refreshMainTable();
			}
	}

	/**
	 * Dispatches on the first character of the column name, as cellValueFor does. Most cases only
	 * set fields on the Record; the 'J' and 'm' cases also call updateRecord and return early.
	 */
	protected void applyEdit(Object value, int row, int column) {
		Vector rows = currentRecords();
		Record current = null;
		if (row < rows.size())
			current = (Record) rows.elementAt(row);

		if (current == null)
			return;
		
		switch (getColumnName(column).charAt(0)) {

		case 'A':
			if (getColumnName(column).equals(StringPool.decode(5099))) {
				int useOverride = 0;
				// Below level 19 the user picks between three options: choice 0 overrides the
				// level value, choice 2 cancels and leaves the record unchanged although the cache
				// already holds the new value. Closing the dialog returns -1, which falls through
				// to a plain setLevelValue.
				if (session.getDataSession().getLevel() < 19) {
					Object options[] = { StringPool.decode(5109), StringPool.decode(5112), StringPool.decode(5117) };
					String message = StringPool.decode(5127);
					int choice = JOptionPane.showOptionDialog(parentFrame, message + StringPool.decode(5139), StringPool.decode(5192), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
							options, options[1]);
					if (choice == 0)
						useOverride = 1;
					if (choice == 2)
						return;
				}
				Integer levelValue = (Integer) value;
				if (useOverride != 0)
					current.overrideLevelValue(levelValue.intValue(), session.getDataSession().getLevel());
				else
					current.setLevelValue(levelValue.intValue(), session.getDataSession().getLevel());
				session.getDataSession().updateRecord(current);
				session.refreshSecondaryTable();
			}
			break;

		case 'N':
			if (getColumnName(column).startsWith(StringPool.decode(3494))) {
				// The label is trimmed and then cut to 15 characters; a 20-character entry keeps
				// its first 15.
				if (((String) value).trim().length() > 15)
					current.setLabel(((String) value).trim().substring(0, 15));
				else
					current.setLabel(((String) value).trim());
			} else {
				// In row mode, the name cell accepts a combined entry that parseEntry splits into
				// several fields.
				if (rowMode)
					parseEntry(((String) value).trim(), current, row);
				else
					current.setName(((String) value).trim());
			}
			break;
			
		case 'S':
			// In summary mode, every 'S' column is treated as round text.
			if(summaryMode){
				String roundText = ((String) value).trim();
				session.getDataSession().setRound(current, roundText);
			} else if (getColumnName(column).equals(StringPool.decode(3812)))
				current.setRemark(((String) value).trim());
			else if (getColumnName(column).equals(StringPool.decode(4841))) {
				applyIntegerValue(value, current, row, false);
			}
			break;
			
		case 'T':
			if (getColumnName(column).equals(StringPool.decode(4042)))
				current.setTitle(((String) value).trim());
			else
				current.setSubtitle(((String) value).trim());
			break;
		case 'W':
			if (getColumnName(column).equals(StringPool.decode(4108)))
				current.setComment(((String) value).trim());
			break;
		case 'V':
			if (getColumnName(column).equals(StringPool.decode(4048)))
				current.setSecondName(((String) value).trim());
			else if (getColumnName(column).startsWith(StringPool.decode(303)))
				current.setClub(((String) value).trim());
			else if (getColumnName(column).startsWith(StringPool.decode(4056)))
				if (((String) value).trim().length() > 15)
					current.setArea(((String) value).trim().substring(0, 15));
				else
					current.setArea(((String) value).trim());
			break;
		case 'D':
			String recString = ((String) value).trim();

			if (recString.length() == 7)
				current.setDetail(recString);
			else
				current.setDetail(recString);
			break;
		case 'F': // 'F'
			if (getColumnName(column).equals(StringPool.decode(4948))) {
				String tempString = ((String) value).trim();
				// Only 7-character codes are checked against other records; a code in use by
				// another record is refused with a dialog, and other lengths are stored without a
				// check.
				if (tempString.length() == 7) {
					if (isNameFree(tempString, current, false))
						current.setCode(tempString);
				} else
					current.setCode(tempString);
			} else {
				BigDecimal bigDec = null;
				// String input is parsed to two decimals by the data session, BigDecimal input is
				// rounded HALF_UP to two places, and both are stored as double.
				if (value instanceof String)
					bigDec = session.getDataSession().parseDecimal(value, 2);
				else
					bigDec = ((BigDecimal) value).setScale(2, 4);
				if (getColumnName(column).equals(StringPool.decode(2719)))
					current.setFirstAmount(bigDec.doubleValue());
				else
					current.setSecondAmount(bigDec.doubleValue());
			}
			break;

		case 'J': // 'J'
			// The typed year goes through DateUtil.expandYear before it is stored.
			if (getColumnName(column).equals(StringPool.decode(4194))) {
				DateUtil dateUtil = new DateUtil();
				Integer year = (Integer) value;
				current.setYear(dateUtil.expandYear(year));
			}

			session.getDataSession().updateRecord(current);
			if (!rowMode)
				session.refreshSecondaryTable();
			return;

		case 'R':
			Integer position = (Integer) value;
			// Only positive positions are stored; zero or a negative value leaves the record
			// unchanged while the cache keeps the typed value.
			if (position.intValue() > 0)
				current.setPosition(position);
			break;
		case 'm':
			String gNumString = ((String) value).trim();
			current.setNote(gNumString);
			session.getDataSession().updateRecord(current);
			if (!rowMode)
				session.refreshSecondaryTable();
			return;
		case 'G':
			Integer gNumber = null;
			if (value instanceof String)
				gNumber = (Integer) session.getDataSession().toInteger(value);
			else
				gNumber = (Integer) value;

			// The group number is clamped to 1..100: 0 becomes 1 and 250 becomes 100.
			if (gNumber.intValue() < 1 || gNumber.intValue() > 100) {
				if (gNumber.intValue() < 1)
					current.setGroupNumber(new Integer(1));
				else
					current.setGroupNumber(new Integer(100));
			} else {
				current.setGroupNumber(gNumber);
			}
			break;
		case 'P':
			Integer fNumber = (Integer) value;
				// Slots 1 to 4 are accepted and moved through the record's round; without a round
				// nothing changes.
				if (fNumber.intValue() > 0 && fNumber.intValue() <= 4){
					Round rNumString = session.getDataSession().getRound(current.getRoundKey());
					if (rNumString != null)
						rNumString.moveSlot(current, fNumber.intValue());
				}
			break;
			
		case 'g':
			// In item mode the flag is a plain checked state; in row mode it is a selection
			// governed by assignment.
			if (!rowMode) {
				current.setChecked((Boolean) value);
				break;
			}

			// Selecting a record assigned to another index is refused: the dialog shows that index
			// 1-based (index 2 appears as 3), and the cached cell is reset to false.
			if (current.isAssigned() && ((Boolean) value).booleanValue() && session.getDataSession().getCurrentIndex() != current.getAssignedIndex().intValue()) {
				JOptionPane.showMessageDialog(session.getFrame(),
						StringPool.decode(4793) + current.getName() + StringPool.decode(4809) + (current.getAssignedIndex().intValue() + 1) + StringPool.decode(4830));
				columnData[column].setElementAt(new Boolean(false), row);
			} else {
				session.getDataSession().setSelected(current, ((Boolean) value).booleanValue(), false);
			}
			break;

		case 'K':
		case 'L':
		case 'U':
		case 'X':
		case 'Y':
		case 'Z':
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
		case 'h':
		case 'i':
		case 'j':
		case 'k':
		case 'l':
		case 'n':
		case 'o':
		case 'p':
		case 'q':
		default:
			return;
		}

	}

	/**
	 * Accepts only a positive number that isFree reports as unused; anything else stores 0 as the
	 * number. update runs only on acceptance.
	 */
	private void applyIntegerValue(Object value, Record current, int row, boolean allowDuplicate) {
		Integer number = null;
		if (value instanceof String)
			number = (Integer) session.getDataSession().toInteger(value);
		else
			number = (Integer) value;

		if (number.intValue() > 0 && isNumberFree(number, current, allowDuplicate)) {
			current.setNumber(number);
			session.getDataSession().update();
		} else
			current.setNumber(new Integer(0));
	}

	/**
	 * rowOrder must hold a valid index for every record position; with rowOrder {2,0,1}, the list
	 * [a,b,c] becomes [c,a,b]. Row mode writes the reordered list back through setRecords, other
	 * modes through setItemRecords.
	 */
	private void applyRowOrder() {
		Vector rows = currentRecords();
		Vector newRows = new Vector(rows.size());
		Record row = null;

		for (int index = 0; index < rows.size(); index++)
			newRows.addElement((Record) rows.elementAt(rowOrder[index]));

		if (rowMode)
			session.getDataSession().setRecords(newRows);
		else
			session.getDataSession().setItemRecords(newRows);
	}

	/**
	 * The reload afterwards keeps the caches in the new order.
	 */
	protected void setRowOrder(int order[]) {
		rowOrder = order;
		applyRowOrder();
		reload();
	}

	/**
	 * A code held by a different record is refused with a dialog; allowDuplicate only changes the
	 * wording of that message.
	 */
	private boolean isNameFree(String name, Record child, boolean allowDuplicate) {
		String condition = StringPool.decode(4893);
		if (allowDuplicate)
			condition = StringPool.decode(4897);
		Record existingChild = session.getDataSession().findRecordByCode(name);
		if (existingChild != null && !existingChild.equals(child)) {
			JOptionPane.showMessageDialog(parentFrame, StringPool.decode(4901) + condition + StringPool.decode(4906) + name + StringPool.decode(4863)
					+ existingChild.toDisplayString(StringPool.decode(4162), 0) + StringPool.decode(4882));
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Unlike isNameFree, allowDuplicate here accepts a number already held by another record,
	 * without a dialog.
	 */
	private boolean isNumberFree(Integer number, Record child, boolean allowDuplicate) {
		Record existingChild = session.getDataSession().findRecord(number);
		if (existingChild != null && !existingChild.equals(child)) {
			if (allowDuplicate)
				return true;
			JOptionPane.showMessageDialog(parentFrame, StringPool.decode(4846) + number.intValue() + StringPool.decode(4863)
					+ existingChild.toDisplayString(StringPool.decode(4162), 0) + StringPool.decode(4882));
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Only when there are at least two tokens is the first one applied as the record number and
	 * removed from the array; a single token comes back unchanged and the number stays as it was.
	 */
	private String[] consumeFirstToken(String result[], int row, Record current) {
		String newResult[] = result;

		if (result.length > 1) {
			applyIntegerValue(result[0], current, row, false);
			newResult = new String[result.length - 1];

			for (int index = 1; index < result.length; index++)
				newResult[index - 1] = result[index];

		}

		return newResult;
	}

	/**
	 * Empty text clears the number, both names, the year and the note, then stores the record.
	 */
	private void parseEntry(String text, Record current, int row) {
		String recText = text.trim();

		if (recText.length() == 0) {
			current.setNumber(new Integer(0));
			current.setName("");
			current.setSecondName("");
			current.setYear(new Integer(0));
			current.setNote("");
			session.getDataSession().updateRecord(current);
			return;
		}

		// The first split uses one pooled separator; if that gives one token, two pooled patterns
		// are replaced by a third pooled string, the text is split on that instead, and the new
		// split is kept only when it gives more tokens.
		String result[] = recText.split(StringPool.decode(5214));

		if (result.length == 1) {
			recText = recText.replaceAll(StringPool.decode(2690), StringPool.decode(3501)).replaceAll(StringPool.decode(5035), StringPool.decode(3501));

			String array[] = recText.split(StringPool.decode(3501));
			if (array.length > result.length) {
				result = array;

				for (int index = 0; index < array.length; index++)
					result[index] = array[index];

			}
		}

		// Outside summary mode, a leading digit means the first token is the record number.
		if (!summaryMode && Character.isDigit(recText.charAt(0)))
			result = consumeFirstToken(result, row, current);

		for (int index = 0; index < result.length; index++) {
			result[index] = result[index].trim();
			// Only the first two tokens are capitalised. capitalizeWords uppercases the first
			// letter, and when a pooled separator splits the token into exactly two parts, the
			// first letter after it too. normalizeNames always title-cases token 0, even while
			// token 1 is being handled.
			if (result[index].length() > 0 && (index == 0 || index == 1)) {
				if (capitalizeWords) {
					char ch = Character.toUpperCase(result[index].charAt(0));
					result[index] = ch + result[index].substring(1);
					String conArrayString[] = result[index].split(StringPool.decode(4214));
					if (conArrayString.length == 2) {
						char ch1 = Character.toUpperCase(conArrayString[1].charAt(0));
						conArrayString[1] = ch1 + conArrayString[1].substring(1);
						result[index] = conArrayString[0] + StringPool.decode(4214) + conArrayString[1];
					}
				}
				if (normalizeNames)
					result[0] = TextCase.toTitleCase(result[0]);
			}
		}

		Integer gradeNumber;
		// Four or more tokens map to name, second name, year and note; tokens after the fourth are
		// ignored. A non-numeric year token leaves the year unchanged.
		if (result.length >= 4) {
			current.setNote(result[3]);

			// One pooled token value is replaced by another before it is parsed as a number.
			if (result[2].equals(StringPool.decode(2457)))
				result[2] = StringPool.decode(5216);

			gradeNumber = null;
			try {
				gradeNumber = new Integer(result[2]);
			} catch (NumberFormatException e) {
			}
			if (gradeNumber != null) {
				DateUtil dateUtil = new DateUtil();
				current.setYear(dateUtil.expandYear(gradeNumber));
				session.getDataSession().updateRecord(current);
			}

			current.setName(result[0]);
			current.setSecondName(result[1]);
		} else if (result.length == 3) {
			if (result[2].equals(StringPool.decode(2457)))
				result[2] = StringPool.decode(5216);

			gradeNumber = null;
			try {
				gradeNumber = new Integer(result[2]);
			} catch (NumberFormatException e) {
			}
			if (gradeNumber != null) {
				if (result[2].length() >= 2) {
					DateUtil dateUtil = new DateUtil();
					current.setYear(dateUtil.expandYear(gradeNumber));
				}
				current.setNote(new String(""));
			} else {
				current.setNote(result[2].trim());
				current.setYear(new Integer(0));
			}

			current.setName(result[0].trim());
			current.setSecondName(result[1].trim());

			session.getDataSession().updateRecord(current);
		} else if (result.length == 2) {
			// Two tokens are name and second name; the year is reset to 0 and the note is cleared.
			current.setName(result[0].trim());
			current.setSecondName(result[1].trim());
			current.setYear(new Integer(0));
			current.setNote(new String(""));
			session.getDataSession().updateRecord(current);
		} else if (result.length == 1)

		{
			// A single token becomes the name unless it starts with a digit, in which case the
			// name is cleared; an empty token leaves the name unchanged, and the second name is
			// always cleared.
			if (result[0].length() > 0) {
				if (!Character.isDigit(result[0].charAt(0)))
					current.setName(result[0]);
				else
					current.setName("");
			}
			current.setSecondName("");
		}
	}
}
