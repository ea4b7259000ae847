package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import app.data.Settings;

/** SaveFileListener implements ActionListener.
 *
 */
class SaveFileListener implements ActionListener

{

	// parent window
	final SettingsWindow	par;

	/** Constructor creates the SaveFileListener object.
	 *
	 */

	SaveFileListener(SettingsWindow sw)
	{
		par = sw;
	}
	/** actionPerformed passes the chosen path on.
	 *
	 */

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		File file = SettingsWindow.getFileChooser(par).chooseFile();
		if (file != null) {
			String filename = file.getPath();
			SettingsWindow.getPathField(par).setOutputText(filename);
			SettingsWindow.getMainPanel(par).applySavePath(filename);
			Settings.setSavePath(filename);
		}

	}

}
