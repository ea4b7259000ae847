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
		MainWindow.mainFrame.setTitle(MainWindow.printState.describeDocument(StringPool.decode(11605)));
		if (owner.pTable == null || owner.sTable == null) {
			PortTableModel model = owner.createSettingsPanel();
			owner.pTable = owner.createTable(model);

			SettingsTableModel all = owner.createSettingsPanelB();
			owner.sTable = owner.createTable(all);

			MainWindow.printState.applyNumberedColumn(owner.pTable);
			MainWindow.printState.applyNumberedColumn(owner.sTable);
		}

		MainWindow.mainFrame.showPorts(owner.pTable, owner.sTable, owner.getNavBar());
		MainWindow.printState.setMainTable(owner.pTable);
		MainWindow.printState.setSecondaryTableAndRefresh(owner.sTable);
	}
}
