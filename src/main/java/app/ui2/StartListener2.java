package app.ui2;

import app.strings.StringPool;
import app.table.RecordTableModel;
import app.table.SelectionEditTable;
import app.table.TextTableModel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class StartListener2 implements ActionListener {
    	final MainWindow owner;

    	StartListener2(MainWindow owner) {
    		this.owner = owner;
    	}
    	@Override
    	public final void actionPerformed(ActionEvent evt) {
            MainWindow.mainFrame.setTitle(MainWindow.printState.formatTitle(StringPool.decode(2017)));
            // build the record table and its editing table, then show both
            RecordTableModel recordModel = new RecordTableModel(MainWindow.printState, MainWindow.mainFrame, MainWindow.printState.getSettings().getRecordFormat());
            owner.stateTable = owner.createTable(recordModel);
            TextTableModel textModel = new TextTableModel(owner.stateTable, MainWindow.printState.getSettings().getRecordFormat(), MainWindow.printState.getSettings().isSharingEnabled());
            owner.selectionTable = new SelectionEditTable(textModel);
            MainWindow.mainFrame.showEditor(owner.stateTable, owner.selectionTable, owner.getPaneC());
            MainWindow.printState.setStateTable(owner.stateTable);
            MainWindow.printState.setEditTable(owner.selectionTable);
        }
    }
