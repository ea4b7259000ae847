/*
 * Each time it fires, copies the selected state of the owner's getLayoutBox button into
 * GlobalState's sound setting.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.GlobalState;

class OptionToggleListener implements ActionListener {

    final DataCheckDialog owner;

    OptionToggleListener(DataCheckDialog arg) {
        owner = arg;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        GlobalState.setSoundOn(DataCheckDialog.getLayoutBox(owner).isSelected());
    }

}
