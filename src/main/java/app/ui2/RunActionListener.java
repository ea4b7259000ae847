package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* runs an action of the load and save worker in the background (see TransferThread.handleAction) */
class RunActionListener implements ActionListener {
	final MainWindow owner;
	final int actionCode;

	RunActionListener(MainWindow owner, int actionCode) {
		this.owner = owner;
		this.actionCode = actionCode;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.runTransferInBackground(false, false, false, actionCode, null, true);
	}
}
