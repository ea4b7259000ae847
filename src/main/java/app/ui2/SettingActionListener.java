/*
 * Opens a window on the owning MainWindow with the stored name and value, passing false for both
 * boolean flags of openWindow. OpenReportListener is the counterpart that passes true.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingActionListener
implements ActionListener
{
    private final String name;
    private final int value;
    private final MainWindow owner;

    SettingActionListener(MainWindow owner, String name, int value)
    {
        this.owner=owner;
        this.name=name;
        this.value=value;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.openWindow(this.owner,this.name,this.value,false,false);
    }
}
