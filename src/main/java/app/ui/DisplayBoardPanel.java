package app.ui;

import ui.LayoutPanel;
import app.strings.StringPool;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class DisplayBoardPanel extends LayoutPanel {
    private JSpinner spinnerWeekStart;

    private JSpinner spinnerSecondStart;

    private JSpinner spinnerFourthStart;

    private JSpinner spinnerFourthLimit;

    private JSpinner spinnerSecondLimit;

    private JSpinner spinnerSecondStartValue;

    private JSpinner spinnerThirdLimit;

    private JSpinner spinnerFirstLimit;

    private JSpinner spinnerHourLimit;

    private JCheckBox[] firstGridBoxes;

    private JCheckBox[] secondGridBoxes;

    private JCheckBox[] thirdGridBoxes;

    private JLabel firstStartLabel;

    private JLabel secondStartLabel;

    private JLabel thirdStartLabel;

    private JLabel fourthStartLabel;

    private JLabel firstLimitLabel;

    private JLabel secondLimitLabel;

    private JLabel thirdLimitLabel;

    private JLabel fourthLimitLabel;

    private JComboBox firstModeCombo = new JComboBox();

    private JComboBox secondModeCombo = new JComboBox();

    private JPanel firstGridPanel;

    private JPanel secondGridPanel;

    private JPanel thirdGridPanel;

    protected JPanel firstSectionPanel = new JPanel();

    protected JPanel secondSectionPanel = new JPanel();

    protected JPanel thirdSectionPanel = new JPanel();

    protected JPanel fourthSectionPanel = new JPanel();

    public DisplayBoardPanel(int limit, int modeOption, boolean[] gridFirst,
            boolean[] gridSecond, boolean[] gridThird, int startFirst,
            int startSecond, int startThird, boolean secondModeEnabled,
            int limitFirst, int[] values) {
        this.firstGridBoxes = new JCheckBox[20];
        this.secondGridBoxes = new JCheckBox[20];
        this.thirdGridBoxes = new JCheckBox[20];
        buildSection(limit, modeOption, secondModeEnabled, limitFirst, values[0]);
        buildFirstGrid(limit, gridFirst, startFirst, values[1]);
        buildSecondGrid(limit, gridSecond, startSecond, values[2]);
        buildThirdGrid(limit, gridThird, startThird, values[3]);
        if (secondModeEnabled) {
            this.secondModeCombo.setSelectedIndex(1);
            updateEnabledState(true);
        } else {
            this.secondModeCombo.setSelectedIndex(0);
            updateEnabledState(false);
        }
        layoutSections();
        int height1 = this.firstSectionPanel.getPreferredSize().height;
        int height2 = this.secondSectionPanel.getPreferredSize().height;
        int height3 = this.thirdSectionPanel.getPreferredSize().height;
        int height4 = this.fourthSectionPanel.getPreferredSize().height;
        setComponentBounds(this.firstSectionPanel, getHugeWidth(), height1);
        setComponentBounds(this.secondSectionPanel, getHugeWidth(), height2);
        setComponentBounds(this.thirdSectionPanel, getHugeWidth(), height3);
        setComponentBounds(this.fourthSectionPanel, getHugeWidth(), height4);
    }

    private void buildSection(int maxWeeks, int modeOption,
            boolean secondModeEnabled, int factor, int startOffset) {
        if (modeOption == 1) {
            this.firstModeCombo
                    .addItem(StringPool.decode(22108));
            this.firstModeCombo
                    .addItem(StringPool.decode(22126));
        }
        this.secondModeCombo
                .addItem(StringPool.decode(22149));
        this.secondModeCombo
                .addItem(StringPool.decode(22166));
        this.secondModeCombo
                .addItemListener(new ModeChangeListener(this));
        setComponentWidth(this.firstModeCombo, getLargeWidth());
        setComponentWidth(this.secondModeCombo, getLargeWidth());
        this.firstStartLabel = new JLabel(
                StringPool.decode(22067));
        if (startOffset > 0 && startOffset <= maxWeeks + 1) {
            this.spinnerWeekStart = new JSpinner(new SpinnerNumberModel(
                    startOffset, 1, maxWeeks + 1, 1));
        } else {
            this.spinnerWeekStart = new JSpinner(
                    new SpinnerNumberModel(1, 1, maxWeeks + 1, 1));
        }
        setComponentWidth(this.spinnerWeekStart, getNarrowWidth());
        this.firstLimitLabel = new JLabel(
                StringPool.decode(22088));
        if (factor <= maxWeeks) {
            this.spinnerSecondLimit = new JSpinner(
                    new SpinnerNumberModel(factor, 0, maxWeeks, 1));
        } else {
            this.spinnerSecondLimit = new JSpinner(
                    new SpinnerNumberModel(0, 0, maxWeeks, 1));
        }
        setComponentWidth(this.spinnerSecondLimit, getNarrowWidth());
        JPanel labelGrid = new JPanel();
        layoutQuadGaps(labelGrid, this.firstStartLabel, this.spinnerWeekStart,
                this.firstLimitLabel, this.spinnerSecondLimit, true);
        JLabel offsetLabel = new JLabel(
                StringPool.decode(22190));
        this.spinnerHourLimit = new JSpinner(
                new SpinnerNumberModel(0, 0, 10, 1));
        setComponentWidth(this.spinnerHourLimit, getNarrowWidth());
        JPanel offsetPanel = new JPanel();
        layoutPair(offsetPanel, offsetLabel, this.spinnerHourLimit, true);
        if (modeOption == 1) {
            layoutQuadRowsGaps(this.firstSectionPanel, this.firstModeCombo,
                    this.secondModeCombo, labelGrid, offsetPanel, true);
        } else {
            layoutTripleGaps(this.firstSectionPanel, this.secondModeCombo,
                    labelGrid, offsetPanel, true);
        }
    }

    protected final void buildFirstGrid(final int maxWeeks, boolean[] values, int startValue, int startIndex) {
        for (int i = 0; i < 20; i++) {
            final int index = i;
            this.firstGridBoxes[i] = new JCheckBox((i + 1) + "", values[index]);
            this.firstGridBoxes[i].setFont(new Font(null, Font.PLAIN, 9));
            this.firstGridBoxes[i].addItemListener(
                    new FirstGroupSyncItemListener(this, index));
        }
        int rows = maxWeeks / 5 + 1;
        this.firstGridPanel = new JPanel();
        this.firstGridPanel.setLayout(new GridLayout(rows, 5));
        setComponentBounds(this.firstGridPanel, 180, 20 * rows);
        for (int j = 0; j < rows * 5; j++) {
            if (j < maxWeeks + 1) {
                this.firstGridPanel.add(this.firstGridBoxes[j]);
            } else {
                this.firstGridPanel.add(new JLabel());
            }
        }
        this.secondStartLabel =
                new JLabel(StringPool.decode(22067));
        if (startIndex <= maxWeeks + 1) {
            this.spinnerSecondStart = new JSpinner(new SpinnerNumberModel(
                    startIndex, 0, maxWeeks + 1, 1));
        } else {
            this.spinnerSecondStart = new JSpinner(new SpinnerNumberModel(
                    0, 0, maxWeeks + 1, 1));
        }
        setComponentWidth(this.spinnerSecondStart, getNarrowWidth());
        this.secondLimitLabel = new JLabel(
                StringPool.decode(22088));
        if (startValue <= maxWeeks) {
            this.spinnerSecondStartValue = new JSpinner(new SpinnerNumberModel(
                    startValue, 0, maxWeeks, 1));
        } else {
            this.spinnerSecondStartValue = new JSpinner(new SpinnerNumberModel(
                    0, 0, maxWeeks, 1));
        }
        setComponentWidth(this.spinnerSecondStartValue, getNarrowWidth());
        JPanel spinnerPanel = new JPanel();
        layoutQuadGaps(spinnerPanel, this.secondStartLabel, this.spinnerSecondStart,
                this.secondLimitLabel, this.spinnerSecondStartValue, true);
        layoutPairRowsGaps(this.secondSectionPanel, this.firstGridPanel,
                spinnerPanel, true);
    }

    protected final void buildSecondGrid(final int maxWeeks, boolean[] values, int startValue, int startIndex) {
        for (int i = 0; i < 20; i++) {
            final int index = i;
            this.secondGridBoxes[i] = new JCheckBox(
                    (i + 1) + "", values[index]);
            this.secondGridBoxes[i].setFont(new Font(null, Font.PLAIN, 9));
            this.secondGridBoxes[i].addItemListener(
                    new SecondGroupSyncItemListener(this, index));
        }
        int rows = maxWeeks / 5 + 1;
        this.secondGridPanel = new JPanel();
        this.secondGridPanel.setLayout(new GridLayout(rows, 5));
        setComponentBounds(this.secondGridPanel, 180, 20 * rows);
        for (int j = 0; j < rows * 5; j++) {
            if (j < maxWeeks + 1) {
                this.secondGridPanel.add(this.secondGridBoxes[j]);
            } else {
                this.secondGridPanel.add(new JLabel());
            }
        }
        this.thirdStartLabel = new JLabel(
                StringPool.decode(22067));
        if (startIndex <= maxWeeks + 1) {
            this.spinnerFourthStart = new JSpinner(new SpinnerNumberModel(
                    startIndex, 0, maxWeeks + 1, 1));
        } else {
            this.spinnerFourthStart = new JSpinner(new SpinnerNumberModel(
                    0, 0, maxWeeks + 1, 1));
        }
        setComponentWidth(this.spinnerFourthStart, getNarrowWidth());
        this.thirdLimitLabel = new JLabel(
                StringPool.decode(22088));
        if (startValue <= maxWeeks) {
            this.spinnerThirdLimit = new JSpinner(new SpinnerNumberModel(
                    startValue, 0, maxWeeks, 1));
        } else {
            this.spinnerThirdLimit = new JSpinner(new SpinnerNumberModel(
                    0, 0, maxWeeks, 1));
        }
        setComponentWidth(this.spinnerThirdLimit, getNarrowWidth());
        JPanel spinnerPanel = new JPanel();
        layoutQuadGaps(spinnerPanel, this.thirdStartLabel, this.spinnerFourthStart,
                this.thirdLimitLabel, this.spinnerThirdLimit, true);
        layoutPairRowsGaps(this.thirdSectionPanel, this.secondGridPanel,
                spinnerPanel, true);
    }

    protected final void buildThirdGrid(final int maxWeeks, boolean[] values, int startValue, int startIndex) {
        for (int i = 0; i < 20; i++) {
            final int index = i;
            this.thirdGridBoxes[i] = new JCheckBox(
                    (i + 1) + "", values[index]);
            this.thirdGridBoxes[i].setFont(new Font(null, Font.PLAIN, 9));
            this.thirdGridBoxes[i].addItemListener(
                    new GroupSyncItemListener(this, index));
        }
        int rows = maxWeeks / 5 + 1;
        this.thirdGridPanel = new JPanel();
        this.thirdGridPanel.setLayout(new GridLayout(rows, 5));
        setComponentBounds(this.thirdGridPanel, 180, 20 * rows);
        for (int j = 0; j < rows * 5; j++) {
            if (j < maxWeeks + 1) {
                this.thirdGridPanel.add(this.thirdGridBoxes[j]);
            } else {
                this.thirdGridPanel.add(new JLabel());
            }
        }
        this.fourthStartLabel = new JLabel(
                StringPool.decode(22067));
        if (startIndex <= maxWeeks + 1) {
            this.spinnerFourthLimit = new JSpinner(new SpinnerNumberModel(
                    startIndex, 0, maxWeeks + 1, 1));
        } else {
            this.spinnerFourthLimit = new JSpinner(new SpinnerNumberModel(
                    0, 0, maxWeeks + 1, 1));
        }
        setComponentWidth(this.spinnerFourthLimit, getNarrowWidth());
        this.fourthLimitLabel = new JLabel(
                StringPool.decode(22088));
        if (startValue <= maxWeeks) {
            this.spinnerFirstLimit = new JSpinner(new SpinnerNumberModel(
                    startValue, 0, maxWeeks, 1));
        } else {
            this.spinnerFirstLimit = new JSpinner(new SpinnerNumberModel(
                    0, 0, maxWeeks, 1));
        }
        setComponentWidth(this.spinnerFirstLimit, getNarrowWidth());
        updateEnabledState(false);
        JPanel spinnerPanel = new JPanel();
        layoutQuadGaps(spinnerPanel, this.fourthStartLabel, this.spinnerFourthLimit,
                this.fourthLimitLabel, this.spinnerFirstLimit, true);
        layoutPairRowsGaps(this.fourthSectionPanel, this.thirdGridPanel,
                spinnerPanel, true);
    }

    private void layoutSections() {
        layoutTitledQuad(this, this.firstSectionPanel,
                StringPool.decode(21992), this.secondSectionPanel,
                StringPool.decode(22007), this.thirdSectionPanel,
                StringPool.decode(22027), this.fourthSectionPanel,
                StringPool.decode(22047));
    }

    private void updateEnabledState(boolean enableExtras) {
        this.firstStartLabel.setEnabled(!enableExtras);
        this.spinnerWeekStart.setEnabled(!enableExtras);
        this.secondStartLabel.setEnabled(enableExtras);
        this.spinnerSecondStart.setEnabled(enableExtras);
        this.thirdStartLabel.setEnabled(enableExtras);
        this.spinnerFourthStart.setEnabled(enableExtras);
        this.fourthStartLabel.setEnabled(enableExtras);
        this.spinnerFourthLimit.setEnabled(enableExtras);
        this.firstLimitLabel.setEnabled(!enableExtras);
        this.spinnerSecondLimit.setEnabled(!enableExtras);
        this.secondLimitLabel.setEnabled(enableExtras);
        this.spinnerSecondStartValue.setEnabled(enableExtras);
        this.thirdLimitLabel.setEnabled(enableExtras);
        this.spinnerThirdLimit.setEnabled(enableExtras);
        this.fourthLimitLabel.setEnabled(enableExtras);
        this.spinnerFirstLimit.setEnabled(enableExtras);
        for (int i = 0; i < 20; i++) {
            if (this.firstGridBoxes[i] != null)
                this.firstGridBoxes[i].setEnabled(enableExtras);
            if (this.secondGridBoxes[i] != null)
                this.secondGridBoxes[i].setEnabled(enableExtras);
            if (this.thirdGridBoxes[i] != null)
                this.thirdGridBoxes[i].setEnabled(enableExtras);
        }
    }

    public final boolean isFirstModeOn() {
        if (this.firstModeCombo.getSelectedIndex() == 1)
            return true;
        return false;
    }

    public final boolean isSecondModeOn() {
        if (this.secondModeCombo.getSelectedIndex() == 1)
            return true;
        return false;
    }

    public final boolean[] getFirstGridValues() {
        boolean[] values = new boolean[20];
        for (int i = 0; i < this.firstGridBoxes.length; i++)
            values[i] = this.firstGridBoxes[i].isSelected();
        return values;
    }

    public final boolean[] getSecondGridValues() {
        boolean[] values = new boolean[20];
        for (int i = 0; i < this.secondGridBoxes.length; i++)
            values[i] = this.secondGridBoxes[i].isSelected();
        return values;
    }

    public final boolean[] getThirdGridValues() {
        boolean[] values = new boolean[20];
        for (int i = 0; i < this.thirdGridBoxes.length; i++)
            values[i] = this.thirdGridBoxes[i].isSelected();
        return values;
    }

    public final int getFirstLimit() {
        return ((Integer)this.spinnerFirstLimit.getValue()).intValue();
    }

    public final void setFirstStart(int value) {
        this.spinnerFirstLimit.setValue(new Integer(value));
    }

    public final int getSecondLimit() {
        return ((Integer)this.spinnerSecondLimit.getValue()).intValue();
    }

    public final int getHourLimit() {
        return ((Integer)this.spinnerHourLimit.getValue()).intValue();
    }

    public final int getSecondStart() {
        return ((Integer)this.spinnerSecondStartValue.getValue()).intValue();
    }

    public final int getThirdLimit() {
        return ((Integer)this.spinnerThirdLimit.getValue()).intValue();
    }

    public final void setSecondStart(int start) {
        this.spinnerSecondStartValue.setValue(new Integer(start));
    }

    public final void setThirdLimit(int limit) {
        this.spinnerThirdLimit.setValue(new Integer(limit));
    }

    public final int getWeekStart() {
        return ((Integer)this.spinnerWeekStart.getValue()).intValue();
    }

    public final int getThirdStart() {
        return ((Integer)this.spinnerSecondStart.getValue()).intValue();
    }

    public final void setThirdStart(int start) {
        this.spinnerSecondStart.setValue(new Integer(start));
    }

    public final int getFourthStart() {
        return ((Integer)this.spinnerFourthStart.getValue()).intValue();
    }

    public final void setFourthStart(int start) {
        this.spinnerFourthStart.setValue(new Integer(start));
    }

    public final int getFourthLimit() {
        return ((Integer)this.spinnerFourthLimit.getValue()).intValue();
    }

    public final void setFourthLimit(int limit) {
        this.spinnerFourthLimit.setValue(new Integer(limit));
    }

    static final JComboBox getFirstModeCombo(DisplayBoardPanel panel) {
        return panel.firstModeCombo;
    }

    static final JComboBox getSecondModeCombo(DisplayBoardPanel panel) {
        return panel.secondModeCombo;
    }

    static final void applyEnabledState(DisplayBoardPanel panel, boolean enableExtras) {
        panel.updateEnabledState(enableExtras);
    }

    static final JCheckBox[] getFirstGridBoxes(DisplayBoardPanel panel) {
        return panel.firstGridBoxes;
    }

    static final JCheckBox[] getSecondGridBoxes(DisplayBoardPanel panel) {
        return panel.secondGridBoxes;
    }

    static final JCheckBox[] getThirdGridBoxes(DisplayBoardPanel panel) {
        return panel.thirdGridBoxes;
    }
}
