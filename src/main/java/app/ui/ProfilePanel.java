package app.ui;

import ui.LayoutPanel;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import app.data.GlobalState;
import app.data.Settings;
import app.strings.StringPool;
import app.table.TableEditorController;

/**
 * Settings panel with four text fields, a mode selector, two checkboxes,
 * a button and a selection list.
 */
public class ProfilePanel extends LayoutPanel {

    private JTextField nameField;
    private TableEditorController controller;
    private JTextField valueField;
    private JTextField prefixField;
    private JTextField suffixField;
    private JComboBox modeCombo = new JComboBox();
    private JCheckBox hintBox = new JCheckBox();
    private JCheckBox lockBox = new JCheckBox();
    protected JPanel formPanel = new JPanel();
    protected JPanel buttonPanel = new JPanel();
    protected JPanel listPanel = new JPanel();
    private JList itemList = new JList();

    /**
     * Builds the three sections and stacks them under titles, then pins each section to its
     * preferred height.
     */
    public ProfilePanel(TableEditorController controller, boolean fullMode) {
        this.controller = controller;

        buildForm(fullMode);
        buildButton();
        buildListPanel();
        layoutPanels();

        // Heights are read only after layoutPanels so they reflect each panel's filled-in
        // contents.
        int formHeight = formPanel.getPreferredSize().height;
        int buttonHeight = buttonPanel.getPreferredSize().height;
        int listHeight = listPanel.getPreferredSize().height;
        setComponentBounds(formPanel, getHugeWidth(), formHeight);
        setComponentBounds(buttonPanel, getHugeWidth(), buttonHeight);
        setComponentBounds(listPanel, getHugeWidth(), listHeight);
    }

    /**
     * Equal preferred, minimum and maximum sizes keep the button at 180x32 whatever the layout
     * offers.
     */
    private void styleButton(JButton button) {
        button.setBorder(BorderFactory.createRaisedSoftBevelBorder());
        button.setPreferredSize(new Dimension(180, 32));
        button.setMaximumSize(new Dimension(180, 32));
        button.setMinimumSize(new Dimension(180, 32));
    }

    // Builds the settings form panel with all fields and the mode selector.
    protected final void buildForm(boolean fullMode) {
        JLabel nameLabel = new JLabel(StringPool.decode(13668));
        JLabel valueLabel = new JLabel(StringPool.decode(13674));
        JLabel prefixLabel = new JLabel(StringPool.decode(13680));
        JLabel suffixLabel = new JLabel(StringPool.decode(13690));

        // Initialize nameField from globals.
        if (Settings.getFirstText().length() > 0) {
            nameField = new JTextField(Settings.getFirstText());
        } else {
            nameField = new JTextField(StringPool.decode(13702));
        }
        if (Settings.getSecondText().length() > 0) {
            valueField = new JTextField(Settings.getSecondText());
        } else if (fullMode) {
            valueField = new JTextField(StringPool.decode(13718));
        } else {
            valueField = new JTextField(StringPool.decode(13723));
        }
        if (Settings.getThirdText().length() > 0) {
            prefixField = new JTextField(Settings.getThirdText());
        } else {
            prefixField = new JTextField("");
        }
        if (Settings.getFourthText().length() > 0) {
            suffixField = new JTextField(Settings.getFourthText());
        } else if (fullMode) {
            suffixField = new JTextField(StringPool.decode(13728));
        } else {
            suffixField = new JTextField(StringPool.decode(13733));
        }

        JLabel modeLabel = new JLabel(StringPool.decode(13738));
        modeCombo = new JComboBox();

        if (fullMode) {
            modeCombo.addItem(StringPool.decode(8689));
            modeCombo.addItem(StringPool.decode(8704));
            modeCombo.addItem(StringPool.decode(8674));
            // The mode combo is preselected from valueField's text, so valueField must be built
            // first; any unmatched text selects the third item.
            String modeText = valueField.getText();
            if (modeText.equals(StringPool.decode(13749))) {
                modeCombo.setSelectedItem(StringPool.decode(8689));
            } else if (modeText.equals(StringPool.decode(13754))) {
                modeCombo.setSelectedItem(StringPool.decode(8704));
            } else {
                modeCombo.setSelectedItem(StringPool.decode(8674));
            }
            // The global is set directly because the listener is attached only after the initial
            // selection and so never sees it.
            GlobalState.setNameB((String)modeCombo.getSelectedItem());
            modeCombo.addItemListener(new DisciplinePortListener(this));
        } else {
            modeCombo.addItem(StringPool.decode(8718));
            GlobalState.setNameB(StringPool.decode(8718));
        }

        // Both boxes start unchecked and disabled, so isHintSelected and isLockSelected return
        // false until something enables them.
        hintBox = new JCheckBox(StringPool.decode(13759));
        hintBox.setSelected(false);
        hintBox.setEnabled(false);
        lockBox = new JCheckBox(StringPool.decode(13782));
        lockBox.setSelected(false);
        lockBox.setEnabled(false);

        setComponentWidth(nameField, 125);
        setComponentWidth(valueField, 125);
        setComponentWidth(prefixField, 125);
        setComponentWidth(suffixField, 125);

        layoutTwelveGridPadded(formPanel,
            nameLabel, nameField, valueLabel, valueField,
            prefixLabel, prefixField, suffixLabel, suffixField,
            modeLabel, modeCombo, hintBox, lockBox, true, false);
    }

    protected final void buildButton() {
        JButton submitButton = new JButton(StringPool.decode(10899));
        // The button starts disabled even though its listener is attached.
        submitButton.setEnabled(false);
        styleButton(submitButton);
        submitButton.addActionListener(new SubmitListener(this));
        layoutSingleGaps(buttonPanel, submitButton, true);
    }

    // Builds the list panel with the single-selection item list.
    protected final void buildListPanel() {
        JLabel fontLabel = new JLabel(StringPool.decode(13653));
        // The cast selects the String constructor; a null name falls back to the default font
        // family.
        fontLabel.setFont(new Font((String)null, Font.BOLD, 12));

        // Needs controller to be assigned already, which the constructor does before building.
        String[] fontNames = (String[])controller.getDataSession().getListEntries();
        itemList.setListData(fontNames);
        itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane scrollPane = new JScrollPane(itemList);
        setComponentBounds(scrollPane, 240, 120);

        // An empty title selects the first entry; on an empty list that index is ignored and
        // nothing is selected.
        if (GlobalState.getTitle().equals("")) {
            itemList.setSelectedIndex(0);
        } else {
            // A title not in the list leaves the selection empty.
            itemList.setSelectedValue(GlobalState.getTitle(), true);
        }
        String selected = (String)itemList.getSelectedValue();
        // The stored title is only overwritten when a value is actually selected.
        if (selected != null) {
            GlobalState.setTitle(selected);
        }

        layoutPairRowsGaps(listPanel, fontLabel, scrollPane, true);
    }

    /**
     * Joins the name and value texts between pooled strings.
     */
    final String describe() {
        return StringPool.decode(8473) + nameField.getText() + StringPool.decode(4127) + valueField.getText() + StringPool.decode(2260);
    }

    protected final void layoutPanels() {
        layoutTitledTriple(this,
            formPanel, StringPool.decode(13618),
            buttonPanel, StringPool.decode(13632),
            listPanel, StringPool.decode(13641));
    }

    public final String getNameText()   { return nameField.getText(); }
    public final String getValueText()  { return valueField.getText(); }
    public final String getPrefixText() { return prefixField.getText(); }
    public final String getSuffixText() { return suffixField.getText(); }
    public final boolean isHintSelected() { return hintBox.isSelected(); }
    public final boolean isLockSelected() { return lockBox.isSelected(); }
    public final String getChosenItem() { return (String)itemList.getSelectedValue(); }

    /**
     * Static accessors give same-package classes access to the private fields.
     */
    static final JComboBox modeComboOf(ProfilePanel x) { return x.modeCombo; }
    static final JTextField valueFieldOf(ProfilePanel x) { return x.valueField; }
    static final JTextField prefixFieldOf(ProfilePanel x) { return x.prefixField; }
    static final JTextField suffixFieldOf(ProfilePanel x) { return x.suffixField; }

    static final TableEditorController sessionOf(ProfilePanel x) { return x.controller; }
}
