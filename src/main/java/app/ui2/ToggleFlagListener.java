/*
 * Calls the editor's confirmAndRunTask on the owner's stateTable with both flags true each time
 * the action fires.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleFlagListener implements ActionListener {
  final MainWindow owner;

  ToggleFlagListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.editor.confirmAndRunTask(owner.stateTable, true, true);
  }
}
