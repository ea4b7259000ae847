/*
 * Copies the host panel's count spinner value into GlobalState as the level index each time that
 * spinner's value changes.
 */
package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.data.GlobalState;

class SpinnerChangeListener implements ChangeListener
{
	final TeamListOptionsPanel hostPanel;

	SpinnerChangeListener(TeamListOptionsPanel hostPanel_)
	{
		hostPanel = hostPanel_;
	}

	@Override
	public final void stateChanged(ChangeEvent evt)
	{
		GlobalState.setLevelIndex(((Integer)TeamListOptionsPanel.countSpinnerOf(hostPanel).getValue()).intValue());
	}
}
