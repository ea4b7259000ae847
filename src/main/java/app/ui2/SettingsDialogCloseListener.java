package app.ui2;

import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class SettingsDialogCloseListener implements ActionListener {
    	final OpenPanelListener owner;

    	SettingsDialogCloseListener(OpenPanelListener owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.editor.getDataSession().putValue(StringPool.decode(1483), MainWindow.getConfigDialog(owner.owner).getItems(true), 7);
            MainWindow.editor.getDataSession().putValue(StringPool.decode(1483), MainWindow.getConfigDialog(owner.owner).getItems(false), 8);
            MainWindow.getConfigDialog(owner.owner).setVisible(false);
            MainWindow.getConfigDialog(owner.owner).dispose();
        }
    }
