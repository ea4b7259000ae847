/*
 * Renders each cell as a new centered, opaque label with a raised bevel border and the table's
 * font, showing the value's string form ("null" for a null value). Selection and focus do not
 * change the label, which keeps its default colors.
 */
package ui.render;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Predefined inline Cell Renderer
 * with a raised bevel border
 */
public class RaisedCellRenderer extends JLabel implements TableCellRenderer {

    public final Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
    {
        JLabel l = new JLabel( value + "", SwingConstants.CENTER );
        l.setOpaque( true );

        l.setBorder( BorderFactory.createRaisedBevelBorder() );
        l.setFont( table.getFont() );

        return l;
    }

}
