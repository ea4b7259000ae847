/*
 * Shows the editor's options dialog with true, then runs a transfer with code 0 only if the editor
 * reports the document as modified.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SetFlagAndRefreshListener implements ActionListener {
  final MainWindow owner;

  SetFlagAndRefreshListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.editor.showOptionsDialog(true);
    if (MainWindow.editor.isModified()) {
      owner.runTransfer(false, false, false, 0, null, false);
    }
  }
}
