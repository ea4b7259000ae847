package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ResetListener implements ActionListener {
    	final MainWindow owner;

    	ResetListener(MainWindow owner) {
    		this.owner = owner;
    	}

		@Override
		public final void actionPerformed(ActionEvent e) {
			MainWindow.editor.resetOptionsDialog();
		}
    }
