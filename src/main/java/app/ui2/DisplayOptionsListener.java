package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Zeitmessung > the display options: which places the displays show (see MainWindow.openDisplayOptions) */
final class DisplayOptionsListener implements ActionListener {
	final MainWindow owner;

	DisplayOptionsListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.openDisplayOptions();
	}
}
