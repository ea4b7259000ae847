/*
 * Builds a modal dialog owned by the main frame, with two tabbed panels that share one table
 * editor controller and an OK and a Cancel button below them. Callers attach their own handlers
 * with the two listener methods, read the edited lines back from the tab they pick with getItems,
 * and can have both panels refresh their fonts with applyTabs.
 */
package app.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.MainFrame;
import app.ui.NotesPanel;
import app.ui.TextAreaPanel;

/** ConfigDialog extends JDialog.
 *
 */
public final class ConfigDialog extends JDialog
{

	// JButtons
	private JButton							okButton;
	private JButton							cancelButton;
	// panels
	private NotesPanel						linesPanel;
	private TextAreaPanel					textAreaPanel;
	// dc
	private TableEditorController			controller;

	/** Constructor creates the ConfigDialog object.
	 *
	 */

	public ConfigDialog(MainFrame frame, TableEditorController controller)
	{
		// The final true makes the dialog modal, so showing it blocks input to the owning frame
		// until it is hidden.
		super(frame, StringPool.decode(8223), true);

		this.controller = controller;

		JPanel pcp = new JPanel(new BorderLayout());
		pcp.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

		JTabbedPane tabbedPane = new JTabbedPane();

		// first tab
		linesPanel = new NotesPanel(controller);

		tabbedPane.addTab(StringPool.decode(8269), linesPanel);

		// second tab
		textAreaPanel = new TextAreaPanel(controller);
		tabbedPane.addTab(StringPool.decode(8292), textAreaPanel);

		JPanel buttonsPanel = new JPanel();

		// ok cancel
		okButton = new JButton(StringPool.decode(8319));
		okButton.setMnemonic(KeyEvent.VK_N);
		// use same value as
		int width = (int) okButton.getPreferredSize().getWidth();
		// The OK button's preferred size is read before Cancel exists, so that Cancel can be given
		// the same width and height and the two buttons match whatever their labels' lengths.
		int height = (int) okButton.getPreferredSize().getHeight();

		cancelButton = new JButton(StringPool.decode(5117));
		cancelButton.setMnemonic(KeyEvent.VK_A);
		cancelButton.setPreferredSize(new Dimension(width, height));

		buttonsPanel.add(okButton);

		buttonsPanel.add(cancelButton);

		pcp.add(tabbedPane, StringPool.decode(2004));

		pcp.add(buttonsPanel, StringPool.decode(2011));

		getContentPane().add(pcp, StringPool.decode(2004));
	}
	/** addCancelListener adds a listener to the cancel button.
	 *
	 */

	public final void addCancelListener(ActionListener actionListener)
	{

		cancelButton.addActionListener(actionListener);
	}
	/** addOkListener adds a listener to the ok button.
	 *
	 */

	public final void addOkListener(ActionListener actionListener)
	{

		okButton.addActionListener(actionListener);
	}
	/** applyTabs updates both tab panels.
	 *
	 */

	public final void applyTabs()
	{

		// Both panels are refreshed in turn, the first tab before the second, each through its own
		// font method.
		linesPanel.updateFont();

		textAreaPanel.refreshFont();
	}
	/** getItems gets the items.
	 *
	 */

	public final Vector getItems(boolean firstTab)
	{
		// True selects the first tab's NotesPanel lines and false the TextAreaPanel lines; the
		// result is whatever that panel returns.
		if (firstTab)
		{
			return linesPanel.textLines();
		} else {
			return textAreaPanel.getLines();
		}

	}

}
