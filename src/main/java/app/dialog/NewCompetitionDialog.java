package app.dialog;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import app.strings.StringPool;
import app.ui.MainFrame;

/**
 * Asks for the type of a new competition of the season.
 */
public class NewCompetitionDialog extends ButtonDialog {

    private JComboBox typeCombo;

    public NewCompetitionDialog(MainFrame f, int schoolYear) {

        super(f, StringPool.decode(45022), true, 6, 2, 4, 4, 4, true);

        JLabel yearLabel = new JLabel(StringPool.decode(45252) + schoolYear);
        yearLabel.setFont(new Font(null, Font.PLAIN, 14));

        typeCombo = new JComboBox();
        typeCombo.setPreferredSize(new Dimension(300, 25));
        typeCombo.addItem(StringPool.decode(5960));
        typeCombo.addItem(StringPool.decode(4335));
        typeCombo.addItem(StringPool.decode(4316));
        typeCombo.addItem(StringPool.decode(4424));
        typeCombo.addItem(StringPool.decode(4374));
        typeCombo.addItem(StringPool.decode(5987));
        typeCombo.addItem(StringPool.decode(5459));
        typeCombo.addItem(StringPool.decode(5997));
        typeCombo.addItem(StringPool.decode(5470));
        typeCombo.addItem(StringPool.decode(5488));

        addComponent(yearLabel, 0, 2, 2, 1, true);
        addComponent(typeCombo, 0, 3, 2, 1, true);
    }

    // the competition type chosen
    public final String getSelectedType() {
        return (String) typeCombo.getSelectedItem();
    }

}
