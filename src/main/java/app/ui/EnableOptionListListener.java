package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableOptionListListener implements ActionListener {

	final ListOptionPanel group;

	EnableOptionListListener(ListOptionPanel listoptionpanel) {
		group = listoptionpanel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		ListOptionPanel.getOptionList(group).setEnabled(
				true);
	}
}
