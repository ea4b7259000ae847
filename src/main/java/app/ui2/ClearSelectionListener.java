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
      MainWindow.printState.select(owner.toolBarE.getSelection());
      owner.formatDialog = null;
      MainWindow.setAdvancedDialog(owner, (AdvancedSettingsDialog) null);
      MainWindow.printState.refreshAll();
      MainWindow.printState.refreshTable(owner.eTable);
      MainWindow.printState.getData().resetSelection();
      if (owner.gTable != null) {
        MainWindow.printState.refreshTable(owner.gTable);
      }
    }
  }
}
