package app.ui;

import javax.swing.JTable;

/**
 * What the main window does for the panels it shows: the table editor panel reads
 * the cells of the selected row of its table through it, and the capture panels
 * tell it that a value of a record changed.
 */
public interface Listener {

    /** the text of the selected row's cell in the given column */
    public String readColumn(JTable table, int column);

    /** the selected row's cells from the first column on, the given number of columns, as one line */
    public String readCell(JTable table, int firstColumn, int columnCount);

    /** the editor panel uses its larger font */
    public boolean isCompact();

    /** a value of the document (record) changed in the given column; key names the kind of change */
    public void notifyChange(Object document, int column, String key);
}
