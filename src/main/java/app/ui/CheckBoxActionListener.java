/*
 * Copies the fourth check box's selection into Settings each time the box fires an action, so the
 * setting follows every toggle.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class CheckBoxActionListener implements ActionListener
{
	final OptionsPanel hostPanel;

	CheckBoxActionListener(OptionsPanel hostPanel_)
	{
		hostPanel = hostPanel_;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		Settings.setFourthCheck(hostPanel.fourthCheckBox.isSelected());
	}
}
