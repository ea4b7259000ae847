package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK in the knockout dialog: the bracket chosen is shown in the view area.
 */
class ShowBracketListener implements ActionListener {

    final MainWindow owner;

    ShowBracketListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.showBracket();
    }
}
