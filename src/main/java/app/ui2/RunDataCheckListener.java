package app.ui2;

import app.dialog.DataCheckDialog;
import app.dialog.SummaryDialog;
import app.data.GlobalState;
import app.dialog.DialogCloseListener;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

    class RunDataCheckListener implements ActionListener {
    	final DataCheckDialog window;
    	final NewSessionListener sessionListener;
		RunDataCheckListener(NewSessionListener sessionListener, DataCheckDialog window1) {
    		this.sessionListener = sessionListener;
			window = window1;
		}
		@Override
		public final void actionPerformed(ActionEvent e) {
			MainWindow.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			window.setVisible(false);
			Vector session = null;
			Vector portData = null;
			Vector fileData = null;
			Vector shelfData = null;
			Vector sharedFiles = null;
			Vector fieldRecord = null;
			Object[][] literals = null;
			if (GlobalState.isGridOn()) {
				session = MainWindow.editor.getDataSession().getRecords(2);
			}
			if (GlobalState.isStrict()) {
				portData = MainWindow.editor.getDataSession().getRecords(0);
			}
			if (GlobalState.isDebug()) {
				fileData = MainWindow.editor.getDataSession().getRecords(1);
			}
			if (GlobalState.isSoundOn()) {
				shelfData = MainWindow.editor.getDataSession().getRecords(3);
			}
			if (MainWindow.editor.getDataSession().isSharingEnabled() && GlobalState.isMusicOn()) {
				sharedFiles = MainWindow.editor.getDataSession().getRecords(4);
			}
			if (GlobalState.isTrace()) {
				literals = MainWindow.editor.getDataSession().getLiterals();
			}
			fieldRecord = MainWindow.editor.getDataSession().getRecords(5);
			SummaryDialog summary = sessionListener.owner.newPaneB(portData, session, fileData, shelfData, sharedFiles, fieldRecord, literals);
			summary.addOkListener(new DialogCloseListener(summary));
			MainWindow.mainFrame.displayDialog(summary, false);
			MainWindow.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
