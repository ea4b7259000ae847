package app.ui;

import app.data.Settings;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class ComboSelectionListener implements ItemListener {
    final JComboBox combo;

    final OptionsPanel owner;

    ComboSelectionListener(OptionsPanel panel, JComboBox box) {
        this.owner = panel;
        this.combo = box;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == 1)
            Settings.setSelectedValue(
                    (String)this.combo.getSelectedItem());
    }
}
