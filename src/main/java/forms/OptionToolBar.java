/*
 * Builds an option tool bar and provides one method per button to attach its action listener. It
 * has hide and enable buttons, a 56 pixel gap, then show, reset and disable buttons, and an
 * optional choice box. The constructor flags only disable buttons or add the choice controls; they
 * never remove a button. disableFirst affects hide, diagram affects the last three, and withChoice
 * adds the label and box.
 */
package forms;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;

import app.strings.StringPool;
import app.ui.MainFrame;

public final class OptionToolBar extends BaseToolBar
{
	// Ivars
	private JButton showButton = new JButton();
	private JButton hideButton = new JButton();
	private JButton enableButton = new JButton();
	private JButton disableButton = new JButton();
	private JButton resetButton = new JButton();
	/**
	 * Always created, but placed on the bar only when withChoice is true.
	 */
	private ChoiceComboBox choiceBox = new ChoiceComboBox();

	// ////////////////////////////////////////////////////////////////////////////
	// Constructor: generic controls
	// ////////////////////////////////////////////////////////////////////////////
	public OptionToolBar(final MainFrame f, final boolean withChoice, final String s, final boolean diagram, final boolean disableFirst)
	{
		super(f);

		// Hide and enable buttons
		this.addButton(hideButton, StringPool.decode(0x718d), 'L', StringPool.decode(0x74c1), StringPool.decode(0x2d55));
		// disableFirst turns off only the hide button. The enable button added next is never
		// disabled here.
		if (disableFirst)
			hideButton.setEnabled(false);
		this.addButton(enableButton, StringPool.decode(0x7199), 'R', StringPool.decode(0x74d1), StringPool.decode(0x74e5));
		
		// Spacer
		this.add(Box.createHorizontalStrut(28));
		
		// Spacer
		this.add(Box.createHorizontalStrut(28));
		
		// Show, reset and disable buttons
		this.addButton(showButton, StringPool.decode(0x716b), 'P', StringPool.decode(0x4f2e), StringPool.decode(0x4f2e));
		// diagram disables the show, reset and disable buttons as a group, while leaving them on
		// the bar.
		if (diagram)
			showButton.setEnabled(false);
		this.addButton(resetButton, StringPool.decode(0x716b), 'D', StringPool.decode(0x74ee), StringPool.decode(0x74ee));
		if (diagram)
			resetButton.setEnabled(false);
		this.addButton(disableButton, StringPool.decode(0x716b), 'S', StringPool.decode(0x74ff), StringPool.decode(0x74ff));
		if (diagram)
			disableButton.setEnabled(false);
		
		// Spacer
		this.add(Box.createHorizontalStrut(28));
		
		// Without a choice, the bar ends after the 28 pixel strut that follows the disable button.
		if (withChoice)
		{
			// Spacer
			this.add(Box.createHorizontalStrut(28));
			
			// Choice
			this.add(new JLabel(StringPool.decode(0x6fb7)));
			this.add(Box.createHorizontalStrut(4));
			// A null s is skipped, so the box keeps its default selection, which is the first item
			// ChoiceComboBox added. A non-null s goes through ChoiceComboBox's mapping of
			// alternative strings.
			if(s != null)
			    this.setSelectedChoice(s);
			this.add(choiceBox);
		}

	} // Constructor

	// ////////////////////////////////////////////////////////////////////////////
	// Return the currently selected choice
	// ////////////////////////////////////////////////////////////////////////////
	public final String getSelectedChoice()
	{
		// This also works without withChoice. The box exists off the bar and returns its default
		// item unless setSelectedChoice was called.
		return (String)choiceBox.getSelectedItem();
	} // getSelectedChoice

	// ////////////////////////////////////////////////////////////////////////////
	// Add a listener to the choice box
	// ////////////////////////////////////////////////////////////////////////////
	public final void addChoiceListener(final ItemListener l)
	{
		choiceBox.addItemListener(l);
	} // addChoiceListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the selected item
	// ////////////////////////////////////////////////////////////////////////////
	public final void setSelectedChoice(final String s)
	{
		choiceBox.setSelectedItem(s);
	} // setSelectedChoice

	// ////////////////////////////////////////////////////////////////////////////
	// Show listener
	// ////////////////////////////////////////////////////////////////////////////
	public final void addShowListener(final ActionListener l)
	{
		showButton.addActionListener(l);
	} // addShowListener

	// ////////////////////////////////////////////////////////////////////////////
	// Hide listener
	// ////////////////////////////////////////////////////////////////////////////
	public final void addHideListener(final ActionListener l)
	{
		hideButton.addActionListener(l);
	} // addHideListener

	// ////////////////////////////////////////////////////////////////////////////
	// Enable listener
	// ////////////////////////////////////////////////////////////////////////////
	public final void addEnableListener(final ActionListener l)
	{
		enableButton.addActionListener(l);
	} // addEnableListener

	// ////////////////////////////////////////////////////////////////////////////
	// Disable listener
	// ////////////////////////////////////////////////////////////////////////////
	public final void addDisableListener(final ActionListener l)
	{
		disableButton.addActionListener(l);
	} // addDisableListener

	// ////////////////////////////////////////////////////////////////////////////
	// reset listener
	// ////////////////////////////////////////////////////////////////////////////
	public final void addResetListener(final ActionListener l)
	{
		resetButton.addActionListener(l);
	} // addResetListener

} // OptionToolBar
