package forms;

import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JLabel;

import app.strings.StringPool;
import app.ui.MainFrame;

public final class ItemToolBar extends BaseToolBar
{
	// Ivars
	private WideComboBox indexBox = new WideComboBox();
	private ChoiceComboBox choiceBox = new ChoiceComboBox();

	// ////////////////////////////////////////////////////////////////////////////
	// Constructor
	// ////////////////////////////////////////////////////////////////////////////
	public ItemToolBar(final MainFrame f, final boolean status, final String s)
	{
		super(f);

		// Index
		this.add(Box.createHorizontalStrut(6));
		this.add(new JLabel(StringPool.decode(0x6faf)));
		this.add(Box.createHorizontalStrut(4));
		this.add(indexBox);
		
		// Choice
		this.add(Box.createHorizontalStrut(28));
		this.add(new JLabel(StringPool.decode(0x6fb7)));
		this.add(Box.createHorizontalStrut(4));
	    
		if(s != null)
			this.setSelectedChoice(s);
		this.add(choiceBox);
		
	} // Constructor

	// ////////////////////////////////////////////////////////////////////////////
	// Return the currently selected choice
	public final String getSelectedChoice()
	{
		return (String)choiceBox.getSelectedItem();
	} // getSelectedChoice

	// ////////////////////////////////////////////////////////////////////////////
	// Add a listener to the choice box
	public final void addChoiceListener(final ItemListener l)
	{
		choiceBox.addItemListener(l);
	} // addChoiceListener

	// ////////////////////////////////////////////////////////////////////////////
	// Set the selected item
	public final void setSelectedChoice(final String s)
	{
		choiceBox.setSelectedItem(s);
	} // setSelectedChoice

	// ////////////////////////////////////////////////////////////////////////////
	// Add a listener to the Index dropdown
	public final void addIndexListener(final ItemListener l)
	{
		indexBox.addItemListener(l);
	} // addIndexListener

	// ////////////////////////////////////////////////////////////////////////////
	// Return whether an index is selected or not
	public final boolean isIndexSelected()
	{
		if (indexBox.getSelectedIndex() == 0)
			return false;
		return true;
	} // isIndexSelected

} // ItemToolBar
