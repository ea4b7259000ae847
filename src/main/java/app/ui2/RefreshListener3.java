package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class RefreshListener3 implements ActionListener {
    	final MainWindow owner;

    	RefreshListener3(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
        	owner.openDatabase();
        }
    }
