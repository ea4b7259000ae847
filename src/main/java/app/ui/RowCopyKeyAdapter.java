/*
 * Lets Enter in a table copy the selected row's values into the row below, leaving the first
 * column untouched; all other keys are ignored.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

class RowCopyKeyAdapter extends KeyAdapter
{
    final JTable table;
    final MainFrame owner;

    RowCopyKeyAdapter(final MainFrame e, final JTable table) {
        super();
        this.owner = e;
        this.table = table;
    }

    @Override
    public final void keyPressed(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            final int row = this.table.getSelectedRow();
            // Nothing happens when no row is selected (row -1) or on the last row, where row + 1
            // would fall outside the table.
            if (row < 0) {
                return;
            }
            if (row + 1 >= this.table.getRowCount()) {
                return;
            }
            // Copy every column after the first one into the next row.
            for (int i = 1; i < this.table.getColumnCount(); i++) {
                final Object val = this.table.getValueAt(row, i);
                this.table.setValueAt(val, row + 1, i);
            }

            return;
        }
    }
}
