/*
 * Forwards the item selected in the owner's path combo box to Settings.selectMode.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.data.Settings;

class ModeSelectListener implements ItemListener {

	private final OptionsPanel owner;

	ModeSelectListener(OptionsPanel optionsPanel) {
		owner = optionsPanel;
	}

	public final void itemStateChanged(ItemEvent event) {

		// Ignoring DESELECTED keeps a single change from calling Settings twice.
		if (event.getStateChange() == ItemEvent.SELECTED) {
			Settings.selectMode((String) (OptionsPanel.getPathCombo(owner).getSelectedItem()));
		}
	}
}
