/*
 * Ties a popup menu's lifecycle to the main window, refreshing the row header before it opens and
 * updating the info bar and preview table after it closes.
 */
package app.ui2;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuHandler implements PopupMenuListener {
	final MainWindow owner;

	PopupMenuHandler(MainWindow owner) {
		this.owner = owner;
	}

	/**
	 * Cancelling needs no work of its own here.
	 */
	@Override
	public final void popupMenuCanceled(PopupMenuEvent e) {
	}

	@Override
	public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		owner.infoBar.applyComboTexts();
		// The texts are applied before the table handling sees the event.
		owner.onTableEvent(e, owner.previewTable);
	}

	@Override
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		owner.refreshRowHeader();
	}
}
