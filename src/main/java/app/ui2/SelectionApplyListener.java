/*
 * Reacts to a selection event when eTable exists by copying toolBarE's checked state into the
 * global active flag, updating the data session and refreshing gTable if present. All views are
 * refreshed even when eTable is null.
 */
package app.ui2;

import app.data.GlobalState;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionApplyListener implements ItemListener {
  final MainWindow owner;

  SelectionApplyListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void itemStateChanged(ItemEvent event) {
    if (event.getStateChange() == ItemEvent.SELECTED) {
      if (owner.eTable != null) {
        GlobalState.setActive(owner.toolBarE.isChecked());
        MainWindow.editor.getDataSession().update();
        if (owner.gTable != null) {
          MainWindow.editor.refreshTable(owner.gTable);
        }
      }
      MainWindow.editor.refreshAll();
    }
  }
}
