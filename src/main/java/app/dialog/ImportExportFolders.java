package app.dialog;

import app.data.Settings;
import app.table.TableEditorController;
import app.ui.ImportExportFoldersPanel;

/**
 * ImportExportFolders passes the folders of the settings window to the program:
 * the import folder is where the import file choosers open (folder type 1 of the
 * controller and of the settings), the export folder where the export ones do
 * (type 2). It keeps the folders the window opened with, for Cancel.
 */
final class ImportExportFolders {

	private final TableEditorController controller;

	private final ImportExportFoldersPanel pathField;

	// the folders when the window opened
	private final String keptOpenPath, keptSavePath, keptImportFolder, keptExportFolder, keptImportLabel, keptExportLabel;

	ImportExportFolders(TableEditorController controller, ImportExportFoldersPanel pathField) {
		this.controller = controller;
		this.pathField = pathField;
		keptOpenPath = Settings.getOpenPath();
		keptSavePath = Settings.getSavePath();
		keptImportFolder = Settings.getFolder(1);
		keptExportFolder = Settings.getFolder(2);
		keptImportLabel = controller.getLabel(1);
		keptExportLabel = controller.getLabel(2);
	}

	/** the import file choosers open in this folder */
	final void applyOpenPath(String path) {
		controller.setLabel(path, 1);
		Settings.setFolder(path, 1);
	}

	/** the export file choosers open in this folder */
	final void applySavePath(String path) {
		controller.setLabel(path, 2);
		Settings.setFolder(path, 2);
	}

	/** OK: the folders as the window shows them (a cleared one too) stay, also after a restart */
	final void applyValues() {
		applyOpenPath(Settings.getOpenPath());
		applySavePath(Settings.getSavePath());
		Settings.save();
	}

	/** Cancel: the folders the window opened with */
	final void resetValues() {
		Settings.setOpenPath(keptOpenPath);
		Settings.setSavePath(keptSavePath);
		pathField.setInputText(keptOpenPath);
		pathField.setOutputText(keptSavePath);
		Settings.setFolder(keptImportFolder, 1);
		Settings.setFolder(keptExportFolder, 2);
		controller.setLabel(keptImportLabel, 1);
		controller.setLabel(keptExportLabel, 2);
	}
}
