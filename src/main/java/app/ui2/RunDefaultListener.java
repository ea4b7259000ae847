/*
 * Starts a background transfer with code 30, passing previewTable when it exists and null
 * otherwise, and then refreshes oTable in team mode.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunDefaultListener implements ActionListener {
	final MainWindow owner;

	RunDefaultListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (owner.previewTable != null) {
			owner.runTransferInBackground(false, false, false, 30, owner.previewTable, true);
		} else {
			owner.runTransferInBackground(false, false, false, 30, null, true);
		}

		// oTable is only created on first use, as in ShowSecondaryListener, so it is checked for
		// null before the refresh.
		if (MainWindow.editor.getDataSession().isTeamMode() && owner.oTable != null) {
			MainWindow.editor.refreshTable(owner.oTable);
		}
	}
}
