/*
 * Provides a combo box of fixed width that holds three choices from StringPool. Its selection
 * setter also accepts two alternative strings and maps each one onto a listed item before
 * selecting it.
 */
package forms;

import java.awt.Dimension;

import javax.swing.JComboBox;

import app.strings.StringPool;

public class ChoiceComboBox extends JComboBox
{

	// //////////////////////////////////////////////////////////////////////////
	// Constructor(s)
	// //////////////////////////////////////////////////////////////////////////
	public ChoiceComboBox()
	{
		super();

		// Size, tool tip and items
		this.setPreferredSize(new Dimension(150, 28));
		this.setMaximumSize(new Dimension(150, 28));
		this.setToolTipText(StringPool.decode(0x822));
		// The first item added becomes the initial selection, so the order of these calls decides
		// the default choice.
		this.addItem(StringPool.decode(0x7fb));
		this.addItem(StringPool.decode(0x11f));
		this.addItem(StringPool.decode(0x84e));

	} // ChoiceComboBox

	// //////////////////////////////////////////////////////////////////////////
	// Set the selected item, mapping alternative values onto the listed ones
	// //////////////////////////////////////////////////////////////////////////
	@Override
	public final void setSelectedItem(final Object value)
	{
		// value must be a non-null String, because it is cast and then compared with equals. A
		// string that matches neither alternative is passed on unchanged.
		String s = (String)value;
		if (s.equals(StringPool.decode(0x7ee)))
			s = StringPool.decode(0x7fb);
		if (s.equals(StringPool.decode(0x80e)))
			s = StringPool.decode(0x11f);
		super.setSelectedItem(s);
	}

} // ChoiceComboBox
