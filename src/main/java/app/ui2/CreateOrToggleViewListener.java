/*
 * Sets the frame title and, on the first call, builds four tables (note, detail, item and field)
 * from models bound to the editor. It passes them with the run bar to showTables with true. Later
 * calls pass false and refresh all four tables. Label columns are applied to three of the tables
 * after either path.
 */
package app.ui2;

import app.device.DetailTableModel;
import app.device.ItemTableModel;
import app.strings.StringPool;
import app.table.FieldTableModel;
import app.table.NoteTableModel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateOrToggleViewListener implements ActionListener {
  final MainWindow owner;

  CreateOrToggleViewListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(
        StringPool.decode(11605)));
    // Only kTable is tested. The other three tables are created in the same branch, so they are
    // expected to exist whenever kTable does.
    if (owner.kTable == null) {
      NoteTableModel model = new NoteTableModel(MainWindow.editor);
      owner.kTable = owner.createTable(model);
      DetailTableModel dm = new DetailTableModel(MainWindow.editor);
      MainWindow.setDetailTable(owner, owner.createTable(dm));
      ItemTableModel im = new ItemTableModel(MainWindow.editor);
      MainWindow.setItemTable(owner, owner.createTable(im));
      FieldTableModel fm = new FieldTableModel(MainWindow.editor);
      owner.lTable = owner.createTable(fm);
      MainWindow.mainFrame.showTables(true, owner.kTable, MainWindow.getDetailTable(owner),
          MainWindow.getItemTable(owner), owner.lTable,
          owner.getRunBar());
    } else {
      MainWindow.mainFrame.showTables(false, owner.kTable, MainWindow.getDetailTable(owner),
          MainWindow.getItemTable(owner), owner.lTable,
          owner.getRunBar());
      // Refreshing happens only on later calls; freshly built tables are not refreshed here.
      MainWindow.editor.refreshTable(owner.kTable);
      MainWindow.editor.refreshTable(MainWindow.getDetailTable(owner));
      MainWindow.editor.refreshTable(MainWindow.getItemTable(owner));
      MainWindow.editor.refreshTable(owner.lTable);
    }
    // The item table gets no label column; only the note, detail and field tables do.
    MainWindow.editor.applyLabelColumn(owner.kTable, 2, 1);
    MainWindow.editor.applyLabelColumn(MainWindow.getDetailTable(owner), 1, 2);
    MainWindow.editor.applyLabelColumn(owner.lTable, 1, 3);
  }
}
