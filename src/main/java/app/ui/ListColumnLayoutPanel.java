package app.ui;

import ui.LayoutPanel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import app.strings.StringPool;

/**
 * Configuration panel with two combo boxes, two spinners and a checkbox.
 */
public class ListColumnLayoutPanel extends LayoutPanel {

    private JComboBox choiceCombo = new JComboBox();
    private JComboBox typeCombo = new JComboBox();
    private JSpinner columnsSpinner;
    private JSpinner rowsSpinner;
    protected JPanel choicePanel = new JPanel();
    protected JPanel typePanel = new JPanel();
    protected JPanel spinnerPanel = new JPanel();
    private JCheckBox rowsEnabledBox = new JCheckBox();
    private JCheckBox secondaryBox = new JCheckBox();

    /**
     * Constructs the spinner panel with default parameters.
     */
    public ListColumnLayoutPanel() {
        buildChoice();
        buildTypeCombo();
        buildSpinners();
        layoutPanels();

        int choiceHeight = choicePanel.getPreferredSize().height;
        int typeHeight = typePanel.getPreferredSize().height;
        int spinnerHeight = spinnerPanel.getPreferredSize().height;
        setComponentBounds(choicePanel, getHugeWidth(), choiceHeight);
        setComponentBounds(typePanel, getHugeWidth(), typeHeight);
        setComponentBounds(spinnerPanel, getHugeWidth(), spinnerHeight);
    }

    private void buildChoice() {
        choiceCombo.addItem(StringPool.decode(287));
        choiceCombo.addItem(StringPool.decode(2043));
        choiceCombo.addItem(StringPool.decode(2126));
        choiceCombo.setSelectedItem(StringPool.decode(2126));
        setComponentWidth(choiceCombo, getMediumWidth());
        layoutSingle(choicePanel, choiceCombo);
    }

    /**
     * Fills the type combo box and places it in its panel.
     */
    protected final void buildTypeCombo() {
        typeCombo.addItem(StringPool.decode(19320));
        typeCombo.addItem(StringPool.decode(303));
        typeCombo.addItem(StringPool.decode(3494));
        setComponentWidth(typeCombo, getMediumWidth());
        layoutSingle(typePanel, typeCombo);
    }

    /**
     * Creates and configures the spinner controls.
     */
    protected final void buildSpinners() {
        columnsSpinner = new JSpinner(new SpinnerNumberModel(3, 2, 20, 1));
        setComponentWidth(columnsSpinner, getNarrowWidth());
        JLabel columnsLabel = new JLabel(StringPool.decode(19385));
        JPanel columnsPanel = new JPanel();
        layoutPair(columnsPanel, columnsSpinner, columnsLabel, true);

        rowsSpinner = new JSpinner(new SpinnerNumberModel(1, 0, 20, 1));
        setComponentWidth(rowsSpinner, getNarrowWidth());
        rowsSpinner.setEnabled(false);
        JLabel rowsLabel = new JLabel(StringPool.decode(19409));
        rowsLabel.setEnabled(false);
        JPanel rowsPanel = new JPanel();
        layoutPair(rowsPanel, rowsSpinner, rowsLabel, true);

        rowsEnabledBox = new JCheckBox(StringPool.decode(19429));
        rowsEnabledBox.addActionListener(new ToggleEnableHandler(this, rowsLabel));
        JPanel enableRowsPanel = new JPanel();
        layoutSingleGaps(enableRowsPanel, rowsEnabledBox, true);

        layoutTripleGaps(spinnerPanel, columnsPanel, enableRowsPanel, rowsPanel, true);
    }

    private void layoutPanels() {
        layoutTitledTriple(this,
            choicePanel, StringPool.decode(19332),
            typePanel, StringPool.decode(19350),
            spinnerPanel, StringPool.decode(19365));
    }

    public final Object getTypeSelection() { return typeCombo.getSelectedItem(); }
    public final Object getChoiceSelection() { return choiceCombo.getSelectedItem(); }
    public final int getColumns() { return ((Integer)columnsSpinner.getValue()).intValue(); }
    public final int getRows() { return ((Integer)rowsSpinner.getValue()).intValue(); }
    public final boolean isRowsEnabled() { return rowsEnabledBox.isSelected(); }
    public final boolean isSecondaryChecked() { return secondaryBox.isSelected(); }

    static final JCheckBox enableRowsBoxOf(ListColumnLayoutPanel x) { return x.rowsEnabledBox; }
    static final JSpinner rowsSpinnerOf(ListColumnLayoutPanel x) { return x.rowsSpinner; }
}
