package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FirstGroupSyncItemListener implements ItemListener
{
	final int index;
	final OptionsPanel3 owner;
	
	FirstGroupSyncItemListener(final OptionsPanel3 owner, final int index)
	{
		this.owner = owner;
		this.index = index;
	}
	
	@Override
	public final void itemStateChanged(ItemEvent event)
	{
		if (event.getStateChange() == ItemEvent.SELECTED)
		{
			if (OptionsPanel3.getFirstGridBoxes(this.owner)[this.index].isSelected())
			{
				OptionsPanel3.getThirdGridBoxes(this.owner)[this.index].setSelected(false);
				OptionsPanel3.getSecondGridBoxes(this.owner)[this.index].setSelected(false);
			}
		}
	}

}
