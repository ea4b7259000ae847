/*
 * Deletes the selected rows of eTable through the editor, passing false, each time the action
 * fires.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveSelectedListener implements ActionListener {

  final MainWindow owner;

  RemoveSelectedListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.editor.deleteRows(owner.eTable, false);
  }
}
