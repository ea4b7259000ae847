package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSpinner;

class SendStartListListener implements ActionListener {
	private final JSpinner spinner;
	private final OptionsDialog dialog;

	SendStartListListener(OptionsDialog optionsDialog, JSpinner jspinner) {
		dialog = optionsDialog;
		spinner = jspinner;
	}

	public final void actionPerformed(ActionEvent event) {
		OptionsDialog.getCallback(dialog).sendRequest(dialog.buildSummaryText(),
				dialog.getFirstValue(), dialog.getSecondValue(), null, 3, 0, null,
				((Integer) spinner.getValue()).intValue());
	}
}
