package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableListener2 implements ActionListener {

	final ListOptionPanel group;

	EnableListener2(ListOptionPanel listoptionpanel) {
		group = listoptionpanel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		ListOptionPanel.getOptionList(group).setEnabled(
				true);
	}
}
