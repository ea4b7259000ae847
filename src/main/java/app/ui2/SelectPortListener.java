package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class SelectPortListener implements ActionListener {
    	final MainWindow owner;
    	SelectPortListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.showPage(owner, 0);
        }
    }
