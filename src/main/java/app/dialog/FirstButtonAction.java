package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import app.data.Settings;

/**
 * Chooses the image file of the left logo of the lists.
 */
class FirstButtonAction implements ActionListener {
    final ResultsSettingsDialog owner;

    FirstButtonAction(ResultsSettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        File chosen = ResultsSettingsDialog.getCompetitionSettings(owner).selectFile();
        if (chosen != null) {
            Settings.setLeftLogo(chosen.getPath());
        }
    }
}
