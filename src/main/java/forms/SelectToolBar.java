package forms;

import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JLabel;

import app.strings.StringPool;
import app.ui.MainFrame;

public final class SelectToolBar extends BaseToolBar
{
	// Ivars
	private WideComboBox indexBox = new WideComboBox();
	private ChoiceComboBox choiceBox = new ChoiceComboBox();

	// /////////////////////////////////////////////////////////////////////////////
	// Constructor: generic controls
	// /////////////////////////////////////////////////////////////////////////////
	public SelectToolBar(final MainFrame f, final String value) 
	{ 
		super(f);

		// Set up the index
		this.add(Box.createHorizontalStrut(6));
		this.add(new JLabel(StringPool.decode(0x6faf)));
		this.add(Box.createHorizontalStrut(4));
		this.add(indexBox);

		// Choice
		this.add(Box.createHorizontalStrut(28));
		this.add(new JLabel(StringPool.decode(0x6fb7)));
		this.add(Box.createHorizontalStrut(4));
		
		if(value != null)
		    this.setSelectedChoice(value);
		this.add(choiceBox);

	} // SelectToolBar()

	// ////////////////////////////////////////////////////////////////////////////
	// Return whether an index is selected or not
	// ////////////////////////////////////////////////////////////////////////////
	public final boolean isIndexSelected()
	{
		return (indexBox.getSelectedIndex() == 0) ? false : true;
	} // isIndexSelected

	// ////////////////////////////////////////////////////////////////////////////
	// Add a listener to the Index dropdown
	// ////////////////////////////////////////////////////////////////////////////
	public final void addIndexListener(final ItemListener l)
	{
		indexBox.addItemListener(l);
	} // addIndexListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the selected item of the choice box
	// ////////////////////////////////////////////////////////////////////////////
	public final void setSelectedChoice(final String s)
	{
		choiceBox.setSelectedItem(s);
	} // setSelectedChoice

	// ////////////////////////////////////////////////////////////////////////////
	// Get the current choice
	// ////////////////////////////////////////////////////////////////////////////
	public final String getSelectedChoice()
	{
		return (String)choiceBox.getSelectedItem();
	} // getSelectedChoice

	// ////////////////////////////////////////////////////////////////////////////
	// Add a listener to the choice box
	// ////////////////////////////////////////////////////////////////////////////
	public final void addChoiceListener(final ItemListener l)
	{
		choiceBox.addItemListener(l);
	} // addChoiceListener

} // SelectToolBar
