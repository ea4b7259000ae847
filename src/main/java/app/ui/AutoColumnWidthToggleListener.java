package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class AutoColumnWidthToggleListener implements ActionListener {

	final OptionsPanel owner;

	AutoColumnWidthToggleListener(OptionsPanel option) {
		owner = option;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		Settings.setSizeEnabled(OptionsPanel.getSizeCheckBox(
				owner).isSelected());
	}
}
