package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ClearPortListener implements ActionListener {
    	final MainWindow owner;
    	ClearPortListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.editor.deleteSelectedRows(owner.previewTable, false);
            if (owner.infoBar != null) {
                owner.infoBar.configureTable(owner.previewTable);
                owner.refreshRowHeader();
            }
        }
    }
