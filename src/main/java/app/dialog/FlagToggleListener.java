/*
 * Each time it fires, copies the selected state of the owner's getTextBox button into
 * GlobalState's visible flag.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.GlobalState;

class FlagToggleListener implements ActionListener {

    final DataCheckDialog owner;

    FlagToggleListener(DataCheckDialog arg) {
        owner = arg;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        GlobalState.setVisible(DataCheckDialog.getTextBox(owner).isSelected());
    }

}
