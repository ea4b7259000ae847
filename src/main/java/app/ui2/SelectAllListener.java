package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectAllListener implements ItemListener {
	final MainWindow owner;

	SelectAllListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			MainWindow.printState.J(owner.getPreviewPanelC().Z());
			owner.clearDialogs();

			MainWindow.printState.F(owner.kTable);
			if (owner.getCopyDialogB() != null) {
				MainWindow.printState.F(owner.getCopyDialogB());
			}
			if (owner.getFormatPanel() != null) {
				MainWindow.printState.F(owner.getFormatPanel());
			}
			MainWindow.printState.F(owner.lTable);
		}
	}
}
