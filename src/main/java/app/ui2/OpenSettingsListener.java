package app.ui2;

import app.dialog.DialogCloseListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class OpenSettingsListener implements ActionListener {
    	final MainWindow owner;
    	OpenSettingsListener(MainWindow owner) {
    		this.owner = owner;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.setSettingsDialog(owner, owner.createCountView(2));
            MainWindow.getSettingsDialog(owner).addPrimaryListener(new StartListChoiceApplyListener(OpenSettingsListener.this));
            MainWindow.getSettingsDialog(owner).addSecondaryListener(new DialogCloseListener(MainWindow.getSettingsDialog(owner)));
            MainWindow.mainFrame.showDialog(MainWindow.getSettingsDialog(owner));
        }
    }
