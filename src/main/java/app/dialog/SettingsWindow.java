package app.dialog;

import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.MainFrame;
import app.ui.ImportExportFoldersPanel;

/**
 * The window of the import and export folders: the folder fields with their
 * choose and clear buttons (ImportExportFoldersPanel), OK and Cancel. A chosen folder is
 * passed on at once (OpenFileListener, SaveFileListener); OK keeps the folders
 * for the import and export file choosers and writes the settings file, Cancel
 * puts back the folders the window opened with.
 */
public class SettingsWindow extends JDialog {

	// the folder fields as the window shows them
	private ImportExportFoldersPanel pathField;

	// asks for a folder
	private FolderChooser fileChooser;

	// hands the folders to the program, or puts back the old ones
	private ImportExportFolders mainPanel;

	private JButton okButton, cancelButton;

	public SettingsWindow(MainFrame frame, TableEditorController controller) {
		super(frame, StringPool.decode(10777), true);
		pathField = new ImportExportFoldersPanel();
		fileChooser = new FolderChooser(this);
		mainPanel = new ImportExportFolders(controller, pathField);
		pathField.addOkListener(new OpenFileListener(this));
		pathField.addFirstBrowseListener(new OpenFileListener(this));
		pathField.addCancelListener(new SaveFileListener(this));
		pathField.addClearListener(new SaveFileListener(this));

		okButton = new JButton(StringPool.decode(7989));
		okButton.addActionListener(new ApplyListener(this));
		okButton.addActionListener(new DialogCloseListener(this));
		cancelButton = new JButton(StringPool.decode(5117));
		cancelButton.addActionListener(new ResetListener(this));
		cancelButton.addActionListener(new DialogCloseListener(this));
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		pathField.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		getContentPane().add(pathField, StringPool.decode(2004));
		getContentPane().add(buttonPanel, StringPool.decode(2011));
	}

	/** Register a further listener of the OK button. */
	public final void addOkListener(ActionListener listener) {
		okButton.addActionListener(listener);
	}

	static final ImportExportFolders getMainPanel(SettingsWindow window) {
		return window.mainPanel;
	}

	static final FolderChooser getFileChooser(SettingsWindow window) {
		return window.fileChooser;
	}

	static final ImportExportFoldersPanel getPathField(SettingsWindow window) {
		return window.pathField;
	}
}
