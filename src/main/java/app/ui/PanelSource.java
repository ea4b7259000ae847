package app.ui;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Supplies a text field and a component, and sets up a table.
 */
public interface PanelSource {

    public JTextField createField();

    public JComponent createComponent();

    public void configureTable(JTable table);

    public void reset();

}
