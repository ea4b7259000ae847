/*
 * On each action, copies the owning CheckBoxPanel's third check box selection into the Settings
 * third-check-enabled flag.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class ViewToggleListener implements ActionListener {

	final CheckBoxPanel owner;

	ViewToggleListener(CheckBoxPanel checkboxpanel) {
		owner = checkboxpanel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		Settings.setThirdCheckEnabled(CheckBoxPanel.getThirdCheckBox(
				owner).isSelected());
	}
}
