/*
 * Applies the owner's device settings and passes its filter panel to the main frame's I, but only
 * when the editor's E().t() check returns true.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplySettingsListener implements ActionListener {
	final MainWindow owner;

	ApplySettingsListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (MainWindow.editor.E().t()) {
			owner.applyDeviceSettings();
			MainWindow.mainFrame.I(owner.getFilterPanel());
		}
	}
}
