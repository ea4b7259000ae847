/*
 * Makes sure the window's text dialog exists and then updates the status, in that order.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadListener implements ActionListener {
	final MainWindow owner;

	ReloadListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.ensureTextDialog();
		owner.updateStatusB();
	}
}
