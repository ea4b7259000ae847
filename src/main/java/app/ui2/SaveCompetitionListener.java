package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveCompetitionListener
implements ActionListener
{
    private final MainWindow owner;

    SaveCompetitionListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.editor.saveOrMark();
        if (MainWindow.editor.isModified()) {this.owner.runTransfer(false,false,false,0,null,false);}
    }
}
