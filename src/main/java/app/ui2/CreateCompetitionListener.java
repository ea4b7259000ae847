package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateCompetitionListener implements ActionListener {
	final NewDocumentListener owner;

	CreateCompetitionListener(NewDocumentListener owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow.editor.setLanguageCode(owner.owner.aiPanel.getSelectedKind());

		owner.owner.runTransferInBackground(true, true, true, 0, null, true);

		owner.owner.aiPanel.setVisible(false);
		owner.owner.aiPanel.dispose();
	}
}
