/*
 * Reacts to a selection event by applying the navigation bar's current value to the editor data,
 * then restoring the owner's pending selection, clearing it and resetting the owner's dialogs.
 */
package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ApplyOnSelectListener implements ItemListener {
  final MainWindow owner;

  ApplyOnSelectListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void itemStateChanged(ItemEvent event) {
    if (event.getStateChange() == ItemEvent.SELECTED) {
      MainWindow.editor.getData().applySelection(owner.navBar.getCurrentValue());
      MainWindow.editor.select(owner.pendingSelection);
      // Cleared after use so a later selection event does not restore the same pending selection
      // again.
      owner.pendingSelection = null;
      owner.resetDialogs();
    }
  }
}
