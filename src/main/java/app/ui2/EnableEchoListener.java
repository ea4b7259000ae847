package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class EnableEchoListener implements ActionListener {
    	final MainWindow owner;
    	EnableEchoListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.setEchoEnabled(owner, true);
        }
    }
