/*
 * Binds one table editor controller to a list option panel; each action sets the panel's list mode
 * to 2 and then refreshes its options for that controller.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.table.TableEditorController;

class ChoiceActionListener implements ActionListener {

	final TableEditorController item;

	final ListOptionPanel group;

	ChoiceActionListener(ListOptionPanel listoptionpanel,
			TableEditorController listchooseritem) {
		group = listoptionpanel;
		item = listchooseritem;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		ListOptionPanel.setListMode(group, 2);
		group.refreshOptions(item, false);
	}
}
