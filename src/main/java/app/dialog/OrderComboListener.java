package app.dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.data.GlobalState;

class OrderComboListener implements ItemListener {
    final EntryEditDialog owner;

    OrderComboListener(EntryEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            GlobalState.setNameA((String) e.getItem());
        }
    }
}
