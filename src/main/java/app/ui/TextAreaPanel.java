/*
 * A scrollable Swing text area that is filled from the controller's data session when constructed,
 * with each value followed by a decoded separator; getLines splits the current text on that same
 * separator, so the text is read back with the delimiter used to write it.
 */
package app.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import app.data.Settings;
import app.strings.StringPool;
import app.table.TableEditorController;

public class TextAreaPanel extends JPanel {

    private JTextArea textArea = new JTextArea();

    public TextAreaPanel(TableEditorController controller) {
        setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        setLayout(new GridLayout(1, 1));
        // The font size is the settings size times 1.5, truncated to an int, so 10 becomes 15 and
        // 11 becomes 16.
        textArea.setFont(new Font(Settings.getFontName(), Settings.getFontStyle(), (int)((Settings.getFontSize()) * 1.5)));
        JScrollPane scrollPane = new JScrollPane(textArea);
        scrollPane.setPreferredSize(new Dimension(900, 300));
        add(scrollPane);
        loadText(controller);
    }

    // Reapplies the font from the settings to the text area.
    public final void refreshFont() {
        textArea.setFont(new Font(Settings.getFontName(), Settings.getFontStyle(), (int)((Settings.getFontSize()) * 1.5)));
    }

    // Loads lines from the controller's data session into the text area.
    public final void loadText(TableEditorController controller) {
        Vector lines = controller.getDataSession().getValues(StringPool.decode(1483), 8);
        String textString = null;
        StringBuffer sb = new StringBuffer();
        // Every value, the last included, gets a trailing separator.
        for (int i = 0; i < lines.size(); i++) {
            sb.append((String)lines.elementAt(i));
            sb.append(StringPool.decode(8221));
        }
        textString = sb.toString();
        textArea.setText(textString);
    }

    // Returns the text area content split into a vector of strings.
    public final Vector getLines() {
        // String.split drops trailing empty tokens, so the final separator added by loadText
        // yields no extra empty line.
        String[] tokens = textArea.getText().split(StringPool.decode(8221));
        Vector<String> lines = new Vector<String>();
        // Splitting empty text yields one empty token, which is returned as an empty vector
        // instead.
        if (tokens.length == 1 && tokens[0].equals("")) {
            return lines;
        }
        for (int i = 0; i < tokens.length; i++) {
            lines.addElement(tokens[i]);
        }
        return lines;
    }

}
