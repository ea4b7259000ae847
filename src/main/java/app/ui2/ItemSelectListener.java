/*
 * Sets the editor session's mode to the navBar's selected index, acting only on SELECTED item
 * events.
 */
package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemSelectListener
implements ItemListener
{
    private final MainWindow owner;

    ItemSelectListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void itemStateChanged(ItemEvent evt)
    {
        if (evt.getStateChange()==ItemEvent.SELECTED)
        {
            MainWindow.editor.getSession().setMode(this.owner.navBar.getSelectedIndex());
        }
    }
}
