package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ModeChangeListener implements ItemListener {

	final OptionsPanel3 selector;

	ModeChangeListener(OptionsPanel3 optionspanel3) {
		selector = optionspanel3;
	}

	@Override
	public final void itemStateChanged(ItemEvent itemevent) {
		if (itemevent.getStateChange() == 1) {
			if (OptionsPanel3.getFirstModeCombo(
					selector).getSelectedIndex() == 0)
				OptionsPanel3.applyEnabledState(selector, false);
			else
				OptionsPanel3.applyEnabledState(selector, true);
		}
	}
}
