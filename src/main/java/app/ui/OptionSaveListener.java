/*
 * Copies the owning panel's fifth check box state into Settings on each action, mirroring it
 * rather than toggling.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class OptionSaveListener implements ActionListener {

	final OptionsPanel owner;

	OptionSaveListener(OptionsPanel option) {
		owner = option;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		Settings.setFifthEnabled(owner.fifthCheckBox.isSelected());
	}
}
