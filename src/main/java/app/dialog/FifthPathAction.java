package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FifthPathAction implements ActionListener {
    final ResultsSettingsDialog owner;

    FifthPathAction(ResultsSettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        File chosen = ResultsSettingsDialog.getCompetitionSettings(owner).selectFile();
        if (chosen != null) {
            ResultsSettingsDialog.getWidthTab(owner).setSixthText(chosen.getPath());
            ResultsSettingsDialog.getCompetitionSettings(owner).getController().setChanged(true);
        }
    }
}
