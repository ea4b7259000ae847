/*
 * Table model that lists either one row per record or, in summary mode, one row per slot of each
 * round, and writes edits on a few text and penalty columns back to those records. reload builds
 * the cells array and a parallel rowRecords array through fillRow, so applyEdit reaches a row's
 * record by index. Summary mode, set by the constructor, adds a round-title column at index 1, and
 * isCellEditable and applyEdit subtract one from the column in that mode to keep the same indices.
 * setRowOrder reorders the session's records by index and then reloads.
 */
package app.table;

import app.data.Game;
import app.data.Record;
import app.data.Round;
import app.strings.StringPool;
import java.util.Vector;

public class TableModelFull extends ProductTableModel implements RefreshableTableModel
{

	/**
	 * Plain layout, fifteen columns, matching indices 0 to 14 written by fillRow.
	 */
	private String[] columnNames3 =
	{
	  StringPool.decode(4913),
	  StringPool.decode(4841),
	  StringPool.decode(3489),
	  StringPool.decode(4048),
	  StringPool.decode(4916),
	  StringPool.decode(4929),
	  StringPool.decode(4754),
	  StringPool.decode(4770),
	  StringPool.decode(3938),
	  StringPool.decode(2678),
	  StringPool.decode(3966),
	  StringPool.decode(30516),
	  StringPool.decode(30520),
	  StringPool.decode(30524),
	  StringPool.decode(30528)
	};

	/**
	 * Summary layout: one extra entry at index 1 for the round title, giving sixteen.
	 */
	private String[] groupedColumnNames =
	{
	  StringPool.decode(4913),
	  StringPool.decode(3867),
	  StringPool.decode(4841),
	  StringPool.decode(3489),
	  StringPool.decode(4048),
	  StringPool.decode(4916),
	  StringPool.decode(4929),
	  StringPool.decode(4754),
	  StringPool.decode(4770),
	  StringPool.decode(3938),
	  StringPool.decode(2678),
	  StringPool.decode(3966),
	  StringPool.decode(30516),
	  StringPool.decode(30520),
	  StringPool.decode(30524),
	  StringPool.decode(30528)
	};

	private Object cells[][];
	// the record each row shows
	private Record rowRecords[];

	/** Creates a new instance of TableModel */
	public TableModelFull()
	{
		super();
	}

	public final void detach()
	{
	}

	public final void attach()
	{
	}

	public TableModelFull(TableEditorController session, boolean edit, boolean sumup)
	{
		super();
		this.session = session;
		this.summaryMode = sumup;
		this.reload();
	}


	public final void reload()
	{
		Vector records = session.getDataSession().getRounds();
		
		int slotCount = 1;
		Vector players = null;
		
		// Every round gets the slot count of the first round, so rows = rounds × that count; three
		// rounds with four slots give twelve rows, empty slots included.
		if ((summaryMode == true) && (records.size() >= 1))
			slotCount = ((Round)records.elementAt(0)).getSlotCount();

		// Prepare data array
		if (summaryMode == true)
			this.cells =
			new Object[(records.size()) * slotCount][groupedColumnNames.length];
		else
			this.cells =
			new Object[(records.size())][columnNames3.length];
		this.rowRecords = new Record[this.cells.length];

		Vector list = null;
		int i2 = 0;
		for (int k = 0; k < records.size(); k++)
		{
			if (summaryMode == true)
			{
				Round curRound = (Round) records.elementAt(k);
				Integer roundNum = curRound.getNumber();
				String roundName = curRound.getRoundName();
				for (int j = 0; j < slotCount; j++)
				{
					if (curRound.getSlot(j) != null)
					{
						// Column 0 gets the round's position k + 1; the round's getNumber value
						// goes only into the slot label.
						fillRow(k + 1, curRound.getSlot(j), i2, roundName, roundNum.intValue(), j + 1);
						i2++;
					}
					else
					{
						// empty slot: show a blank record
						Record curRec = session.getDataSession().createRecord();
						// The blank record gets a game with a parent game because fillRow reads
						// getGame().getParent(); round number 0 and slot 0 are passed.
						Game g1 = session.getDataSession().createGame(false);
						Game g2 = session.getDataSession().createGame(true);
						curRec.setGame(g1);
						g1.setParent(g2);
						fillRow(k + 1, curRec, i2, roundName, 0, 0);
						i2++;
					}
				}
			}
			else
			{
				// In plain mode the elements of getRounds are used directly as Records.
				Record player = (Record) records.elementAt(k);
				fillRow(0, player, k, null, 0, 0);
			}
		} // k
		
		// Notifies listeners after both arrays are rebuilt.
		this.fireTableDataChanged();
	}

	private void fillRow(int num, Record player, int i, String roundName, int roundNum, int slotNum)
	{
		int col = 0;
		rowRecords[i] = player;
		if (summaryMode == true)
			// the round number column
			cells[i][0] = new Integer(num);
		else
			// absolute row number
			cells[i][0] = new Integer(i + 1);
		if (summaryMode == true)
		{
			// the round title column
			col += 1;
			cells[i][col] = roundName;
		}
		if (summaryMode == true)
		{
			// Joins round number and slot number with StringPool.decode(2260); round 2, slot 3
			// gives 2, the separator, then 3.
			cells[i][1 + col] =(roundNum) + StringPool.decode(2260) + slotNum;
		}
		else
		{
			cells[i][1 + col] = player.getNumber();
		}
		// player name
		cells[i][2 + col] = player.getName();
		// player first name
		cells[i][3 + col] = player.getFirstName();
		// the game title
		cells[i][4 + col] = player.getGame().getLabelB();
		// the parent game title
		cells[i][5 + col] = player.getGame().getParent().getLabelB();
		// the club
		cells[i][6 + col] = player.getClub();
		// the association
		cells[i][7 + col] = player.getArea();
		// penalty laps, difference, penalty time
		cells[i][8 + col] = new Integer(player.penalty());
		cells[i][9 + col] = new Integer(player.gap());
		cells[i][10 + col] = player.getValue(StringPool.decode(3966), 0);
		//  Stats
		cells[i][11 + col] = player.getStat(0);
		cells[i][12 + col] = player.getStat(1);
		cells[i][13 + col] = player.getStat(2);
		cells[i][14 + col] = player.getStat(3);
	}

	public final int getColumnCount()
	{
		if (summaryMode)
			return groupedColumnNames.length;
		else
			return columnNames3.length;
	}

	public final int getRowCount()
	{
		return cells.length;
	}

	public final String getColumnName(int col)
	{
		if (summaryMode)
			return groupedColumnNames[col];
		else
			return columnNames3[col];
	}

	public final Object getValueAt(int row, int col)
	{
		return cells[row][col];
	}

	public final Class getColumnClass(int c)
	{
		return getValueAt(0, c).getClass();
	}

	public final boolean isCellEditable(int row, int col)
	{
		// the round title column shifts the others one to the right
		int c = summaryMode ? col - 1 : col;
		// After the shift the editable columns are 2, 3, 6, 7 and 8, exactly the cases in
		// applyEdit; in summary mode raw columns 0 and 1 map to -1 and 0 and stay read-only.
		if (c <= 1 || c == 4 || c == 5 || c >= 9)
			return false;
		return true;
	}

	public final void setValueAt(Object value, int row, int col)
	{
		// Only a changed non-null value on an existing row is stored; the session is marked dirty,
		// the record updated and the cell repainted, with no save here.
		if (value != null)
			if (row < this.getRowCount())
				if (!cells[row][col].equals(value))
				{
					cells[row][col] = value;
					session.getDataSession().setDirty(true);
					applyEdit(value, row, col);
					fireTableCellUpdated(row, col);
				}
	}

	public final void applyEdit(Object value, int row, int col)
	{
		Record r1 = rowRecords[row];
		// the round title column shifts the others one to the right
		switch (summaryMode ? col - 1 : col)
		{
			case 2 :
				r1.setName(((String) value).trim());
				break;
			case 3 :
				r1.setFirstName(((String) value).trim());
				break;
			case 6 :
				r1.setClub(((String) value).trim());
				break;
			// at most 7 characters are kept
			case 7 :
				// A nine-character area keeps only its first seven characters.
				if (((String) value).trim().length() > 7)
					r1.setArea(((String) value).trim().substring(0, 7));
				else
					r1.setArea(((String) value).trim());
				break;
			case 8 :
				r1.setPenalty(((Integer) value).intValue());
				break;
		}
	}

	private void applyRowOrder()
	{
		Vector records = session.getDataSession().getRecords();
		Vector newsort = new Vector(records.size());
		Record r1 = null;
		for (int i = 0; i < records.size(); i++)
		{
			// rowOrder[i] is the old index of the record that moves to position i; with order {2,
			// 0, 1}, records a, b, c become c, a, b. The array needs at least as many entries as
			// there are records.
			r1 = (Record) records.elementAt(this.rowOrder[i]);
			newsort.addElement(r1);
		}
		session.getDataSession().setRecords(newsort);
	}

	public final void setRowOrder(int newsort[])
	{
		// Stores the order, rewrites the session's record list and then rebuilds the cells so the
		// rows follow the new order.
		this.rowOrder = newsort;
		applyRowOrder();
		this.reload();
	}

}
