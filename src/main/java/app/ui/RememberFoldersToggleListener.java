package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class RememberFoldersToggleListener implements ActionListener {
	private final ImportExportFoldersPanel owner;

	RememberFoldersToggleListener(ImportExportFoldersPanel optionsPanel) {
		owner = optionsPanel;
	}

	public final void actionPerformed(ActionEvent event) {
		Settings.setToggle(ImportExportFoldersPanel.getCheckBox(owner).isSelected());
	}
}
