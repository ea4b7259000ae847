package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ReloadListener2 implements ActionListener {
    	final MainWindow owner;
    	ReloadListener2(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
        	MainWindow.showPage(owner, 4);
        }
    }
