/*
 * Builds a bordered settings panel from the controller's data session, stacked as four rows: a
 * kind and range header, four value labels, list counts with number, title and index combos, and
 * type, mode, colour and value selectors. The constructor builds in a fixed order, because later
 * steps measure or fill components made by earlier ones. Simple mode shows a reduced set of rows
 * and controls, and alternate mode changes which counts are shown. The owner registers listeners
 * through the add methods and reads choices through the getters, while the refresh methods push
 * session state back into the widgets.
 */
package app.ui;

import ui.LayoutPanel;
import app.table.TableEditorController;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import app.strings.StringPool;
import forms.ChoiceComboBox;

public class SettingsPanel extends LayoutPanel {
   /**
    * Filled by populateEtchedItems; its selected string decides whether the index combo is
    * enabled.
    */
   protected JComboBox typeCombo;
   protected JComboBox numberCombo;
   /**
    * Set only outside alternate mode, and laid out only outside simple mode.
    */
   protected JLabel listCountLabel;
   protected JLabel countLabel;
   protected JLabel extraCountLabel;
   protected JPanel firstPanel;
   protected JPanel secondPanel;
   protected JPanel thirdPanel;
   protected JPanel fourthPanel;
   protected TableEditorController session;
   private JComboBox indexCombo;
   private JComboBox titleCombo;
   protected ChoiceComboBox colorCombo;
   private JLabel sectionLabel;
   protected JLabel firstValueLabel;
   protected JLabel secondValueLabel;
   protected JLabel thirdValueLabel;
   protected JLabel fourthValueLabel;
   /**
    * Holds the six mode entries; its position, not its text, is what selectedModeIndex reports and
    * refreshMode sets.
    */
   private JComboBox modeCombo;
   /**
    * Replaced by populateModeItems with a field holding the primary count; the replacement is the
    * one that gets laid out and receives key listeners.
    */
   private JTextField valueField;

   public SettingsPanel(TableEditorController controller) {
      this.typeCombo = new JComboBox();
      this.numberCombo = new JComboBox();
      this.titleCombo = new JComboBox();
      this.indexCombo = new JComboBox();
      this.modeCombo = new JComboBox();
      this.colorCombo = new ChoiceComboBox();
      this.valueField = new JTextField();
      this.session = controller;
      this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), BorderFactory.createEmptyBorder(10, 10, 10, 10)), BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), StringPool.decode(5502), 2, 2), BorderFactory.createEmptyBorder(10, 10, 10, 10))));
      // The four row panels must exist first, because every build step below adds into one of
      // them.
      this.createPanels();
      // The type row is built by buildSelectors so that fourthPanel has a real preferred width
      // when it is measured below.
      this.buildColorSection();
      this.buildSelectors();
      // The value labels take the wider of the type row and the header row, minus one title width
      // and 35 pixels of slack. For example, widths 520 and 480 with a small width of 100 give
      // each value label 385 pixels.
      int width = this.fourthPanel.getPreferredSize().width;
      int firstWidth = this.firstPanel.getPreferredSize().width;
      if (firstWidth > width) {
         width = firstWidth;
      }

      this.buildValueSection(width - this.getSmallWidth() - 35);
      // Runs after buildValueSection because refreshLabels writes into the value labels, which are
      // still null before that.
      this.refreshAll();
      this.layoutQuadRows(this, this.firstPanel, this.secondPanel, this.thirdPanel, this.fourthPanel, true, true);
   }

   protected final void buildSelectors() {
      // populateModeItems must run before buildTypeSection, since it replaces valueField and the
      // layout must pick up the new field.
      this.populateIndexItems();
      this.populateModeItems();
      this.buildTypeSection();
      this.refreshColor();
   }

   protected final void refreshAll() {
      // buildItemSection creates the count labels that refreshLabels fills next, so these two
      // calls cannot swap.
      this.buildItemSection();
      this.refreshLabels();
      this.updateIndexEnabled();
      // The index combo's enabled state depends on the type combo, which buildSelectors has
      // already filled.
      this.refreshMode();
   }

   private void buildColorSection() {
      JLabel kindTitle = new JLabel(StringPool.decode(6015));
      this.setLabelFont(kindTitle);
      this.setComponentWidth(kindTitle, this.getSmallWidth());
      JLabel kindLabel = new JLabel("" + this.session.getDataSession().getKind());
      this.setComponentWidth(kindLabel, this.getFixedWidth());
      this.styleLabel(kindLabel);
      JLabel rangeTitle = new JLabel(StringPool.decode(6025));
      this.setComponentWidth(rangeTitle, this.getSmallWidth());
      this.setLabelFont(rangeTitle);
      int current = this.session.getDataSession().getCurrentNumber();
      // Shows the previous and the current number joined by a pooled separator, so a current
      // number of 5 yields "4", the separator, then "5".
      String rangeText = current - 1 + StringPool.decode(2260) + current;
      JLabel rangeLabel = new JLabel(rangeText);
      this.setComponentWidth(rangeLabel, this.getFixedWidth());
      this.styleLabel(rangeLabel);
      LayoutPanel leftPanel = new LayoutPanel();
      leftPanel.layoutPairPadded(leftPanel, kindTitle, kindLabel, true, true);
      // The inner 25-pixel borders on the two halves leave a 50-pixel gap between the kind and
      // range pairs.
      leftPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 25));
      LayoutPanel rightPanel = new LayoutPanel();
      rightPanel.layoutPairPadded(rightPanel, rangeTitle, rangeLabel, true, true);
      rightPanel.setBorder(BorderFactory.createEmptyBorder(0, 25, 0, 0));
      this.firstPanel.setLayout(new GridLayout(1, 2));
      this.firstPanel.add(leftPanel);
      this.firstPanel.add(rightPanel);
   }

   private void buildValueSection(int valueWidth) {
      JLabel firstTitle = new JLabel(StringPool.decode(5697));
      this.setLabelFont(firstTitle);
      this.setComponentWidth(firstTitle, this.getSmallWidth());
      this.firstValueLabel = new JLabel();
      this.setComponentWidth(this.firstValueLabel, valueWidth);
      this.styleLabel(this.firstValueLabel);
      JLabel secondTitle = new JLabel(StringPool.decode(5711));
      this.setLabelFont(secondTitle);
      this.setComponentWidth(secondTitle, this.getSmallWidth());
      this.secondValueLabel = new JLabel();
      this.styleLabel(this.secondValueLabel);
      this.setComponentWidth(this.secondValueLabel, valueWidth);
      JLabel thirdTitle = new JLabel(StringPool.decode(5727));
      this.setLabelFont(thirdTitle);
      this.setComponentWidth(thirdTitle, this.getSmallWidth());
      this.thirdValueLabel = new JLabel();
      this.styleLabel(this.thirdValueLabel);
      this.setComponentWidth(this.thirdValueLabel, valueWidth);
      JLabel fourthTitle = new JLabel(StringPool.decode(5746));
      this.setLabelFont(fourthTitle);
      this.setComponentWidth(fourthTitle, this.getSmallWidth());
      this.fourthValueLabel = new JLabel();
      this.styleLabel(this.fourthValueLabel);
      this.setComponentWidth(this.fourthValueLabel, valueWidth);
      LayoutPanel rowPanel = new LayoutPanel();
      // All four title and value pairs share one row, so valueWidth directly sets how wide that
      // row becomes.
      rowPanel.layoutEightColumns(rowPanel, firstTitle, this.firstValueLabel, secondTitle, this.secondValueLabel, thirdTitle, this.thirdValueLabel, fourthTitle, this.fourthValueLabel, true);
      this.secondPanel.setLayout(new GridLayout(1, 1));
      this.secondPanel.add(rowPanel);
   }

   private void buildItemSection() {
      JLabel numberLabel = new JLabel(StringPool.decode(5526));
      this.setComponentWidth(numberLabel, this.getSmallWidth());
      this.setLabelFont(numberLabel);
      this.setComponentWidth(this.numberCombo, this.getNarrowWidth());
      JLabel titleLabel = new JLabel(StringPool.decode(5543));
      this.setLabelFont(titleLabel);
      this.setComponentWidth(titleLabel, this.getSmallWidth());
      this.setComponentWidth(this.titleCombo, this.getNarrowWidth());
      JLabel indexLabel = new JLabel(StringPool.decode(5555));
      this.setLabelFont(indexLabel);
      this.setComponentWidth(indexLabel, this.getSmallWidth());
      this.setComponentWidth(this.indexCombo, this.getNarrowWidth());
      this.sectionLabel = new JLabel(StringPool.decode(5579));
      this.setLabelFont(this.sectionLabel);
      this.setComponentWidth(this.sectionLabel, this.getSmallWidth());
      this.listCountLabel = new JLabel();
      this.styleLabel(this.listCountLabel);
      this.setComponentWidth(this.listCountLabel, this.getNarrowWidth());
      JLabel countTitle = new JLabel(StringPool.decode(5598));
      this.setLabelFont(countTitle);
      // In simple mode the count title takes the pooled header text instead of its default.
      if (this.session.getDataSession().isSimpleMode()) {
         countTitle.setText(this.getHeaderLabel());
      }

      this.setComponentWidth(countTitle, this.getSmallWidth());
      this.countLabel = new JLabel();
      this.styleLabel(this.countLabel);
      this.setComponentWidth(this.countLabel, this.getNarrowWidth());
      JLabel extraTitle = new JLabel(this.getColorLabel());
      this.setLabelFont(extraTitle);
      // The extra title keeps its natural width in simple mode, where the twelve-cell grid sets
      // the spacing.
      if (!this.session.getDataSession().isSimpleMode()) {
         this.setComponentWidth(extraTitle, this.getSmallWidth());
      }

      this.extraCountLabel = new JLabel();
      this.styleLabel(this.extraCountLabel);
      this.setComponentWidth(this.extraCountLabel, this.getNarrowWidth());
      if (this.session.getDataSession().isAlternateMode()) {
      }

      // In simple mode the left panel stays empty here and is filled with the twelve-cell layout
      // below; the number combo, section label, index combo and list count are then never placed.
      LayoutPanel leftPanel = new LayoutPanel();
      if (!this.session.getDataSession().isSimpleMode()) {
         leftPanel.layoutGrid2x2(leftPanel, numberLabel, this.numberCombo, this.sectionLabel, this.listCountLabel, true, true);
      }

      LayoutPanel middlePanel = new LayoutPanel();
      if (!this.session.getDataSession().isSimpleMode()) {
         middlePanel.layoutGrid2x2(middlePanel, titleLabel, this.titleCombo, countTitle, this.countLabel, true, true);
      }

      if (!this.session.getDataSession().isSimpleMode()) {
         LayoutPanel rightPanel = new LayoutPanel();
         // The left padding on the middle and right columns spaces the three two-by-two grids
         // across the one-by-three row.
         rightPanel.setBorder(BorderFactory.createEmptyBorder(0, 33, 0, 0));
         middlePanel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
         rightPanel.layoutGrid2x2(rightPanel, indexLabel, this.indexCombo, extraTitle, this.extraCountLabel, true, true);
         this.thirdPanel.setLayout(new GridLayout(1, 3));
         this.thirdPanel.add(leftPanel);
         this.thirdPanel.add(middlePanel);
         this.thirdPanel.add(rightPanel);
      } else {
         // The blank JLabels fill unused cells so the title combo, count and extra count land in
         // fixed grid positions, with a gap of 60.
         leftPanel.layoutTwelveGridGap(leftPanel, titleLabel, this.titleCombo, new JLabel(), new JLabel(), new JLabel(), new JLabel(), countTitle, this.countLabel, extraTitle, this.extraCountLabel, new JLabel(), new JLabel(), true, 60);
         this.thirdPanel.setLayout(new GridLayout(1, 1));
         this.thirdPanel.add(leftPanel);
      }

   }

   private void buildTypeSection() {
      JLabel typeLabel = new JLabel(StringPool.decode(5762));
      this.setLabelFont(typeLabel);
      this.setComponentWidth(typeLabel, this.getSmallWidth());
      this.setComponentWidth(this.typeCombo, this.getFixedWidth());
      JLabel modeLabel = new JLabel(StringPool.decode(5776));
      this.setLabelFont(modeLabel);
      this.setComponentWidth(modeLabel, this.getSmallWidth());
      this.setComponentWidth(this.modeCombo, this.getFixedWidth());
      JLabel colorLabel = new JLabel(StringPool.decode(5789));
      this.setLabelFont(colorLabel);
      this.setComponentWidth(colorLabel, this.getSmallWidth());
      this.setComponentWidth(this.colorCombo, this.getFixedWidth());
      JLabel valueLabel = new JLabel(StringPool.decode(5807));
      this.setLabelFont(valueLabel);
      this.setComponentWidth(valueLabel, this.getSmallWidth());
      this.setComponentWidth(this.valueField, this.getNarrowWidth());
      if (this.session.getDataSession().isAlternateMode()) {
      }

      LayoutPanel leftPanel = new LayoutPanel();
      // Simple mode shows only the colour pair; the type combo, mode combo and value field stay
      // off screen.
      if (this.session.getDataSession().isSimpleMode()) {
         leftPanel.layoutPairPadded(leftPanel, colorLabel, this.colorCombo, true, true);
      } else {
         leftPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 25));
         leftPanel.layoutGrid2x2(leftPanel, typeLabel, this.typeCombo, colorLabel, this.colorCombo, true, true);
      }

      // The right half is added even when it holds nothing, so the colour controls keep to the
      // left half of the two-column grid.
      LayoutPanel rightPanel = new LayoutPanel();
      rightPanel.setBorder(BorderFactory.createEmptyBorder(0, 25, 0, 0));
      if (!this.session.getDataSession().isSimpleMode()) {
         rightPanel.layoutGrid2x2(rightPanel, modeLabel, this.modeCombo, valueLabel, this.valueField, true, true);
      }

      this.fourthPanel.setLayout(new GridLayout(1, 2));
      this.fourthPanel.add(leftPanel);
      this.fourthPanel.add(rightPanel);
   }

   protected final int getFixedWidth() {
      // The fixed width of 200 pixels is used for the kind and range values and for the type, mode
      // and colour combos.
      return 200;
   }

   protected final void createPanels() {
      this.firstPanel = new JPanel();
      // Etched type 0 is EtchedBorder.RAISED; each of the four rows gets the same frame.
      this.firstPanel.setBorder(BorderFactory.createEtchedBorder(0));
      // The second row is a LayoutPanel rather than a plain JPanel, though buildValueSection still
      // gives it a GridLayout.
      this.secondPanel = new LayoutPanel();
      this.secondPanel.setBorder(BorderFactory.createEtchedBorder(0));
      this.thirdPanel = new JPanel();
      this.thirdPanel.setBorder(BorderFactory.createEtchedBorder(0));
      this.fourthPanel = new JPanel();
      this.fourthPanel.setBorder(BorderFactory.createEtchedBorder(0));
   }

   protected final void populateEtchedItems() {
      // The first pooled entry is added in both branches, so the combo is never empty; simple mode
      // offers only that entry and disables the combo.
      if (this.session.getDataSession().isSimpleMode()) {
         this.typeCombo.addItem(StringPool.decode(5960));
         this.typeCombo.setEnabled(false);
      } else {
         this.typeCombo.addItem(StringPool.decode(5960));
         // Extra entries depend on the session kind: one kind adds one entry, another adds five,
         // and any other kind adds none here.
         if (this.session.getDataSession().getKind().equals(StringPool.decode(4296))) {
            this.typeCombo.addItem(StringPool.decode(4335));
         }

         if (this.session.getDataSession().getKind().equals(StringPool.decode(5978))) {
            this.typeCombo.addItem(StringPool.decode(5987));
            this.typeCombo.addItem(StringPool.decode(5459));
            this.typeCombo.addItem(StringPool.decode(5997));
            this.typeCombo.addItem(StringPool.decode(5470));
            this.typeCombo.addItem(StringPool.decode(5488));
         }

         // The last entry, the one updateIndexEnabled checks, is offered only when the session
         // level is non-zero.
         if (this.session.getDataSession().getLevel() != 0) {
            if (this.session.getDataSession().getKind().equals(StringPool.decode(4296))) {
               this.typeCombo.addItem(StringPool.decode(4424));
               this.typeCombo.addItem(StringPool.decode(4316));
            }

            this.typeCombo.addItem(StringPool.decode(4374));
         }
      }

      // A non-editable JComboBox ignores setSelectedItem for a value that is not in its list, so
      // an unknown stored type leaves the first entry selected.
      this.typeCombo.setSelectedItem(this.session.getDataSession().getSelectedType());
   }

   protected final void populateIndexItems() {
      this.populateEtchedItems();
      // The number combo lists 1 to labelMode + 1; for example, a label mode of 2 gives "1", "2"
      // and "3".
      int count = this.session.getDataSession().getLabelMode() + 1;

      for(int i = 0; i < count; ++i) {
         this.numberCombo.addItem("" + (i + 1));
      }

      // JComboBox.setSelectedIndex throws IllegalArgumentException past the last item, so the
      // session level must not exceed the label mode.
      this.numberCombo.setSelectedIndex(this.session.getDataSession().getLevel());
   }

   private void populateModeItems() {
      this.modeCombo.addItem(StringPool.decode(5822));
      this.modeCombo.addItem(StringPool.decode(5842));
      this.modeCombo.addItem(StringPool.decode(5860));
      this.modeCombo.addItem(StringPool.decode(5882));
      this.modeCombo.addItem(StringPool.decode(5908));
      this.modeCombo.addItem(StringPool.decode(5934));

      // The title combo always offers exactly "1" to "3", whatever the session holds.
      for(int i = 0; i < 3; ++i) {
         this.titleCombo.addItem("" + (i + 1));
      }

      // The guard skips selection when the tier is 3 or more, leaving the first item selected.
      if (this.titleCombo.getItemCount() > this.session.getDataSession().getTier()) {
         this.titleCombo.setSelectedIndex(this.session.getDataSession().getTier());
      }

      this.valueField = new JTextField("" + this.session.getDataSession().getPrimaryCount());

      // The index combo has one entry per level, so a level of 0 leaves it empty and the order is
      // never selected.
      for(int i = 0; i < this.session.getDataSession().getLevel(); ++i) {
         this.indexCombo.addItem("" + (i + 1));
      }

      if (this.indexCombo.getItemCount() > this.session.getDataSession().getOrder()) {
         this.indexCombo.setSelectedIndex(this.session.getDataSession().getOrder());
      }

   }

   // Darkens the panel background slightly when every channel allows it.
   protected final void styleLabel(JLabel label) {
      label.setBorder(UIManager.getBorder(StringPool.decode(5659)));
      Color background = UIManager.getColor(StringPool.decode(5676));
      // Each channel is checked before subtracting because the Color constructor rejects negative
      // components. For example, (238,238,238) becomes (214,214,214), while (20,200,200) is kept
      // unchanged.
      if (background.getRed() - 24 >= 0 && background.getGreen() - 24 >= 0 && background.getBlue() - 24 >= 0) {
         background = new Color(background.getRed() - 24, background.getGreen() - 24, background.getBlue() - 24);
      }

      label.setBackground(background);
      label.setOpaque(true);
      // Alignment 0 is SwingConstants.CENTER.
      label.setHorizontalAlignment(0);
   }

   protected final void setLabelFont(JLabel label) {
      label.setFont(new Font(null, Font.ITALIC, 12));
   }

   public final void updateIndexEnabled() {
      // The index combo is enabled only while the type combo shows the entry that
      // populateEtchedItems adds for non-zero levels.
      if (this.getSelectedType().equals(StringPool.decode(4374))) {
         this.indexCombo.setEnabled(true);
      } else {
         this.indexCombo.setEnabled(false);
      }

   }

   public final void refreshColor() {
      this.colorCombo.setSelectedItem(this.session.getDataSession().getStyle());
   }

   public final void refreshMode() {
      // The combo is set first and the session's updateMode runs after it.
      this.modeCombo.setSelectedIndex(this.session.getDataSession().getMode());
      this.session.getDataSession().updateMode();
   }

   public final void refreshNumbers() {
      // Only the missing numbers are appended, so an existing 3 items and a label mode of 4 add
      // "4" and "5"; nothing is removed when the label mode shrinks.
      int existing = this.numberCombo.getItemCount();
      int count = this.session.getDataSession().getLabelMode() + 1;

      for(int i = existing; i < count; ++i) {
         this.numberCombo.addItem("" + (i + 1));
      }

      this.numberCombo.setSelectedIndex(this.session.getDataSession().getLevel());
   }

   /**
    * Listeners can only be registered after construction, so the selections made while the panel
    * is built never reach them.
    */
   public final void addTypeListener(ItemListener listener) {
      this.typeCombo.addItemListener(listener);
   }

   public final void addNumberListener(ItemListener listener) {
      this.numberCombo.addItemListener(listener);
   }

   public final void addIndexListener(ItemListener listener) {
      this.indexCombo.addItemListener(listener);
   }

   public final void addTitleListener(ItemListener listener) {
      this.titleCombo.addItemListener(listener);
   }

   public final void addColorListener(ItemListener listener) {
      this.colorCombo.addItemListener(listener);
   }

   public final void addModeListener(ItemListener listener) {
      this.modeCombo.addItemListener(listener);
   }

   public final void addValueKeyListener(KeyAdapter adapter) {
      this.valueField.addKeyListener(adapter);
   }

   public final String getSelectedType() {
      return (String)this.typeCombo.getSelectedItem();
   }

   public final void restorePrevious() {
      // Puts the type combo back to the type stored in the session, discarding whatever the user
      // picked since.
      this.typeCombo.setSelectedItem(this.session.getDataSession().getSelectedType());
   }

   public final String selectedColor() {
      return (String)this.colorCombo.getSelectedItem();
   }

   public final int selectedModeIndex() {
      return this.modeCombo.getSelectedIndex();
   }

   /**
    * Like the other index getters, this returns -1 when nothing is selected, such as an empty
    * index combo at level 0.
    */
   public final int selectedNumberIndex() {
      return this.numberCombo.getSelectedIndex();
   }

   public final int selectedIndex() {
      return this.indexCombo.getSelectedIndex();
   }

   public final int selectedTitleIndex() {
      return this.titleCombo.getSelectedIndex();
   }

   // Falls back to 0 when the field does not hold a number.
   public final Integer intValue() {
      Integer value = new Integer(0);

      try {
         // Integer(String) does not trim, so "12" yields 12 but " 12" or an empty field yields the
         // fallback 0.
         value = new Integer(this.valueField.getText());
         return value;
      } catch (NumberFormatException e) {
         return value;
      }
   }

   protected final String getHeaderLabel() {
      return StringPool.decode(5635);
   }

   protected final String getColorLabel() {
      return StringPool.decode(5619);
   }

   public final void refreshLabels() {
      // The first three vector entries go to the second, third and fourth value labels; fewer than
      // two entries leave all four labels unchanged.
      Vector values = this.session.getDataSession().getValues(StringPool.decode(1483), 1);
      if (values != null && values.size() >= 2) {
         this.secondValueLabel.setText((String)values.elementAt(0));
         this.thirdValueLabel.setText((String)values.elementAt(1));
         if (values.size() >= 3) {
            this.fourthValueLabel.setText((String)values.elementAt(2));
         }
         // The first value label takes the first cell of the first row, read from the same pooled
         // key.
         values = (Vector)this.session.getDataSession().getRows(StringPool.decode(1483)).elementAt(0);
         this.firstValueLabel.setText((String)values.elementAt(0));
      }

      // In alternate mode the list count label is left untouched, and the count labels show the
      // alternate round and extra sizes.
      if (this.session.getDataSession().isAlternateMode()) {
         this.countLabel.setText("" + this.session.getDataSession().getAltRounds().size());
         this.extraCountLabel.setText("" + this.session.getDataSession().getAlternateExtras().size());
      } else {
         this.listCountLabel.setText("" + this.session.getDataSession().getRecords().size());
         this.countLabel.setText("" + this.session.getDataSession().getEntryCount());
         this.extraCountLabel.setText("" + this.session.getDataSession().getMatchRecords().size());
      }

   }
}
