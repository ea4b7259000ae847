package app.ui;

import app.data.Settings;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;


/**
 * Handle changes to spinner total.
 **/
class MinFreeLinesListener implements ChangeListener {
   final SizeOptionPanel owner;

   /**
    * Create listener for the count spinner.
    *
    * @param panel panel holding the spinner
    **/
   MinFreeLinesListener(SizeOptionPanel panel) {
      super();
      this.owner = panel;
   }

   /**
    * Store the count value when it changes.
    *
    * @param event object describing the change
    **/
   @Override
   public final void stateChanged(ChangeEvent event) {
      Settings.setCountValue(owner.getCountValue(owner));
   }
}
