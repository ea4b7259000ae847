package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

class ToggleEnableHandler implements ActionListener {
   final SpinnerPanel2 owner;
   final JLabel target;

   ToggleEnableHandler(SpinnerPanel2 panel, JLabel label) {
      this.owner = panel;
      this.target = label;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (SpinnerPanel2.enableRowsBoxOf(this.owner).isSelected()) {
         SpinnerPanel2.rowsSpinnerOf(this.owner).setEnabled(true);
         this.target.setEnabled(true);
      } else {
         SpinnerPanel2.rowsSpinnerOf(this.owner).setEnabled(false);
         this.target.setEnabled(false);
      }

   }
}
