/*
 * When an action fires, switches the owner ListOptionPanel to list mode 1 and refreshes its
 * options for the held table editor controller.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.table.TableEditorController;

class SelectSecondListener implements ActionListener
{
    final TableEditorController target;
    final ListOptionPanel owner;

    SelectSecondListener(final ListOptionPanel e, final TableEditorController a) {
        super();
        this.target = a;
        this.owner = e;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        // Set before the refresh so the refresh runs with mode 1 already in place.
        ListOptionPanel.setListMode(this.owner, 1);
        this.owner.refreshOptions(target, false);
    }
}
