package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gives the start times of a range of races (interval start) from the start time,
 * start type and interval of the first race of the range; the start-parameter table
 * (the controller's secondary table) shows the new times.
 */
class StartTimesListener implements ActionListener {
	final MainWindow owner;

	StartTimesListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.editor.applySequence(MainWindow.editor.getSecondaryTable());
	}
}
