/*
 * Starts a new document: for any editor kind other than 2, it offers to save, then builds a track
 * view for the current school year and shows aiPanel with create and close listeners.
 */
package app.ui2;

import app.dialog.DialogCloseListener;
import app.data.DateUtil;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewDocumentListener implements ActionListener {

    final MainWindow owner;

    NewDocumentListener(MainWindow owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if(MainWindow.editor.getKind() == 2) {
            return;
        }

        // runTransfer runs only when confirmSave returns true; the new view is built either way.
        if(MainWindow.editor.confirmSave()) {
            owner.runTransfer(false, false, false, 0, null, false);
        }

        DateUtil dateUtil = new DateUtil();
        int schoolYear = dateUtil.currentSchoolYear();
        owner.createTrackView(schoolYear);
        owner.aiPanel.addPrimaryListener(new CreateCompetitionListener(this));
        owner.aiPanel.addSecondaryListener(new DialogCloseListener(owner.aiPanel));
        MainWindow.mainFrame.setContentPanel(owner.aiPanel);
    }

}
