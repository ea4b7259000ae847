/*
 * Starts a background transfer for whichever of three tables holds keyboard focus, passing that
 * table with its own code (7, 8 or 9). Nothing happens when none of them is focused.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContextActionListener implements ActionListener {

  final MainWindow owner;

  ContextActionListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    if (owner.mTable.isFocusOwner()) {
      owner.runTransferInBackground(false, false, false, 7, owner.mTable, false);
    } else if (MainWindow.getOptionalTable(owner) != null
        && MainWindow.getOptionalTable(owner).isFocusOwner()) {
      owner.runTransferInBackground(false, false, false, 8, MainWindow.getOptionalTable(owner),
          false);
    } else if (owner.nTable.isFocusOwner()) {
      owner.runTransferInBackground(false, false, false, 9, owner.nTable, false);
    }
  }
}
