package forms;

import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;

import app.strings.StringPool;
import app.ui.MainFrame;

public final class CompactToolBar extends BaseToolBar
{
	// Ivars
	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();

	// ////////////////////////////////////////////////////////////////////////////
	// Create the two buttons
	// ////////////////////////////////////////////////////////////////////////////
	public CompactToolBar(final MainFrame f, final boolean canceled)
	{
		super(f);

		// Set up the buttons
		this.add(Box.createHorizontalStrut(10));
		this.addButton(okButton, StringPool.decode(0x70e4), 'L', StringPool.decode(0x75a4), StringPool.decode(0x764e));
		this.addButton(cancelButton, StringPool.decode(0x717b), 'D', StringPool.decode(0x7552), StringPool.decode(0x765e));
		
		// Disable the ok button if requested
		if (canceled)
			okButton.setEnabled(false);

	} // CompactToolBar

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the ok button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addOkListener(final ActionListener l)
	{
		okButton.addActionListener(l);
	} // addOkListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the cancel button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addCancelListener(final ActionListener l)
	{
		cancelButton.addActionListener(l);
	} // addCancelListener

} // CompactToolBar
