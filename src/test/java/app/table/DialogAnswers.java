package app.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import app.strings.StringPool;

/**
 * Answers the program's dialogs in turn, as a user would, and keeps what each asked:
 * a message or question gets the option of the given text (any answer closes a message),
 * a choice dialog gets the given item chosen (a spinner dialog the given number, at most its maximum; null: as it stands) and its OK button,
 * a file chooser gets the given path.
 */
public class DialogAnswers extends Thread {

    public final Vector asked = new Vector();
    private final LinkedList answers = new LinkedList();
    private final Set answered = new HashSet();

    public DialogAnswers(String... answers) {
        for (int i = 0; i < answers.length; i++) {
            this.answers.add(answers[i]);
        }
        Window[] open = Window.getWindows();
        for (int i = 0; i < open.length; i++) {
            if (open[i].isShowing()) {
                answered.add(open[i]);
            }
        }
        setDaemon(true);
        start();
    }

    public void run() {
        while (!answers.isEmpty()) {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++) {
                if (!(windows[i] instanceof Dialog)) {
                    continue;
                }
                if (!windows[i].isShowing()) {
                    answered.remove(windows[i]);
                } else if (!answered.contains(windows[i]) && !answers.isEmpty()) {
                    answered.add(windows[i]);
                    answer((Dialog) windows[i], (String) answers.removeFirst());
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void answer(final Dialog dialog, final String answer) {
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    JFileChooser chooser = (JFileChooser) find(dialog, JFileChooser.class, null);
                    if (chooser != null) {
                        chooser.setSelectedFile(new File(answer));
                        chooser.approveSelection();
                        return;
                    }
                    JOptionPane pane = (JOptionPane) find(dialog, JOptionPane.class, null);
                    if (pane != null && !(pane.getMessage() instanceof Object[])) {
                        asked.addElement(String.valueOf(pane.getMessage()));
                        pane.setValue(pane.getOptions() == null ? new Integer(JOptionPane.OK_OPTION) : answer);
                        return;
                    }
                    asked.addElement(dialog.getTitle());
                    JComboBox choice = (JComboBox) find(dialog, JComboBox.class, null);
                    JSpinner number = (JSpinner) find(dialog, JSpinner.class, null);
                    if (answer != null && choice == null) {
                        //no more than the arrows reach
                        Comparable most = ((SpinnerNumberModel) number.getModel()).getMaximum();
                        number.setValue(most.compareTo(Integer.valueOf(answer)) < 0 ? most : Integer.valueOf(answer));
                    } else if (answer != null) {
                        choice.setSelectedItem(answer);
                    }
                    ((AbstractButton) find(dialog, AbstractButton.class, StringPool.decode(7989))).doClick();
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Component find(Component component, Class type, String text) {
        if (type.isInstance(component)
            && (text == null || text.equals(((AbstractButton) component).getText()))) {
            return component;
        }
        if (component instanceof Container) {
            Component[] children = ((Container) component).getComponents();
            for (int i = 0; i < children.length; i++) {
                Component found = find(children[i], type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** waits until every answer is given */
    public Vector await() throws InterruptedException {
        join(10000);
        return asked;
    }
}
