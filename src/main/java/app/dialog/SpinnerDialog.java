/*
 * Builds a modal dialog that asks for one number through a spinner. Its message, start value and
 * limits are chosen by matching the title against pooled strings. buildDialog creates the
 * components and wraps them in a JOptionPane used as the content pane. The constructor then lays
 * them out either with two combo rows or with an optional second spinner. Callers attach button
 * listeners and read the spinner, the optional value and the remapped combo indexes.
 */
package app.dialog;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import app.strings.StringPool;

public class SpinnerDialog extends JDialog {

    // placement elements
    private GridBagLayout layout;
    private GridBagConstraints constraints;

    // buttons
    protected JButton okButton, cancelButton;

    // spinners
    protected JSpinner spinner;
    private JSpinner optionalSpinner;

    // optionpane
    private JOptionPane optionPane;

    // labels
    protected JLabel messageLabel;

    // combos
    protected JComboBox primaryCombo = new JComboBox();
    protected JComboBox secondaryCombo = new JComboBox();

    // builds the dialog
    public SpinnerDialog(JFrame owner, int value, String title, boolean type) {

        super(owner, true);

        // buildDialog must run first, because both layout paths place the label, spinner and
        // buttons it creates.
        buildDialog(value, title, type);

        // Only this one title gets the combo rows; every other title goes through layoutOptional.
        if (title.equals(StringPool.decode(15041))) {

            buildComboRows(false);

        } else {
            layoutOptional(type);
        }

    }

    // builds the combo component rows
    protected final void buildComboRows(boolean store) {

        // secondary combo
        if (store) {
            // store picks which pair of entries the secondary combo offers. Items are appended to
            // the field combos, so each call adds another set.
            secondaryCombo.addItem(StringPool.decode(15087));
            secondaryCombo.addItem(StringPool.decode(15113));
        } else {
            secondaryCombo.addItem(StringPool.decode(2175));
            secondaryCombo.addItem(StringPool.decode(2189));
        }

        // primary combo
        primaryCombo.addItem(StringPool.decode(2043));
        primaryCombo.addItem(StringPool.decode(287));
        primaryCombo.addItem(StringPool.decode(2126));

        primaryCombo.setPreferredSize(new Dimension(200, 25));
        primaryCombo.setMinimumSize(new Dimension(200, 25));
        primaryCombo.setMaximumSize(new Dimension(200, 25));

        secondaryCombo.setPreferredSize(new Dimension(200, 25));
        secondaryCombo.setMinimumSize(new Dimension(200, 25));
        secondaryCombo.setMaximumSize(new Dimension(200, 25));

        // add labels
        JLabel firstLabel = new JLabel(StringPool.decode(15130));
        firstLabel.setFont(new Font(null, Font.PLAIN, 14));
        firstLabel.setHorizontalAlignment(SwingConstants.LEFT);

        JLabel secondLabel = new JLabel(StringPool.decode(15155));
        secondLabel.setFont(new Font(null, Font.PLAIN, 14));

        // add rows
        placeComponent(firstLabel, 0, 0, 2, 1);
        placeComponent(secondaryCombo, 0, 1, 2, 1);
        placeComponent(secondLabel, 0, 2, 2, 1);
        placeComponent(primaryCombo, 0, 3, 2, 1);

        // The spinner rows from buildDialog follow the combo rows. The buttons share row 6, with
        // cancel in column 0 and ok in column 1.
        placeComponent(messageLabel, 0, 4, 2, 1);
        placeComponent(spinner, 0, 5, 2, 1);

        placeComponent(cancelButton, 0, 6, 1, 1);
        placeComponent(okButton, 1, 6, 1, 1);

    }

    // builds the dialog and creates a JOptionPane that handles view and click
    // actions
    protected final void buildDialog(int value, String title, boolean type) {

        addWindowListener(new WindowCloser());

        // build title
        if (title.equals(StringPool.decode(15183))) {
            setTitle(StringPool.decode(15195));
        } else {
            setTitle(title);
        }

        // get message for label
        String message = StringPool.decode(15216);

        // get spinner limits
        int minLimit = 1, maxLimit = 100000, defaultCount = 1;

        // Branches are tested in order and the first match wins. Only this chain's second test
        // uses endsWith, so any title with that ending lands there before the later equals checks.
        if (title.equals(StringPool.decode(15243))) {

            message = StringPool.decode(15258);
            defaultCount = value;

        } else if (title.endsWith(StringPool.decode(15295))) {

            message = StringPool.decode(15304);
            defaultCount = 6;

        } else if (title.equals(StringPool.decode(15195))) {

            message = StringPool.decode(15326);
            defaultCount = 30;

        } else if (title.equals(StringPool.decode(15183))) {

            // The caller's value appears inside the message, while the spinner itself starts at 25
            // within 1 to 100000.
            message = StringPool.decode(15372) + value
                    + StringPool.decode(15401);
            defaultCount = 25;

        } else if (title.equals(StringPool.decode(15412))) {

            message = StringPool.decode(15441);
            defaultCount = 3;
            minLimit = 2;

        } else if (title.equals(StringPool.decode(15469))) {

            message = StringPool.decode(15490);
            // The range becomes 1 to value + 1. For example, value 4 allows 1 to 5, with the
            // spinner starting at 1.
            maxLimit = value + 1;

        } else if (title.equals(StringPool.decode(15513))
                || title.equals(StringPool.decode(15534))) {

            if (title.equals(StringPool.decode(15534))) {
                message = StringPool.decode(15552);
            } else {
                message = StringPool.decode(15586);
            }

            // value becomes the start value only if it lies in 2 to 4; for example, value 7 falls
            // back to 2 below.
            defaultCount = value;
            minLimit = 2;
            maxLimit = 4;
        } else {
            // value must be at least 0 here. Otherwise maxLimit drops under minLimit 1, and
            // SpinnerNumberModel rejects the arguments with an IllegalArgumentException.
            maxLimit = value + 1;
        }

        // check optional spinner
        if (type) {

            optionalSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 3, 1));
            optionalSpinner.setPreferredSize(new Dimension(50, 25));

        }

        // add spinner
        if (defaultCount >= minLimit && defaultCount <= maxLimit) {
            spinner = new JSpinner(new SpinnerNumberModel(defaultCount,
                    minLimit, maxLimit, 1));
        } else {
            spinner = new JSpinner(new SpinnerNumberModel(minLimit, minLimit,
                    maxLimit, 1));
        }

        spinner.setPreferredSize(new Dimension(50, 25));

        // build messagelabel
        messageLabel = new JLabel(message);

        if (title.equals(StringPool.decode(15183))) {
            messageLabel.setFont(new Font(null, Font.PLAIN, 14));
        }

        messageLabel.setFont(new Font(null, Font.PLAIN, 14));

        // create components array
        Object[] array = {messageLabel, spinner};

        okButton = new JButton(StringPool.decode(5117));
        cancelButton = new JButton(StringPool.decode(7989));

        // create options array
        Object[] options = {cancelButton, okButton};

        // create optionpane
        optionPane = new JOptionPane(array, JOptionPane.PLAIN_MESSAGE,
                JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
        // commitValue relies on this: it casts getContentPane back to JOptionPane.
        setContentPane(optionPane);

        // configure layout elements
        layout = new GridBagLayout();
        // A grid bag replaces the pane's own layout so placeComponent can position the parts. AWT
        // removes a component from any former parent when it is added, so each placed part ends up
        // only in this grid.
        getContentPane().setLayout(layout);
        constraints = new GridBagConstraints();

        configureButtons();

    }

    // layout dialog elements if there is no combo box
    private void layoutOptional(boolean type) {

        // The label and spinner take rows 0 and 1. The buttons go to row 3, or to row 5 when the
        // optional label and spinner fill rows 2 and 3.
        placeComponent(messageLabel, 0, 0, 2, 1);
        placeComponent(spinner, 0, 1, 2, 1);

        if (type) {

            JLabel firstLabel = new JLabel(StringPool.decode(15065));
            firstLabel.setFont(new Font(null, Font.PLAIN, 14));

            placeComponent(firstLabel, 0, 2, 2, 1);
            placeComponent(optionalSpinner, 0, 3, 2, 1);

            placeComponent(cancelButton, 0, 5, 1, 1);
            placeComponent(okButton, 1, 5, 1, 1);

        } else {

            placeComponent(cancelButton, 0, 3, 1, 1);
            placeComponent(okButton, 1, 3, 1, 1);
        }

    }

    // get the index of the primarycombo
    public final int getPrimaryIndex() {

        // Reorders the combo position: index 0 gives 1, 1 gives 2 and 2 gives 0. Anything else,
        // such as -1 when nothing is selected, gives 1.
        int index = primaryCombo.getSelectedIndex();

        if (index == 0) {
            return 1;
        }

        if (index == 1) {
            return 2;
        }

        if (index == 2) {
            return 0;
        }

        return 1;
    }

    // get the index of the secondarycombo
    public final int getSecondaryIndex() {
        // Returns the raw selected position, or -1 when nothing is selected, as with a combo that
        // buildComboRows never filled.
        return secondaryCombo.getSelectedIndex();
    }

    // register standard listener
    public final void addOkListener(ActionListener listener) {
        okButton.addActionListener(listener);
    }

    // register cancel button listener
    public final void addCancelListener(ActionListener listener) {
        cancelButton.addActionListener(listener);
    }

    // set the value of the joptionpane
    public final void commitValue() {
        JOptionPane pane = (JOptionPane) getContentPane();
        // The cast holds only while the content pane is still the option pane set in buildDialog.
        // The spinner value is an Integer because the model was built from int arguments.
        pane.setValue((Integer) spinner.getValue());
    }

    // get the selected value of the optional spinner
    public final int getOptionalValue() {

        if (optionalSpinner == null) {
            return 0;
        }

        // Shifts the 1 to 3 range to 0 to 2. A missing spinner also yields 0, so callers cannot
        // tell that case from a choice of 1.
        int index = (Integer) optionalSpinner.getValue();
        index--;

        return index;
    }

    // set mnemonics and sizes of the ok and cancel buttons
    private void configureButtons() {

        int aWidth = (int) okButton.getPreferredSize().getWidth();
        int aHeight = (int) okButton.getPreferredSize().getHeight();

        okButton.setMnemonic(KeyEvent.VK_A);

        cancelButton.setPreferredSize(new Dimension(aWidth, aHeight));
        cancelButton.setMnemonic(KeyEvent.VK_O);

    }

    // add a grid component to the content pane and position it
    protected final void placeComponent(JComponent component, int column,
            int row, int width, int height) {

        // set component restraints
        setPlacement(column, row, width, height);

        // add component to layout
        layout.setConstraints(component, constraints);

        // add component to content pane
        getContentPane().add(component, constraints);
    }

    // set grid component constraints
    private void setPlacement(int column, int row, int width, int height) {

        // Each call rewrites every field it uses on the shared constraints object. Insets are 20
        // px above and on each side, with none below, so stacked rows sit 20 px apart.
        constraints.gridx = column;
        constraints.gridy = row;
        constraints.gridwidth = width;
        constraints.gridheight = height;
        constraints.anchor = GridBagConstraints.CENTER;

        // px padding of edges
        constraints.insets = new Insets(20, 20, 0, 20);

    }

}
