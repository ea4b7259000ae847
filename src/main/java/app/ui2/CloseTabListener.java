/*
 * Refreshes the view of the MainWindow held by the given ProgressOpenListener whenever the action
 * fires.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseTabListener
implements ActionListener
{
    private final ProgressOpenListener owner;

    CloseTabListener(ProgressOpenListener owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.refreshView(this.owner.owner);
    }
}
