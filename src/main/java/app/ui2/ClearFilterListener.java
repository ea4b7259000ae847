package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearFilterListener implements ActionListener {

    final MainWindow owner;

    ClearFilterListener(MainWindow owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        MainWindow.editor.clearSelectedRows(owner.stateTable);
    }
}
