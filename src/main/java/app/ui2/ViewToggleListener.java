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
        MainWindow.mainFrame.setTitle(MainWindow.printState.describeDocument(StringPool.decode(11605)));
        if(owner.mTable == null) {
            RecordDataTableModel readTableModel = new RecordDataTableModel(MainWindow.printState, false);
            owner.mTable = owner.createTable(readTableModel);
            ValueTableModel valueTableModel = new ValueTableModel(MainWindow.printState, false);
            owner.nTable = owner.createTable(valueTableModel);
            SimulationTableModel simulationTableModel = new SimulationTableModel(MainWindow.printState);
            MainWindow.setOptionalTable(owner, owner.createTable(simulationTableModel));
            MainWindow.mainFrame.setViews(true, owner.nTable, owner.mTable, MainWindow.getOptionalTable(owner), owner.getSchemeBar());
        } else {
            MainWindow.mainFrame.setViews(false, owner.nTable, owner.mTable, MainWindow.getOptionalTable(owner), owner.getSchemeBar());
            MainWindow.printState.refreshTable(owner.mTable);
            MainWindow.printState.refreshTable(MainWindow.getOptionalTable(owner));
            MainWindow.printState.refreshTable(owner.nTable);
        }
    }
}
