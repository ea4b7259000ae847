package forms;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;

import app.strings.StringPool;
import app.ui.MainFrame;

public class ActionToolBar extends BaseToolBar
{
	// Instance Data
	protected JButton helpButton = new JButton();
	private JButton openButton = new JButton();
	private JButton saveButton = new JButton();
	private JButton closeButton = new JButton();
	private JButton exitButton = new JButton();
	private JButton newButton = new JButton();
	private WideComboBox indexBox = new WideComboBox();

	// ////////////////////////////////////////////////////////////////////////////
	// Layout Components
	// ////////////////////////////////////////////////////////////////////////////
	public ActionToolBar(final MainFrame f)
	{
		super(f);

		this.addButton(openButton, StringPool.decode(0x7098), 'I', StringPool.decode(0x7361), StringPool.decode(0x70af));
		this.addButton(newButton, StringPool.decode(0x7188), 'K', StringPool.decode(0x7386), StringPool.decode(0x739d));
		this.addButton(saveButton, StringPool.decode(0x70ba), 'D', StringPool.decode(0x73a6), StringPool.decode(0x70d7));
		this.addButton(exitButton, StringPool.decode(0x714d), 'C', StringPool.decode(0x73c6), StringPool.decode(0x73df));
		this.addButton(helpButton, null, 'W', StringPool.decode(0x73ea), StringPool.decode(0x740f));
		this.addButton(closeButton, StringPool.decode(0x70e4), 'L', StringPool.decode(0x70ea), StringPool.decode(0x70fe));
		
		this.add(Box.createHorizontalStrut(6));
		this.add(new JLabel(StringPool.decode(0x6faf)));
		this.add(Box.createHorizontalStrut(4));
		
		indexBox.setSelectedIndex(1);
		this.add(indexBox);
		
	} // Constructor

	// ////////////////////////////////////////////////////////////////////////////
	// Enable/Disable Buttons for a tool bar
	public final void setButtonsEnabled(final boolean value)
	{
		openButton.setEnabled(value);
		newButton.setEnabled(value);
		saveButton.setEnabled(value);
	} // setButtonsEnabled

	// ////////////////////////////////////////////////////////////////////////////
	// Return whether an index is selected or not
	public final boolean isIndexSelected()
	{
		if (indexBox.getSelectedIndex() == 0)
			return false;
		return true;
	} // isIndexSelected

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the index dropdown
	public final void addIndexListener(final ItemListener l)
	{
		indexBox.addItemListener(l);
	} // addIndexListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the open button
	public final void addOpenListener(final ActionListener l)
	{
		openButton.addActionListener(l);
	} // addOpenListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the new button
	public final void addNewListener(final ActionListener l)
	{
		newButton.addActionListener(l);
	} // addNewListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the save button
	public final void addSaveListener(final ActionListener l)
	{
		saveButton.addActionListener(l);
	} // addSaveListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the exit button
	public final void addExitListener(final ActionListener l)
	{
		exitButton.addActionListener(l);
	} // addExitListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the help button
	public final void addHelpListener(final ActionListener l)
	{
		helpButton.addActionListener(l);
	} // addHelpListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the close button
	public final void addCloseListener(final ActionListener l)
	{
		closeButton.addActionListener(l);
	} // addCloseListener

} // ActionToolBar
