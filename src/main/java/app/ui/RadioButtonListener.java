/*
 * On each action, stores whether the host panel's first radio button is selected as radio A in
 * Settings, whichever button fired.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class RadioButtonListener implements ActionListener
{
	final SizeOptionPanel hostPanel;

	RadioButtonListener(SizeOptionPanel hostPanel_)
	{
		hostPanel = hostPanel_;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		Settings.setRadioA(SizeOptionPanel.getFirstRadio(hostPanel).isSelected());
	}
}
