/*
 * Reacts to a browse action by letting the owner dialog's competition settings pick a file and
 * storing the file's path.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class BrowseFileListener implements ActionListener {

    final ResultsSettingsDialog owner;

    BrowseFileListener(ResultsSettingsDialog arg) {
        owner = arg;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {

        File selected = ResultsSettingsDialog.getCompetitionSettings(owner).selectFile();

        // Null means nothing was picked, so the field and the changed flag stay as they were.
        if (selected != null) {

            ResultsSettingsDialog.getWidthTab(owner).setThirdValue(selected.getPath());
            ResultsSettingsDialog.getCompetitionSettings(owner).getController().setChanged(true);
        }
    }

}
