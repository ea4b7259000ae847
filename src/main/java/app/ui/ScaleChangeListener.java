/*
 * On each change in the host spinner panel, reads its column value and stores it as the column
 * count in Settings.
 */
package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.data.Settings;

class ScaleChangeListener implements ChangeListener
{
	final SpinnerPanel hostPanel;

	ScaleChangeListener(SpinnerPanel hostPanel_)
	{
		hostPanel = hostPanel_;
	}

	@Override
	public final void stateChanged(ChangeEvent evt)
	{
		Settings.setColumnCount(hostPanel.columnValue());
	}
}
