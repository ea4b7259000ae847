package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpinnerChangeListener implements ChangeListener {
    final SpinnerOptionsPanel owner;

    SpinnerChangeListener(SpinnerOptionsPanel o) {
        this.owner = o;
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        Controller.Settings.setSpinnerValue(
                SpinnerOptionsPanel.readSpinnerValue(this.owner));
    }
}
