package app.dialog;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

import app.chooser.CustomFileChooser;

/** FolderChooser asks for a folder over its parent window (the program's directory chooser). */
final class FolderChooser extends CustomFileChooser {

	private final Component parent;

	FolderChooser(Component parent) {
		super(null, true, null);
		this.parent = parent;
	}

	/** the folder the user chose, null if he cancelled */
	final File chooseFile() {
		if (showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
			return getSelectedFile();
		}
		return null;
	}
}
