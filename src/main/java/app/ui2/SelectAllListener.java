/*
 * On selection only, passes panel C's Z() value to the editor's J and clears the dialogs. It then
 * runs the editor's F on kTable, on copy dialog B and the format panel when they exist, and on
 * lTable.
 */
package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectAllListener implements ItemListener {
	final MainWindow owner;

	SelectAllListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			MainWindow.editor.J(owner.getPreviewPanelC().Z());
			owner.clearDialogs();

			MainWindow.editor.F(owner.kTable);
			// Copy dialog B and the format panel can be null, so each is checked before F is
			// called.
			if (owner.getCopyDialogB() != null) {
				MainWindow.editor.F(owner.getCopyDialogB());
			}
			if (owner.getFormatPanel() != null) {
				MainWindow.editor.F(owner.getFormatPanel());
			}
			MainWindow.editor.F(owner.lTable);
		}
	}
}
