package app.dialog;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import app.data.Game;
import app.strings.StringPool;
import app.ui.MainFrame;

/**
 * Asks which knockout bracket to show or print: the age class, the first round
 * drawn and the round whose heats are being run (the rounds before it show their
 * results); or, for printing, the overall result list instead.
 */
public class KnockoutDialog extends ButtonDialog {

    private JComboBox classCombo = new JComboBox();

    private JComboBox fromCombo = new JComboBox();

    private JComboBox toCombo = new JComboBox();

    private JCheckBox listCheck;

    /**
     * @param classes  the age classes (Game) to choose from
     * @param print    a print dialog (its button prints, it offers the overall list)
     */
    public KnockoutDialog(MainFrame frame, Vector classes, boolean print) {
        super(frame, StringPool.decode(print ? 51454 : 51432), !print, 6, 4, 6, 4, 4, true);
        for (int i = 0; i < classes.size(); i++) {
            classCombo.addItem(((Game) classes.elementAt(i)).getLabelB());
        }
        // heats (VL), last 16 (AF), quarter-finals (VF), semi-finals (HF), finals
        int[] rounds = {19817, 19821, 19825, 19829, 19833};
        for (int i = 0; i < rounds.length; i++) {
            fromCombo.addItem(StringPool.decode(rounds[i]).trim());
            toCombo.addItem(StringPool.decode(rounds[i]).trim());
        }
        addComponent(new JLabel(StringPool.decode(4916)), 0, 0, 1, 1, false);
        addComponent(classCombo, 1, 0, 1, 1, false);
        addComponent(new JLabel(StringPool.decode(51475)), 0, 1, 1, 1, false);
        addComponent(fromCombo, 1, 1, 1, 1, false);
        addComponent(new JLabel(StringPool.decode(51485)), 0, 2, 1, 1, false);
        addComponent(toCombo, 1, 2, 1, 1, false);
        if (print) {
            listCheck = new JCheckBox(StringPool.decode(51500));
            addComponent(listCheck, 0, 3, 2, 1, false);
        }
        addSecondaryListener(new DialogCloseListener(this));
    }

    /** the overall result list is to be printed instead of the bracket */
    public final boolean isDefaultChosen() {
        return listCheck != null && listCheck.isSelected();
    }

    /** the first round drawn (0 = heats ... 4 = finals) */
    public final int getFromValue() {
        return fromCombo.getSelectedIndex();
    }

    /** the round being run */
    public final int getToValue() {
        return toCombo.getSelectedIndex();
    }

    /** the age class */
    public final String getGroupValue() {
        return (String) classCombo.getSelectedItem();
    }
}
