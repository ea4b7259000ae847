/*
 * Closes the child dialog of the MainWindow reached through a NewChildWindowListener. It
 * unregisters the dialog from the window, then hides it, then disposes it.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChildWindowCloseListener
implements ActionListener
{
    private final NewChildWindowListener owner;
    ChildWindowCloseListener(NewChildWindowListener owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        // The dialog is looked up again for each of the three steps, so each step acts on what
        // getChildDialog returns at that moment.
        MainWindow.unregisterDialog(this.owner.owner,MainWindow.getChildDialog(this.owner.owner));
        MainWindow.getChildDialog(this.owner.owner).setVisible(false);
        MainWindow.getChildDialog(this.owner.owner).dispose();
    }
}
