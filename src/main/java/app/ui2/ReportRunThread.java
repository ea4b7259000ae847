/*
 * Runs on its own thread through the editor session's games in order. For each game it sets the
 * session's current label and width, then calls the owner's runFill with a timeout, and after the
 * last game it refreshes the owner's view once.
 */
package app.ui2;

import java.util.Vector;

import app.data.Game;

public class ReportRunThread
extends Thread
{
    private final MainWindow owner;

    protected ReportRunThread(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void run()
    {
        // The default of 5000 ms applies only when there is no progress dialog. Otherwise its
        // seconds value is scaled, so 3 seconds gives 3000.
        int timeout_msecs=5000;

        if (this.owner.progressDialog!=null)
        {
            int timeout=this.owner.progressDialog.getTimeoutSeconds();
            timeout_msecs=timeout*1000;
        }
        Vector req=MainWindow.editor.getSession().getGames();

        Game g=null;

        for (int i=0;i<req.size();i++)
        {
            g=(Game)req.elementAt(i);
            MainWindow.editor.getSession().setCurrentLabel(g.getLabelB());
            MainWindow.editor.getSession().setCurrentWidth(g.getWidth());
            this.owner.runFill(this,g,timeout_msecs);
        }

        MainWindow.refreshView(this.owner);
    }
}
