package app.ui2;

import app.dialog.ConfigDialog;
import app.dialog.DialogCloseListener;
import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class OpenPanelListener implements ActionListener {
    	final MainWindow owner;
    	OpenPanelListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(StringPool.decode(1448)));
            if (MainWindow.getConfigDialog(owner) == null) {
                MainWindow.setConfigDialog(owner, new ConfigDialog(MainWindow.mainFrame, MainWindow.editor));
                MainWindow.getConfigDialog(owner).addOkListener(new SettingsDialogCloseListener(OpenPanelListener.this));
                MainWindow.getConfigDialog(owner).addCancelListener(new DialogCloseListener(MainWindow.getConfigDialog(owner)));
            }
            MainWindow.mainFrame.showDialog(MainWindow.getConfigDialog(owner));
        }
    }
