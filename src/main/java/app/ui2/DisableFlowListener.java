package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class DisableFlowListener implements ActionListener {
    	final MainWindow owner;
    	DisableFlowListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.editor.confirmAndRun(owner.previewTable, false);
        }
    }
