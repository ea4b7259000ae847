/*
 * On each action, copies the owning CheckBoxPanel's optional check box selection into the Settings
 * optional-enabled flag.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class ViewSaveListener implements ActionListener {

	final CheckBoxPanel owner;

	ViewSaveListener(CheckBoxPanel checkboxpanel) {
		owner = checkboxpanel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		Settings.setOptionalEnabled(CheckBoxPanel.getOptionalCheckBox(
				owner).isSelected());
	}
}
