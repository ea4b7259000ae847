/*
 * On each action, passes the owner's stateTable to the editor's A and then its aTable to F, always
 * in that order.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearSelectionListener2 implements ActionListener {
	final MainWindow owner;

	ClearSelectionListener2(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.editor.A(owner.stateTable);
		MainWindow.editor.F(owner.aTable);
	}
}
