/*
 * Refreshes a combo panel's second combo each time an item in the watched combo becomes selected.
 */
package app.dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionChangeListener implements ItemListener {

    final ComboPanel panel;

    SelectionChangeListener(ComboPanel arg) {
        panel = arg;
    }

    @Override
    public final void itemStateChanged(ItemEvent ie) {

        // DESELECTED events are ignored, so one selection change causes a single refresh rather
        // than two.
        if (ie.getStateChange() == ItemEvent.SELECTED) {
            panel.refreshSecondCombo();
        }
    }

}
