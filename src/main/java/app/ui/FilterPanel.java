/*
 * Builds a filter form of three titled sub-panels: a grid of six labeled text fields, a row
 * pairing an editable combo box with one text field, and a single labeled value field. The
 * constructor fills each row from the passed vectors and then sizes every sub-panel to its
 * preferred height. Paired set/get methods move vector contents into and out of fixed index ranges
 * of the shared text-field array: 0–1, 2–5, 6 and 7. The combo box and the separate value field
 * are read on their own.
 */
package app.ui;

import ui.LayoutPanel;
import app.data.Settings;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.strings.StringPool;

public class FilterPanel extends LayoutPanel 
{
  /**
   * Indexes 0–5 go into the first grid and 7 sits beside the combo box. Index 6 is never laid out;
   * it only supplies the combo's first item.
   */
  protected JTextField[] textFields = new JTextField[8];
  protected JLabel[] labels = new JLabel[8];
  /**
   * Captions matched to textFields by index; entry 5 is an empty caption.
   */
  protected String[] labelTexts = {StringPool.decode(5697), StringPool.decode(15921), StringPool.decode(5711), StringPool.decode(5727), StringPool.decode(5746), "", StringPool.decode(15930), StringPool.decode(15949)};

  protected JComboBox comboBox = new JComboBox();
  protected JPanel firstPanel = new JPanel();
  protected JPanel comboPanel = new JPanel();
  protected JPanel textPanel = new JPanel();
  /**
   * Creates no labels or fields, so the arrays keep null entries until the row builders run.
   */
  public FilterPanel() {}
  private JTextField valueField;

  public FilterPanel(
    Vector leftLabels, Vector middleLabels, Vector comboLabels, Vector valueLabels, Vector unusedLabels, String fieldValue, boolean sortMode)
  {
    buildLeftRows(leftLabels, middleLabels);
    buildComboRow(comboLabels, sortMode);
    // Must follow buildComboRow, because setValueText writes textFields[7], which buildComboRow
    // creates.
    buildTextRow(valueLabels, fieldValue);
    buildLayout();

    // Preferred heights are read only after buildLayout has placed the sub-panels.
    int height1 = firstPanel.getPreferredSize().height;
    int height2 = comboPanel.getPreferredSize().height;
    int height3 = textPanel.getPreferredSize().height;

    setComponentBounds(firstPanel, getMaxWidth(), height1);
    setComponentBounds(comboPanel, getMaxWidth(), height2);
    setComponentBounds(textPanel, getMaxWidth(), height3);
  }

  protected final void buildLeftRows(Vector leftLabels, Vector middleLabels)
  {
    for (int i = 0; i < 2; i++) { labels[i] = new JLabel(labelTexts[i]); textFields[i] = new JTextField(); }
    // Runs for i = 2 to 5, because textFields.length - 2 is 6.
    for (int i = 2; i < textFields.length - 2; i++) { labels[i] = new JLabel(labelTexts[i]); textFields[i] = new JTextField(); }

    setFirstPairValues(leftLabels);
    setMiddleValues(middleLabels);
    
    layoutTwelveGridPadded(firstPanel, labels[0], textFields[0], labels[1], textFields[1], labels[2], textFields[2], labels[3], textFields[3], labels[4], textFields[4], labels[5], textFields[5], true, false);
  }

  protected final void buildComboRow(Vector comboLabels, boolean sortMode)
  {
    // Creates fields 6 and 7 before setComboValue writes index 6.
    for (int i = 6; i < textFields.length; i++) { labels[i] = new JLabel(labelTexts[i]); textFields[i] = new JTextField(); }
    
    setComboValue(comboLabels);
    fillComboItems(sortMode);
    comboBox.setEditable(true);

    setComponentWidth(labels[6], getStandardWidth());
    setComponentWidth(labels[7], getStandardWidth());

    layoutQuadAutoGaps(comboPanel, labels[6], comboBox, labels[7], textFields[7], true);
  }

  protected final void buildTextRow(Vector valueLabels, String fieldValue) 
  {
    JLabel label = new JLabel(StringPool.decode(-29410));
    valueField = new JTextField(fieldValue);
    setValueText(valueLabels);
    
    setComponentWidth(label, getStandardWidth());
    
    layoutPair(textPanel, label, valueField, true);
  }

  protected final void buildLayout()
  {
    layoutTitledTriple(
      this, 
      firstPanel, "",
      comboPanel, StringPool.decode(1483),
      textPanel, StringPool.decode(1664));
  }
  
  public final void fillComboItems(boolean sortMode)
  {
    // Clearing first keeps repeated calls from stacking duplicate items.
    if (comboBox.getItemCount() > 0) 
    {
      comboBox.removeAllItems(); 
    }

    // The first item is always the value last stored in textFields[6].
    comboBox.addItem(textFields[6].getText());

    if (sortMode)
    {
      if (Settings.isSimpleMode())
      {
        comboBox.addItem(StringPool.decode(15683));
        comboBox.addItem(StringPool.decode(15704));
        comboBox.addItem(StringPool.decode(15724));
      }
      else
      {
        comboBox.addItem(StringPool.decode(15738));
        comboBox.addItem(StringPool.decode(2211));
        comboBox.addItem(StringPool.decode(15757));
      }
   }
   else if (Settings.isSimpleMode())
   {
      comboBox.addItem(StringPool.decode(15771));
      comboBox.addItem(StringPool.decode(15788));
    }
   else
   {
      comboBox.addItem(StringPool.decode(2235));
      comboBox.addItem(StringPool.decode(15807));
      comboBox.addItem(StringPool.decode(15834));
      comboBox.addItem(StringPool.decode(15855));
    }

    // Appended after either branch when not in simple mode. For example, sortMode false outside
    // simple mode gives 1 + 4 + 2 = 7 items.
    if (!Settings.isSimpleMode())
    {
      comboBox.addItem(StringPool.decode(15878));
      comboBox.addItem(StringPool.decode(15900));
    }       
  }

  public final void setFirstPairValues(Vector values) 
  {
    textFields[0].setText("");
    textFields[1].setText("");

    // Takes at most two values and ignores any extras. With fewer values, the remaining fields
    // stay blank from the reset above.
    for(int i = 0;(i < values.size()) && (i <= 1);i++) 
    {
      String value = (String)values.elementAt(i);
      textFields[i].setText(value);
    }
  }
  
  public final Vector getFirstPairValues() 
  {
    Vector values = new Vector();
    for (int i = 0;i < 2;i++) 
    {
      values.addElement(textFields[i].getText());
    }    
    return values;
  }

  public final void setMiddleValues(Vector values) 
  {
    textFields[2].setText("");
    textFields[3].setText("");
    textFields[4].setText("");
    textFields[5].setText("");

    // Has no upper bound. A fifth value lands in textFields[6], and a seventh index past the array
    // throws.
    for(int i = 0,k = 2;(i < values.size());i++) 
    {
      String value = (String)values.elementAt(i);
      textFields[k].setText(value);
      k++;
    }
  }

  public final Vector getMiddleValues() 
  {
    Vector values = new Vector();
    for (int i = 2;i < textFields.length - 2;i++) 
    {
      values.addElement(textFields[i].getText());
    }    

    return values;
  }

  public final void setComboValue(Vector values) 
  {
    textFields[6].setText("");
    // The vector must hold at least one element, or elementAt(0) throws.
    String value = (String)values.elementAt(0);
    textFields[6].setText(value);
  }

  public final Vector getComboValue() 
  {
    Vector values = new Vector();
    // Because the box is editable, the selected item may be text the user typed.
    values.addElement((String)comboBox.getSelectedItem());

    return values;
  }

  public final void setValueText(Vector values) 
  {
    textFields[7].setText("");
    if (values.size() > 0) 
    {
      String value = (String)values.elementAt(0);
      textFields[7].setText(value);
    }
  }

  public final Vector getValueText() 
  {
    Vector values = new Vector();
    values.addElement(textFields[7].getText());    
    
    return values;
  }

  /**
   * Reads the standalone valueField, not textFields[7].
   */
  public final String getValueField()
  {
    return this.valueField.getText();
  }      
}
