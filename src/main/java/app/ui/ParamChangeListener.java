/*
 * On each change in the host spinner panel, reads its row value and stores it as the row count in
 * Settings.
 */
package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.data.Settings;

class ParamChangeListener implements ChangeListener
{
	final SpinnerPanel hostPanel;

	ParamChangeListener(SpinnerPanel hostPanel_)
	{
		hostPanel = hostPanel_;
	}

	@Override
	public final void stateChanged(ChangeEvent evt)
	{
		Settings.setRowCount(hostPanel.rowValue());
	}
}
