/*
 * Handles an action by asking the owning MainWindow to show the page with index 1, each time the
 * action fires.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionListenerOne
implements ActionListener
{
    private final MainWindow owner;

    ActionListenerOne(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.showPage(this.owner,1);
    }
}
