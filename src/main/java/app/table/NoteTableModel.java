/*
 * Shows each Game from the session's entry list, or its alternate list when the flag is set, as a
 * three-column row of label, group title and record text. reload copies these values into a cell
 * array and notifies listeners. Edits go through setValueAt, which drops null or unchanged values,
 * marks the session modified and passes the value to storeValue. storeValue writes it back to the
 * Game at the same row index. Because reload and storeValue both pick the list by the flag, set
 * the flag before reload and keep it unchanged while editing.
 */
package app.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import app.data.DateUtil;
import app.data.Game;
import app.strings.StringPool;

/**
 * Table model for entry details based on <code>Game</code>.
 *
 */
public final class NoteTableModel extends AbstractTableModel implements RefreshableTableModel
{
	/** Column headers */
	private String columnNames[] = {
		StringPool.decode(28467),
		StringPool.decode(28661),
		StringPool.decode(28611)
	};
	/** Data cells */
	private Object rows[][];
	/** Session */
	private TableEditorController session;
	/** Source flag */
	private boolean useAlt;

	/**
	 * Loads the main entry list right away, because useAlt starts false; to show the alternate
	 * list, call setUseAlt(true) and then reload.
	 */
	public NoteTableModel(TableEditorController session)
	{
		this.session = session;
		reload();
	}

	/** Set the source flag */
	public final void setUseAlt(boolean useAlternate)
	/** @param  useAlternate true if alternate entries are used */
	{
		// Only the flag changes here; the cells keep showing the old list until reload runs.
		this.useAlt = useAlternate;
	}

	@Override
	public final void detach() {}
	@Override
	public final void attach() {}

	@Override
	public final void reload()
	{
		Vector entries = null;
		if (useAlt) {
			entries = session.getDataSession().getAlternateEntries();
		} else {
			entries = session.getDataSession().getEntries();
		}

		// Set table cells
		rows = new Object[entries.size()][columnNames.length];

		// Get data cells
		Game et = null;
		// Row index equals the entry's index in the chosen list, and storeValue relies on that
		// mapping to find the Game.
		for (int records = 0; records < entries.size(); records++)
		{
			et = (Game) entries.elementAt(records);
			rows[records][0] = et.getLabelB();
			rows[records][1] = et.getGroupTitle();

			rows[records][2] = et.getRecordA().getText();
		}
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
		// The column type comes from the first row's cell, so an empty table reports Object for
		// every column.
		return rows.length == 0 ? Object.class : getValueAt(0, c).getClass();
	}

	@Override
	public final boolean isCellEditable(int row, int col)
	{
		if (col == 0) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final void setValueAt(Object value, int row, int col)
	{
		// The row bound is checked before rows[row] is read, and an edit equal to the current cell
		// is ignored without marking the session modified.
		if ((value != null) && (row < getRowCount())
			&& (!rows[row][col].equals(value)))
		{
			// Store the value
			rows[row][col] = value;
			session.getDataSession().setModified(true);

			storeValue(value, row, col);
		}
	}

	/** Transfer table cell value to data entry */
	private void storeValue(Object value, int row, int col)
	{
		Vector entries = null;
		if (useAlt) {
			entries = session.getDataSession().getAlternateEntries();
		} else {
			entries = session.getDataSession().getEntries();
		}

		Game et = (Game) entries.elementAt(row);

		switch (col)
		{
			case 1:
				// Replaces the typed text with its normalized form; when normalizeDate yields an
				// empty string, the cell and the entry both get a fixed fallback string instead.
				String date = new DateUtil().normalizeDate(((String)value).trim(), StringPool.decode(2266));
				if (date.length() > 0)
				{
					rows[row][col] = date;
					et.setGroupTitle(date);
				}
				else
				{
					rows[row][col] = StringPool.decode(2342);
					et.setGroupTitle(StringPool.decode(2342));
				}
				break;
			case 2:
				// The cell shows getRecordA().getText(), but an edit is written through setCodeA
				// and then passed to updateEntry.
				et.setCodeA((String) value);
				session.getDataSession().updateEntry(et);
				break;

		}
	}
}
