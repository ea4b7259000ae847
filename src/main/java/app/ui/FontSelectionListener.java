package app.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import app.data.Settings;

// Stores the value selected in the owner's list in the settings.
class FontSelectionListener implements ListSelectionListener {

    final FontChooserPanel owner;

    FontSelectionListener(FontChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void valueChanged(ListSelectionEvent e) {
        Settings.setFontName((String)FontChooserPanel.getFontList(owner).getSelectedValue());
    }

}
