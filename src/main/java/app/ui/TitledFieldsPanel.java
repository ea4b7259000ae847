/*
 * Shows 24 text fields as two titled columns of 12 and reads them back in the same order. Entries
 * 0 to 11 of titles and initialValues go to the left column and entries 12 to 23 to the right, so
 * both arrays need at least 24 entries. getValues returns an array with the same layout. Each
 * field gets its own small titled border and a striped background.
 */
package app.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import app.strings.StringPool;

public class TitledFieldsPanel extends JPanel {
    private JTextField[] leftFields = new JTextField[12];
    private JTextField[] rightFields = new JTextField[12];

    public TitledFieldsPanel(String[] titles, String[] initialValues,
                             boolean swapTitles, boolean first) {
        String leftTitle;
        String rightTitle;

        setLayout(new GridLayout(1, 2));

        leftTitle = StringPool.decode(-30026);
        rightTitle = StringPool.decode(-30011);

        // swapTitles replaces both column titles with a second decoded pair.
        if (swapTitles) {
            leftTitle = StringPool.decode(-29997);
            rightTitle = StringPool.decode(-29983);
        }

        final JPanel leftContainer = new JPanel();
        leftContainer.setLayout(new GridLayout(12, 1));
        leftContainer.setBorder(BorderFactory.createTitledBorder(null, leftTitle));

        final JPanel rightContainer = new JPanel();
        rightContainer.setLayout(new GridLayout(12, 1));
        rightContainer.setBorder(BorderFactory.createTitledBorder(null, rightTitle));

        for (int i = 0; i < 12; ++i) {
            leftFields[i] = new JTextField();
            rightFields[i] = new JTextField();

            styleField(leftFields[i], initialValues[i], titles[i], i);
            // Right field i shares row i with left field i, so it uses index i for striping and
            // entries i + 12 for its text and title.
            styleField(rightFields[i], initialValues[i + 12], titles[i + 12], i);

            leftContainer.add(leftFields[i]);
            rightContainer.add(rightFields[i]);
        }

        add(leftContainer);
        add(rightContainer);
    }

    private void styleField(JTextField field, String value, String title, int index) {
        field.setText(value);
        field.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createLoweredBevelBorder(), title,
                TitledBorder.LEADING,
                TitledBorder.TOP,
                new Font(null, Font.PLAIN, 10)));
        // Rows alternate by index: even rows such as 0 and 2 are light gray, and odd rows such as
        // 1 and 3 are white.
        if (index % 2 > 0) {
            field.setBackground(Color.white);
        } else {
            field.setBackground(new Color(220, 220, 220));
        }
    }

    public final String[] getValues() {
        final String[] arr = new String[24];
        for (int i = 0; i < leftFields.length; ++i) {
            arr[i] = leftFields[i].getText();
            // Mirrors the constructor's layout, so a value passed in at index 15 comes back at
            // index 15.
            arr[i + 12] = rightFields[i].getText();
        }

        return arr;
    }
}
