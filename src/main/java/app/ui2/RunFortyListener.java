/*
 * Starts a background transfer with code 40, no table and only the last flag set, each time the
 * action fires.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunFortyListener implements ActionListener {
	final MainWindow owner;

	RunFortyListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.runTransferInBackground(false, false, false, 40, null, true);
	}
}
