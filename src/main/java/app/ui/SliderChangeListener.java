package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.data.Report;

/**
 * Respond to changes of the width control.
 **/
class SliderChangeListener implements ChangeListener {
   final SpinnerPanel owner;

   /**
    * Create change listener.
    *
    * @param panel panel holding the width control
    **/
   SliderChangeListener(SpinnerPanel panel) {
      this.owner = panel;
   }

   /**
    * Store the width value when it changes.
    *
    * @param event object describing the change
    **/
   @Override
   public final void stateChanged(ChangeEvent event) {
      Report.Settings.setWidthValue(owner.widthValue());
   }
}
