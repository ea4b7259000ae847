/*
 * Each time an action fires, reads the owning CheckBoxPanel's fifth check box and writes its
 * selected state to the Settings fifth option.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class FifthOptionToggleListener implements ActionListener
{
	final CheckBoxPanel owner;
	
	FifthOptionToggleListener(final CheckBoxPanel owner) { this.owner = owner; }
	
	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		Settings.setFifthOption(CheckBoxPanel.getFifthCheckBox(this.owner).isSelected());
	}
}
