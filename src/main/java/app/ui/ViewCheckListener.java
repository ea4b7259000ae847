/*
 * Stores whether the owning CheckBoxPanel's first check box is selected into the Settings
 * first-check flag on each action.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class ViewCheckListener implements ActionListener {

	final CheckBoxPanel owner;

	ViewCheckListener(CheckBoxPanel checkboxpanel) {
		owner = checkboxpanel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		Settings.setFirstCheckEnabled(CheckBoxPanel.getFirstCheckBox(
				owner).isSelected());
	}
}
