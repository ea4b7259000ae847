package app.ui2;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The messages of the timing device (status, running time, reader lines), below the capture panel.
 */
class MessagePane extends JTextArea {

    private JScrollPane scrollPane;

    MessagePane() {
        super(4, 40);
        setEditable(false);
        scrollPane = new JScrollPane(this);
    }

    final JScrollPane getScrollPane() {
        return scrollPane;
    }

    final void appendMessage(String text) {
        append(text + '\n');
        setCaretPosition(getDocument().getLength());
    }
}
