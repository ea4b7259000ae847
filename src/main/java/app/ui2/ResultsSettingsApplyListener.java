package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK of the list settings dialog: keeps its values in the competition.
 */
class ResultsSettingsApplyListener implements ActionListener {
	final MainWindow owner;

	ResultsSettingsApplyListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.applyResultsSettings();
	}
}
