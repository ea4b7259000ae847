/*
 * Builds a Swing table model over the data session's records: six fixed descriptive columns, then
 * one time column per step, with the step count taken from the session's last step index. reload
 * copies each record into a cached row array and reads each time with a key made of a prefix
 * (chosen by appendMode) plus a suffix chosen by the session's time format. setValueAt updates the
 * cached cell, marks the session modified and writes the value back to the record through
 * applyEdit; in append mode times are added rather than set. setRowOrder reorders the session's
 * record vector by the given index order and then rebuilds the rows.
 */
package app.table;

import java.util.Vector;

import app.data.Record;
import app.strings.StringPool;

/**
 * Table model for records based on <code>Record</code>.
 *
 */
public class LapTableModel extends ProductTableModel implements RefreshableTableModel
{
	/**
	 * Headers for the six leading columns; reload and applyEdit address these positions by the
	 * literal indices 0 to 5.
	 */
	private String headers[] = {
		StringPool.decode(4913),
		StringPool.decode(3489),
		StringPool.decode(4048),
		StringPool.decode(310),
		StringPool.decode(4754),
		StringPool.decode(4770)
	};
	private Object rows[][];
	/**
	 * When true, the constructor switches keyPrefix and applyEdit adds times instead of replacing
	 * them.
	 */
	private boolean appendMode = false;
	private String keyPrefix = StringPool.decode(4975);

	public LapTableModel() {}

	public LapTableModel(TableEditorController session, boolean appendMode)
	{
		this.session = session;
		this.appendMode = appendMode;
		if (appendMode) {
			keyPrefix = StringPool.decode(5221);
		}

		// column headers
		int steps = session.getDataSession().getLastStepIndex() + 1;
		// Total columns are the six fixed ones plus one per step; e.g. a last step index of 2
		// gives 3 steps and 9 columns.
		columnNames = new String[headers.length + steps];
    		for (int i = 0; i < headers.length; i++) {
			columnNames[i] = headers[i];
		}
    		for (int i = 0; i < steps; i++) {
			// Step columns start at index 6, right after the fixed headers, and their labels are
			// numbered from 1.
			columnNames[6 + i] = StringPool.decode(28265) + (i + 1);
		}

		// reload sizes each row to columnNames.length, so columnNames must be filled before this
		// call.
		reload();
	}

	@Override
	public final void detach() {}
	@Override
	public final void attach() {}

	@Override
	public final void reload()
	{
		int format = session.getDataSession().getTimeFormat();
		int steps = session.getDataSession().getLastStepIndex() + 1;

		Vector records = session.getDataSession().getRecords();
		// Each call replaces the cached rows; the row width comes from columnNames as set in the
		// constructor.
		rows = new Object[records.size()][columnNames.length];

		String keySuffix = StringPool.decode(23549);
		// Time format 1 keeps the default suffix, 2 picks a second one and any other value a
		// third; the suffix is joined to keyPrefix to form the key passed to getTime.
		if (format != 1) {
			if (format == 2) {
				keySuffix = StringPool.decode(14977);
			} else {
				keySuffix = StringPool.decode(23551);
			}
		}

		Record entry = null;
		for (int records_loop = 0; records_loop < records.size(); records_loop++)
		{
			entry = (Record) records.elementAt(records_loop);
			// Column 0 holds the 1-based position in the record vector, not a stored value.
			rows[records_loop][0] = new Integer(records_loop + 1);
			rows[records_loop][1] = entry.getName();
			rows[records_loop][2] = entry.getFirstName();
			rows[records_loop][3] = session.getDataSession().getGame(entry).getLabelB();
			rows[records_loop][4] = entry.getClub();
			rows[records_loop][5] = entry.getArea();
			for (int steps_loop = 0; steps_loop < steps; steps_loop++) {
				rows[records_loop][6 + steps_loop] = entry.getTime(keyPrefix + keySuffix, steps_loop);
			}
		}

		// Tells listeners that every row may have changed.
		fireTableDataChanged();
	}

	@Override
	public final int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public final int getRowCount() {
		return rows.length;
	}

	@Override
	public final String getColumnName(int col) {
		return columnNames[col];
	}

	@Override
	public final Object getValueAt(int row, int col) {
		return rows[row][col];
	}

	@Override
	public final Class getColumnClass(int c) {
		return rows.length == 0 ? Object.class : getValueAt(0, c).getClass();
	}

	@Override
	public final boolean isCellEditable(int row, int col)
	{
		// The position column, column 3 (taken from the record's game) and the last column are
		// read-only; e.g. with 3 steps, column 8 cannot be edited.
		if (col == 0 || col == 3 || col == columnNames.length - 1) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final void setValueAt(Object value, int row, int col)
	{
		// Null or unchanged values are ignored, so no modified flag is set and no event fires.
		if ((value != null)
			&& (!rows[row][col].equals(value)))
		{
			rows[row][col] = value;
			session.getDataSession().setModified(true);
			applyEdit(value, row, col);
			fireTableCellUpdated(row, col);
		}
	}

	@Override
	public final void applyEdit(Object value, int row, int col)
	{
		// Get the target entry
		Vector records = session.getDataSession().getRecords();
		Record entry = null;
		// A row index beyond the current record vector leaves entry null, and nothing is written.
		if (row < records.size()) {
			entry = (Record) records.elementAt(row);
		}

		if (entry != null)
		{
			// Set entry values
			switch (col)
			{
				case 0:
				case 3:
					break;
				case 1:
					entry.setName(((String)value).trim());
					break;
				case 2:
					entry.setFirstName(((String)value).trim());
					break;
				case 4:
					entry.setClub(((String)value).trim());
					break;
				case 5:
					// Area values are trimmed and cut to at most seven characters; e.g. "
					// ABCDEFGHI " becomes "ABCDEFG".
					if (((String)value).trim().length() > 7) {
						entry.setArea(((String)value).trim().substring(0, 7));
					} else {
						entry.setArea(((String)value).trim());
					}
					break;
				default:
					// The column index minus 6 gives the step index, and the value must be an
					// Integer.
					if (col >= 6)
					{
						int format = session.getDataSession().getTimeFormat();
						Integer time = (Integer)value;
						if (appendMode) {
							entry.addTime(col - 6, time.intValue(), format);
						} else {
							entry.setTime(col - 6, time.intValue(), format);
						}
					}
					break;
			}
		}
	}

	private void applyOrder()
	{
		Vector entries = session.getDataSession().getRecords();
		Vector replace = new Vector(entries.size());

		Record temp = null;
		for (int loop = 0; loop < entries.size(); loop++)
		{
			// rowOrder[loop] names the old index of the record that moves to position loop, so the
			// new vector follows the given order.
			temp = (Record) entries.elementAt(rowOrder[loop]);
			replace.addElement(temp);
		}

		session.getDataSession().setRecords(replace);
	}

	@Override
	public final void setRowOrder(int[] rowOrder)
	{
		this.rowOrder = rowOrder;
		applyOrder();
		// Rebuilds the rows from the reordered vector so the view matches the new record order.
		reload();
	}
}
