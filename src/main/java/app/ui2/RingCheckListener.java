/*
 * Asks the owner's panel to create a field, but only when the panel exists and the owner's level
 * is exactly 22. Otherwise the action does nothing.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RingCheckListener
implements ActionListener
{
    private final MainWindow owner;

    RingCheckListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        if (this.owner.panel!=null && this.owner.level==22) {this.owner.panel.createField();}
    }
}
