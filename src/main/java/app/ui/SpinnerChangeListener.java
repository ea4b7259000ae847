package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.data.ModeSettings;

class SpinnerChangeListener implements ChangeListener
{
	final ModePanel hostPanel;

	SpinnerChangeListener(ModePanel hostPanel_)
	{
		hostPanel = hostPanel_;
	}

	@Override
	public final void stateChanged(ChangeEvent evt)
	{
		ModeSettings.setLevelIndex(((Integer)ModePanel.countSpinnerOf(hostPanel).getValue()).intValue());
	}
}
