package app.ui;

import app.data.Settings;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


/**
 * Store the state of the third check box.
 **/
class ClickListener implements ActionListener {
   final OptionsPanel owner;

/**
 * Create handler for the third check box.
 *
 * @param panel panel holding the check box
 **/
   ClickListener(OptionsPanel panel) {
      super();
      this.owner = panel;
   }

   /**
    * Store state of third check box.
    *
    * @param event object describing the action
    **/
   @Override
   public final void actionPerformed(ActionEvent event) {
      Settings.setThirdCheck(owner.thirdCheckBox.isSelected());
   }
}
