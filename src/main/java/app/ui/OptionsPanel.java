package app.ui;

import ui.LayoutPanel;
import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import app.data.Settings;
import app.strings.StringPool;

public class OptionsPanel extends LayoutPanel {

    protected JCheckBox firstCheckBox;

    protected JCheckBox secondCheckBox;

    protected JCheckBox thirdCheckBox;

    protected JCheckBox fourthCheckBox;

    protected JCheckBox fifthCheckBox;

    protected JCheckBox sixthCheckBox;

    private JCheckBox optionalCheckBox;

    private JCheckBox headerCheckBox;

    private JCheckBox enableCheckBox;

    private JCheckBox listenerCheckBox;

    private JCheckBox sizeCheckBox;

    private JCheckBox editableCheckBox;

    private JCheckBox enabledCheckBox;

    private JCheckBox visibleCheckBox;

    protected JPanel topPanel = new JPanel();

    protected JPanel middlePanel = new JPanel();

    protected JPanel bottomPanel = new JPanel();

    private JComboBox nameCombo;

    private JComboBox pathCombo;

    private JComboBox urlCombo;

    private JComboBox hostCombo;

    private boolean flagEnabled;

    public OptionsPanel(boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5) {
        flagEnabled = flag5;
        initCheckBoxes( flag2, flag3, flag1, flag4 );
        initMiddlePanel( flag1, flag3, flag4 );
        initBottomPanel( flag1, flag3, flag4 );
        initLayout();
        int i = topPanel.getPreferredSize().height;
        int j = middlePanel.getPreferredSize().height;
        int k = bottomPanel.getPreferredSize().height;
        setComponentBounds( topPanel, getXXLargeWidth(), i );
        setComponentBounds( middlePanel, getXXLargeWidth(), j );
        setComponentBounds( bottomPanel, getXXLargeWidth(), k );
    }

    protected final void initCheckBoxes(boolean hasOptional, boolean hasSize, boolean hasExtra, boolean compact) {
        if ( !compact ) {
            firstCheckBox = new JCheckBox( StringPool.decode( 12991 ), Settings.isFirstChecked() );
            setComponentWidth( firstCheckBox, getMediumWidth() );
            firstCheckBox.addActionListener( new OptionCheckListener( this ) );
        }
        secondCheckBox = new JCheckBox( StringPool.decode( 13009 ), Settings.isSecondChecked() );
        setComponentWidth( secondCheckBox, getMediumWidth() );
        secondCheckBox.addActionListener( new ConfirmListener( this, compact ) );

        thirdCheckBox = new JCheckBox( StringPool.decode( 13028 ), Settings.isThirdChecked() );
        thirdCheckBox.addActionListener( new ClickListener( this ) );

        fourthCheckBox = new JCheckBox( StringPool.decode( 13046 ), Settings.isFourthChecked() );
        fourthCheckBox.addActionListener( new CheckBoxActionListener( this ) );

        if ( !hasOptional ) {
            optionalCheckBox = new JCheckBox( StringPool.decode( 13066 ), false );
            optionalCheckBox.setEnabled( false );
        }
        else {
            optionalCheckBox = new JCheckBox( StringPool.decode( 13066 ), Settings.isOptionalChecked() );
            optionalCheckBox.addActionListener( new OptionToggleListener( this ) );
        }

        listenerCheckBox = new JCheckBox( StringPool.decode( 13088 ), Settings.isListenerChecked() );
        listenerCheckBox.addActionListener( new CheckBoxStateListener( this ) );

        editableCheckBox = new JCheckBox( StringPool.decode( 13104 ), Settings.isEditableChecked() );
        editableCheckBox.addActionListener( new CheckboxHandler( this ) );

        visibleCheckBox = new JCheckBox( StringPool.decode( 13125 ), Settings.isVisibleChecked() );
        visibleCheckBox.addActionListener( new CheckBoxActionHandler( this ) );

        enabledCheckBox = new JCheckBox( StringPool.decode( 13146 ), Settings.isEnabledChecked() );
        enabledCheckBox.addActionListener( new ColumnSeparatorToggleListener( this ) );

        sizeCheckBox = new JCheckBox( StringPool.decode( 13162 ), Settings.isSizeChecked() );
        sizeCheckBox.addActionListener( new AutoColumnWidthToggleListener( this ) );

        if ( hasExtra ) {
            fifthCheckBox = new JCheckBox( StringPool.decode( 13189 ), Settings.isFifthChecked() );
            fifthCheckBox.addActionListener( new OptionSaveListener( this ) );
        }
        else {
            fifthCheckBox = new JCheckBox( StringPool.decode( 13189 ), false );
            fifthCheckBox.setEnabled( false );
        }

        if ( hasExtra ) {
            sixthCheckBox = new JCheckBox( StringPool.decode( 13209 ), Settings.isSixthChecked() );
            sixthCheckBox.addActionListener( new SixthOptionToggleListener( this ) );
        }
        else {
            sixthCheckBox = new JCheckBox( StringPool.decode( 13209 ), false );
            sixthCheckBox.setEnabled( false );
        }

        JCheckBox checkbox10 = new JCheckBox( "" );
        checkbox10.setVisible( false );
        checkbox10.setEnabled( false );

        if ( hasSize ) {
            if ( compact ) {
                layoutEightGrid( topPanel, secondCheckBox, listenerCheckBox, thirdCheckBox, editableCheckBox, fourthCheckBox, enabledCheckBox, sizeCheckBox, visibleCheckBox );
            }
            else {
                layoutTenColumns( topPanel, firstCheckBox, listenerCheckBox, secondCheckBox, editableCheckBox, thirdCheckBox, enabledCheckBox, fourthCheckBox, visibleCheckBox, sizeCheckBox, checkbox10, true );
            }
        }
        else if ( compact ) {
            layoutSixRows( topPanel, secondCheckBox, fifthCheckBox, thirdCheckBox, sixthCheckBox, fourthCheckBox, optionalCheckBox );
        }
        else {
            layoutEightGrid( topPanel, firstCheckBox, fifthCheckBox, secondCheckBox, sixthCheckBox, thirdCheckBox, optionalCheckBox, fourthCheckBox, checkbox10 );
        }
    }

    private void initMiddlePanel(boolean hasExtra, boolean hasSize, boolean compact) {
        if ( compact && hasSize ) {
            headerCheckBox = new JCheckBox( StringPool.decode( 12926 ), false );
            setComponentWidth( headerCheckBox, getMediumWidth() );
            headerCheckBox.setEnabled( false );
        }
        else {
            headerCheckBox = new JCheckBox( StringPool.decode( 12926 ), Settings.isHeaderChecked() );
            setComponentWidth( headerCheckBox, getMediumWidth() );
            headerCheckBox.addActionListener( new HeaderOptionToggleListener( this ) );
        }

        if ( hasExtra ) {
            enableCheckBox = new JCheckBox( StringPool.decode( 12941 ), Settings.isEnableChecked() );
            enableCheckBox.addActionListener( new EnableOptionToggleListener( this ) );

            JLabel label1 = new JLabel( StringPool.decode( 12954 ) );
            JComboBox componentChooser1 = new JComboBox();
            setComponentWidth( componentChooser1, getMediumWidth() );
            componentChooser1.setEditable( true );
            if ( Settings.getFirstHeaderOverride() != null ) {
                componentChooser1.addItem( Settings.getFirstHeaderOverride() );
            }
            componentChooser1.addItem( StringPool.decode( 12983 ) );
            componentChooser1.addItem( StringPool.decode( 3976 ) );
            componentChooser1.addItemListener( new ComboSelectionListener( this,
                                                                                        componentChooser1 ) );

            layoutQuad( middlePanel, headerCheckBox, enableCheckBox, label1, componentChooser1 );
        }
        else {
            enableCheckBox = new JCheckBox( StringPool.decode( 12941 ), false );
            enableCheckBox.setEnabled( false );
        }

        if ( hasSize ) {
            layoutSingleGaps( middlePanel, headerCheckBox, true );
        }
        else if ( !hasExtra ) {
            layoutPair( middlePanel, headerCheckBox, enableCheckBox, true );
        }
    }

    private void initBottomPanel(boolean hasExtra, boolean hasSize, boolean compact) {
        JLabel nameLabel = new JLabel( StringPool.decode( 12682 ) );
        nameCombo = new JComboBox();
        setComponentWidth( nameCombo, getMediumWidth() );
        nameCombo.setEditable( true );
        if ( Settings.getThirdHeaderOverride() != null ) {
            nameCombo.addItem( Settings.getThirdHeaderOverride() );
        }
        nameCombo.addItem( StringPool.decode( 4948 ) );
        nameCombo.addItem( StringPool.decode( 12711 ) );
        nameCombo.addItem( StringPool.decode( 12720 ) );
        nameCombo.addItem( StringPool.decode( 12731 ) );
        nameCombo.addItemListener( new CodeSelectListener( this ) );

        JLabel pathLabel = new JLabel( StringPool.decode( 12740 ) );
        pathCombo = new JComboBox();
        setComponentWidth( pathCombo, getMediumWidth() );
        pathCombo.setEditable( true );
        if ( Settings.getSecondHeaderOverride() != null ) {
            pathCombo.addItem( Settings.getSecondHeaderOverride() );
        }
        pathCombo.addItem( StringPool.decode( 4957 ) );
        pathCombo.addItem( StringPool.decode( 12720 ) );
        pathCombo.addItem( StringPool.decode( 12731 ) );
        pathCombo.addItemListener( new ModeSelectListener( this ) );

        JLabel urlLabel = new JLabel( StringPool.decode( 12769 ) );
        urlCombo = new JComboBox();
        setComponentWidth( urlCombo, getMediumWidth() );
        urlCombo.setEditable( true );
        if ( Settings.getSeventhHeaderOverride() != null ) {
            urlCombo.addItem( Settings.getSeventhHeaderOverride() );
        }
        urlCombo.addItem( StringPool.decode( 3812 ) );
        urlCombo.addItem( StringPool.decode( 12720 ) );
        urlCombo.addItem( StringPool.decode( 12731 ) );
        urlCombo.addItemListener( new FormatSelectListener( this ) );

        JLabel hostLabel = new JLabel( StringPool.decode( 12799 ) );
        hostCombo = new JComboBox();
        setComponentWidth( hostCombo, getMediumWidth() );
        hostCombo.setEditable( true );
        if ( Settings.getFourthHeaderOverride() != null ) {
            hostCombo.addItem( Settings.getFourthHeaderOverride() );
        }
        hostCombo.addItem( StringPool.decode( 3354 ) );
        hostCombo.addItem( StringPool.decode( 12828 ) );
        hostCombo.addItem( StringPool.decode( 12837 ) );
        hostCombo.addItemListener( new EncodingSelectListener( this ) );

        Dimension dimension = pathLabel.getPreferredSize();
        setComponentSize( nameLabel, dimension );
        setComponentSize( pathLabel, dimension );
        setComponentSize( hostLabel, dimension );

        if ( hasSize ) {
            layoutSixRows( bottomPanel, nameLabel, nameCombo, pathLabel, pathCombo, urlLabel, urlCombo );
        }
        else {
            JLabel label6 = new JLabel( StringPool.decode( 12842 ) );
            JComboBox componentChooser2 = new JComboBox();
            setComponentWidth( componentChooser2, getMediumWidth() );
            componentChooser2.setEditable( true );
            if ( Settings.getFifthHeaderOverride() != null ) {
                componentChooser2.addItem( Settings.getFifthHeaderOverride() );
            }
            componentChooser2.addItem( StringPool.decode( 3806 ) );
            componentChooser2.addItem( StringPool.decode( 4966 ) );
            componentChooser2.addItem( StringPool.decode( 12873 ) );
            componentChooser2.addItem( StringPool.decode( 12882 ) );
            componentChooser2.addItem( StringPool.decode( 12886 ) );
            componentChooser2.addItemListener( new ComboItemListener( this,
                                                                                    componentChooser2 ) );

            if ( hasExtra ) {
                JLabel label7 = new JLabel( StringPool.decode( 12897 ) );
                JComboBox componentChooser3 = new JComboBox();
                setComponentWidth( componentChooser3, getMediumWidth() );
                componentChooser3.setEditable( true );
                if ( Settings.getSixthHeaderOverride() != null ) {
                    componentChooser3.addItem( Settings.getSixthHeaderOverride() );
                }
                componentChooser3.addItem( StringPool.decode( 3976 ) );
                componentChooser3.addItem( StringPool.decode( 3985 ) );
                componentChooser3.addItemListener( new ComboSelectListener( this,
                                                                                          componentChooser3 ) );

                layoutTwelveGridPadded( bottomPanel, label7, componentChooser3, nameLabel, nameCombo, pathLabel, pathCombo, urlLabel, urlCombo, hostLabel, hostCombo, label6, componentChooser2, true, true );
            }
            else {
                layoutTenColumns( bottomPanel, nameLabel, nameCombo, pathLabel, pathCombo, urlLabel, urlCombo, hostLabel, hostCombo, label6, componentChooser2, true );
            }
        }
    }

    protected final void initLayout() {
        layoutTitledTriple( this, topPanel, StringPool.decode( 12625 ), middlePanel, StringPool.decode( 12639 ), bottomPanel, StringPool.decode( 12661 ) );
    }

    static final JCheckBox getOptionalCheckBox(OptionsPanel panel) {
        return panel.optionalCheckBox;
    }

    static final JCheckBox getListenerCheckBox(OptionsPanel panel) {
        return panel.listenerCheckBox;
    }

    static final JCheckBox getEditableCheckBox(OptionsPanel panel) {
        return panel.editableCheckBox;
    }

    static final JCheckBox getVisibleCheckBox(OptionsPanel panel) {
        return panel.visibleCheckBox;
    }

    static final JCheckBox getEnabledCheckBox(OptionsPanel panel) {
        return panel.enabledCheckBox;
    }

    static final JCheckBox getSizeCheckBox(OptionsPanel panel) {
        return panel.sizeCheckBox;
    }

    static final JCheckBox getHeaderCheckBox(OptionsPanel panel) {
        return panel.headerCheckBox;
    }

    static final JCheckBox getEnableCheckBox(OptionsPanel panel) {
        return panel.enableCheckBox;
    }

    static final JComboBox getNameCombo(OptionsPanel panel) {
        return panel.nameCombo;
    }

    static final JComboBox getPathCombo(OptionsPanel panel) {
        return panel.pathCombo;
    }

    static final JComboBox getUrlCombo(OptionsPanel panel) {
        return panel.urlCombo;
    }

    static final JComboBox getHostCombo(OptionsPanel panel) {
        return panel.hostCombo;
    }
}
