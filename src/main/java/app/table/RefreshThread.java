/*
 * Applies three flags to a JTable's rows on the Swing event thread, then marks the controller's
 * data session dirty and resets the frame cursor. Callers set the table and flags through
 * applyTable and applyFlags before calling startWorker. startWorker queues this object with
 * invokeLater, so run executes on the event thread rather than as a separately started thread.
 */
package app.table;

import java.awt.Cursor;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/* package private */
class RefreshThread extends Thread {
    private Thread worker;
    private JTable table;
    private boolean firstFlag;
    private boolean secondFlag;
    private boolean thirdFlag;

    final TableEditorController controller;
    
    RefreshThread( TableEditorController controller) {
        super();
        this.controller = controller;
    }


    public final void startWorker ( ) {
        // While a run is queued, worker is non-null, so repeated calls do nothing; run clears it,
        // so the next call queues again.
        if ( worker == null) {
            worker = this;
            SwingUtilities.invokeLater( this); // the table and its model belong to the event thread
        }
    }

    private void setTable(JTable newtable) {
        table = newtable;
    }

    private void setFlags( boolean flag1, boolean flag2, boolean flag3) {
        firstFlag = flag1;
        secondFlag = flag2;
        thirdFlag = flag3;
    }

    public final void run( ) {
        // The body runs once, because it sets worker to null before the condition is checked
        // again; table must already be set, or getModel throws a NullPointerException.
        while ( worker != null) {
            if ( table.getModel() instanceof SortableTableModel) {
                SortableTableModel model = (SortableTableModel)table.getModel();
                // Only selected rows are updated; with a TeamTableModel delegate the last row is
                // left out, so in a 5-row table only selected rows 0 to 3 are passed.
                for ( int i=0; i<table.getRowCount(); i++) {
                    if ( table.isRowSelected( i)) {
                        if ( model.getDelegate() instanceof TeamTableModel) {
                            if (i< (table.getRowCount()-1)) {  // if last row do not do anything
                                ( (TeamTableModel)model.getDelegate()).updateSelection2( firstFlag, secondFlag, thirdFlag, i);
                            }
                        } else
                            model.getDelegate().setRowSelected( firstFlag, secondFlag, thirdFlag, i);
                    }
                }
            } else {
                ((RecordTableModel)table.getModel()).updateRowFlags(firstFlag, secondFlag, thirdFlag);
            }
            table.revalidate();
            table.repaint();
            controller.dataSession.setDirty( true);
            worker = null;
            controller.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }


    static final void applyTable (RefreshThread thr, JTable table) {
        thr.setTable(table);
    }

    static final void applyFlags (RefreshThread thr, boolean f1, boolean f2, boolean f3) {
        thr.setFlags(f1,f2,f3);
    }


}
