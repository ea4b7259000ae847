package app.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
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
 * a message or question gets the option of the given text (any answer closes a message; null: the window's close button),
 * a choice dialog gets the given item chosen (a spinner dialog the given number, at most its maximum; null: as it stands) and its OK button,
 * a file chooser gets the given path.
 * Only dialogs shown while the test that made it runs are answered; one its answer does not fit is closed and fails await().
 */
public class DialogAnswers extends Thread {

    public final Vector asked = new Vector();
    private final LinkedList answers = new LinkedList();
    private final Set answered = new HashSet();
    private final Thread test = Thread.currentThread();
    private String frame = "";
    private volatile AssertionError failure;

    public DialogAnswers(String... answers) {
        //the test's method: the outermost call of the class that makes the answerer
        StackTraceElement[] calls = new Throwable().getStackTrace();
        for (int i = 1; i < calls.length; i++) {
            if (calls[i].getClassName().equals(calls[1].getClassName())) {
                frame = calls[i].getClassName() + "." + calls[i].getMethodName();
            }
        }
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
        while (!answers.isEmpty() && live()) {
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
                    if (!live()) {
                        return;
                    }
                    JFileChooser chooser = (JFileChooser) find(dialog, JFileChooser.class, null);
                    if (chooser != null) {
                        chooser.setSelectedFile(new File(answer));
                        chooser.approveSelection();
                        return;
                    }
                    JOptionPane pane = (JOptionPane) find(dialog, JOptionPane.class, null);
                    if (pane != null && !(pane.getMessage() instanceof Object[])) {
                        asked.addElement(String.valueOf(pane.getMessage()));
                        if (answer == null) {
                            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
                            return;
                        }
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
                        if (!answer.equals(choice.getSelectedItem())) {
                            throw new IllegalArgumentException(answer);
                        }
                    }
                    ((AbstractButton) find(dialog, AbstractButton.class, StringPool.decode(7989))).doClick();
                }
            });
        } catch (Exception e) {
            //neither the item nor a spinner for the number nor an OK button: closed, and await() fails
            failure = new AssertionError("\"" + answer + "\" does not fit the dialog " + dialog.getTitle());
            answers.clear();
            dialog.dispose();
        }
    }

    /* while the test that made it runs: no answer reaches a later test's dialog */
    private boolean live() {
        StackTraceElement[] calls = test.getStackTrace();
        for (int i = 0; i < calls.length; i++) {
            if (frame.equals(calls[i].getClassName() + "." + calls[i].getMethodName())) {
                return true;
            }
        }
        return false;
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

    /** waits until every answer is given; fails when one did not fit its dialog or no dialog came for it */
    public Vector await() throws InterruptedException {
        join(10000);
        if (isAlive()) {
            throw new AssertionError(frame + ": no dialog came for the answers left");
        }
        if (failure != null) {
            throw failure;
        }
        return asked;
    }
}
