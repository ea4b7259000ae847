/*
 * On selection only, passes the page bar's I() value to the editor's J and then clears the owner's
 * dialogs; deselection events are ignored.
 */
package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemRefreshListener implements ItemListener {
	final MainWindow owner;

	ItemRefreshListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			MainWindow.editor.J(owner.pageBar.I());
			owner.clearDialogs();
		}
	}
}
