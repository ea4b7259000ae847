/*
 * Mirrors the host panel's optional check box into Settings, reading its selection on each action
 * so the setting follows every toggle.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class OptionToggleListener implements ActionListener
{
	final OptionsPanel hostPanel;

	OptionToggleListener(OptionsPanel hostPanel_)
	{
		hostPanel = hostPanel_;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		Settings.setOptionalSetting(OptionsPanel.getOptionalCheckBox(hostPanel).isSelected());
	}
}
