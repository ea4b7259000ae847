package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleMenuListener implements ItemListener {
	final MainWindow owner;

	ToggleMenuListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED && MainWindow.printState.G(owner.previewDialog.Q())) {
			MainWindow.printState.E().N();

			if (owner.previewPanelB != null) {
				owner.previewPanelB.I();
			} if (owner.previewPanelA != null) {
				owner.previewPanelA.I();
			} if (owner.previewPanelC != null) {
				owner.previewPanelC.I();
			}
		}
	}
}
