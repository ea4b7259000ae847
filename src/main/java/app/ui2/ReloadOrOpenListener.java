/*
 * Returns at once when the editor kind is 2. Otherwise it offers to save pending changes, then
 * shows an open-file dialog and starts a background transfer when that dialog returns a file.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadOrOpenListener implements ActionListener {

  final MainWindow owner;

  ReloadOrOpenListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    if (MainWindow.editor.getKind() == 2) {
      return;
    }
    // The save transfer runs directly, before the file dialog opens.
    if (MainWindow.editor.confirmSave()) {
      owner.runTransfer(false, false, false, 0, null, false);
    }
    if (MainWindow.editor.openFileDialog(false, null) != null) {
      owner.runTransferInBackground(true, true, false, 0, null, true);
    }
  }
}
