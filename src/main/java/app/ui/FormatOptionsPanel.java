/*
 * Builds a two-part options panel: a left section holding a two-entry combo box and a right
 * section holding one check box that starts selected, each laid out under its own title. Callers
 * read the choices back through isFlagSelected and isFormatFirst.
 */
package app.ui;

import ui.LayoutPanel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import app.strings.StringPool;

public class FormatOptionsPanel extends LayoutPanel {

	protected JPanel leftPanel;
	protected JPanel rightPanel;
	private JComboBox formatBox;
	private JCheckBox flagCheck;

	public FormatOptionsPanel() {
		leftPanel = new JPanel();
		rightPanel = new JPanel();
		formatBox = new JComboBox();
		flagCheck = new JCheckBox();
		initFormatPanel();
		initFlagCheck();
		layoutPanels();
		// Heights are read only after the init and layout calls have filled both panels, so each
		// preferred height reflects its contents; both widths take the layout's huge width.
		int i = leftPanel.getPreferredSize().height;
		int j = rightPanel.getPreferredSize().height;
		setComponentBounds(leftPanel, getHugeWidth(), i);
		setComponentBounds(rightPanel, getHugeWidth(), j);
	}

	protected final void initFormatPanel() {
		// Item order matters: isFormatFirst tests for index 0, which is the first entry added
		// here.
		formatBox.addItem(StringPool.decode(20552));
		formatBox.addItem(StringPool.decode(20562));
		setComponentWidth(formatBox, getMediumWidth());
		layoutSingle(leftPanel, formatBox);
	}

	protected final void initFlagCheck() {
		setCheckBoxLabel(flagCheck, StringPool.decode(11703), 'W');
		// Selected by default, so isFlagSelected returns true until the user clears the box.
		flagCheck.setSelected(true);
		layoutSingle(rightPanel, flagCheck);
	}

	private void layoutPanels() {
		layoutTitledPair(this, leftPanel, StringPool.decode(20536), rightPanel,
				StringPool.decode(20546));
	}

	public final boolean isFlagSelected() {
		if (flagCheck.isSelected())
			return true;
		else
			return false;
	}

	public final boolean isFormatFirst() {
		// Returns false when nothing is selected, since getSelectedIndex then gives -1.
		if (formatBox.getSelectedIndex() == 0)
			return true;
		else
			return false;
	}
}
