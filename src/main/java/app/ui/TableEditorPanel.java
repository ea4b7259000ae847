/*
 * Builds a row of text fields and combo boxes that mirror one row of a JTable, in one of two
 * layouts chosen at construction: editor mode shows a cell field plus name, key and last combos,
 * while the other mode adds a type combo and several text fields, with one more when wide. The
 * constructor runs the configure steps and then adds components in a fixed order, and resizeFields
 * gives them widths that add up to columnCount() units. configureTable copies table values into
 * the widgets, finding each column by a name prefix that matches the widget's component name.
 * reset turns the panel width into a unit size, and callers hook in their own key, popup and
 * resize listeners through the add methods.
 */
package app.ui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ComponentAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuListener;

import app.strings.StringPool;

public class TableEditorPanel extends JPanel implements PanelSource
{
  /**
   * Gives the compact flag that picks the font size and reads the cell and column values that
   * configureTable shows.
   */
  protected Listener cellReader;
  
  /**
   * Present in both layouts; filled from row headerRow() in configureTable and handed out by
   * createField.
   */
  protected JTextField cellField = new JTextField();
  protected JTextField keyField = new JTextField();
  protected JTextField popupField = new JTextField();
  protected JTextField appendField = new JTextField();
  /**
   * Used only in the non-editor wide layout, where it is the last component.
   */
  protected JTextField charField = new JTextField();
  protected JTextField compoundField = new JTextField();
  protected JTextField emptyField = new JTextField();
  protected JTextField loweredField = new JTextField();
  /**
   * Editable; setKeyItems replaces its items, and its typed text is read back in capitals.
   */
  protected JComboBox keyCombo = new JComboBox();
  protected JComboBox nameCombo = new JComboBox();
  /**
   * Added only in editor mode and never made editable here, so its value is read with
   * getSelectedItem rather than through the editor.
   */
  protected JComboBox lastCombo = new JComboBox();
  /**
   * Added and configured only outside editor mode.
   */
  protected JComboBox typeCombo = new JComboBox();
    
  /**
   * Fixed at construction; decides which widgets every method configures, adds, fills and sizes.
   */
  protected boolean editorMode;
  protected boolean wide;
  /**
   * Read by every configure step, so the constructor settles it first: 18 for a compact reader,
   * otherwise 16.
   */
  protected int fontSize =  18;
  /**
   * Last-combo choice kept by saveSelection and restored by configureTable when the table gives an
   * empty value.
   */
  protected String savedName = new String();
  /**
   * Created in configureBorder; reset reads its horizontal gap.
   */
  private FlowLayout layout;

  /**
   * Leaves the panel empty: no border, layout, fonts or child components are set up.
   */
  public TableEditorPanel(){}
  public TableEditorPanel(Listener cellReader, boolean editorMode, boolean wide)
  {
    this.cellReader = cellReader;
    this.editorMode = editorMode;
    this.wide = wide;
    if (!cellReader.isCompact()) { fontSize = 16; }

    // The configure steps run before any add so fonts, names and traversal keys are set when the
    // components join the panel.
    configureBorder();
    configureCells();
    configureLowered();
    configureFields();
    configureTraversal();
    // FlowLayout places children in the order added, so addComponents must run before addFields to
    // keep the left-to-right order that resizeFields sizes.
    addComponents();
    addFields();
  }

  protected final void configureBorder()
  {
    // A lowered bevel outside, with an 8-pixel top, 4-pixel bottom and 3-pixel side padding inside
    // it.
    setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createLoweredBevelBorder(),
      BorderFactory.createEmptyBorder(8, 3, 4, 3)));

    layout = new FlowLayout(FlowLayout.CENTER);
    setLayout(layout);
  }
  
  protected final void configureCells()
  {
    cellField.setFont(new Font(null, Font.PLAIN, fontSize));
    
    keyCombo.setEditable(true);
    keyCombo.setFont(new Font(null, Font.PLAIN, fontSize));
    
    nameCombo.setEditable(true);
    nameCombo.setFont(new Font(null, Font.PLAIN, fontSize));

    // Each component name is the same key that configureTable passes to findColumn for that
    // widget's column.
    cellField.setName(StringPool.decode(3489));
    // Editable combos get the name on both the combo and its editor component, so whichever one
    // raises an event reports the same name.
    nameCombo.getEditor().getEditorComponent().setName(StringPool.decode(303));
    keyCombo.getEditor().getEditorComponent().setName(StringPool.decode(4056));
    nameCombo.setName(StringPool.decode(303));
    keyCombo.setName(StringPool.decode(4056));    
    
    if (!editorMode)
    {
      typeCombo.setEditable(true);
      typeCombo.setFont(new Font(null, Font.PLAIN, fontSize));
      
      typeCombo.getEditor().getEditorComponent().setName(StringPool.decode(3494));
      typeCombo.setName(StringPool.decode(3494));
    }
  }
  
  protected final void configureLowered()
  {
    if (editorMode)
    {
      lastCombo.setFont(new Font(null, Font.PLAIN, fontSize));
      
      // Uses nameKey(), the same key configureTable uses to find this combo's column.
      lastCombo.getEditor().getEditorComponent().setName(nameKey());
      lastCombo.setName(nameKey());
    }
    else
    {
      loweredField.setFont(new Font(null, Font.PLAIN, fontSize));
      
      loweredField.setName(StringPool.decode(2939));
    }
  }

  protected final void configureFields()
  {
    if (!editorMode)
    {
      keyField.setFont(new Font(null, Font.PLAIN, fontSize));
      compoundField.setFont(new Font(null, Font.PLAIN, fontSize));
      emptyField.setFont(new Font(null, Font.PLAIN, fontSize));
      popupField.setFont(new Font(null, Font.PLAIN, fontSize));
      appendField.setFont(new Font(null, Font.PLAIN, fontSize));
      // charField exists in the layout only when wide.
      if (wide) { charField.setFont(new Font(null, Font.PLAIN, fontSize)); }
      
      keyField.setName(StringPool.decode(4948));
      compoundField.setName(StringPool.decode(2719));
      emptyField.setName(StringPool.decode(2725));
      popupField.setName(StringPool.decode(4957));
      appendField.setName(StringPool.decode(3812));
      if (wide) { charField.setName(StringPool.decode(4108)); }
    }
  }

  protected final void configureTraversal()
  {
    if (!editorMode)
    {
      if (wide)
      {
        // The set returned by getFocusTraversalKeys cannot be changed, so it is copied into a
        // HashSet first.
        java.util.Set defaultKeys = charField.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        java.util.Set newKeys = new HashSet(defaultKeys);
        // Only plain Tab is taken out; the other default forward keys still move focus, while Tab
        // in this last component now reaches its key listeners.
        newKeys.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        charField.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);
      }
      else
      {
        java.util.Set defaultKeys = appendField.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        java.util.Set newKeys = new HashSet(defaultKeys);
        newKeys.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        appendField.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);
      }
    }
    else
    {
      // In editor mode lastCombo is the last component, so Tab is freed there instead.
      java.util.Set defaultKeys = lastCombo.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
      java.util.Set newKeys = new HashSet(defaultKeys);
      newKeys.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
      lastCombo.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);
    }
  }

  protected final void addComponents()
  {
    add(cellField);
    add(nameCombo);
    add(keyCombo);
    
    if (editorMode)
    {
      add(lastCombo);
    }
    else
    {
      add(typeCombo);
      add(loweredField);
    }
  }
  
  protected final void addFields()
  {
    if (!editorMode)
    {
      add(keyField);
      add(compoundField);
      add(emptyField);
      add(popupField);
      add(appendField);
      if (wide) { add(charField); }
    }
  }
  
  public final void addFieldKeyListener(KeyAdapter adapter)
  {
    // cellField is the only text field present in editor mode, so the early return skips the
    // fields that exist only in the other layout.
    cellField.addKeyListener(adapter);
    if (editorMode) { return; }
    loweredField.addKeyListener(adapter);
    keyField.addKeyListener(adapter);
    compoundField.addKeyListener(adapter);
    emptyField.addKeyListener(adapter);
    popupField.addKeyListener(adapter);
    appendField.addKeyListener(adapter);
    if (wide) { charField.addKeyListener(adapter); }
  }
  
  public final void addComboKeyListener(KeyAdapter adapter)
  {
    // Keys typed into an editable combo go to its editor component, so the listener is attached
    // there rather than to the combo.
    nameCombo.getEditor().getEditorComponent().addKeyListener(adapter);
    keyCombo.getEditor().getEditorComponent().addKeyListener(adapter);
    
    // lastCombo is not editable, so it takes key events itself.
    if (editorMode) {lastCombo.addKeyListener(adapter); }
    else { typeCombo.getEditor().getEditorComponent().addKeyListener(adapter); }
  }
  
  public final void addComboPopupListener(PopupMenuListener listener)
  {
    nameCombo.addPopupMenuListener(listener);
    keyCombo.addPopupMenuListener(listener);
    
    if (editorMode) { lastCombo.addPopupMenuListener(listener);}
    else { typeCombo.addPopupMenuListener(listener); }
  }
  
  public final void addResizeListener(ComponentAdapter listener)
  {
    TableEditorPanel.this.addComponentListener(listener);
  }
  
  protected final String formatName(String nameField)
  {
    // replaceAll treats its first argument as a regular expression; both patterns are turned into
    // the separator that the split below uses.
    String valueString = nameField.replaceAll(StringPool.decode(2690), StringPool.decode(3501));
    valueString = valueString.replaceAll(StringPool.decode(5035), StringPool.decode(3501));

    // String.split drops trailing empty pieces, so a separator at the end adds no empty word.
    String[] names = valueString.split(StringPool.decode(3501));
  
    if (names.length > 0)
    {
      for (int n = 0; n < names.length; n++)
      {
        if (names[n].length() > 0)
        {
          // A word that starts with a digit is left exactly as it is, with no capital and no key
          // handling.
          if (!Character.isDigit(names[n].charAt(0)))
          {
            char ch = Character.toUpperCase(names[n].charAt(0));
            StringBuffer temp = new StringBuffer(names[n]);
            temp.setCharAt(0, ch);
            names[n] = temp.toString();
          }
          else 
          {
            continue; 
          }
  
          // Handle key code words.
          if ((names[n].length() == 2) || (names[n].length() == 3))
          {
            // The word already has a capital first letter; normalizeKey either puts it all in
            // capitals or returns it unchanged.
            names[n] = normalizeKey(names[n]);
          }
          else
          {
            // Longer words are split once more, and only a word with exactly two parts gets its
            // second part capitalized and rejoined.
            String[] parts = names[n].split(StringPool.decode(4214));

            if (parts.length == 2)
            {
              char ch = Character.toUpperCase(parts[1].charAt(0));
              parts[1] = ch + parts[1].substring(1);
              names[n] = parts[0] + StringPool.decode(4214) + parts[1];
            }          
          }        
        }        
      }
    }
  
    StringBuffer buffer = new StringBuffer();
  
    // Rejoins the words with the separator, never adding one after the last word.
    for (int k = 0; k < names.length; k++) { buffer.append(names[k]); if (k < names.length - 1) { buffer.append(StringPool.decode(3501)); } }
  
    return buffer.toString();
  }

  /**
   * Returns the word in capitals only when it is one of a fixed set of recognized words; otherwise
   * returns the input. For example "Ab" starts with 'A', hits the default case and comes back as
   * "Ab".
   */
  private String normalizeKey(String nameField)
  {
    String valueString = nameField.toUpperCase();
  
    // The first letter picks which few recognized words to compare against, so each word is
    // checked against a short list.
    switch (valueString.charAt(0))
    {
      case 'N':
        if (valueString.equals(StringPool.decode(16001))) { return valueString; }
        break;
      case 'R':
        if (valueString.equals(StringPool.decode(16005))) { return valueString; }
        break;
      case 'S':
        // Words starting with 'S' are compared against a two-letter list or a three-letter list
        // depending on their length.
        if (valueString.length() == 2)
        {
          if (valueString.equals(StringPool.decode(16009))) { return valueString; }
          if (valueString.equals(StringPool.decode(16012))) { return valueString; }
          if (valueString.equals(StringPool.decode(16015))) { return valueString; }
          if (valueString.equals(StringPool.decode(16018))) { return valueString; }
          if (valueString.equals(StringPool.decode(16021))) { return valueString; }
        }
        else
        {
          if (valueString.equals(StringPool.decode(16024))) { return valueString; }
          if (valueString.equals(StringPool.decode(16028))) { return valueString; }
          if (valueString.equals(StringPool.decode(16032))) { return valueString; }
          if (valueString.equals(StringPool.decode(16036))) { return valueString; }
          if (valueString.equals(StringPool.decode(16040))) { return valueString; }
        }
        break;
      case 'T':
        if (valueString.equals(StringPool.decode(15985))) { return valueString; }
        if (valueString.equals(StringPool.decode(15989))) { return valueString; }
        if (valueString.equals(StringPool.decode(15993))) { return valueString; }
        break;
      case 'V':
        if (valueString.equals(StringPool.decode(15997))) { return valueString; }
        break;
      case 'W':
        if (valueString.equals(StringPool.decode(15977))) { return valueString; }
        if (valueString.equals(StringPool.decode(15981))) { return valueString; }
        break;
      default:
        break;
    }

    return nameField;
  }

  public final void setNameItems(String[] nameFields)
  {
    // The current text is captured before removeAllItems, which would change the selection, and is
    // selected again after the reload.
    String text = nameValue();
    
    nameCombo.removeAllItems();
    for (int i = 0; i < nameFields.length; i++) { nameCombo.addItem(nameFields[i]); }
    
    nameCombo.setSelectedItem(text);
  }
  
  public final void setKeyItems(String[] keyFields)
  {
    String text = keyValue();
    
    keyCombo.removeAllItems();
    for (int i = 0; i < keyFields.length; i++) { keyCombo.addItem(keyFields[i]); }
    
    keyCombo.setSelectedItem(text);
  }
  
  public final void setTypeItems(String[] typeFields)
  {
    String text = typeValue();
    
    typeCombo.removeAllItems();
    for (int i = 0; i < typeFields.length; i++) { typeCombo.addItem(typeFields[i]); }
    
    typeCombo.setSelectedItem(text);
  }
  
  private String typeValue() 
  {
    return ((String)typeCombo.getEditor().getItem()).toUpperCase();
  }
    
  public final void setLastItems(String[] categories)
  {
    // The last combo is only part of editor mode, so the other layout ignores new categories.
    if (!editorMode) { return; }
    
    String text = lastValue();
  
    lastCombo.removeAllItems();
    for (int i = 0; i < categories.length; i++) { lastCombo.addItem(categories[i]); }
    
    // Because lastCombo is not editable, a saved text that is not among the new categories is not
    // selected, and the selection the model made while items were added stays.
    lastCombo.setSelectedItem(text);
  }
  
  protected final int columnCount()
  {
    // Sum of the width multipliers in resizeFields: 12+6+3+12 = 33 in editor mode, 37 otherwise,
    // plus 3 for charField when wide.
    if (editorMode) { return 33; }
    if (wide) { return 40; }
    return 37;
  }
  
  protected final int columnUnits()
  {
    // The number of components in each layout: 4 in editor mode, 10 otherwise, 11 when wide.
    if (editorMode) { return 4; }
    if (wide) { return 11; }
    return 10;
  }
  
  @Override
  public final void reset()
  {
    // 20 pixels are kept back from the panel width before the space is split.
    int width = TableEditorPanel.this.getSize().width - 20;
    int gap = layout.getHgap();
    // Width left after the gaps around the components, split into column units.
    int usable = width - (columnUnits() + 1) * gap;
    // Integer division, so the leftover pixels stay unused rather than letting the row wrap.
    int unit = usable / columnCount();
    
    resizeFields(unit);
  }
  
  public final void resizeFields(int unit)
  {   
    if (editorMode)
    {
      // Every field is 30 pixels high; widths are unit multiples whose sum is columnCount().
      cellField.setPreferredSize(new Dimension(12 * unit, 30));
      nameCombo.setPreferredSize(new Dimension(6 * unit, 30));
      keyCombo.setPreferredSize(new Dimension(3 * unit, 30));
      lastCombo.setPreferredSize(new Dimension(12 * unit, 30));      
     }
     else
     { 
      cellField.setPreferredSize(new Dimension(11 * unit, 30));
      nameCombo.setPreferredSize(new Dimension(6 * unit, 30));
      keyCombo.setPreferredSize(new Dimension(3 * unit, 30));
      typeCombo.setPreferredSize(new Dimension(3 * unit, 30));
      loweredField.setPreferredSize(new Dimension(1 * unit, 30));
      keyField.setPreferredSize(new Dimension(3 * unit, 30));
      compoundField.setPreferredSize(new Dimension(2 * unit, 30));
      emptyField.setPreferredSize(new Dimension(2 * unit, 30));
      popupField.setPreferredSize(new Dimension(3 * unit, 30));
      appendField.setPreferredSize(new Dimension(3 * unit, 30));
      if (wide) { charField.setPreferredSize(new Dimension(3 * unit, 30)); }
     }
    
    // Preferred sizes take effect only after the layout is redone, so the panel is revalidated and
    // repainted.
    revalidate();
    repaint();
  }
  
  
  @Override
  public final JTextField createField() { return(cellField); }
  @Override
  public final JComponent createComponent() { return((editorMode) ? lastCombo : (wide) ? charField : appendField); }
  
  private String nameValue() 
  {
    // The name is always read through formatName, so both setNameItems and applyComboTexts see the
    // normalized form.
    return formatName((String)(nameCombo.getEditor().getItem()));
  }
        
  private String keyValue() 
  {
    return ((String)keyCombo.getEditor().getItem()).toUpperCase();
  }
    
  private String lastValue() 
  {
    return ((String)lastCombo.getSelectedItem());
  }

  /** Puts the typed texts of the combos into their normal form: names capitalized, keys in capitals. */
  public final void applyComboTexts()
  {
    nameCombo.setSelectedItem(nameValue());
    keyCombo.setSelectedItem(keyValue());
    if (!editorMode) { typeCombo.setSelectedItem(typeValue()); }
  }

  public final void saveSelection() 
  {
    if (!editorMode) { return; }
    // Only editor mode has a last combo to remember.
    savedName = (String)lastCombo.getSelectedItem();
  }
  
  protected final String nameKey() { return StringPool.decode(3867); }

  @Override
  public final void configureTable(JTable table)
  {
    if (editorMode)
    {
      // Reads the cell at row headerRow(), column 4 in editor mode and column 6 otherwise.
      cellField.setText(cellReader.readCell(table, headerRow(), 4));
    }
    else
    {
      cellField.setText(cellReader.readCell(table, headerRow(), 6));
    }
    
    // Each column is looked up by the same key used as the matching component's name.
    keyCombo.setSelectedItem(cellReader.readColumn(table, findColumn(table, StringPool.decode(4056))));
    nameCombo.setSelectedItem(cellReader.readColumn(table, findColumn(table, StringPool.decode(303))));
    
    if (editorMode)
    {
      lastCombo.setSelectedItem(cellReader.readColumn(table, findColumn(table, nameKey())));
      // When the table gives an empty string for the last column, the choice kept by saveSelection
      // is shown instead; a null selection or an empty savedName leaves the table value in place.
      if ((lastCombo.getSelectedItem() != null) && (((String)lastCombo.getSelectedItem()).length() == 0) && (savedName != null) && (savedName.length() > 0)) { lastCombo.setSelectedItem(savedName); }
    }
    else
    {
      typeCombo.setSelectedItem(cellReader.readColumn(table, findColumn(table, StringPool.decode(3494))));
      loweredField.setText(cellReader.readColumn(table, findColumn(table, StringPool.decode(2939))));
      keyField.setText(cellReader.readColumn(table, findColumn(table, StringPool.decode(4948))));
      compoundField.setText(cellReader.readColumn(table, findColumn(table, StringPool.decode(2719))));
      emptyField.setText(cellReader.readColumn(table, findColumn(table, StringPool.decode(2725))));
      popupField.setText(cellReader.readColumn(table, findColumn(table, StringPool.decode(4957))));
      appendField.setText(cellReader.readColumn(table, findColumn(table, StringPool.decode(3812))));
      if (wide) { charField.setText(cellReader.readColumn(table, findColumn(table, StringPool.decode(4108)))); }
    }
  }

  /**
   * Returns the index of the first column whose name starts with columName, scanning left to
   * right.
   */
  public final int findColumn(JTable table, String columName)
  {
     int rv = 0;
     
     for(int i = 0; i < table.getColumnCount(); i++) 
     {
        String name = table.getColumnName(i);
            
        if(name.startsWith(columName)) 
        { 
          rv = i;
          break;
        }
     }
     // With no matching column the result is 0, the same as a match in the first column.
     return rv;         
  }

  protected final int headerRow() { return 2; }
}
