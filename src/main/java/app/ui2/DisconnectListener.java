package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class DisconnectListener implements ActionListener {
    	final MainWindow owner;
    	DisconnectListener(MainWindow owner) {
    		this.owner = owner;
    	}
		@Override
		public final void actionPerformed(ActionEvent e) {
			MainWindow.editor.disconnect(MainWindow.getCurrentTable(owner), false);
			MainWindow.editor.refreshState();
		}
    }
