/*
 * Shows a modal dialog where the user picks a name from a list, edits five text values of the data
 * session and toggles an option; for some competition types it also offers an order choice. The
 * same type test runs twice, once to size the window and once to build the order controls, so both
 * must agree or the layout leaves a gap or overlaps. OK writes the five fields back to session
 * slots 0, 1, 3, 5 and 6 and stores the picked name in GlobalState, while Cancel only clears
 * selectedName. Callers read getSelectedName after the dialog hides, where null means it was
 * cancelled or nothing was picked.
 */
package app.dialog;

import app.data.GlobalState;
import app.table.TableEditorController;
import app.ui.MainFrame;
import app.strings.StringPool;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import springen.sprmodel.WettkampfSpr;

public final class EntryEditDialog extends JDialog implements ActionListener {
 private String selectedName;
 private JList nameList = new JList();
 private JTextField firstField = new JTextField();
 private JTextField secondField = new JTextField();
 private JTextField thirdField = new JTextField();
 private JTextField fourthField = new JTextField();
 private JTextField fifthField = new JTextField();
 private JButton okButton = new JButton();
 private JButton cancelButton = new JButton();
 private JComboBox orderCombo = new JComboBox();
 private TableEditorController controller;
 
 public EntryEditDialog(MainFrame owner, TableEditorController controller) {
  super(owner);
  this.setTitle(StringPool.decode(25106));
  this.setResizable(false);
  // Extra height for the order selection shown for some competition types
  byte extraHeight = 0;
  // With the order controls the dialog grows by 65 pixels, so the fields label moves from y 155 to
  // 220, leaving 155 to 200 free for the order label and combo, and the content pane becomes 360
  // by 445.
  if (controller.getDataSession().getTypeCode().equals(StringPool.decode(24490)) || controller.getDataSession().getTypeCode().equals(StringPool.decode(24502)) || controller.getDataSession().getTypeCode().startsWith(StringPool.decode(24510))) {
   extraHeight = 65;
  }

  this.getContentPane().setMinimumSize(new Dimension(360, 380 + extraHeight));
  this.getContentPane().setPreferredSize(new Dimension(360, 380 + extraHeight));
  this.setModal(true);
  // Absolute positioning: every component added below needs its own setBounds or it will not show.
  this.getContentPane().setLayout(null);
  this.controller = controller;
  JLabel listLabel = new JLabel(StringPool.decode(13653));
  listLabel.setBounds(new Rectangle(53, 10, 120, 20));
  listLabel.setFont(new Font(null, Font.BOLD, 12));
  // The cast fails with ClassCastException unless the session returns a real String array.
  String[] entries = (String[])controller.getDataSession().getListEntries();
  this.nameList.setListData(entries);
  // Mode 0 is single selection, so getSelectedValue yields at most one name.
  this.nameList.setSelectionMode(0);
  JScrollPane listScroll = new JScrollPane(this.nameList);
  listScroll.setBounds(new Rectangle(53, 35, 244, 100));
  // An empty stored title selects the first entry; otherwise the stored title is selected and
  // scrolled into view, and if it is not in the list nothing is selected.
  if (GlobalState.getTitle().equals("")) {
   this.nameList.setSelectedIndex(0);
  } else {
   this.nameList.setSelectedValue(GlobalState.getTitle(), true);
  }

  if (controller.getDataSession().getTypeCode().equals(StringPool.decode(24490)) || controller.getDataSession().getTypeCode().equals(StringPool.decode(24502)) || controller.getDataSession().getTypeCode().startsWith(StringPool.decode(24510))) {
   JLabel orderLabel = new JLabel(StringPool.decode(25120));
   orderLabel.setBounds(new Rectangle(53, 155, 120, 20));
   orderLabel.setFont(new Font(null, Font.BOLD, 12));
   // These types require the session to be a WettkampfSpr, or the cast throws. Each branch offers
   // one or two items, depending on the section string and getReihenfolge.
   if (((WettkampfSpr)controller.getDataSession()).getWkAbschnitt().equals(StringPool.decode(25138))) {
    if (((WettkampfSpr)controller.getDataSession()).getReihenfolge()) {
     this.orderCombo.addItem(StringPool.decode(24526));
    }

    this.orderCombo.addItem(StringPool.decode(8718));
   } else {
    this.orderCombo.addItem(StringPool.decode(4269));
    if (!((WettkampfSpr)controller.getDataSession()).getReihenfolge()) {
     this.orderCombo.addItem(StringPool.decode(24526));
    }
   }

   // Adding the first item already selected it, so the index test alone would not catch a stored
   // value that is not offered; the equality check does, and GlobalState is then reset to the
   // first item. The listener is attached afterwards, so this programmatic selection does not
   // reach it.
   String storedOrder = GlobalState.getNameA();
   this.orderCombo.setSelectedItem(storedOrder);
   if (this.orderCombo.getSelectedIndex() == -1 || !((String)this.orderCombo.getSelectedItem()).equals(storedOrder)) {
    GlobalState.setNameA((String)this.orderCombo.getItemAt(0));
   }

   this.orderCombo.setBounds(new Rectangle(53, 180, 244, 20));
   this.orderCombo.addItemListener(new OrderComboListener(this));
   this.getContentPane().add(orderLabel, (Object)null);
   this.getContentPane().add(this.orderCombo, (Object)null);
  }

  JLabel fieldsLabel = new JLabel(StringPool.decode(25155));
  fieldsLabel.setBounds(new Rectangle(53, 155 + extraHeight, 120, 20));
  fieldsLabel.setFont(new Font(null, Font.BOLD, 12));
  JLabel firstLabel = new JLabel(StringPool.decode(25168));
  firstLabel.setBounds(new Rectangle(53, 180 + extraHeight, 80, 20));
  JLabel secondLabel = new JLabel(StringPool.decode(25176));
  secondLabel.setBounds(new Rectangle(53, 200 + extraHeight, 80, 20));
  JLabel thirdLabel = new JLabel(StringPool.decode(25184));
  thirdLabel.setBounds(new Rectangle(53, 220 + extraHeight, 80, 20));
  JLabel fourthLabel = new JLabel(StringPool.decode(25191));
  fourthLabel.setBounds(new Rectangle(53, 240 + extraHeight, 80, 20));
  JLabel fifthLabel = new JLabel(StringPool.decode(25203));
  fifthLabel.setBounds(new Rectangle(53, 260 + extraHeight, 80, 20));
  // The array needs at least seven entries; slots 2 and 4 are neither shown nor written back.
  String[] values = controller.getDataSession().getTextValues();
  this.firstField.setText(values[0]);
  this.firstField.setBounds(new Rectangle(143, 180 + extraHeight, 154, 20));
  this.secondField.setText(values[1]);
  this.secondField.setBounds(new Rectangle(143, 200 + extraHeight, 154, 20));
  this.thirdField.setText(values[3]);
  this.thirdField.setBounds(new Rectangle(143, 220 + extraHeight, 154, 20));
  this.fourthField.setText(values[5]);
  this.fourthField.setBounds(new Rectangle(143, 240 + extraHeight, 154, 20));
  this.fifthField.setText(values[6]);
  this.fifthField.setBounds(new Rectangle(143, 260 + extraHeight, 154, 20));
  // The box starts from the global flag, and its changes go to OptionBoxListener; actionPerformed
  // never reads it, so OK and Cancel do not affect it.
  JCheckBox optionBox = new JCheckBox(StringPool.decode(25213));
  optionBox.setSelected(GlobalState.isEnabledFlag());
  optionBox.setBounds(new Rectangle(53, 300 + extraHeight, 234, 20));
  optionBox.addActionListener(new OptionBoxListener(this, optionBox));
  this.okButton.setBounds(new Rectangle(53, 334 + extraHeight, 115, 25));
  this.okButton.setText(StringPool.decode(7989));
  // Enter anywhere in the dialog fires OK.
  this.getRootPane().setDefaultButton(this.okButton);
  this.okButton.addActionListener(this);
  this.cancelButton.setBounds(new Rectangle(193, 334 + extraHeight, 115, 25));
  this.cancelButton.setText(StringPool.decode(5117));
  this.cancelButton.addActionListener(this);
  this.getContentPane().add(listLabel, (Object)null);
  this.getContentPane().add(listScroll, (Object)null);
  this.getContentPane().add(fieldsLabel, (Object)null);
  this.getContentPane().add(firstLabel, (Object)null);
  this.getContentPane().add(this.firstField, (Object)null);
  this.getContentPane().add(secondLabel, (Object)null);
  this.getContentPane().add(this.secondField, (Object)null);
  this.getContentPane().add(thirdLabel, (Object)null);
  this.getContentPane().add(this.thirdField, (Object)null);
  this.getContentPane().add(fourthLabel, (Object)null);
  this.getContentPane().add(this.fourthField, (Object)null);
  this.getContentPane().add(fifthLabel, (Object)null);
  this.getContentPane().add(this.fifthField, (Object)null);
  this.getContentPane().add(optionBox, (Object)null);
  this.getContentPane().add(this.okButton, (Object)null);
  this.getContentPane().add(this.cancelButton, (Object)null);
 }
 
 @Override
 public final void actionPerformed(ActionEvent event) {
  String command = event.getActionCommand();
  // Commands are matched on button text, the default action command, so the button labels and
  // these comparisons must use the same strings; any other command is ignored.
  if (command.equals(StringPool.decode(7989))) {
   // The text values are written before the name is checked, so they are saved even when no list
   // entry is selected.
   this.controller.getDataSession().setTextValue(this.firstField.getText(), 0);
   this.controller.getDataSession().setTextValue(this.secondField.getText(), 1);
   this.controller.getDataSession().setTextValue(this.thirdField.getText(), 3);
   this.controller.getDataSession().setTextValue(this.fourthField.getText(), 5);
   this.controller.getDataSession().setTextValue(this.fifthField.getText(), 6);
   this.selectedName = (String)this.nameList.getSelectedValue();
   if (this.selectedName != null) {
    GlobalState.setTitle(this.selectedName);
   }

   // Hiding the modal dialog returns control to the code that showed it.
   this.setVisible(false);
  } else if (command.equals(StringPool.decode(5117))) {
   // Cancel leaves the session and the global title untouched.
   this.selectedName = null;
   this.setVisible(false);
  }

 }
 
 /**
  * Null before any button is pressed, after Cancel, or after OK with no list selection.
  */
 public final String getSelectedName() {
  return this.selectedName;
 }
 
 /**
  * Static accessor that lets other code in the package reach the private order combo of a given
  * dialog.
  */
 static final JComboBox getOrderCombo(EntryEditDialog dialog) {
  return dialog.orderCombo;
 }
}
