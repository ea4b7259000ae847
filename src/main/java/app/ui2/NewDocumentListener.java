package app.ui2;

import app.dialog.ScrollSupport;
import app.data.Report;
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
        if(MainWindow.printState.getState() == 2) {
            return;
        }

        if(MainWindow.printState.isDirty()) {
            owner.printPreviewA(false, false, false, 0, null, false);
        }

        Report.DateUtil dateUtil = new Report.DateUtil();
        int schoolYear = dateUtil.currentSchoolYear();
        owner.createTrackView(schoolYear);
        owner.aiPanel.addListener(new CloseDialogListener2(this));
        owner.aiPanel.setDialogCloseListener(new ScrollSupport.DialogCloseListener(owner.aiPanel));
        MainWindow.mainFrame.setContentPanel(owner.aiPanel);
    }

}
