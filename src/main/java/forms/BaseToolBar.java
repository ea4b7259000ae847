/*
 * Provides the common base for the forms tool bars. The bar cannot float and starts with a 2 pixel
 * gap. Subclasses call addButton once per button, in on-screen order, so every button gets the
 * same text layout, icon lookup, bevel, size, mnemonic and tool tip.
 */
package forms;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JToolBar;

import app.strings.StringPool;
import app.ui.MainFrame;

public class BaseToolBar extends JToolBar
{

	// Ivars
	private MainFrame frame; // supplies the button icons

	// ////////////////////////////////////////////////////////////////////////////
	// Constructor
	// ////////////////////////////////////////////////////////////////////////////
	public BaseToolBar(final MainFrame frame)
	{
		super();
		this.frame = frame;
		this.setFloatable(false);
		this.add(Box.createHorizontalStrut(2));
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the look and size of a button and add it to the tool bar
	public final void addButton(final JButton b, final String s, final char m, final String t, final String l)
	{
		// A button with an icon (s not null) gets its label followed by a StringPool string. A
		// button without an icon gets that same string on both sides of the label.
		if(s != null)
			b.setText(l + StringPool.decode(0xdad));
		else
			b.setText(StringPool.decode(0xdad) + l + StringPool.decode(0xdad));
		
		b.setRolloverEnabled(true);
		// Not focusable, so clicking a button leaves keyboard focus where it was.
		b.setFocusable(false);
		
		// The icon is looked up by name through the frame, and only when s is given.
		if (s != null)
			b.setIcon(frame.iconByName(s));
		
		b.setBorder(BorderFactory.createRaisedSoftBevelBorder());
		
		b.setPreferredSize(new Dimension(80, 32));
		b.setMinimumSize(new Dimension(80, 32));
		
		b.setMnemonic(m);
		// The tool tip puts StringPool pieces around the action text t and the mnemonic character
		// m, so it shows both.
		b.setToolTipText(StringPool.decode(0x7104) + t + StringPool.decode(0x7119) + StringPool.decode(0x712f) 
				+ m + StringPool.decode(0x7135));
		
		// Each button is followed by a 1 pixel strut, so buttons added one after another sit 1
		// pixel apart.
		this.add(b);
		this.add(Box.createHorizontalStrut(1));
	}

} // BaseToolBar
