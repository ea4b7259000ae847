/*
 * Switches Settings to level 1, then greys out the owner's spinner together with the two labels
 * handed in at construction.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

import app.data.Settings;

class DisableLevel1Action implements ActionListener {
	private final JLabel label;
	private final JLabel secondLabel;
	private final SpinnerOptionsPanel owner;

	DisableLevel1Action(SpinnerOptionsPanel optionsPanel, JLabel jlabel, JLabel jlabel1) {
		owner = optionsPanel;
		label = jlabel;
		secondLabel = jlabel1;
	}

	public final void actionPerformed(ActionEvent event) {
		// Settings changes before any control is disabled; EnableLevel2Action turns the same three
		// components back on.
		Settings.applyLevel(1);
		label.setEnabled(false);
		SpinnerOptionsPanel.getSpinner(owner).setEnabled(false);
		secondLabel.setEnabled(false);
	}
}
