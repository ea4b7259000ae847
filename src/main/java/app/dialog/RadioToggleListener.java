package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.GlobalState;

class RadioToggleListener implements ActionListener {

    final OptionsDialog3 owner;

    RadioToggleListener(OptionsDialog3 arg) {
        owner = arg;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        GlobalState.setMusicOn(OptionsDialog3.getSizeBox(owner).isSelected());
    }

}
