package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Loads the start order and the shown fields of a saved template into the start-list dialog.
 */
class StartListButtonAction implements ActionListener {
    final StartListDialog owner;

    StartListButtonAction(StartListDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Vector entries = StartListDialog.getCompetitionSettings(owner).loadStartListTemplate();
        if (entries != null) {
            owner.setData(entries);
        }
    }
}
