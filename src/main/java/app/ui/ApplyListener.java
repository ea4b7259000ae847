/*
 * On any action, turns compact mode on and marks options as changed in Settings; the event and
 * stored panel go unused.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class ApplyListener implements ActionListener {

	final SpinnerOptionsPanel owner;

	ApplyListener(SpinnerOptionsPanel spinneroptionspanel) {
		owner = spinneroptionspanel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		Settings.setCompactMode(true);
		Settings.setOptionsChanged(true);
	}
}
