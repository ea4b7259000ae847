package app.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the window the user closes.
 */
public final class WindowCloser extends WindowAdapter {

    @Override
    public final void windowClosing(WindowEvent evt) {
        evt.getWindow().setVisible(false);
        evt.getWindow().dispose();
    }

}
