/*
 * A Swing table model that lists the data session's records, one per row, filtered by per-column
 * text, and writes cell edits back into those records. The constructor picks a column-name array
 * from listMode and the session's extended mode, sizes filterValues to match, then calls
 * reloadRows, which copies matching records into rows and calls reload to build one cached Vector
 * per column through cellValueFor. Reads are served from columnVectors, so rows and columnVectors
 * must always be rebuilt together. An edit updates the cached cell, sets the session's modified
 * flag, is applied to the record by applyEdit and ends with a refresh of the controller's main
 * table.
 */
package app.table;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

import app.data.DateUtil;
import app.data.Record;
import app.data.Round;
import app.strings.StringPool;
import app.ui.MainFrame;

public class RecordTableModel extends AbstractTableModel implements RefreshableTableModel {
	/**
	 * The active header array; cellValueFor and applyEdit choose behaviour by each name's first
	 * character and exact or prefix text, so the order of names here fixes what every column shows
	 * and accepts.
	 */
	protected String[] columnNames;
	/**
	 * Row-mode headers when extended mode is off: 16 columns, the first being the row number and
	 * the second the mark flag.
	 */
	private String[] rowColumnNames = {
		StringPool.decode(4913),
		StringPool.decode(4939), StringPool.decode(4841), StringPool.decode(3489), StringPool.decode(4048), StringPool.decode(4194),
		StringPool.decode(4944), StringPool.decode(4916), StringPool.decode(4929),
		StringPool.decode(4754), StringPool.decode(4770), StringPool.decode(4762), StringPool.decode(2939), 
		StringPool.decode(4948), StringPool.decode(4957),
		StringPool.decode(3812)};
	/**
	 * The row-mode headers plus one trailing column, 17 in all, used when the session is in
	 * extended mode.
	 */
	private String[] extendedRowColumnNames = {
		StringPool.decode(4913), 
		StringPool.decode(4939), StringPool.decode(4841), StringPool.decode(3489), StringPool.decode(4048), StringPool.decode(4194),
		StringPool.decode(4944), StringPool.decode(4916), StringPool.decode(4929),
		StringPool.decode(4754), StringPool.decode(4770), StringPool.decode(4762), StringPool.decode(2939), 
		StringPool.decode(4948), StringPool.decode(4957),
		StringPool.decode(3812), StringPool.decode(4108)};
	/**
	 * List-mode headers, 12 columns, without the number filter column used in row mode.
	 */
	private String[] listColumnNames = {
		StringPool.decode(4913),
		StringPool.decode(3489), StringPool.decode(4048), StringPool.decode(4194), 
		StringPool.decode(4944), StringPool.decode(4916), StringPool.decode(4929),
		StringPool.decode(4754), StringPool.decode(4770), 
		StringPool.decode(4948), StringPool.decode(4775), StringPool.decode(4966)};
	
	
	/**
	 * One Vector per column, indexed in parallel with rows; getValueAt reads these caches, not the
	 * records.
	 */
	protected Vector[] columnVectors;
	protected Vector rows;
	/**
	 * One filter string per filterable column; row mode has 14 or 15 entries (columns minus 2),
	 * list mode 11 (columns minus 1).
	 */
	protected String[] filterValues;
	
	protected TableEditorController controller;
	protected MainFrame mainFrame;
	protected boolean listMode;

	@Override
	public final void detach(){
		for(int i = 0; i < columnNames.length; i++){
			if(columnVectors[i] != null) columnVectors[i].removeAllElements();
		}
		rows.removeAllElements();
	}
	
	@Override
	public final void attach() {}
	
	/**
	 * Only rows is created here; columnNames, filterValues, columnVectors and controller stay
	 * null, so any subclass using this constructor must set them before the model is queried.
	 */
	public RecordTableModel(){
		rows = new Vector();
	}
	
	public RecordTableModel(TableEditorController controller, MainFrame mainFrame, boolean listMode){
		rows = new Vector();
		
		this.controller = controller;
		this.mainFrame = mainFrame;
		this.listMode = listMode;
		
		if(listMode){ 
			this.columnNames = listColumnNames; 
			filterValues = new String[columnNames.length-1];
		} else {
			if(controller.getDataSession().isExtendedMode()){
				this.columnNames = extendedRowColumnNames;
			} else {
				this.columnNames = rowColumnNames;
			}
			filterValues = new String[columnNames.length-2];
		}
		
		columnVectors = new Vector[columnNames.length];
		// Every filter entry must be non-null for matchesFilter; blanking them makes the first
		// load accept all records.
		clearRowValues();
		reloadRows(filterValues);
	}
	
	protected final void clearRowValues(){
		for(int i = 0; i < filterValues.length; i++){
			filterValues[i] = "";
		}
	}
	
	protected final Vector getRows(){
		return rows;
	}
	
	/**
	 * With doMarkAll true, visible rows are selected; with it false, every visible row is
	 * unselected whatever the other two flags hold. Column 1's cache is refreshed for each row
	 * touched, and no change event is fired here.
	 */
	public final void updateRowFlags(boolean doMarkAll, boolean doUnmarkAll, boolean doInvert){
		int repChar = controller.getDataSession().getCurrentIndex();
		
		Record record = null;
		boolean doLastRow = false;
		// doLastRow is true only when no filter hides a record. Example: 5 records all shown and
		// doMarkAll true gives rows 0 to 3 marked, row 4 untouched; with 3 of 5 shown, all 3 are
		// marked.
		if(rows.size()==controller.getDataSession().getRecords().size()) doLastRow = true;
		
		for(int i = 0; i < rows.size(); i++){
			// when all records are shown, marking leaves the last row untouched
			if(i != rows.size()-1 || doLastRow == false || doMarkAll == false){
				record = (Record)rows.elementAt(i);
				
				if(doMarkAll){
					// Records already marked are not passed to setSelected again.
					if(record.isMarked() == false) controller.getDataSession().setSelected(record, true, false);
				} else {
					controller.getDataSession().setSelected(record, false, false);
				}
				
				columnVectors[1].setElementAt(new Boolean(record.isMarkedFor(repChar)), i);
			}
		}
	}
	
	/**
	 * A null argument resets the current filters to blanks; otherwise the caller's array itself is
	 * kept, so later changes to it affect the next filtering.
	 */
	protected final void reloadRows(String[] filterValues){ 
		if(filterValues == null){ 
			clearRowValues();
		} else {
			this.filterValues = filterValues;
		}
		
		Vector recordList = controller.getDataSession().getRecords();
		Record record = null;
		// An empty session gets one new record, passed to updateRecord and appended to the Vector
		// returned by getRecords, so the table never starts with zero records.
		if(recordList.size() == 0){
			record = controller.getDataSession().createRecord();
			controller.getDataSession().updateRecord(record);
			recordList.addElement(record);
		}
		
		rows.removeAllElements();
		
		for(int i = 0; i < recordList.size(); i++){
			record = (Record)recordList.elementAt(i);
			if(matchesRow(record, this.filterValues)){
				rows.addElement(record);
			}
		}
		
		// The column caches are rebuilt from the new row list so getValueAt and getRowCount match
		// it.
		reload();
	}
	
	/**
	 * A record passes only if every filter matches. In list mode the shared filters shift down one
	 * index, since that mode has no number filter: the name filter is filterValues[0] there but
	 * filterValues[1] in row mode.
	 */
	protected final boolean matchesRow(Record record, String[] filterValues){
		int filterOffset = 0; 
		
		if(listMode){
			filterOffset = -1;
		} else {
			// The number filter is parsed and compared as an exact integer, so "7" matches number
			// 7 but not 17.
			if(filterValues[0].trim().length() > 0){
				Integer roundNumber = controller.getDataSession().parseNumber((Object)filterValues[0]);
				if(record.getNumber().intValue() != roundNumber.intValue()) return false;
			}
		}
		
		if(!matchesFilter(record.getName(), filterValues[1+filterOffset])) return false;
		if(!matchesFilter(record.getFirstName(), filterValues[2+filterOffset])) return false;
		// The date is matched through its toString text.
		if(!matchesFilter(record.getDate().toString(), filterValues[3+filterOffset])) return false;
		if(!matchesFilter(record.getNote(), filterValues[4+filterOffset])) return false;
		if(!matchesFilter(record.getGame().getLabelB(), filterValues[5+filterOffset])) return false;
		if(!matchesFilter(record.getGame().getParent().getLabelB(), filterValues[6+filterOffset])) return false;
		if(!matchesFilter(record.getClub(), filterValues[7+filterOffset])) return false;
		if(!matchesFilter(record.getArea(), filterValues[8+filterOffset])) return false;
		
		if(listMode){
			if(!matchesFilter(record.getSecondaryNumber(), filterValues[8])) return false;
			if(!matchesFilter(roundDescription(record), filterValues[9])) return false;
			if(!matchesFilter(record.getSlotNumber().toString(), filterValues[10])) return false;
		} else {
			if(!matchesFilter(record.getLabel(), filterValues[9])) return false;
			if(!matchesFilter(record.getLevel().toString(), filterValues[10])) return false;
			if(!matchesFilter(record.getCode(), filterValues[11])) return false;
			if(!matchesFilter(record.getDetail(), filterValues[12])) return false;
			if(!matchesFilter(record.getRemark(), filterValues[13])) return false;
			
			// The comment filter exists only in extended mode, where the array has a fifteenth
			// entry.
			if(controller.getDataSession().isExtendedMode() && !matchesFilter(record.getComment(), filterValues[14])) return false;
		}
		
		return true;
	}
	
	/**
	 * Returns an empty string when the session has no round for the record's id, so display and
	 * filtering get "" instead of null.
	 */
	private String roundDescription(Record record){
		Round round = controller.getDataSession().getRound(record.getRoundId());
		if(round != null){
			return round.describe();
		} else {
			return new String();
		}
	}
	
	/**
	 * Case-insensitive, trimmed substring test. A blank filter always matches and an empty value
	 * never matches a non-blank filter. The loop tries the filter at each start position, e.g.
	 * "ann" against "Joanna" succeeds at index 2. A null row value throws NullPointerException at
	 * toLowerCase.
	 */
	protected final boolean matchesFilter(String rowValue, String filterValue){
		String s = rowValue.toLowerCase().trim();
		String filter = filterValue.toLowerCase().trim();
		
		if(filter.length() == 0) return true;
		if(s.length() == 0) return false;
		
		if(s.equals(filter)) return true;
		for(int i = 0; i < s.length(); i++){
			if(s.startsWith(filter, i)) return true;
		}
		
		if(s.endsWith(filter)) return true;
		return false;
	}

	@Override
	public final void reload(){
		Object value = null; 
		
		for(int i = 0; i < columnNames.length; i++){
			columnVectors[i] = new Vector(rows.size());
		}
		
		for(int i = 0; i < rows.size(); i++){
			Record record = (Record)rows.elementAt(i); 
			
			for(int j = 0; j < columnNames.length; j++){
				value = cellValueFor(j, record, i);
				columnVectors[j].addElement(value);
			}
		}
	}
	
	/**
	 * Picks the value by the column name's first character, then by exact or prefix comparison; a
	 * name with no matching case yields a plain Object. rowIndex is used only for the row-number
	 * column, which shows the 1-based visible position, e.g. 3 for the third shown row whatever
	 * the record is.
	 */
	protected final Object cellValueFor(int column, Record record, int rowIndex){
		Object value = null;
		String columnName = getColumnName(column);
		
		switch(columnName.charAt(0)){
					
		case 'N':
			if(columnName.equals(StringPool.decode(4913))){
				value = new Integer(rowIndex + 1);
			} else if(columnName.startsWith(StringPool.decode(3494))){
				value = record.getLabel();
			} else {
				value = record.getName();
			}
			break;
			
		case 'g':
			if(columnName.equals(StringPool.decode(4939))){
				int roundCharNumber = controller.getDataSession().getCurrentIndex();
				value = new Boolean(record.isMarkedFor(roundCharNumber));
			} else {
				value = record.getStatus();
			}
			break;
		
		case 'T':
			if(columnName.equals(StringPool.decode(4042))){
				value = record.getHeader();
			} else {
				value = record.getText();
			}
			break;
			
		case 'D':
			value = record.getDetail();
			break;
			
		case 'P':
			if(columnName.equals(StringPool.decode(4975))){
				value = new Integer(record.getPlace());
			} else {
				value = record.getSlotNumber();
			}
			break;
			
		case 'G':
			value = record.getLevel();
			break;
			
		case 'K':
			value = record.getGame().getParent().getLabelB();
			break;
			
		case 'A':
			if(columnName.equals(StringPool.decode(4916))){
				value = record.getGame().getLabelB();
			} else {
				value = record.getDisplayText(controller.getDataSession().getDisplayMode());
			}
			break;
		
		case 'L':
		case 'm':
			value = record.getNote();
			break;
			
		case 'W':
			value = record.getComment();
			break;
			
		case 'S':
			if(columnName.equals(StringPool.decode(4841))){
				value = record.getNumber();
			} else if(columnName.equals(StringPool.decode(3812))){
				value = record.getRemark();
			} else {
				value = roundDescription(record);
			}
			break;
			
		case 'V':
			if(columnName.equals(StringPool.decode(4048))){
				value = record.getFirstName();
			} else if(columnName.startsWith(StringPool.decode(303))){
				value = record.getClub();
			} else if(columnName.startsWith(StringPool.decode(4056))){
				value = record.getArea();
			} else {
				value = new Integer(record.getCount());
			}
			break;
		
		case 'J':
			value = record.getDate();
			break;
		
		case 'F':
			if(columnName.equals(StringPool.decode(2719))){
				// Amounts become BigDecimal rounded half up to two places, e.g. 1.125 becomes
				// 1.13.
				value = new BigDecimal(record.getFirstAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
			} else if(columnName.equals(StringPool.decode(2725))){
				value = new BigDecimal(record.getSecondAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
			} else {
				value = record.getCode();
			}
			break;
			
		case '2':
			value = new BigDecimal(record.getTotal()).setScale(2, BigDecimal.ROUND_HALF_UP);
			break;
			
		default:
			value = new Object();
		}
		
		return value;
	}
	
	@Override
	public final int getColumnCount(){
		return columnNames.length;
	}
	
	@Override
	public final int getRowCount(){
		// Counts column 0's cache, not rows, so the count is valid only after reload and is 0
		// after detach.
		return columnVectors[0].size();
	}
	
	@Override
	public final String getColumnName(int i){
		return columnNames[i];
	}
	
	@Override
	public final Object getValueAt(int i, int j){
		// The first argument is the row and the second the column, so the column Vector is picked
		// first.
		return columnVectors[j].elementAt(i);
	}
	
	@Override
	public final Class getColumnClass(int j){
		// The class of the first row's value decides the column's class, which Swing uses to
		// choose renderers and editors; with no rows it falls back to Object.
		if(getRowCount() == 0) return Object.class;
		Object o = getValueAt(0, j);
		return o.getClass();
	}
	
	@Override
	public final boolean isCellEditable(int i, int j){
		// Only these three columns, including the row number, are read-only; a column with no case
		// in applyEdit still accepts edits, which then change only the cached cell.
		if(getColumnName(j).equals(StringPool.decode(4913)) || 
		   getColumnName(j).equals(StringPool.decode(4916)) || 
		   getColumnName(j).equals(StringPool.decode(4929))){
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public final void setValueAt(Object aValue, int row, int col){
		// Null values and rows past the cache, such as after detach, are ignored.
		if(aValue == null) return;
		if(getRowCount() <= row) return;
		
		// An unchanged value does nothing: no modified flag, no record update and no refresh.
		if(columnVectors[col].elementAt(row).equals(aValue) == false){
			// The cache is written before applyEdit so that applyEdit can overwrite it, as the
			// date and mark cases do.
			columnVectors[col].setElementAt(aValue, row);
			controller.getDataSession().setModified(true);
			applyEdit(aValue, row, col);
			
			controller.refreshMainTable();
		}
	}
	
	/**
	 * Casts the value to the type the column's editor supplies (String, Integer or Boolean,
	 * following getColumnClass); another type throws ClassCastException.
	 */
	protected final void applyEdit(Object aValue, int row, int col){
		Record record = (Record)rows.elementAt(row);
		if(record == null) return;
		
		switch(getColumnName(col).charAt(0)){
					
		case 'N':
			if(getColumnName(col).startsWith(StringPool.decode(3494))){
				record.setLabel(((String)aValue).trim());
			} else if(getColumnName(col).equals(StringPool.decode(3489))){
				record.setName(((String)aValue).trim());
			}
			break;
		
		case 'T':
			if(getColumnName(col).equals(StringPool.decode(4042))){
				
			}
			record.setText(((String)aValue).trim());
			break;
		
		case 'D':
			String brBod = ((String)aValue).trim();
			// Only 7-character values are checked for uniqueness; a duplicate shows a message and
			// leaves the detail unchanged, while other lengths are stored unchecked.
			if(brBod.length() == 7){
				if(checkUniqueValue(brBod, record, true)) record.setDetail(brBod);
			} else {
				record.setDetail(brBod);
			}
			break;
			
		case 'F':
			String brWer = ((String)aValue).trim();
			if(brWer.length() == 7){
				if(checkUniqueValue(brWer, record, false)) record.setCode(brWer);
			} else {
				record.setCode(brWer);
			}
			break;
			
		case 'P':
			Integer roundPosition = (Integer)aValue;
			// Positions 1 to 4 move the record within its round; other values, or a record without
			// a round, change nothing.
			if(roundPosition.intValue() > 0 && roundPosition.intValue() <= 4){
				Round round = controller.getDataSession().getRound(record.getRoundId());
				if(round != null) round.moveSlot(record, roundPosition.intValue());
			}
			break;
			
		case 'G':
			Integer value = (Integer)aValue;
			// Levels are clamped to 1 to 100, e.g. 0 becomes 1 and 250 becomes 100.
			if(value.intValue() < 1 || value.intValue() > 100){
				if(value.intValue() < 1) value = new Integer(1);
				else if(value.intValue() > 100) value = new Integer(100);
			}
			record.setLevel(value);
			break;
			
		case 'W':
			if(getColumnName(col).equals(StringPool.decode(4108))){
				record.setComment(((String)aValue).trim());
			}
			break;
		
		case 'g':
			// Marking is refused when the record is already marked for another index; the message
			// shows that index plus one (stored 2 shows 3) and the cached cell is reset to false.
			if(record.isMarked() && ((Boolean)aValue).booleanValue() && controller.getDataSession().getCurrentIndex() != record.getMarkedIndex().intValue()){
				JOptionPane.showMessageDialog(controller.getFrame(), StringPool.decode(4793) + record.getName() + StringPool.decode(4809) + (record.getMarkedIndex().intValue() + 1) + StringPool.decode(4830));
				columnVectors[col].setElementAt(new Boolean(false), row);
			} else {
				controller.getDataSession().setSelected(record, ((Boolean)aValue).booleanValue(), false);
			}
			break;
			
		case 'V':
			if(getColumnName(col).equals(StringPool.decode(4048))){
				record.setFirstName(((String)aValue).trim());
			} else if(getColumnName(col).startsWith(StringPool.decode(303))){
				record.setClub(((String)aValue).trim());
			} else if(((String)aValue).trim().length() > 15){
				record.setArea(((String)aValue).trim().substring(0, 15));
			} else {
				record.setArea(((String)aValue).trim());
			}
			break;
			
		case 'm':
			record.setNote(((String)aValue).trim());
			controller.getDataSession().updateRecord(record);
			break;
		
		case 'J':
			DateUtil dateUtil = new DateUtil();
			// The expanded year goes into both the record and the cache so the cell shows the
			// stored value.
			Integer uft = dateUtil.expandYear((Integer)aValue);
			record.setDate(uft);
			columnVectors[col].setElementAt(uft, row);
			
			controller.getDataSession().updateRecord(record);
			break;
		
		case 'S':
			// In list mode every 'S' column edit assigns a round from the trimmed text.
			if(listMode){
				String roundNumber = ((String)aValue).trim();
				controller.getDataSession().assignRound(record, roundNumber);
			} else {
				if(getColumnName(col).equals(StringPool.decode(3812))){
					record.setRemark(((String)aValue).trim());
				} else if(getColumnName(col).equals(StringPool.decode(4841))) {
					applyRoundNumber(aValue, record, row);
				}
			}
			break;
				
		default:
		
		}
	}
	
	/**
	 * String input is parsed first. A positive, free number is stored and the session updated; a
	 * number that is zero, negative or already taken resets the record's number to 0.
	 */
	private void applyRoundNumber(Object aValue, Record record, int row){
		if(aValue instanceof String){
			aValue = controller.getDataSession().parseNumber(aValue);
		}
		
		Integer roundNumber = (Integer)aValue;
		if(roundNumber.intValue() > 0 && isRoundFree(roundNumber, record)){
			record.setNumber(roundNumber);
			controller.getDataSession().update();
		} else {
			record.setNumber(new Integer(0));
		}
	}
	
	/**
	 * A number is free when no record holds it or the record holding it is this one; otherwise a
	 * message names the record holding it.
	 */
	private boolean isRoundFree(Integer roundNumber, Record record){
		Record occupier = controller.getDataSession().findRecord(roundNumber);
		
		if(occupier == null || occupier.equals(record)) return true;
		else {
			JOptionPane.showMessageDialog(mainFrame, StringPool.decode(4846) + roundNumber.intValue() + StringPool.decode(4863) + occupier.format(StringPool.decode(4162), 0) + StringPool.decode(4882));
			return false;
		}
	}
	
	/**
	 * The flag only picks the wording of the message; both detail and code edits are checked
	 * against the same findRecordByCode lookup, with the same rule as isRoundFree.
	 */
	private boolean checkUniqueValue(String brojBoda, Record record, boolean isPointNumber){
		String codeDescription = StringPool.decode(4893);
		if(isPointNumber){
			codeDescription = StringPool.decode(4897);
		}
		
		Record occupier = controller.getDataSession().findRecordByCode(brojBoda);
		if(occupier == null || occupier.equals(record)) return true;
		else {
			JOptionPane.showMessageDialog(mainFrame, StringPool.decode(4901) + codeDescription + StringPool.decode(4906) + brojBoda + StringPool.decode(4863) + occupier.format(StringPool.decode(4162), 0) + StringPool.decode(4882));
			return false;
		}
	}
}
