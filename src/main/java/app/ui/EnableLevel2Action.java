/*
 * Counterpart of DisableLevel1Action: switches Settings to level 2, then re-enables the owner's
 * spinner and the two labels passed in.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

import app.data.Settings;

class EnableLevel2Action implements ActionListener {
	private final JLabel label;
	private final JLabel secondLabel;
	private final SpinnerOptionsPanel owner;

	EnableLevel2Action(SpinnerOptionsPanel optionsPanel, JLabel jlabel, JLabel jlabel1) {
		owner = optionsPanel;
		label = jlabel;
		secondLabel = jlabel1;
	}

	public final void actionPerformed(ActionEvent event) {
		Settings.applyLevel(2);
		// The labels must be the same instances the disabling action received, or the two actions
		// leave the panel in a mixed state.
		label.setEnabled(true);
		SpinnerOptionsPanel.getSpinner(owner).setEnabled(true);
		secondLabel.setEnabled(true);
	}
}
