/*
 * Action listener that resets the values of the setup dialog's list page, reached through
 * SetupDialog's static accessor, each time it fires.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListSelectionAction implements ActionListener {
    final SetupDialog owner;

    ListSelectionAction(SetupDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        SetupDialog.getListPage(owner).resetValues();
    }
}
