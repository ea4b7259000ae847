/*
 * Each time an action fires, reads the owner's sixthCheckBox field directly and stores its
 * selected state as the Settings sixth option.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class SixthOptionToggleListener implements ActionListener
{
	final OptionsPanel owner;
	
	SixthOptionToggleListener(OptionsPanel owner) { this.owner = owner; }
	
	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		Settings.setSixthOption(owner.sixthCheckBox.isSelected());
	}
}
