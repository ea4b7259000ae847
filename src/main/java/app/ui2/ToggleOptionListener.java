/*
 * On selection only, sends the selected title index to changeTier; when that returns true, the
 * owner resets its dialogs and start views and then refreshes its title.
 */
package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleOptionListener implements ItemListener {
	final MainWindow owner;

	ToggleOptionListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED && MainWindow.editor.changeTier(owner.previewDialog.selectedTitleIndex())) {
			owner.resetDialogs();
			owner.resetStartViews();
			owner.refreshTitle();
		}
	}
}
