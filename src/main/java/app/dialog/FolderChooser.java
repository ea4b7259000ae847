package app.dialog;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/** FolderChooser asks for a folder over its parent window. */
final class FolderChooser extends JFileChooser {

	private final Component parent;

	FolderChooser(Component parent) {
		this.parent = parent;
		setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	}

	/** the folder the user chose, null if he cancelled */
	final File chooseFile() {
		if (showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
			return getSelectedFile();
		}
		return null;
	}
}
