/*
 * Hides the main window's second copy dialog, then runs the stored label and index as a command;
 * it differs from the alternate listener only in which dialog it hides.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideAndInvokeListener implements ActionListener {

  final MainWindow owner;

  final String label;

  final int index;

  HideAndInvokeListener(MainWindow owner, String label, int index) {
    this.owner = owner;
    this.label = label;
    this.index = index;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    owner.copyDialogB.setVisible(false);
    owner.runCommand(label, index);
  }
}
