/*
 * Builds a modal dialog with a bordered content panel laid out by a grid bag and, optionally, a
 * bottom row of two buttons. Callers add fields through addComponent, which fills one shared
 * constraints object through configureConstraints. The row numbers and padding passed to the
 * constructor decide each component's insets. Listeners attach to the buttons only if the buttons
 * were built.
 */
package app.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import app.strings.StringPool;

public class ButtonDialog extends JDialog {

    private GridBagLayout layout;
    private GridBagConstraints constraints;

    // standard buttons
    private JButton secondaryButton, primaryButton;

    // panel placements
    private int row1, row2, row3, row4, sidePadding, topInset;

    // main window panel
    private JPanel contentPanel;

    // builds the dialog
    public ButtonDialog(JFrame owner, String title, boolean type,
            int arg1, int arg2, int arg3, int arg4, int arg5, boolean show) {

        // The third argument true makes the dialog modal, so showing it blocks the caller until it
        // is hidden.
        super(owner, title, true);
        addWindowListener(new WindowCloser());

        // These row values mark the rows that get special vertical insets in configureConstraints;
        // sidePadding and topInset feed the same insets.
        row1 = arg1;
        row2 = arg2;
        row3 = arg3;
        sidePadding = arg4;
        topInset = arg5;

        // main panel with border
        JPanel panel2 = new JPanel(new BorderLayout());
		panel2.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEmptyBorder(15, 15, 6, 15),
				BorderFactory.createCompoundBorder(
						BorderFactory.createLineBorder(Color.black),
						BorderFactory.createEmptyBorder(15, 15, 25, 25))));

		if (arg1 <= 4 && !title.startsWith(StringPool.decode(1497))) {
		}

		contentPanel = new JPanel();
		layout = new GridBagLayout();
		contentPanel.setLayout(layout);
		constraints = new GridBagConstraints();
		panel2.add(contentPanel, StringPool.decode(2004));

		// When show is false no buttons exist, and the two listener methods below then do nothing.
		if (show) {
			buildButtons(type);
		}

		getContentPane().add(panel2, StringPool.decode(2004));
	}

	// construct panel to place buttons
	private void buildButtons(boolean type) {

		JPanel southPanel = new JPanel();
		southPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
		// The secondary button is made first so its preferred size can be measured and copied to
		// the primary button, which gives both the same width and height.
		secondaryButton = new JButton(StringPool.decode(5117));

		int aWidth = (int) secondaryButton.getPreferredSize().getWidth();
		int aHeight = (int) secondaryButton.getPreferredSize().getHeight();

		secondaryButton.setMnemonic(KeyEvent.VK_A);

		if (type) {
			primaryButton = new JButton(StringPool.decode(7989));
			primaryButton.setMnemonic(KeyEvent.VK_O);
		} else {
			primaryButton = new JButton(StringPool.decode(20270));
			primaryButton.setMnemonic(KeyEvent.VK_D);
		}

		primaryButton.setPreferredSize(new Dimension(aWidth, aHeight));

		southPanel.add(primaryButton);
		southPanel.add(secondaryButton);
		getContentPane().add(southPanel, StringPool.decode(2011));
	}

	// register standard listener
	public final void addPrimaryListener(ActionListener listener) {

		if (primaryButton != null) {
			primaryButton.addActionListener(listener);
		}
	}

	// register alternate listener
	public final void addSecondaryListener(ActionListener listener) {

		if (secondaryButton != null) {
			secondaryButton.addActionListener(listener);
		}
	}

	// add a grid component with alignment
	public final void addComponent(JComponent component, int column, int row,
			int width, int height, boolean horizontal) {

		// set component restraints
		configureConstraints(column, row, width, height, horizontal);

		// add component to layout
		layout.setConstraints(component, constraints);

		// add component to content panel
		contentPanel.add(component, constraints);
	}

	// set grid component constraints
	public final void configureConstraints(int column, int row, int width,
			int height, boolean horizontal) {

		// Every call overwrites the one shared constraints object. GridBagLayout stores its own
		// copy when a component is added, so earlier components keep their values.
		constraints.gridx = column;
		constraints.gridy = row;
		constraints.gridwidth = width;
		constraints.gridheight = height;

		if (!horizontal) {
			constraints.anchor = GridBagConstraints.WEST;
		} else {
			constraints.anchor = GridBagConstraints.CENTER;
		}

		// The checks run in this order, so a row equal to both 0 and row1 takes this first branch.
		// Column 0 gets a 12 px left inset and sidePadding on the right, and every other column
		// mirrors that.
		if (row == 0 || row == row2 || row == row3 || row == row4) {

			if (column == 0) {
				constraints.insets = new Insets(12, 12, 0, sidePadding);
			} else {
				constraints.insets = new Insets(12, sidePadding, 0, 12);
			}

		} else if (row == row1) {

			// row1 is the only row with a 12 px bottom gap. For example, with sidePadding 20,
			// column 1 gives insets of top 12, left 20, bottom 12 and right 12.
			if (column == 0) {
				constraints.insets = new Insets(12, 12, 12, sidePadding);
			} else {
				constraints.insets = new Insets(12, sidePadding, 12, 12);
			}
		} else {

			// Any other row gets topInset as its top gap and no bottom gap.
			if (column == 0) {
				constraints.insets = new Insets(topInset, 12, 0, sidePadding);
			} else {
				constraints.insets = new Insets(topInset, sidePadding, 0, 12);
			}
		}
	}

}
