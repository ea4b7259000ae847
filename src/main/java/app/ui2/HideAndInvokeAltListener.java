/*
 * Hides the main window's first info dialog, then passes the stored label and index to the main
 * window's runCommand.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideAndInvokeAltListener implements ActionListener {

  final MainWindow owner;

  final String label;

  /**
   * Passed unchanged to runCommand alongside the label.
   */
  final int index;

  HideAndInvokeAltListener(MainWindow owner, String label, int index) {
    this.owner = owner;
    this.label = label;
    this.index = index;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    owner.infoDialogA.setVisible(false);
    owner.runCommand(label, index);
  }
}
