package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

// Stores the state of the owner's checkbox in the settings.
class CheckBoxActionHandler implements ActionListener {

    final OptionsPanel owner;

    CheckBoxActionHandler(OptionsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Settings.setCheckedFlag(OptionsPanel.getVisibleCheckBox(owner).isSelected());
    }

}
