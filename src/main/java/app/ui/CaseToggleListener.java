/*
 * Mirrors the owning panel's main check box into GlobalState each time an action fires, passing
 * its current selection as the ready flag.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.GlobalState;

class CaseToggleListener implements ActionListener {
	private final SpinnerOptionsPanel owner;

	CaseToggleListener(SpinnerOptionsPanel optionsPanel) {
		owner = optionsPanel;
	}

	public final void actionPerformed(ActionEvent event) {
		GlobalState.setReady(SpinnerOptionsPanel.getMainCheck(owner)
				.isSelected());
	}
}
