/*
 * Renders numeric cells centered in bold 14-point type. Cells that are neither selected nor
 * focused are colored by sign, and positive Integers get a prefix string from StringPool. Selected
 * or focused cells use the table's selection colors. It extends BorderedCellRenderer and returns
 * itself, so the same instance is reconfigured for every cell.
 */
package ui.render;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

import app.strings.StringPool;

public class NumberCellRenderer extends BorderedCellRenderer {

    public NumberCellRenderer() {
        super();
        setHorizontalAlignment( CENTER );
    }

    public final Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
    {
        setFont( new Font( null, Font.BOLD, 14 ) );
        if( isSelected ) {
            setForeground( table.getSelectionForeground() );
            setBackground( table.getSelectionBackground() );
        } else if( hasFocus ) {
            setForeground( table.getSelectionForeground() );
            setBackground( table.getSelectionBackground() );
        } else {
            // Red for negative, green for zero, blue for positive numbers
            if( value instanceof Integer ) {
                if( ((Integer)value).intValue()<0 )
                    setForeground( new Color(224,0,0) );
                else if( ((Integer)value).intValue()==0 )
                    setForeground( new Color(0,128,0) );
                else
                    setForeground( Color.blue );
            } else {
                // Any value that is not an Integer, including null, is drawn in the same red as
                // negatives.
                setForeground( new Color(224,0,0) );
            }
            setBackground( table.getBackground() );
        }


        // Example: 5 is shown as the prefix followed by "5", while 0 and -3 are shown as "0" and
        // "-3".
        if( value instanceof Integer && ((Integer)value).intValue()>0 )
            setText( (value == null) ? "" : StringPool.decode(2688) + value.toString() );
        else
            setText( (value == null) ? "" : value.toString() );
        return this;
    }

}
