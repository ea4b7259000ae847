package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class SendListener implements ActionListener {
    	final MainWindow owner;
    	SendListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
        	owner.runTransferInBackground(false, false, false, 1, MainWindow.editor.getMainTable(), false);
        	MainWindow.editor.refreshAll();
        }
    }
