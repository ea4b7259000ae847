/*
 * Builds two titled groups of four integer spinners, each limited to 0 to 100 in steps of 1 and
 * seeded from one of two caller arrays, plus a panel holding one button wired to
 * ResetSpinnersListener. Each group places its four entries on a two-row grid, and each entry is a
 * label, its spinner and two fixed labels. The constructor must fill the arrays and subpanels
 * before layoutPanels and the sizing calls read them. Values are read back by index, and the
 * static accessors give same-package code the spinner arrays themselves.
 */
package app.ui;

import ui.LayoutPanel;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import app.strings.StringPool;

public final class SpinnerGroupPanel extends LayoutPanel {

	private JSpinner[] spinners;
	private JSpinner[] secondSpinners;
	private String[] labels;
	private GridBagPanel firstPanel;
	private GridBagPanel secondPanel;
	private JPanel buttonPanel;

	/**
	 * Both arrays need at least four entries, or the indexing in the init methods throws. Entry k
	 * seeds spinner k of its group.
	 */
	public SpinnerGroupPanel(int[] aint, int[] aint1) {
		spinners = new JSpinner[4];
		secondSpinners = new JSpinner[4];
		labels = new String[] { StringPool.decode(12176),
				StringPool.decode(12183), StringPool.decode(12191),
				StringPool.decode(12197) };
		buttonPanel = new JPanel();
		initFirstGroup(aint);
		initSecondGroup(aint1);
		initButtonPanel();
		layoutPanels();
		// Preferred heights are read only after layout has added the children. Each subpanel keeps
		// its own height but gets the shared getXXLargeWidth width.
		int i = firstPanel.getPreferredSize().height;
		int j = secondPanel.getPreferredSize().height;
		int k = buttonPanel.getPreferredSize().height;
		setComponentBounds(firstPanel, getXXLargeWidth(), i);
		setComponentBounds(secondPanel, getXXLargeWidth(), j);
		setComponentBounds(buttonPanel, getXXLargeWidth(), k);
	}

	private void initFirstGroup(int[] aint) {
		new JLabel();
		firstPanel = new GridBagPanel(false, 0, 0, 0, 4, 4, 4, 4, false, false);
		firstPanel.setBorder(BorderFactory.createTitledBorder(null,
				StringPool.decode(12204), 4, 2, new Font(null, Font.PLAIN, 11)));
		int i = 0;
		int j = 0;
		for (int k = 0; k < 4; k++) {
			JLabel jlabel1 = new JLabel(labels[k]);
			// A seed outside 0..100 would make the SpinnerNumberModel constructor throw, so it
			// falls back to 10. For example, {50, -1, 200, 7} yields 50, 10, 10, 7.
			if (aint[k] < 0 || aint[k] > 100)
				spinners[k] = new JSpinner(new SpinnerNumberModel(10, 0, 100, 1));
			else
				spinners[k] = new JSpinner(new SpinnerNumberModel(aint[k], 0,
						100, 1));
			// At the third spinner the row advances and the column resets. This gives two rows of
			// two entries, each entry spanning four columns: k=0 uses columns 0-3 and k=1 uses 4-7
			// on row 0, then k=2 and k=3 repeat this on row 1.
			if (k == 2) {
				j++;
				i = 0;
			}
			firstPanel.addComponent(jlabel1, i, j, 1, 1, false);
			i++;
			firstPanel.addComponent(spinners[k], i, j, 1, 1, false);
			i++;
			firstPanel.addComponent(new JLabel(StringPool.decode(12358)), i, j,
					1, 1, false);
			i++;
			firstPanel.addComponent(new JLabel(StringPool.decode(3501)), i, j,
					1, 1, false);
			i++;
		}

	}

	private void initSecondGroup(int[] aint) {
		new JLabel();
		secondPanel = new GridBagPanel(false, 0, 0, 0, 4, 4, 4, 4, false, false);
		secondPanel.setBorder(BorderFactory.createTitledBorder(null,
				StringPool.decode(12255), 4, 2, new Font(null, Font.PLAIN, 11)));
		int i = 0;
		int j = 0;
		for (int k = 0; k < 4; k++) {
			JLabel jlabel1 = new JLabel(labels[k]);
			// In this group the first two spinners fall back to 20 instead of 10 when their seed
			// is out of range. The last two use 10, as in the first group.
			if (k == 0 || k == 1) {
				if (aint[k] < 0 || aint[k] > 100)
					secondSpinners[k] = new JSpinner(new SpinnerNumberModel(20,
							0, 100, 1));
				else
					secondSpinners[k] = new JSpinner(new SpinnerNumberModel(
							aint[k], 0, 100, 1));
			} else if (aint[k] < 0 || aint[k] > 100)
				secondSpinners[k] = new JSpinner(new SpinnerNumberModel(10, 0,
						100, 1));
			else
				secondSpinners[k] = new JSpinner(new SpinnerNumberModel(
						aint[k], 0, 100, 1));
			if (k == 2) {
				j++;
				i = 0;
			}
			secondPanel.addComponent(jlabel1, i, j, 1, 1, false);
			i++;
			secondPanel.addComponent(secondSpinners[k], i, j, 1, 1, false);
			i++;
			secondPanel.addComponent(new JLabel(StringPool.decode(12358)), i,
					j, 1, 1, false);
			i++;
			secondPanel.addComponent(new JLabel(StringPool.decode(3501)), i, j,
					1, 1, false);
			i++;
		}

	}

	private void initButtonPanel() {
		JButton jbutton = new JButton(StringPool.decode(12332));
		jbutton.addActionListener(new ResetSpinnersListener(this));
		layoutSinglePadded(buttonPanel, jbutton, true, true);
	}

	private void layoutPanels() {
		layoutTitledTriple(this, firstPanel, StringPool.decode(12204),
				secondPanel, StringPool.decode(12255), buttonPanel,
				StringPool.decode(12310));
	}

	/**
	 * Valid indices are 0 to 3. The Integer cast holds because each model was built from int
	 * arguments, so it keeps Integer values.
	 */
	public final int getFirstValue(int i) {
		return ((Integer) spinners[i].getValue()).intValue();
	}

	public final int getSecondValue(int i) {
		return ((Integer) secondSpinners[i].getValue()).intValue();
	}

	/**
	 * Returns the live array rather than a copy, so any change made through it shows in this
	 * panel.
	 */
	static final JSpinner[] getFirstSpinners(SpinnerGroupPanel spinnerGroupPanel) {
		return spinnerGroupPanel.spinners;
	}

	static final JSpinner[] getSecondSpinners(
			SpinnerGroupPanel spinnerGroupPanel) {
		return spinnerGroupPanel.secondSpinners;
	}
}
