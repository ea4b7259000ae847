/*
 * Builds a view tool bar of up to five buttons and provides one method per button to attach its
 * action listener. The buttons are added left to right as fit, zoom in, zoom out, rotate and grid.
 * When isTable is true, zoom out and rotate are left off the bar, but their listener methods still
 * accept listeners.
 */
package forms;

import java.awt.event.ActionListener;

import javax.swing.JButton;

import app.strings.StringPool;
import app.ui.MainFrame;

public final class ViewToolBar extends BaseToolBar
{

	// Ivars
	private JButton zoomInButton = new JButton();
	private JButton fitButton = new JButton();
	private JButton zoomOutButton = new JButton();
	private JButton gridButton = new JButton();
	private JButton rotateButton = new JButton();

	// ////////////////////////////////////////////////////////////////////////////
	// Constructor
	// ////////////////////////////////////////////////////////////////////////////
	public ViewToolBar(final MainFrame f, final boolean isTable)
	{
		super(f);

		// Add in our various buttons
		this.addButton(fitButton, StringPool.decode(0x7098), 'I', StringPool.decode(0x709e), StringPool.decode(0x70af));
		this.addButton(zoomInButton, StringPool.decode(0x70ba), 'D', StringPool.decode(0x70be), StringPool.decode(0x70d7));
		// Table mode drops zoom out and rotate. The grid button below is added in both modes and
		// always comes last.
		if (!isTable)
			this.addButton(zoomOutButton, StringPool.decode(0x7171), 'M', StringPool.decode(-0x71fd), StringPool.decode(-0x75df));
		if (!isTable)
			this.addButton(rotateButton, StringPool.decode(0x71a1), 'Z', StringPool.decode(-0x71dc), StringPool.decode(-0x75a7));
		this.addButton(gridButton, StringPool.decode(0x7152), 'F', StringPool.decode(-0x71b5), StringPool.decode(-0x719c));
		
	} // Constructor

	// ////////////////////////////////////////////////////////////////////////////
	// Rotate listener
	// ////////////////////////////////////////////////////////////////////////////
	public final void addRotateListener(final ActionListener l)
	{
		// rotateButton and zoomOutButton keep accepting listeners in table mode, even though they
		// are not on the bar.
		rotateButton.addActionListener(l);
	} // addRotateListener

	// ////////////////////////////////////////////////////////////////////////////
	// Zoom out listener
	// ////////////////////////////////////////////////////////////////////////////
	public final void addZoomOutListener(final ActionListener l)
	{
		zoomOutButton.addActionListener(l);
	} // addZoomOutListener

	// ////////////////////////////////////////////////////////////////////////////
	// Grid button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addGridListener(final ActionListener l)
	{
		gridButton.addActionListener(l);
	} // addGridListener

	// ////////////////////////////////////////////////////////////////////////////
	// Zoom fit button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addFitListener(final ActionListener l)
	{
		fitButton.addActionListener(l);
	} // addFitListener

	// ////////////////////////////////////////////////////////////////////////////
	// Zoom in button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addZoomInListener(final ActionListener l)
	{
		zoomInButton.addActionListener(l);
	} // addZoomInListener

} // ViewToolBar
