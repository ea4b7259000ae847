package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Report;

/**
 * Change selection flag.
 **/
class OptionCheckListener2 implements ActionListener {
   final SpinnerOptionsPanel owner;
   OptionCheckListener2(SpinnerOptionsPanel caller) {
      this.owner = caller;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      Report.Settings.setSecondOption(SpinnerOptionsPanel.getSecondOptionCheck(owner).isSelected());
   }
}
