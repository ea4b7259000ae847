package app.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import app.data.RecordData;
import app.strings.StringPool;

public final class SimulationTableModel extends AbstractTableModel
	implements RefreshableTableModel
{
	private TableEditorController session;
	private String[] columnNames = new String[52];
	private Object[][] cells;
	
	public SimulationTableModel(TableEditorController controller) {
		session = controller;
		reload();
	} // end of constructor
	
	public final void detach() {
		// nothing to do
	} // end of detach()
	
	public final void attach() {
		// nothing to do
	} // end of attach()
	
	public final void reload() {
		// Get the data model.
		Vector data = session.getDataSession().getAlbums();
		this.cells = new Object[data.size()*4][this.columnNames.length];

		this.columnNames[0] = StringPool.decode(4913);
		this.columnNames[1] = StringPool.decode(29098);
		for (int i=2; i<this.columnNames.length; i++) {
			  this.columnNames[i] = (i-1) + "";
		} // end of for

		int j = 1;
		Object dataRow = null;
		int r = 0;
		for (int i=0; i<data.size(); i++) {
			dataRow = data.elementAt(i);
			this.cells[r+0][0] = j + "";
			this.cells[r+1][0] = j + "";
			this.cells[r+2][0] = j + "";
			this.cells[r+3][0] = j + "";
			this.cells[r+0][1] = ((RecordData)dataRow).lookupLabel(20);
			this.cells[r+1][1] = ((RecordData)dataRow).lookupLabel(15);
			this.cells[r+2][1] = ((RecordData)dataRow).lookupLabel(10);
			this.cells[r+3][1] = ((RecordData)dataRow).lookupLabel(5);
			for (int k=2; k<this.columnNames.length; k++) {
			  this.cells[r+0][k] = new Integer(((RecordData)dataRow).getLevel(k-2, 20));
			  this.cells[r+1][k] = new Integer(((RecordData)dataRow).getLevel(k-2, 15));
			  this.cells[r+2][k] = new Integer(((RecordData)dataRow).getLevel(k-2, 10));
			  this.cells[r+3][k] = new Integer(((RecordData)dataRow).getLevel(k-2, 5));
			} // end of for
			r += 4;
			j++;
		} // end of for
	} // end of reload()
	
	public final int getColumnCount() { return columnNames.length; }
	public final int getRowCount() { return this.cells.length; }
	public final String getColumnName(int col) { return this.columnNames[col]; }
	public final Object getValueAt(int row, int col) { return cells[row][col]; }
	public final Class getColumnClass(int col) {
		return getValueAt(0, col).getClass();
	} // end of getColumnClass()
	
	public final boolean isCellEditable(int row, int col) {
		if (row >= 8 && col != 0) {
			return true;
		} else {
			return false;
		} // end of if-else
	} // end of isCellEditable()
		
	public final void setValueAt(Object value, int row, int col) {
	  // Don't allow invalid values in cells.
	  if (value == null) return;
	  if (row >= this.getRowCount()) return;		
	  if (this.cells[row][col].equals(value)) return;
	  if ( (value instanceof Integer) && (((Integer)value).intValue() < 0) ) return;

	  cells[row][col] = value;
	  session.getDataSession().setChanged(true);
	  
	  // The visible cell in the tableView for display is set above.  Also update internal vector.
	  storeCell(value, row, col);
	} // end of setValueAt()
	
	private void storeCell(Object value, int rowId, int colId) {
		Vector data = session.getDataSession().getAlbums();
		// Four table rows belong to each record.
		RecordData recData = (RecordData)data.elementAt(rowId/4);
		
		// Assume the data model is right, so
		// update the internal data storage for this cell.
		switch (colId) {
			case 1: recData.setText(((String)value).trim());
			        break;
			default: recData.setLevel(colId-2, ((Integer)value).intValue(), rowId%4);
		} // end of switch
	}
} // end of class SimulationTableModel
