package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class SetTextListener implements ActionListener {
	private final OptionsPanel5 owner;

	SetTextListener(OptionsPanel5 optionsPanel) {
		owner = optionsPanel;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.setOutputText("");
		Settings.setSavePath("");
	}
}
