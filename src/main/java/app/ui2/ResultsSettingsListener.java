package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu event header: opens the list settings of the competition (event, venue,
 * officials, header and footer texts, logos).
 */
class ResultsSettingsListener implements ActionListener {
	final MainWindow owner;

	ResultsSettingsListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.showResultsSettings();
	}
}
