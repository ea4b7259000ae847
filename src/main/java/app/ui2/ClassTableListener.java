package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

/**
 * The age class commands of the races menu: insert a new class (0) or a copy of the
 * selected one (1) after the selected row, remove the selected classes (2), check the
 * birth years of all classes (3).
 */
class ClassTableListener implements ActionListener {
  final MainWindow owner;
  private final int action;

  ClassTableListener(MainWindow owner, int action) {
    this.owner = owner;
    this.action = action;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    if (action == 3) {
      MainWindow.editor.validateItems();
      return;
    }
    JTable table = MainWindow.getRunnerTable(owner);
    if (table == null || !table.isShowing()) {
      new CreatePanelListener(owner).actionPerformed(event);
      return;
    }
    if (action == 2) {
      MainWindow.editor.deleteRows(table, false);
    } else {
      MainWindow.editor.insertRowAfterSelection(table, action == 1);
    }
  }
}
