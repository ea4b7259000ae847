/*
 * Handles the format panel's save action by handing the panel to the window's close handling and
 * then hiding and disposing it.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseSecondaryListener implements ActionListener {
	final ToggleViewListener owner;

	CloseSecondaryListener(ToggleViewListener owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The window's handling runs while the panel is still open, before it is disposed.
		owner.owner.closeFormatPanel(owner.owner.formatPanel);

		owner.owner.formatPanel.setVisible(false);
		owner.owner.formatPanel.dispose();
	}
}
