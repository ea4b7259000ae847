package app.ui2;

import app.dialog.AlertDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener implements ActionListener {

  final MainWindow owner;

  OpenDialogListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    AlertDialog dialog = new AlertDialog(MainWindow.mainFrame,
        MainWindow.printState, true, false);
    dialog.addCloseListener(new CloseDialogListener(this, dialog));
    MainWindow.mainFrame.showDialog(dialog);
  }
}
