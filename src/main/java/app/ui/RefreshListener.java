/*
 * Resets the host spinner panel's values each time the attached component fires an action.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener
{
	final SpinnerPanel hostPanel;

	RefreshListener(SpinnerPanel hostPanel_)
	{
		hostPanel = hostPanel_;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		hostPanel.resetValues();
	}
}
