/*
 * Each time an action fires, writes the owning CheckBoxPanel's second check box state to the
 * Settings second-check flag.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class SecondOptionToggleListener implements ActionListener
{
	final CheckBoxPanel owner;
	
	SecondOptionToggleListener(final CheckBoxPanel owner) { this.owner = owner; }
	
	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		Settings.setSecondCheckEnabled(CheckBoxPanel.getSecondCheckBox(this.owner).isSelected());
	}
}
