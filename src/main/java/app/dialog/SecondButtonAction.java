package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import app.data.Settings;

/**
 * Chooses the image file of the right logo of the lists.
 */
class SecondButtonAction implements ActionListener {
    final ResultsSettingsDialog owner;

    SecondButtonAction(ResultsSettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        File chosen = ResultsSettingsDialog.getCompetitionSettings(owner).selectFile();
        if (chosen != null) {
            Settings.setRightLogo(chosen.getPath());
        }
    }
}
