package app.dialog;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionHandler implements ListSelectionListener {
    final OptionsDialog4 owner;

    SelectionHandler(OptionsDialog4 dialog) {
        this.owner = dialog;
    }

    @Override
    public final void valueChanged(ListSelectionEvent event) {
        OptionsDialog4.getListPage(owner).updateValueField();
    }
}
