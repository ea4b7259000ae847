package app.ui;

import app.data.Settings;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;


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
      Settings.setWidthValue(owner.widthValue());
   }
}
