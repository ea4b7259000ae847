/*
 * Forwards the item selected in the owner's host combo box to Settings.selectEncoding.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.data.Settings;

class EncodingSelectListener implements ItemListener {
	private final OptionsPanel owner;

	EncodingSelectListener(OptionsPanel optionsPanel) {
		owner = optionsPanel;
	}

	public final void itemStateChanged(ItemEvent event) {
		// Only SELECTED events pass, so the DESELECTED event for the previous item never reaches
		// Settings.
		if (event.getStateChange() == ItemEvent.SELECTED) {
			Settings.selectEncoding((String) (OptionsPanel.getHostCombo(owner)
					.getSelectedItem()));
		}
	}
}
