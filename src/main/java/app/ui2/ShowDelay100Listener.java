package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ShowDelay100Listener implements ActionListener {
    	final MainWindow owner;
    	ShowDelay100Listener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
        	owner.runTransferInBackground(false, false, false, 100, owner.previewTable, true);
        }
    }
