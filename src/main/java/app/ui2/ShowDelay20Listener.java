package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ShowDelay20Listener implements ActionListener {
    	final MainWindow owner;
    	ShowDelay20Listener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
        	owner.runTransferInBackground(false, false, false, 20, owner.previewTable, true);
        }
    }
