package app.ui2;

import app.strings.StringPool;
import app.table.RefreshableTableModel;
import app.table.TableEditorController;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for a fixed list of ports with an editable name column.
 */

public class PortTableModel extends AbstractTableModel implements RefreshableTableModel {

	/* seven columns in the table - 
	 * one for record number
	 * one for the name of the port
	 * one for the custom name (the only editable column)
	 * one for the baud rate.
	 * one for the data bits.
	 * one for the stop bits.
	 * one for the parity.
	 */
    private String[] columnNames = { 
            StringPool.decode(4913), 
            StringPool.decode(26724), 
            StringPool.decode(26709),
            StringPool.decode(26341),
            StringPool.decode(26370),
            StringPool.decode(26463),
            StringPool.decode(26421)};

    private Object[][] cells;

    protected TableEditorController controller;
    protected MainWindow owner;
	protected String[] portNames = { StringPool.decode(27566), StringPool.decode(27577), StringPool.decode(27605), StringPool.decode(27634), StringPool.decode(27662), StringPool.decode(27532),
									StringPool.decode(27706), StringPool.decode(27734), StringPool.decode(27759), StringPool.decode(27775), StringPool.decode(27791), StringPool.decode(27831), StringPool.decode(27865), StringPool.decode(27546), StringPool.decode(27881),
									StringPool.decode(27917), StringPool.decode(27949), StringPool.decode(27984), StringPool.decode(28011), StringPool.decode(28054), StringPool.decode(28081), StringPool.decode(28115),
									StringPool.decode(28160)};
	protected static int[] baudRates = { 1200, 19200, 19200, 2400, 9600, 2400, 4800, 2400, 2400, 1200, 9600, 9600, 9600, 4800, 2400, 19200, 2400, 2400, 9600, 4800, 2400, 19200, 19200, 2400, 9600, 19200, 2400 };
    protected int rowCount;

	/**
	 * Refill all cells from the port names and baud rates arrays, then restore
	 * the saved custom name from slot 0.
	 */
    @Override
    public final void reload() {
        cells = new Object[rowCount][columnNames.length];
        for (int i = 0; i < rowCount; i++) {
            cells[i][0] = new Integer(i + 1);
            cells[i][1] = portNames[i];
            cells[i][2] = new String();
            cells[i][3] = new Integer(baudRates[i]);
            if (portNames[i].startsWith(StringPool.decode(27532))) {
                cells[i][4] = new Integer(7);
            } else {
                cells[i][4] = new Integer(8);
            }
            if (portNames[i].equals(StringPool.decode(27546))) {
                cells[i][5] = new Integer(2);
            } else {
                cells[i][5] = new Integer(1);
            }
            cells[i][6] = StringPool.decode(4210);
        }
        setCell(StringPool.decode(27437), 0);
    }

    /**
     * Returns the baud rate for a given port, according
     * to the rates array defined in this class, or 2400 when out of range.
     */
    public static final int baudRateAt(int whichPort) {
        if (whichPort >= 0 && whichPort < baudRates.length) {
            return baudRates[whichPort];
        } else {
            return 2400;
        }
    }
    
    public PortTableModel() {
    }
    
    /**
     * Instantiate a new table model given a controller and owner both, 
     * using the port names array.
     */
    public PortTableModel(TableEditorController controller, MainWindow owner) {
        this.controller = controller;
        this.owner = owner;
        this.rowCount = portNames.length;
        reload();
    }

    
    @Override
    public final void detach() {
    }
    
    @Override
    public final void attach() {
    }
    
    private void setCell(String propertyName, int whichState) {
        // look up the row that was previously saved under this key
        int row = owner.getValueByKey(propertyName);
        if (row >= 0 && row < rowCount) {
            // copy the value to the table
            String match = owner.getSlotText(whichState);
            cells[row][nameColumn] = match;
    }
    }

    /**
     * @return The number of columns in the table.
     */
    @Override
    public final int getColumnCount() {
        return columnNames.length;
    }

    /**
     * @return the number of rows in the table.
     */
    @Override
    public final int getRowCount() {
        return cells.length;
    }

    /**
     * @param col The column number (not row number)
     * @return The name of the column at the given number.
     */
    @Override
    public final String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * @param row The row number
     * @param col The column number
     * @return The cell value at the given row and column numbers.
     */
    @Override
    public final Object getValueAt(int row, int col) {
        return cells[row][col];
    }

    /**
     * @param col The column number
     * @return The type of the value in the first row of that column.
     */
    @Override
    public final Class getColumnClass(int col) {
        return getValueAt(0, col).getClass();
    }

    /**
     * @param row The row number
     * @param col The column number
     * @return true only for the editable name column.
     */
    @Override
    public final boolean isCellEditable(int row, int col) {
        if (col == nameColumn) {
            return true;
        } else {
            return false;
        }
    }

    
    private int nameColumn = 2;

    /**
     * Clears every name cell equal to the given value.
     * @param namePattern The name to clear.
     */
    public final void clearMatching(Object namePattern) {
        for (int i = 0; i < rowCount; i++) {
            if (cells[i][nameColumn].equals(namePattern)) {
                cells[i][nameColumn] = new String();
                owner.refresh();
                owner.setSlotFromText(namePattern, 0);
                owner.setLevel(-1);
            }
        }
    }
    
    /**
     * Specify a value for a given cell and pass the change on to the owner.
     * @param value The value to set
     * @param row The row number
     * @param col The column number
     */
    @Override
    public final void setValueAt(Object value, int row, int col) {
        if (value == null || cells[row][col].equals(value)) {
            // ignore this request, nothing has changed
        } else {
            cells[row][col] = value;
            if (((String)value).startsWith(StringPool.decode(26720))) {
                // clear the name in every other row
                for (int i = 0; i < rowCount; i++) {
                    if (i != row && !cells[i][nameColumn].equals("")) {
                        cells[i][nameColumn] = new String();
                    }
                }
                SettingsTableModel settingsModel = (SettingsTableModel) controller.getSecondaryTable().getModel();
                // next, remove the same name from the settings table
                settingsModel.clearMatching(value);
                owner.refresh();
                owner.setSlotFromText(value, 0);
                owner.setLevel(row);
            } else {
                owner.refresh();
                owner.setSlotFromText("", 0);
                owner.setLevel(-1);
            }
            controller.refreshMainTable();
            controller.refreshSecondaryTable();
        }
    }
}
