/*
 * On an action, sends the dialog's summary text and its first and second values through the
 * dialog's callback, with no format string and 4 as the fifth argument.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConvertActionListener implements ActionListener {
	private final OptionsDialog owner;

	ConvertActionListener(OptionsDialog optionsDialog) {
		owner = optionsDialog;
	}

	public final void actionPerformed(ActionEvent event) {
		OptionsDialog.getCallback(owner).sendRequest(owner.buildSummaryText(),
				owner.getFirstValue(), owner.getSecondValue(), null, 4, 0, null, 0);
	}
}
