package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class SettingToggleListener implements ActionListener {

    final ModePanel owner;

    SettingToggleListener(ModePanel panel) {
        owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Settings.setModeFirstChecked( ModePanel.getFirstCheck( owner ).isSelected() );
    }
}
