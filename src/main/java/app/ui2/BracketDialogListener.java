package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Knockout menu: asks which bracket to show, or to print.
 */
class BracketDialogListener implements ActionListener {

    final MainWindow owner;

    final boolean print;

    BracketDialogListener(MainWindow owner, boolean print) {
        this.owner = owner;
        this.print = print;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.openKnockoutDialog(print);
    }
}
