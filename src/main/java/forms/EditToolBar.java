/*
 * Builds an edit tool bar of up to seven buttons and provides one method per button to attach its
 * action listener. The buttons are added left to right as open, undo, redo, save, delete, cut and
 * copy. When isTable is true, redo, cut and copy are left off the bar, but their fields and
 * listener methods still exist.
 */
package forms;

import java.awt.event.ActionListener;

import javax.swing.JButton;

import app.strings.StringPool;
import app.ui.MainFrame;

public class EditToolBar extends BaseToolBar
{

	// Ivars
	private JButton undoButton = new JButton();
	private JButton openButton = new JButton();
	private JButton saveButton = new JButton();
	private JButton deleteButton = new JButton();
	/**
	 * Protected, unlike the other buttons, so subclasses can reach it. It may not be on the bar,
	 * depending on isTable.
	 */
	protected JButton redoButton = new JButton();
	private JButton cutButton = new JButton();
	private JButton copyButton = new JButton();
	
	// ////////////////////////////////////////////////////////////////////////////
	// Constructor
	// ////////////////////////////////////////////////////////////////////////////
	public EditToolBar(final MainFrame f, final boolean isTable)
	{
		super(f);

		// Add in our various buttons
		this.addButton(openButton, StringPool.decode(0x7098), 'I', StringPool.decode(-0x7642), StringPool.decode(0x70af));
		this.addButton(undoButton, StringPool.decode(0x70ba), 'D', StringPool.decode(0x70be), StringPool.decode(0x70d7));
		// Table mode skips redo here, and cut and copy below. The remaining buttons keep their
		// relative order: open, undo, save, delete.
		if (!isTable)
			this.addButton(redoButton, StringPool.decode(0x7188), 'V', StringPool.decode(0x48cf), StringPool.decode(-0x6c7e));
		this.addButton(saveButton, StringPool.decode(0x70e4), 'L', StringPool.decode(0x4801), StringPool.decode(0x70fe));
		this.addButton(deleteButton, StringPool.decode(0x714d), 'C', StringPool.decode(-0x6d9d), StringPool.decode(-0x6c70));
		if (!isTable)
			this.addButton(cutButton, StringPool.decode(0x7171), 'M', StringPool.decode(-0x760a), StringPool.decode(-0x75df));
		if (!isTable)
			this.addButton(copyButton, StringPool.decode(0x71a1), 'Z', StringPool.decode(-0x75d8), StringPool.decode(-0x75a7));
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the open button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addOpenListener(final ActionListener l)
	{
		openButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the undo button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addUndoListener(final ActionListener l)
	{
		undoButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the redo button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addRedoListener(final ActionListener l)
	{
		// A listener can be attached even when isTable kept the redo button off the bar. The
		// button then simply never appears on screen.
		redoButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the save button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addSaveListener(final ActionListener l)
	{
		saveButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the delete button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addDeleteListener(final ActionListener l)
	{
		deleteButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the cut button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addCutListener(final ActionListener l)
	{
		// The cut and copy buttons accept listeners in table mode too, though they are not added
		// to the bar.
		cutButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the copy button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addCopyListener(final ActionListener l)
	{
		copyButton.addActionListener(l);
	}

} // EditToolBar
