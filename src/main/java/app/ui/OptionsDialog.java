package app.ui;

import ui.LayoutPanel;
import app.table.TableEditorController;
import app.data.Settings;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import app.strings.StringPool;

/**
 * Display dialog with options.
 **/
public final class OptionsDialog extends JDialog {
   /**
    * First panel.
    **/
   protected JPanel firstPanel = new JPanel();

   /**
    * Second panel.
    **/
   protected JPanel secondPanel = new JPanel();

   /**
    * Text field created with the preview row.
    **/
   private JTextField previewField;

   /**
    * Controller passed in when the dialog is created.
    **/
   private TableEditorController callback;

   /**
    * Layout panel holding the titled groups of the dialog.
    **/
   private LayoutPanel layout = new LayoutPanel();

   /**
    * Create the options dialog.
    *
    * @param frame       reference to main frame of application
    * @param controller  controller made available to the listeners of the dialog
    * @param inLandscape if true, spinners are laid out beside the buttons
    **/
   public OptionsDialog(MainFrame frame, TableEditorController controller, boolean inLandscape) {
      // Non-modal, so the main frame stays usable while the dialog is open.
      super(frame, false);
      setTitle(StringPool.decode(30917));
      setFocusable(false);
      this.callback = controller;
      // Both rows must be built before layoutPanels places their panels into the layout.
      buildOptionRows(inLandscape);
      buildPreviewRow();
      layoutPanels();

      // Preferred heights are read only after the rows are filled, and before setFixedSize
      // replaces the preferred size, so each panel keeps its natural height at the common width.
      final int FIRST_HEIGHT = firstPanel.getPreferredSize().height;
      final int SECOND_HEIGHT = secondPanel.getPreferredSize().height;
      // Min, max and preferred are set to the same size so the layout can never stretch or shrink
      // the panels.
      setFixedSize(firstPanel, getContentWidth(), FIRST_HEIGHT);
      setFixedSize(secondPanel, getContentWidth(), SECOND_HEIGHT);
      // The layout is added last, once it holds both titled groups.
      add(layout);
   }

   /**
    * Change minimum, maximum and preferred size of component.
    *
    * @param component to be resized
    * @param newWidth  for component
    **/
   protected final void setFixedWidth(JComponent component, int newWidth) {
      // Height is fixed at 25 whatever the font, so only the width varies between callers.
      component.setPreferredSize(new Dimension(newWidth, 25));
      component.setMinimumSize(new Dimension(newWidth, 25));
      component.setMaximumSize(new Dimension(newWidth, 25));
   }

   /**
    * Change minimum, maximum and preferred size of component.
    *
    * @param component to be resized
    * @param newWidth  for component
    * @param newHeight for component
    **/
   public final void setFixedSize(JComponent component, int newWidth, int newHeight) {
      component.setPreferredSize(new Dimension(newWidth, newHeight));
      component.setMinimumSize(new Dimension(newWidth, newHeight));
      component.setMaximumSize(new Dimension(newWidth, newHeight));
   }

   /**
    * Get width of the panels in the dialog.
    *
    * @return content pane width
    **/
   protected final int getContentWidth() {
      // A single constant, so both panels always line up at the same width.
      return 370;
   }

   /**
    * Set properties of button in options dialog.
    **/
   private void styleButton(JButton button) {
      button.setBorder(BorderFactory.createRaisedSoftBevelBorder());
      button.setPreferredSize(new Dimension(180, 32));
      button.setMaximumSize(new Dimension(180, 32));
      button.setMinimumSize(new Dimension(180, 32));
   }

   /**
    * Add controls to panel at top of dialog.
    *
    * @param inLandscape if true, spinners are laid out beside the buttons
    **/
   protected final void buildOptionRows(boolean inLandscape) {
      // create labels and spinners
      JLabel firstLabel = new JLabel(StringPool.decode(31712));
      // Initial value 1, range 1 to 2, step 1, so only 1 or 2 can be chosen.
      JSpinner firstSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 2, 1));
      // create buttons
      JButton firstButton = new JButton(StringPool.decode(31731));
      styleButton(firstButton);
      firstButton.addActionListener(new SpinnerActionListener(this, firstSpinner));
      JLabel secondLabel = new JLabel(StringPool.decode(31749));
      JSpinner secondSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 2, 1));
      JButton secondButton = new JButton(StringPool.decode(31770));
      styleButton(secondButton);
      secondButton.addActionListener(new SendStartListListener(this, secondSpinner));
      // Fills a cell of the six-column grid so the fourth button lands in its column.
      JLabel EMPTY_LABEL = new JLabel("");
      JButton fourthButton = new JButton(StringPool.decode(31790));
      styleButton(fourthButton);
      fourthButton.addActionListener(new ConvertActionListener(this));
      // add components to panels
      JPanel panel1 = new JPanel();
      panel1.add(firstLabel);
      panel1.add(firstSpinner);
      JPanel panel2 = new JPanel();
      panel2.add(secondLabel);
      panel2.add(secondSpinner);
      // make panels with rows in each
      final boolean HORZ = true;
      // In landscape the label and spinner panels sit beside their buttons. Otherwise only the
      // three buttons are laid out.
      if (inLandscape) {
         layout.layoutSixColumnsGaps(firstPanel, panel1, firstButton, panel2, secondButton,
                                     EMPTY_LABEL, fourthButton, ! HORZ);
      }
      else layout.layoutTripleGaps(firstPanel, firstButton, secondButton, fourthButton, ! HORZ);
   }

   /**
    * Add all widgets to panel along bottom of dialog.
    **/
   protected final void buildPreviewRow() {
      previewField = new JTextField(StringPool.decode(8481));
      setFixedWidth(previewField, 317);
      JComboBox<String> formatCombo = new JComboBox<String>();
      // Editable, so a value not in the list can be typed in.
      formatCombo.setEditable(true);
      // The empty first item makes the initial selection blank.
      formatCombo.addItem("");
      formatCombo.addItem(StringPool.decode(30940));
      formatCombo.addItem(StringPool.decode(30977));
      formatCombo.addItem(StringPool.decode(31007));
      formatCombo.addItem(StringPool.decode(31025));
      formatCombo.addItem(StringPool.decode(31046));
      formatCombo.addItem(StringPool.decode(31095));
      formatCombo.addItem(StringPool.decode(31147));
      formatCombo.addItem(StringPool.decode(31184));
      formatCombo.addItem(StringPool.decode(31224));
      formatCombo.addItem(StringPool.decode(31245));
      formatCombo.addItem(StringPool.decode(31267));
      formatCombo.addItem(StringPool.decode(31279));
      formatCombo.addItem(StringPool.decode(31301));
      formatCombo.addItem(StringPool.decode(31325));
      formatCombo.addItem(StringPool.decode(31375));
      formatCombo.addItem(StringPool.decode(31406));
      formatCombo.addItem(StringPool.decode(31454));
      formatCombo.addItem(StringPool.decode(31487));
      formatCombo.addItem(StringPool.decode(31515));
      formatCombo.addItem(StringPool.decode(31554));
      formatCombo.addItem(StringPool.decode(31602));
      formatCombo.addItem(StringPool.decode(31650));
      JButton showButton = new JButton(StringPool.decode(31695));
      styleButton(showButton);
      showButton.addActionListener(new ConvertFormatListener(this, formatCombo));
      layout.layoutPairRowsGaps(secondPanel, showButton, formatCombo, true);
   }

   /**
    * Build summary text from the current settings.
    *
    * @return summary text
    **/
   final String buildSummaryText() {
      // The host and port are read from Settings on each call, so the text follows later changes
      // to them.
      StringBuffer buffer = new StringBuffer();
      buffer.append(StringPool.decode(8473));
      buffer.append(Settings.getServerHost());
      buffer.append(StringPool.decode(4127));
      buffer.append(Settings.getServerPort());
      buffer.append(StringPool.decode(2260));
      return buffer.toString();
   }

   /**
    * Arrange panels in dialog.
    **/
   protected final void layoutPanels() {
      layout.layoutTitledPair(layout, firstPanel, StringPool.decode(13632),
                              secondPanel, StringPool.decode(30930));
   }

   /**
    * Allow access to first value from other places.
    *
    * @return first value from settings
    **/
   public final String getFirstValue() {
      // Read from Settings on every call rather than cached in the dialog.
      return Settings.getSenderId();
   }

   /**
    * Allow access to second value from other places.
    *
    * @return second value from settings
    **/
   public final String getSecondValue() {
      return Settings.getSenderKey();
   }

   /**
    * Give inner listeners access to the controller of the dialog.
    *
    * @param dialog dialog holding the controller
    *
    * @return controller of the dialog
    **/
   static final TableEditorController getCallback(OptionsDialog dialog) {
      // Static accessor so listeners created by this dialog can reach the private controller.
      return dialog.callback;
   }
}
