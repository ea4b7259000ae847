/*
 * Hides the secondary info dialog and then runs the stored command with its code.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunCommandHideAltListener implements ActionListener {
	final String command;
	final int code;
	final MainWindow owner;

	RunCommandHideAltListener(MainWindow owner, String command, int code) {
		this.owner = owner;
		this.command = command;
		this.code = code;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The dialog is hidden before the command runs, the reverse of the close listener's order.
		owner.infoDialogB.setVisible(false);

		owner.runCommand(command, code);
	}
}
