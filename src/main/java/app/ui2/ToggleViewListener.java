/*
 * Opens the format panel, building and wiring it on first use and updating its format on later
 * uses.
 */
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
		// The first action creates the panel and attaches its save and cancel listeners just once.
		if (owner.formatPanel == null) {
			owner.createInfoView();
			owner.formatPanel.addSaveListener(new CloseSecondaryListener(this));
			// This is the one-argument DialogCloseListener from app.dialog, not the app.ui2 class.
			owner.formatPanel.addCancelListener(new DialogCloseListener(owner.formatPanel));
		} else {
			owner.updateFormat();
		}

		// The panel is shown on both paths.
		MainWindow.mainFrame.showComponent(owner.formatPanel);
	}
}
