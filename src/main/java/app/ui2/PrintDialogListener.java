package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** lists menu: the print dialog of the lists */
class PrintDialogListener implements ActionListener {

    final MainWindow owner;

    PrintDialogListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.openPrintDialog();
    }
}
