/*
 * Sets the frame title, then on the first call builds the roster table from a sortable roster
 * model and passes it, with the edit table, to showRoster with true. Later calls pass false with
 * the existing table.
 */
package app.ui2;

import app.strings.StringPool;
import app.table.RosterTableModel;
import app.table.SortableTableModel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateOrToggleTableListener implements ActionListener {
  final MainWindow owner;

  CreateOrToggleTableListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(
        StringPool.decode(29964)));
    if (MainWindow.getRosterTable(owner) == null) {
      RosterTableModel tm = new RosterTableModel(MainWindow.editor,
          false);
      SortableTableModel sm = new SortableTableModel(tm);
      // Sorting is set on the wrapper before the table is built, so the roster first appears
      // ordered by column 1.
      sm.sortByColumn(1);
      MainWindow.setRosterTable(owner, owner.createTable(sm));
      sm.install(MainWindow.getRosterTable(owner));
      MainWindow.mainFrame.showRoster(true, MainWindow.getRosterTable(owner),
          MainWindow.getEditTable(owner));
    } else {
      MainWindow.mainFrame.showRoster(false, MainWindow.getRosterTable(owner),
          MainWindow.getEditTable(owner));
    }
    // The roster table becomes the editor's main table on every call, not only when it is created.
    MainWindow.editor.setMainTable(MainWindow.getRosterTable(owner));
  }
}
