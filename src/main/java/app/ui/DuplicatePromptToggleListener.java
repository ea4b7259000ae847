package app.ui;

import app.data.Settings;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


/**
 * Change selection flag.
 **/
class DuplicatePromptToggleListener implements ActionListener {
   final SpinnerOptionsPanel owner;
   DuplicatePromptToggleListener(SpinnerOptionsPanel caller) {
      this.owner = caller;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      Settings.setSecondOption(SpinnerOptionsPanel.getSecondOptionCheck(owner).isSelected());
   }
}
