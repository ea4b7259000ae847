/*
 * Handles the apply button of a list print dialog by hiding the dialog it was built with and then
 * disposing it, which releases its window resources.
 */
package app.ui2;

import app.dialog.ListPrintDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener implements ActionListener {

  final OpenDialogListener parent;

  final ListPrintDialog dialog;

  CloseDialogListener(OpenDialogListener parent, ListPrintDialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    dialog.setVisible(false);
    dialog.dispose();
  }
}
