package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickForwarder implements ActionListener {

    final FontChooserPanel owner;

    ClickForwarder(FontChooserPanel panel) {
        owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        FontChooserPanel.applyStyleChoice( owner );
    }
}
