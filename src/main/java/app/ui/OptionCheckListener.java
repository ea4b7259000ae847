/*
 * Saves the first check box state to Settings; clearing it also ticks the second box and saves
 * that, so this listener never leaves both off.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class OptionCheckListener implements ActionListener {

	final OptionsPanel owner;

	OptionCheckListener(OptionsPanel option) {
		owner = option;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		Settings.setFirstCheck(owner.firstCheckBox.isSelected());
		if (!owner.firstCheckBox.isSelected()) {
			owner.secondCheckBox.setSelected(true);
			Settings.setSecondCheck(true);
		}
	}
}
