/*
 * Opens a new list print dialog each time the action fires and attaches a listener that hides and
 * disposes it on apply, so no dialog is kept between calls.
 */
package app.ui2;

import app.dialog.ListPrintDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener implements ActionListener {

  final MainWindow owner;

  OpenDialogListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    ListPrintDialog dialog = new ListPrintDialog(MainWindow.mainFrame,
        MainWindow.editor, true, false);
    dialog.addApplyListener(new CloseDialogListener(this, dialog));
    MainWindow.mainFrame.showDialog(dialog);
  }
}
