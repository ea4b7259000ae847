/*
 * Ignores the event's contents and forwards every action to the main window's refreshTitle.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
  final MainWindow owner;

  RefreshListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    owner.refreshTitle();
  }
}
