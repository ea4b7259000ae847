package app.ui;

import app.data.GlobalState;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.strings.StringPool;

/**
 * Listener for changes to the mode combobox.
 **/
class DisciplinePortListener implements ItemListener {
   final ProfilePanel owner;

   /**
    * Create listener which updates the value field for the selected mode.
    *
    * @param panel parent panel
    **/
   DisciplinePortListener(ProfilePanel panel) {
      this.owner = panel;
   }

   /**
    * Respond to change in mode.
    *
    * @param event object describing change to mode
    **/
   @Override
   public final void itemStateChanged(ItemEvent event) {
      if (event.getStateChange() == ItemEvent.SELECTED) {
         final int STATUS = owner.modeComboOf(owner).getSelectedIndex();
         if (STATUS == 0) {
            owner.valueFieldOf(owner).setText(StringPool.decode(13749));
         }
         else if (STATUS == 1) {
            owner.valueFieldOf(owner).setText( StringPool.decode(13754));
         }
         else owner.valueFieldOf(owner).setText(StringPool.decode(13718));
         GlobalState.setNameB((String) owner.modeComboOf(owner).getSelectedItem());
      }
   }
}
