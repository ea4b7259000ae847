/*
 * Builds a titled panel holding two buttons, each paired with a label, and lets callers attach
 * action listeners to either button. The constructor fills the button row first, then titles the
 * panel, then sizes the row from its preferred height.
 */
package app.ui;

import ui.LayoutPanel;
import static app.strings.StringPool.decode;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ButtonPanel extends LayoutPanel
{
	private JButton firstButton;
	private JButton secondButton;
	protected JPanel buttonRow = new JPanel();

	public ButtonPanel()
	{
		buildButtons();
		applyTitle();

		// Read only after the row has been filled, so the height covers the labels and buttons
		// already placed in it.
		int h = buttonRow.getPreferredSize().height;

		setComponentBounds(buttonRow, getMaxWidth(), h);
	}

	private void buildButtons()
	{
		JLabel leftIcon = new JLabel(decode(-29724));

		firstButton = new JButton(decode(-29706));

		JLabel rightIcon = new JLabel(decode(-29692));

		secondButton = new JButton(decode(-29664));

		setComponentWidth(leftIcon, getWideWidth());
		setComponentWidth(rightIcon, getWideWidth());
		setComponentWidth(firstButton, getWideWidth());
		setComponentWidth(secondButton, getWideWidth());

		boolean spaced = true;

		layoutGrid2x2(buttonRow, leftIcon, firstButton, rightIcon, secondButton, spaced, spaced);
	}

	private void applyTitle()
	{
		layoutTitled((JPanel)this, buttonRow, decode(-29744));
	}

	/**
	 * Listeners can be added any number of times after construction, and each one is called on
	 * every click of the first button.
	 */
	public final void addFirstListener(ActionListener listener)
	{
		firstButton.addActionListener(listener);
	}

	public final void addSecondListener(ActionListener listener)
	{
		secondButton.addActionListener(listener);
	}
}
