/*
 * Adds an empty item to whichever of three tables has keyboard focus, tested in the order mTable,
 * the optional table, nTable. mTable and the optional table pass 50 and nTable passes 12. Only the
 * optional table passes true.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FocusNavigateListener implements ActionListener {
  final MainWindow owner;

  FocusNavigateListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    if (owner.mTable.isFocusOwner()) {
      MainWindow.editor.addEmptyItem(owner.mTable, false, 50);
    } else if (MainWindow.getOptionalTable(owner) != null
        && MainWindow.getOptionalTable(owner).isFocusOwner()) {
      MainWindow.editor.addEmptyItem(MainWindow.getOptionalTable(owner), true, 50);
    } else if (owner.nTable.isFocusOwner()) {
      MainWindow.editor.addEmptyItem(owner.nTable, false, 12);
    }
  }
}
