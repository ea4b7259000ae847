/*
 * Shows the entries view around previewTable, which is built on first use as a sortable product
 * table and reused later. It then refreshes the row header, makes the table the editor's main
 * table and configures the info bar for it.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.strings.StringPool;
import app.table.ProductTableModel;
import app.table.SortableTableModel;

class ShowTableDialogListener implements ActionListener {
	final MainWindow owner;

	ShowTableDialogListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(StringPool.decode(2017)));
		if (owner.previewTable == null) {
			ProductTableModel model = owner.createTableView();
			SortableTableModel all = new SortableTableModel(model);
			owner.previewTable = owner.createTable(all);
			all.install(owner.previewTable);
			// On first build the last row is selected and scrolled into view; the reuse call
			// passes infoBar as its last argument instead of the owner window.
			MainWindow.mainFrame.showEntries(true, owner.previewTable, owner.getRowToolBar(), owner.getOwnerWindow());
			MainWindow.editor.selectLastRow(owner.previewTable);
			MainWindow.editor.scrollToSelectedRow(owner.previewTable, true);
		} else {
			MainWindow.mainFrame.showEntries(false, owner.previewTable, owner.getRowToolBar(), owner.infoBar);
		}

		owner.refreshRowHeader();
		MainWindow.editor.setMainTable(owner.previewTable);

		// Selects the last row again when the selected index is not below the row count, for
		// example index 5 with only 5 rows.
		if (owner.previewTable.getSelectedRow() >= owner.previewTable.getRowCount()) {
			MainWindow.editor.selectLastRow(owner.previewTable);
		}
		owner.infoBar.configureTable(owner.previewTable);
	}
}
