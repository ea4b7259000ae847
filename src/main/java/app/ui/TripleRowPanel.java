package app.ui;

import ui.LayoutPanel;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.strings.StringPool;

public class TripleRowPanel extends LayoutPanel {

	private JButton firstButton;
	private JButton secondButton;
	private JButton fifthButton;
	private JButton sixthButton;
	private JTextField firstText;
	private JTextField firstValueText;
	private JTextField fifthText;
	private JTextField sixthText;
	private JCheckBox firstCheckBox;
	private JCheckBox secondCheckBox;
	private JButton thirdButton;
	private JButton fourthButton;
	private JTextField thirdText;
	private JTextField thirdValueText;
	private JCheckBox thirdCheckBox;
	private JCheckBox fourthCheckBox;
	private JPanel firstPanel = new JPanel();
	private JPanel secondPanel = new JPanel();
	private JPanel thirdPanel = new JPanel();

	public TripleRowPanel(String strSetting1, String strSetting2,
			String strSetting3, String strSetting4, boolean bSetting1,
			boolean bSetting2, String strSetting5, String strSetting6,
			boolean bSetting3, boolean bSetting4) {

		buildFirstRow(strSetting1, strSetting2, bSetting1, bSetting2);
		buildSecondRow(strSetting5, strSetting6, bSetting3, bSetting4);
		buildThirdRow(strSetting3, strSetting4);
		layoutRows();

		int nUnknown1 = firstPanel.getPreferredSize().height;
		int nUnknown2 = secondPanel.getPreferredSize().height;
		int nUnknown3 = thirdPanel.getPreferredSize().height;

		setComponentBounds(firstPanel, getMaxWidth(), nUnknown1);
		setComponentBounds(secondPanel, getMaxWidth(), nUnknown2);
		setComponentBounds(thirdPanel, getMaxWidth(), nUnknown3);
	}

	private void buildFirstRow(String strSetting1, String strSetting2,
			boolean bSetting1, boolean bSetting2) {

		if (strSetting1 != null && strSetting1.length() > 0) {
			firstText = new JTextField(strSetting1);
		} else {
			firstText = new JTextField(StringPool.decode(-29565));
		}
		firstButton = new JButton(StringPool.decode(-29539));
		setComponentWidth(firstButton, getMediumWidth());
		firstCheckBox = new JCheckBox(StringPool.decode(-29523),
				bSetting1);
		if (strSetting2 != null && strSetting2.length() > 0) {
			firstValueText = new JTextField(strSetting2);
		} else {
			firstValueText = new JTextField(StringPool.decode(-29565));
		}
		secondButton = new JButton(StringPool.decode(-29493));
		setComponentWidth(secondButton, getMediumWidth());
		secondCheckBox = new JCheckBox(StringPool.decode(-29523),
				bSetting2);
		JPanel leftPair = new JPanel();
		layoutPair(leftPair, firstButton, firstText, true);
		JPanel rightPair = new JPanel();
		layoutPair(rightPair, secondButton, firstValueText, true);
		layoutQuadColumns(firstPanel, leftPair, firstCheckBox, rightPair,
				secondCheckBox, true, true);
	}

	private void buildSecondRow(String strSetting1, String strSetting2,
			boolean bSetting1, boolean bSetting2) {

		if (strSetting1 != null && strSetting1.length() > 0) {
			thirdText = new JTextField(strSetting1);
		} else {
			thirdText = new JTextField(StringPool.decode(-29565));
		}
		thirdButton = new JButton(StringPool.decode(-29539));
		setComponentWidth(thirdButton, getMediumWidth());
		thirdCheckBox = new JCheckBox(StringPool.decode(-29523),
				bSetting1);
		if (strSetting2 != null && strSetting2.length() > 0) {
			thirdValueText = new JTextField(strSetting2);
		} else {
			thirdValueText = new JTextField(StringPool.decode(-29565));
		}
		fourthButton = new JButton(StringPool.decode(-29493));
		setComponentWidth(fourthButton, getMediumWidth());
		fourthCheckBox = new JCheckBox(StringPool.decode(-29523),
				bSetting2);
		JPanel leftPair = new JPanel();
		layoutPair(leftPair, thirdButton, thirdText, true);
		JPanel rightPair = new JPanel();
		layoutPair(rightPair, fourthButton, thirdValueText, true);
		layoutQuadColumns(secondPanel, leftPair, thirdCheckBox, rightPair,
				fourthCheckBox, true, true);
	}

	private void buildThirdRow(String strSetting1, String strSetting2) {

		if (strSetting1 != null && strSetting1.length() > 0) {
			fifthText = new JTextField(strSetting1);
		} else {
			fifthText = new JTextField(StringPool.decode(-29565));
		}
		fifthButton = new JButton(StringPool.decode(1483));
		setComponentWidth(fifthButton, getMediumWidth());
		if (strSetting2 != null && strSetting2.length() > 0) {
			sixthText = new JTextField(strSetting2);
		} else {
			sixthText = new JTextField(StringPool.decode(-29565));
		}
		sixthButton = new JButton(StringPool.decode(-29550));
		setComponentWidth(sixthButton, getMediumWidth());
		JPanel firstPair = new JPanel();
		layoutPair(firstPair, fifthButton, fifthText, true);
		JPanel secondPair = new JPanel();
		layoutPair(secondPair, sixthButton, sixthText, true);
		layoutPairRowsGaps(thirdPanel, firstPair, secondPair, true);
	}

	private void layoutRows() {

		layoutTitledTriple(this, firstPanel,
				StringPool.decode(-29644), secondPanel,
				StringPool.decode(-29626), thirdPanel,
				StringPool.decode(-29589));
	}

	public final void addFirstButtonListener(ActionListener actionlistener) {
		firstButton.addActionListener(actionlistener);
	}

	public final void addSecondButtonListener(ActionListener actionlistener) {
		secondButton.addActionListener(actionlistener);
	}

	public final void addThirdButtonListener(ActionListener actionlistener) {
		thirdButton.addActionListener(actionlistener);
	}

	public final void addFourthButtonListener(ActionListener actionlistener) {
		fourthButton.addActionListener(actionlistener);
	}

	public final void addFifthButtonListener(ActionListener actionlistener) {
		fifthButton.addActionListener(actionlistener);
	}

	public final void addSixthButtonListener(ActionListener actionlistener) {
		sixthButton.addActionListener(actionlistener);
	}

	public final void setFirstText(String strUnknown) {
		firstText.setText(strUnknown);
	}

	public final String getFirstText() {
		if (firstText != null) {
			return firstText.getText();
		} else {
			return null;
		}
	}

	public final void setThirdText(String strUnknown) {
		thirdText.setText(strUnknown);
	}

	public final String getThirdText() {
		if (thirdText != null) {
			return thirdText.getText();
		} else {
			return null;
		}
	}

	public final void setFirstValue(String strUnknown) {
		firstValueText.setText(strUnknown);
	}

	public final String getFirstValue() {
		if (firstValueText != null) {
			return firstValueText.getText();
		} else {
			return null;
		}
	}

	public final void setThirdValue(String strUnknown) {
		thirdValueText.setText(strUnknown);
	}

	public final String getThirdValue() {
		if (thirdValueText != null) {
			return thirdValueText.getText();
		} else {
			return null;
		}
	}

	public final boolean isFirstChecked() {
		if (firstCheckBox != null) {
			return firstCheckBox.isSelected();
		} else {
			return false;
		}
	}

	public final boolean isSecondChecked() {
		if (secondCheckBox != null) {
			return secondCheckBox.isSelected();
		} else {
			return false;
		}
	}

	public final boolean isThirdChecked() {
		if (thirdCheckBox != null) {
			return thirdCheckBox.isSelected();
		} else {
			return false;
		}
	}

	public final boolean isFourthChecked() {
		if (fourthCheckBox != null) {
			return fourthCheckBox.isSelected();
		} else {
			return false;
		}
	}

	public final void setFifthText(String strUnknown) {
		fifthText.setText(strUnknown);
	}

	public final void setSixthText(String strUnknown) {
		sixthText.setText(strUnknown);
	}

	public final String getFifthText() {
		if (fifthText != null) {
			return fifthText.getText();
		} else {
			return null;
		}
	}

	public final String getSixthText() {
		if (sixthText != null) {
			return sixthText.getText();
		} else {
			return null;
		}
	}
}
