/*
 * Builds a titled panel holding a multi-select list of items from the controller's data session,
 * plus up to two number spinners. The constructor flags choose the parts: loadLater adds the value
 * spinner, getSecond adds the second spinner, and omitHeader narrows the value spinner's range.
 * When a spinner was not built, its accessors fall back to 1 or do nothing, so callers need not
 * track which flags were used. refreshItems reloads the list from the same source and keeps the
 * earlier selection.
 */
package app.ui;

import ui.LayoutPanel;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeListener;

import app.strings.StringPool;
import app.table.TableEditorController;

public final class ListSpinnerPanel extends LayoutPanel
{
	private JPanel panel = new JPanel();
	
	private JList list;
	private String[] items;
	
	private JSpinner valueSpinner;
	private JSpinner secondSpinner;
	private JLabel secondLabel;
	
	/**
	 * Components must exist before layoutPanel, which wraps the filled inner panel in this titled
	 * container.
	 */
	public ListSpinnerPanel(final TableEditorController controller, boolean loadLater, boolean omitHeader, int value, boolean getSecond)
	{
		buildComponents(controller, loadLater, omitHeader, value, getSecond);
		layoutPanel();
		
		panel.setBorder(BorderFactory.createEmptyBorder(5, 30, 0, 30));
	}
	
	private void buildComponents(final TableEditorController controller, final boolean loadLater, final boolean omitHeader, final int thisValue, boolean getSecond)
	{		
		JLabel label = new JLabel(StringPool.decode(23189));
		label.setFont(new Font(null, Font.BOLD, 12));
		items = (String[]) controller.getDataSession().getItems(true, 1);
		
		list = new JList(items);
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		list.setLayoutOrientation(JList.VERTICAL);
		JScrollPane scrollPane = new JScrollPane(list);
		list.setSelectedIndex(0);
		setComponentBounds(scrollPane, getXLargeWidth(), 180);
		
		// The second spinner (1 to 10, starting at 1) is built first because both layout branches
		// below place it.
		if (getSecond)
		{
			secondLabel = new JLabel(StringPool.decode(23206));
			secondLabel.setFont(new Font(null, Font.BOLD, 12));
			secondSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 10, 1));
			setComponentWidth(secondSpinner, getNarrowWidth());
		}
		
		if (loadLater)
		{
			JLabel valueLabel = new JLabel(StringPool.decode(23223));
			valueLabel.setFont(new Font(null, Font.BOLD, 12));
			
			// The omitHeader check comes after team mode, so its label text wins when both apply.
			if (controller.getDataSession().isTeamMode())
				valueLabel.setText(StringPool.decode(23239));
			
			if (omitHeader)
			{
				valueLabel.setText(StringPool.decode(23254));
				
				// A thisValue from 0 to 2 is shown one higher, so 2 starts the spinner at 3; any
				// other value, such as -1 or 5, starts it at 1.
				if (thisValue >= 0 && thisValue <= 2)
					valueSpinner = new JSpinner(new SpinnerNumberModel(thisValue + 1, 1, 3, 1));
				
				else
					valueSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 3, 1));
			}
			
			else
			{
				// The same rule applies over 1 to 20: thisValue 19 starts the spinner at 20, while
				// 20 falls back to 1.
				if (thisValue >= 0 && thisValue <= 19)
					valueSpinner = new JSpinner(new SpinnerNumberModel(thisValue + 1, 1, 20, 1));
				else
					valueSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 20, 1));
			}
			
			setComponentWidth(valueSpinner, getNarrowWidth());
			
			JPanel tempPanel = new JPanel();
			
			if (getSecond)
				layoutQuadGaps(tempPanel, valueLabel, valueSpinner, secondLabel, secondSpinner, true);
			
			else
				layoutPair(tempPanel, valueLabel, valueSpinner, true);
			
			layoutTripleGaps(panel, label, scrollPane, tempPanel, true);
		}
		
		else
		{
			if (getSecond)
			{
				JPanel tempPanel = new JPanel();
				layoutPair(tempPanel, secondLabel, secondSpinner, true);
				layoutTripleGaps(panel, label, scrollPane, tempPanel, true);
			}
			
			else
				layoutPairRowsGaps(panel, label, scrollPane, true);
		}
	}
	
	private void layoutPanel()
	{
		layoutTitled(this, panel, "");
	}
	
	public final Object[] getSelectedValues()
	{
		return list.getSelectedValues();
	}
	
	/**
	 * The selection is saved as positions and restored by index after the new data is set, so it
	 * follows positions rather than item values.
	 */
	public final void refreshItems(final TableEditorController controller)
	{
		final int indices[] = list.getSelectedIndices();
		items = (String[]) controller.getDataSession().getItems(true, 1);
		
		list.setListData(items);
		
		if (indices.length > 0)
			list.setSelectedIndices(indices);
	}
	
	/**
	 * Returns 1 when getSecond was false and no second spinner exists.
	 */
	public final int getSecondValue()
	{
		if (secondSpinner != null)
			return (Integer)secondSpinner.getValue();
		
		return 1;
	}
	
	/**
	 * Without loadLater there is no value spinner, so this returns 1, and setValue and
	 * addValueListener do nothing.
	 */
	public final int getValue()
	{
		if (valueSpinner != null)
			return (Integer)valueSpinner.getValue();
		
		return 1;
	}
	
	public final void setValue(final Integer value)
	{
		if (valueSpinner != null)
			valueSpinner.setValue(value);
	}
	
	public final void addValueListener(final ChangeListener listener)
	{
		if (valueSpinner != null)
			valueSpinner.addChangeListener(listener);
	}
	
	public final void selectItem(final String item)
	{
		list.setSelectedValue(item, true);
	}
}
