package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import app.data.Settings;

/** OpenFileListener implements ActionListener.
 *
 */
class OpenFileListener implements ActionListener

{

	// parent window
	final SettingsWindow	par;

	/** Constructor creates the OpenFileListener object.
	 *
	 */

	OpenFileListener(SettingsWindow sw)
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
			SettingsWindow.getPathField(par).setInputText(filename);
			SettingsWindow.getMainPanel(par).applyOpenPath(filename);
			Settings.setOpenPath(filename);
		}

	}

}
