/*
 * Ignores the event and always asks the main window, through the static showPage helper, to show
 * page 3.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SetModeThreeListener implements ActionListener {

  final MainWindow owner;

  SetModeThreeListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.showPage(owner, 3);
  }
}
