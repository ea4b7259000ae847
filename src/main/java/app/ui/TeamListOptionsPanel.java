package app.ui;

import ui.LayoutPanel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import app.strings.StringPool;

/**
 * Configuration panel for various types of mode selection.
 * Adjusts layout and options based on the constructor flags.
 */
public class TeamListOptionsPanel extends LayoutPanel {

    protected JComboBox optionCombo = new JComboBox();
    protected JComboBox sizeCombo = new JComboBox();
    protected JComboBox deptCombo = new JComboBox();
    protected JLabel levelLabel;
    protected JLabel sizeLabel;
    private JLabel countLabel;
    private JSpinner countSpinner;
    private JSpinner weightSpinner;
    protected JPanel topPanel = new JPanel();
    protected JPanel bottomPanel = new JPanel();
    boolean awFlag;

    /**
     * Constructs a form panel based on the specified mode index.
     */
    public TeamListOptionsPanel(int modeIndex, boolean useHeavy, boolean useWeight,
                             boolean useExtra, boolean widePanel, boolean useExplore) {
        awFlag = useExplore;
        createLabels();
        if (widePanel) {
            buildMainPanel(modeIndex, useWeight, useExtra, useHeavy, widePanel);
        }
        if (!widePanel && !useHeavy) {
            buildMainPanel(modeIndex, useWeight, useExtra, useHeavy, widePanel);
        }
        buildSizeCombo(modeIndex, useHeavy);
        layoutRows(useHeavy, widePanel);

        int topHeight = topPanel.getPreferredSize().height;
        setComponentBounds(topPanel, getHugeWidth(), topHeight);
        int botHeight = bottomPanel.getPreferredSize().height;
        setComponentBounds(bottomPanel, getHugeWidth(), botHeight);
    }

    /**
     * Creates the main selection interface panel.
     */
    protected final void buildMainPanel(int modeIndex, boolean useWeight,
                                        boolean useExtra, boolean useHeavy, boolean widePanel) {
        fillOptionCombo(useExtra, useHeavy, widePanel);

        countLabel = new JLabel(StringPool.decode(22981));
        countSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 9, 1));
        countSpinner.addChangeListener(new SpinnerChangeListener(this));
        setComponentWidth(countSpinner, getNarrowWidth());
        countSpinner.setEnabled(false);

        attachOptionListener();

        if (useWeight) {
            JLabel weightLabel = new JLabel(StringPool.decode(23002));
            weightSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 4, 1));
            setComponentWidth(weightSpinner, getNarrowWidth());

            JPanel countGroup = new JPanel();
            layoutQuadAutoGaps(countGroup, weightLabel, weightSpinner, countLabel, countSpinner, true);
            JPanel comboGroup = new JPanel();
            layoutSingleGaps(comboGroup, optionCombo, true);
            layoutPairRowsGaps(topPanel, comboGroup, countGroup, true);
        } else {
            JPanel countGroup = new JPanel();
            layoutPair(countGroup, countLabel, countSpinner, true);
            JPanel comboGroup = new JPanel();
            layoutSingleGaps(comboGroup, optionCombo, true);
            if (awFlag) {
                layoutSingleGaps(topPanel, comboGroup, true);
            } else {
                layoutPairRowsGaps(topPanel, comboGroup, countGroup, true);
            }
        }
    }

    /**
     * Constructs and adds the size combo box and associated labels.
     */
    protected final void buildSizeCombo(int modeIndex, boolean useHeavy) {
        fillTypeCombo(modeIndex);
        sizeCombo.addItem(StringPool.decode(22560));
        sizeCombo.addItem(StringPool.decode(22588));
        if (!useHeavy) {
            sizeCombo.addItem(StringPool.decode(22608));
        }
        setComponentWidth(sizeCombo, getXLargeWidth());

        if (awFlag) {
            layoutPairRowsGaps(bottomPanel, levelLabel, deptCombo, true);
        } else {
            layoutQuadColumns(bottomPanel, levelLabel, deptCombo, sizeLabel, sizeCombo, true, true);
        }
    }

    /**
     * Wires labels and combo cells into the final layout context.
     */
    protected final void layoutRows(boolean useHeavy, boolean widePanel) {
        if (widePanel) {
            layoutTitledPair(this, topPanel, StringPool.decode(20536),
                bottomPanel, StringPool.decode(22536));
        } else {
            if (awFlag) {
                layoutTitledPair(this, topPanel, StringPool.decode(20536),
                        bottomPanel, StringPool.decode(20781));
            } else if (useHeavy) {
                layoutTitled(this, bottomPanel, StringPool.decode(22536));
            } else {
                layoutTitledPair(this, topPanel, StringPool.decode(20536),
                    bottomPanel, StringPool.decode(22536));
            }
        }
    }

    protected final void createLabels() {
        sizeLabel = new JLabel(StringPool.decode(23113));
        levelLabel = new JLabel(StringPool.decode(23126));
    }

    protected final void fillOptionCombo(boolean useExtra, boolean useHeavy, boolean widePanel) {
        if (widePanel) {
            optionCombo.addItem(StringPool.decode(23021));
            optionCombo.addItem(StringPool.decode(23040));
            optionCombo.addItem(StringPool.decode(23075));
            optionCombo.addItem(StringPool.decode(20477));
            optionCombo.addItem(StringPool.decode(20452));
            optionCombo.addItem(StringPool.decode(20493));
        } else if (awFlag) {
            optionCombo.addItem(StringPool.decode(19495));
            optionCombo.addItem(StringPool.decode(19513));
            optionCombo.addItem(StringPool.decode(19531));
        } else {
            optionCombo.addItem(StringPool.decode(23021));
            optionCombo.addItem(StringPool.decode(23040));
            optionCombo.addItem(StringPool.decode(23075));
            if (useExtra) {
                optionCombo.addItem(StringPool.decode(23093));
            }
            optionCombo.addItem(StringPool.decode(20477));
            optionCombo.addItem(StringPool.decode(20452));
            optionCombo.addItem(StringPool.decode(20493));
        }
        setComponentWidth(optionCombo, getXLargeWidth());
    }

    private void attachOptionListener() {
        optionCombo.addItemListener(new ItemStateHandler(this));
    }

    private void fillTypeCombo(int modeIndex) {
        if (awFlag) {
            deptCombo.addItem(StringPool.decode(22625));
            deptCombo.addItem(StringPool.decode(22645));
        } else if (modeIndex == 0) {
            deptCombo.addItem(StringPool.decode(317));
            deptCombo.addItem(StringPool.decode(22666));
        } else if (modeIndex == 2) {
            deptCombo.addItem(StringPool.decode(22678));
            deptCombo.addItem(StringPool.decode(22706));
            deptCombo.addItem(StringPool.decode(22740));
            deptCombo.addItem(StringPool.decode(317));
            deptCombo.addItem(StringPool.decode(22768));
            deptCombo.addItem(StringPool.decode(22795));
            deptCombo.addItem(StringPool.decode(22666));
        } else {
            deptCombo.addItem(StringPool.decode(22822));
            deptCombo.addItem(StringPool.decode(22853));
            deptCombo.addItem(StringPool.decode(22890));
            deptCombo.addItem(StringPool.decode(317));
            deptCombo.addItem(StringPool.decode(22921));
            deptCombo.addItem(StringPool.decode(22951));
            deptCombo.addItem(StringPool.decode(22666));
        }
        setComponentWidth(deptCombo, getXLargeWidth());
    }

    public final boolean isPairSelected() {
        if (optionCombo.getSelectedItem() == null) {
            return false;
        }
        return optionCombo.getSelectedItem().equals(StringPool.decode(20477)) ||
            optionCombo.getSelectedItem().equals(StringPool.decode(20493));
    }

    public final boolean isLastOption() {
        if (optionCombo.getSelectedItem() == null) {
            return false;
        }
        return optionCombo.getSelectedItem().equals(StringPool.decode(20493));
    }

    public final boolean isMiddleOption() {
        if (optionCombo.getSelectedItem() == null) {
            return false;
        }
        return optionCombo.getSelectedItem().equals(StringPool.decode(20452));
    }

    public final boolean isExtraOption() {
        if (optionCombo.getSelectedItem() == null) {
            return false;
        }
        return optionCombo.getSelectedItem().equals(StringPool.decode(23093));
    }

    public final boolean isEitherOption() {
        if (optionCombo.getSelectedItem() == null) {
            return false;
        }
        return optionCombo.getSelectedItem().equals(StringPool.decode(23075)) ||
            optionCombo.getSelectedItem().equals(StringPool.decode(20477));
    }

    public final boolean isSecondOption() {
        if (optionCombo.getSelectedItem() == null) {
            return false;
        }
        return optionCombo.getSelectedItem().equals(StringPool.decode(23040));
    }

    public final boolean isTailOption() {
        if (optionCombo.getSelectedItem() == null) {
            return false;
        }
        return optionCombo.getSelectedItem().equals(StringPool.decode(20493));
    }

    public final boolean isMidBand() {
        if (optionCombo.getSelectedItem() == null) {
            return false;
        }
        return optionCombo.getSelectedItem().equals(StringPool.decode(19513));
    }

    public final boolean isFarBand() {
        if (optionCombo.getSelectedItem() == null) {
            return false;
        }
        return optionCombo.getSelectedItem().equals(StringPool.decode(19531));
    }

    public final int getCountValue() {
        return (countSpinner == null) ? 1 : ((Integer)countSpinner.getValue()).intValue();
    }

    public final String buildSummary(int modeIndex, boolean useExplore) {
        String space = new String();
        if (awFlag) {
            if (modeIndex == 0) {
                return null;
            }
            if (modeIndex == 2) {
                return StringPool.decode(23695) + space + StringPool.decode(23712);
            }
            return StringPool.decode(23717) + space + StringPool.decode(23608);
        }

        if (modeIndex == 0 ||
            deptCombo.getSelectedItem().equals(StringPool.decode(317)) ||
            deptCombo.getSelectedItem().equals(StringPool.decode(22666))) {
            return null;
        }
        if (isStandardMode()) {
            if (modeIndex == 2) {
                return StringPool.decode(23695) + space + StringPool.decode(23737) +
                    space + StringPool.decode(21167);
            }
            return StringPool.decode(23717) + space + StringPool.decode(23743) +
                space + StringPool.decode(21167);
        }
        if (modeIndex == 2) {
            return StringPool.decode(23695) + space + StringPool.decode(23712);
        }
        return StringPool.decode(23717) + space + StringPool.decode(23608);
    }

    public final boolean isSpecialMode() {
        return ((String)deptCombo.getSelectedItem()).equals(StringPool.decode(22645));
    }

    public final boolean isPrefixedMode() {
        return ((String)deptCombo.getSelectedItem()).startsWith(StringPool.decode(23934)) ||
            ((String)deptCombo.getSelectedItem()).startsWith(StringPool.decode(20792));
    }

    public final boolean isStandardMode() {
        return ((String)deptCombo.getSelectedItem()).equals(StringPool.decode(22853)) ||
            ((String)deptCombo.getSelectedItem()).equals(StringPool.decode(22706));
    }

    public final boolean isBoundedMode() {
        return ((String)deptCombo.getSelectedItem()).startsWith(StringPool.decode(22666)) ||
            ((String)deptCombo.getSelectedItem()).endsWith(StringPool.decode(22666));
    }

    public final boolean isSizeMedium() {
        if (sizeCombo.getSelectedItem() == null) {
            return false;
        }
        return sizeCombo.getSelectedItem().equals(StringPool.decode(22588));
    }

    public final boolean isSizeLarge() {
        if (sizeCombo.getSelectedItem() == null) {
            return false;
        }
        return sizeCombo.getSelectedItem().equals(StringPool.decode(22608));
    }

    public final JSpinner getSizeSpinner() {
        return weightSpinner;
    }

    static final JSpinner countSpinnerOf(TeamListOptionsPanel x) {
        return x.countSpinner;
    }
}
