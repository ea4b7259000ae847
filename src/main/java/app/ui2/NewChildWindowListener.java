/*
 * Creates a fresh child dialog for the owning MainWindow from a count view built with 0. It
 * attaches a secondary close handler and a primary DialogCloseListener, then shows the dialog.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.dialog.DialogCloseListener;

class NewChildWindowListener
implements ActionListener
{
    /**
     * Package-visible so ChildWindowCloseListener can reach the same window.
     */
    final MainWindow owner;
    NewChildWindowListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.createChildDialog(this.owner,this.owner.createCountView(0));
        MainWindow.getChildDialog(this.owner).addSecondaryListener(new ChildWindowCloseListener(this));
        MainWindow.getChildDialog(this.owner).addPrimaryListener(new DialogCloseListener(MainWindow.getChildDialog(this.owner)));
        MainWindow.mainFrame.showDialog(MainWindow.getChildDialog(this.owner));
    }
}
