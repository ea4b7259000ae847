package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.dialog.DialogCloseListener;

class OverallResultsChoiceListener
implements ActionListener
{
    final MainWindow owner;

    OverallResultsChoiceListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.createChildDialogB(this.owner,this.owner.createCountView(1));
        MainWindow.getChildDialogB(this.owner).addSecondaryListener(new OverallResultsChoiceCancelListener(this));
        MainWindow.getChildDialogB(this.owner).addPrimaryListener(new DialogCloseListener(MainWindow.getChildDialogB(this.owner)));
        MainWindow.mainFrame.showDialog(MainWindow.getChildDialogB(this.owner));
    }
}
