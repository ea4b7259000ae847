package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu competition settings: shows the type, scoring and header data of the
 * competition in the view area.
 */
class CompetitionSettingsListener implements ActionListener {
	final MainWindow owner;

	CompetitionSettingsListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.showCompetitionSettings();
	}
}
