package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class OptionToggleListener2 implements ActionListener {

	final OptionPanel owner;

	OptionToggleListener2(OptionPanel option) {
		owner = option;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		Settings.setSizeEnabled(OptionPanel.getSizeCheckBox(
				owner).isSelected());
	}
}
