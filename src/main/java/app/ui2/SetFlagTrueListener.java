/*
 * Calls the editor's confirmAndRun on the owner's stateTable with true each time the action fires.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SetFlagTrueListener implements ActionListener {
  final MainWindow owner;

  SetFlagTrueListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.editor.confirmAndRun(owner.stateTable, true);
  }
}
