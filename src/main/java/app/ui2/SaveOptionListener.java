/*
 * Passes the owner's oTable to the editor's deleteRows, with the flag true, each time the action
 * fires.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveOptionListener implements ActionListener {
	final MainWindow owner;

	SaveOptionListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.editor.deleteRows(owner.oTable, true);
	}
}
