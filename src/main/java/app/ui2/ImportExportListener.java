package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** ImportExportListener opens the window of the import and export folders. */
class ImportExportListener implements ActionListener {

    final MainWindow owner;

    ImportExportListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.showImportExportSettings();
    }
}
