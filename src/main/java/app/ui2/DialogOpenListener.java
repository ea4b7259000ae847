/*
 * Opens a dialog on the owning MainWindow, chosen by a name and a numeric type fixed at
 * construction. An existing dialog with that name and type is reused and shown if one is found.
 * Otherwise an opening method is picked by type, and types 12 and 16 also get a pooled string.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

import app.strings.StringPool;

class DialogOpenListener
implements ActionListener
{
    private final String name;
    private final int type;

    private final MainWindow owner;

    DialogOpenListener(MainWindow owner, String name, int type)
    {
        this.owner=owner;
        this.name=name;
        this.type=type;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        JDialog dlg;

        // A null result means no such dialog exists yet, so the type branches below decide how to
        // open one.
        dlg=MainWindow.findDialog(this.owner,this.name,this.type);
        if (dlg!=null)
        {
            MainWindow.mainFrame.showDialog(dlg);
        }
        else if (this.type==12)
        {
            MainWindow.openNamedDialog(this.owner,StringPool.decode(29868),this.name,this.type);
        }
        else if (this.type==16)
        {
            MainWindow.openPrefixedDialog(this.owner,StringPool.decode(1777),this.name,this.type);
        }
        else if (this.type==14 || this.type==17 || this.type==18 || this.type==19 || this.type==20 || this.type==24)
        {
            MainWindow.openSimpleDialog(this.owner,this.name,this.type);
        }
    }
}
