/*
 * Reacts to a selection event by applying toolBarE's selection in the editor and dropping the
 * cached format and advanced dialogs. It then refreshes the views and eTable, resets the data
 * selection, and refreshes gTable.
 */
package app.ui2;

import app.dialog.AdvancedSettingsDialog;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ClearSelectionListener implements ItemListener {
  final MainWindow owner;

  ClearSelectionListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void itemStateChanged(ItemEvent event) {
    if (event.getStateChange() == ItemEvent.SELECTED) {
      MainWindow.editor.select(owner.toolBarE.getSelection());
      owner.formatDialog = null;
      MainWindow.setAdvancedDialog(owner, (AdvancedSettingsDialog) null);
      MainWindow.editor.refreshAll();
      MainWindow.editor.refreshTable(owner.eTable);
      MainWindow.editor.getData().resetSelection();
      // gTable may not have been built yet, so it is refreshed only when present.
      if (owner.gTable != null) {
        MainWindow.editor.refreshTable(owner.gTable);
      }
    }
  }
}
