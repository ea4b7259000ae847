/*
 * Builds a modal, non-resizable settings dialog whose seven tabs are filled from a
 * TableEditorController, its data session and the constructor's flags and interval arrays, with OK
 * and cancel buttons in a row beneath them. The constructor must run buildTabs before
 * buildButtons, since the button step places the tab pane and content panel that the tab step
 * creates. The dialog attaches no behaviour to its own buttons; callers register listeners through
 * addSaveListener and addCancelListener and then read the chosen values back through the getters,
 * which ask the panels each time they are called.
 */
package app.dialog;

import app.ui.OptionsPanel;
import app.ui.FontChooserPanel;
import app.ui.SpinnerPanel;
import app.ui.PrinterPanel;
import app.ui.CheckBoxPanel;
import app.ui.SpinnerGroupPanel;
import app.ui.SizeOptionPanel;
import app.ui.MainFrame;
import app.table.TableEditorController;
import app.strings.StringPool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class OptionsDialog extends JDialog {
 private JButton okButton;
 private JButton cancelButton;
 protected JTabbedPane tabs;
 private JPanel contentPanel;
 private PrinterPanel printerPanel;
 private SizeOptionPanel sizePanel;
 private SpinnerPanel spinnerPanel;
 private SpinnerGroupPanel spinnerGroupPanel;
 protected OptionsPanel optionsPanel;
 private CheckBoxPanel checkBoxPanel;
 private FontChooserPanel fontChooserPanel;
 
 public OptionsDialog(MainFrame owner, TableEditorController controller, boolean thirdOption, boolean extraOption, int[] intervalStarts, int[] intervalEnds) {
  super(owner, StringPool.decode(11727), true);
  this.setResizable(false);
  // Order matters: buildButtons reads this.tabs and this.contentPanel, which stay null until
  // buildTabs has set them.
  this.buildTabs(controller, thirdOption, extraOption, intervalStarts, intervalEnds);
  this.buildButtons();
 }
 
 private void buildTabs(TableEditorController controller, boolean thirdOption, boolean extraOption, int[] intervalStarts, int[] intervalEnds) {
  this.contentPanel = new JPanel(new BorderLayout());
  this.contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
  this.tabs = new JTabbedPane();
  // The size tab starts from the controller's shown state and the static column width;
  // isSummaryEnabled and getSummaryCount read their answers back from this same panel.
  this.sizePanel = new SizeOptionPanel(controller.isShown(), TableEditorController.getColumnWidth());
  this.tabs.addTab(StringPool.decode(11741), this.sizePanel);
  this.printerPanel = new PrinterPanel();
  this.tabs.addTab(StringPool.decode(11753), this.printerPanel);
  // Four of the five option flags come from the data session, while the third comes from the
  // constructor argument, which is also passed on to the check box tab together with extraOption.
  this.createOptionsPanel(controller.getDataSession().isFirstOption(), controller.getDataSession().isSecondOption(), thirdOption, controller.getDataSession().isFourthOption(), controller.getDataSession().isFifthOption());
  this.tabs.addTab(StringPool.decode(11769), this.optionsPanel);
  this.fontChooserPanel = new FontChooserPanel();
  this.tabs.addTab(StringPool.decode(11785), this.fontChooserPanel);
  this.spinnerPanel = new SpinnerPanel();
  this.tabs.addTab(StringPool.decode(11800), this.spinnerPanel);
  // The two interval arrays are handed to this panel, and getIntervalStart and getIntervalEnd
  // later read the edited values back from it by index.
  this.spinnerGroupPanel = new SpinnerGroupPanel(intervalStarts, intervalEnds);
  this.tabs.addTab(StringPool.decode(11816), this.spinnerGroupPanel);
  this.checkBoxPanel = new CheckBoxPanel(thirdOption, extraOption);
  this.tabs.addTab(StringPool.decode(11831), this.checkBoxPanel);
 }
 
 protected final void createOptionsPanel(boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption, boolean fifthOption) {
  this.optionsPanel = new OptionsPanel(firstOption, secondOption, thirdOption, fourthOption, fifthOption);
 }
 
 private void buildButtons() {
  JPanel buttonRow = new JPanel();
  this.okButton = new JButton(StringPool.decode(8319));
  this.okButton.setMnemonic(78);
  // The cancel button is given the OK button's preferred size so both buttons in the row come out
  // the same size.
  int buttonWidth = (int)this.okButton.getPreferredSize().getWidth();
  int buttonHeight = (int)this.okButton.getPreferredSize().getHeight();
  this.cancelButton = new JButton(StringPool.decode(5117));
  this.cancelButton.setMnemonic(65);
  this.cancelButton.setPreferredSize(new Dimension(buttonWidth, buttonHeight));
  buttonRow.add(this.okButton);
  buttonRow.add(this.cancelButton);
  this.contentPanel.add(this.tabs, StringPool.decode(2004));
  this.contentPanel.add(buttonRow, StringPool.decode(2011));
  this.getContentPane().add(this.contentPanel, StringPool.decode(2004));
 }
 
 public final void addCancelListener(ActionListener listener) {
  this.cancelButton.addActionListener(listener);
 }
 
 public final void addSaveListener(ActionListener listener) {
  this.okButton.addActionListener(listener);
 }
 
 public final boolean isSummaryEnabled() {
  return this.sizePanel.isEnabledBoxSelected();
 }
 
 public final int getSummaryCount() {
  return this.sizePanel.getFrequency();
 }
 
 public final int getIntervalStart(int index) {
  return this.spinnerGroupPanel.getFirstValue(index);
 }
 
 public final int getIntervalEnd(int index) {
  return this.spinnerGroupPanel.getSecondValue(index);
 }
}
