/*
 * Shows the results view, building its tables on the first action and reusing them later. Two
 * flags read from the data session decide whether race-class panes and a knockout summary table
 * are shown. On first build, the job table wraps either a team model or a product model in a
 * SortableTableModel, depending on team mode at that moment. Finally the editor is told which
 * tables are main, secondary and summary.
 */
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
		MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(StringPool.decode(2017)));
		// result2 reflects race classes and result3 knockout; both are read again on every action,
		// not only on first build.
		boolean result2 = false, result3 = false;
		if (MainWindow.editor.getDataSession().hasRaceClasses()) {
			result2 = true;
		} if (MainWindow.editor.getDataSession().isKnockout()) {
			result3 = true;
		}

		// Only jobTable is checked, and eTable and gTable are created here in the same block.
		if (owner.jobTable == null) {
			TableModelCompact model = new TableModelCompact(MainWindow.editor, false);
			owner.eTable = owner.createTable(model);
			SortableTableModel all;
			if (MainWindow.editor.getDataSession().isTeamMode()) {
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
				TableModelCompact columns = new TableModelCompact(MainWindow.editor, true);
				owner.gTable = owner.createTable(columns);
				MainWindow.mainFrame.showResults(true, owner.jobTable, owner.eTable, owner.gTable, owner.getPaneF(result2), result2, true);
			} else {
				MainWindow.mainFrame.showResults(true, owner.jobTable, owner.eTable, null, owner.getPaneF(result2), result2, false);
			}
		} else if (result3) {
			MainWindow.mainFrame.showResults(false, owner.jobTable, owner.eTable, owner.gTable, owner.getPaneF(result2), result2, true);
		} else {
			MainWindow.mainFrame.showResults(false, owner.jobTable, owner.eTable, null, owner.getPaneF(result2), result2, false);
		}

		MainWindow.editor.setMainTable(owner.jobTable);
		MainWindow.editor.setSecondaryTableAndRefresh(owner.eTable);
		MainWindow.editor.applyRowLabels(owner.eTable);
		// gTable is set here only on a first build with knockout, so the summary setup is skipped
		// when it stays null.
		if (owner.gTable != null) {
			MainWindow.editor.applyStaticColumns(owner.gTable);
			MainWindow.editor.setSummaryTable(owner.gTable);
		}
	}
}
