package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.GlobalState;

class FlagToggleListener implements ActionListener {

    final OptionsDialog3 owner;

    FlagToggleListener(OptionsDialog3 arg) {
        owner = arg;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        GlobalState.setVisible(OptionsDialog3.getTextBox(owner).isSelected());
    }

}
