/*
 * Hides the main window's filter panel, then runs a command with the stored index: a pooled
 * decoded string when the panel reports its default choice, otherwise the stored label.
 */
package app.ui2;

import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowOrPromptListener implements ActionListener {

  final MainWindow owner;

  final int index;

  final String label;

  /**
   * Takes the index before the command label, unlike the other hide-and-run listeners.
   */
  ShowOrPromptListener(MainWindow owner, int idx, String cmd) {
    this.owner = owner;
    this.index = idx;
    this.label = cmd;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.getFilterPanel(owner).setVisible(false);
    if (MainWindow.getFilterPanel(owner).isDefaultChosen()) {
      owner.runCommand(StringPool.decode(20080), index);
    } else {
      owner.runCommand(label, index);
    }
  }
}
