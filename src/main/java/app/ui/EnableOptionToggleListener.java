/*
 * Each time an action fires, copies the owning OptionsPanel's enable check box state into
 * Settings, so the stored option matches the box.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class EnableOptionToggleListener implements ActionListener
{
	final OptionsPanel owner;
	
	EnableOptionToggleListener(OptionsPanel owner) { this.owner = owner; }
	
	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		Settings.setEnableOption(OptionsPanel.getEnableCheckBox(this.owner).isSelected());
	}
}
