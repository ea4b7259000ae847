/*
 * Handles an action by asking the dialog's competition settings for a file and, if one comes back,
 * storing its path as the width tab's first value.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class TertiaryPathAction implements ActionListener {
    final ResultsSettingsDialog owner;

    TertiaryPathAction(ResultsSettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        File chosen = ResultsSettingsDialog.getCompetitionSettings(owner).selectFile();
        // With no file chosen, neither the field nor the changed flag is modified.
        if (chosen != null) {
            ResultsSettingsDialog.getWidthTab(owner).setFirstValue(chosen.getPath());
            ResultsSettingsDialog.getCompetitionSettings(owner).getController().setChanged(true);
        }
    }
}
