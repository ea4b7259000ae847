/*
 * Handles a result dialog's close action by confirming it and then hiding and disposing it.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.dialog.ResultDialog;

class DialogCloseListener implements ActionListener {
	final ResultDialog dialog;
	final MainWindow owner;

	DialogCloseListener(MainWindow owner, ResultDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Confirmation runs first, while the dialog still exists and before dispose releases it.
		dialog.confirm();

		dialog.setVisible(false);
		dialog.dispose();
	}
}
