/*
 * Button listener that forwards each click to SetupDialog's static handleChooseRequest, together
 * with the dialog, main frame and controller captured at construction, so the handling logic stays
 * in SetupDialog.
 */
package app.dialog;

import app.table.TableEditorController;
import app.ui.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooseDirectoryAction implements ActionListener {
    final MainFrame frame;
    final TableEditorController context;
    final SetupDialog dialog;

    ChooseDirectoryAction(SetupDialog dialog, MainFrame mainFrame, TableEditorController controller) {
        this.dialog = dialog;
        this.frame = mainFrame;
        this.context = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        SetupDialog.handleChooseRequest(dialog, frame, context);
    }
}
