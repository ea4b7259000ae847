/*
 * Handles Enter and other keys on a table edited through a PanelSource panel. On press, Enter
 * saves the panel selection and forwards the event, and Tab moves focus from the component to the
 * field. On release, Enter appends a row when needed, moves down one row and refocuses the field;
 * other typed keys are forwarded to the owner.
 */
package app.ui2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

import app.ui.PanelSource;
import app.ui.TableEditorPanel;

class TableKeyListener extends KeyAdapter {
	private JTable table;
	private PanelSource source;
	final MainWindow owner;

	TableKeyListener(MainWindow owner, JTable table, PanelSource source) {
		this.owner = owner;
		this.table = table;
		this.source = source;
	}

	@Override
	public final void keyPressed(KeyEvent e) {
		// Enter casts source to TableEditorPanel, so any other PanelSource here throws
		// ClassCastException.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			((TableEditorPanel) source).saveSelection();

			owner.onTableEvent(e, table);
		} else if (e.getKeyCode() == KeyEvent.VK_TAB && source.createComponent().isFocusOwner()) {
			source.createField().requestFocusInWindow();
		}
	}

	@Override
	public final void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			MainWindow.editor.appendRowIfLast(table);
			MainWindow.editor.moveSelectionByOne(table, true);

			source.configureTable(table);
			source.createField().requestFocusInWindow();

			owner.refreshRowHeader();
		} else if (e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
			owner.onTableEvent(e, table);
		}
	}
}
