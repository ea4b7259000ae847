/*
 * Wraps a ProductTableModel and sorts its rows by one or more columns. sortKeys holds column
 * indices in priority order; compareRows walks them and compareCells compares two cells according
 * to the column's class. mergeSort orders the index array rowOrder, which applySort then hands to
 * the delegate through setRowOrder. sortByColumnOrder is the usual entry point: it sets the
 * direction and a single key, sorts, and fires a table-changed event. A change event from the
 * delegate resets rowOrder to the identity order.
 */
package app.table;

import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;

/**
 * Column - sortable wrapper for table model.
 */
public final class SortableTableModel extends ForwardingTableModel {

    /**
     * The row order.
     */
    int[] rowOrder;

    /**
     * Sort column keys.
     */
    Vector sortKeys = new Vector();

    /**
     * Ascending or descending
     */
    boolean ascending = true;

    /**
     * Count of comparisons for current sort
     */
    int comparisonCount;


    int sortedColumn = -1;

    /**
     * Starts with an empty row order; setDelegate must be called before sorting, because the sort
     * reads delegate.
     */
    public SortableTableModel() {
        rowOrder = new int[0];
    }

    public SortableTableModel( ProductTableModel model ) {
        setDelegate( model );
    }

    /**
     * Rebuilds rowOrder as the identity order, so its length matches the new model's row count.
     */
    public final void setDelegate( ProductTableModel model )
    {
        super.setDelegate( model );
        resetRowOrder();
    }


    /**
     * Compare elements at row1 and row2, in column
     *
     * @param row1
     * @param row2
     * @param column
     * @return negative, 0 or positive
     */
    public final int compareCells( int row1, int row2, int column ) {
        int value;
        // The declared class of the column, not the runtime class of the values, decides how the
        // cells are compared; nulls sort before any value.
        Class type = delegate.getColumnClass( column );
        ProductTableModel model = delegate;
        Object o1 = model.getValueAt( row1, column );
        Object o2 = model.getValueAt( row2, column );

        // Handle nulls to potentially avoid unnecessary string conversions
        if( o1 == null && o2 == null )
            return 0;
        else if( o1 == null )
            return -1;
        else if( o2 == null )
            return 1;

        // Only classes whose direct superclass is Number take this branch, for example Integer or
        // Double; values are compared as doubles, so 2 and 2.0 count as equal.
        if( type.getSuperclass() == java.lang.Number.class ) {
            double d1 = ( (Number) model.getValueAt( row1, column ) ).doubleValue();
            double d2 = ( (Number) model.getValueAt( row2, column ) ).doubleValue();

            if( d1 < d2 ) {
                return -1;
            } else if( d1 > d2 ) {
                return 1;
            } else {
                return 0;
            }
        } else if( type == java.util.Date.class ) {

            // Dates are compared by their millisecond time values.
            long n1 = ( (java.util.Date) model.getValueAt( row1, column ) ).getTime();
            long n2 = ( (java.util.Date) model.getValueAt( row2, column ) ).getTime();

            if( n1 < n2 ) {
                return -1;
            } else if( n1 > n2 ) {
                return 1;
            } else {
                return 0;
            }
        } else if( type == String.class ) {
            // String.compareTo works by UTF-16 code unit, so "B" (66) sorts before "a" (97); the
            // result is clamped to -1, 0 or 1.
            value = ( (String) model.getValueAt( row1, column ) ).compareTo( (String)model.getValueAt( row2, column ) );
            if( value < 0 ) {
                return -1;
            } else if( value > 0 ) {
                return 1;
            } else {
                return 0;
            }
        } else if( type == Boolean.class ) {
            boolean b1 = ( (Boolean) model.getValueAt( row1, column ) ).booleanValue();
            boolean b2 = ( (Boolean) model.getValueAt( row2, column ) ).booleanValue();

            if( b1 == b2 ) {
                return 0;
            } else if( b1 ) {  // Define false < true
                return 1;
            } else {
                return -1;
            }
        } else {
            // Any other class falls back to comparing the values' toString() results.
            value = ( model.getValueAt( row1, column ).toString() ).compareTo( model.getValueAt( row2, column ).toString() );
            if( value < 0 ) {
                return -1;
            } else if( value > 0 ) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Counts the call, then tries each sort key in turn; the first column whose cells differ
     * decides the result, and descending order negates it. Example with keys [2, 0]: rows that tie
     * in column 2 are ordered by column 0.
     */
    public final int compareRows( int row1, int row2 ) {
        comparisonCount++;
        for( int level = 0; level < sortKeys.size(); level++ ) {
            int column = ( (Integer) sortKeys.elementAt( level ) ).intValue();
            int result = compareCells( row1, row2, column );
            if( result != 0 ) {
                return ascending ? result : -result;
            }
        }
        return 0;
    }

    /**
     * Identity mapping: for 3 rows, rowOrder becomes {0, 1, 2}.
     */
    public final void resetRowOrder()
    {
        int rowCount = delegate.getRowCount();
        rowOrder = new int[rowCount];
        for( int i = 0; i < rowCount; i++ )
            rowOrder[i] = i;
    }

    /**
     * Resets the row order and passes the event on.
     */
    public final void tableChanged( TableModelEvent e )
    {
        // The row count may have changed, so the order is rebuilt before the event is passed on.
        resetRowOrder();
        super.tableChanged( e );
    }

    /**
     * For the mapping between view and model rows
     */
    public final void ensureRowOrder()
    {
        if( rowOrder.length != delegate.getRowCount() ){}
        resetRowOrder();
    }

    /* Sorts the table */
    public final void applySort( Object o )
    {
        // The sort starts from the identity order; the clone is mergeSort's source buffer, while
        // rowOrder receives the result.
        ensureRowOrder();
        comparisonCount = 0;
        // high is exclusive, so in row mode the range [0, length - 1) leaves the last row in
        // place; otherwise every row takes part.
        if( delegate.isRowMode() )
            mergeSort( (int[])rowOrder.clone(), rowOrder, 0, rowOrder.length - 1 );
        else
            mergeSort( (int[])rowOrder.clone(), rowOrder, 0, rowOrder.length );

        /**
         *  Passes the new row order to the delegate.
         */
        delegate.setRowOrder( rowOrder );
    }

    /**
     * Merge sort of the row indices in a, the result goes to b.
     */
    public final void mergeSort(int[] a, int[] b, int low, int high) {
        // Sorts the range [low, high) taken from a and writes it into b. Each recursive call swaps
        // the roles of a and b, so both arrays must start with the same contents; the clone in
        // applySort provides that.
        int N = high - low;
        if (N < 2) {
            return;
        }
        // Example: low 0 and high 5 give mid 2, so the halves are [0, 2) and [2, 5).
        int mid = (low + high) / 2;
        mergeSort(b, a, low, mid);
        mergeSort(b, a, mid, high);

        // Halves already in order: copy without merging
        if (high - low >= 4 && compareRows(a[mid - 1], a[mid]) <= 0) {
            for (int i = low; i < high; i++) {
                b[i] = a[i];
            }
            return;
        }

        int ai = low, start = low, bi = mid;
        for (int k = start; k < high; k++) {
            // A row is taken from the right half only when the left half is used up or its head
            // compares greater, so equal rows keep left-first order and the sort is stable.
            if (bi < high && (ai >= mid || compareRows(a[ai], a[bi]) > 0)) {
                b[k] = a[bi++];
            } else {
                b[k] = a[ai++];
            }
        }
    }

    /**
     * The row index goes to the delegate as it is, without being mapped through rowOrder.
     */
    public final Object getValueAt( int row, int column )
    {
        ensureRowOrder();
        return delegate.getValueAt( row, column );
    }

    public final void setValueAt( Object value, int row, int column )
    {
        ensureRowOrder();
        delegate.setValueAt( value, row, column );
    }


    public final void sortByColumn( int column )
    {
        sortByColumnOrder( column, true );
    }

    /**
     * Sort by one column and with the order desired
     */
    public final void sortByColumnOrder( int column, boolean order )
    {
        // Replaces any earlier keys with this one column, sorts, then fires a whole-table change
        // event. The event goes through super, so this class's tableChanged does not reset the
        // order that was just sorted.
        this.ascending = order;
        sortKeys.removeAllElements();
        sortKeys.addElement( new Integer( column ) );
        applySort( this );
        super.tableChanged( new TableModelEvent( this ) );
    }

    /**
     * Sorts the table when a column header is clicked
     */
    public final void install( JTable table )
    {
        // sorter and this are the same object; both are passed to HeaderClickListener together
        // with the table.
        final SortableTableModel sorter = this;
        final JTable tableView = table;
        tableView.setColumnSelectionAllowed ( false );
        HeaderClickListener mouseListener = new HeaderClickListener( this, tableView, sorter );
        JTableHeader th = tableView.getTableHeader();
        th.addMouseListener( mouseListener );
    }

}
