package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the search field of a list preview, or its search button: the next
 * row holding the text is shown.
 */
class PreviewSearchListener implements ActionListener {

	private final ReportPreview owner;

	PreviewSearchListener(ReportPreview owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.searchTypedText();
	}
}
