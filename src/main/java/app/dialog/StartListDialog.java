/*
 * Builds a modal dialog of three tabs from a positional list of vectors and a MainWindow, with OK
 * and cancel buttons that callers wire up through addSaveListener and addCancelListener. Of the
 * entries, only elements 3 and 5 are shown, in the vector tab and the fields tab; setData refills
 * those two tabs the same way, and getFirstData and getSecondData read them back. The button tab's
 * listener is built with the dialog, whose main window getCompetitionSettings exposes.
 */
package app.dialog;

import app.ui.VectorFieldPanel;
import app.ui.FieldsPanel;
import app.ui.LabelButtonPanel;

import app.ui2.MainWindow;

import app.ui.MainFrame;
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

public final class StartListDialog extends JDialog {
 private JButton okButton;
 private JButton cancelButton;
 private VectorFieldPanel vectorPanel;
 private FieldsPanel fieldsPanel;
 private LabelButtonPanel buttonPanel;
 private MainWindow mainWindow;
 
 public StartListDialog(MainFrame owner, MainWindow mainWindow, Vector entries) {
  super(owner, StringPool.decode(29755), true);
  this.mainWindow = mainWindow;
  JPanel contentPanel = new JPanel(new BorderLayout());
  contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
  JTabbedPane tabs = new JTabbedPane();
  tabs.setPreferredSize(new Dimension(400, 435));
  tabs.setMinimumSize(new Dimension(400, 435));
  // Slots start as empty vectors, so when entries has fewer than four or six elements the panels
  // below get an empty vector for position 3 or 5.
  Vector[] columns = new Vector[7];

  int index;
  for(index = 0; index < columns.length; ++index) {
   columns[index] = new Vector();
  }

  for(index = 0; index < entries.size(); ++index) {
   columns[index] = (Vector)entries.elementAt(index);
  }

  this.vectorPanel = new VectorFieldPanel(columns[3]);
  tabs.addTab(StringPool.decode(29788), this.vectorPanel);
  this.fieldsPanel = new FieldsPanel(columns[5]);
  tabs.addTab(StringPool.decode(29806), this.fieldsPanel);
  this.buttonPanel = new LabelButtonPanel();
  tabs.addTab(StringPool.decode(29825), this.buttonPanel);
  // Called after buttonPanel is created, since registerListeners adds a listener to it.
  this.registerListeners();
  JPanel buttonRow = new JPanel();
  this.okButton = new JButton(StringPool.decode(8319));
  this.okButton.setMnemonic(78);
  int buttonWidth = (int)this.okButton.getPreferredSize().getWidth();
  int buttonHeight = (int)this.okButton.getPreferredSize().getHeight();
  this.cancelButton = new JButton(StringPool.decode(5117));
  this.cancelButton.setMnemonic(65);
  // The cancel button takes the OK button's preferred size so both buttons match.
  this.cancelButton.setPreferredSize(new Dimension(buttonWidth, buttonHeight));
  buttonRow.add(this.okButton);
  buttonRow.add(this.cancelButton);
  contentPanel.add(tabs, StringPool.decode(2004));
  contentPanel.add(buttonRow, StringPool.decode(2011));
  this.getContentPane().add(contentPanel, StringPool.decode(2004));
 }
 
 public final void addCancelListener(ActionListener listener) {
  this.cancelButton.addActionListener(listener);
 }
 
 public final void addSaveListener(ActionListener listener) {
  this.okButton.addActionListener(listener);
 }
 
 /**
  * Uses a fresh array each call, so positions missing from entries reset the two panels to empty
  * vectors instead of keeping the values they had.
  */
 public final void setData(Vector entries) {
  Vector[] columns = new Vector[7];

  int index;
  for(index = 0; index < columns.length; ++index) {
   columns[index] = new Vector();
  }

  for(index = 0; index < entries.size(); ++index) {
   columns[index] = (Vector)entries.elementAt(index);
  }

  this.vectorPanel.setValues(columns[3]);
  this.fieldsPanel.setValues(columns[5]);
 }
 
 public final Vector getFirstData() {
  return this.vectorPanel.getValues();
 }
 
 public final Vector getSecondData() {
  return this.fieldsPanel.getValues();
 }
 
 private void registerListeners() {
  this.buttonPanel.addButtonListener(new StartListButtonAction(this));
 }
 
 static final MainWindow getCompetitionSettings(StartListDialog dialog) {
  return dialog.mainWindow;
 }
}
