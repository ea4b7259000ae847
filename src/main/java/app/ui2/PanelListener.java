package app.ui2;

import app.strings.StringPool;
import app.ui.Listener;

import javax.swing.JTable;

/**
 * The main window's side of the panels it shows: the table editor panel reads the
 * selected row of its table through it, the capture panels report changed values.
 */
class PanelListener implements Listener {

    public final String readColumn(JTable table, int column) {
        int row = table.getSelectedRow();
        if (row < 0 || row >= table.getRowCount()) {
            return "";
        }
        Object value = table.getValueAt(row, column);
        return (value == null) ? "" : value.toString();
    }

    /**
     * The entry line of the selected row: the cells the table does not edit itself,
     * without empty texts and zeros, separated as the entry line is typed.
     */
    public final String readCell(JTable table, int firstColumn, int columnCount) {
        int row = table.getSelectedRow();
        StringBuffer line = new StringBuffer();
        if (row < 0 || row >= table.getRowCount()) {
            return "";
        }
        for (int column = firstColumn; column < firstColumn + columnCount && column < table.getColumnCount(); column++) {
            if (table.isCellEditable(row, column)) {
                continue;
            }
            String text = readColumn(table, column).trim();
            if (text.length() == 0 || text.equals(StringPool.decode(2460))) {
                continue;
            }
            if (line.length() > 0) {
                line.append(StringPool.decode(5035));
            }
            line.append(text);
        }
        return line.toString();
    }

    public final boolean isCompact() {
        return MainWindow.editor.getDataSession().isCompactLayout();
    }

    public final void notifyChange(Object document, int column, String key) {
        MainWindow.editor.refreshMainTable();
    }
}
