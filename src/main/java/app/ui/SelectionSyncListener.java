package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class SelectionSyncListener implements ActionListener {

	final ModePanel owner;

	SelectionSyncListener(ModePanel modepanel) {
		owner = modepanel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		Settings.setSecondEnabled(ModePanel.getSecondCheck(owner).isSelected());
	}
}
