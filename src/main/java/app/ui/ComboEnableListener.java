package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.strings.StringPool;

class ComboEnableListener implements ItemListener {
	private final OptionsPanel2 panel;
	private final int mode;

	ComboEnableListener(OptionsPanel2 optionsPanel, int mode) {
		panel = optionsPanel;
		this.mode = mode;
	}

	public final void itemStateChanged(ItemEvent event) {
		if (event.getStateChange() == ItemEvent.SELECTED) {
			if (panel.modeCombo.getSelectedItem().equals((StringPool
					.decode(21481))) || panel.modeCombo.getSelectedItem().equals((StringPool.decode(21508)))) {
				panel.firstCheck.setEnabled(false);
				panel.secondCheck.setEnabled(false);
				panel.thirdCheck.setEnabled(false);
				panel.fourthCheck.setEnabled(false);
				panel.extraCheck.setEnabled(false);
				panel.markCheck.setEnabled(false);
				panel.boldCheck.setEnabled(false);
				OptionsPanel2.getItemCheck(panel).setEnabled(false);
				OptionsPanel2.getElementCheck(panel).setEnabled(false);
				OptionsPanel2.getEndCheck(panel).setEnabled(false);
				OptionsPanel2.getAppendCheck(panel).setEnabled(false);
			} else {
				panel.firstCheck.setEnabled(true);
				panel.secondCheck.setEnabled(true);
				panel.thirdCheck.setEnabled(true);
				panel.fourthCheck.setEnabled(true);
				panel.extraCheck.setEnabled(true);
				panel.markCheck.setEnabled(true);
				panel.boldCheck.setEnabled(true);
				OptionsPanel2.getItemCheck(panel).setEnabled(true);
				OptionsPanel2.getElementCheck(panel).setEnabled(true);
				OptionsPanel2.getEndCheck(panel).setEnabled(true);
				OptionsPanel2.getAppendCheck(panel).setEnabled(true);
			}
			if (mode == 3) {
				if (panel.modeCombo.getSelectedItem().equals((StringPool
						.decode(20080)))) {
					OptionsPanel2.getAppendCheck(panel).setEnabled(true);
				} else {
					OptionsPanel2.getAppendCheck(panel).setEnabled(false);
				}
			}
		}
	}
}
