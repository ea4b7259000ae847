/*
 * Builds two titled rows of size options. The first row has two grouped radio buttons and a count
 * spinner; the second has an enable checkbox and a frequency spinner. Starting values come from
 * Settings and the constructor arguments, and a value outside a spinner's range falls back to a
 * default. Count-spinner changes and radio clicks go to listener classes, which read this panel
 * through the static accessors.
 */
package app.ui;

import ui.LayoutPanel;
import static app.strings.StringPool.decode;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import app.data.Settings;

public final class SizeOptionPanel extends LayoutPanel
{
	private JSpinner countSpinner;
	private JSpinner frequencySpinner;
	private JCheckBox enabledBox;
	private JPanel radioRow = new JPanel();
	private JPanel frequencyRow = new JPanel();
	private JPanel unusedPanel = new JPanel();
	private JRadioButton firstRadio;
	private JRadioButton secondRadio;

	public SizeOptionPanel(boolean enabled, int hexSize)
	{
		// Both rows must be built before layoutRows places them and before their preferred heights
		// are read below.
		buildCountRow();
		buildFrequencyRow(enabled, hexSize);
		layoutRows();

		int h1 = radioRow.getPreferredSize().height;
		int h2 = frequencyRow.getPreferredSize().height;

		// Each row is sized to the extra-wide width and its own preferred height.
		setComponentBounds(radioRow, getXXLargeWidth(), h1);
		setComponentBounds(frequencyRow, getXXLargeWidth(), h2);
	}

	private void buildCountRow()
	{
		int size = Settings.getSizeSetting();

		// SpinnerNumberModel throws when the start value is outside its range, so a stored size
		// outside 1 to 50 starts at 1 instead.
		if (size >= 1 && size <= 50)
		{
			countSpinner = new JSpinner(new SpinnerNumberModel(size, 1, 50, 1));
		}
		else
		{
			countSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 50, 1));
		}

		setComponentWidth(countSpinner, getNarrowWidth());

		countSpinner.addChangeListener(new MinFreeLinesListener(this));

		JLabel sizeIcon = new JLabel(decode(13413));

		// The two buttons start in opposite states from Settings.isRadioA(), and the ButtonGroup
		// keeps exactly one selected after that.
		firstRadio = new JRadioButton(decode(13460), Settings.isRadioA());

		// The first button gets RadioButtonListener and the second gets RadioSelectListener.
		firstRadio.addActionListener(new RadioButtonListener(this));

		secondRadio = new JRadioButton(decode(13466), !Settings.isRadioA());

		secondRadio.addActionListener(new RadioSelectListener(this));

		ButtonGroup group = new ButtonGroup();

		group.add(firstRadio);
		group.add(secondRadio);

		JLabel hexIcon = new JLabel(decode(13516));
		JPanel hexPanel = new JPanel();

		boolean spaced = true;

		layoutPair(hexPanel, hexIcon, countSpinner, spaced);
		layoutQuadFlat(radioRow, sizeIcon, firstRadio, secondRadio, hexPanel);
	}

	private void buildFrequencyRow(boolean enabled, int hexSize)
	{
		enabledBox = new JCheckBox(decode(13342), enabled);

		// Out-of-range sizes start at 224. Steps are 4 from the current value, so a start of 210
		// moves to 214, then 218.
		if (hexSize >= 208 && hexSize <= 240)
		{
			frequencySpinner = new JSpinner(new SpinnerNumberModel(hexSize, 208, 240, 4));
		}
		else
		{
			frequencySpinner = new JSpinner(new SpinnerNumberModel(224, 208, 240, 4));
		}

		setComponentWidth(frequencySpinner, 50);

		JLabel hexIcon = new JLabel(decode(13372));
		JPanel hexPanel = new JPanel();

		boolean spaced = true;

		layoutPair(hexPanel, hexIcon, frequencySpinner, spaced);
		layoutPairFlat(frequencyRow, enabledBox, hexPanel);
	}

	private void layoutRows()
	{
		layoutTitledPair((JPanel)this, radioRow, decode(13310), frequencyRow, decode(13324));
	}

	// accessors
	private int countValue()
	{
		// The cast holds because the model was built with int arguments, so its value is an
		// Integer.
		return ((Integer)countSpinner.getValue()).intValue();
	}

	public final boolean isEnabledBoxSelected()
	{
		return enabledBox.isSelected();
	}

	public final int getFrequency()
	{
		return ((Integer)frequencySpinner.getValue()).intValue();
	}

	// static accessors used by the listener classes
	static final int getCountValue(SizeOptionPanel panel)
	{
		return panel.countValue();
	}

	static final JRadioButton getFirstRadio(SizeOptionPanel panel)
	{
		return panel.firstRadio;
	}
}
