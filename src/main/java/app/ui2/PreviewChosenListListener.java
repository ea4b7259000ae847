/*
 * Hides copyDialogA, then calls printDialogB with a pooled string, fixed arguments and the option
 * selected in that same dialog.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.strings.StringPool;

class PreviewChosenListListener implements ActionListener {
	final MainWindow owner;

	PreviewChosenListListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.copyDialogA.setVisible(false);
		owner.printDialogB(StringPool.decode(1497), true, 3, true, true, owner.copyDialogA.getSelectedOption());
	}
}
