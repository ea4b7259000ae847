package app.ui;

import ui.LayoutPanel;
import app.data.Settings;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.strings.StringPool;

public class ImportExportFoldersPanel extends LayoutPanel {
   private JTextField inputField, outputField;
   private JCheckBox checkBox;
   private JButton okButton, cancelButton, firstBrowseButton, secondBrowseButton, clearButton,
                   resetButton;
   protected JPanel contentPanel = new JPanel();

   public ImportExportFoldersPanel() {
      buildLayout();
      buildTitledPanel();

      final int HEIGHT = contentPanel.getPreferredSize().height;
      setComponentBounds(contentPanel, contentPanel.getPreferredSize().width, HEIGHT);
   }

   /**
    * Create layout of display components.
    **/
   protected final void buildLayout() {
      inputField = new JTextField(Settings.getOpenPath());
      setComponentWidth(inputField, 317);
      outputField = new JTextField(Settings.getSavePath());
      setComponentWidth(outputField, 317);
      cancelButton = new JButton(StringPool.decode(10796));
      okButton = new JButton(StringPool.decode(10818));
      setComponentBounds(cancelButton, 160, 25);
      setComponentBounds(okButton, 160, 25);
      checkBox = new JCheckBox(StringPool.decode(10841));
      checkBox.setSelected(Settings.isCheckOptionEnabled());
      checkBox.addActionListener(new RememberFoldersToggleListener(this));
      firstBrowseButton = new JButton(StringPool.decode(10892));
      secondBrowseButton = new JButton(StringPool.decode(10892));
      clearButton = new JButton(StringPool.decode(10899));
      resetButton = new JButton(StringPool.decode(10899));
      clearButton.addActionListener(new ClearTextListener(this));
      resetButton.addActionListener(new SetTextListener(this));

      final boolean HORZ = true;
      JPanel panel1 = new JPanel();
      layoutTriple(panel1, okButton, firstBrowseButton, clearButton, HORZ);
      JPanel panel2 = new JPanel();
      layoutTriple(panel2, cancelButton, secondBrowseButton, resetButton, HORZ);
      JPanel panel3 = new JPanel();
      layoutSingleGaps(panel3, checkBox, HORZ);
      layoutFiveColumns(contentPanel, inputField, panel1, outputField, panel2, panel3, HORZ);
   }

   /**
    * Draw title border around panel.
    **/
   protected final void buildTitledPanel() {
      layoutTitled(this, contentPanel, StringPool.decode(10777));
   }

   /**
    *  Register a listener for the ok button.
    **/
   public final void addOkListener(ActionListener listener) {
      okButton.addActionListener(listener);
   }

   /**
    *  Register a listener for the cancel button.
    **/
   public final void addCancelListener(ActionListener listener) {
      cancelButton.addActionListener(listener);
   }

   /**
    * Set the text of the input field.
    **/
   public final void setInputText(String input) {
      inputField.setText(input);
   }

   /**
    * Set the text of the output field.
    **/
   public final void setOutputText(String output) {
      outputField.setText(output);
   }

   /**
    * Register a listener for the first browse button.
    **/
   public final void addFirstBrowseListener(ActionListener listener) {
      firstBrowseButton.addActionListener(listener);
   }

   /**
    * Register a listener for the second browse button.
    **/
   public final void addClearListener(ActionListener listener) {
      secondBrowseButton.addActionListener(listener);
   }

   static final JCheckBox getCheckBox(ImportExportFoldersPanel panel) {
      return panel.checkBox;
   }
}
