/*
 * On selection only, sends the preview dialog's mode index to changeMode and, only if that returns
 * true, updates the session mode and refreshes all views.
 */
package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleMenuListener implements ItemListener {
	final MainWindow owner;

	ToggleMenuListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED && MainWindow.editor.changeMode(owner.previewDialog.selectedModeIndex())) {
			MainWindow.editor.getDataSession().updateMode();
			MainWindow.editor.refreshAll();
		}
	}
}
