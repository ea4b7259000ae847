package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Handle selecting an item. Reloads the selection and applies the options.
 **/
class NameSelectListener implements ItemListener {
   final ConfigPanel owner;

   /** Create listener for the panel.
    *
    * @param content parent panel
    **/
   NameSelectListener(ConfigPanel content) {
      this.owner = content;
   }

   /**
    * Reload the selected item and apply the options.
    *
    * @param event object describing change to item
    **/
   @Override
   public final void itemStateChanged(ItemEvent event) {
      if (event.getStateChange() == ItemEvent.SELECTED) {
         owner.reloadSelected(owner);
         owner.applyOption(owner, false);
      }
   }
}
