/*
 * Reacts to a selection event by setting the editor's style name from toolBarA's chosen entry,
 * resetting the owner's dialogs and then refreshing all views.
 */
package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LoadOnSelectListener implements ItemListener {
  final MainWindow owner;

  LoadOnSelectListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void itemStateChanged(ItemEvent event) {
    if (event.getStateChange() == ItemEvent.SELECTED) {
      MainWindow.editor.setStyleName(owner.toolBarA.getSelectedChoice());
      owner.resetDialogs();
      MainWindow.editor.refreshAll();
    }
  }
}
