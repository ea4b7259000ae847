/*
 * Action handler that commits the wrapped SpinnerDialog's value, then hides and disposes that
 * dialog.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.dialog.SpinnerDialog;

class CloseDialogListener implements ActionListener {

    final SpinnerDialog dialog;
    final TableEditorController owner;

    CloseDialogListener(TableEditorController owner,
            SpinnerDialog d) {
        this.owner = owner;
        this.dialog = d;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Committing comes first so the value is taken before dispose releases the dialog's native
        // window resources.
        dialog.commitValue();
        // Dialog nicht mehr sichtbar
        dialog.setVisible(false);
        dialog.dispose();
    }

}
