package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {
    final FontChooserPanel owner;

    ButtonActionListener(FontChooserPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        FontChooserPanel.applyStyleChoice(this.owner);
    }
}
