/*
 * Passes each cell read, cell write, column query and editability check straight to a
 * ProductTableModel, and re-fires that model's change events so views bound to this wrapper
 * refresh. Only the row and column counts work before setDelegate is called.
 */
package app.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

class  ForwardingTableModel extends AbstractTableModel implements  TableModelListener {
    
    protected ProductTableModel delegate;
    
    public final ProductTableModel getDelegate() {
        return delegate;
    }
    
    public void setDelegate(ProductTableModel delegate) {
        this.delegate = delegate;
        // This registration is what makes the delegate's changes reach tableChanged.
        this.delegate.addTableModelListener(this);
    }
    
    public Object getValueAt(int row, int column) {
        return delegate.getValueAt(row, column);
    }

    public void setValueAt(Object obj, int row, int column) {
        delegate.setValueAt(obj, row, column);
    }

    public final int getRowCount() {
        // With no delegate, zero rows and columns let a table show empty instead of failing.
        return delegate==null?0:delegate.getRowCount();
    }

    public final int getColumnCount() {
        return delegate==null?0:delegate.getColumnCount();
    }

    public final String getColumnName(int i) {
        return delegate.getColumnName(i);
    }

    public final Class getColumnClass(int i) {
        return delegate.getColumnClass(i);
    }

    public final boolean isCellEditable(int row, int column) {
        return delegate.isCellEditable(row, column);
    }
    
    public void tableChanged(TableModelEvent e) {
        // The event is forwarded unchanged, so its source stays the delegate.
        fireTableChanged(e);
    }
    
}
