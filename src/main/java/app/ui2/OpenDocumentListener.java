/*
 * Shows the job table view: it sets the frame title from the editor's document description,
 * creates the job table on the first call only, and refreshes it on every call.
 */
package app.ui2;

import app.table.TableModelFull;
import app.table.SortableTableModel;
import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDocumentListener implements ActionListener {

    final MainWindow owner;

    OpenDocumentListener(MainWindow owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(StringPool.decode(29964)));
        // First call: wraps a full table model, with team mode taken from the data session, in a
        // sortable model, then stores the created table on owner. install reads the stored table
        // back, so it must follow setJobTable.
        if(MainWindow.getJobTable(owner) == null) {
            TableModelFull tableModel = new TableModelFull(MainWindow.editor, false, MainWindow.editor.getDataSession().isTeamMode());
            SortableTableModel sortableTableModel = new SortableTableModel(tableModel);
            MainWindow.setJobTable(owner, owner.createTable(sortableTableModel));
            sortableTableModel.install(MainWindow.getJobTable(owner));
            MainWindow.mainFrame.setTableViews(true, MainWindow.getJobTable(owner), MainWindow.getStateTable(owner));
        } else {
            // Later calls reuse the stored table and pass false to setTableViews instead of true.
            MainWindow.mainFrame.setTableViews(false, MainWindow.getJobTable(owner), MainWindow.getStateTable(owner));
        }

        MainWindow.editor.refreshTable(MainWindow.getJobTable(owner));
    }
}
