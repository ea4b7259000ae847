/*
 * Handles keys for a ContentPanel: arrow and page keys move its cursor row through the first entry
 * table and refresh the cells from there, Tab jumps between two input fields, F5 refreshes the
 * host, and typed characters copy field text into the entry under the cursor. The cursor row is
 * offset by ten from the entry index, so row -10 shows entry 0 and edits go to row + 10. F1 or
 * Insert append a timestamped entry.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import app.data.DateUtil;
import app.strings.StringPool;

class ListKeyAdapter extends KeyAdapter {

	final ContentPanel list;

	ListKeyAdapter(ContentPanel listpanel) {
		list = listpanel;
	}

	@Override
	public final void keyPressed(KeyEvent keyevent) {
		if (keyevent.getKeyCode() == KeyEvent.VK_ENTER) {
			ContentPanel.handleKey(list, keyevent);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_DOWN) {
			Vector vector = (Vector) ContentPanel.accessEntryTables(list)
					.elementAt(
							0);
			// Stops once row + 10 reaches the last entry; with 30 entries the row tops out at 19.
			if (ContentPanel.getCursorRow(list) < vector.size() - 11) {
				ContentPanel.nextCursorRow(list);
				ContentPanel.refreshCellsFrom(list, ContentPanel
						.getCursorRow(list));
			}
		} else if (keyevent.getKeyCode() == KeyEvent.VK_UP) {
			if (ContentPanel.getCursorRow(list) > -10) {
				ContentPanel.previousCursorRow(list);
				ContentPanel.refreshCellsFrom(list, ContentPanel
						.getCursorRow(list));
			}
		} else if (keyevent.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			// Above row 10 it steps back ten plus the visible row count; otherwise it clamps to
			// -10, the first entry.
			if (ContentPanel.getCursorRow(list) > 10) {
				ContentPanel.setCursorRow(list, ContentPanel
						.getCursorRow(list)
						- 10 - ContentPanel.getRowCount(list));
				ContentPanel.refreshCellsFrom(list, ContentPanel
						.getCursorRow(list));
			} else if (ContentPanel.getCursorRow(list) > -10) {
				ContentPanel.setCursorRow(list, -10);
				ContentPanel.refreshCellsFrom(list, ContentPanel
						.getCursorRow(list));
			}
		} else if (keyevent.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			Vector vector = (Vector) ContentPanel.accessEntryTables(list)
					.elementAt(
							0);
			vector.size();
			// With 100 entries and 5 rows, row 50 (below 74) advances to 65, while row 80 clamps
			// to 89, the last entry.
			if (ContentPanel.getCursorRow(list) < vector.size() - 21
					- ContentPanel.getRowCount(list)) {
				ContentPanel
						.advanceCursor(list, 10 + ContentPanel
								.getRowCount(list));
				ContentPanel.refreshCellsFrom(list, ContentPanel
						.getCursorRow(list));
			} else if (ContentPanel.getCursorRow(list) < vector.size() - 11) {
				ContentPanel.setCursorRow(list, vector.size() - 11);
				ContentPanel.refreshCellsFrom(list, ContentPanel
						.getCursorRow(list));
			}
		} else if (keyevent.getKeyCode() == KeyEvent.VK_TAB
				&& keyevent
						.getSource()
						.equals(
								ContentPanel
										.getInputFields(list)[1 + ContentPanel
										.getExtraInputs(list)])) {
			// Tab from the second field returns focus to the first.
			ContentPanel.getInputFields(list)[0 + ContentPanel
					.getExtraInputs(list)].requestFocusInWindow();
		}
	}

	@Override
	public final void keyReleased(KeyEvent keyevent) {
		if (keyevent.getKeyCode() == KeyEvent.VK_F5) {
			if (ContentPanel.getHost(list) != null) {
				ContentPanel.getHost(list).refresh();
			}
		} else if (keyevent.getKeyCode() != KeyEvent.VK_ENTER
				&& keyevent.getKeyCode() != KeyEvent.VK_ENTER) {
			if (keyevent.getKeyChar() != '\uFFFF') {
				if (keyevent.getSource().equals(
						ContentPanel.getInputFields(list)[0 + ContentPanel
								.getExtraInputs(list)])) {
					ContentPanel.setEntryAt(list,
							(ContentPanel.getInputFields(list)
									[0 + ContentPanel
									.getExtraInputs(list)]).getText(),
							ContentPanel.getCursorRow(list)
									+ 10, 0, false);
				} else if (keyevent.getSource().equals(
						ContentPanel.getInputFields(list)[1 + ContentPanel
								.getExtraInputs(list)])) {
					// Text from the second field is stored in column 1 + mode index only while the
					// third field is empty.
					if ((ContentPanel.getInputFields(
							list)[2 + ContentPanel.
							getExtraInputs(list)]).getText().length() == 0) {
						ContentPanel.setEntryAt(list, (ContentPanel.getInputFields(
								list)[1 + ContentPanel.
								getExtraInputs(
										list)]).getText(),
								ContentPanel.getCursorRow(list)
										+ 10, 1 + ContentPanel.getModeIndex(
												list), false);
					}
				} else if (ContentPanel.isWideLayout(list)
						&& keyevent.getSource().equals(ContentPanel.getInputFields(
								list)[0])) {
					// In wide layout, field 0 writes to column 3.
					ContentPanel.setEntryAt(list, ContentPanel.getInputFields(
							list)[0].getText(), ContentPanel.getCursorRow(list)
							+ 10, 3, false);
				}
			} else if (keyevent.getKeyCode() == KeyEvent.VK_F1
					|| keyevent.getKeyCode() == KeyEvent.VK_INSERT) {
				DateUtil dateutil = new DateUtil();
				String stamp = dateutil
						.formatNow(StringPool.decode(0x99E));
				list.appendEntry(null, stamp, StringPool.decode(0xB95));
			}
		}
	}
}
