package app.ui;

import app.data.Settings;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpinnerValueListener implements ChangeListener {
    final SpinnerOptionsPanel owner;

    SpinnerValueListener(SpinnerOptionsPanel o) {
        this.owner = o;
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        Settings.setSpinnerValue(
                SpinnerOptionsPanel.readSpinnerValue(this.owner));
    }
}
