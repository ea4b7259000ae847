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
 * with a prefix before the value and a matte border in the grid color
 */
public class PrefixGridCellRenderer extends JLabel implements TableCellRenderer {

    public final Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
    {
        JLabel l = new JLabel( StringPool.decode(3501) + (String)value, SwingConstants.LEFT );
        l.setOpaque( true );

        l.setFont( table.getFont() );
        
        int left = 0;
        if( column==0 )
          left = 1;
        l.setBorder( BorderFactory.createMatteBorder( 1, left,
                     3, 1, table.getGridColor() ) );

        return l;
    }

}
