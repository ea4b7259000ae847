/*
 * Reacts to a selection in the owner's option combo by enabling or disabling its count spinner and
 * storing either the spinner's value or 0 as the global level index.
 */
package app.ui;

import app.data.GlobalState;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.strings.StringPool;

class ItemStateHandler implements ItemListener {
   final TeamListOptionsPanel owner;

   ItemStateHandler(TeamListOptionsPanel modePanel2) {
      owner = modePanel2;
   }

   @Override
   public final void itemStateChanged(ItemEvent event) {
      // State change 1 is ItemEvent.SELECTED, so the matching deselect event that Swing also fires
      // is ignored.
      if (event.getStateChange() == 1) {
         if (owner.optionCombo.getSelectedItem().equals(StringPool.decode(20493))) {
            TeamListOptionsPanel.countSpinnerOf(owner).setEnabled(true);
            GlobalState.setLevelIndex(((Integer)TeamListOptionsPanel.countSpinnerOf(owner).getValue()).intValue());
         } else if (!owner.optionCombo.getSelectedItem().equals(StringPool.decode(20477)) && !owner.optionCombo.getSelectedItem().equals(StringPool.decode(20452))) {
            TeamListOptionsPanel.countSpinnerOf(owner).setEnabled(false);
            GlobalState.setLevelIndex(0);
         } else {
            TeamListOptionsPanel.countSpinnerOf(owner).setEnabled(true);
            GlobalState.setLevelIndex(((Integer)TeamListOptionsPanel.countSpinnerOf(owner).getValue()).intValue());
         }
      }

   }
}
