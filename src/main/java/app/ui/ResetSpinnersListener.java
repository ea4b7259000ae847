/*
 * Restores the owner's two spinner arrays to defaults: every first spinner becomes 10, the second
 * spinners at indexes 0 and 1 become 20, and the rest become 10.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetSpinnersListener implements ActionListener {
	private final SpinnerGroupPanel owner;

	ResetSpinnersListener(SpinnerGroupPanel spinnerGroupPanel) {
		owner = spinnerGroupPanel;
	}

	public final void actionPerformed(ActionEvent event) {
		// Both arrays must hold at least four spinners, or this loop throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 4; i++) {
			SpinnerGroupPanel.getFirstSpinners(owner)[i].setValue(new Integer(10));
			if (i == 0 || i == 1)
				SpinnerGroupPanel.getSecondSpinners(owner)[i].setValue(new Integer(20));
			else
				SpinnerGroupPanel.getSecondSpinners(owner)[i].setValue(new Integer(10));
		}
	}
}
