package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.dialog.DialogCloseListener;

class ToggleViewListener implements ActionListener {
	final MainWindow owner;

	ToggleViewListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (owner.formatPanel == null) {
			owner.createInfoView();
			owner.formatPanel.addCancelListener(new CloseSecondaryListener(this));
			owner.formatPanel.addOkListener(new DialogCloseListener(owner.formatPanel));
		} else {
			owner.updateFormat();
		}

		MainWindow.mainFrame.I(owner.formatPanel);
	}
}
