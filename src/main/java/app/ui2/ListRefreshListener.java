/*
 * Loads rows for the progress dialog's field names, using rowsPerPage as the page size and
 * rowsOffset as the start. It reads these from the window reached through the
 * ProgressOpenListener's owner, then passes the rows to that window's panel when the panel is not
 * null.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class ListRefreshListener
implements ActionListener
{
    private final ProgressOpenListener owner;
    ListRefreshListener(ProgressOpenListener progressOpenListener)
    {
        this.owner=progressOpenListener;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        String[] h=this.owner.owner.progressDialog.getFieldNames();
        Vector content=MainWindow.editor.loadRows(h,this.owner.owner.rowsPerPage,this.owner.owner.rowsOffset);
        if (this.owner.owner.panel!=null) {this.owner.owner.panel.setValues(content);}
    }
}
