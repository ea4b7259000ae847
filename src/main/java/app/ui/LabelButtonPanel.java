/*
 * Builds a titled panel holding one label and one button paired together, sized to the huge width
 * and its own preferred height, and lets callers attach listeners to the button.
 */
package app.ui;

import ui.LayoutPanel;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import app.strings.StringPool;

public class LabelButtonPanel extends LayoutPanel {

	private JButton button;

	protected JPanel panel = new JPanel();

	public LabelButtonPanel() {
		buildControls();
		layoutPanel();
		// Height is read only after the pair and title layout are done, so it reflects the
		// finished content.
		int height = panel.getPreferredSize().height;
		setComponentBounds(panel, getHugeWidth(), height);
	}

	protected final void buildControls() {
		JLabel label = new JLabel(StringPool.decode(0x748F));
		button = new JButton(StringPool.decode(0x70FE));
		layoutPair(panel, label, button, true);
	}

	protected final void layoutPanel() {
		layoutTitled(this, panel, StringPool.decode(0x3FFD));
	}

	public final void addButtonListener(ActionListener actionlistener) {
		button.addActionListener(actionlistener);
	}
}
