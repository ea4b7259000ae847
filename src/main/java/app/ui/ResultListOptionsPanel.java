package app.ui;

import ui.LayoutPanel;
import app.data.Settings;
import app.strings.StringPool;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The options panel shown to users can be found here.
 */
public class ResultListOptionsPanel extends LayoutPanel {
    protected JComboBox modeCombo = new JComboBox();
    protected JCheckBox extraCheck = new JCheckBox();
    protected JCheckBox markCheck = new JCheckBox();
    protected JCheckBox boldCheck = new JCheckBox();
    protected JCheckBox thirdCheck = new JCheckBox();
    protected JCheckBox secondCheck = new JCheckBox();
    protected JCheckBox firstCheck = new JCheckBox();
    protected JCheckBox fourthCheck = new JCheckBox();
    protected JCheckBox groupCheck = new JCheckBox();
    private JCheckBox[] itemChecks = new JCheckBox[4];
    private JCheckBox itemCheck = new JCheckBox();
    private JCheckBox limitCheck = new JCheckBox();// enables limitSpinner
    private JCheckBox elementCheck = new JCheckBox();
    private JCheckBox endCheck = new JCheckBox();
    private JCheckBox appendCheck = new JCheckBox();
    private JCheckBox heightCheck = new JCheckBox();
    private JSpinner limitSpinner;
    protected JPanel limitPanel;
    private JSpinner countSpinner;
    protected boolean insertMode = false;
    private int modeIndex;
    protected JPanel topPanel = new JPanel();
    protected JPanel checkPanel = new JPanel();// panel for checkbox options
    protected JPanel mainPanel = new JPanel();
    private String labelText = StringPool.decode(4056);
    private boolean altMode = false;

    public ResultListOptionsPanel() {
        super();
    }

    public ResultListOptionsPanel(int modeNum, boolean ensembleMode, boolean groupMode,
            boolean simpleMode, boolean altered, int[] items, int count) {
        super();
        modeIndex = modeNum;
        altMode = altered;
        buildGroupPanel(modeIndex, ensembleMode, groupMode, simpleMode, items,
                count);
        if (!groupMode)
            addCheckRow(groupMode);
        buildModeRows(modeIndex, groupMode, simpleMode);
        buildMainPanel(0, groupMode);
        int topHeight = topPanel.getPreferredSize().height;
        int mainHeight = mainPanel.getPreferredSize().height;
        setComponentBounds(topPanel, getJumboWidth(), topHeight);
        setComponentBounds(mainPanel, getJumboWidth(), mainHeight);
        if (!groupMode) {
            int checkHeight = checkPanel.getPreferredSize().height;
            setComponentBounds(checkPanel, getJumboWidth(), checkHeight);
        }
    }

    protected final void buildGroupPanel(int modeNum, boolean ensembleMode,
                                         boolean groupMode, boolean simpleMode, int[] items, int count) {
        populateModes(modeNum, ensembleMode, groupMode);
        if (!groupMode) addModeListener(modeNum);
        if (simpleMode) {
            JLabel itemLabel = new JLabel(StringPool.decode(21447));
            for (int i = 0; i < itemChecks.length; i++)
                itemChecks[i] = new JCheckBox(StringPool.decode(2954) + (i + 1)
                        + StringPool.decode(5035));
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    itemChecks[items[i]].setSelected(true);
                }
            }
            JLabel countLabel = new JLabel(StringPool.decode(21463));
            if (count >= 0 && count <= 3)
                countSpinner = new JSpinner(new SpinnerNumberModel(count, 0, 3, 1));
            else
                countSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 3, 1));
            setComponentWidth(countSpinner, getNarrowWidth());
            JPanel mainGroupPanel = new JPanel();
            layoutQuadGaps(mainGroupPanel, itemChecks[0], itemChecks[1],
                    itemChecks[2], itemChecks[3], true);
            JPanel lastGroupPanel = new JPanel();
            layoutPair(lastGroupPanel, countLabel, countSpinner, true);
            layoutTripleGaps(topPanel, itemLabel, mainGroupPanel, lastGroupPanel, true);
        }
        else
            layoutSingle(topPanel, modeCombo);
    }

    protected final void addCheckRow(boolean simpleMode) {
        if (!simpleMode) {
            setCheckBoxLabel(firstCheck, StringPool.decode(21404), 70);
            setCheckBoxLabel(secondCheck, StringPool.decode(21415), 50);
            setCheckBoxLabel(thirdCheck, StringPool.decode(21434), 80);
            setCheckBoxLabel(fourthCheck, StringPool.decode(4060), 86);
            if (modeIndex == 5) {
                firstCheck.setEnabled(false);
                secondCheck.setEnabled(false);
                thirdCheck.setEnabled(false);
                fourthCheck.setEnabled(false);
            }
            layoutQuadFlat(checkPanel, firstCheck, secondCheck, thirdCheck,
                    fourthCheck);
        }
    }

    protected final void buildLimitRow() {
        setCheckBoxLabel(limitCheck, StringPool.decode(21377), 76);
        limitSpinner = new JSpinner(new SpinnerNumberModel(6, 1, 2000, 1));
        setComponentWidth(limitSpinner, 60);
        limitPanel = new JPanel();
        layoutPair(limitPanel, limitCheck, limitSpinner, true);
    }

    protected final void buildModeRows(int modeIndex, boolean groupMode,
            boolean simpleMode) {
        buildLimitRow();
        if (groupMode) {
            setCheckBoxLabel(groupCheck, StringPool.decode(11614), 86);
            groupCheck.setSelected(true);
            layoutPairFlat(mainPanel, groupCheck, limitPanel);
        }
        else {
            setCheckBoxLabel(extraCheck, StringPool.decode(11648), 67);
            setCheckBoxLabel(markCheck, StringPool.decode(11666), 68);
            setCheckBoxLabel(boldCheck, StringPool.decode(11684), 83);
            if (modeIndex == 0 || modeIndex == 3 || modeIndex == 2
                    || modeIndex == 4 || modeIndex == 6) {
                setCheckBoxLabel(itemCheck, StringPool.decode(21204), 82);
                setCheckBoxLabel(elementCheck, StringPool.decode(21241), 49);
                setCheckBoxLabel(endCheck, StringPool.decode(21280), 51);
                if (!simpleMode && (modeIndex == 0 || modeIndex == 3)) {
                    setCheckBoxLabel(appendCheck, StringPool.decode(21319), 65);
                    layoutEightRows(mainPanel, extraCheck, markCheck, boldCheck,
                            itemCheck, elementCheck, endCheck, limitPanel, appendCheck,
                            false);
                }
                else {
                    layoutSevenRows(mainPanel, extraCheck, markCheck, boldCheck,
                            itemCheck, elementCheck, endCheck, limitPanel);
                }
            }
            else if (modeIndex == 5) {
                setCheckBoxLabel(heightCheck, StringPool.decode(21346), 82);
                layoutTripleFlat(mainPanel, extraCheck, heightCheck, limitPanel);
            }
            else {
                layoutPairFlat(mainPanel, extraCheck, limitPanel);
            }
        }
    }

    protected final void buildMainPanel(int modeIndex, boolean groupMode) {
        if (groupMode)
            layoutTitledPair(this, topPanel, StringPool.decode(20536), mainPanel,
                    StringPool.decode(21046));
        else
            layoutTitledTriple(this, topPanel, StringPool.decode(20536), checkPanel,
                    StringPool.decode(21174), mainPanel, StringPool.decode(21046));
    }

    protected final void addModeListener(int modeIndex) {
        modeCombo.addItemListener(new ComboEnableListener(this, modeIndex));
    }

    protected final void populateModes(int modeIndex, boolean ensembleMode,
            boolean groupMode) {
        if (modeIndex == 7) {
            modeCombo.addItem(StringPool.decode(21533));
            modeCombo.addItem(StringPool.decode(20351));
        }
        else if (modeIndex == 6) {
            modeCombo.addItem(StringPool.decode(20393));
            modeCombo.addItem(StringPool.decode(21568));
        }
        else if (modeIndex == 5)
            modeCombo.addItem(StringPool.decode(21590));
        else if (groupMode) {
            modeCombo.addItem(StringPool.decode(21568));
            modeCombo.addItem(StringPool.decode(21619));
            modeCombo.addItem(StringPool.decode(21481));
        }
        else if (modeIndex == 2) {
            modeCombo.addItem(StringPool.decode(21644));
            modeCombo.addItem(StringPool.decode(21669));
        }
        else if (modeIndex == 3) {
            modeCombo.addItem(StringPool.decode(20080));
            modeCombo.addItem(StringPool.decode(20426));
        }
        else if (modeIndex == 4) {
            modeCombo.addItem(StringPool.decode(20080));
            modeCombo.addItem(StringPool.decode(21696));
            modeCombo.addItem(StringPool.decode(21722));
            modeCombo.addItem(StringPool.decode(21748));
        }
        else {
            modeCombo.addItem(StringPool.decode(21568));
            modeCombo.addItem(StringPool.decode(21774));
            modeCombo.addItem(StringPool.decode(21802));
            modeCombo.addItem(StringPool.decode(21840));
            modeCombo.addItem(StringPool.decode(21873));
            if (!ensembleMode)
                modeCombo.addItem(StringPool.decode(21906));
            modeCombo.addItem(StringPool.decode(21949));
            modeCombo.addItem(StringPool.decode(21481));
            if (!ensembleMode)
                modeCombo.addItem(StringPool.decode(21508));
        }
        setComponentWidth(modeCombo, getXLargeWidth());
    }

    public final boolean isInsertMode() {
        return insertMode;
    }

    private String[] headers() {
        labelText = StringPool.decode(4056);
        if (!Settings.usesDefaultLabel())
            labelText = StringPool.decode(3494);
        if (isModeAlpha())
            return new String[]{StringPool.decode(4841), StringPool.decode(4162),
                StringPool.decode(4194), labelText, StringPool.decode(303)};
        return new String[]{StringPool.decode(3600), StringPool.decode(4841),
            StringPool.decode(4162), StringPool.decode(4194), labelText,
            StringPool.decode(303)};
    }

    public final String[] generateLines(boolean unlabeled, boolean grouped,
            int identity, int[] indices, boolean hyperlinks) {
        if (!isModeDelta() && modeIndex == 6)
            unlabeled = false;
        insertMode = true;
        String[] tempLabels = headers();
        Vector vec = new Vector();
        for (int i = 0; i < tempLabels.length; i++) {
            vec.addElement(tempLabels[i]);
        }
        if (unlabeled) {
            vec.removeElement(StringPool.decode(303));
            if (!isModeKappa() && (isModeOmega() || isModeCompound()
                    || isModeDelta())) {
                String[] arrayLabels = {"", "", StringPool.decode(3419), "", "",
                    StringPool.decode(3354), StringPool.decode(4018), "", "",
                    StringPool.decode(303), "", "", StringPool.decode(3616),
                    StringPool.decode(23492), StringPool.decode(2885),
                    StringPool.decode(3624), StringPool.decode(3976),
                    StringPool.decode(2832), StringPool.decode(3737)};
                String[] simpleLabels = {StringPool.decode(3616),
                    StringPool.decode(3570), StringPool.decode(2639),
                    StringPool.decode(3624), StringPool.decode(3354),
                    StringPool.decode(4030), "", "", StringPool.decode(303), "", "",
                    "", StringPool.decode(24145), "", "", "", StringPool.decode(3737)};
                if (isModeDelta()) {
                    for (int i = 0; i < simpleLabels.length; i++) {
                        vec.addElement(simpleLabels[i]);
                    }
                }
                else {
                    for (int i = 0; i < arrayLabels.length; i++) {
                        vec.addElement(arrayLabels[i]);
                    }
                    if (isModeCompound()) {
                        vec.setElementAt("", 7);
                        vec.setElementAt(StringPool.decode(2654), 19);
                        vec.setElementAt(StringPool.decode(4030), 11);
                    }
                }
            }
            else if (isModeOmicron()) {
                vec.removeElement(StringPool.decode(4194));
                String[] dataLabels = {StringPool.decode(24152), StringPool.decode(24163),
                    StringPool.decode(24168), StringPool.decode(24179),
                    StringPool.decode(3976), StringPool.decode(3354),
                    StringPool.decode(23468), "", "", StringPool.decode(303),
                    StringPool.decode(4194), StringPool.decode(24184),
                    StringPool.decode(24195), StringPool.decode(24200),
                    StringPool.decode(24211), StringPool.decode(4188), StringPool.decode(2832),
                    StringPool.decode(3724)};
                if (Settings.skipsSecondExtraColumn())
                    dataLabels[15] = "";
                for (int i = 0; i < dataLabels.length; i++) {
                    vec.addElement(dataLabels[i]);
                }
            }
            else if (isModeXi()) {
                vec.removeElement(labelText);
                String[] notesLabels = {StringPool.decode(24216), StringPool.decode(24225),
                    StringPool.decode(24230), StringPool.decode(24239),
                    StringPool.decode(24244), StringPool.decode(24253),
                    StringPool.decode(3354), StringPool.decode(23468), "", "",
                    StringPool.decode(303), labelText, StringPool.decode(24258),
                    StringPool.decode(24267), StringPool.decode(24272),
                    StringPool.decode(24281), StringPool.decode(24286), StringPool.decode(24295),
                    StringPool.decode(2832), StringPool.decode(3724)};
                for (int i = 0; i < notesLabels.length; i++) {
                    vec.addElement(notesLabels[i]);
                }
            }
            else if (isModeNu()) {
                vec.removeElement(labelText);
                String[] notesLabels = {StringPool.decode(24216), StringPool.decode(24225),
                    StringPool.decode(24230), StringPool.decode(24239),
                    StringPool.decode(3976), StringPool.decode(3354),
                    StringPool.decode(23468), "", "", StringPool.decode(303),
                    labelText, "", "", "", "", "", StringPool.decode(2832),
                    StringPool.decode(3724)};
                for (int i = 0; i < notesLabels.length; i++) {
                    vec.addElement(notesLabels[i]);
                }
            }
            else {
                String[] fullLabels = {StringPool.decode(3976), StringPool.decode(24300),
                    StringPool.decode(3354), StringPool.decode(23468), "",
                    "", StringPool.decode(303), "", "", "",
                    StringPool.decode(4188), StringPool.decode(2832),
                    StringPool.decode(3724)};
                String[] simpleLabels = {StringPool.decode(3976), StringPool.decode(3354),
                    StringPool.decode(23468), "", "", StringPool.decode(303),
                    "", "", "", StringPool.decode(2832), StringPool.decode(3724)};
                String[] fullMultipleLabels = {StringPool.decode(2594), StringPool.decode(2600),
                    StringPool.decode(3579), StringPool.decode(2581),
                    StringPool.decode(2586), StringPool.decode(2590),
                    StringPool.decode(3637), "", "", StringPool.decode(303),
                    labelText, "", "", StringPool.decode(24145), "", "", "",
                    StringPool.decode(24309)};
                String[] simpleMultipleLabels = {StringPool.decode(2594),
                    StringPool.decode(2600), StringPool.decode(3579),
                    StringPool.decode(2581), StringPool.decode(2586),
                    StringPool.decode(2590), "", "", StringPool.decode(303), labelText,
                    "", "", StringPool.decode(24145), "", "", ""};
                String[] fullSeparateLabels = {StringPool.decode(2567),
                    StringPool.decode(2574), StringPool.decode(3585),
                    StringPool.decode(2551), StringPool.decode(2557),
                    StringPool.decode(2562), "", "", StringPool.decode(303), labelText,
                    "", "", StringPool.decode(24145), "", "", ""};
                String[] fullSeparateSimpleLabels = {StringPool.decode(2517),
                    StringPool.decode(2526), StringPool.decode(3570),
                    StringPool.decode(2567), StringPool.decode(2574),
                    StringPool.decode(3585), StringPool.decode(2743), "", "",
                    StringPool.decode(303), labelText, "", "",
                    StringPool.decode(24145), "", "", StringPool.decode(24145), ""};
                String[] arrayLabels;
                if (Settings.skipsFirstExtraColumn() || Settings.skipsSecondExtraColumn()) {
                    arrayLabels = simpleLabels;
                    if (!Settings.skipsFirstExtraColumn())
                        simpleLabels[8] = StringPool.decode(24300);
                    else if (!Settings.skipsSecondExtraColumn())
                        simpleLabels[8] = StringPool.decode(4188);
                }
                else {
                    arrayLabels = fullLabels;
                }
                if (isModeKappa()) {
                    arrayLabels = fullMultipleLabels;
                    vec.removeElement(labelText);
                    if (isModeIota())
                        arrayLabels = fullSeparateLabels;
                    else if (isModeBeta())
                        arrayLabels = fullSeparateSimpleLabels;
                    else if (isHeightChecked())
                        arrayLabels = simpleMultipleLabels;
                }
                for (int i = 0; i < arrayLabels.length; i++) {
                    vec.addElement(arrayLabels[i]);
                }
                if (identity != 1 && appendCheck.isSelected()) {
                    if (insertMode) {
                        vec.insertElementAt("", 3 + (vec.size() / 2));
                        vec.insertElementAt(StringPool.decode(3595), 3);
                    }
                    else
                        vec.insertElementAt(StringPool.decode(3595), 3);
                }
            }
        }
        else if (grouped) {
            vec.removeElement(StringPool.decode(303));
            vec.removeElement(StringPool.decode(4194));
            String countLabel = StringPool.decode(2751);
            int groupCount = 0;
            for (int i = 0; i < itemChecks.length; i++) {
                if (itemChecks[i].isSelected())
                    groupCount++;
            }
            if (getCount() > 0 && (groupCount - getCount() == 1))
                countLabel = StringPool.decode(2606);
            if (indices != null && indices.length > 0) {
                for (int i = 0; i < indices.length; i++) {
                    vec.addElement(StringPool.decode(2954) + (indices[i] + 1));
                    vec.addElement(StringPool.decode(3438) + (indices[i] + 1));
                    if (!Settings.isCompactGroup())
                        vec.addElement(StringPool.decode(2694) + (indices[i] + 1));
                    if (i == 1 || indices.length == 1) {
                        vec.addElement(countLabel);
                        vec.addElement("");
                        vec.addElement("");
                        vec.addElement(StringPool.decode(303));
                        vec.addElement(StringPool.decode(4194));
                    }
                }
                if (indices.length < 4) {
                    vec.addElement("");
                    vec.addElement("");
                    if (!Settings.isCompactGroup())
                        vec.addElement("");
                }
                if (indices.length == 2) {
                    vec.addElement("");
                    vec.addElement("");
                    if (!Settings.isCompactGroup())
                        vec.addElement("");
                }
                vec.addElement(StringPool.decode(3667));
            }
        }
        else if (isModeOmega() || isModeCompound()) {
            vec.removeElement(StringPool.decode(303));
            String[] arrayLabels = {StringPool.decode(3419), StringPool.decode(3616),
                StringPool.decode(3354), StringPool.decode(3624),
                StringPool.decode(2844), StringPool.decode(3737), "", "", StringPool.decode(303), "",
                "", "", "", "", "", "", ""};
            for (int i = 0; i < arrayLabels.length; i++) {
                vec.addElement(arrayLabels[i]);
            }
            if (isModeCompound()) {
                vec.setElementAt(StringPool.decode(2644), 5);
                vec.setElementAt(StringPool.decode(2857), 9);
            }
            if (hyperlinks)
                vec.setElementAt(StringPool.decode(2885), 5);
        }
        else if (isModeOmicron()) {
            vec.removeElement(StringPool.decode(4194));
            vec.removeElement(StringPool.decode(303));
            String[] notesLabels = {StringPool.decode(24152), StringPool.decode(24163),
                StringPool.decode(24168), StringPool.decode(24179),
                StringPool.decode(3354), StringPool.decode(3645), "", "", StringPool.decode(303),
                StringPool.decode(4194), StringPool.decode(24184),
                StringPool.decode(24195), StringPool.decode(24200),
                StringPool.decode(24211), "", ""};
            for (int i = 0; i < notesLabels.length; i++) {
                vec.addElement(notesLabels[i]);
            }
        }
        else if (isModeLambda()) {
            String[] genericLabels = {
                StringPool.decode(3354), StringPool.decode(3645)
            };

            for (int i = 0; i < genericLabels.length; i++) {
                vec.addElement(genericLabels[i]);
            }
            insertMode = false;
        }
        else if (isModeXi()) {
            vec.removeElement(StringPool.decode(303));
            vec.removeElement(labelText);
            String[] notesLabels = {StringPool.decode(24216), StringPool.decode(24225),
                StringPool.decode(24230), StringPool.decode(24239),
                StringPool.decode(24244), StringPool.decode(24253),
                StringPool.decode(3354), StringPool.decode(3645), "", "", StringPool.decode(303),
                labelText, StringPool.decode(24258), StringPool.decode(24267),
                StringPool.decode(24272), StringPool.decode(24281),
                StringPool.decode(24286), StringPool.decode(24295), "", ""};
            insertMode = true;
            for (int i = 0; i < notesLabels.length; i++) {
                vec.addElement(notesLabels[i]);
            }
        }
        else if (isModeNu()) {
            vec.removeElement(StringPool.decode(303));
            vec.removeElement(labelText);
            String[] notesLabels = {StringPool.decode(24216), StringPool.decode(24225),
                StringPool.decode(24230), StringPool.decode(24239),
                StringPool.decode(3354), StringPool.decode(3645), "", "", StringPool.decode(303),
                labelText, "", "", "", "", "", ""};
            insertMode = true;
            for (int i = 0; i < notesLabels.length; i++) {
                vec.addElement(notesLabels[i]);
            }
        }
        else if (isModePi()) {
            vec.removeElement(StringPool.decode(303));
            if (Settings.isFlatData()) {
                String[] dataLabels = {StringPool.decode(3778), StringPool.decode(24225),
                    StringPool.decode(4119), StringPool.decode(24239),
                    StringPool.decode(3786), StringPool.decode(24253),
                    StringPool.decode(3354), StringPool.decode(3645)
                };
                insertMode = false;
                for (int i = 0; i < dataLabels.length; i++) {
                    vec.addElement(dataLabels[i]);
                }
            }
            else {
                vec.removeElement(labelText);
                String[] dataLabels = {StringPool.decode(3778), StringPool.decode(24225),
                    StringPool.decode(4119), StringPool.decode(24239),
                    StringPool.decode(3786), StringPool.decode(24253),
                    StringPool.decode(3354), StringPool.decode(3645), "", "",
                    StringPool.decode(303), labelText, "", "", "", "", "", "", "", ""
                };
                insertMode = true;
                for (int i = 0; i < dataLabels.length; i++) {
                    vec.addElement(dataLabels[i]);
                }
            }
        }
        else { // everything else
            if (altMode) {
                String[] arrayLabels = {
                    StringPool.decode(3354), StringPool.decode(2694),
                    StringPool.decode(2751), StringPool.decode(3667)
                };
                for (int i = 0; i < arrayLabels.length; i++) {
                    vec.addElement(arrayLabels[i]);
                }
            }
            else {
                String[] arrayLabels = {
                    StringPool.decode(3354), StringPool.decode(3645)
                };
                for (int i = 0; i < arrayLabels.length; i++) {
                    vec.addElement(arrayLabels[i]);
                }
            }
            if (countChecked() > 2) {
                vec.removeElement(StringPool.decode(303));
                vec.removeElement(StringPool.decode(4194));
                String[] mixedLabels = {
                    "", "", StringPool.decode(303), StringPool.decode(4194),
                    "", ""
                };
                for (int i = 0; i < mixedLabels.length; i++) {
                    vec.addElement(mixedLabels[i]);
                }
            }
            else {
                insertMode = false;
            }
            if (identity != 1 && appendCheck.isSelected()) {
                if (insertMode) {
                    vec.insertElementAt("", 3 + (vec.size() / 2));
                    vec.insertElementAt(StringPool.decode(3595), 3);
                }
                else
                    vec.insertElementAt(StringPool.decode(3595), 3);
            }

        }
        if (isModeZeta() || isModeEta() || isModeTheta()) {
            insertLabel(vec, StringPool.decode(3592), 6);
        }
        if (isModeTheta())
            insertLabel(vec, StringPool.decode(8394), 6);
        if (isModeEta() || isModeTheta())
            insertLabel(vec, StringPool.decode(8391), 6);
        if (isModeZeta() || isModeEta() || isModeTheta())
            insertLabel(vec, StringPool.decode(8388), 6);
        if (boldCheck.isSelected())
            insertLabel(vec, StringPool.decode(3812),
                    2);
        if (markCheck.isSelected())
            insertLabel(vec, StringPool.decode(4957),
                    2);
        addExtraLabel(vec);
        if (itemCheck.isSelected())
            addCountLabel(vec, unlabeled, 1);
        else if (elementCheck.isSelected())
            addCountLabel(vec, unlabeled, 2);
        else if (endCheck.isSelected())
            addCountLabel(vec, unlabeled, 3);
        String thirdLabel = new String();
        String fourthLabel = new String();
        String secondLabel = new String();
        if (countChecked() > 0) {
            switch (identity) {
                case 0:
                    thirdLabel = StringPool.decode(3520);
                    fourthLabel = StringPool.decode(24319);
                    secondLabel = StringPool.decode(24323);
                    break;
                case 1:
                    thirdLabel = StringPool.decode(3512);
                    fourthLabel = StringPool.decode(4094);
                    secondLabel = StringPool.decode(3524);
                    break;
                case 2:
                    thirdLabel = StringPool.decode(3516);
                    fourthLabel = StringPool.decode(4098);
                    secondLabel = StringPool.decode(3534);
                    break;
                default:
                    thirdLabel = StringPool.decode(3512);
                    fourthLabel = StringPool.decode(4094);
                    secondLabel = StringPool.decode(3524);
                    break;
            }
        }
        if (firstCheck.isSelected()) {
            if (insertMode) {
                vec.insertElementAt(StringPool.decode(2713), vec.size() / 2);
                vec.addElement("");
            }
            else {
                vec.addElement(StringPool.decode(2713));
            }
        }
        if (secondCheck.isSelected()) {
            if (insertMode) {
                vec.insertElementAt(secondLabel, vec.size() / 2);
                vec.addElement("");
            }
            else
                vec.addElement(secondLabel);
        }
        if (thirdCheck.isSelected()) {
            if (insertMode) {
                vec.insertElementAt(thirdLabel, vec.size() / 2);
                vec.addElement("");
            }
            else
                vec.addElement(thirdLabel);
        }
        if (fourthCheck.isSelected()) {
            if (insertMode) {
                vec.insertElementAt(fourthLabel, vec.size() / 2);
                vec.addElement("");
            }
            else
                vec.addElement(fourthLabel);
        }
        String[] myReturnValue = new String[vec.size()];
        for (int i = 0; i < myReturnValue.length; i++) {
            myReturnValue[i] = (String) vec.elementAt(i);
        }
        return myReturnValue;
    }

    protected final void addExtraLabel(Vector vec) {
        if (extraCheck.isSelected())
            insertLabel(vec, StringPool.decode(4948),
                    2);
    }

    private void addCountLabel(Vector vec, boolean unlabeled, int mode) {
        if (itemCheck.isSelected() || elementCheck.isSelected()
                || endCheck.isSelected()) {
            String countLabel = new String();
            int yValue = 0;
            String seek = StringPool.decode(3645);
            for (int i = vec.size() - 1; i > -1; i--) {
                String seg = (String) vec.elementAt(i);
                if (seg.startsWith(seek) || seg.endsWith(seek)) {
                    yValue = i;
                    break;
                }
            }
            if (yValue == 0)
                return;
            if (insertMode && yValue > vec.size() / 2) {
                if (modeIndex == 2 || modeIndex == 6) {
                    vec.insertElementAt("", yValue);
                    if (mode == 2)
                        countLabel = StringPool.decode(2501);
                    else if (mode == 3)
                        countLabel = StringPool.decode(2509);
                    else
                        countLabel = StringPool.decode(2496);
                    vec.insertElementAt(countLabel, yValue - (vec.size() / 2));
                }
                else {
                    if (mode == 2)
                        countLabel = StringPool.decode(2501);
                    else if (mode == 3)
                        countLabel = StringPool.decode(2509);
                    else
                        countLabel = StringPool.decode(2496);
                    vec.insertElementAt(countLabel, yValue);
                    if (unlabeled) {
                        if (mode == 2)
                            countLabel = StringPool.decode(2480);
                        else if (mode == 3)
                            countLabel = StringPool.decode(2488);
                        else
                            countLabel = StringPool.decode(2475);
                        vec.insertElementAt(countLabel, yValue - (vec.size() / 2));
                    }
                    else {
                        vec.insertElementAt("", yValue - (vec.size() / 2));
                    }
                }
            }
            else {
                if (modeIndex == 2) {
                    if (mode == 2)
                        countLabel = StringPool.decode(2501);
                    else if (mode == 3)
                        countLabel = StringPool.decode(2509);
                    else
                        countLabel = StringPool.decode(2496);
                    insertLabel(vec, countLabel, yValue);
                }
                else {
                    if (mode == 2)
                        countLabel = StringPool.decode(2480);
                    else if (mode == 3)
                        countLabel = StringPool.decode(2488);
                    else
                        countLabel = StringPool.decode(2475);

                    insertLabel(vec, countLabel, yValue);
                }
            }
        }
    }

    protected final void insertLabel(Vector vec, String label,
            int location) {
        if (insertMode) {
            // matching empty entry in the second half
            vec.insertElementAt("", location + (vec.size() / 2));
            vec.insertElementAt(label, location);
        }
        else
            vec.insertElementAt(label, location);
    }

    public final boolean isHeightChecked() {
        if (heightCheck.isSelected())
            return true;
        else
            return false;
    }

    public final boolean isGroupSelected() {
        if (groupCheck.isSelected())
            return true;
        else
            return false;
    }

    public final boolean isModeGamma() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21619)))
            return true;
        else
            return false;
    }

    public final boolean isModeDelta() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(20393)))
            return true;
        else
            return false;
    }

    public final boolean isModeIota() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21533)))
            return true;
        else
            return false;
    }

    public final boolean isModeBeta() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(20351)))
            return true;
        else
            return false;
    }

    public final boolean isModeKappa() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (((String) modeCombo.getSelectedItem()).startsWith(
                StringPool.decode(21590)))
            return true;
        else
            return false;
    }

    public final boolean isModeZeta() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21696)))
            return true;
        else
            return false;
    }

    public final boolean isModeEta() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21722)))
            return true;
        else
            return false;
    }

    public final boolean isModeTheta() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21748)))
            return true;
        else
            return false;
    }

    public final boolean isModeOmega() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21669)))
            return true;
        else
            return false;
    }

    public final boolean isModeCompound() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21644)))
            return true;
        else if (modeCombo.getSelectedItem().equals(StringPool.decode(20393)))
            return true;
        else if (modeCombo.getSelectedItem().equals(StringPool.decode(20351)))
            return true;
        else
            return false;
    }

    public final boolean isModeLambda() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(20426)))
            return true;
        else
            return false;
    }

    public final boolean isModeMu() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(20080)))
            return true;
        else
            return false;
    }

    public final boolean isModeNu() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21840)))
            return true;
        else
            return false;
    }

    public final boolean isModeXi() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21873)))
            return true;
        else
            return false;
    }

    public final boolean isModeOmicron() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21949)))
            return true;
        else
            return false;
    }

    public final boolean isModePi() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21906)))
            return true;
        else
            return false;
    }

    public final boolean isModeRho() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21508)))
            return true;
        else
            return false;
    }

    public final boolean isModeSigma() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21481)))
            return true;
        else
            return false;
    }

    public final boolean isModeTau() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().toString().startsWith(
                StringPool.decode(21774)))
            return true;
        else
            return false;
    }

    public final boolean isModeAlpha() {
        if (modeCombo.getSelectedItem() == null)
            return false;
        if (modeCombo.getSelectedItem().equals(StringPool.decode(21802)))
            return true;
        else
            return false;
    }

    public final boolean isThirdChecked() {
        if (thirdCheck.isSelected())
            return true;
        else
            return false;
    }

    public final boolean isFourthChecked() {
        if (fourthCheck.isSelected())
            return true;
        else
            return false;
    }

    public final boolean isSecondChecked() {
        if (secondCheck.isSelected())
            return true;
        else
            return false;
    }

    public final boolean isFirstChecked() {
        if (firstCheck.isSelected())
            return true;
        else
            return false;
    }

    protected final int countChecked() {
        int counter = 0;
        if (firstCheck.isSelected())
            counter++;
        if (secondCheck.isSelected())
            counter++;
        if (thirdCheck.isSelected())
            counter++;
        if (fourthCheck.isSelected())
            counter++;
        return counter;
    }

    public final int[] getSelectedIndices() {
        int counter = 0;
        for (int i = 0; i < itemChecks.length; i++) {
            if (itemChecks[i].isSelected())
                counter++;
        }
        int[] myReturnValue = new int[counter];
        int index = 0;
        for (int i = 0; i < itemChecks.length; i++) {
            if (itemChecks[i].isSelected()) {
                myReturnValue[index] = i;
                index++;
            }
        }
        return myReturnValue;
    }

    public final int getCount() {
        if (countSpinner == null)
            return 0;
        return ((Integer) countSpinner.getValue()).intValue();
    }

    public final int getLimit() {
        if (!limitCheck.isSelected())
            return 2000;
        if (limitSpinner == null)
            return 2000;
        return ((Integer) limitSpinner.getValue()).intValue();
    }

    static final JCheckBox getItemCheck(ResultListOptionsPanel opt) {
        return opt.itemCheck;
    }

    static final JCheckBox getElementCheck(ResultListOptionsPanel opt) {
        return opt.elementCheck;
    }

    static final JCheckBox getEndCheck(ResultListOptionsPanel opt) {
        return opt.endCheck;
    }

    static final JCheckBox getAppendCheck(ResultListOptionsPanel opt) {
        return opt.appendCheck;
    }
}
