package app.ui;

import ui.LayoutPanel;
import app.data.Settings;
import app.strings.StringPool;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class SettingsCheckPanel extends LayoutPanel {

    protected JCheckBox firstCheckBox;

    protected JCheckBox secondCheckBox;

    protected JCheckBox thirdCheckBox;

    protected JCheckBox fourthCheckBox;

    protected JCheckBox enabledCheckBox;

    protected JCheckBox fifthCheckBox = new JCheckBox();

    protected JPanel checkPanel = new JPanel();

    public SettingsCheckPanel() {
        this.thirdCheckBox = new JCheckBox();
        this.fourthCheckBox = new JCheckBox();
        this.enabledCheckBox = new JCheckBox();
        buildCheckBoxes();
        layoutCheckPanel();
        int height = this.checkPanel.getPreferredSize().height;
        setComponentBounds(this.checkPanel, getHugeWidth(), height);
    }

    protected final void buildCheckBoxes() {
        this.firstCheckBox = new JCheckBox(
                StringPool.decode(11614), true);
        this.firstCheckBox.setMnemonic(86);
        this.secondCheckBox = new JCheckBox(
                StringPool.decode(11630));
        this.secondCheckBox.setMnemonic(74);
        refreshEnabledState();
        setCheckBoxLabel(this.thirdCheckBox,
                StringPool.decode(11648), 67);
        setCheckBoxLabel(this.fourthCheckBox,
                StringPool.decode(11666), 68);
        setCheckBoxLabel(this.fifthCheckBox,
                StringPool.decode(11684), 83);
        setCheckBoxLabel(this.enabledCheckBox,
                StringPool.decode(11703), 87);
        this.enabledCheckBox.setSelected(true);
        layoutSixRows(this.checkPanel, this.secondCheckBox, this.firstCheckBox,
                this.thirdCheckBox, this.fourthCheckBox, this.fifthCheckBox,
                this.enabledCheckBox);
    }

    private void layoutCheckPanel() {
        layoutTitled(this, this.checkPanel,
                StringPool.decode(11605));
    }

    public final void refreshEnabledState() {
        if (Settings.isSecondLocked()) {
            this.secondCheckBox.setSelected(false);
            this.secondCheckBox.setEnabled(false);
        } else {
            this.secondCheckBox.setEnabled(true);
        }
        if (Settings.isFirstLocked()) {
            this.firstCheckBox.setSelected(false);
            this.firstCheckBox.setEnabled(false);
        } else {
            this.firstCheckBox.setEnabled(true);
        }
    }

    public final boolean isEnabledChecked() {
        if (this.enabledCheckBox.isSelected())
            return true;
        return false;
    }

    public final boolean isFirstChecked() {
        if (this.firstCheckBox != null)
            return this.firstCheckBox.isSelected();
        return false;
    }

    public final boolean isSecondChecked() {
        if (this.secondCheckBox != null)
            return this.secondCheckBox.isSelected();
        return false;
    }

    public final boolean isThirdChecked() {
        if (this.thirdCheckBox != null)
            return this.thirdCheckBox.isSelected();
        return false;
    }

    public final boolean isFourthChecked() {
        if (this.fourthCheckBox != null)
            return this.fourthCheckBox.isSelected();
        return false;
    }

    public final boolean isFifthChecked() {
        if (this.fifthCheckBox != null)
            return this.fifthCheckBox.isSelected();
        return false;
    }
}
