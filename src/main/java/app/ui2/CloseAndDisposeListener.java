/*
 * On an action event, resets the start-list dialog reached through the owner's own owner, then
 * hides and disposes that dialog.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAndDisposeListener implements ActionListener {
  final CreateMenuListener owner;

  CloseAndDisposeListener(CreateMenuListener owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    // Clearing runs first, while the dialog is still shown and not yet disposed.
    MainWindow.clearStartListDialog(owner.owner,
        MainWindow.getStartListDialog(owner.owner));
    MainWindow.getStartListDialog(owner.owner).setVisible(false);
    MainWindow.getStartListDialog(owner.owner).dispose();
  }
}
