/*
 * Forwards the item selected in the owner's URL combo box to Settings.selectFormat.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.data.Settings;

class FormatSelectListener implements ItemListener {
	private final OptionsPanel owner;

	FormatSelectListener(OptionsPanel optionsPanel) {
		owner = optionsPanel;
	}

	public final void itemStateChanged(ItemEvent event) {
		// Ignoring DESELECTED keeps a single change from calling Settings twice.
		if (event.getStateChange() == ItemEvent.SELECTED) {
			Settings.selectFormat((String) (OptionsPanel.getUrlCombo(owner).getSelectedItem()));
		}
	}
}
