/*
 * Sets the frame title from the stored title and prepares the owner's slot for label and index. If
 * cardDialogs has no entry at that index, it runs the command to build the slot; otherwise it
 * shows the existing dialogs entry at that index as a card.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ReportTitleListener
implements ActionListener
{
    private String title;

    private String label;

    private int index;

    private final MainWindow owner;

    public ReportTitleListener(MainWindow owner, String label, int index, String title)
    {
        this.owner=owner;
        this.label=label;
        this.index=index;
        this.title=title;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.mainFrame.setTitle(MainWindow.editor.formatTitle(this.title));
        MainWindow.prepareSlot(this.owner,this.label,this.index);
        if (this.owner.cardDialogs[this.index]==null)
        {
            this.owner.runCommand(this.label,this.index);
        }
        else
        {
            MainWindow.mainFrame.showCard(false,null,null,this.owner.dialogs[this.index],this.index);
        }
    }
}
