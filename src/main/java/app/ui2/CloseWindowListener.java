/*
 * On an action event, lets the main window tidy its setup panel, then hides and disposes that same
 * panel.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseWindowListener implements ActionListener {
  final MainWindow owner;

  CloseWindowListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    owner.hideSetupPanel(owner.setupPanel);
    owner.setupPanel.setVisible(false);
    owner.setupPanel.dispose();
  }
}
