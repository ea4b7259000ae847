package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ShowCounterPageListener implements ActionListener {
    	final MainWindow owner;
    	ShowCounterPageListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
        	MainWindow.showPage(owner, 4);
        }
    }
