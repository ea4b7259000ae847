/*
 * Passes every action event to the held PanelProvider by calling its loadRecord; the event itself
 * is never read.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTriggerListener implements ActionListener
{
	final PanelProvider panel;
	
	ActionTriggerListener(final PanelProvider panel) { this.panel = panel; }
	
	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		this.panel.loadRecord();
	}
}
