package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class EnableFlowListener implements ActionListener {
    	final MainWindow owner;
    	EnableFlowListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.editor.confirmAndRun(owner.previewTable, true);
        }
    }
