/*
 * Starts the owner's background transfer with code 21 on oTable, with the first three flags false
 * and the last true.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener
implements ActionListener
{
    private final MainWindow owner;

    ReloadActionListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        this.owner.runTransferInBackground(false,false,false,21,this.owner.oTable,true);
    }
}
