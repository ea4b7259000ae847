/*
 * Builds the start list dialog on first use from the editor data's entries for a pooled key, wires
 * its save and cancel buttons, and shows it. Later calls reshow the same dialog instance.
 */
package app.ui2;

import app.dialog.DialogCloseListener;
import app.dialog.StartListDialog;
import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateMenuListener implements ActionListener {

  final MainWindow owner;

  CreateMenuListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    // Building the dialog only once keeps the save and cancel listeners from being attached twice
    // to the cached dialog.
    if (MainWindow.getStartListDialog(owner) == null) {
      MainWindow.setStartListDialog(owner, new StartListDialog(
          MainWindow.mainFrame, owner,
          MainWindow.editor.getData().getEntries(StringPool.decode(2175))));
      MainWindow.getStartListDialog(owner)
          .addSaveListener(new CloseAndDisposeListener(this));
      MainWindow.getStartListDialog(owner)
          .addCancelListener(new DialogCloseListener(
              MainWindow.getStartListDialog(owner)));
    }
    MainWindow.mainFrame.showDialog(MainWindow.getStartListDialog(owner));
  }
}
