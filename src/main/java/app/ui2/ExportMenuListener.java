/*
 * Retitles the main frame and shows the owner's hTable, then registers that table as the editor's
 * main table. The model and table are built on the first action and the cached table is reused
 * afterwards.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.strings.StringPool;
import app.table.StartFeeTableModel;

class ExportMenuListener
implements ActionListener
{
    private final MainWindow owner;

    ExportMenuListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(StringPool.decode(2017)));

        // Only the first display passes true to showTable. Later displays pass false with the
        // existing table.
        if (this.owner.hTable==null)
        {
            StartFeeTableModel tm=this.owner.createNavModel();
            this.owner.hTable=this.owner.createTable(tm);
            MainWindow.mainFrame.showTable(true,this.owner.hTable,MainWindow.getPageOf(this.owner));
        }
        else
        {
            MainWindow.mainFrame.showTable(false,this.owner.hTable,MainWindow.getPageOf(this.owner));
        }
        MainWindow.editor.setMainTable(this.owner.hTable);
    }
}
