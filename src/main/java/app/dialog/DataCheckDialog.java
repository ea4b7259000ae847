package app.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import app.data.GlobalState;
import app.strings.StringPool;
import ui.LayoutPanel;
import app.ui.MainFrame;

public final class DataCheckDialog extends JDialog
{
	// JButtons
	private JButton							okButton		= new JButton();
	private JButton							cancelButton	= new JButton();
	// JCheckBoxes
	private JCheckBox						listenerBox, emptyBorderBox, borderBox, fontBox, layoutBox, textBox, sizeBox;

	/**
	 * Constructor creates the dialog with its option check boxes.
	 *
	 */

	public DataCheckDialog(MainFrame frame, boolean showExtra, boolean limited, boolean minimal)
	{
		super(frame);

		// cannot resize
		setResizable(false);

		setTitle(StringPool.decode(-28061));

		// BorderLayout
		getContentPane().setLayout(new BorderLayout());

		// layout manager
		LayoutPanel layout = new LayoutPanel();
		JPanel panel = new JPanel();

		// group label
		JLabel groupLabel = new JLabel(StringPool.decode(-28036));
		groupLabel.setFont(new Font(null, Font.BOLD, 12));

listenerBox = new JCheckBox(StringPool.decode(-28005), GlobalState.isStrict());
emptyBorderBox = new JCheckBox(StringPool.decode(-27970), GlobalState.isDebug());
borderBox = new JCheckBox(StringPool.decode(-27941), GlobalState.isTrace());
if (limited || minimal) {
} else {
fontBox = new JCheckBox(StringPool.decode(-27908), GlobalState.isGridOn());
layoutBox = new JCheckBox(StringPool.decode(-27875), GlobalState.isSoundOn());
textBox = new JCheckBox(StringPool.decode(-27841), GlobalState.isVisible());
if (showExtra) {
sizeBox = new JCheckBox(StringPool.decode(-27805), GlobalState.isMusicOn());
}}
listenerBox.setFont(new Font(null, Font.PLAIN, 12));
emptyBorderBox.setFont(new Font(null, Font.PLAIN, 12));
borderBox.setFont(new Font(null, Font.PLAIN, 12));
if (limited || minimal) {
} else {
fontBox.setFont(new Font(null, Font.PLAIN, 12));
layoutBox.setFont(new Font(null, Font.PLAIN, 12));
textBox.setFont(new Font(null, Font.PLAIN, 12));
if (showExtra) {
sizeBox.setFont(new Font(null, Font.PLAIN, 12));
}}
groupLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
listenerBox.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
emptyBorderBox.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
borderBox.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
if (limited || minimal) {
} else {
fontBox.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
layoutBox.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
textBox.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
if (showExtra) {
sizeBox.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
}}
listenerBox.addActionListener(new TableMouseListener(this));
emptyBorderBox.addActionListener(new TableKeyListener(this));
borderBox.addActionListener(new HeaderMouseListener(this));
if (limited || minimal) {
} else {
fontBox.addActionListener(new SelectionListener(this));
layoutBox.addActionListener(new OptionToggleListener(this));
textBox.addActionListener(new FlagToggleListener(this));
if (showExtra) {
sizeBox.addActionListener(new RadioToggleListener(this));
}}
if (limited || minimal) {
layout.layoutQuadFlat(panel, groupLabel, listenerBox, emptyBorderBox, borderBox);
} else if (showExtra) {
layout.layoutEightRows(panel, groupLabel, listenerBox, emptyBorderBox, borderBox, fontBox, layoutBox, textBox,
sizeBox, false);
} else {
layout.layoutSevenRows(panel, groupLabel, listenerBox, emptyBorderBox, borderBox, fontBox, layoutBox, textBox);
}

		// empty title
		layout.layoutTitled(layout, panel, "");

		// main panel
		JPanel mainPanel = new JPanel();
		mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
		mainPanel.add(layout);

		getContentPane().add(mainPanel, StringPool.decode(1998));

		// dialog buttons
		okButton.setText(StringPool.decode(10968));
		// button size
		okButton.setPreferredSize(new Dimension(110, 25));
		cancelButton.setText(StringPool.decode(5117));
		// button size same as okButton
		cancelButton.setPreferredSize(new Dimension(110, 25));

		JPanel okCancelPanel = new JPanel();
		okCancelPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		okCancelPanel.add(okButton);
		okCancelPanel.add(cancelButton);

		getContentPane().add(okCancelPanel, StringPool.decode(2004));

	}
	/** addOkListener adds a listener to the ok button.
	 *
	 */

	public final void addOkListener(ActionListener actionListener)
	{
		if (okButton != null) {
			okButton.addActionListener(actionListener);
		}

	}
	/** addCancelListener adds a listener to the cancel button.
	 *
	 */

	public final void addCancelListener(ActionListener actionListener)
	{
		if (cancelButton != null) {
			cancelButton.addActionListener(actionListener);
		}

	}


	static final JCheckBox getListenerBox(DataCheckDialog dialog) {
		return dialog.listenerBox;
	}

	static final JCheckBox getEmptyBorderBox(DataCheckDialog dialog) {
		return dialog.emptyBorderBox;
	}

	static final JCheckBox getBorderBox(DataCheckDialog dialog) {
		return dialog.borderBox;
	}

	static final JCheckBox getFontBox(DataCheckDialog dialog) {
		return dialog.fontBox;
	}

	static final JCheckBox getLayoutBox(DataCheckDialog dialog) {
		return dialog.layoutBox;
	}

	static final JCheckBox getTextBox(DataCheckDialog dialog) {
		return dialog.textBox;
	}

	static final JCheckBox getSizeBox(DataCheckDialog dialog) {
		return dialog.sizeBox;
	}

}
