package app.ui;

import ui.LayoutPanel;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import app.data.Settings;
import app.strings.StringPool;

public final class EvaluationSettingsPanel extends LayoutPanel {

	private JSpinner firstSpinner, secondSpinner;

	private JCheckBox flagCheckBox;

	private JRadioButton firstRadio, secondRadio;

	private JCheckBox checkBoxA, checkBoxB;

	private JPanel firstPanel, secondPanel, thirdPanel, panelFour;

	public EvaluationSettingsPanel(boolean flag, int i, int j, boolean flag1,
			boolean flag2, boolean flag3) {
		buildFirstPanel(flag, i);
		buildSecondPanel(j, flag1);
		buildThirdPanel(flag2, flag3);
		buildRadioPanel();
		layoutPanels();
		int k = firstPanel.getPreferredSize().height;
		int l = secondPanel.getPreferredSize().height;
		int i1 = thirdPanel.getPreferredSize().height;
		int j1 = panelFour.getPreferredSize().height;
		setComponentBounds(firstPanel, getXXLargeWidth(), k);
		setComponentBounds(secondPanel, getXXLargeWidth(), l);
		setComponentBounds(thirdPanel, getXXLargeWidth(), i1);
		setComponentBounds(panelFour, getXXLargeWidth(), j1);
	}

	private void buildFirstPanel(boolean flag, int i) {
		firstPanel = new JPanel();
		JLabel firstLabel = new JLabel(StringPool.decode(0x3A53));
		SpinnerNumberModel firstModel = new SpinnerNumberModel(i + 1,
				i + 1, 20, 1);
		firstSpinner = new JSpinner(firstModel);
		setComponentWidth(firstSpinner, getNarrowWidth());
		if (flag) {
			firstLabel.setEnabled(false);
			firstSpinner.setEnabled(false);
		}
		layoutPair(firstPanel, firstLabel, firstSpinner, true);
	}

	private void buildSecondPanel(int i, boolean flag) {
		secondPanel = new JPanel();
		JLabel secondLabel = new JLabel(StringPool.decode(0x3A1A));
		JLabel thirdLabel = new JLabel(StringPool.decode(0x388F));
		SpinnerNumberModel secondModel;
		if (i < 180 || i > 900)
			secondModel = new SpinnerNumberModel(180, 180, 900, 30);
		else
			secondModel = new SpinnerNumberModel(i, 180, 900, 30);
		secondSpinner = new JSpinner(secondModel);
		setComponentWidth(secondSpinner, 50);
		flagCheckBox = new JCheckBox(StringPool.decode(0x3A2E), !flag);
		flagCheckBox.setSelected(true);
		flagCheckBox.setEnabled(false);
		secondSpinner.setEnabled(false);
		secondLabel.setEnabled(false);
		thirdLabel.setEnabled(false);
		JPanel firstPanel = new JPanel();
		layoutTriple(firstPanel, secondLabel, secondSpinner, thirdLabel, true);
		layoutPairFlat(secondPanel, firstPanel, flagCheckBox);
	}

	private void buildThirdPanel(boolean flag, boolean flag1) {
		thirdPanel = new JPanel();
		checkBoxA = new JCheckBox(StringPool.decode(0x39BE), flag1);
		checkBoxB = new JCheckBox(StringPool.decode(0x39EF), flag);
		layoutPairFlat(thirdPanel, checkBoxA, checkBoxB);
	}

	private void buildRadioPanel() {
		panelFour = new JPanel();
		firstRadio = new JRadioButton(StringPool.decode(0x3970),
				!Settings.isAlternate());
		firstRadio.addActionListener(new OwnerOffListener(this));
		secondRadio = new JRadioButton(StringPool.decode(0x3995), Settings
				.isAlternate());
		secondRadio.addActionListener(new EnableListener(this));
		ButtonGroup buttongroup = new ButtonGroup();
		buttongroup.add(firstRadio);
		buttongroup.add(secondRadio);
		layoutPairFlat(panelFour, firstRadio, secondRadio);
	}

	private void layoutPanels() {
		layoutTitledTriple(this, firstPanel, StringPool.decode(0x3939),
				thirdPanel, StringPool.decode(0x3952), panelFour, StringPool
						.decode(0x3967));
	}

	public final int getFirstSpinnerValue() {
		return ((Integer) firstSpinner.getValue()).intValue();
	}

	public final int getSecondSpinnerValue() {
		return ((Integer) secondSpinner.getValue()).intValue();
	}

	public final boolean isFlagCleared() {
		if (flagCheckBox.isSelected())
			return false;
		return true;
	}

	public final boolean isCheckBoxAChecked() {
		return checkBoxA.isSelected();
	}

	public final boolean isCheckBoxBChecked() {
		return checkBoxB.isSelected();
	}
}
