package app.dialog;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import app.strings.StringPool;
import app.ui.MainFrame;

/**
 * Asks for the sport of a new competition of the season.
 */
public class NewCompetitionDialog extends ButtonDialog {

    private JComboBox typeCombo;

    public NewCompetitionDialog(MainFrame f, int schoolYear) {

        super(f, StringPool.decode(45022), true, 6, 2, 4, 4, 4, true);

        JLabel yearLabel = new JLabel(StringPool.decode(45252) + schoolYear);
        yearLabel.setFont(new Font(null, Font.PLAIN, 14));

        typeCombo = new JComboBox();
        typeCombo.setPreferredSize(new Dimension(300, 25));
        typeCombo.addItem(StringPool.decode(45338));
        typeCombo.addItem(StringPool.decode(4296));
        typeCombo.addItem(StringPool.decode(5978));

        addComponent(yearLabel, 0, 2, 2, 1, true);
        addComponent(typeCombo, 0, 3, 2, 1, true);
    }

    // the sport chosen: a run, or cross-country skiing or biathlon
    public final String getSelectedKind() {
        return (typeCombo.getSelectedIndex() == 0) ? "" : (String) typeCombo.getSelectedItem();
    }

}
