/*
 * Runs the owner's transfer steps when the action fires, except when the editor's kind is 2.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseCompetitionListener implements ActionListener {
	final MainWindow owner;

	CloseCompetitionListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Kind 2 returns before any transfer starts.
		if (MainWindow.editor.getKind() == 2) {
			return;
		}

		// The foreground transfer runs only if confirmSave returns true, but the background
		// transfer below runs either way.
		if (MainWindow.editor.confirmSave()) {
			owner.runTransfer(false, false, false, 0, null, false);
		}

		owner.runTransferInBackground(true, false, false, 0, null, true);
	}
}
