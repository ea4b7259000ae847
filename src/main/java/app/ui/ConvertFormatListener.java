/*
 * Works like ConvertActionListener, but also passes the format chosen in the given combo box to
 * the dialog's callback, with 1 in place of 4 as the fifth argument.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class ConvertFormatListener implements ActionListener {
	private final JComboBox formatBox;
	private final OptionsDialog dialog;

	ConvertFormatListener(OptionsDialog optionsDialog, JComboBox jcombobox) {
		dialog = optionsDialog;
		formatBox = jcombobox;
	}

	public final void actionPerformed(ActionEvent event) {
		// The selected item is cast to String, so the combo box must hold strings; with no
		// selection, null is passed on.
		OptionsDialog.getCallback(dialog).sendRequest(dialog.buildSummaryText(),
				dialog.getFirstValue(), dialog.getSecondValue(),
				(String) formatBox.getSelectedItem(), 1, 0, null, 0);
	}
}
