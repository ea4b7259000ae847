/*
 * A modal dialog with two linked combo boxes. The first offers three fixed entries, and the third
 * entry depends on whether the data session has records. When the first selection changes,
 * SelectionChangeListener triggers refreshSecondCombo, which turns that selection into an index,
 * asks the controller for names and refills the second combo. getFirstSelection and
 * getSecondSelection return the chosen strings.
 */
package app.dialog;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.MainFrame;

public class ComboPanel extends ButtonDialog {

    protected JComboBox firstCombo, secondCombo;
    protected TableEditorController controller;

    public ComboPanel(MainFrame f, TableEditorController controller,
            String title, String choice) {

        super(f, title, true, 6, 2, 4, 4, 4, true);

        // Both combos must exist before layoutComponents runs, because refreshSecondCombo reads
        // firstCombo and fills secondCombo.
        firstCombo = new JComboBox();
        secondCombo = new JComboBox();

        // The controller is set before layoutComponents, which queries its data session.
        this.controller = controller;

        // add components
        layoutComponents(title, choice);
    }

    // adds the dialog components
    protected final void layoutComponents(String title, String choice) {

        // add labels
        JLabel firstLabel = new JLabel(StringPool.decode(20578));
        firstLabel.setFont(new Font(null, Font.PLAIN, 14));

        // add combos
        firstCombo.setPreferredSize(new Dimension(250, 25));
        firstCombo.setMinimumSize(new Dimension(250, 25));
        firstCombo.setMaximumSize(new Dimension(250, 25));

        // add default elements
        firstCombo.addItem(StringPool.decode(303));
        firstCombo.addItem(StringPool.decode(19320));

        // With records, the caller's choice string becomes the third entry; without records, a
        // fixed pool string is used instead.
        if (controller.getDataSession().hasRecords()) {
            firstCombo.addItem(choice);
        } else {
            firstCombo.addItem(StringPool.decode(3494));
        }

        // The listener is registered after the defaults are added, so the automatic selection of
        // the first added item does not reach it.
        firstCombo.addItemListener(new SelectionChangeListener(this));

        JLabel secondLabel = new JLabel(StringPool.decode(20593));
        secondLabel.setFont(new Font(null, Font.PLAIN, 14));

        // Only when the title matches this pool string is the second label's text replaced.
        if (title.equals(StringPool.decode(1711))) {
            secondLabel.setText(StringPool.decode(20623));
        }

        // The first fill runs here, with firstCombo on index 0, so the names come from index 2.
        refreshSecondCombo();

        // add rows
        addComponent(firstLabel, 0, 2, 2, 1, true);
        addComponent(firstCombo, 0, 3, 2, 1, true);
        addComponent(secondLabel, 0, 4, 2, 1, true);
        addComponent(secondCombo, 0, 5, 2, 1, true);
    }

    // called to refresh second combo with the choice items
    public final void refreshSecondCombo() {

        secondCombo.setPreferredSize(new Dimension(250, 25));
        secondCombo.setMinimumSize(new Dimension(250, 25));
        secondCombo.setMaximumSize(new Dimension(250, 25));

        // get first selection
        int selectIndex = 2;

        // First index 2 maps to 3 with records or 4 without, index 1 maps to 1, and anything else,
        // including 0, stays 2.
        if (firstCombo.getSelectedIndex() == 2) {
            if (controller.getDataSession().hasRecords()) {
                selectIndex = 3;
            } else {
                selectIndex = 4;
            }
        } else if (firstCombo.getSelectedIndex() == 1) {
            selectIndex = 1;
        }

        // The old position is saved before removeAllItems clears the selection.
        int oldIndex = secondCombo.getSelectedIndex();

        if (secondCombo.getItemCount() > 0) {
            secondCombo.removeAllItems();
        }

        // get choice items from the controller
        String[] names = controller.collectNames(selectIndex, true);

        for (int i = 0; i < names.length; i++) {
            secondCombo.addItem(names[i]);
        }

        // The old position is restored only if it is still in range. For example, old index 5 with
        // three new names keeps the default selection.
        if (oldIndex >= 0 && oldIndex < secondCombo.getItemCount()) {
            secondCombo.setSelectedIndex(oldIndex);
        }

    }

    /**
     * Returns null when nothing is selected.
     */
    public final String getFirstSelection() {
        return (String) firstCombo.getSelectedItem();
    }

    public final String getSecondSelection() {
        return (String) secondCombo.getSelectedItem();
    }

}
