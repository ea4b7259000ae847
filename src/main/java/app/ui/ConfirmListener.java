package app.ui;

import app.data.Settings;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


/**
 * Store state of the second check box and select the first one when it is cleared.
 **/
class ConfirmListener implements ActionListener {
   final OptionsPanel panel;
   final boolean firstSelected;

   /** Create action listener for handling check box.
    *
    * @param panel  reference to containing option panel
    * @param flag if set, the first check box is left unchanged
    **/
   ConfirmListener(OptionsPanel panel, boolean flag) {
      super();
      this.panel = panel;
      this.firstSelected = flag;
   }

   /**
    * Update check box states.
    *
    * @param event object describing the action
    **/
   @Override
   public final void actionPerformed(ActionEvent event) {
      Settings.setSecondCheck(panel.secondCheckBox.isSelected());
      if (! panel.secondCheckBox.isSelected() && ! firstSelected) {
         panel.firstCheckBox.setSelected(true);
         Settings.setFirstCheck(true);
      }
   }
}
