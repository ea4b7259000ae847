/*
 * Sets the frame title, then on the first call builds the lap table from a sortable wrapper around
 * a lap model and passes it to showLaps with true. Later calls pass false with the existing table.
 * The lap table is refreshed either way.
 */
package app.ui2;

import app.strings.StringPool;
import app.table.LapTableModel;
import app.table.SortableTableModel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateOrToggleListListener implements ActionListener {

  final MainWindow owner;

  CreateOrToggleListListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(
        StringPool.decode(11605)));
    if (MainWindow.getLapTable(owner) == null) {
      LapTableModel model = new LapTableModel(MainWindow.editor, false);
      SortableTableModel sm = new SortableTableModel(model);
      MainWindow.setLapTable(owner, owner.createTable(sm));
      // The sorter is installed only after the table exists, because it is attached to that table
      // instance.
      sm.install(MainWindow.getLapTable(owner));
      MainWindow.mainFrame.showLaps(true, MainWindow.getLapTable(owner));
    } else {
      MainWindow.mainFrame.showLaps(false, MainWindow.getLapTable(owner));
    }
    MainWindow.editor.refreshTable(MainWindow.getLapTable(owner));
  }
}
