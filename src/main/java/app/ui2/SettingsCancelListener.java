package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

/**
 * Cancel of a program settings dialog: its panels change the settings as the user
 * clicks, so the settings are read again from the settings file, and the settings
 * dialog is built anew next time.
 */
class SettingsCancelListener implements ActionListener {
	final MainWindow owner;

	SettingsCancelListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Settings.load();
		owner.formatPanel = null;
	}
}
