/*
 * Each time an action fires, copies the owning OptionsPanel's header check box state into
 * Settings, so the stored header option follows the box.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class HeaderOptionToggleListener implements ActionListener
{
	final OptionsPanel owner;
	
	HeaderOptionToggleListener(OptionsPanel owner) { this.owner = owner; }
	
	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		Settings.setHeaderOption(OptionsPanel.getHeaderCheckBox(this.owner).isSelected());
	}
}
