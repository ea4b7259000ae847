/*
 * Shows a scrollable, editable text area filled from the controller's data session, and turns its
 * text back into a Vector of lines. The constructor loads the values once through loadText.
 * textLines splits on the same separator that loadText appends after each value, so the entries
 * survive a round trip. updateFont re-reads Settings when the font changes.
 */
package app.ui;

import app.table.TableEditorController;
import app.data.Settings;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import app.strings.StringPool;

public class NotesPanel extends JPanel {
   private JTextArea textArea = new JTextArea();

   public NotesPanel(TableEditorController controller) {
      this.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
      this.setLayout(new GridLayout(1, 1));
      // The font size is 1.5 times the Settings width value, truncated to int. For example, width
      // 8 gives 12 points and width 9 gives 13.
      this.textArea.setFont(new Font(Settings.getFontName(), Settings.getFontStyle(), (int)((double)Settings.getWidthValue() * 1.5D)));
      JScrollPane scrollPane = new JScrollPane(this.textArea);
      scrollPane.setPreferredSize(new Dimension(900, 300));
      this.add(scrollPane);
      this.loadText(controller);
   }

   public final void updateFont() {
      this.textArea.setFont(new Font(Settings.getFontName(), Settings.getFontStyle(), (int)((double)Settings.getWidthValue() * 1.5D)));
   }

   public final void loadText(TableEditorController controller) {
      Vector lines = controller.getDataSession().getValues(StringPool.decode(1483), 7);
      String line = null;
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < lines.size(); ++i) {
         buffer.append((String)lines.elementAt(i));
         buffer.append(StringPool.decode(8221));
      }

      this.textArea.setText(buffer.toString());
   }

   public final Vector textLines() {
      String text = null;
      // String.split treats the separator as a regular expression and drops trailing empty
      // strings, so the separator appended after the last value adds no empty entry.
      String[] parts = this.textArea.getText().split(StringPool.decode(8221));
      Vector lines = new Vector();
      // Splitting an empty text yields a single empty element, so an empty area gives an empty
      // Vector rather than one blank line.
      if (parts.length == 1 && parts[0].equals("")) {
         return lines;
      } else {
         for(int i = 0; i < parts.length; ++i) {
            lines.addElement(parts[i]);
         }

         return lines;
      }
   }
}
