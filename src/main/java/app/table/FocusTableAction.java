/*
 * Action listener that, when fired, asks Swing to move keyboard focus to the table it was built
 * with, keeping the controller alongside.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class FocusTableAction implements ActionListener {
	final JTable table;
	final TableEditorController controller;
	
	FocusTableAction(TableEditorController controller, JTable table){
		this.controller = controller;
		this.table = table;
	}

	@Override
	public final void actionPerformed(ActionEvent e){
		// Focus moves only if the table's window already has focus; the boolean result is ignored.
		table.requestFocusInWindow();
	}
}
