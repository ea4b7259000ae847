package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class StartListChoiceApplyListener implements ActionListener {
    	final OpenSettingsListener dialog;
    	StartListChoiceApplyListener(OpenSettingsListener dialog) {
    		this.dialog = dialog;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            MainWindow.applySettingsDialog(dialog.owner, MainWindow.getSettingsDialog(dialog.owner));            
            MainWindow.getSettingsDialog(dialog.owner).setVisible(false);
            MainWindow.getSettingsDialog(dialog.owner).dispose();
        }
    }
