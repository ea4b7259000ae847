/*
 * Forwards every action to the owning MainWindow's openPrintDialog method and does nothing else.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionListener
implements ActionListener
{
    private final MainWindow owner;

    SaveActionListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        this.owner.openPrintDialog();
    }
}
