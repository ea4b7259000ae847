package app.ui;

import ui.LayoutPanel;
import app.data.Settings;
import app.strings.StringPool;
import app.ui2.MainWindow;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class ListSortOptionsPanel extends LayoutPanel {

	private JComboBox[] comboBoxes;
	private JComboBox modeBox;
	private boolean hasExtraItem;

	protected JCheckBox optionBox;
	protected JCheckBox optionC;
	protected JCheckBox optionD;
	protected JCheckBox optionS;
	protected JCheckBox optionF;
	protected JCheckBox optionP;

	protected JPanel comboPanel;
	protected JPanel optionPanel;

	public ListSortOptionsPanel(int mode, boolean flag) {
		comboBoxes = new JComboBox[3];
		modeBox = new JComboBox();
		optionBox = new JCheckBox();
		optionC = new JCheckBox();
		optionD = new JCheckBox();
		optionS = new JCheckBox();
		optionF = new JCheckBox();
		optionP = new JCheckBox();
		comboPanel = new JPanel();
		optionPanel = new JPanel();
		initComboBoxes(mode, flag);
		initOptions(flag);
		layoutPanels();
		int i = comboPanel.getPreferredSize().height;
		int j = optionPanel.getPreferredSize().height;
		setComponentBounds(comboPanel, getHugeWidth(), i);
		setComponentBounds(optionPanel, getHugeWidth(), j);
	}

	private void initComboBoxes(int mode, boolean flag) {
		modeBox.addItem((StringPool.decode(3489)));
		modeBox.addItem((StringPool.decode(21155)));
		int i = (int) modeBox.getPreferredSize().getHeight();
		setComponentBounds(modeBox, getMediumWidth(), i);
		hasExtraItem = !MainWindow.ready;
		for (int j = 0; j < comboBoxes.length; j++) {
			comboBoxes[j] = new JComboBox();
			comboBoxes[j].addItem("");
			comboBoxes[j].addItem((StringPool.decode(4916)));
			comboBoxes[j].addItem((StringPool.decode(4929)));
			comboBoxes[j].addItem((StringPool.decode(21167)));
			if (hasExtraItem)
				comboBoxes[j].addItem((StringPool.decode(3494)));
			comboBoxes[j].addItem((StringPool.decode(19320)));
			comboBoxes[j].addItem((StringPool.decode(303)));
			setComponentBounds(comboBoxes[j], getMediumWidth(), i);
		}

		if (mode == 2)
			comboBoxes[0].setSelectedItem((StringPool.decode(4929)));
		else if (mode == 1)
			comboBoxes[0].setSelectedItem((StringPool.decode(4916)));
		layoutQuadColumns(comboPanel, comboBoxes[0], comboBoxes[1],
				comboBoxes[2], modeBox, true, true);
	}

	protected final void initOptions(boolean flag) {
		setCheckBoxLabel(optionBox, (StringPool.decode(21063)), 'N');
		initExtraOptions(flag);
		if (flag)
			layoutSingle(optionPanel, optionBox);
		else
			layoutSixRows(optionPanel, optionBox, optionC, optionD, optionS,
					optionP, optionF);
	}

	private void layoutPanels() {
		layoutTitledPair(this, comboPanel, (StringPool.decode(19350)),
				optionPanel, (StringPool.decode(21046)));
	}

	protected final void initSideOptions() {
		setCheckBoxLabel(optionC, (StringPool.decode(11648)), 'C');
		setCheckBoxLabel(optionD, (StringPool.decode(11666)), 'D');
		setCheckBoxLabel(optionS, (StringPool.decode(11684)), 'S');
	}

	protected final void initExtraOptions(boolean flag) {
		if (!flag) { 
			initSideOptions();
			setCheckBoxLabel(optionP, (StringPool.decode(21100)), 'P');
			setCheckBoxLabel(optionF, (StringPool.decode(21128)), 'F');
		}
	}

	protected final void addFirstOptions(Vector<String> vector, boolean flag) {
		if (!flag) { 
			if (optionF.isSelected())
				vector.insertElementAt((StringPool.decode(2725)), 2);
			if (optionP.isSelected())
				vector.insertElementAt((StringPool.decode(2719)), 2);
		}
	}

	protected final void addSecondOptions(Vector<String> vector, boolean flag) {
		if (!flag) {
			if (optionS.isSelected())
				vector.insertElementAt((StringPool.decode(3812)), 2);
			if (optionD.isSelected())
				vector.insertElementAt((StringPool.decode(4957)), 2);
			if (optionC.isSelected())
				vector.insertElementAt((StringPool.decode(4948)), 2);
		}
	}

	public final String[] getOptions(int i, boolean flag) {
		String as[] = {(StringPool.decode(4913)),
				(StringPool.decode(4194)),
				(StringPool.decode(4841)),
				(StringPool.decode(4162)),
				(StringPool.decode(303)),
				(StringPool.decode(4056)),
				(StringPool.decode(4916)),
				(StringPool.decode(2939)) };
		if (!Settings.isExtended())
			as[5] = (StringPool.decode(3494));
		String as1[] = { (StringPool.decode(4913)),
				(StringPool.decode(3867)),
				(StringPool.decode(4916)),
				(StringPool.decode(303)),
				(StringPool.decode(4056)),
				(StringPool.decode(4841)),
				(StringPool.decode(2939)),
				(StringPool.decode(4256)) };
		String as2[] = flag ? as1 : as;
		if (i == 2) {
			if (flag)
				as2[2] = (StringPool.decode(4929));
			else
				as2[6] = (StringPool.decode(4929));
		}
		Vector<String> vector = new Vector<String>();
		for (int k = 0; k < as2.length; k++)
			vector.addElement(as2[k]);

		String s = null;
		for (int l = 0; l < comboBoxes.length; l++) {
			s = (String) comboBoxes[l].getSelectedItem();
			if (s.length() != 0)
				if (s.equals((StringPool.decode(21167))))
					vector.removeElement((StringPool.decode(2939)));
				else if (s.equals((StringPool.decode(19320)))
						|| s.equals((StringPool.decode(23330))))
					vector.removeElement((StringPool.decode(4056)));
				else if (s.equals((StringPool.decode(3822))))
					vector.removeElement((StringPool.decode(303)));
				else
					vector.removeElement(s);
		}

		addFirstOptions(vector, flag);
		addSecondOptions(vector, flag);
		String as3[] = new String[vector.size()];
		for (int i1 = 0; i1 < vector.size(); i1++)
			as3[i1] = (String) vector.elementAt(i1);

		return as3;
	}

	public final String getJoinedSelection() {
		StringBuffer buf = new StringBuffer();
		String s = null;
		String s1 = (String) comboBoxes[0].getSelectedItem();
		String s2 = (String) comboBoxes[1].getSelectedItem();
		boolean flag = false;
		for (int i = 0; i < comboBoxes.length; i++) {
			s = (String) comboBoxes[i].getSelectedItem();
			if (s.length() <= 0)
				continue;
			// duplicates are judged per entry
			flag = false;
			if (i != 0 && s.equals(s1))
				flag = true;
			if (i == 2 && s.equals(s2))
				flag = true;
			if (!flag) {
				if (buf.length() > 0)
					buf.append((StringPool.decode(5214)));
				buf.append(s);
			}
		}

		if (buf.length() == 0)
			return null;
		else
			return buf.toString();
	}

	public final String getFirstSelection() {
		String s = (String) comboBoxes[0].getSelectedItem();
		String s1 = (String) comboBoxes[1].getSelectedItem();
		String s2 = (String) comboBoxes[2].getSelectedItem();
		if (s.length() > 0)
			return s;
		if (s1.length() > 0)
			return s1;
		else
			return s2;
	}

	public final int getComboCode(int i) {
		int idx = comboBoxes[i].getSelectedIndex();
		if (!hasExtraItem && idx >= 4)
			idx++;
		switch (idx) {
		case 0:
		default:
			return 0;

		case 1:
			return 1;

		case 2:
			return 2;

		case 3:
			return 20;

		case 4:
			return 45;

		case 5:
			return 4;

		case 6:
			return 3;
		}
	}

	public final int getWidthCode() {
		switch (modeBox.getSelectedIndex()) {
		case 0:
		default:
			return 8;

		case 1:
			return 5;
		}
	}

	public final boolean isOptionSelected() {
		if (optionBox == null)
			return false;
		if (optionBox.isSelected())
			return true;
		else
			return false;
	}
}
