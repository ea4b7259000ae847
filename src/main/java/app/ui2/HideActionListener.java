/*
 * Passes the owner's previewTable to editor.insertSelectedRows, with false as the second argument.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideActionListener
implements ActionListener
{
    private final MainWindow owner;

    HideActionListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.editor.insertSelectedRows(this.owner.previewTable,false);
    }
}
