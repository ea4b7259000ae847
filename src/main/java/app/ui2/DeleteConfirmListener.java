/*
 * Deletes every record in the data session, refreshes the editor and marks the session modified,
 * but only if the user picks the first option in a warning dialog whose default is the second.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import app.strings.StringPool;

class DeleteConfirmListener
implements ActionListener
{
    private final MainWindow owner;

    DeleteConfirmListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        Object[] options={StringPool.decode(10968),StringPool.decode(5117)};
        int n=JOptionPane.showOptionDialog(MainWindow.mainFrame,
                StringPool.decode(29991),
                StringPool.decode(30034),
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,
                options,
                options[1]);

        // showOptionDialog returns 0 for the first option, 1 for the second and -1 when the dialog
        // is closed, so anything but 0 aborts.
        if (n!=0) return;

        MainWindow.editor.getDataSession().deleteAll();
        MainWindow.editor.refreshAll();
        MainWindow.editor.getDataSession().setModified(true);
    }
}
