package app.dialog;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import app.data.Game;
import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.MainFrame;

/**
 * Asks for the first and the last race of a range of races.
 */
public class RangeDialog extends ButtonDialog {

    private JComboBox firstCombo, lastCombo;
    private boolean confirmed;
    private TableEditorController controller;

    public RangeDialog(MainFrame f, TableEditorController controller, boolean extended) {

        super(f, StringPool.decode(15469), true, 6, 2, 4, 4, 4, true);

        this.controller = controller;
        firstCombo = new JComboBox();
        lastCombo = new JComboBox();
        fillCombos();
        firstCombo.setPreferredSize(new Dimension(250, 25));
        lastCombo.setPreferredSize(new Dimension(250, 25));

        addComponent(new JLabel(StringPool.decode(45260)), 0, 2, 2, 1, true);
        addComponent(firstCombo, 0, 3, 2, 1, true);
        addComponent(new JLabel(StringPool.decode(45271)), 0, 4, 2, 1, true);
        addComponent(lastCombo, 0, 5, 2, 1, true);
        addPrimaryListener(new RangeConfirmListener(this, true));
        addSecondaryListener(new RangeConfirmListener(this, false));
        pack();
    }

    // the races or age classes with entries (Startparameter je), as the controller counts them when the dialog is shown: the whole range is chosen
    private void fillCombos() {
        firstCombo.removeAllItems();
        lastCombo.removeAllItems();
        Vector games = controller.getDataSession().getStartGroups();
        for (int i = 0; i < games.size(); i++) {
            firstCombo.addItem(((Game) games.elementAt(i)).getLabelB());
            lastCombo.addItem(((Game) games.elementAt(i)).getLabelB());
        }
        lastCombo.setSelectedIndex(games.size() - 1);
    }

    // the dialog is kept: each time it is shown it offers the current races, and closing it counts as cancel
    public void setVisible(boolean visible) {
        if (visible) {
            fillCombos();
            confirmed = false;
        }
        super.setVisible(visible);
    }

    // closes the dialog with or without the chosen range
    final void close(boolean ok) {
        confirmed = ok;
        setVisible(false);
    }

    public final boolean isConfirmed() {
        return confirmed;
    }

    public final int getFirstIndex() {
        return firstCombo.getSelectedIndex();
    }

    public final int getLastIndex() {
        return lastCombo.getSelectedIndex();
    }
}
