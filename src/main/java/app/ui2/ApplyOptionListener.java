/*
 * Passes the owner's oTable to the editor's insertSelectedRows, with the flag true, each time the
 * action fires.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyOptionListener implements ActionListener {
	final MainWindow owner;

	ApplyOptionListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.editor.insertSelectedRows(owner.oTable, true);
	}
}
