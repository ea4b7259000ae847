/*
 * Builds a data-check dialog from the owner and wires its OK button to RunDataCheckListener and
 * its cancel button to DialogCloseListener. It then shows the dialog in the main frame.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.dialog.DialogCloseListener;
import app.dialog.DataCheckDialog;

class NewSessionListener implements ActionListener {
	final MainWindow owner;

	NewSessionListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		DataCheckDialog dialog = owner.newPaneA();
		// Both listeners are attached before the dialog is shown.
		dialog.addOkListener(new RunDataCheckListener(this, dialog));
		dialog.addCancelListener(new DialogCloseListener(dialog));

		MainWindow.mainFrame.showComponent(dialog);
	}
}
