/*
 * Reacts to a new choice in the owner ConfigPanel by copying its selected preset into the
 * session's games, then re-applying the option. If no game has a noteA yet, every game is first
 * seeded with the preset. Then the first game whose labelB matches the selected name gets the
 * preset, is passed to addGame, and takes its flag from the panel's checkbox.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import app.data.Game;

class ItemSelectListener implements ItemListener
{
    final ConfigPanel owner;

    ItemSelectListener(final ConfigPanel e) {
        super();
        this.owner = e;
    }

    @Override
    public final void itemStateChanged(final ItemEvent ie) {
        if (ie.getStateChange() != ItemEvent.SELECTED) {
            return;
        }
        final Vector games = ConfigPanel.getModel(this.owner).getDataSession().getGames();
        Game game = null;
        final String name = ConfigPanel.getSelectedName(this.owner);
        // Stays true only when every game's noteA is empty, which includes an empty vector. For
        // example, three games with empty notes all receive the preset below.
        boolean base = true;
        int i;
        for (i = 0; i < games.size(); ++i) {
            game = (Game) (games.elementAt(i));
            if ((game.getNoteA().length()) > 0) {
                base = false;
            }
        }
        if (base) {
            for (i = 0; i < games.size(); ++i) {
                game = (Game) (games.elementAt(i));
                game.setNoteA(ConfigPanel.getSelectedPreset(this.owner));
            }
        }
        for (i = 0; i < games.size(); ++i) {
            game = (Game) (games.elementAt(i));
            // The break means only the first match is updated. addGame runs before setFlagA, so
            // the flag is set on the game object after it has been handed over.
            if (game.getLabelB().equals(name)) {
                game.setNoteA(ConfigPanel.getSelectedPreset(this.owner));
                ConfigPanel.getModel(this.owner).getDataSession().addGame(game);
                game.setFlagA(ConfigPanel.getFlagCheck(this.owner).isSelected());
                break;
            }
        }
        // Runs whether or not any game matched the selected name.
        ConfigPanel.applyOption(this.owner, true);
    }
}
