package app.ui;

import app.data.Game;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;


/**
 * Store the flag check box state for the selected entry.
 **/
class FinalAOnlyToggleListener implements ActionListener {
   final ConfigPanel owner;

   /**
    * Create listener for the apply button.
    *
    * @param panel panel holding the selection and flag check box
    **/
   FinalAOnlyToggleListener(ConfigPanel panel) {
      owner = panel;
   }

   /**
    * Set the flag of the entry whose label matches the selected name.
    *
    * @param event object describing the action
    **/
   @Override
   public final void actionPerformed(ActionEvent event) {
      Vector<?> games = owner.getModel(owner).getData().getGames();
      Game game = null;
      String name = owner.getSelectedName(owner);
      for (int count = 0; count < games.size(); count++) {
         game = (Game) games.elementAt(count);
         if (game.getLabelB().equals(name)) {
            game.setFlagA( owner.getFlagCheck(owner).isSelected());
            break;
         }
      }
      owner.applyOption(owner, true);
   }
}
