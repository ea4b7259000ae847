package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ExitListener implements ActionListener {
    	final MainWindow owner;
    	ExitListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.requestExit(owner);
        }
    }
