package app.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import app.data.Game;
import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.MainFrame;

public final class ListPrintDialog extends JDialog {

    // option radios
    private JRadioButton keepRadio, firstRadio, secondRadio, thirdRadio, fourthRadio, fifthRadio, sixthRadio;

    // record labels
    private JComboBox choiceCombo;

    // buttons
    private JButton applyButton, okButton, extraButton;

    public ListPrintDialog(MainFrame f, TableEditorController controller, boolean enable, boolean createOnly) {

        super(f, StringPool.decode(5987), true);

        JPanel panel1 = new JPanel(new BorderLayout());
        Border emptyBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        Border emptyBorder2 = BorderFactory.createEmptyBorder(15, 10, 15, 10);
        Border etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
        panel1.setBorder(BorderFactory.createCompoundBorder(emptyBorder, BorderFactory.createCompoundBorder(etchedBorder, emptyBorder2)));

        JPanel panel1a = new JPanel(new GridLayout(7, 2, 0, 6));

        keepRadio = new JRadioButton(StringPool.decode(20080));
        firstRadio = new JRadioButton(StringPool.decode(1455));
        firstRadio.setSelected(true);

        secondRadio = new JRadioButton(StringPool.decode(20101));
        thirdRadio = new JRadioButton(StringPool.decode(20123));
        fourthRadio = new JRadioButton(StringPool.decode(20144));
        fifthRadio = new JRadioButton(StringPool.decode(20165));
        sixthRadio = new JRadioButton(StringPool.decode(1483));

        choiceCombo = new JComboBox();
        choiceCombo.setPreferredSize(new Dimension(200, 27));

        refreshChoices(controller);

        ButtonGroup group = new ButtonGroup();
        group.add(keepRadio);
        group.add(firstRadio);
        group.add(secondRadio);
        group.add(thirdRadio);
        group.add(fourthRadio);
        group.add(fifthRadio);
        group.add(sixthRadio);

        panel1a.add(keepRadio);
        panel1a.add(new JLabel());

        panel1a.add(firstRadio);
        panel1a.add(new JLabel());

        panel1a.add(secondRadio);
        panel1a.add(new JLabel(StringPool.decode(20186)));

        panel1a.add(thirdRadio);
        panel1a.add(new JLabel(StringPool.decode(20208)));

        panel1a.add(fourthRadio);
        panel1a.add(new JLabel(StringPool.decode(20230)));

        panel1a.add(fifthRadio);
        panel1a.add(new JLabel(StringPool.decode(20252)));

        panel1a.add(sixthRadio);
        panel1a.add(new JLabel());

        JPanel panel1b = new JPanel();
        panel1b.setBorder(BorderFactory.createEmptyBorder(10, 0, 5, 0));
        panel1b.add(new JLabel(StringPool.decode(13653)));
        panel1b.add(choiceCombo);

        // add components
        panel1.add(panel1a, StringPool.decode(2004));
        panel1.add(panel1b, StringPool.decode(2011));

        // south panel
        JPanel southPanel = new JPanel();
        southPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10), BorderFactory
                .createEtchedBorder(EtchedBorder.RAISED)));

        if (!createOnly) {
            okButton = new JButton(StringPool.decode(20270));
        } else {
            okButton = new JButton(StringPool.decode(7989));
        }

        okButton.setMnemonic(KeyEvent.VK_D);

        if (enable) {

            if (!createOnly) {
                okButton.setEnabled(false);
            }
        }

        applyButton = new JButton(StringPool.decode(5117));
        int aWidth = (int) applyButton.getPreferredSize().getWidth();
        int aHeight = (int) applyButton.getPreferredSize().getHeight();

        applyButton.setMnemonic(KeyEvent.VK_A);

        okButton.setPreferredSize(new Dimension(110, aHeight));
        applyButton.setPreferredSize(new Dimension(110, aHeight));

        southPanel.add(okButton);

        if (!createOnly) {

            extraButton = new JButton(StringPool.decode(20278));
            extraButton.setPreferredSize(new Dimension(110, aHeight));
            southPanel.add(extraButton);

            if (enable) {
                extraButton.setEnabled(false);
            }
        }

        southPanel.add(applyButton);

        // add panels
        getContentPane().add(panel1, StringPool.decode(2004));
        getContentPane().add(southPanel, StringPool.decode(2011));
    }

    // Refresh selected elements
    public final void refreshChoices(TableEditorController controller) {

        int previousIndex = choiceCombo.getSelectedIndex();
        Game currentGame = null;
        Vector v = (controller.getDataSession().getEntries());

        if (choiceCombo.getItemCount() > 0) {
            choiceCombo.removeAllItems();
        }

        for (int i = 0; i < v.size(); i++) {
            currentGame = (Game) v.elementAt(i);
            choiceCombo.addItem(currentGame.getLabelB());
        }

        if (previousIndex >= 0 && previousIndex < choiceCombo.getItemCount()) {
            choiceCombo.setSelectedIndex(previousIndex);
        }

    }

    // Register standard listener
    public final void addOkListener(ActionListener listener) {
        okButton.addActionListener(listener);
    }

    public final void addExtraListener(ActionListener listener) {

        if (extraButton != null) {
            extraButton.addActionListener(listener);
        }
    }

    // Register apply button listener
    public final void addApplyListener(ActionListener a) {
        applyButton.addActionListener(a);
    }

    public final String getSelectedChoice() {
        return (String) choiceCombo.getSelectedItem();
    }

    public final boolean isKeepSelected() {

        if (keepRadio.isSelected()) {
            return true;
        }

        return false;
    }

    public final String getSelectedOption() {

        if (firstRadio.isSelected()) {
            return StringPool.decode(9928);
        }

        if (secondRadio.isSelected()) {
            return StringPool.decode(19899);
        }

        if (thirdRadio.isSelected()) {
            return StringPool.decode(19946);
        }

        if (fourthRadio.isSelected()) {
            return StringPool.decode(19989);
        }

        if (fifthRadio.isSelected()) {
            return StringPool.decode(20030);
        }

        return StringPool.decode(20064);
    }

    public final int getSelectedIndex() {

        if (firstRadio.isSelected()) {
            return 0;
        }

        if (secondRadio.isSelected()) {
            return 1;
        }

        if (thirdRadio.isSelected()) {
            return 2;
        }

        if (fourthRadio.isSelected()) {
            return 3;
        }

        if (fifthRadio.isSelected()) {
            return 4;
        }

        return 5;
    }

}
