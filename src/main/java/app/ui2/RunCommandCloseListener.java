/*
 * Runs the stored command with its code and then hides the setup panel.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunCommandCloseListener implements ActionListener {
	/**
	 * Command and code are fixed when the listener is built, so each button gets its own instance.
	 */
	final String command;
	final int code;
	final MainWindow owner;

	RunCommandCloseListener(MainWindow owner, String command, int code) {
		this.owner = owner;
		this.command = command;
		this.code = code;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The command runs before the panel is hidden.
		owner.runCommand(command, code);
		owner.setupPanel.setVisible(false);
	}
}
