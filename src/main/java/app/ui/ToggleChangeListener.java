/*
 * Saves the owner SpinnerPanel's heightValue as the title font size in Settings on every change
 * event, without checking whether the value differs.
 */
package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.data.Settings;

class ToggleChangeListener implements ChangeListener
{
    final SpinnerPanel owner;

    ToggleChangeListener(final SpinnerPanel e) {
        super();
        this.owner = e;
    }

    @Override
    public final void stateChanged(final ChangeEvent e) {
        Settings.setTitleFontSize(this.owner.heightValue());
    }
}
