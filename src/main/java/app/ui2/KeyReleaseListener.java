/*
 * On every key release, copies the preview dialog's int value into the editor's primary count.
 */
package app.ui2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseListener extends KeyAdapter {
	final MainWindow owner;

	KeyReleaseListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void keyReleased(KeyEvent e) {
		MainWindow.editor.setPrimaryCount(owner.previewDialog.intValue());
	}
}
