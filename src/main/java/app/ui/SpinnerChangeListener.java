package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.data.GlobalState;

class SpinnerChangeListener implements ChangeListener
{
	final ModePanel2 hostPanel;

	SpinnerChangeListener(ModePanel2 hostPanel_)
	{
		hostPanel = hostPanel_;
	}

	@Override
	public final void stateChanged(ChangeEvent evt)
	{
		GlobalState.setLevelIndex(((Integer)ModePanel2.countSpinnerOf(hostPanel).getValue()).intValue());
	}
}
