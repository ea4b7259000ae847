/*
 * Closes the given dialog on any action by hiding it and then disposing it, which releases its
 * native window resources.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

public final class DialogCloseListener implements ActionListener {

    JDialog dialog;

    public DialogCloseListener(JDialog w) {
        dialog = w;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        dialog.setVisible(false);
        dialog.dispose();
    }

}
