package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class OwnerOffListener implements ActionListener
{
    final SettingsPanel2 owner;

    OwnerOffListener(final SettingsPanel2 e) {
        super();
        this.owner = e;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        Settings.setOptionEnabled(false);
    }
}
