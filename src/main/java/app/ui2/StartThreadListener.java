/*
 * Starts a ReportRunThread for the MainWindow behind the given ProgressOpenListener.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartThreadListener
implements ActionListener {
    private final ProgressOpenListener owner;
    StartThreadListener(ProgressOpenListener owner)
    {
        this.owner = owner;
    }

    /**
     * A new thread object is made on each action, so repeated actions can start several runs.
     */
    public final void actionPerformed(ActionEvent evt)
    {
        (new ReportRunThread(this.owner.owner)).start();
    }
}
