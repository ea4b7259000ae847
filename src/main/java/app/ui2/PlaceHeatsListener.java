package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Knockout menu: the entries of the knockout classes are seeded into the heats
 * of the first round.
 */
class PlaceHeatsListener implements ActionListener {

    final MainWindow owner;

    PlaceHeatsListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.placeHeats();
    }
}
