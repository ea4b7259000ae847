/*
 * Starts a background transfer with code 10 on the table from getHTable, then refreshes all editor
 * views.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunTenListener implements ActionListener {
	final MainWindow owner;

	RunTenListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.runTransferInBackground(false, false, false, 10, owner.getHTable(), true);

		MainWindow.editor.refreshAll();
	}
}
