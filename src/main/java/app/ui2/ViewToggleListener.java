/*
 * Switches the main frame to a three-table view titled by the editor. The first call builds a
 * record table (mTable), a value table (nTable) and a simulation table stored as the optional
 * table, then passes all three plus the scheme bar to setViews with true. Later calls pass false
 * and refresh each existing table through the editor.
 */
package app.ui2;

import app.table.ValueTableModel;
import app.table.SimulationTableModel;
import app.table.RecordDataTableModel;
import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewToggleListener implements ActionListener {

    final MainWindow owner;

    ViewToggleListener(MainWindow owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(StringPool.decode(11605)));
        // Only mTable is checked, because nTable and the optional table are built in the same
        // branch.
        if(owner.mTable == null) {
            RecordDataTableModel readTableModel = new RecordDataTableModel(MainWindow.editor, false);
            owner.mTable = owner.createTable(readTableModel);
            ValueTableModel valueTableModel = new ValueTableModel(MainWindow.editor, false);
            owner.nTable = owner.createTable(valueTableModel);
            SimulationTableModel simulationTableModel = new SimulationTableModel(MainWindow.editor);
            MainWindow.setOptionalTable(owner, owner.createTable(simulationTableModel));
            MainWindow.mainFrame.setViews(true, owner.nTable, owner.mTable, MainWindow.getOptionalTable(owner), owner.getSchemeBar());
        } else {
            MainWindow.mainFrame.setViews(false, owner.nTable, owner.mTable, MainWindow.getOptionalTable(owner), owner.getSchemeBar());
            // Refreshes run only when the tables are reused; the branch that creates them makes no
            // refresh call.
            MainWindow.editor.refreshTable(owner.mTable);
            MainWindow.editor.refreshTable(MainWindow.getOptionalTable(owner));
            MainWindow.editor.refreshTable(owner.nTable);
        }
    }
}
