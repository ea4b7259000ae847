package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Live menu: starts the server of the live display on a second PC */
class BroadcastStartListener implements ActionListener {
	private final MainWindow owner;

	BroadcastStartListener(MainWindow owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.startBroadcast();
	}
}
