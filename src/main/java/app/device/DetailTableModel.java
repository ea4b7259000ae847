/*
 * Backs a two-column Swing table with one row per game from the controller's data session, reading
 * either the filtered or the full game list depending on a flag. reload copies each game's label
 * and record text into a cell snapshot and notifies listeners. Edits to the second column update
 * the snapshot, mark the session modified and are written back to the matching game. Edits find
 * that game by row index in whichever list the flag selects, so calling setFiltered without a
 * following reload leaves rows pointing at the wrong list.
 */
package app.device;

import app.data.Game;
import app.strings.StringPool;
import app.table.RefreshableTableModel;
import app.table.TableEditorController;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public final class DetailTableModel extends AbstractTableModel implements RefreshableTableModel
{
	private String columnNames[] =
	{ StringPool.decode(28467), StringPool.decode(28611) };

	private Object cells[][];

	private TableEditorController controller;

	/**
	 * Read by both reload and applyEdit; the constructor reloads before this can be set, so the
	 * first snapshot always uses the full list.
	 */
	private boolean filtered;

	public DetailTableModel(TableEditorController controller)
	{
		this.controller = controller;
		reload();
	}

	public final void setFiltered(boolean paramBoolean)
	{
		filtered = paramBoolean;
	}

	@Override
	public final void detach()
	{
	}

	@Override
	public final void attach()
	{
	}

	@Override
	public final void reload()
	{
		Vector localVector = null;

		if (filtered)
			localVector = this.controller.getDataSession().getFilteredGames();
		else
			localVector = this.controller.getDataSession().getGames();

		// One row per game and one column per name, so an empty list yields zero rows.
		this.cells = new Object[localVector.size()][this.columnNames.length];

		Game localGame = null;

		for (int i = 0; i < localVector.size(); i++)
		{
			localGame = (Game) localVector.elementAt(i);
			this.cells[i][0] = localGame.getLabelB();
			this.cells[i][1] = localGame.getRecordB().getText();
		}
		fireTableDataChanged();
	}

	@Override
	public final int getColumnCount()
	{
		return this.columnNames.length;
	}

	@Override
	public final int getRowCount()
	{
		return this.cells.length;
	}

	@Override
	public final String getColumnName(int paramInt)
	{
		return this.columnNames[paramInt];
	}

	@Override
	public final Object getValueAt(int paramInt1, int paramInt2)
	{
		return this.cells[paramInt1][paramInt2];
	}

	@Override
	public final Class getColumnClass(int paramInt)
	{
		// With no rows there is no sample value, so the default column class is returned;
		// otherwise the runtime type of row 0's value decides.
		if (getRowCount() == 0)
			return super.getColumnClass(paramInt);
		return getValueAt(0, paramInt).getClass();
	}

	@Override
	public final boolean isCellEditable(int paramInt1, int paramInt2)
	{
		if (paramInt2 == 0)
			return false;
		return true;
	}

	@Override
	public final void setValueAt(Object paramObject, int paramInt1, int paramInt2)
	{
		// Null values, rows past the snapshot and values equal to the current cell are ignored, so
		// an unchanged edit never marks the session modified.
		if ((paramObject != null) && (getRowCount() > paramInt1) && (!this.cells[paramInt1][paramInt2].equals(paramObject)))
		{
			this.cells[paramInt1][paramInt2] = paramObject;
			this.controller.getDataSession().setModified(true);
			applyEdit(paramObject, paramInt1, paramInt2);
		}
	}

	private void applyEdit(Object paramObject, int paramInt1, int paramInt2)
	{
		Object localObject = null;

		if (this.filtered)
			localObject = this.controller.getDataSession().getFilteredGames();
		else
			localObject = this.controller.getDataSession().getGames();

		Game localGame = (Game) ((Vector) localObject).elementAt(paramInt1);
		// Only column 1 is written back to the game; column 0 is never editable.
		switch (paramInt2)
		{
		case 1:
			localGame.setCodeB((String) paramObject);
			this.controller.getDataSession().updateGame(localGame);
		}
	}
}
