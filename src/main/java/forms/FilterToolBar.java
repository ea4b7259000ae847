package forms;

import java.awt.Dimension;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import app.ui.MainFrame;

/**
 * Tool bar with a choice of two views of a table: the first entry, or the
 * second one, the checked state.
 */
public final class FilterToolBar extends BaseToolBar
{
	private JComboBox choiceBox = new JComboBox();

	public FilterToolBar(final MainFrame f, final String label, final String first, final String second)
	{
		super(f);

		this.add(Box.createHorizontalStrut(6));
		this.add(new JLabel(label));
		this.add(Box.createHorizontalStrut(4));

		choiceBox.setPreferredSize(new Dimension(250, 28));
		choiceBox.setMaximumSize(new Dimension(250, 28));
		choiceBox.addItem(first);
		choiceBox.addItem(second);
		this.add(choiceBox);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Return whether the second entry is chosen
	public final boolean isChecked()
	{
		return choiceBox.getSelectedIndex() == 1;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Choose the second entry (true) or the first one
	public final void setChecked(final boolean checked)
	{
		choiceBox.setSelectedIndex(checked ? 1 : 0);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the choice
	public final void addCheckListener(final ItemListener l)
	{
		choiceBox.addItemListener(l);
	}
}
