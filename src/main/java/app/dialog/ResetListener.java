package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** ResetListener implements ActionListener.
 *
 */
class ResetListener implements ActionListener

{

	// parent window
	final SettingsWindow	par;

	/** Constructor creates the ResetListener object.
	 *
	 */

	ResetListener(SettingsWindow sw)
	{
		par = sw;
	}
	/** actionPerformed resets the main panel.
	 *
	 */

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		SettingsWindow.getMainPanel(par).resetValues();
	}

}
