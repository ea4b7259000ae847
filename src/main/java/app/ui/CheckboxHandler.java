/*
 * Copies the selected state of the owning OptionsPanel's editable check box into Settings each
 * time that box fires an action.
 */
package app.ui;

import app.data.Settings;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class CheckboxHandler implements ActionListener {
   final OptionsPanel owner;

   CheckboxHandler(OptionsPanel optionsPanel) {
      this.owner = optionsPanel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // The state is read from the box at event time rather than from the event, so Settings
      // always ends with the box's current state.
      Settings.setEditable(OptionsPanel.getEditableCheckBox(this.owner).isSelected());
   }
}
