package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Report;

class CheckboxHandler implements ActionListener {
   final OptionsPanel owner;

   CheckboxHandler(OptionsPanel optionsPanel) {
      this.owner = optionsPanel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      Report.Settings.setEditable(OptionsPanel.getEditableCheckBox(this.owner).isSelected());
   }
}
