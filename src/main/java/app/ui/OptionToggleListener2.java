package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class OptionToggleListener2 implements ActionListener {

	final OptionsPanel owner;

	OptionToggleListener2(OptionsPanel option) {
		owner = option;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		Settings.setSizeEnabled(OptionsPanel.getSizeCheckBox(
				owner).isSelected());
	}
}
