package app.ui2;

import app.strings.StringPool;
import app.table.RecordTableModel;
import app.table.SelectionEditTable;
import app.table.TextTableModel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class SearchEntriesListener implements ActionListener {
    	final MainWindow owner;

    	SearchEntriesListener(MainWindow owner) {
    		this.owner = owner;
    	}
    	@Override
    	public final void actionPerformed(ActionEvent evt) {
            MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(StringPool.decode(2017)));
            // build the record table and its editing table, then show both
            // the teams' layout, for the relay teams and the team scoring (MW) alike, in both tables
            boolean teams = MainWindow.editor.getDataSession().isTeamMode() || MainWindow.editor.getDataSession().isSecondaryMode();
            RecordTableModel recordModel = new RecordTableModel(MainWindow.editor, MainWindow.mainFrame, teams);
            owner.stateTable = owner.createTable(recordModel);
            TextTableModel textModel = new TextTableModel(owner.stateTable, teams, MainWindow.editor.getDataSession().isExtendedMode());
            owner.selectionTable = new SelectionEditTable(textModel);
            MainWindow.mainFrame.showEditor(owner.stateTable, owner.selectionTable, owner.getPaneC());
            MainWindow.editor.setMainTable(owner.stateTable);
            MainWindow.editor.setSecondaryTableAndRefresh(owner.selectionTable);
        }
    }
