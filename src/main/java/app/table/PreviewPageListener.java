package app.table;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The page chosen in the bar of a list preview is shown.
 */
class PreviewPageListener implements ChangeListener {

	private final ReportPreview owner;

	PreviewPageListener(ReportPreview owner) {
		this.owner = owner;
	}

	public final void stateChanged(ChangeEvent event) {
		owner.showSpinnerPage();
	}
}
