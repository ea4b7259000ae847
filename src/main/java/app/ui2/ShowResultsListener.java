package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.strings.StringPool;
import app.table.ProductTableModel;
import app.table.SortableTableModel;
import app.table.TableModelCompact;
import app.table.TeamTableModel;

class ShowResultsListener implements ActionListener {
	final MainWindow owner;

	ShowResultsListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.mainFrame.setTitle(MainWindow.printState.B(StringPool.decode(2017)));
		boolean result2 = false, result3 = false;
		if (MainWindow.printState.E().u()) {
			result2 = true;
		} if (MainWindow.printState.E().v()) {
			result3 = true;
		}

		if (owner.jobTable == null) {
			TableModelCompact model = new TableModelCompact(MainWindow.printState, false);
			owner.eTable = owner.createTable(model);
			SortableTableModel all;
			if (MainWindow.printState.E().k()) {
				TeamTableModel rows = owner.createEditView(true);
				all = new SortableTableModel(rows);
				owner.jobTable = owner.createTable(all);
				all.install(owner.jobTable);
			} else {
				ProductTableModel trs = owner.createPlainTableView();
				all = new SortableTableModel(trs);
				owner.jobTable = owner.createTable(all);
				all.install(owner.jobTable);
			}

			if (result3) {
				TableModelCompact columns = new TableModelCompact(MainWindow.printState, true);
				owner.gTable = owner.createTable(columns);
				MainWindow.mainFrame.I(true, owner.jobTable, owner.eTable, owner.gTable, owner.getPaneF(result2), result2, true);
			} else {
				MainWindow.mainFrame.I(true, owner.jobTable, owner.eTable, null, owner.getPaneF(result2), result2, false);
			}
		} else if (result3) {
			MainWindow.mainFrame.I(false, owner.jobTable, owner.eTable, owner.gTable, owner.getPaneF(result2), result2, true);
		} else {
			MainWindow.mainFrame.I(false, owner.jobTable, owner.eTable, null, owner.getPaneF(result2), result2, false);
		}

		MainWindow.printState.I(owner.jobTable);
		MainWindow.printState.C(owner.eTable);
		MainWindow.printState.M(owner.eTable);
		if (owner.gTable != null) {
			MainWindow.printState.L(owner.gTable);
			MainWindow.printState.D(owner.gTable);
		}
	}
}
