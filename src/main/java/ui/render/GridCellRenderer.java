/*
 * Renders each cell as a new centered, opaque label that shows the value's string form in the
 * table's font. The label has a one-pixel border in the grid color on the left, bottom and right,
 * and none on top. Selection and focus leave its look unchanged.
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
 * with a matte border in the grid color
 */
public class GridCellRenderer extends JLabel implements TableCellRenderer {

    public final Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
    {
        // String concatenation turns a null value into the text "null".
        JLabel l = new JLabel( value + "", SwingConstants.CENTER );
        l.setOpaque( true );

        l.setFont( table.getFont() );
        l.setBorder( BorderFactory.createMatteBorder( 0, 1, 1,
                     1, table.getGridColor() ) );

        return l;
    }

}
