/*
 * Shows the port and settings tables in the main frame, creating them on first use and reusing
 * them afterwards, then registers them with the editor as its main and secondary tables.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.strings.StringPool;

class RefreshTablesListener implements ActionListener {
	final MainWindow owner;

	RefreshTablesListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(StringPool.decode(11605)));
		// If either table is missing, both are rebuilt, so showPorts always gets a pair built
		// together.
		if (owner.pTable == null || owner.sTable == null) {
			PortTableModel model = owner.createSettingsPanel();
			owner.pTable = owner.createTable(model);

			SettingsTableModel all = owner.createSettingsPanelB();
			owner.sTable = owner.createTable(all);

			// Numbered columns are applied only when the tables are newly created.
			MainWindow.editor.applyNumberedColumn(owner.pTable);
			MainWindow.editor.applyNumberedColumn(owner.sTable);
		}

		MainWindow.mainFrame.showPorts(owner.pTable, owner.sTable, owner.getNavBar());
		MainWindow.editor.setMainTable(owner.pTable);
		MainWindow.editor.setSecondaryTableAndRefresh(owner.sTable);
	}
}
