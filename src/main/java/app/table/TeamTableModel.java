/*
 * Shows the rounds held by the data session in a Swing table, in one of two layouts chosen at
 * construction: a list layout over the alternate round list, and a row layout over the main round
 * list with one extra blank row at the end for entering a new round. reload caches the data in one
 * Vector per column (columnData), picking each column's getter by comparing its decoded header
 * with pool strings, so column content follows the names array rather than fixed indexes. Edits
 * enter through setValueAt, which updates the cached cell, marks the session changed and, when the
 * blank row is edited, creates and persists a new round before applyEdit writes the value into the
 * round. setRowOrder reorders the session list by an index permutation and then rebuilds the
 * cache.
 */
package app.table;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JOptionPane;

import app.data.DateUtil;
import app.data.Game;
import app.data.Round;
import app.data.TextCase;
import app.strings.StringPool;
import app.ui.MainFrame;
import springen.sprmodel.Team;

public class TeamTableModel extends ProductTableModel
	implements RefreshableTableModel
{
   /**
    * Fifteen headers for the row layout, used when listMode is false; reload and applyEdit match
    * on these decoded strings, so changing a code here changes which getter and setter a column
    * uses.
    */
   private String[] playerColumnNames = {
	        StringPool.decode(4913),
	  		StringPool.decode(4939),
	  		StringPool.decode(4841),
	  		StringPool.decode(3867),
		    StringPool.decode(5070),
		    StringPool.decode(4194),
            StringPool.decode(4944),
		    StringPool.decode(4978),
		    StringPool.decode(4929),
	  		StringPool.decode(4754),
	  		StringPool.decode(4770),
	  		StringPool.decode(2939),
			StringPool.decode(5066),
			StringPool.decode(2719),
			StringPool.decode(2725)
         }; // end of playerColumnNames[]

    /**
     * Thirteen headers for the list layout, used when listMode is true.
     */
    private String[] listColumnNames = {
	        StringPool.decode(4841),
	  		StringPool.decode(5082),
	  		StringPool.decode(3806),
	  		StringPool.decode(3867),
		    StringPool.decode(5070),
		    StringPool.decode(4916),
	        StringPool.decode(4929),
	        StringPool.decode(4754),
	        StringPool.decode(4770),
	  		StringPool.decode(2939),
			StringPool.decode(5066),
			StringPool.decode(2719),
			StringPool.decode(2725)
			
         }; // end of listColumnNames[]
    
    /**
     * When true, the slot count column is read-only and new rounds are created through
     * createRound(true).
     */
    private boolean frozen;
    protected boolean listMode;
    /**
     * Slot count given to the blank row and to new rounds; reload takes it from the last round,
     * and applyEdit only accepts values from 2 to 4.
     */
    protected int slotCount = 2;
         
    /**
     * Empties every column vector, so getRowCount becomes zero and the table shows no rows until
     * reload runs again.
     */
    public final void detach() {
    	for (int i=0; i<this.columnNames.length; i++) {
    		if (this.columnData[i] != null) {
    			this.columnData[i].removeAllElements();
    		} // end of if
    	} // end of for
    	fireTableDataChanged();
    } // end of detach()
    
	public final void setCapitalizeWords(boolean beCapped) {
		this.capitalizeWords = beCapped;
	} // end of setCapitalizeWords()

	public final void setNormalizeNames(boolean beNormalized) {
		this.normalizeNames = beNormalized;
	} // end of setNormalizeNames()

    public TeamTableModel() {
    	// nothing to do
    } // end of constructor
    
    /**
     * The order matters: session, columnNames and the columnData array must all be set before
     * reload, which reads the session list and fills one Vector per header.
     */
    public TeamTableModel(TableEditorController controller, MainFrame frame, boolean listMode,
                          boolean entriesFrozen, boolean wantNormal, boolean wantCaps) 
    {
       this.session = controller;
       this.parentFrame = frame;
       this.listMode = listMode;
       this.frozen = entriesFrozen;
       this.normalizeNames = wantNormal;
       this.capitalizeWords = wantCaps;
       if (listMode) {
    	   this.columnNames = listColumnNames;
       } else {
    	   this.columnNames = playerColumnNames;
       } // end of if-else
   	   this.columnData = new Vector[this.columnNames.length];
       reload();
    } // end of constructor

	/**
	 * Always reads the main round list, whatever the layout, so row must be a valid index there.
	 * With updateAll the round is selected only if it is not locked; otherwise it is deselected.
	 */
	public final void updateSelection2(boolean updateAll, boolean forward, boolean suspended, int row) {
		final Vector data = session.getDataSession().getRounds();
		final int activeSlot = session.getDataSession().getActiveSlot();
		 Round entry = (Round)data.elementAt(row);
		 if (updateAll) {
			 if (! entry.isLocked()) {
				 session.getDataSession().applyRound(entry, true, true);
			 } // end of if
		 } else {
			 session.getDataSession().applyRound(entry, false, true);
		 } // end of if-else
		 // Index 1 is the second row-layout header, which reload fills from isSelected for the
		 // active slot, so this keeps the checkbox in step with the round.
		 columnData[1].setElementAt(new Boolean(entry.isSelected(activeSlot)), row);
		 fireTableCellUpdated(row, 1);
	} // end of updateSelection2()
		
	public final boolean isListMode() {
		if (this.listMode) {
			return true;
		} else {
			return false;
		} // end of if-else
	} // end of isListMode()

	public final boolean isRowMode() {
		if (this.listMode) {
			return false;
		} else {
			return true;
		} // end of if-else
	} // end of isRowMode()

	/**
	 * Only the list layout is refreshed: column 0 there is the first list header, filled from
	 * getNumber, and each cell is rewritten and announced one by one. In row layout nothing
	 * happens.
	 */
	public final void refreshRowData() {
		Vector data = null;
		Round entry = null;

		if (this.listMode) {
			 data = session.getDataSession().getAltRounds();
			 entry = null;
		     for (int i=0; i<data.size(); i++) {
		    	 entry = this.itemAt(data, i);
		    	 this.columnData[0].setElementAt(entry.getNumber(), i);
	 			 fireTableCellUpdated(i, 0);		    	 
		     } // end of for
		} // end of if
	} // end of refreshRowData()

	public final Round itemAt(Vector data, int row) {
		return (Round)data.elementAt(row);
	} // end of itemAt()

    /**
     * Rebuilds the whole cache from the session list chosen by the layout, replacing the previous
     * column vectors.
     */
    public final void reload() {
	   Vector data = null;
	   if (this.listMode) {
		   data = session.getDataSession().getAltRounds();
	   } else {
		   data = session.getDataSession().getRounds();
	   } // end of if-else

	   for (int i=0; i<this.columnNames.length; i++) {
		   // Capacity is one more than the data so the row layout's blank row fits without
		   // growing.
		   this.columnData[i] = new Vector(data.size()+1);
	   } // end of for
	   Round entry = null;
	   for (int i=0; i<data.size(); i++) {
		   entry = this.itemAt(data, i);
		   for (int j=0; j<this.columnNames.length; j++) {
		      if (this.columnNames[j].equals(StringPool.decode(5063))) {
		    	  this.columnData[j].addElement(new Boolean(((Team)(Object)entry).getNk().booleanValue()));
		      } else if (this.columnNames[j].equals(StringPool.decode(4913))) {
		    	  this.columnData[j].addElement(new Integer(i+1));
		      } else if (this.columnNames[j].equals(StringPool.decode(3806))) {
		    	  this.columnData[j].addElement(entry.getRank());
		      } else if (this.columnNames[j].equals(StringPool.decode(5082))) {
		    	  this.columnData[j].addElement(new Boolean(entry.isActive().booleanValue()));
		      } else if (this.columnNames[j].equals(StringPool.decode(4939))) {
		    	  this.columnData[j].addElement(new Boolean(entry.isSelected(session.getDataSession().getActiveSlot())));
		      } else if (this.columnNames[j].equals(StringPool.decode(4841))) {
		    	  this.columnData[j].addElement(entry.getNumber());
		        } else if (this.columnNames[j].equals(StringPool.decode(3867))
		                   || columnNames[j].equals(StringPool.decode(5090)) )
		        {
			    	  this.columnData[j].addElement(entry.getName());
			    } else if ( (this.columnNames[j].equals(StringPool.decode(5070))
			                 || columnNames[j].equals(StringPool.decode(4256)) )
	    	              )
				{
				    this.columnData[j].addElement(entry.getCode());				   
				} else if (this.columnNames[j].equals(StringPool.decode(4194))) {
					  this.columnData[j].addElement(entry.getStartDate());
		        } else if (this.columnNames[j].equals(StringPool.decode(4944))) {
		    	    this.columnData[j].addElement(entry.getEndDate());
		        } else if (this.columnNames[j].startsWith(StringPool.decode(4916))) {
			        this.columnData[j].addElement(entry.getGame().getLabelB());
			        entry.setLabel(entry.getGame().getLabelB());
		        } else if (this.columnNames[j].equals(StringPool.decode(4929))) {
				    this.columnData[j].addElement(entry.getGame().getParent().getLabelB());
			    } else if (this.columnNames[j].equals(StringPool.decode(4754))
			               || columnNames[j].equals(StringPool.decode(5027)) )
			    {	
				    this.columnData[j].addElement(entry.getVenue());				    
			    } else if (this.columnNames[j].equals(StringPool.decode(4770))
			               || columnNames[j].equals(StringPool.decode(5021)) )
			    {
				    this.columnData[j].addElement(entry.getNotes());				    
			    } else if (this.columnNames[j].equals(StringPool.decode(2939))) {
				    this.columnData[j].addElement(entry.getWeight());				    
		        } else if (this.columnNames[j].equals(StringPool.decode(5066))
	                       || columnNames[j].equals(StringPool.decode(5095)) )
	            {
			        this.columnData[j].addElement(new Integer(entry.getSlotCount()));
		        } else if (this.columnNames[j].equals(StringPool.decode(2719))) {
		        	// Totals are shown with two decimals rounded half up, e.g. a total of 7.125
		        	// shows as 7.13.
		        	BigDecimal v = new BigDecimal(entry.totalScore(false)).setScale(2, BigDecimal.ROUND_HALF_UP);
		        	this.columnData[j].addElement(v);
		        } else if (this.columnNames[j].equals(StringPool.decode(2725))) {
		        	BigDecimal v = new BigDecimal(entry.totalScore(true)).setScale(2, BigDecimal.ROUND_HALF_UP);
		        	this.columnData[j].addElement(v);	        	
			    }  // end of if-else
		   } // end of for j=0
	   } // end of for i=0
	   // After the loop entry is the last round, so slotCount follows it; with an empty list the
	   // previous value is kept.
	   if (entry != null) {
		  this.slotCount = entry.getSlotCount();
	   } // end of if
	   // Only the row layout gets the trailing blank row.
	   if (! this.listMode) {
		   attach();
	   } // end of if
    } // end of reload()	
    
    // Appends an empty row used for entering a new round.
    public final void attach() {
       // The blank row gets false for flags, 1 for weight, the current slotCount for slots, 0.00
       // for totals and an empty string elsewhere. Its row number comes from getRowCount before
       // column 0 grows, e.g. five rounds give the label 6.
       for (int j=0; j<this.columnNames.length; j++) {
		      if (this.columnNames[j].equals(StringPool.decode(5063))) {
                  this.columnData[j].addElement(new Boolean(false));
			   } else if (this.columnNames[j].equals(StringPool.decode(4913))) {	
				  this.columnData[j].addElement(new Integer(getRowCount()+1));
			   } else if (this.columnNames[j].equals(StringPool.decode(4939))) {
				  this.columnData[j].addElement(new Boolean(false));
			   } else if (this.columnNames[j].equals(StringPool.decode(2939))) {
				 this.columnData[j].addElement(new Integer(1));
			   } else if (this.columnNames[j].equals(StringPool.decode(5066))) {
				 this.columnData[j].addElement(new Integer(this.slotCount));				    
			   } else if (this.columnNames[j].equals(StringPool.decode(2719))) {
		        	BigDecimal v = new BigDecimal(0.0d).setScale(2, BigDecimal.ROUND_HALF_UP);
		        	this.columnData[j].addElement(v);
			   } else if (this.columnNames[j].equals(StringPool.decode(2725))) {
		        	BigDecimal v = new BigDecimal(0.0d).setScale(2, BigDecimal.ROUND_HALF_UP);
		        	this.columnData[j].addElement(v);	        	
			   } else {
				  this.columnData[j].addElement(new String());
			   } // end of if-else
       } // end of for
    } // end of attach()
    
    public final int getColumnCount() { return columnNames.length; }
    /**
     * The row count is the length of the first column vector, so every column vector must stay the
     * same length.
     */
    public final int getRowCount() { return this.columnData[0].size(); }
    public final String getColumnName(int col) { return this.columnNames[col]; }
    public final Object getValueAt(int row, int col) { return this.columnData[col].elementAt(row); }
    /**
     * Falls back to Object when there are no rows or the first cell is null; otherwise the class
     * of row 0 decides how JTable renders the column, e.g. Boolean cells appear as checkboxes.
     */
    public final Class getColumnClass(int col) {
	    if (getRowCount() == 0 || getValueAt(0, col) == null) {
		    return Object.class;
	    } // end of if
	    return getValueAt(0, col).getClass();
    } // end of getColumnClass()
	
    /**
     * Several columns are read-only by header, one group by header prefix; the slot count is
     * read-only while frozen, and the number column is read-only in row layout only.
     */
    public final boolean isCellEditable(int row, int col) {
	    if (getColumnName(col).equals(StringPool.decode(4916))) {
		   return false;
	    } // end of if
	    if (getColumnName(col).equals(StringPool.decode(4913))) {
		   return false;
	    } // end of if
	    if (getColumnName(col).equals(StringPool.decode(5070))) {
		   return false;
	    } // end of if
	    if (getColumnName(col).startsWith(StringPool.decode(4893))) {
		   return false;
	    } // end of if
	    if (getColumnName(col).equals(StringPool.decode(4929))) {
		   return false;
	    } // end of if
	   if (this.frozen && getColumnName(col).equals(StringPool.decode(5066))) {
		   return false;
	   } else if (! this.listMode && getColumnName(col).equals(StringPool.decode(4841))) {
		   return false;
	   } else 
		   return true;
	  } // end of isCellEditable()
	
	/**
	 * Null values and values equal to the cached cell are ignored, so nothing is marked changed
	 * and no event fires.
	 */
	public final void setValueAt(Object value, int row, int col) {
		if (value == null) return;
		if (row < this.getRowCount()
	        && !this.columnData[col].elementAt(row).equals(value)) 
		{
	 		this.columnData[col].setElementAt(value, row);
	 		session.getDataSession().setChanged(true);
			Vector data = null;
			if (this.listMode) {
			    data = session.getDataSession().getAltRounds();				
			} else {
				data = session.getDataSession().getRounds();
			} // end of if-else
			// In row layout, a row index equal to the list size is the blank row: editing it
			// creates a real round, selects it and persists it.
			if (!this.listMode && row == data.size()) {
				Round entry = session.getDataSession().createRound(this.frozen);
				session.getDataSession().applyRound(entry, true, true);
				// Copy values from the previous row.
				if (row >= 1) {
					// Fixed indexes 7, 9 and 10 of the row layout are copied from the previous
					// row, so a new round starts with the same label, venue and notes.
					entry.setLabel((String)this.getValueAt(row-1, 7));
                    entry.setVenue((String)this.getValueAt(row-1, 9));
					entry.setNotes((String)this.getValueAt(row-1, 10));
				} // end of if
				entry.setSlotCount(this.slotCount);
				// Save the new entry in the database.
				session.getDataSession().persistRound(entry);
				data.addElement(entry);
				// The list now holds the new round at index row, so applyEdit below finds it, and
				// attach adds a fresh blank row after it.
				attach();
			} // end of if
			applyEdit(value, row, col);
	 		fireTableCellUpdated(row, col);
	 		// The main table is refreshed after every accepted edit, not only after creating a
	 		// round.
	 		session.refreshMainTable();
		} // end of if
	} // end of setValueAt()
	
	/**
	 * Compares newValue with the number of every other round in the current list; on the first
	 * clash a dialog names the other round and false is returned. Each round's number must be
	 * non-null.
	 */
	private boolean isNumberUnique(Integer newValue, Round entry) {
		Vector data = null;
		if (this.listMode) {
			data = session.getDataSession().getAltRounds();				
		} else {
			data = session.getDataSession().getRounds();
		} // end of if-else
		Round item = null;
		for (int i=0; i<data.size(); i++) {
			item = this.itemAt(data, i);
			if (! item.equals(entry)) {
			   if (item.getNumber().intValue() == newValue.intValue()) {
				   JOptionPane.showMessageDialog(this.parentFrame, 
						           StringPool.decode(4846) + newValue.intValue()
				                   + StringPool.decode(4863) + item.getValueFor(StringPool.decode(4162), 0)
				                   + StringPool.decode(4882));
				   return false;
			   } // end of if
			} // end of if
		} // end of for
		return true; 
	} // end of isNumberUnique()
	
	/**
	 * Dispatches on the first character of the column header; where several headers share a first
	 * letter, the case then tells them apart by the full header.
	 */
	public final void applyEdit(Object newValue, int row, int col) {
		Vector data = null;
		if (this.listMode) {
		    data = session.getDataSession().getAltRounds();				
		} else {
			data = session.getDataSession().getRounds();
		} // end of if-else
		Round entry = this.itemAt(data, row);
		String name = this.getColumnName(col);
		switch (name.charAt(0)) {		
			case 'A': entry.setLabel((String)newValue);
			          entry.setGame((Game)null);
			          session.getDataSession().persistRound(entry);
			          if (this.listMode) {
			        	  session.refreshSecondaryTable();
			          } // end of if
			          break;
			// Weight is clamped to 1..100, e.g. 0 is stored as 1 and 250 as 100, and the cell is
			// rewritten so the table shows the stored value.
			case 'G': Integer weightVal = (Integer)newValue;
		              if (weightVal.intValue() >= 1 && weightVal.intValue() <= 100) {
		                  entry.setWeight(weightVal);
		              } else if (weightVal.intValue() < 1) {
		            	  entry.setWeight(new Integer(1));
		                  this.columnData[col].setElementAt(new Integer(1), row);
		              } else {
				          entry.setWeight(new Integer(100));
				          this.columnData[col].setElementAt(new Integer(100), row);
		              } // end of if-else
		              break;
			case 'J': entry.setDate(new DateUtil().expandYear((Integer)newValue));
			          session.getDataSession().saveRound(entry);
			          break;
			// One header under this letter holds notes, trimmed and cut to 15 characters; any
			// other holds the slot count.
			case 'L': if (name.equals(StringPool.decode(5021))) {
				           if (((String)newValue).trim().length() > 15) {
				        	   entry.setNotes(((String)newValue).trim().substring(0, 15));
				           } else {
				        	   entry.setNotes(((String)newValue).trim());
				           } // end of if-else
				           break;
	                  } // end of if
	                  Integer slots = (Integer)newValue;
	                  // Slot counts outside 2..4 are rejected and the cell is reset to the round's
	                  // current count.
	                  if (slots.intValue() >= 2 && slots.intValue() <= 4) {
	                	  entry.setSlotCount(slots.intValue());
					      // An edit on the first row spreads the count to every round; updateSlots
					      // gets the count minus one, e.g. 3 slots gives index 2.
					      if (row == 0) {
				              for (int i=0; i<data.size(); i++) {
								  entry = itemAt(data, i);
								  this.slotCount = slots.intValue();
								  entry.setSlotCount(this.slotCount);
								  session.getDataSession().updateSlots(this.slotCount-1); // array index
								  session.refreshMainTable();
	                          } // end of for
                          } // end of if
				      } else {
				          slots = new Integer(entry.getSlotCount());
				          this.columnData[col].setElementAt(slots, row);
				      } // end of if-else
			          break;
			// Only a positive rank is stored on the round.
			case 'R': Integer rank = (Integer)newValue;
            		  if (rank.intValue() > 0) {
	                	  entry.setRank(rank);
            		  } // end of if
			          break;
			case 'S': if (name.equals(StringPool.decode(5027))) {
				          entry.setVenue(((String)newValue).trim());				    	
			          } else if (name.equals(StringPool.decode(3867))) {
			        	  // With capitalizeWords the first character is upper-cased when the name
			        	  // has at least two characters, e.g. "smith" becomes "Smith";
			        	  // normalizeNames then applies title case.
			        	  String str = ((String)newValue).trim();
			        	  if (capitalizeWords && str.length() > 1) {
			        		  char c = Character.toUpperCase(str.charAt(0));
			        		  str = "" + c + str.substring(1);
			        	  } // end of if
			        	  if (normalizeNames) {
			        		  str = TextCase.toTitleCase(str);
			        	  } // end of if
			        	  entry.setName(str);
			          } else if (this.listMode) {
		        			// In list layout the remaining header under this letter is the number:
		        			// it is stored only if positive and unique, and totals are refreshed;
		        			// otherwise the round and the cell are set to 0.
		        			Integer seed = (Integer)newValue;
		        			// Make the seed number unique.
			        		if (seed.intValue() > 0 && this.isNumberUnique(seed, entry)) {
		        				entry.setNumber(seed);
					        	// Keep overall totals current.
					        	session.getDataSession().refreshTotals();
			        		} else {
			        			entry.setNumber(new Integer(0));
			        			this.columnData[col].setElementAt(new Integer(0), row);
			        		} // end of if
		        	   } // end of if-else
			          break;
			// The first header under this letter is the venue, stored trimmed; the other is notes,
			// trimmed and cut to 15 characters.
			case 'V': if (name.equals(StringPool.decode(4754))) {
				          entry.setVenue(((String)newValue).trim());
			          } else {
				          if  (((String)newValue).trim().length() > 15) {
                              entry.setNotes(((String)newValue).trim().substring(0, 15));
			        	  } else {
			        	      entry.setNotes(((String)newValue).trim());
			        	  } // end of if-else
			          } // end of if-else
			          break;
			case 'g':
				// List layout stores the value as the round's flag; row layout treats it as
				// selection.
				if (this.listMode) {
				   entry.setFlag((Boolean)newValue);
				} else {
				   boolean value = ((Boolean)newValue).booleanValue();   
				   // Selecting a locked round whose seed differs from the active slot is refused
				   // with a dialog and the checkbox is reset; the seed is shown one higher than
				   // stored, e.g. seed 0 shows as 1.
				   if (entry.isLocked() && value && session.getDataSession().getActiveSlot() != entry.getSeed().intValue()) {
				     JOptionPane.showMessageDialog(session.getFrame(),
				    		  StringPool.decode(5008) + entry.getName() + StringPool.decode(4809) + (entry.getSeed().intValue()+1)
				    		 + StringPool.decode(4830));
				     this.columnData[col].setElementAt(new Boolean(false), row);
				   } else {
				     session.getDataSession().applyRound(entry, value, true);
				   } // end of if-else
				} // end of if-else
				break;
			// Stores the trimmed note and saves the round right away.
			case 'm': String name2 = (String)newValue;
    		      entry.setNote(name2.trim());
    		      session.getDataSession().saveRound(entry);		
			      break;
			default:;
		} // end of switch
	}// end of applyEdit()
	
	// Order the database to match the new ordering.
	private void commitOrder() {
		// Put the items in the vector into the new order.
		Vector data = null;
		if (this.listMode) {
		    data = session.getDataSession().getAltRounds();				
		} else {
			data = session.getDataSession().getRounds();
		} // end of if-else
		// rowOrder[i] is the old index of the round that goes to position i, e.g. {2, 0, 1} moves
		// the third round to the front; rowOrder must hold at least as many entries as the list.
		Vector temp = new Vector(data.size());
		Round entry = null;
		for (int i=0; i<data.size(); i++) {
			entry = this.itemAt(data, this.rowOrder[i]);
			temp.addElement(entry);
		} // end of for

		// Update the database list to be the same as this vector.
		if (this.listMode) {
		    session.getDataSession().replaceAltRounds(temp);				
		} else {
			session.getDataSession().replaceRounds(temp);
		} // end of if-else
	} // end of commitOrder()

	/**
	 * The list is reordered first so the reload that follows reads the new order and, in row
	 * layout, adds the blank row again.
	 */
	public final void setRowOrder(int[] indices) {
		this.rowOrder = indices;
		commitOrder();
		reload();
	} // end of setRowOrder()  
   
} // end of class TeamTableModel
