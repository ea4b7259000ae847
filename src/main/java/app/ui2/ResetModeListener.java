/*
 * Runs the editor's pre-generate check with argument 0 each time the action fires.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetModeListener implements ActionListener {
	final MainWindow owner;

	ResetModeListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.editor.checkBeforeGenerate(0);
	}
}
