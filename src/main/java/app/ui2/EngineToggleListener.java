/*
 * Acts only on selection events: passes the preview dialog's selected index to changeOrder and
 * recalculates the data session only when that call returns true.
 */
package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EngineToggleListener implements ItemListener {
	final MainWindow owner;

	EngineToggleListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED && MainWindow.editor.changeOrder(owner.previewDialog.selectedIndex())) {
			MainWindow.editor.getDataSession().recalculate();
		}
	}
}
