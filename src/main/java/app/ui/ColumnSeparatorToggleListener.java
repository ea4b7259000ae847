package app.ui;

import app.data.Settings;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColumnSeparatorToggleListener implements ActionListener {
    final OptionsPanel owner;

    ColumnSeparatorToggleListener(OptionsPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Settings.setEnabledChecked(
                OptionsPanel.getEnabledCheckBox(this.owner).isSelected());
    }
}
