/*
 * On a SELECTED item event, sets the hTable model's alternate flag from toolBarA.isIndexSelected
 * and refreshes the editor. Nothing happens until hTable has been created.
 */
package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.table.StartFeeTableModel;

class ModelSelectListener
implements ItemListener
{
    private final MainWindow owner;

    ModelSelectListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void itemStateChanged(ItemEvent evt)
    {
        if (evt.getStateChange()==ItemEvent.SELECTED)
        {
            if (this.owner.hTable!=null)
            {
                ((StartFeeTableModel)this.owner.hTable.getModel()).setUseAlternate(this.owner.toolBarA.isIndexSelected());
                MainWindow.editor.refreshAll();
            }
        }
    }
}
