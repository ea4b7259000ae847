/*
 * Shows the team view, creating oTable on first use as a sortable team edit table, and then makes
 * oTable the editor's main table in every case.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.strings.StringPool;
import app.table.SortableTableModel;
import app.table.TeamTableModel;

class ShowSecondaryListener implements ActionListener {
	final MainWindow owner;

	ShowSecondaryListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(StringPool.decode(2017)));
		if (owner.oTable == null) {
			TeamTableModel result = owner.createEditView(false);
			SortableTableModel all = new SortableTableModel(result);
			owner.oTable = owner.createTable(all);
			all.install(owner.oTable);
			// true is passed only on the call that creates the table; the reuse branch passes
			// false.
			MainWindow.mainFrame.showTeams(true, owner.oTable, owner.getToolBarA());
		} else {
			MainWindow.mainFrame.showTeams(false, owner.oTable, owner.getToolBarA());
		}

		MainWindow.editor.setMainTable(owner.oTable);
	}
}
