/*
 * Builds a modal settings dialog of tabbed panels from a list of value vectors, a settings vector
 * and the controller's data session, and reads the edited values back through many getters.
 * Entries are spread by position: vectors 0, 1, 2 and 9 feed the filter tab, and the pairs 3 and
 * 4, 5 and 6, 10 and 11, and 12 and 13 feed four two-column tabs titled from the data session. A
 * row tab and a button tab get action listeners built with the dialog itself, whose row panel and
 * main window the two static accessors at the end expose. setData refills the same panels later
 * with the same positional mapping, and two grid tabs are added only when withGridTabs is true.
 */
package app.dialog;

import app.ui.FilterPanel;
import app.ui.ButtonPanel;
import app.ui.TripleRowPanel;
import app.ui.TwoColumnFieldPanel;
import app.ui.PairedFieldGridPanel;
import app.ui.TitledFieldsPanel;
import app.ui.MainFrame;
import app.ui2.MainWindow;
import app.table.TableEditorController;
import app.strings.StringPool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class ResultsSettingsDialog extends JDialog {
 private JButton okButton;
 private JButton cancelButton;
 protected FilterPanel filterPanel;
 private TwoColumnFieldPanel firstColumnPanel;
 private TwoColumnFieldPanel secondColumnPanel;
 private TwoColumnFieldPanel fourthColumnPanel;
 private ButtonPanel buttonPanel;
 private TripleRowPanel rowPanel;
 private MainWindow mainWindow;
 protected TableEditorController controller;
 protected JTabbedPane tabs;
 protected PairedFieldGridPanel gridPanel;
 protected TitledFieldsPanel titledPanel;
 private TwoColumnFieldPanel thirdColumnPanel;
 
 public ResultsSettingsDialog(MainFrame owner, TableEditorController controller, MainWindow mainWindow,
  Vector entries, Vector settings, boolean withGridTabs) {
  super(owner, StringPool.decode(-30110), true);
  this.mainWindow = mainWindow;
  this.controller = controller;
  JPanel contentPanel = new JPanel(new BorderLayout());
  contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
  this.tabs = new JTabbedPane();
  // Setting both the preferred and the minimum size to 480 by 540 keeps the tab pane from being
  // laid out smaller than that.
  this.tabs.setPreferredSize(new Dimension(480, 540));
  this.tabs.setMinimumSize(new Dimension(480, 540));
  Vector[] columns = new Vector[14];

  int index;
  for(index = 0; index < columns.length; ++index) {
   columns[index] = new Vector();
  }

  // Missing entries are replaced by empty lists
  for(index = 0; index < columns.length; ++index) {
   // For example, with six entries, columns 0 to 5 hold the caller's own vector references and
   // columns 6 to 13 are new empty vectors; entries past index 13 are never read.
   if (entries.size() > index) {
    columns[index] = (Vector)entries.elementAt(index);
   } else {
    columns[index] = new Vector();
   }
  }

  // Only element 2 of settings is read, so settings needs at least three elements, and that
  // element must be a Vector or the cast fails.
  Vector filterValues = (Vector)settings.elementAt(2);
  this.createFilterPanel(columns[0], columns[1], columns[2], columns[9], filterValues);
  this.tabs.addTab(StringPool.decode(11741), this.filterPanel);
  this.firstColumnPanel = new TwoColumnFieldPanel(columns[3], columns[4]);
  // The four two-column tabs take their titles from the data session, not from the string pool.
  String firstTitle = controller.getDataSession().getFirstPageTitle();
  String secondTitle = controller.getDataSession().getSecondPageTitle();
  this.tabs.addTab(firstTitle, this.firstColumnPanel);
  this.secondColumnPanel = new TwoColumnFieldPanel(columns[5], columns[6]);
  this.tabs.addTab(secondTitle, this.secondColumnPanel);
  String thirdTitle = controller.getDataSession().getThirdPageTitle();
  String fourthTitle = controller.getDataSession().getFourthPageTitle();
  this.thirdColumnPanel = new TwoColumnFieldPanel(columns[10], columns[11]);
  this.fourthColumnPanel = new TwoColumnFieldPanel(columns[12], columns[13]);
  this.tabs.addTab(thirdTitle, this.thirdColumnPanel);
  this.tabs.addTab(fourthTitle, this.fourthColumnPanel);
  // The row tab combines three text and value pairs from the data session with four on/off flags
  // read from the main window.
  this.rowPanel = new TripleRowPanel(controller.getDataSession().getFirstRowText(), controller.getDataSession().getFirstRowValue(), controller.getDataSession().getSecondRowText(), controller.getDataSession().getSecondRowValue(),
   mainWindow.isBorderOn(), mainWindow.isEnabledOn(), controller.getDataSession().getThirdRowText(), controller.getDataSession().getThirdRowValue(),
   mainWindow.isFontOn(), mainWindow.isForegroundOn());
  this.tabs.addTab(StringPool.decode(-30080), this.rowPanel);
  this.buttonPanel = new ButtonPanel();
  this.tabs.addTab(StringPool.decode(-30058), this.buttonPanel);
  // Listeners are attached here, after rowPanel and buttonPanel exist, because registerListeners
  // dereferences both of them.
  this.registerListeners();
  // When withGridTabs is false, gridPanel and titledPanel stay null, and getFirstNames and
  // getThirdNames then return null.
  if (withGridTabs) {
   this.addGridTabs();
  }

  JPanel buttonRow = new JPanel();
  this.okButton = new JButton(StringPool.decode(8319));
  this.okButton.setMnemonic(78);
  // The cancel button copies the OK button's preferred size so the two buttons match.
  int buttonWidth = (int)this.okButton.getPreferredSize().getWidth();
  int buttonHeight = (int)this.okButton.getPreferredSize().getHeight();
  this.cancelButton = new JButton(StringPool.decode(5117));
  this.cancelButton.setMnemonic(65);
  this.cancelButton.setPreferredSize(new Dimension(buttonWidth, buttonHeight));
  buttonRow.add(this.okButton);
  buttonRow.add(this.cancelButton);
  contentPanel.add(this.tabs, StringPool.decode(2004));
  contentPanel.add(buttonRow, StringPool.decode(2011));
  this.getContentPane().add(contentPanel, StringPool.decode(2004));
 }
 
 protected final void addGridTabs() {
  // Labels are padded to 12 and values to 24 for the grid tab, while the titled tab pads both its
  // arrays to 24.
  this.gridPanel = new PairedFieldGridPanel(padded(this.controller.getDataSession().getTextLabels(), 12), padded(this.controller.getDataSession().getTextValues(), 24), false, false);
  this.tabs.addTab(StringPool.decode(-30050), this.gridPanel);
  this.titledPanel = new TitledFieldsPanel(padded(this.controller.getDataSession().getTitleLabels(), 24), padded(this.controller.getDataSession().getTitleValues(), 24), false, true);
  this.tabs.addTab(StringPool.decode(-30037), this.titledPanel);
 }
 
 // the grid panels show 12 or 24 fields: the texts the competition has, then empty ones
 private static String[] padded(String[] texts, int count) {
  // The length is the larger of count and texts.length, so nothing is cut off: 5 texts with count
  // 12 give the 5 texts followed by 7 empty strings, while 30 texts with count 24 give all 30.
  String[] out = new String[Math.max(count, texts.length)];
  for (int i = 0; i < out.length; i++) {
   out[i] = (i < texts.length) ? texts[i] : "";
  }
  return out;
 }
 
 protected final void createFilterPanel(Vector firstValues, Vector middleValues, Vector comboValues, Vector textValues, Vector filterValues) {
  this.filterPanel = new FilterPanel(firstValues, middleValues, comboValues, textValues, filterValues, this.controller.getDataSession().getFilterMode(), this.controller.getDataSession().isFirstOption());
 }
 
 public final void addCancelListener(ActionListener listener) {
  this.cancelButton.addActionListener(listener);
 }
 
 public final void addSaveListener(ActionListener listener) {
  this.okButton.addActionListener(listener);
 }
 
 /**
  * Rebuilds the fourteen columns from entries the same way the constructor does and pushes them
  * into the panels created at construction; no tabs are added or replaced.
  */
 public final void setData(Vector entries) {
  Vector[] columns = new Vector[14];

  int index;
  for(index = 0; index < columns.length; ++index) {
   columns[index] = new Vector();
  }

  for(index = 0; index < columns.length; ++index) {
   if (entries.size() > index) {
    columns[index] = (Vector)entries.elementAt(index);
   } else {
    columns[index] = new Vector();
   }
  }

  this.filterPanel.setFirstPairValues(columns[0]);
  this.filterPanel.setMiddleValues(columns[1]);
  this.filterPanel.setComboValue(columns[2]);
  this.firstColumnPanel.setLeftValues(columns[3]);
  this.firstColumnPanel.setRightValues(columns[4]);
  this.secondColumnPanel.setLeftValues(columns[5]);
  this.secondColumnPanel.setRightValues(columns[6]);
  this.thirdColumnPanel.setLeftValues(columns[10]);
  this.thirdColumnPanel.setRightValues(columns[11]);
  this.fourthColumnPanel.setLeftValues(columns[12]);
  this.fourthColumnPanel.setRightValues(columns[13]);
  // Column 9 is applied only when entries has more than nine elements, so a shorter list leaves
  // the filter tab's value text as it was, while the other columns are overwritten with empty
  // vectors.
  if (entries.size() > 9) {
   this.filterPanel.setValueText(columns[9]);
  }

  // The combo items are refilled last, after all the filter values above have been set.
  this.filterPanel.fillComboItems(this.controller.getDataSession().isFirstOption());
 }
 
 public final Vector getFirstData() {
  return this.filterPanel.getFirstPairValues();
 }
 
 public final Vector getSecondData() {
  return this.filterPanel.getMiddleValues();
 }
 
 public final Vector getThirdData() {
  return this.filterPanel.getComboValue();
 }
 
 public final Vector getFourthData() {
  return this.filterPanel.getValueText();
 }
 
 public final String getFifthName() {
  return this.filterPanel.getValueField();
 }
 
 public final Vector getSixthData() {
  return this.firstColumnPanel.getLeftValues();
 }
 
 public final Vector getSeventhData() {
  return this.firstColumnPanel.getRightValues();
 }
 
 public final Vector getEighthData() {
  return this.secondColumnPanel.getLeftValues();
 }
 
 public final Vector getNinthData() {
  return this.secondColumnPanel.getRightValues();
 }
 
 public final Vector getTenthData() {
  return this.thirdColumnPanel.getLeftValues();
 }
 
 public final Vector getEleventhData() {
  return this.thirdColumnPanel.getRightValues();
 }
 
 public final Vector getTwelfthData() {
  return this.fourthColumnPanel.getLeftValues();
 }
 
 public final Vector getThirteenthData() {
  return this.fourthColumnPanel.getRightValues();
 }
 
 public final String[] getFirstNames() {
  return this.gridPanel != null ? this.gridPanel.getValues() : null;
 }
 
 public final String[] getSecondNames() {
  return null;
 }
 
 public final String[] getThirdNames() {
  return this.titledPanel != null ? this.titledPanel.getValues() : null;
 }
 
 public final String[] getFourthNames() {
  return null;
 }
 
 /**
  * Each listener is built with this dialog, whose row panel and main window the static accessors
  * below expose; the third-button slot gets SecondaryPathAction and the second-button slot gets
  * TertiaryPathAction.
  */
 private void registerListeners() {
  this.rowPanel.addFirstButtonListener(new PrimaryPathAction(this));
  this.rowPanel.addThirdButtonListener(new SecondaryPathAction(this));
  this.rowPanel.addSecondButtonListener(new TertiaryPathAction(this));
  this.rowPanel.addFourthButtonListener(new BrowseFileListener(this));
  this.rowPanel.addFifthButtonListener(new FourthPathAction(this));
  this.rowPanel.addSixthButtonListener(new FifthPathAction(this));
  this.buttonPanel.addFirstListener(new FirstButtonAction(this));
  this.buttonPanel.addSecondListener(new SecondButtonAction(this));
 }
 
 public final String getFirstTitle() {
  return this.rowPanel.getFirstText();
 }
 
 /**
  * The title getters pair with the row tab's fields: the second title is the first row's value and
  * the fourth is the third row's value.
  */
 public final String getSecondTitle() {
  return this.rowPanel.getFirstValue();
 }
 
 public final String getThirdTitle() {
  return this.rowPanel.getThirdText();
 }
 
 public final String getFourthTitle() {
  return this.rowPanel.getThirdValue();
 }
 
 public final String getFifthTitle() {
  return this.rowPanel.getFifthText();
 }
 
 public final String getSixthTitle() {
  return this.rowPanel.getSixthText();
 }
 
 public final boolean isFirstFlag() {
  return this.rowPanel.isFirstChecked();
 }
 
 public final boolean isSecondFlag() {
  return this.rowPanel.isSecondChecked();
 }
 
 public final boolean isThirdFlag() {
  return this.rowPanel.isThirdChecked();
 }
 
 public final boolean isFourthFlag() {
  return this.rowPanel.isFourthChecked();
 }
 
 /**
  * Package-level static accessor that hands out the private rowPanel to classes in this package
  * without a public getter.
  */
 static final TripleRowPanel getWidthTab(ResultsSettingsDialog dialog) {
  return dialog.rowPanel;
 }
 
 static final MainWindow getCompetitionSettings(ResultsSettingsDialog dialog) {
  return dialog.mainWindow;
 }
}
