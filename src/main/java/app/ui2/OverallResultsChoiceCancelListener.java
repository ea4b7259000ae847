package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OverallResultsChoiceCancelListener
implements ActionListener
{
    private final OverallResultsChoiceListener owner;
    OverallResultsChoiceCancelListener(OverallResultsChoiceListener listener)
    {
        this.owner=listener;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.unregisterDialog(this.owner.owner,MainWindow.getChildDialogB(this.owner.owner));
        MainWindow.getChildDialogB(this.owner.owner).setVisible(false);
        MainWindow.getChildDialogB(this.owner.owner).dispose();
    }
}
