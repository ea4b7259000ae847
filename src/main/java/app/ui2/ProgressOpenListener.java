package app.ui2;

import app.dialog.ButtonHandler;
import app.dialog.DialogCloseListener;
import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ProgressOpenListener implements ActionListener {
    	final MainWindow owner;
    	ProgressOpenListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.mainFrame.setTitle(MainWindow.editor.formatTitle(StringPool.decode(29964)));
            if (owner.progressDialog == null && owner.mode >= 0 && owner.mode < 5) {
                owner.progressDialog = new ButtonHandler(MainWindow.mainFrame, owner.rowsPerPage, owner.rowsOffset);
                owner.progressDialog.setStartListener(new StartThreadListener(ProgressOpenListener.this));
                owner.progressDialog.setCloseTabListener(new CloseTabListener(ProgressOpenListener.this));
                owner.progressDialog.setRefreshListener(new ListRefreshListener(ProgressOpenListener.this));
                owner.progressDialog.setCloseListener(new DialogCloseListener(owner.progressDialog));
            }
            if (owner.progressDialog != null) {
                MainWindow.mainFrame.showDialog(owner.progressDialog);
            }
        }
    }
