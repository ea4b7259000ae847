/*
 * Handles an action by asking the dialog's competition settings for a file and, if one comes back,
 * storing its path in the width tab's third text.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class SecondaryPathAction implements ActionListener {
    final ResultsSettingsDialog owner;

    SecondaryPathAction(ResultsSettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        File chosen = ResultsSettingsDialog.getCompetitionSettings(owner).selectFile();
        // A null file leaves both the tab and the changed flag untouched.
        if (chosen != null) {
            ResultsSettingsDialog.getWidthTab(owner).setThirdText(chosen.getPath());
            ResultsSettingsDialog.getCompetitionSettings(owner).getController().setChanged(true);
        }
    }
}
