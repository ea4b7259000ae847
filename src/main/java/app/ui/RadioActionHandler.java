package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Deselects one option item of the owner and selects the other.
class RadioActionHandler implements ActionListener {

    final MainFrame owner;

    RadioActionHandler(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MainFrame.optionBItemOf(owner).setSelected(false);
        MainFrame.optionCItemOf(owner).setSelected(true);
    }

}
