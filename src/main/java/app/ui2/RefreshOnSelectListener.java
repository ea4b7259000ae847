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
      if (MainWindow.printState.changeLevel(owner.previewDialog.selectedNumberIndex())) {
        owner.saveSettings();
        owner.resetAll();
        owner.resetPreview();
        owner.refreshTitle();
        MainWindow.mainFrame.updateMenus(true, MainWindow.printState.getData().isStandard(),
            MainWindow.printState.getData().isRanked(), MainWindow.printState.getData().isTimed(),
            MainWindow.printState.getData().isTeam(), MainWindow.printState.getData().isCombined(),
            MainWindow.printState.getData().isMultiStage(), MainWindow.printState.getData().isVerified(),
            MainWindow.printState.getData().isNumbered(), MainWindow.printState.getData().isWeighted());
      }
    }
  }
}
