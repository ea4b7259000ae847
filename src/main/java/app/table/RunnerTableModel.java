/*
 * Shows each Game from the session's getGames list, or the result of filterEntries on it when
 * useRaw is false, as ten columns. The columns are index, label, two years, second label, total,
 * count, tier, and the parent's total and label. Each year is the session's reference year minus
 * the entry's mode or level offset. reload rebuilds the cells and fires a change event only when
 * the row count differs. storeValue turns edited years back into offsets, handles tier and parent
 * columns, and ends every edit with a session update and an options-dialog reset.
 */
package app.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import app.data.DateUtil;
import app.data.Game;
import app.strings.StringPool;

/**
 * Table model for entries based on <code>Game</code>.
 * 
 *
 */
public class RunnerTableModel extends AbstractTableModel implements RefreshableTableModel
{
	/** Column headers */
	protected String columnNames[] = {
		StringPool.decode(4913),
		StringPool.decode(4916),
		StringPool.decode(29227),
		StringPool.decode(29240),
		StringPool.decode(4944),
		StringPool.decode(21010),
		StringPool.decode(21021),
		StringPool.decode(26385),
		StringPool.decode(26399),
		StringPool.decode(4929)
	};
	/** Data cells */
	protected Object rows[][];
	/** Session */
	protected TableEditorController session;
	/** Flag for data source */
	protected boolean useRaw;

	/**
	 * Assigns neither session nor cells, so a subclass must set session and call reload before the
	 * model is queried.
	 */
	public RunnerTableModel()
	{
		useRaw = true;
	}

	public RunnerTableModel(TableEditorController session)
	{
		useRaw = true;
		this.session = session;
		reload();
	}

	@Override
	public final void detach() {}
	@Override
	public final void attach() {}

	/** Set source flag */
	public final void setUseRaw(boolean useRaw)
	/** @param useRaw  Use raw source flag */
	{
		// Takes effect only at the next reload; until then the cells and storeValue can refer to
		// different lists.
		this.useRaw = useRaw;
	}

	@Override
	public final void reload()
	{
		Vector entries = null;
		if (useRaw) {
			entries = session.getDataSession().getGames();
		} else {
			entries = session.getDataSession().filterEntries(session.getDataSession().getGames(), false);
		}

		Game entry = null;
		int size = entries.size();
		// Compared before rows is replaced; a first load, with rows still null, counts as a
		// resize.
		boolean resized = rows == null || rows.length != size;

		// Set table cells
		rows = new Object[size][columnNames.length];

		// Get data cells
		for (int records = 0; records < size; records++)
		{
			entry = (Game) entries.elementAt(records);
			rows[records][0] = new Integer(entry.getIndex());
			rows[records][1] = entry.getLabelB();
			int a = 0;
			int b = 0;
			// Both years stay 0 unless a mode is set
			if (entry.getMode() != 0)
			{
				// Example: reference year 2024, level 34, mode 30 gives a = 1990 for column 3 and
				// b = 1994 for column 2.
				a = session.getDataSession().getReferenceYear() - entry.getLevel();
				b = session.getDataSession().getReferenceYear() - entry.getMode();
			}
			rows[records][2] = new Integer(b);
			rows[records][3] = new Integer(a);
			rows[records][4] = entry.getLabelA();

			rows[records][5] = entry.getTotal();
			rows[records][6] = entry.getCountA();

			// Parent data
			rows[records][7] = new Integer(entry.getTier());
			rows[records][8] = entry.getParent().getTotal();
			rows[records][9] = entry.getParent().getLabelB();
		}
		if (resized) {
			fireTableDataChanged(); // only a changed row count: editing a class keeps the selection
		}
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
		if (col == 0) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final void setValueAt(Object value, int row, int col)
	{
		// Besides the bound check, a null cell blocks the edit, so equals is never called on null.
		if ((value != null) && (row < getRowCount())
			&& (rows[row][col] != null)
			&& (!rows[row][col].equals(value)))
		{
			// Store the value
			rows[row][col] = value;
			session.getDataSession().setModified(true);
			storeValue(value, row, col);
		}
	}

	/** Transfer table cell value to data entry */
	protected final void storeValue(Object value, int row, int col)
	{
		Vector entries = null;
		if (useRaw) {
			entries = session.getDataSession().getGames();
		} else {
			entries = session.getDataSession().filterEntries(session.getDataSession().getGames(), false);
		}
		// filterEntries is re-run here, so it must return entries in the same order reload saw for
		// the row index to match.
		Game entry = (Game) entries.elementAt(row);

		switch (col)
		{
			case 1:
				entry.setLabelB(((String)value).trim());
				break;
			case 2:
				// A negative value resets the mode to 0. Otherwise the expanded year becomes an
				// offset: 1990 with reference year 2024 stores mode 34 and shows 1990 in the cell.
				if (((Integer)value).intValue() >= 0) {
					Integer userYear = new DateUtil().expandYear((Integer) value);
					entry.setMode(session.getDataSession().getReferenceYear() - userYear.intValue());
					rows[row][col] = userYear;
				} else {
					rows[row][col] = new Integer(0);
					entry.setMode(0);
				}
				break;
			case 3:
				// Same conversion as column 2, but applied to the level that feeds column 3.
				if (((Integer)value).intValue() >= 0)
				{
					Integer userYear = new DateUtil().expandYear((Integer) value);
					entry.setLevel(session.getDataSession().getReferenceYear() - userYear.intValue());
					rows[row][col] = userYear;
				}
				else
				{
					rows[row][col] = new Integer(0);
					entry.setLevel(0);
				}
				break;
			case 4:
				entry.setLabelA(((String)value).trim());
				break;
			case 5:
				entry.setTotal((Integer)value);
				break;
			case 6:
				entry.setCountA((Integer)value);
				break;
			case 7:		// Parent index
				// A positive tier first ensures its parent exists; tier 0 skips that but still
				// reassigns the parent. The parent's total and label columns are then refreshed. A
				// negative tier resets to 0 without reassigning.
				int tab = ((Integer)value).intValue();
				if (tab > 0) {
					session.getDataSession().ensureParent(((Integer)value).intValue());
				}
				if (tab >= 0)
				{
					entry.setTier(tab);
					session.getDataSession().assignParent(entry, null);

					rows[row][col + 1] = entry.getParent().getTotal();
					rows[row][col + 2] = entry.getParent().getLabelB();
				}
				else
				{
					rows[row][col] = new Integer(0);
					entry.setTier(0);
				}
				break;
			case 8:
				// Parent fields change only when the entry has a tier; refreshMainTable runs so
				// other views see the new parent value.
				if (entry.getTier() != 0) {
					entry.getParent().setTotal((Integer)value);
					session.refreshMainTable();
				}
				break;
			case 9:
				if (entry.getTier() != 0) {
					entry.getParent().setLabelB(((String)value).trim());
					session.refreshMainTable();
				} else
					rows[row][col] = new String();
				break;
		}
		// Runs after every case, including edits that changed nothing on the entry.
		session.getDataSession().update();
		session.resetOptionsDialog();
	}
}
