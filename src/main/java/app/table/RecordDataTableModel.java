/*
 * Presents the session's release entries as a grid: a position column, a text column and fifty
 * count columns, one per count index. reload copies each RecordData entry into the cell array and
 * also fills the headers. setValueAt filters the input, updates the cell, marks the session
 * modified and then writes the value through to the entry with storeValue. Edit rights depend on
 * the fixed-layout flag and on the session's extended-layout setting, each of which locks a number
 * of leading rows.
 */
package app.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import app.data.RecordData;
import app.strings.StringPool;

/**
 * Table model for record data matrix based on <code>RecordData</code>.
 *
 */
public final class RecordDataTableModel extends AbstractTableModel implements RefreshableTableModel
{
	/** Column headers */
	private String columnNames[] = new String[52];
	/** Data cells */
	private Object cells[][];
	/** Session pointer */
	private TableEditorController session;
	/** Fixed layout flag */
	private boolean fixedLayout = false;

	public RecordDataTableModel(TableEditorController session, boolean fixedLayout)
	{
		this.session = session;
		this.fixedLayout = fixedLayout;

		// reload fills the headers as well as the cells, so it must run before the table queries
		// the model.
		reload();
	}

	@Override
	public final void detach() {}
	@Override
	public final void attach() {}

	@Override
	public final void reload()
	{
		Vector entries = session.getDataSession().getReleases();
		cells = new Object[entries.size()][columnNames.length];
		columnNames[0] = StringPool.decode(4913);
		columnNames[1] = StringPool.decode(29098);
		for (int i = 2; i < columnNames.length; i++) {
			// Count columns are labelled from 1: column 2 shows "1" and column 51 shows "50".
			columnNames[i] = (i - 1) + "";
		}

		RecordData rd = null;
		for (int records = 0; records < entries.size(); records++)
		{
			rd = (RecordData) entries.elementAt(records);
			// The position is stored as a String, unlike the Integer counts in the other columns.
			cells[records][0] = (records + 1) + "";
			cells[records][1] = rd.getText();
			for (int ii = 2; ii < columnNames.length; ii++) {
				// Column ii shows count index ii - 2.
				cells[records][ii] = new Integer(rd.getCount(ii - 2));
			}
		}
	}

	@Override
	public final int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public final int getRowCount() {
		return cells.length;
	}

	@Override
	public final String getColumnName(int col) {
		return columnNames[col];
	}

	@Override
	public final Object getValueAt(int row, int col) {
		return cells[row][col];
	}

	@Override
	public final Class getColumnClass(int c) {
		if (cells.length == 0) {
			// With no rows, the types fall back to String for the two leading columns and Integer
			// for the counts.
			return (c < 2) ? String.class : Integer.class;
		}
		return getValueAt(0, c).getClass();
	}

	@Override
	public final boolean isCellEditable(int row, int col)
	{
		if (col == 0) {
			return false;
		}

		if (fixedLayout)
		{
			// Fixed layout locks the first 8 rows; otherwise the first 4 rows are locked in
			// extended layout and the first 7 in the other case.
			if (row < 8) {
				return false;
			}
		}
		else
		{

			if (session.getDataSession().isExtendedLayout() && row < 4) {
				return false;
			} else
				if (!session.getDataSession().isExtendedLayout() && row < 7) {
					return false;
				}
		}

		return true;
	}

	@Override
	public final void setValueAt(Object value, int row, int col)
	{
		if (value == null) {
			return;
		}
		if (cells[row][col].equals(value)) {
			return;
		}
		// Negative integers are rejected before the cell or the session changes.
		if ((value instanceof Integer) && (((Integer)value).intValue() < 0)) {
			return;
		}

		// Store the value
		cells[row][col] = value;
		session.getDataSession().setModified(true);

		storeValue(value, row, col);
	}

	/** Transfer table cell value to data entry */
	private void storeValue(Object value, int row, int col)
	{
		Vector entries = session.getDataSession().getReleases();
		RecordData rd = (RecordData) entries.elementAt(row);

		switch (col)
		{
			// Column 1 takes trimmed text; any other column is stored as the count at index col -
			// 2 and must hold an Integer.
			case 1:
				rd.setText(((String)value).trim());
				break;
			default:
				rd.setCount(col - 2, ((Integer)value).intValue());
				break;
		}
	}
}
