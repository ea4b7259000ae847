/*
 * Opens a window on the owning MainWindow with the stored name and value, passing true for both
 * boolean flags of openWindow. SettingActionListener makes the same call with both flags false.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenReportListener
implements ActionListener
{
    private final MainWindow owner;
    private final String name;
    private final int value;

    OpenReportListener(MainWindow owner, String name, int value)
    {
        this.owner=owner;
        this.name=name;
        this.value=value;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.openWindow(this.owner,this.name,this.value,true,true);
    }
}
