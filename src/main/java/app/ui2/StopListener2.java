package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class StopListener2 implements ActionListener {
    	final MainWindow owner;
    	StopListener2(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent evt) {
            owner.checkInstallFiles();
        }
    }
