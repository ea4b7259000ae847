/*
 * Pushes the item chosen in the owner's name combo box into Settings.selectCode as a String.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.data.Settings;

class CodeSelectListener implements ItemListener {
	private final OptionsPanel owner;

	CodeSelectListener(OptionsPanel optionsPanel) {
		owner = optionsPanel;
	}

	public final void itemStateChanged(ItemEvent event) {
		// A combo box change fires DESELECTED for the old item and SELECTED for the new one, so
		// forwarding only SELECTED reaches Settings once per choice.
		if (event.getStateChange() == ItemEvent.SELECTED)
			Settings.selectCode((String) (OptionsPanel.getNameCombo(owner).getSelectedItem()));
	}
}
