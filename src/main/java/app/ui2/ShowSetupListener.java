/*
 * Opens the owner's setup dialog each time the action fires.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowSetupListener implements ActionListener {
	final MainWindow owner;

	ShowSetupListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.showSetupDialog();
	}
}
