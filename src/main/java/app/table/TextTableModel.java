/*
 * Holds one editable row with one string per heading, and reload resets every string to empty.
 * Each non-null edit stores the string and passes the whole array to reloadRows on the
 * RecordTableModel of the JTable given at construction. That table is then revalidated and
 * repainted, so the row acts as live input for the other table. The heading set is chosen once in
 * the constructor.
 */
package app.table;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import app.strings.StringPool;

/**
 * Table model for a single editable row whose values are passed on to the
 * <code>RecordTableModel</code> of the given table.
 *
 */
public class TextTableModel extends AbstractTableModel implements RefreshableTableModel
{
	/** Column headers */
	protected String columnNames[];
	private String namesDefault[] = {
		StringPool.decode(4841),
		StringPool.decode(3489),
		StringPool.decode(4048),
		StringPool.decode(4194),
		StringPool.decode(4944),
		StringPool.decode(4978),
		StringPool.decode(4992),
		StringPool.decode(4754),
		StringPool.decode(4770),
		StringPool.decode(4762),
		StringPool.decode(2939),
		StringPool.decode(4948),
		StringPool.decode(4957),
		StringPool.decode(3812)
	};
	private String namesExtended[] = {
		StringPool.decode(4841),
		StringPool.decode(3489),
		StringPool.decode(4048),
		StringPool.decode(4194),
		StringPool.decode(4944),
		StringPool.decode(4978),
		StringPool.decode(4992),
		StringPool.decode(4754),
		StringPool.decode(4770),
		StringPool.decode(4762),
		StringPool.decode(2939),
		StringPool.decode(4948),
		StringPool.decode(4957),
		StringPool.decode(3812),
		StringPool.decode(4108)
	};
	private String namesCompact[] = {
		StringPool.decode(3489),
		StringPool.decode(4048),
		StringPool.decode(4194),
		StringPool.decode(4944),
		StringPool.decode(4978),
		StringPool.decode(4992),
		StringPool.decode(4754),
		StringPool.decode(4770),
		StringPool.decode(4948),
		StringPool.decode(3867),
		StringPool.decode(5003)
	};
	/** Data cells */
	protected String texts[];
	/** Record table */
	protected JTable table;

	public TextTableModel()
	{
	}

	/**
	 * shortHeader takes priority over racePosColumn, so the compact set is used whenever it is
	 * true.
	 */
	public TextTableModel(JTable table, boolean shortHeader, boolean racePosColumn)
	{
		this.table = table;

		// Determine column headings
		if (shortHeader) {
			columnNames = namesCompact;
		} else
			if (racePosColumn) {
				columnNames = namesExtended;
			} else {
				columnNames = namesDefault;
			}
		// The text array is sized to the chosen headings, so each column index addresses one
		// string.
		texts = new String[columnNames.length];

		reload();
	}

	@Override
	public final void detach()
	{
		// Drops the record table reference; attach does not restore it.
		table = null;
	}

	@Override
	public final void attach() {}

	@Override
	public final void reload()
	{
		for (int ii = 0; ii < columnNames.length; ii++) {
			texts[ii] = new String();
		}
	}

	@Override
	public final int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public final int getRowCount() {
		return 1;
	}

	@Override
	public final String getColumnName(int col) {
		return columnNames[col];
	}

	@Override
	public final Object getValueAt(int row, int col) {
		// The row argument is ignored because there is only one row.
		return texts[col];
	}

	@Override
	public final Class getColumnClass(int c) {
		// Every cell is a String after reload, so each column reports String.
		return getValueAt(0, c).getClass();
	}

	@Override
	public final boolean isCellEditable(int row, int col) {
		return true;
	}

	@Override
	public final void setValueAt(Object value, int row, int col)
	{
		if (value != null)
		{
			// Store the value
			texts[col] = (String) value;
			((RecordTableModel)table.getModel()).reloadRows(texts);

			table.revalidate();
			table.repaint();
		}
	}
}
