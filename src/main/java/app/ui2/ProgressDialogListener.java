/*
 * Shows the owner's filterPanel dialog, building it from createStatView only on first use and
 * reusing the same panel afterwards.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.dialog.DialogCloseListener;

class ProgressDialogListener
implements ActionListener
{
    final MainWindow owner;

    ProgressDialogListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        // Listeners are attached only when the panel is created, so repeated actions do not add
        // them to the panel again.
        if (this.owner.filterPanel==null)
        {
            this.owner.filterPanel=this.owner.createStatView();
            this.owner.filterPanel.addSecondaryListener(new CloseTertiaryListener(this));
            this.owner.filterPanel.addPrimaryListener(new DialogCloseListener(this.owner.filterPanel));
        }
        MainWindow.mainFrame.showDialog(this.owner.filterPanel);
    }
}
