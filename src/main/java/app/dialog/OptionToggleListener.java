package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.GlobalState;

class OptionToggleListener implements ActionListener {

    final OptionsDialog3 owner;

    OptionToggleListener(OptionsDialog3 arg) {
        owner = arg;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        GlobalState.setSoundOn(OptionsDialog3.getLayoutBox(owner).isSelected());
    }

}
