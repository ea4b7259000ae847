package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RangeConfirmListener implements ActionListener {
    final RangeDialog owner;
    final boolean ok;

    RangeConfirmListener(RangeDialog owner, boolean ok) {
        this.owner = owner;
        this.ok = ok;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.close(ok);
    }
}
