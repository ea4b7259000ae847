package app.ui2;

import app.strings.StringPool;
import app.table.RefreshableTableModel;
import app.table.TableEditorController;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for a fixed list of settings with an editable name column.
 */

public class SettingsTableModel extends AbstractTableModel implements RefreshableTableModel {

	/* seven columns in the table - 
	 * one for record number
	 * one for the name of the setting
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
	protected String[] settingNames = { StringPool.decode(26748), StringPool.decode(26801), StringPool.decode(26854), StringPool.decode(26903), StringPool.decode(26955), StringPool.decode(27011),
									StringPool.decode(27050), StringPool.decode(27093), StringPool.decode(27128), StringPool.decode(27161), StringPool.decode(27187), StringPool.decode(27221),
									StringPool.decode(27260), StringPool.decode(27279), StringPool.decode(27313), StringPool.decode(27337)};
	protected static int[] baudRates = { 1200, 9600, 9600, 9600, 9600, 9600, 9600, 2400, 2400, 2400, 2400, 9600, 1200, 9600, 1200, 2400 };
    protected int rowCount;

    /**
     * Instantiate a new table model given a controller and owner both, 
     * using the setting names array.
     */
    public SettingsTableModel(TableEditorController controller, MainWindow owner) {
        this.controller = controller;
        this.owner = owner;
        this.rowCount = settingNames.length;
        reload();
    }

    public SettingsTableModel() {
    }

    @Override
    public final void detach() {
    }
    
    @Override
    public final void attach() {
    }
    
    /**
     * Returns the baud rate setting for a given corresponding row.
     * @param whichPort The row to query.
     * @return The baud rate according to the rates array defined here,
     * or 9600 if the row number is out of range.
     */
    public static final int baudRateAt(int whichPort) {
        if (whichPort >= 0 && whichPort < baudRates.length) {
            return baudRates[whichPort];
        } else {
            return 9600;
        }
    }
    
    /**
     * Set the default value for the main cells (based on the static array).
     */
    @Override
    public final void reload() {
        this.cells = new Object[rowCount][columnNames.length];
        for (int i = 0; i < rowCount; i++) {
            cells[i][0] = new Integer(i + 1);
            cells[i][1] = settingNames[i];
            cells[i][2] = new String();
            cells[i][3] = new Integer(baudRates[i]);
            if (settingNames[i].endsWith(StringPool.decode(27382))) {
                cells[i][4] = new Integer(7);
            } else {
                cells[i][4] = new Integer(8);
            }
            if (settingNames[i].endsWith(StringPool.decode(27382)) || 
                    settingNames[i].startsWith(StringPool.decode(27406))) {
                cells[i][5] = new Integer(2);
            } else { 
                cells[i][5] = new Integer(1);
            }
            if (settingNames[i].startsWith(StringPool.decode(27416))) {
                cells[i][6] = StringPool.decode(27426);
            } else {
                cells[i][6] = StringPool.decode(4210);
            }
        }
        setCell(StringPool.decode(27428), 1);
        setCell(StringPool.decode(27431), 2);
        setCell(StringPool.decode(27434), 3);
    }
    
    private void setCell(String propertyName, int whichState) {
        // look up the row that was previously saved under this key
        int row = owner.getValueByKey(propertyName);
        if (row >= 0 && row < rowCount) {
            // copy the value to the table
            String match = owner.getSlotText(whichState);
            cells[row][editColumn] = match;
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
        if (col == editColumn) {
            return true;
        } else {
            return false;
        }
    }

    private int editColumn = 2;

    /**
     * Clears every name cell equal to the given value.
     * @param namePattern The name to clear.
     */
    public final void clearMatching(Object namePattern) {
        for (int i = 0; i < rowCount; i++) {
            if (cells[i][editColumn].equals(namePattern)) {
                cells[i][editColumn] = new String();
                applySetting("", i, -1);
            }
        }
    }

    /**
     * Pass a setting on to the owner: rows 14 and 15 use slot 3,
     * all other rows use slot 1.
     * @param settingValue The value to use
     * @param whichSetting Which row to refer to
     * @param whichBox The selected row, or -1 for none.
     */
    private void applySetting(Object settingValue, int whichSetting, int whichBox) {
        int whichState = 1;
        StringPool.decode(27428);
        if (whichSetting == 14 || whichSetting == 15) {
            whichState = 3;
            StringPool.decode(27434);
        }
        owner.applySlot(whichState);
        owner.setSlotFromText(settingValue, whichState);
        owner.setDimension(whichState, whichBox, whichSetting);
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
                // remove the same name from every other row
                for (int i = 0; i < rowCount; i++) {
                    if (i != row && cells[i][editColumn].equals(value)) {
                        cells[i][editColumn] = new String();
                        applySetting("", i, -1);
                    }
                }
                // next, remove the same name from the port table
                PortTableModel portModel = (PortTableModel) controller.getMainTable().getModel();
                portModel.clearMatching(value);
                applySetting(value, row, row);
            } else {
                applySetting(value, row, -1);
            }
            controller.refreshSecondaryTable();
            controller.refreshMainTable();
        }
    }
}
