package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class CheckInstallationListener implements ActionListener {
    	final MainWindow owner;
    	CheckInstallationListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent evt) {
            owner.checkInstallFiles();
        }
    }
