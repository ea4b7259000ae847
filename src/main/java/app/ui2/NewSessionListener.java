package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.dialog.DialogCloseListener;
import app.dialog.OptionsDialog3;

class NewSessionListener implements ActionListener {
	final MainWindow owner;

	NewSessionListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		OptionsDialog3 dialog = owner.newPaneA();
		dialog.addOkListener(new ExportListener2(this, dialog));
		dialog.addCancelListener(new DialogCloseListener(dialog));

		MainWindow.mainFrame.showComponent(dialog);
	}
}
