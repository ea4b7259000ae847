package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTriggerListener implements ActionListener
{
	final RecordEditorPanel panel;
	
	ActionTriggerListener(final RecordEditorPanel panel) { this.panel = panel; }
	
	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		this.panel.loadRecord();
	}
}
