package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The print button of a list preview.
 */
class PreviewPrintListener implements ActionListener {

	private final ReportPreview owner;

	PreviewPrintListener(ReportPreview owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.print();
	}
}
