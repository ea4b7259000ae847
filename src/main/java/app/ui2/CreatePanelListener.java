/*
 * Sets the frame title, then on the first call builds the runner table from the owner's helper
 * model and shows it with the status bar. Later calls pass false with the existing table. The
 * runner table then becomes the editor's main table.
 */
package app.ui2;

import app.strings.StringPool;
import app.table.RunnerTableModel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreatePanelListener implements ActionListener {
  final MainWindow owner;

  CreatePanelListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(
        StringPool.decode(11605)));
    // A non-null runner table means the view was already built, so no second helper model is
    // created.
    if (MainWindow.getRunnerTable(owner) == null) {
      RunnerTableModel model = owner.createHelperView();
      MainWindow.setRunnerTable(owner, owner.createTable(model));
      MainWindow.mainFrame.showRunners(true, MainWindow.getRunnerTable(owner),
          owner.getStatusBar());
    } else {
      MainWindow.mainFrame
          .showRunners(false, MainWindow.getRunnerTable(owner), owner.getStatusBar());
    }
    MainWindow.editor.setMainTable(MainWindow.getRunnerTable(owner));
  }
}
