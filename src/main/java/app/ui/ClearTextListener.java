/*
 * Button handler that clears the owning panel's input text and passes an empty open path to
 * Settings, keeping the two in step.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class ClearTextListener implements ActionListener {
	private final ImportExportFoldersPanel owner;

	ClearTextListener(ImportExportFoldersPanel optionsPanel) {
		owner = optionsPanel;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.setInputText("");
		Settings.setOpenPath("");
	}
}
