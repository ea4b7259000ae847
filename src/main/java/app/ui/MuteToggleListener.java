/*
 * Each time an action fires, sets the GlobalState muted flag from the owning SpinnerOptionsPanel's
 * third option check box.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.GlobalState;

class MuteToggleListener implements ActionListener
{
	final SpinnerOptionsPanel owner;
	
	MuteToggleListener(final SpinnerOptionsPanel owner) { this.owner = owner; }
	
	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		GlobalState.setMuted(SpinnerOptionsPanel.getThirdOptionCheck(this.owner).isSelected());
	}
}
