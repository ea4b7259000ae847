package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.data.Report;

/**
 * Handle changes to spinner total.
 **/
class SpinnerChangeListener2 implements ChangeListener {
   final SizeOptionPanel owner;

   /**
    * Create listener for the count spinner.
    *
    * @param panel panel holding the spinner
    **/
   SpinnerChangeListener2(SizeOptionPanel panel) {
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
      Report.Settings.setCountValue(owner.getCountValue(owner));
   }
}
