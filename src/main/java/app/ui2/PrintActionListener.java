/*
 * Calls the editor's confirmAndRun on the owner's oTable with true, where UnprintListener passes
 * false.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintActionListener
implements ActionListener
{
    private final MainWindow owner;

    PrintActionListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.editor.confirmAndRun(this.owner.oTable,true);
    }
}
