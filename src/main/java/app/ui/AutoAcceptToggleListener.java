package app.ui;

import app.data.Settings;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class AutoAcceptToggleListener implements ActionListener {
   final ModePanel owner;

   AutoAcceptToggleListener(ModePanel modePanel) {
      owner = modePanel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      Settings.setExtraEnabled(ModePanel.getExtraCheck(owner).isSelected());
   }
}
