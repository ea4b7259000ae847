/*
 * Each time it fires, copies the selected state of the owner's getSizeBox button into
 * GlobalState's music setting.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.GlobalState;

class RadioToggleListener implements ActionListener {

    final DataCheckDialog owner;

    RadioToggleListener(DataCheckDialog arg) {
        owner = arg;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        GlobalState.setMusicOn(DataCheckDialog.getSizeBox(owner).isSelected());
    }

}
