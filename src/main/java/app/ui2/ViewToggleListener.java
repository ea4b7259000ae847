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
        MainWindow.mainFrame.setTitle(MainWindow.printState.translate(StringPool.decode(11605)));
        if(owner.readTable == null) {
            RecordDataTableModel readTableModel = new RecordDataTableModel(MainWindow.printState, false);
            owner.readTable = owner.createTable(readTableModel);
            ValueTableModel valueTableModel = new ValueTableModel(MainWindow.printState, false);
            owner.valueTable = owner.createTable(valueTableModel);
            SimulationTableModel simulationTableModel = new SimulationTableModel(MainWindow.printState);
            MainWindow.setCopyDialogA(owner, owner.createTable(simulationTableModel));
            MainWindow.mainFrame.setViews(true, owner.valueTable, owner.readTable, MainWindow.getCopyDialogA(owner), owner.getProgressBar());
        } else {
            MainWindow.mainFrame.setViews(false, owner.valueTable, owner.readTable, MainWindow.getCopyDialogA(owner), owner.getProgressBar());
            MainWindow.printState.registerTable(owner.readTable);
            MainWindow.printState.registerTable(MainWindow.getCopyDialogA(owner));
            MainWindow.printState.registerTable(owner.valueTable);
        }
    }
}
