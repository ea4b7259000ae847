/*
 * Reacts to selection changes in a mode combo box by enabling or disabling controls on a
 * DisplayBoardPanel through its static helpers.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ModeChangeListener implements ItemListener {

	final DisplayBoardPanel selector;

	ModeChangeListener(DisplayBoardPanel optionspanel3) {
		selector = optionspanel3;
	}

	@Override
	public final void itemStateChanged(ItemEvent itemevent) {
		// 1 is ItemEvent.SELECTED, so the deselect event for the previous item is ignored and each
		// change is handled once.
		if (itemevent.getStateChange() == 1) {
			// Index 0 disables the panel's controls; any other index enables them.
			if (DisplayBoardPanel.getFirstModeCombo(
					selector).getSelectedIndex() == 0)
				DisplayBoardPanel.applyEnabledState(selector, false);
			else
				DisplayBoardPanel.applyEnabledState(selector, true);
		}
	}
}
