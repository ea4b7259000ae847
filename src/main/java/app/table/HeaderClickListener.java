/*
 * Sorts the table when a header column is single-clicked: the click's x position is mapped to a
 * model column, and the direction stored on sorter is flipped or reset. Then model is re-sorted
 * and a single row selection is restored.
 */
package app.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/* package private */
class HeaderClickListener extends MouseAdapter {
    final JTable table;
    /**
     * Sorting runs on model, while the direction, the last sorted column and the list-mode
     * delegate are read from sorter.
     */
    final SortableTableModel model, sorter;

    HeaderClickListener(SortableTableModel model, JTable table, SortableTableModel sorter) {
        super();
        this.model = model;
        this.table = table;
        this.sorter = sorter;
    }

    public final void mouseClicked(MouseEvent e) {
        TableColumnModel colModel = table.getColumnModel();
        // getColumnIndexAtX gives -1 past the last column, and convertColumnIndexToModel passes -1
        // through, so the check below rejects it.
        int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
        int modelIndex = table.convertColumnIndexToModel(columnModelIndex);

        if( e.getClickCount() == 1 && modelIndex != -1 ){
            /* The first column can only be sorted in list mode */
            if( modelIndex == 0 && !( sorter.delegate.isListMode() ) )
            {
            }
            else {
                // sortedColumn still holds the previous click here, so clicking column 2 twice
                // sorts ascending, then descending.
                if(modelIndex == sorter.sortedColumn) {
                    if(sorter.ascending)
                        sorter.ascending = false;
                    else
                        sorter.ascending = true;
                    model.sortByColumnOrder(modelIndex, sorter.ascending);
                     // With no selection the last row is selected; otherwise the selection
                     // collapses to the first selected row.
                     if ( table.getSelectedRow() == -1 ) {
                        if ( table.getRowCount() > 0 )
                            table.setRowSelectionInterval( table.getRowCount() - 1, table.getRowCount() - 1 );
                    } else
                        table.setRowSelectionInterval( table.getSelectedRow(), table.getSelectedRow() );
                }

                else {
                    // A newly chosen column always starts ascending.
                    sorter.ascending = true;
                    model.sortByColumnOrder(modelIndex, sorter.ascending);
                     if ( table.getSelectedRow() == -1 ) {
                        if ( table.getRowCount() > 0 )
                            table.setRowSelectionInterval( table.getRowCount() - 1, table.getRowCount() - 1 );
                    } else
                        table.setRowSelectionInterval( table.getSelectedRow(), table.getSelectedRow() );
                }
            }

            sorter.sortedColumn = modelIndex;
        }
    }
 }
