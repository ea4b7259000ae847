/*
 * Sets the frame title, creates the ConfigPanel on first use and stores it in the owner, then
 * reloads its names and shows it.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.strings.StringPool;
import app.ui.ConfigPanel;

class ShowDetailsListener implements ActionListener {
	final MainWindow owner;

	ShowDetailsListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(StringPool.decode(11605)));
		if (owner.getConfigPanel() == null) {
			owner.setConfigPanel(new ConfigPanel(MainWindow.editor));
		}

		// loadNames runs on every show, not only on creation, so a reused panel is reloaded too.
		owner.getConfigPanel().loadNames();
		MainWindow.mainFrame.showComponent(owner.getConfigPanel());
	}
}
