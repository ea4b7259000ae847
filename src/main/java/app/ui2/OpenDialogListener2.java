/*
 * Passes the stored name and integer value to MainWindow.openListDialog for the owning window on
 * every action. Both values are fixed at construction.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener2
implements ActionListener
{
    private final MainWindow owner;
    private final String name;
    private final int value;

    OpenDialogListener2(MainWindow owner, String name, int value)
    {
        this.owner=owner;
        this.name=name;
        this.value=value;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.openListDialog(this.owner,this.name,this.value);
    }
}
