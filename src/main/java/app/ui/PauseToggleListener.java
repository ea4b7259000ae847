/*
 * Each time an action fires, sets the GlobalState paused flag from the owning
 * SpinnerOptionsPanel's fourth option check box.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.GlobalState;

class PauseToggleListener implements ActionListener
{
	final SpinnerOptionsPanel owner;
	
	PauseToggleListener(final SpinnerOptionsPanel owner) { this.owner = owner; }
	
	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		GlobalState.setPaused(SpinnerOptionsPanel.getFourthOptionCheck(this.owner).isSelected());
	}
}
