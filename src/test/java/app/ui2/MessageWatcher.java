package app.ui2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JOptionPane;

/** Closes the next message the program shows and keeps its text. */
class MessageWatcher extends Thread {

    volatile String message;

    MessageWatcher() {
        setDaemon(true);
        start();
    }

    public void run() {
        while (message == null) {
            for (Window window : Window.getWindows()) {
                JOptionPane pane = find(window);
                if (window.isShowing() && pane != null) {
                    message = String.valueOf(pane.getMessage());
                    window.dispose();
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    String await() throws InterruptedException {
        join(5000);
        return message;
    }

    private static JOptionPane find(Component component) {
        if (component instanceof JOptionPane) {
            return (JOptionPane) component;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                JOptionPane pane = find(child);
                if (pane != null) {
                    return pane;
                }
            }
        }
        return null;
    }
}
