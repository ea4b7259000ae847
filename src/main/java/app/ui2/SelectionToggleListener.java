/*
 * When an item is selected, sets the editor's style name from the preview dialog's selected color
 * and then resets the owner's dialogs.
 */
package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionToggleListener implements ItemListener {
	final MainWindow owner;

	SelectionToggleListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			MainWindow.editor.setStyleName(owner.previewDialog.selectedColor());

			owner.resetDialogs();
		}
	}
}
