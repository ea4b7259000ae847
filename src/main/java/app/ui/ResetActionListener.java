/*
 * On any action, turns compact mode off in Settings and then marks the options as changed, so the
 * changed flag is raised only after the mode is already off.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class ResetActionListener implements ActionListener
{
	final SpinnerOptionsPanel owner;
	
	ResetActionListener(final SpinnerOptionsPanel owner) { this.owner = owner; }
	
	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		Settings.setCompactMode(false);
		Settings.setOptionsChanged(true);
	}
}
