/*
 * On each change event, reads the page count from the owner's copyDialogA and stores it on the
 * owner through setPageCount.
 */
package app.ui2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener
implements ChangeListener
{
    private final MainWindow owner;

    TabChangeListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void stateChanged(ChangeEvent evt)
    {
        int i=this.owner.copyDialogA.getPageCount();
        this.owner.setPageCount(i);
    }
}
