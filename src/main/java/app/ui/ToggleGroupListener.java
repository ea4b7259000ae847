package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleGroupListener implements ActionListener {

	final MainFrame owner;

	ToggleGroupListener(MainFrame mainframe) {
		owner = mainframe;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		MainFrame.getFirstToggle(owner).setSelected(false);
		MainFrame.getSecondToggle(owner).setSelected(true);
	}
}
