package app.ui;

import app.data.Settings;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;


/**
 * Listens for selection changes in a combobox.
 **/
class ComboItemListener implements ItemListener {
   final OptionsPanel panel;
   final JComboBox combo;

   /**
    * Create item listener to monitor events for the combobox.
    *
    * @param panel  reference to containing option panel
    * @param combo combobox to watch
    **/
   ComboItemListener(OptionsPanel panel, JComboBox combo) {
      super();
      this.panel = panel;
      this.combo = combo;
   }

   /**
    * Store the selected item in the settings.
    *
    * @param event object describing change to combo item
    **/
   @Override
   public final void itemStateChanged(ItemEvent event) {
      if (event.getStateChange() == ItemEvent.SELECTED) {
         Settings.setComboSelection((String) combo.getSelectedItem());
      }
   }
}
