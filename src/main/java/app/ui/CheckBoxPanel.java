package app.ui;

import ui.LayoutPanel;
import app.data.Settings;
import app.strings.StringPool;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public final class CheckBoxPanel extends LayoutPanel {
    private JCheckBox firstCheckBox;

    private JCheckBox secondCheckBox;

    private JCheckBox optionalCheckBox;

    private JCheckBox thirdCheckBox;

    private JCheckBox fourthCheckBox;

    private JCheckBox fifthCheckBox;

    private JPanel firstPanel = new JPanel();

    private JPanel secondPanel = new JPanel();

    public CheckBoxPanel(boolean dualMode, boolean filter) {
        buildCheckBoxes(dualMode, filter);
        buildSingleCheckBox();
        layoutPanels();
        int height1 = this.firstPanel.getPreferredSize().height;
        int height2 = this.secondPanel.getPreferredSize().height;
        setComponentBounds(this.firstPanel, getXXLargeWidth(), height1);
        setComponentBounds(this.secondPanel, getXXLargeWidth(), height2);
    }

    private void buildCheckBoxes(boolean dualMode, boolean filter) {
        this.firstCheckBox = new JCheckBox(
                StringPool.decode(11948),
                Settings.getFirstSetting());
        this.firstCheckBox.addActionListener(
                new ViewCheckListener(this));
        this.thirdCheckBox = new JCheckBox(
                StringPool.decode(12002),
                Settings.getSecondSetting());
        this.thirdCheckBox.addActionListener(
                new ViewToggleListener(this));
        if (dualMode) {
            this.optionalCheckBox = new JCheckBox(
                    StringPool.decode(12045),
                    Settings.getOptionalSetting());
            this.optionalCheckBox.addActionListener(
                    new ViewSaveListener(this));
        }
        this.secondCheckBox = new JCheckBox(
                StringPool.decode(12082),
                Settings.getThirdSetting());
        this.secondCheckBox.addActionListener(
                new SecondOptionToggleListener(this));
        this.fourthCheckBox = new JCheckBox(
                StringPool.decode(12122),
                Settings.getFourthSetting());
        this.fourthCheckBox.addActionListener(
                new FourthOptionToggleListener(this));
        if (dualMode) {
            layoutFiveColumns(this.firstPanel, this.firstCheckBox,
                    this.thirdCheckBox, this.optionalCheckBox,
                    this.secondCheckBox, this.fourthCheckBox, true);
        } else {
            layoutQuadFlat(this.firstPanel, this.firstCheckBox,
                    this.thirdCheckBox, this.secondCheckBox, this.fourthCheckBox);
        }
    }

    private void buildSingleCheckBox() {
        this.fifthCheckBox = new JCheckBox(
                StringPool.decode(11894));
        this.fifthCheckBox
                .setSelected(Settings.getSingleSetting());
        this.fifthCheckBox.addActionListener(new FifthOptionToggleListener(this));
        layoutSingle(this.secondPanel, this.fifthCheckBox);
    }

    private void layoutPanels() {
        layoutTitledPair(this, this.firstPanel,
                StringPool.decode(11843), this.secondPanel,
                StringPool.decode(11875));
    }

    static final JCheckBox getFirstCheckBox(CheckBoxPanel panel) {
        return panel.firstCheckBox;
    }

    static final JCheckBox getThirdCheckBox(CheckBoxPanel panel) {
        return panel.thirdCheckBox;
    }

    static final JCheckBox getOptionalCheckBox(CheckBoxPanel panel) {
        return panel.optionalCheckBox;
    }

    static final JCheckBox getSecondCheckBox(CheckBoxPanel panel) {
        return panel.secondCheckBox;
    }

    static final JCheckBox getFourthCheckBox(CheckBoxPanel panel) {
        return panel.fourthCheckBox;
    }

    static final JCheckBox getFifthCheckBox(CheckBoxPanel panel) {
        return panel.fifthCheckBox;
    }
}
