/*
 * Mirrors the host panel's listener check box into Settings, reading its selection on each action
 * so the setting follows every toggle.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class CheckBoxStateListener implements ActionListener
{
	final OptionsPanel hostPanel;

	CheckBoxStateListener(OptionsPanel hostPanel_)
	{
		hostPanel = hostPanel_;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		Settings.setListenerEnabled(OptionsPanel.getListenerCheckBox(hostPanel).isSelected());
	}
}
