package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** knockout menu: a bracket printed on the standard printer */
class KnockoutPrintListener implements ActionListener {

    final MainWindow owner;

    KnockoutPrintListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.openKnockoutPrintDialog();
    }
}
