/*
 * Reacts to selection changes in the panel's mode combo by switching eleven option check boxes on
 * or off together. Two particular decoded combo entries disable all of them, and any other entry
 * enables them. When the listener is built with mode 3, the append check box is then decided again
 * on its own, so that only a third decoded entry leaves it enabled.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.strings.StringPool;

class ComboEnableListener implements ItemListener {
	private final ResultListOptionsPanel panel;
	private final int mode;

	ComboEnableListener(ResultListOptionsPanel optionsPanel, int mode) {
		panel = optionsPanel;
		this.mode = mode;
	}

	public final void itemStateChanged(ItemEvent event) {
		// Only SELECTED events act. The DESELECTED event a combo box fires for the item it leaves
		// is ignored, so the state is set once per change.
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
				ResultListOptionsPanel.getItemCheck(panel).setEnabled(false);
				ResultListOptionsPanel.getElementCheck(panel).setEnabled(false);
				ResultListOptionsPanel.getEndCheck(panel).setEnabled(false);
				ResultListOptionsPanel.getAppendCheck(panel).setEnabled(false);
			} else {
				panel.firstCheck.setEnabled(true);
				panel.secondCheck.setEnabled(true);
				panel.thirdCheck.setEnabled(true);
				panel.fourthCheck.setEnabled(true);
				panel.extraCheck.setEnabled(true);
				panel.markCheck.setEnabled(true);
				panel.boldCheck.setEnabled(true);
				ResultListOptionsPanel.getItemCheck(panel).setEnabled(true);
				ResultListOptionsPanel.getElementCheck(panel).setEnabled(true);
				ResultListOptionsPanel.getEndCheck(panel).setEnabled(true);
				ResultListOptionsPanel.getAppendCheck(panel).setEnabled(true);
			}
			// This runs after the group toggle above and overrides its result for the append box
			// alone. Swapping the two steps would let the group toggle undo this choice.
			if (mode == 3) {
				if (panel.modeCombo.getSelectedItem().equals((StringPool
						.decode(20080)))) {
					ResultListOptionsPanel.getAppendCheck(panel).setEnabled(true);
				} else {
					ResultListOptionsPanel.getAppendCheck(panel).setEnabled(false);
				}
			}
		}
	}
}
