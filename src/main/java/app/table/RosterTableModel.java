package app.table;

import java.util.Vector;

import app.data.Record;
import app.strings.StringPool;

public class RosterTableModel extends ProductTableModel
	implements RefreshableTableModel
{
  private String[] columnNames2 = {
     StringPool.decode(4913),
     StringPool.decode(4841),
     StringPool.decode(3489),
     StringPool.decode(4048),
     StringPool.decode(4754),
     StringPool.decode(4770),
     StringPool.decode(4916),

     StringPool.decode(26202),
     StringPool.decode(26214),
     StringPool.decode(23360),
     
     StringPool.decode(2581),
     StringPool.decode(2586),
     StringPool.decode(2590),
     
     StringPool.decode(30320),
     StringPool.decode(30324),
     StringPool.decode(30328)
  }; // end of columnNames2[]
  
  private Object[][] cells;
  
  public final void detach() {
	  // nothing to do
  } // end of detach()

  public final void attach() {
	  // nothing to do
  } // end of attach()

  public RosterTableModel() {
	  // nothing to do
  } // end of constructor
  
  public RosterTableModel(TableEditorController controller, boolean update) {
	  this.session = controller;
	  reload(); 
  } // end of constructor
  
  public final void reload() {
	  // Get the data model.
	  session.getDataSession().takeShootingResults();
	  Vector data = session.getDataSession().getRecords();
	  this.cells = new Object[data.size()][this.columnNames2.length];

	  Object obj = null;
	  for (int i=0; i<data.size(); i++) {
		  obj = data.elementAt(i);
		  this.cells[i][0] = new Integer(i+1);
		  this.cells[i][1] = ((Record)obj).getNumber();
		  this.cells[i][2] = ((Record)obj).getName();
		  this.cells[i][3] = ((Record)obj).getFirstName();
		  this.cells[i][4] = ((Record)obj).getClub();
		  this.cells[i][5] = ((Record)obj).getArea();
		  this.cells[i][6] = ((Record)obj).getGame().getLabelB();
		  if (session.getDataSession().isAlternateMode()) {
			  this.cells[i][7] = ((Record)obj).getScore(0);
			  this.cells[i][8] = ((Record)obj).getScore(1);
			  ((Record)obj).computeTotal();
			  this.cells[i][9] = ((Record)obj).getTotal();
			  this.cells[i][10] = ((Record)obj).getSubScore(0);
			  this.cells[i][11] = ((Record)obj).getSubScore(1);
			  this.cells[i][12] = ((Record)obj).getSubScore(2);
			  this.cells[i][13] = ((Record)obj).getSubScore(3);
			  this.cells[i][14] = ((Record)obj).getSubScore(4);
			  this.cells[i][15] = ((Record)obj).getSubScore(5);
		  } else {
			  this.cells[i][7] = ((Record)obj).getAltScore(0);
			  this.cells[i][8] = ((Record)obj).getAltScore(1);
			  ((Record)obj).computeAltTotal();
			  this.cells[i][9] = ((Record)obj).getAltTotal();
			  this.cells[i][10] = ((Record)obj).getAltSubScore(0);
			  this.cells[i][11] = ((Record)obj).getAltSubScore(1);
			  this.cells[i][12] = ((Record)obj).getAltSubScore(2);
			  this.cells[i][13] = ((Record)obj).getAltSubScore(3);
			  this.cells[i][14] = ((Record)obj).getAltSubScore(4);
			  this.cells[i][15] = ((Record)obj).getAltSubScore(5);
		  } // end of if-else
	  } // end of for
	  fireTableDataChanged();
  } // end of reload()
  
  public final int getColumnCount() { return this.columnNames2.length; }
  public final int getRowCount() { return this.cells.length; }
  public final String getColumnName(int column) { return this.columnNames2[column]; }
  public final Object getValueAt(int row, int col) { return this.cells[row][col]; }
  public final Class getColumnClass(int col) {
	    return getValueAt(0, col).getClass();
  } // end of getColumnClass()
  
  public final boolean isCellEditable(int row, int col) {
	  if (col == 0 || col == 1 || col == 6 || col == 9) {
		  return false;
	  } else {
		  return true;
	  } // end of if-else
  } // end of isCellEditable()
  	
  public final void setValueAt(Object value, int row, int col) {
	  if (value == null) return;
	  if (row < this.getRowCount() && !this.cells[row][col].equals(value)) {
		  this.cells[row][col] = value;
		  session.getDataSession().setChanged(true);
		  applyEdit(value, row, col);
		  fireTableCellUpdated(row, col);
	  } // end of if
  } // end of setValueAt()
  
  public final void applyEdit(Object newValue, int row, int col) {
	  Vector data = session.getDataSession().getRecords();
	  Record r = null;
	  
	  if (row < data.size()) {
		  r = (Record)data.elementAt(row);
	  } else {
		  r = null;
	  } // end of if-else
	  if (r != null) {
		  // The visible cell in the tableView for display is set above.  Also update internal vector.
		  // Assume the data model is right, so update the internal data storage for this cell.
		  switch(col) {
		  		case 2: r.setName(((String)newValue).trim());   break;
		  		case 3: r.setFirstName(((String)newValue).trim()); break;
		  		case 4: r.setClub(((String)newValue).trim()); break;
		  		case 5: if  (((String)newValue).trim().length() > 7) {
		  				    r.setArea(((String)newValue).trim().substring(0,7));
		  			    } else {
		  			    	r.setArea(((String)newValue).trim());
		  			    } // end of if-else
		  			    break;
		  		case 7: Integer value = (Integer)newValue;
		  			    if (session.getDataSession().isAlternateMode()) {		  			   
			  			    r.setScore(value.intValue(), 0);
			  			    r.computeTotal();
			  			    setValueAt(r.getTotal(), row, 9);
		  			    } else {
			  			    r.setAltScore(value.intValue(), 0);
			  			    r.computeAltTotal();
			  			    setValueAt(r.getAltTotal(), row, 9);			  			    
		  			    } // end of if-else
		  			    break;
		  		case 8:	value = (Integer)newValue; 
			  			if (session.getDataSession().isAlternateMode()) {		  			   
				  			r.setScore(value.intValue(), 1);
				  			r.computeTotal();
				  			setValueAt(r.getTotal(), row, 9);
		                } else {
				  			r.setAltScore(value.intValue(), 1);
				  			r.computeAltTotal();
				  			setValueAt(r.getAltTotal(), row, 9);			  			    
		                } // end of if-else
		                break;
		    	case 10: if (session.getDataSession().isAlternateMode()) {
		    				r.setSubScore(((Integer)newValue).intValue(), col-10);
		    			} else {
		    				r.setAltSubScore(((Integer)newValue).intValue(), col-10);		    				
		    			} // end of if-else
				 		break;
		    	case 11: if (session.getDataSession().isAlternateMode()) {
		    				r.setSubScore(((Integer)newValue).intValue(), col-10);
		    			} else {
		    				r.setAltSubScore(((Integer)newValue).intValue(), col-10);		    				
		    			} // end of if-else
		    		    break;
		    	case 12: if (session.getDataSession().isAlternateMode()) {
		    				r.setSubScore(((Integer)newValue).intValue(), col-10);
		    			} else {
		    				r.setAltSubScore(((Integer)newValue).intValue(), col-10);		    				
		    			} // end of if-else
		    		     break;
		    	case 13: if (session.getDataSession().isAlternateMode()) {
		    				r.setSubScore(((Integer)newValue).intValue(), col-10);
		    			} else {
		    				r.setAltSubScore(((Integer)newValue).intValue(), col-10);		    				
		    			} // end of if-else
		    			 break;
		    	case 14: if (session.getDataSession().isAlternateMode()) {
		    				r.setSubScore(((Integer)newValue).intValue(), col-10);
		    			} else {
		    				r.setAltSubScore(((Integer)newValue).intValue(), col-10);		    				
		    			} // end of if-else
		    		     break;
		    	case 15: if (session.getDataSession().isAlternateMode()) {
		    				r.setSubScore(((Integer)newValue).intValue(), col-10);
		    			} else {
		    				r.setAltSubScore(((Integer)newValue).intValue(), col-10);		    				
		    			} // end of if-else
			             break;
		  		default: break;
		  } // end of switch
	  } // end of if
  } // end of applyEdit()

  // Order the database list to match the new ordering.
  private void commitOrder() {
	  // Put the items in the vector into the new order.
	  Vector data = session.getDataSession().getRecords();
	  Vector temp = new Vector(data.size());
	  Object item = null;
	  for (int i=0; i<data.size(); i++) {
		  item = data.elementAt(this.rowOrder[i]);
		  temp.addElement(item);
	  } // end of for

	  // Update the database list to be the same as this vector.
	  session.getDataSession().setRecords(temp);
  } // end of commitOrder()

  public final void setRowOrder(int[] indices) {
	  this.rowOrder = indices;
	  commitOrder();
	  reload();
  } // end of setRowOrder()  
} // end of class RosterTableModel
