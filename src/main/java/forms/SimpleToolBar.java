/*
 * Builds a tool bar of three buttons and lets the owner attach one action listener to each. The
 * buttons appear left to right as second, first, third, so the field names do not follow screen
 * order. Each add...Listener method reaches the button with the same name.
 */
package forms;

import java.awt.event.ActionListener;

import javax.swing.JButton;

import app.strings.StringPool;
import app.ui.MainFrame;

public final class SimpleToolBar extends BaseToolBar
{

	// Ivars
	private JButton firstButton = new JButton();
	private JButton secondButton = new JButton();
	private JButton thirdButton = new JButton();

	// ////////////////////////////////////////////////////////////////////////////
	// Constructor
	// ////////////////////////////////////////////////////////////////////////////
	public SimpleToolBar(final MainFrame f)
	{
		super(f);

		// Set up the button bar
		this.addButton(secondButton, StringPool.decode(0x7098), 'I', StringPool.decode(0x709e), StringPool.decode(0x70af));
		// firstButton goes second on screen, after secondButton. Reordering these calls moves the
		// buttons without changing which listener method targets which button.
		this.addButton(firstButton, StringPool.decode(0x70ba), 'D', StringPool.decode(0x70be), StringPool.decode(0x70d7));
		// thirdButton is always last. Every button gets the 80 by 32 size and 1 pixel trailing gap
		// from addButton.
		this.addButton(thirdButton, StringPool.decode(0x70e4), 'L', StringPool.decode(0x70ea), StringPool.decode(0x70fe));
		
	} // Constructor

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the second button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addSecondListener(final ActionListener l)
	{
		secondButton.addActionListener(l);
	} // addSecondListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the first button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addFirstListener(final ActionListener l)
	{
		firstButton.addActionListener(l);
	} // addFirstListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the third button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addThirdListener(final ActionListener l)
	{
		thirdButton.addActionListener(l);
	} // addThirdListener

} // SimpleToolBar
