package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Report;

/**
 * Store the state of the third check box.
 **/
class ClickListener implements ActionListener {
   final OptionPanel owner;

/**
 * Create handler for the third check box.
 *
 * @param panel panel holding the check box
 **/
   ClickListener(OptionPanel panel) {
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
      Report.Settings.setThirdCheck(owner.thirdCheckBox.isSelected());
   }
}
