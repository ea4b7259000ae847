package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class HelpListener implements ActionListener {
    	final MainWindow owner;

    	HelpListener(MainWindow owner) {
    		this.owner = owner;
	    }
        @Override
        public final void actionPerformed(ActionEvent e) {
        	MainWindow.showHelp(owner);
        }
    }
