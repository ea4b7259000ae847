/*
 * On any action, selects the frame's primary button and clears its secondary button, whatever
 * their previous states were.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RadioHandler implements ActionListener {
   final MainFrame owner;

   RadioHandler(MainFrame frame) {
      this.owner = frame;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      MainFrame.primaryButtonOf(this.owner).setSelected(true);
      MainFrame.secondaryButtonOf(this.owner).setSelected(false);
   }
}
