/*
 * Each time an action fires, reads the owning CheckBoxPanel's fourth check box and writes its
 * selected state to the Settings fourth option.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class FourthOptionToggleListener implements ActionListener
{
	final CheckBoxPanel owner;
	
	FourthOptionToggleListener(final CheckBoxPanel owner) { this.owner = owner; }
	
	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		Settings.setFourthOption(CheckBoxPanel.getFourthCheckBox(this.owner).isSelected());
	}
}
