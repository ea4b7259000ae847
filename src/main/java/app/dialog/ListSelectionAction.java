package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListSelectionAction implements ActionListener {
    final OptionsDialog4 owner;

    ListSelectionAction(OptionsDialog4 dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        OptionsDialog4.getListPage(owner).resetValues();
    }
}
