package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavigateListener implements ActionListener {
	final MainWindow owner;

	NavigateListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (owner.previewPanelA != null && owner.previewPanelA.C()) {
			MainWindow.printState.D(false);
		} else if (owner.previewPanelB != null && owner.previewPanelB.C()) {
			MainWindow.printState.h();
		} else if (owner.previewPanelC != null && owner.previewPanelC.C()) {
			MainWindow.printState.D(true);
		} else if ((MainWindow.printState.E().r() || MainWindow.printState.E().q() || MainWindow.printState.E().I())
				&& owner.getPreviewPanelA() != null && owner.getPreviewPanelA().Z()) {
			MainWindow.printState.g();
		}
	}
}
