package app.dialog;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import app.strings.StringPool;
import app.ui.MainFrame;

/**
 * Lets the user choose one of several options; the choice counts once OK confirms it.
 */
public class ResultDialog extends JDialog {

    private JComboBox choiceCombo;
    private JButton okButton;
    private JButton cancelButton;
    private String result;
    private int index = -1;

    public ResultDialog(MainFrame owner, String title, String message, String initialValue, String[] options) {
        super(owner, title, true);
        addWindowListener(new WindowCloser());
        choiceCombo = new JComboBox(options);
        choiceCombo.setSelectedItem(initialValue);
        okButton = new JButton(StringPool.decode(7989));
        cancelButton = new JButton(StringPool.decode(5117));

        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        panel.add(new JLabel(message), StringPool.decode(1998));
        panel.add(choiceCombo, StringPool.decode(2004));
        JPanel buttons = new JPanel();
        buttons.add(okButton);
        buttons.add(cancelButton);
        panel.add(buttons, StringPool.decode(2011));
        getContentPane().add(panel);
        pack();
    }

    public final void addOkListener(ActionListener listener) {
        okButton.addActionListener(listener);
    }

    public final void addCancelListener(ActionListener listener) {
        cancelButton.addActionListener(listener);
    }

    // takes the selected option as the result
    public final void confirm() {
        result = (String) choiceCombo.getSelectedItem();
        index = choiceCombo.getSelectedIndex();
    }

    // the option chosen, null when the dialog was cancelled
    public final String getResult() {
        return result;
    }

    public final int getIndex() {
        return index;
    }
}
