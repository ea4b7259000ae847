/*
 * Reacts to a selection event by reading preview panel C's checked state and pushing it into each
 * of the four view models that exists, then refreshing that table. The note model receives it
 * through setUseAlt, the detail and item models through setFiltered, and the field model through
 * setPrimary. Each table is null-checked on its own, so tables not yet built are skipped.
 */
package app.ui2;

import app.device.DetailTableModel;
import app.device.ItemTableModel;
import app.table.FieldTableModel;
import app.table.NoteTableModel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SyncModelsListener implements ItemListener {
  final MainWindow owner;

  SyncModelsListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void itemStateChanged(ItemEvent event) {
    if (event.getStateChange() == ItemEvent.SELECTED) {
      // The cast assumes kTable was built with a NoteTableModel; a table with any other model
      // would throw ClassCastException here.
      if (owner.kTable != null) {
        ((NoteTableModel) owner.kTable.getModel()).setUseAlt(
            MainWindow.getPreviewPanelC(owner).isChecked());
        MainWindow.editor.refreshTable(owner.kTable);
      }
      if (MainWindow.getDetailTable(owner) != null) {
        ((DetailTableModel) MainWindow.getDetailTable(owner).getModel()).setFiltered(
            MainWindow.getPreviewPanelC(owner).isChecked());
        MainWindow.editor.refreshTable(MainWindow.getDetailTable(owner));
      }
      if (MainWindow.getItemTable(owner) != null) {
        ((ItemTableModel) MainWindow.getItemTable(owner).getModel()).setFiltered(
            MainWindow.getPreviewPanelC(owner).isChecked());
        MainWindow.editor.refreshTable(MainWindow.getItemTable(owner));
      }
      if (owner.lTable != null) {
        ((FieldTableModel) owner.lTable.getModel()).setPrimary(
            MainWindow.getPreviewPanelC(owner).isChecked());
        MainWindow.editor.refreshTable(owner.lTable);
      }
    }
  }
}
