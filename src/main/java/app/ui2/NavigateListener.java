/*
 * Chooses one editor action from the first preview panel, checked in the order A, B, C, whose C()
 * returns true; the chain stops at the first match.
 */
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
			MainWindow.editor.D(false);
		} else if (owner.previewPanelB != null && owner.previewPanelB.C()) {
			MainWindow.editor.h();
		} else if (owner.previewPanelC != null && owner.previewPanelC.C()) {
			MainWindow.editor.D(true);
		} else if ((MainWindow.editor.E().r() || MainWindow.editor.E().q() || MainWindow.editor.E().I())
				&& owner.getPreviewPanelA() != null && owner.getPreviewPanelA().Z()) {
			// Reached only when no panel matched above; g() runs if any of the three E() checks
			// holds and panel A, fetched through its getter, reports Z().
			MainWindow.editor.g();
		}
	}
}
