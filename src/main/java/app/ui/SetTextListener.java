/*
 * Button handler that clears the owning panel's output text and passes an empty save path to
 * Settings, the output-side twin of ClearTextListener.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class SetTextListener implements ActionListener {
	private final ImportExportFoldersPanel owner;

	SetTextListener(ImportExportFoldersPanel optionsPanel) {
		owner = optionsPanel;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.setOutputText("");
		Settings.setSavePath("");
	}
}
