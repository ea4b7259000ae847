/*
 * Renders table cells with one reused, right-aligned label whose text is the value followed by a
 * fixed suffix from StringPool, or empty text for null. Colors and border follow the cell's state
 * in priority order: focus first, then selection, then the plain state. The two borders are shared
 * static instances, created once when the class loads.
 */
package ui.render;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

import app.strings.StringPool;

/**
 * Predefined inline Cell Renderer,
 * right aligned with a suffix after the value
 */
public class DefaultCellRenderer extends JLabel implements TableCellRenderer {

    /**
     * One pixel above and below and two at the sides, which keeps the text off the cell edges.
     */
    protected static final Border emptyBorder = BorderFactory.createEmptyBorder( 1, 2, 1, 2 );
    protected static final Border focusBorder = UIManager.getBorder( StringPool.decode(26585) );

    public DefaultCellRenderer() {
        // Made opaque so the background set for each cell is actually painted; a JLabel is
        // transparent by default.
        setOpaque(true);
    }

    public final Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
    {
        setHorizontalAlignment( SwingConstants.RIGHT );
        setFont( table.getFont() );
        if( hasFocus ) {
            setBorder( focusBorder );
            // A focused editable cell takes its colors from UIManager keys, while a focused
            // read-only cell uses the table's selection colors.
            if( table.isCellEditable(row, column) ) {
                setForeground( UIManager.getColor( StringPool.decode(26533) ) );
                setBackground( UIManager.getColor( StringPool.decode(26559) ) );
            } else {
                setForeground( table.getSelectionForeground() );
                setBackground( table.getSelectionBackground() );
            }
        } else if( isSelected ) {
            setBorder( emptyBorder );
            setForeground( table.getSelectionForeground() );
            setBackground( table.getSelectionBackground() );
        } else {
            // When horizontal lines are shown, an unselected first-column cell gets a one-pixel
            // left line in the grid color, drawn outside the empty padding.
            if( column==0 && table.getShowHorizontalLines() ) {
                setBorder( BorderFactory.createCompoundBorder(
                           BorderFactory.createMatteBorder( 0, 1, 0, 0,
                           table.getGridColor()), emptyBorder ) );
            } else {
                setBorder( emptyBorder );
            }
            setForeground( table.getForeground() );
            setBackground( table.getBackground() );
        }
        setText( (value == null) ? "" : value.toString() + StringPool.decode(2690) );
        return this;
    }

}
