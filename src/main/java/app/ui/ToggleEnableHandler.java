/*
 * Enables the owning panel's rows spinner, together with the given label, exactly when the panel's
 * enable-rows check box is selected. The check is repeated on each action event.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

class ToggleEnableHandler implements ActionListener {
   final ListColumnLayoutPanel owner;
   final JLabel target;

   ToggleEnableHandler(ListColumnLayoutPanel panel, JLabel label) {
      this.owner = panel;
      this.target = label;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // The state is read from the box rather than from the event, so repeated or programmatic
      // actions always leave the spinner and label matching the box.
      if (ListColumnLayoutPanel.enableRowsBoxOf(this.owner).isSelected()) {
         ListColumnLayoutPanel.rowsSpinnerOf(this.owner).setEnabled(true);
         this.target.setEnabled(true);
      } else {
         ListColumnLayoutPanel.rowsSpinnerOf(this.owner).setEnabled(false);
         this.target.setEnabled(false);
      }

   }
}
