/*
 * Routes each window-closing request to MainWindow.confirmExit for the owning window. The other
 * WindowAdapter callbacks keep their empty defaults.
 */
package app.ui2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler
extends WindowAdapter
{
    private final MainWindow owner;

    WindowCloseHandler(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void windowClosing(WindowEvent evt)
    {
        MainWindow.confirmExit(this.owner);
    }
}
