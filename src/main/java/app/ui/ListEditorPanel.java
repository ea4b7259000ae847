package app.ui;

import ui.LayoutPanel;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;

import app.strings.StringPool;

public final class ListEditorPanel extends LayoutPanel {

    private JComboBox modeCombo;

    private JList valueList;

    private JTextField valueField;

    private JButton chooseButton;

    private JButton addButton;

    private String[] listItems = { StringPool.decode( 13982 ), StringPool.decode( 13999 ), StringPool.decode( 14014 ), StringPool.decode( 14029 ), StringPool.decode( 14041 ) };

    private String[] defaultValues = { StringPool.decode( 336 ), StringPool.decode( 336 ), StringPool.decode( 336 ), StringPool.decode( 336 ), StringPool.decode( 336 ) };

    private String[] values;

    private JPanel listPanel = new JPanel();

    private JPanel buttonPanel = new JPanel();

    private JPanel modePanel = new JPanel();

    public ListEditorPanel(String[] values, String selectedMode) {
        this.values = values;
        if ( values == null ) {
            this.values = defaultValues.clone();
        }
        initListPanel();
        initButtonPanel();
        initModePanel( selectedMode );
        initLayout();
        int listHeight = listPanel.getPreferredSize().height;
        int buttonHeight = buttonPanel.getPreferredSize().height;
        int modeHeight = modePanel.getPreferredSize().height;
        setComponentBounds( listPanel, getXXLargeWidth(), listHeight );
        setComponentBounds( buttonPanel, getXXLargeWidth(), buttonHeight );
        setComponentBounds( modePanel, getXXLargeWidth(), modeHeight );
    }

    private void initListPanel() {
        valueList = new JList( listItems );
        valueList.setSelectionMode( 1 );
        valueList.setSelectedIndex( 0 );
        JScrollPane scrollPane = new JScrollPane( valueList );
        setComponentBounds( scrollPane, 140, 120 );
        JLabel valueLabel = new JLabel( StringPool.decode( 14207 ) );
        if ( values[0] == null || values[0].equals( "" ) ) {
            valueField = new JTextField( defaultValues[0] );
        }
        else {
            valueField = new JTextField( values[0] );
        }
        setComponentWidth( valueField, 180 );
        chooseButton = new JButton( StringPool.decode( 14223 ) );
        JPanel valuePanel = new JPanel();
        layoutTripleGaps( valuePanel, valueLabel, valueField, chooseButton, true );
        layoutPair( listPanel, scrollPane, valuePanel, true );
    }

    private void initButtonPanel() {
        addButton = new JButton( StringPool.decode( 12332 ) );
        layoutSinglePadded( buttonPanel, addButton, true, true );
    }

    private void initModePanel(String selectedMode) {
        JLabel modeLabel = new JLabel( StringPool.decode( 14071 ) );
        modeCombo = new JComboBox();
        modeCombo.addItem( StringPool.decode( 14092 ) );
        modeCombo.addItem( StringPool.decode( 14123 ) );
        modeCombo.addItem( StringPool.decode( 14150 ) );
        modeCombo.addItem( StringPool.decode( 14156 ) );
        modeCombo.addItem( StringPool.decode( 14163 ) );
        modeCombo.setSelectedItem( selectedMode );
        setComponentWidth( modeCombo, 220 );
        JPanel modePair = new JPanel();
        layoutPair( modePair, modeLabel, modeCombo, true );
        JLabel hintLabel = new JLabel( StringPool.decode( 14169 ) );
        layoutPairRowsGaps( modePanel, modePair, hintLabel, true );
    }

    private void initLayout() {
        layoutTitledTriple( this, listPanel, StringPool.decode( 14053 ), buttonPanel, StringPool.decode( 12310 ), modePanel, StringPool.decode( 14064 ) );
    }

    public final void addSelectionListener(ListSelectionListener listener) {
        valueList.addListSelectionListener( listener );
    }

    public final void addChooseListener(ActionListener listener) {
        chooseButton.addActionListener( listener );
    }

    public final void addAddListener(ActionListener listener) {
        addButton.addActionListener( listener );
    }

    public final void resetValues() {
        for ( int i = 0; i < values.length; i++ ) {
            values[i] = defaultValues[i];
        }
        updateValueField();
    }

    public final void updateValueField() {
        int selectedIndex = valueList.getSelectedIndex();
        if ( selectedIndex >= 0 && values[selectedIndex] != null && !values[selectedIndex].equals( "" ) ) {
            valueField.setText( values[selectedIndex] );
        }
    }

    public final void setValue(String value) {
        valueField.setText( value );
        int selectedIndex = valueList.getSelectedIndex();
        if ( selectedIndex >= 0 ) {
            values[selectedIndex] = value;
        }
    }

    public final String getValueAt(int index) {
        return values[index];
    }

    public final int getSelectedRow() {
        if ( valueList.getSelectedIndex() >= 0 ) {
            return valueList.getSelectedIndex();
        }
        return 0;
    }

    public final String getSelectedMode() {
        return (String) modeCombo.getSelectedItem();
    }
}
