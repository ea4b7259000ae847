/*
 * Shows the editor's options dialog with false, then runs a transfer with code 0 and no table if
 * confirmSave returns true.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetAndRefreshListener implements ActionListener {
  final MainWindow owner;

  ResetAndRefreshListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.editor.showOptionsDialog(false);
    if (MainWindow.editor.confirmSave()) {
      owner.runTransfer(false, false, false, 0, null, false);
    }
  }
}
