package app.ui;

import ui.LayoutPanel;
import app.strings.StringPool;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class RadioOptionsPanel extends LayoutPanel {
    protected JCheckBox cOption = new JCheckBox();

    protected JCheckBox dOption = new JCheckBox();

    protected JCheckBox sOption = new JCheckBox();

    protected JCheckBox lOption = new JCheckBox();

    protected JCheckBox wOption = new JCheckBox();

    protected JCheckBox pOption = new JCheckBox();

    protected JCheckBox iOption = new JCheckBox();

    protected JCheckBox fOption = new JCheckBox();

    protected JCheckBox tOption = new JCheckBox();

    protected JCheckBox vOption = new JCheckBox();

    protected JCheckBox rOption = new JCheckBox();

    protected JCheckBox kOption = new JCheckBox();

    protected JCheckBox gOption = new JCheckBox();

    protected JCheckBox fAltOption = new JCheckBox();

    protected JCheckBox pAltOption = new JCheckBox();

    protected JRadioButton aRadio;

    protected JRadioButton eRadio;

    protected JPanel checkPanel = new JPanel();

    protected JPanel radioPanel = new JPanel();

    boolean hasRadioOptions;

    public RadioOptionsPanel(boolean simpleMode, boolean extraMode,
            boolean twoStage, boolean withRadio) {
        this.hasRadioOptions = withRadio;
        setCheckBoxLabels();
        setExtraLabels(simpleMode);
        buildCheckBoxes(simpleMode, twoStage);
        buildRadioButtons();
        layoutPanels(simpleMode);
        int checkHeight = this.checkPanel.getPreferredSize().height;
        int radioHeight = this.radioPanel.getPreferredSize().height;
        setComponentBounds(this.checkPanel, getHugeWidth(), checkHeight);
        setComponentBounds(this.radioPanel, getHugeWidth(), radioHeight);
    }

    protected final void buildCheckBoxes(boolean simpleMode, boolean twoStage) {
        if (simpleMode) {
            this.vOption = new JCheckBox(
                    StringPool.decode(11614));
            this.vOption.setSelected(true);
            layoutFiveColumns(this.checkPanel, this.lOption, this.wOption,
                    this.vOption, this.tOption, this.rOption, false);
        } else if (this.hasRadioOptions) {
            layoutNineRows(this.checkPanel, this.lOption, this.wOption,
                    this.cOption, this.dOption, this.sOption, this.pOption,
                    this.pAltOption, this.fAltOption, this.tOption);
        } else if (twoStage) {
            layoutTenRows(this.checkPanel, this.lOption, this.wOption,
                    this.cOption, this.dOption, this.sOption, this.iOption,
                    this.pOption, this.kOption, this.tOption, this.gOption);
        } else {
            layoutTwelveRows(this.checkPanel, this.lOption, this.wOption,
                    this.cOption, this.dOption, this.sOption, this.iOption,
                    this.pOption, this.pAltOption, this.fAltOption, this.tOption,
                    this.rOption, this.gOption);
        }
    }

    protected final void buildRadioButtons() {
        buildRadioGroup();
        layoutTripleFlat(this.radioPanel, this.fOption, this.aRadio, this.eRadio);
    }

    protected final void layoutPanels(boolean simpleMode) {
        if (this.hasRadioOptions) {
            layoutTitled(this, this.checkPanel,
                    StringPool.decode(21046));
        } else {
            layoutTitledPair(this, this.checkPanel,
                    StringPool.decode(21046), this.radioPanel,
                    StringPool.decode(22237));
        }
    }

    protected final void setCheckBoxLabels() {
        setCheckBoxLabel(this.lOption,
                StringPool.decode(22352), 76);
        this.lOption.setSelected(true);
        setCheckBoxLabel(this.wOption,
                StringPool.decode(22385), 87);
        setCheckBoxLabel(this.cOption,
                StringPool.decode(11648), 67);
        setCheckBoxLabel(this.dOption,
                StringPool.decode(11666), 68);
        setCheckBoxLabel(this.sOption,
                StringPool.decode(11684), 83);
        setCheckBoxLabel(this.iOption,
                StringPool.decode(22415), 73);
        setCheckBoxLabel(this.tOption,
                StringPool.decode(22439), 84);
        setCheckBoxLabel(this.rOption,
                StringPool.decode(22455), 82);
        setCheckBoxLabel(this.pOption,
                StringPool.decode(22475), 80);
        setCheckBoxLabel(this.kOption,
                StringPool.decode(22496), 75);
        setCheckBoxLabel(this.gOption,
                StringPool.decode(22520), 71);
    }

    protected final void setExtraLabels(boolean simpleMode) {
        if (!simpleMode) {
            setCheckBoxLabel(
                    this.pAltOption,
                    StringPool.decode(21100),
                    80);
            setCheckBoxLabel(
                    this.fAltOption,
                    StringPool.decode(21128),
                    70);
        }
    }

    protected final void buildRadioGroup() {
        setCheckBoxLabel(this.fOption,
                StringPool.decode(22249), 70);
        this.aRadio = new JRadioButton(
                StringPool.decode(22288));
        this.aRadio.setMnemonic(65);
        this.aRadio.setSelected(true);
        this.eRadio = new JRadioButton(
                StringPool.decode(22321));
        this.eRadio.setMnemonic(69);
        ButtonGroup radioGroup = new ButtonGroup();
        radioGroup.add(this.aRadio);
        radioGroup.add(this.eRadio);
    }

    public final boolean isFirstChecked() {
        if (this.lOption.isSelected())
            return true;
        return false;
    }

    public final boolean isSecondChecked() {
        if (this.wOption.isSelected())
            return true;
        return false;
    }

    public final boolean isThirdChecked() {
        if (this.vOption.isSelected())
            return true;
        return false;
    }

    public final boolean isFourthChecked() {
        if (this.fOption.isSelected())
            return true;
        return false;
    }

    public final boolean isRadioSelected() {
        if (this.aRadio.isSelected())
            return true;
        return false;
    }

    public final JCheckBox getCOption() {
        return this.cOption;
    }

    public final JCheckBox getPAltOption() {
        return this.pAltOption;
    }

    public final JCheckBox getFAltOption() {
        return this.fAltOption;
    }

    public final JCheckBox getDOption() {
        return this.dOption;
    }

    public final JCheckBox getSOption() {
        return this.sOption;
    }

    public final JCheckBox getIOption() {
        return this.iOption;
    }

    public final JCheckBox getPOption() {
        return this.pOption;
    }

    public final JCheckBox getTOption() {
        return this.tOption;
    }

    public final JCheckBox getROption() {
        return this.rOption;
    }

    public final JCheckBox getGOption() {
        return this.gOption;
    }

    public final JCheckBox getKOption() {
        return this.kOption;
    }
}
