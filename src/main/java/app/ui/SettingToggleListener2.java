package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class SettingToggleListener2 implements ActionListener {
	private final OptionsPanel5 owner;

	SettingToggleListener2(OptionsPanel5 optionsPanel) {
		owner = optionsPanel;
	}

	public final void actionPerformed(ActionEvent event) {
		Settings.setToggle(OptionsPanel5.getCheckBox(owner).isSelected());
	}
}
