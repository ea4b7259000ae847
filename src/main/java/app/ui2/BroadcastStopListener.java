package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Live menu: ends the server of the live display and its clients */
class BroadcastStopListener implements ActionListener {
	private final MainWindow owner;

	BroadcastStopListener(MainWindow owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.stopBroadcast();
	}
}
