package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class ClearTextListener implements ActionListener {
	private final OptionsPanel5 owner;

	ClearTextListener(OptionsPanel5 optionsPanel) {
		owner = optionsPanel;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.setInputText("");
		Settings.setOpenPath("");
	}
}
