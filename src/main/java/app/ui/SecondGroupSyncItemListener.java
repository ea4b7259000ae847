/*
 * Keeps three parallel grids of boxes exclusive per row: when the second grid's box at this index
 * becomes selected, the third and first grids' boxes at that index are cleared; deselection
 * changes nothing.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SecondGroupSyncItemListener implements ItemListener
{
	final int index;
	final DisplayBoardPanel owner;
	
	SecondGroupSyncItemListener(final DisplayBoardPanel owner, final int index)
	{
		this.owner = owner;
		this.index = index;
	}
	
	@Override
	public final void itemStateChanged(ItemEvent event)
	{
		if (event.getStateChange() == ItemEvent.SELECTED)
		{
			if (DisplayBoardPanel.getSecondGridBoxes(this.owner)[this.index].isSelected())
			{
				DisplayBoardPanel.getThirdGridBoxes(this.owner)[this.index].setSelected(false);
				DisplayBoardPanel.getFirstGridBoxes(this.owner)[this.index].setSelected(false);
			}
		}
	}

}
