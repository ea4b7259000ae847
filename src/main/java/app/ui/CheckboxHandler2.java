package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Report;

class CheckboxHandler2 implements ActionListener {
   final ModePanel owner;

   CheckboxHandler2(ModePanel modePanel) {
      owner = modePanel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      Report.Settings.setExtraEnabled(ModePanel.getExtraCheck(owner).isSelected());
   }
}
