/*
 * Builds a titled panel with a numeric spinner and its label paired in an inner panel, followed by
 * two buttons; callers attach listeners to each button and read or set the spinner as an int.
 */
package app.ui;

import ui.LayoutPanel;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import app.strings.StringPool;

public class SpinnerButtonPanel extends LayoutPanel {

	private JButton firstButton, secondButton;

	private JSpinner spinner;

	protected JPanel controlsPanel = new JPanel();

	public SpinnerButtonPanel() {
		buildControls();
		layoutPanel();
		// Measured after layout so the height fits the finished controls.
		int height = controlsPanel.getPreferredSize().height;
		setComponentBounds(controlsPanel, getHugeWidth(), height);
	}

	protected final void buildControls() {
		// Starts at 2, ranges 2 to 255 and steps by 1; int arguments keep getValue an Integer for
		// the cast in getSpinnerValue.
		SpinnerNumberModel model = new SpinnerNumberModel(2, 2, 255, 1);
		spinner = new JSpinner(model);
		setComponentWidth(spinner, getNarrowWidth());
		JLabel spinnerLabel = new JLabel(StringPool.decode(0x27C2));
		firstButton = new JButton(StringPool.decode(0x27D6));
		secondButton = new JButton(StringPool.decode(0x27E4));
		// Both buttons get the medium width and a fixed height of 25.
		setComponentBounds(firstButton, getMediumWidth(), 25);
		setComponentBounds(secondButton, getMediumWidth(), 25);
		JPanel panel = new JPanel();
		layoutPair(panel, spinner, spinnerLabel, true);
		layoutTripleGaps(controlsPanel, panel, firstButton, secondButton,
				true);
	}

	protected final void layoutPanel() {
		layoutTitled(this, controlsPanel, StringPool.decode(0x27AF));
	}

	public final void addFirstButtonListener(ActionListener actionlistener) {
		firstButton.addActionListener(actionlistener);
	}

	public final void addSecondButtonListener(ActionListener actionlistener) {
		secondButton.addActionListener(actionlistener);
	}

	public final int getSpinnerValue() {
		return ((Integer) spinner.getValue()).intValue();
	}

	public final void setSpinnerValue(int i) {
		spinner.setValue(new Integer(i));
	}
}
