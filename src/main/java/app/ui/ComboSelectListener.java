/*
 * Listens to one combo box and saves each newly selected item as the selected option in Settings.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

import app.data.Settings;

class ComboSelectListener implements ItemListener
{
    final JComboBox combo;
    final OptionsPanel owner;

    ComboSelectListener(final OptionsPanel e, final JComboBox a) {
        super();
        this.owner = e;
        this.combo = a;
    }

    @Override
    public final void itemStateChanged(final ItemEvent iEvent) {
        // A selection change fires DESELECTED for the old item and SELECTED for the new one, and
        // this check keeps Settings from being written twice. The cast needs the combo's items to
        // be Strings.
        if (iEvent.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
            Settings.setSelectedOption((String) combo.getSelectedItem());
        }
    }
}
