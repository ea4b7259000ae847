/*
 * Builds an option panel with an optional header of three radio buttons and a bottom section where
 * two radio buttons govern a multi-select list. The list's items come from the controller, chosen
 * by orientation and, for orientation 0, by mode. Callers read choices through getSelectedValues,
 * isFirstSelected and isSecondSelected. refreshOptions reloads the items while keeping the
 * selected positions.
 */
package app.ui;

import ui.LayoutPanel;
import java.awt.Font;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import app.strings.StringPool;
import app.table.TableEditorController;

public final class ListOptionPanel extends LayoutPanel
{	
	private JPanel topPanel = new JPanel();
	private JPanel bottomPanel = new JPanel();
	
	/**
	 * firstRadio and secondRadio are created for every orientation from 0 to 4, while thirdRadio
	 * to fifthRadio exist only when the constructor ran with omitHeader true.
	 */
	private JRadioButton firstRadio;
	private JRadioButton secondRadio;
	private JRadioButton thirdRadio;
	private JRadioButton fourthRadio;
	private JRadioButton fifthRadio;
	
	private JList list;
	private String items[];
	private int orientation;
	
	/**
	 * Picks which getItems call orientation 0 uses; changed only through setListMode, so it
	 * affects refreshOptions, never the first build.
	 */
	private int mode = 0;
	
	public ListOptionPanel(final TableEditorController controller, boolean loadLater, int orientation, boolean omitHeader)
	{
		this.orientation = orientation;
		
		if (omitHeader)
			buildPrimaryGroup(controller);
		
		// Both sections must be built before layoutPanels places topPanel and bottomPanel, and
		// before their preferred heights are read for the bounds below.
		buildList(controller, loadLater);
		
		layoutPanels(omitHeader);
		
		if (omitHeader)
			setComponentBounds(topPanel, getHugeWidth(), topPanel.getPreferredSize().height);
		
		setComponentBounds(bottomPanel, getHugeWidth(), bottomPanel.getPreferredSize().height);
	}

	private void buildPrimaryGroup(final TableEditorController controller)
	{
		final ButtonGroup group = new ButtonGroup();
		final JLabel topLabel = new JLabel(StringPool.decode(20973));
		topLabel.setFont(new Font(null, Font.BOLD, 12));
		
		thirdRadio = new JRadioButton(StringPool.decode(20990), true);
		fourthRadio = new JRadioButton(StringPool.decode(21010), false);
		fifthRadio = new JRadioButton(StringPool.decode(21021), false);
		
		group.add(thirdRadio);
		group.add(fourthRadio);
		group.add(fifthRadio);
		
		thirdRadio.setFont(new Font(null, Font.PLAIN, 12));
		fourthRadio.setFont(new Font(null, Font.PLAIN, 12));
		fifthRadio.setFont(new Font(null, Font.PLAIN, 12));
		
		// Only session mode 1 enables the fourth and fifth choices and attaches action listeners
		// to all three header buttons; otherwise thirdRadio stays selected with no listener.
		if (controller.getDataSession().getSessionMode() != 1)
		{
			fourthRadio.setEnabled(false);
			fifthRadio.setEnabled(false);
		}
		
		else
		{
			thirdRadio.addActionListener(new SelectFirstListener(this, controller));
			fourthRadio.addActionListener(new SelectSecondListener(this, controller));
			fifthRadio.addActionListener(new ChoiceActionListener(this, controller));
		}
		
		layoutQuadColumns(topPanel, topLabel, thirdRadio, fourthRadio, fifthRadio, true, true);
	}
	
	private void buildList(final TableEditorController controller, final boolean loadLater)
	{
		// orientation must be 0 to 4; any other value leaves firstRadio null, and the setFont call
		// below then throws NullPointerException.
		if (orientation == 0)
		{
			firstRadio = new JRadioButton(StringPool.decode(20806), true);
			secondRadio = new JRadioButton(StringPool.decode(20825), false);

			// At construction mode still holds its initial 0, so only this first branch runs here;
			// the other two are reached through refreshOptions after setListMode.
			if (mode == 0)
				items = (String[]) controller.getDataSession().getItems(loadLater, 1);
			
			else if (mode == 1)
				items = (String[]) controller.getDataSession().getItems(true, false);
			
			else if (mode == 2)
				items = (String[]) controller.getDataSession().getItems(true, true);
		}
		
		else if (orientation == 1)
		{
			firstRadio = new JRadioButton(StringPool.decode(20847), true);
			secondRadio = new JRadioButton(StringPool.decode(20861), false);
			items = controller.collectNames(1, false);
		}
		
		else if (orientation == 2)
		{
			firstRadio = new JRadioButton(StringPool.decode(20878), true);
			secondRadio = new JRadioButton(StringPool.decode(20891), false);
			items = controller.collectNames(0, false);
		}
		
		else if (orientation == 3)
		{
			firstRadio = new JRadioButton(StringPool.decode(20907), true);
			secondRadio = new JRadioButton(StringPool.decode(20923), false);
			items = (String[]) controller.getDataSession().getItems(loadLater, 2);
		}
		
		else if (orientation == 4)
		{
			firstRadio = new JRadioButton(StringPool.decode(20942), true);
			secondRadio = new JRadioButton(StringPool.decode(20956), false);
			items = controller.collectNames(4, false);
		}
						
		firstRadio.setFont(new Font(null, Font.BOLD, 12));
		secondRadio.setFont(new Font(null, Font.BOLD, 12));
		
		final ButtonGroup group = new ButtonGroup();
		group.add(firstRadio);
		group.add(secondRadio);
		
		list = new JList(items);
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		list.setLayoutOrientation(JList.VERTICAL);
		JScrollPane scrollPane = new JScrollPane(list);
		// The list starts with nothing selected and disabled, which matches firstRadio being the
		// default selection.
		list.setSelectedIndex(-1);
		
		setComponentBounds(scrollPane, 275, 200);
		list.setEnabled(false);
		
		firstRadio.addActionListener(new DisableListener(this));
		secondRadio.addActionListener(new EnableOptionListListener(this));
		
		layoutTripleGaps(bottomPanel, firstRadio, secondRadio, scrollPane, true);
	}
	
	private void layoutPanels(final boolean omitHeader)
	{
		if (omitHeader)
			layoutTitledPair(this, topPanel, StringPool.decode(20781), bottomPanel, StringPool.decode(20792));
		
		else 
			layoutTitled(this, bottomPanel, "");
	}
	
	public final Object[] getSelectedValues()
	{
		// While firstRadio is selected this returns null whatever the list holds, so callers must
		// handle null apart from an empty array.
		if (firstRadio.isSelected())
			return null;
		
		return list.getSelectedValues();
	}
	
	/**
	 * Static accessor that lets package classes such as the radio listeners reach the list.
	 */
	static final JList getOptionList(final ListOptionPanel panel) { return panel.list; }
	
	public final void refreshOptions(final TableEditorController controller, final boolean loadLater)
	{
		// Indices are captured first because setListData installs a new model, and that clears the
		// current selection.
		final int indices[] = list.getSelectedIndices();
		
		if (orientation == 0)
		{
			if (mode == 0)
				items = (String[]) controller.getDataSession().getItems(loadLater, 1);
			
			else if (mode == 1)
				items = (String[]) controller.getDataSession().getItems(true, false);
			
			else if (mode == 2)
				items = (String[]) controller.getDataSession().getItems(true, true);
		}
		
		else if (orientation == 1)
			items = controller.collectNames(1, false);
		
		else if (orientation == 2)
			items = controller.collectNames(0, false);
		
		else if (orientation == 3)
			items = (String[]) controller.getDataSession().getItems(loadLater, 2);
		
		else if (orientation == 4)
			items = controller.collectNames(4, false);
		
		list.setListData(items);
		
		// Selection is restored by position, not by value. For example, if index 3 was selected
		// and the reload drops the old second item, index 3 now marks a different entry; indices
		// beyond the new size are ignored by JList.
		if (indices.length > 0)
			list.setSelectedIndices(indices);
	}
	
	/**
	 * Stores and returns the given mode; no reload happens until refreshOptions is called.
	 */
	static final int setListMode(final ListOptionPanel panel, final int mode)
	{
		panel.mode = mode;
		return mode;
	}
	
	/**
	 * Reports fourthRadio's state, so it needs the header to have been built.
	 */
	public final boolean isFirstSelected()
	{
		if (fourthRadio.isSelected())
			return true;
		
		return false;
	}
	
	/**
	 * Reports fifthRadio's state, so it needs the header to have been built.
	 */
	public final boolean isSecondSelected()
	{
		if (fifthRadio.isSelected())
			return true;
		
		return false;
	}
}
