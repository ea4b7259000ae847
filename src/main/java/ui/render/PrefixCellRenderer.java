/*
 * Renders each cell as a new opaque, left-aligned label whose text is a pooled string followed by
 * the value, using the table's font and a raised bevel border.
 */
package ui.render;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import app.strings.StringPool;

/**
 * Predefined inline Cell Renderer
 * with a prefix before the value and a raised bevel border
 */
public class PrefixCellRenderer extends JLabel implements TableCellRenderer {

    public final Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
    {
        // A value that is not a String throws a ClassCastException, and a null value appears as
        // the text "null".
        JLabel l = new JLabel( StringPool.decode(3501) + (String)value, SwingConstants.LEFT );
        l.setOpaque( true );

        l.setFont( table.getFont() );
        l.setBorder( BorderFactory.createRaisedBevelBorder() );

        return l;
    }

}
