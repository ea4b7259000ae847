/*
 * Starts at most one background transfer, trying sources in a fixed order: previewPanelC (17),
 * previewPanelA (4), previewPanelB (5), then the active view (6). The first panel that exists and
 * has content wins, and if none qualifies nothing runs.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportAvailableListener
implements ActionListener
{
    private final MainWindow owner;

    ReportAvailableListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        if ((this.owner.previewPanelC!=null) && (this.owner.previewPanelC.hasContent()))
        {
            this.owner.runTransferInBackground(false,false,false,17,null,true);
        }
        else if ((this.owner.previewPanelA!=null) && (this.owner.previewPanelA.hasContent()))
        {
            this.owner.runTransferInBackground(false,false,false,4,null,true);
        }
        else if ((this.owner.previewPanelB!=null) && (this.owner.previewPanelB.hasContent()))
        {
            this.owner.runTransferInBackground(false,false,false,5,null,true);
        }
        else if ((MainWindow.editor.getSession().isDetailed() || MainWindow.editor.getSession().isCompact() || MainWindow.editor.getSession().isSimpleMode() || MainWindow.editor.getSession().isPrintable()) && (MainWindow.getActiveView(this.owner)!=null) && (MainWindow.getActiveView(this.owner).hasData()))
        {
            // The active view is used only if the session is detailed, compact, simple or
            // printable, and the view exists and has data.
            this.owner.runTransferInBackground(false,false,false,6,null,true);
        }
    }
}
