package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseTertiaryListener implements ActionListener {
	/**
	 * The window is reached through this listener's own owner field.
	 */
	final ProgressDialogListener owner;

	CloseTertiaryListener(ProgressDialogListener owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.owner.applyPageSettings(owner.owner.filterPanel);

		owner.owner.filterPanel.setVisible(false);
		owner.owner.filterPanel.dispose();
	}
}
