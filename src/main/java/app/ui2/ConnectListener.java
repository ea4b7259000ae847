package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ConnectListener implements ActionListener {
    	final MainWindow owner;
    	ConnectListener(MainWindow owner) {
    		this.owner = owner;
    	}
		@Override
		public final void actionPerformed(ActionEvent e) {
			MainWindow.editor.connect(MainWindow.getCurrentTable(owner), true);
			MainWindow.editor.refreshState();
		}
    }
