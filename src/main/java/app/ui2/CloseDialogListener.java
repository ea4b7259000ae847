package app.ui2;

import app.dialog.OptionsDialog2;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener implements ActionListener {

  final OpenDialogListener parent;

  final OptionsDialog2 dialog;

  CloseDialogListener(OpenDialogListener parent, OptionsDialog2 dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    dialog.setVisible(false);
    dialog.dispose();
  }
}
