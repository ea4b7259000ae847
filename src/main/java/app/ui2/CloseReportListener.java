/*
 * Closes the owner's active table with the flag false, then closes the report through the shared
 * editor, in that order.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseReportListener
implements ActionListener
{
    private final MainWindow owner;

    CloseReportListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.editor.closeTable(MainWindow.activeTable(this.owner),false);
        MainWindow.editor.closeReport();
    }
}
