/*
 * Button action that closes a ResultDialog by calling confirm first and only then hiding and
 * disposing the dialog, so the confirmation runs while the dialog still exists.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.dialog.ResultDialog;

/* package private */
class DialogCloseListener implements ActionListener {
    final AssignTask owner;

    final ResultDialog dialog;

    DialogCloseListener(AssignTask owner, ResultDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void actionPerformed( ActionEvent e )
    {
        dialog.confirm();
        dialog.setVisible( false );
        dialog.dispose();
    }
}
