/*
 * Builds a tool bar for a table editor controller. Its controls are a toggle button, edit buttons
 * with name and optional value fields, a count spinner, an optional delete button, a choice box, a
 * submit button, a panel name label and, for one panel type, a preview button. The full
 * constructor uses its flags, the controller's data session and global settings to decide which
 * controls are live. A control that is not shown is replaced by struts of the same width, so later
 * controls keep their positions. After construction the owner attaches listeners through the
 * add...Listener methods and reads the name, value, count and choice back through the getters.
 */
package forms;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import app.data.GlobalState;
import app.data.Settings;
import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.MainFrame;

public class ConfigToolBar extends BaseToolBar
{
	// Ivars
	private JButton previewButton = new JButton(StringPool.decode(0x6850));
	/**
	 * Created anew by addCountControls, and added to the bar only when the count is visible.
	 */
	protected JLabel countLabel;
	protected JButton toggleButton = new JButton();
	/**
	 * Stays null under the one-argument constructor, because only addCountControls creates it.
	 * getCount, setCount and addCountListener all check for null.
	 */
	private JSpinner countSpinner;
	private JButton chooseButton = new JButton();
	private JButton browseButton = new JButton();
	private JButton removeButton = new JButton();
	private JButton deleteButton = new JButton();
	protected JTextField nameField = new JTextField();
	protected JTextField valueField = new JTextField();
	private ChoiceComboBox choiceBox = new ChoiceComboBox();
	private JLabel titleLabel = new JLabel();
	private JLabel choiceLabel;
	/**
	 * Starts disabled in addSubmitRow, and nothing in this class enables it.
	 */
	private JButton submitButton = new JButton();

	// ////////////////////////////////////////////////////////////////////////////
	// Constructor
	// ////////////////////////////////////////////////////////////////////////////
	public ConfigToolBar(final MainFrame f)
	{
		// Adds no controls beyond the base gap. The fields keep their initial components and
		// countSpinner stays null, so getCount returns 1.
		super(f);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Constructor
	// ////////////////////////////////////////////////////////////////////////////
	public ConfigToolBar(final MainFrame f, final TableEditorController c, final boolean status, final boolean viewOnly, final boolean locked, final String s,
			final boolean toggleDisabled, final JLabel panelNameLabel, final int panelType)
	{
		super(f);

		// Toggle button and edit controls
		this.addToggleButton(toggleDisabled);
		// Any one of status, viewOnly, locked or a read-only data session counts as read-only. The
		// edit buttons are still added, but the value field is left out. For example, locked alone
		// leads to addEditControls(false).
		if (status || viewOnly || locked || c.getDataSession().isReadOnly())
			this.addEditControls(false);
		else
			this.addEditControls(true);
		
		// Count controls
		if (status || viewOnly || locked || c.getDataSession().isReadOnly())
		{
			// In read-only mode the count controls are hidden. Otherwise they are shown only when
			// Settings.isCountEnabled() is true.
			this.addCountControls(c, false);
		}
		else
		{
			if(Settings.isCountEnabled())
				this.addCountControls(c, true);
			else
				this.addCountControls(c, false);
		}
		
		// Only status decides whether the delete button is shown. When it is hidden, struts of the
		// same total width take its place.
		if (status)
		{
			this.addDeleteButton(true);
		}
		else
		{
			this.addDeleteButton(false);
		}
		
		// This is the spacer before the choice controls
		this.add(Box.createHorizontalStrut(28));
		
		// Choice added
		this.addChoiceControls(s);
		
		// This is the spacer after the choice controls
		this.add(Box.createHorizontalStrut(50));
		
		// Submit button added
		this.addSubmitRow(c);
		
		// Panel name label
		this.addPanelName(panelNameLabel);
		
		// Preview button, if required
		if (panelType == 22)
			this.addPreviewButton();
		
	} // Constructor

	// ////////////////////////////////////////////////////////////////////////////
	// Submit row
	// ////////////////////////////////////////////////////////////////////////////
	protected final void addSubmitRow(final TableEditorController c)
	{
		// Spacer
		this.add(Box.createHorizontalStrut(28));
		
		// Submit
		submitButton.setPreferredSize(new Dimension(120, 32));
		submitButton.setMaximumSize(new Dimension(120, 32));
		submitButton.setBorder(BorderFactory.createRaisedBevelBorder());
		this.addButton(submitButton, null, 'L', StringPool.decode(0x7f5f), StringPool.decode(0x7f5f));
		// The submit button is added first and then disabled, so it appears greyed out until
		// enabled from outside this class.
		submitButton.setEnabled(false);
		
		// Spacer
		this.add(Box.createHorizontalStrut(28));
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Preview button
	// ////////////////////////////////////////////////////////////////////////////
	protected final void addPreviewButton()
	{
		// A 20 pixel gap separates the preview button from the panel name label, which the
		// constructor adds just before it.
		this.add(Box.createHorizontalStrut(20));
		this.addButton(previewButton, null, 'I', StringPool.decode(0x7f22), StringPool.decode(0x6850));
		// This runs after addButton, so the raised bevel with 10 pixel padding replaces the soft
		// bevel that addButton set. Moving it above the addButton call would lose the padding.
		previewButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(), BorderFactory.createEmptyBorder(10, 10, 10,
				10)));
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Edit buttons with the name and value fields
	// ////////////////////////////////////////////////////////////////////////////
	protected final void addEditControls(final boolean showValue)
	{
		// The buttons are placed in the order browse, choose, 28 pixel gap, remove, 28 pixel gap,
		// and then the fields follow.
		this.addButton(browseButton, StringPool.decode(0x70e4), 'L', StringPool.decode(0x764e), StringPool.decode(0x70fe));

		// Choose button
		this.addButton(chooseButton, StringPool.decode(0x714d), 'C', StringPool.decode(0x7f92), StringPool.decode(0x73df));
		
		// Spacing
		this.add(Box.createHorizontalStrut(28));
		
		// Remove button
		this.addButton(removeButton, StringPool.decode(0x717b), 'D', StringPool.decode(0x765e), StringPool.decode(0x2a93));

		// Spacing
		this.add(Box.createHorizontalStrut(28));
		
		// Value
		if (GlobalState.isPaused() && showValue)
		{
			// The value label and field appear only while GlobalState.isPaused() is true and
			// showValue is true. In every other case the name label follows the gap after the
			// remove button directly.
			this.add(new JLabel(StringPool.decode(0x7fa7)));
			this.add(Box.createHorizontalStrut(4));
			
			// Preferred, maximum and minimum sizes are all set to 50 by 32, so the tool bar layout
			// can neither stretch nor squeeze the field.
			valueField.setPreferredSize(new Dimension(50, 32));
			valueField.setMaximumSize(new Dimension(50, 32));
			valueField.setMinimumSize(new Dimension(50, 32));
		
			valueField.setToolTipText(StringPool.decode(0x7fb8));
			this.add(valueField);
	
			// Spacing
			this.add(Box.createHorizontalStrut(28));
		}
		
		// Name
		this.add(new JLabel(StringPool.decode(-0x8001)));
		this.add(Box.createHorizontalStrut(4));
	
		// The name field is always added, even in read-only mode, because showValue affects only
		// the value field.
		nameField.setPreferredSize(new Dimension(50, 32));
		nameField.setMaximumSize(new Dimension(50, 32));
		nameField.setMinimumSize(new Dimension(50, 32));
	
		nameField.setToolTipText(StringPool.decode(-0x7ff4));
		this.add(nameField);

	}

	// ////////////////////////////////////////////////////////////////////////////
	// Paused button
	// ////////////////////////////////////////////////////////////////////////////
	protected final void addToggleButton(final boolean disabled)
	{
		this.addButton(toggleButton, StringPool.decode(0x716b), 'P', StringPool.decode(0x5a7f), StringPool.decode(0x4f2e));
		// The button stays on the bar even when disabled, so the controls after it do not move.
		if (disabled)
			toggleButton.setEnabled(false);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Count label and spinner
	// ////////////////////////////////////////////////////////////////////////////
	protected final void addCountControls(final TableEditorController c, final boolean visible)
	{
		// Add some stretch
		this.add(Box.createHorizontalStrut(10));
		
		// Count label; a strut of the same width keeps the layout when hidden
		countLabel = new JLabel(StringPool.decode(0x7f8b));
		// The label's preferred width is read before anything is added, so a hidden label can be
		// replaced by a strut of exactly that width.
		final int i = countLabel.getPreferredSize().width;
		if (visible)
			this.add(countLabel);
		else
			this.add(Box.createHorizontalStrut(i));
		this.add(Box.createHorizontalStrut(4));
		
		// Count spinner
		if (c.getDataSession().getCountIndex() >= 0 && c.getDataSession().getCountIndex() <= 4)
			countSpinner = new JSpinner(new SpinnerNumberModel(c.getDataSession().getCountIndex() + 1, 1, 5, 1));
		else
			countSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 5, 1)); 
		// The spinner runs from 1 to 5 in steps of 1. A session count index from 0 to 4 becomes
		// the index plus one, so index 2 shows 3. Any other index, including negative ones, starts
		// the spinner at 1.
		countSpinner.setPreferredSize(new Dimension(40, 32));
		countSpinner.setMaximumSize(new Dimension(40, 32));
		countSpinner.setMinimumSize(new Dimension(40, 32));
		// The spinner is created even when hidden, so getCount still returns its starting value.
		// The 40 pixel strut matches the spinner's fixed width.
		if (visible)
			this.add(countSpinner);
		else
			this.add(Box.createHorizontalStrut(40));
		this.add(Box.createHorizontalStrut(6));
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Choice label and box
	// ////////////////////////////////////////////////////////////////////////////
	protected final void addChoiceControls(final String s)
	{
		// The choice label is created on each call. The choice box itself is the single field
		// instance, so this method must run only once per tool bar.
		choiceLabel = new JLabel(StringPool.decode(0x6fb7));
		this.add(choiceLabel);
		this.add(Box.createHorizontalStrut(4));
	
		// The selection is set before the box is added to the bar. s goes through
		// ChoiceComboBox.setSelectedItem, so the alternative strings become listed items.
		this.setSelectedChoice(s);
		this.add(choiceBox);
		// Sets the height to 32, replacing the 28 pixel height given in ChoiceComboBox's
		// constructor. Both the preferred and maximum sizes are changed.
		choiceBox.setPreferredSize(new Dimension(150, 32));
		choiceBox.setMaximumSize(new Dimension(150, 32));
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Delete button
	// ////////////////////////////////////////////////////////////////////////////
	protected final void addDeleteButton(final boolean visible)
	{
		// Visible means a separator followed by the button. Hidden means a 16 pixel strut followed
		// by a 110 pixel strut instead.
		if (visible)
		{
			this.addSeparator();
		}
		else
		{
			this.add(Box.createHorizontalStrut(16));
		}
	
		deleteButton.setPreferredSize(new Dimension(110, 32));
		deleteButton.setMaximumSize(new Dimension(110, 32));
	
		if (visible)
			this.addButton(deleteButton, StringPool.decode(0x716b), 'K', StringPool.decode(0x7f6c), StringPool.decode(0x7f7f));
		else
			this.add(Box.createHorizontalStrut(110));
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Panel name
	// ////////////////////////////////////////////////////////////////////////////
	protected final void addPanelName(final JLabel l)
	{
		// When Settings.isTitleLabelShown() is true, the bar's own titleLabel is used and
		// setTitleText controls its text. Otherwise the label passed in is added.
		if (Settings.isTitleLabelShown())
			addNameLabel(titleLabel, StringPool.decode(0x7f39));
		else
			addNameLabel(l, StringPool.decode(0x7f4f));
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Add a name label, formatted when it is the title label
	// ////////////////////////////////////////////////////////////////////////////
	protected final void addNameLabel(final JLabel l, final String toolTip)
	{
		// Extra formatting for the title label only
		if (toolTip.equals(StringPool.decode(0x7f39)))
		{
			// Blue
			l.setPreferredSize(new Dimension(110, 32));
			l.setMaximumSize(new Dimension(110, 32));
			// The formatting depends on the tool tip string, not on which label is passed. In this
			// class only the title label call reaches this branch; any other label is added
			// unchanged and its toolTip argument is not applied.
			l.setFont(new Font(null, Font.BOLD, 18));
			l.setHorizontalAlignment(SwingConstants.CENTER);
			l.setOpaque(true);
			// setOpaque(true) above is needed for this light blue background to be painted,
			// because a JLabel is not opaque by default.
			l.setBackground(new Color(0x87, 0xed, 0xff));
			l.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.white), BorderFactory.createLoweredBevelBorder()));
			l.setToolTipText(StringPool.decode(0x7104) + toolTip + StringPool.decode(0x7f57));
		}
		this.add(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the listener for the choice box
	// ////////////////////////////////////////////////////////////////////////////
	public final void addChoiceListener(final ItemListener l)
	{
		choiceBox.addItemListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Return the selected choice
	// ////////////////////////////////////////////////////////////////////////////
	public final String getSelectedChoice()
	{
		// Returns one of the three listed strings. A non-editable combo box ignores a selection
		// that is not in its list.
		return (String)choiceBox.getSelectedItem();
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the selected choice
	// ////////////////////////////////////////////////////////////////////////////
	public final void setSelectedChoice(final String s)
	{
		// Set the selected item from the passed value
		choiceBox.setSelectedItem(s);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Add a listener to the choose button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addChooseListener(final ActionListener l)
	{
		chooseButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Add a listener to remove button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addRemoveListener(final ActionListener l)
	{
		removeButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Add a listener to browse button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addBrowseListener(final ActionListener l)
	{
		browseButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Add a listener to the paused button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addToggleListener(final ActionListener l)
	{
		toggleButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Add a listener to the delete button
	// ////////////////////////////////////////////////////////////////////////////
	public final void addDeleteListener(final ActionListener l)
	{
		deleteButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Add a listener to the count box
	// ////////////////////////////////////////////////////////////////////////////
	public final void addCountListener(final ChangeListener l)
	{
		// Does nothing under the one-argument constructor, because no spinner exists then.
		if (countSpinner != null)
			countSpinner.addChangeListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Preview
	// ////////////////////////////////////////////////////////////////////////////
	public final void addPreviewListener(final ActionListener l)
	{
		previewButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Submit
	// ////////////////////////////////////////////////////////////////////////////
	public final void addSubmitListener(final ActionListener l)
	{
		submitButton.addActionListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Get name
	// ////////////////////////////////////////////////////////////////////////////
	public final String getNameText()
	{
		// Reads the field whether or not it is on the bar.
		return nameField.getText();
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Get value
	// ////////////////////////////////////////////////////////////////////////////
	public final String getValueText()
	{
		// valueField exists even when addEditControls left it off the bar. In that case it returns
		// an empty string unless its text was set.
		return valueField.getText();
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Listen to changes in the name
	// ////////////////////////////////////////////////////////////////////////////
	public final void addNameKeyListener(final KeyAdapter l)
	{
		nameField.addKeyListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Listen to changes in the value
	// ////////////////////////////////////////////////////////////////////////////
	public final void addValueKeyListener(final KeyAdapter l)
	{
		valueField.addKeyListener(l);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Return the number of rows to add
	// ////////////////////////////////////////////////////////////////////////////
	public final int getCount()
	{
		// Falls back to 1 when there is no spinner, which matches the spinner's own minimum.
		if (countSpinner != null)
			return ((Integer)countSpinner.getValue()).intValue();
		else
			return 1;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the text
	// ////////////////////////////////////////////////////////////////////////////
	public final void setTitleText(final String titleText)
	{
		// The text is visible only when addPanelName chose the title label. Otherwise titleLabel
		// is never added to the bar.
		titleLabel.setText(titleText);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Set the count
	// ////////////////////////////////////////////////////////////////////////////
	public final void setCount(final Integer i)
	{
		// Ignored when there is no spinner.
		if (countSpinner != null)
			countSpinner.setValue(i);
	}
	
} // ConfigToolBar
