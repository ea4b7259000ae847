package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class SelectPort2Listener implements ActionListener {
    	final MainWindow owner;
    	SelectPort2Listener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.showPage(owner, 2);
        }
    }
