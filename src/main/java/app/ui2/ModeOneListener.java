/*
 * Runs the editor's pre-generate check with argument 1 each time the action fires.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeOneListener implements ActionListener {
	final MainWindow owner;

	ModeOneListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.editor.checkBeforeGenerate(1);
	}
}
