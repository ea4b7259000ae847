/*
 * Reacts to a selection event by asking the editor to change level to the preview dialog's
 * selected index. Only when the level changes are the settings saved, the owner reset and
 * retitled, and the menus rebuilt from the data's current type flags.
 */
package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RefreshOnSelectListener implements ItemListener {
  final MainWindow owner;

  RefreshOnSelectListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void itemStateChanged(ItemEvent event) {
    if (event.getStateChange() == ItemEvent.SELECTED) {
      // When changeLevel returns false nothing else runs, so settings, title and menus stay as
      // they were.
      if (MainWindow.editor.changeLevel(owner.previewDialog.selectedNumberIndex())) {
        owner.saveSettings();
        owner.resetAll();
        owner.resetPreview();
        owner.refreshTitle();
        MainWindow.mainFrame.updateMenus(true, MainWindow.editor.getData().isStandard(),
            MainWindow.editor.getData().isRanked(), MainWindow.editor.getData().isTimed(),
            MainWindow.editor.getData().isTeam(), MainWindow.editor.getData().isCombined(),
            MainWindow.editor.getData().isMultiStage(), MainWindow.editor.getData().isVerified(),
            MainWindow.editor.getData().isNumbered(), MainWindow.editor.getData().isWeighted());
      }
    }
  }
}
