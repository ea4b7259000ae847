package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** ApplyListener implements ActionListener.
 *
 */
class ApplyListener implements ActionListener

{

	// parent window
	final SettingsWindow	par;

	/** Constructor creates the ApplyListener object.
	 *
	 */

	ApplyListener(SettingsWindow sw)
	{
		par = sw;
	}
	/** actionPerformed applies the main panel's values.
	 *
	 */

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		SettingsWindow.getMainPanel(par).applyValues();
	}

}
