/*
 * Builds a panel of four numeric spinners, each seeded from a stored Settings value, and one
 * refresh button, arranged as two titled sections. Each spinner reports changes to its own
 * listener class, and the button reports to a RefreshListener. Each listener receives this panel.
 * Public accessors expose the current values, and resetValues restores the defaults.
 */
package app.ui;

import ui.LayoutPanel;
import app.data.Settings;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import app.strings.StringPool;

public final class SpinnerPanel extends LayoutPanel {
   private JPanel spinnerPanel;
   private JPanel buttonPanel;
   private JSpinner heightSpinner;
   private JSpinner widthSpinner;
   private JSpinner columnSpinner;
   private JSpinner rowSpinner;
   private JButton refreshButton;

   public SpinnerPanel() {
      this.spinnerPanel = new JPanel();
      this.buttonPanel = new JPanel();
      // The sub-panels must be filled before buildLayout places them and before their preferred
      // heights are read below; otherwise the sizes would reflect empty panels.
      this.buildSpinners();
      this.buildButton();
      this.buildLayout();
      // Heights come from each filled sub-panel's preferred size, and both sub-panels get the same
      // getXXLargeWidth width.
      int spinnerHeight = this.spinnerPanel.getPreferredSize().height;
      int buttonHeight = this.buttonPanel.getPreferredSize().height;
      this.setComponentBounds(this.spinnerPanel, this.getXXLargeWidth(), spinnerHeight);
      this.setComponentBounds(this.buttonPanel, this.getXXLargeWidth(), buttonHeight);
   }

   // Stored values outside the allowed range fall back to the defaults.
   private void buildSpinners() {
      JLabel heightLabel = new JLabel(StringPool.decode(5711));
      JLabel heightUnit = new JLabel(StringPool.decode(12388));
      int value = Settings.getTitleFontSize();
      // SpinnerNumberModel throws IllegalArgumentException for an initial value outside its
      // bounds, which makes this check necessary. For example, a stored 30 starts the spinner at
      // 14, and a stored 12 keeps 12.
      if (value >= 6 && value <= 24) {
         this.heightSpinner = new JSpinner(new SpinnerNumberModel(value, 6, 24, 1));
      } else {
         this.heightSpinner = new JSpinner(new SpinnerNumberModel(14, 6, 24, 1));
      }

      this.setComponentWidth(this.heightSpinner, this.getNarrowWidth());
      this.heightSpinner.addChangeListener(new ToggleChangeListener(this));
      JLabel widthLabel = new JLabel(StringPool.decode(12391));
      JLabel widthUnit = new JLabel(StringPool.decode(12388));
      // The other three spinners share the 6 to 16 range but have different defaults: 8 here, then
      // 10 and 9 below.
      value = Settings.getWidthValue();
      if (value >= 6 && value <= 16) {
         this.widthSpinner = new JSpinner(new SpinnerNumberModel(value, 6, 16, 1));
      } else {
         this.widthSpinner = new JSpinner(new SpinnerNumberModel(8, 6, 16, 1));
      }

      this.setComponentWidth(this.widthSpinner, this.getNarrowWidth());
      this.widthSpinner.addChangeListener(new SliderChangeListener(this));
      JLabel columnLabel = new JLabel(StringPool.decode(12412));
      JLabel columnUnit = new JLabel(StringPool.decode(12388));
      value = Settings.getMainFontSize();
      if (value >= 6 && value <= 16) {
         this.columnSpinner = new JSpinner(new SpinnerNumberModel(value, 6, 16, 1));
      } else {
         this.columnSpinner = new JSpinner(new SpinnerNumberModel(10, 6, 16, 1));
      }

      this.setComponentWidth(this.columnSpinner, this.getNarrowWidth());
      this.columnSpinner.addChangeListener(new ScaleChangeListener(this));
      JLabel rowLabel = new JLabel(StringPool.decode(12442));
      JLabel rowUnit = new JLabel(StringPool.decode(12388));
      value = Settings.getSubFontSize();
      if (value >= 6 && value <= 16) {
         this.rowSpinner = new JSpinner(new SpinnerNumberModel(value, 6, 16, 1));
      } else {
         this.rowSpinner = new JSpinner(new SpinnerNumberModel(9, 6, 16, 1));
      }

      this.setComponentWidth(this.rowSpinner, this.getNarrowWidth());
      this.rowSpinner.addChangeListener(new ParamChangeListener(this));
      // All four labels take the column label's preferred size, so the four rows get equal label
      // widths regardless of their own text lengths.
      Dimension labelSize = columnLabel.getPreferredSize();
      this.setComponentSize(heightLabel, labelSize);
      this.setComponentSize(widthLabel, labelSize);
      this.setComponentSize(columnLabel, labelSize);
      this.setComponentSize(rowLabel, labelSize);
      JPanel heightRow = new JPanel();
      this.layoutTriple(heightRow, heightLabel, this.heightSpinner, heightUnit, true);
      JPanel widthRow = new JPanel();
      this.layoutTriple(widthRow, widthLabel, this.widthSpinner, widthUnit, true);
      JPanel columnRow = new JPanel();
      this.layoutTriple(columnRow, columnLabel, this.columnSpinner, columnUnit, true);
      JPanel rowRow = new JPanel();
      this.layoutTriple(rowRow, rowLabel, this.rowSpinner, rowUnit, true);
      // The four label, spinner and unit rows built above go into the spinner sub-panel together.
      this.layoutQuadColumns(this.spinnerPanel, heightRow, widthRow, columnRow, rowRow, true, true);
   }

   private void buildButton() {
      this.refreshButton = new JButton(StringPool.decode(12332));
      this.refreshButton.addActionListener(new RefreshListener(this));
      this.layoutSinglePadded(this.buttonPanel, this.refreshButton, true, true);
   }

   private void buildLayout() {
      this.layoutTitledPair(this, this.spinnerPanel, StringPool.decode(12361), this.buttonPanel, StringPool.decode(12310));
   }

   public final int heightValue() {
      // The cast to Integer holds because every model is built from int value, bounds and step, so
      // the model keeps producing Integer values.
      return (Integer)this.heightSpinner.getValue();
   }

   public final int widthValue() {
      return (Integer)this.widthSpinner.getValue();
   }

   public final int columnValue() {
      return (Integer)this.columnSpinner.getValue();
   }

   public final int rowValue() {
      return (Integer)this.rowSpinner.getValue();
   }

   public final void resetValues() {
      // Restores the same defaults used for out-of-range stored values. Each setValue that changes
      // a value fires that spinner's change listener.
      this.heightSpinner.setValue(new Integer(14));
      this.widthSpinner.setValue(new Integer(8));
      this.columnSpinner.setValue(new Integer(10));
      this.rowSpinner.setValue(new Integer(9));
   }
}
