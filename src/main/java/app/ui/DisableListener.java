/*
 * Disables the option list of the bound ListOptionPanel whenever an action fires; repeated actions
 * leave it disabled.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisableListener implements ActionListener {

	final ListOptionPanel group;

	DisableListener(ListOptionPanel listoptionpanel) {
		group = listoptionpanel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		ListOptionPanel.getOptionList(group).setEnabled(
				false);
	}
}
