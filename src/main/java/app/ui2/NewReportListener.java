/*
 * Creates the OptionsDialog on the first action and keeps it in printerRow. Later actions show
 * that same instance again, so its state carries over between openings.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.ui.OptionsDialog;

class NewReportListener
implements ActionListener
{
    private final MainWindow owner;

    NewReportListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        if (this.owner.printerRow==null)
        {
            this.owner.printerRow=new OptionsDialog(MainWindow.mainFrame,MainWindow.editor,false);
        }

        MainWindow.mainFrame.showDialog(this.owner.printerRow,false);
    }
}
