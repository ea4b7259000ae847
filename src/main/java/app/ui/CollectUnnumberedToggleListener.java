package app.ui;

import app.data.Settings;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


/**
 * Listener for toggling option value.
 **/
class CollectUnnumberedToggleListener implements ActionListener {
   final SpinnerOptionsPanel owner;
/**
 * Constructor for CollectUnnumberedToggleListener.
 *
 * @param caller outer panel instance
 **/
   CollectUnnumberedToggleListener(SpinnerOptionsPanel caller) {
      this.owner = caller;
   }

   /**
    * Store the first option state and mark the options as changed.
    *
    * @param event object describing the action
    **/
   @Override
   public final void actionPerformed(ActionEvent event) {
      Settings.setFirstOption(SpinnerOptionsPanel.getFirstOptionCheck(owner).isSelected());
      Settings.setOptionsChanged(true);
   }
}
