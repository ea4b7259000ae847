package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens a competition file of the recent files list.
 */
class RecentFileListener implements ActionListener {
    final MainWindow owner;
    final String path;

    RecentFileListener(MainWindow owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.openRecentFile(path);
    }
}
