/*
 * Resets the window by refreshing it, applying slots one to three and closing any open serial
 * port.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetAllListener implements ActionListener {
	final MainWindow owner;

	ResetAllListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.refresh();
		owner.applySlot(1);
		owner.applySlot(2);
		owner.applySlot(3);

		// A reader may never have been set, so the port is closed only when one exists.
		if (owner.getSerialReader() != null) {
			owner.getSerialReader().closePort();
		}

		owner.panel = null;
		// Clearing the reader means a repeat reset skips the close.
		owner.setSerialReader(null);
	}
}
