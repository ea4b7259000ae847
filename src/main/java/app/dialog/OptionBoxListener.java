package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import app.data.GlobalState;

class OptionBoxListener implements ActionListener {
    final EntryEditDialog owner;
    final JCheckBox box;

    OptionBoxListener(EntryEditDialog owner, JCheckBox box) {
        this.owner = owner;
        this.box = box;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        GlobalState.setEnabledFlag(box.isSelected());
    }
}
