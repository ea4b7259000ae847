/*
 * Refreshes the value field of the setup dialog's list page on every list selection event. It does
 * not check getValueIsAdjusting, so it also runs for intermediate events.
 */
package app.dialog;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionHandler implements ListSelectionListener {
    final SetupDialog owner;

    SelectionHandler(SetupDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void valueChanged(ListSelectionEvent event) {
        SetupDialog.getListPage(owner).updateValueField();
    }
}
