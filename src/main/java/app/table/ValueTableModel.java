/*
 * Table model that copies the session's record list into a fixed grid of 14 columns, then writes
 * edits back to the matching record. Each reload rebuilds the grid from the session, so it must
 * run after records are added or removed. Edits go through setValueAt, which filters values, marks
 * the session modified and updates the record.
 */
package app.table;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import app.data.RecordData;
import app.strings.StringPool;

public final class ValueTableModel extends AbstractTableModel implements RefreshableTableModel {
	/**
	 * Columns 0 to 3 get pooled header strings; columns 4 to 13 are labelled "10" down to "1".
	 */
	private String[] columnNames = new String[14];
	private Object[][] cells;
	private TableEditorController controller;
	private boolean alternate = false;
	
	public ValueTableModel(TableEditorController controller, boolean alternate){
		super();
		
		this.controller = controller;
		this.alternate = alternate;
		
		reload();
	}
	
	@Override
	public final void detach(){}
	@Override
	public final void attach(){}
	
	@Override
	public final void reload(){
		Vector recordData = controller.getDataSession().getMembers();
		cells = new Object[recordData.size()][columnNames.length];
		
		columnNames[0] = StringPool.decode(4913);
		columnNames[1] = StringPool.decode(29163);
		columnNames[2] = StringPool.decode(29186);
		columnNames[3] = StringPool.decode(29189);
		for(int i = 4; i < columnNames.length; i++){
			columnNames[i] = (14 - i) + "";
		}
		BigDecimal complex;
		RecordData d = null; 
		
		for(int i = 0; i < recordData.size(); i++){
			d = (RecordData)recordData.elementAt(i);
			// Column 0 shows a one-based row number, so row 0 displays "1".
			cells[i][0] = (i+1) + "";
			cells[i][1] = d.getText();
			for(int j = 2; j < columnNames.length; j++){
				// Columns 2 to 13 map to weights 0 to 11, rounded half-up to three places, so
				// 1.23456 shows as 1.235.
				complex = new BigDecimal(d.getWeight(j - 2)).setScale(3, BigDecimal.ROUND_HALF_UP);
				cells[i][j] = complex;
			}
		}
	}
	
	@Override
	public final int getColumnCount(){
		return columnNames.length;
	}
	
	@Override
	public final int getRowCount(){
		return cells.length;
	}
	
	@Override
	public final String getColumnName(int i){
		return columnNames[i];
	}
	
	@Override
	public final Object getValueAt(int i, int j){
		return cells[i][j];
	}
	
	@Override
	public final Class getColumnClass(int j){
		// The class comes from row 0, so at least one row must exist.
		Object o = getValueAt(0, j);
		return o.getClass();
	}
	
	@Override
	public final boolean isCellEditable(int i, int j){
		// Column 0 is never editable, and alternate mode locks the first two rows instead of one.
		if(j == 0){
			return false;
		} else if(alternate){
			if(i < 2) return false;
		} else {
			if(i == 0) return false;
		}
		
		return true;
	}
	
	@Override
	public final void setValueAt(Object aValue, int row, int col){
		// Null, unchanged and negative numeric values are dropped without marking the session
		// modified.
		if(aValue == null) return;
		if(cells[row][col].equals(aValue)) return;
		if(aValue instanceof BigDecimal && ((BigDecimal)aValue).doubleValue() < 0) return;
		
		cells[row][col] = aValue;
		controller.getDataSession().setModified(true);
		applyCellEdit(aValue, row, col);
	}
	
	private void applyCellEdit(Object aValue, int row, int col){
		RecordData d = (RecordData)controller.getDataSession().getMembers().elementAt(row);
		
		switch(col){
		case 1:
			d.setText(((String)aValue).trim());
			break;
			
		default:
			// The rescaled value replaces the raw one in the grid, so the displayed cell matches
			// the stored weight.
			BigDecimal complexValue = ((BigDecimal)aValue).setScale(3, BigDecimal.ROUND_HALF_UP);
			cells[row][col] = complexValue;
			d.setWeight(col - 2, complexValue.doubleValue());
		}
	}
}
