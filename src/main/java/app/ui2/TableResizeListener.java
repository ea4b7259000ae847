/*
 * Keeps the table's selected row in view when the watched component moves or is resized, and on a
 * resize it first resets the given PanelSource.
 */
package app.ui2;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JTable;

import app.ui.PanelSource;

class TableResizeListener
extends ComponentAdapter
{
    private JTable table;
    private PanelSource columnModel;

    private final MainWindow owner;

    TableResizeListener(MainWindow owner, JTable srcTable, PanelSource srcColumnModel)
    {
        this.owner=owner;
        this.table=srcTable;
        this.columnModel=srcColumnModel;
    }

    public final void componentMoved(ComponentEvent evt)
    {
        // getSelectedRow returns -1 when no row is selected, and scrolling is skipped in that
        // case.
        if (this.table.getSelectedRow()!=-1) MainWindow.editor.scrollToSelectedRow(this.table,true);
    }

    public final void componentResized(ComponentEvent evt)
    {
        this.columnModel.reset();
        if (this.table.getSelectedRow()!=-1) MainWindow.editor.scrollToSelectedRow(this.table,true);
    }
}
