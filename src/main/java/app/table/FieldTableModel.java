/*
 * Shows games from the controller's data session as a two-column Swing table, using the filtered
 * list when primary is set and the full list otherwise. reload copies each game's label and record
 * text into a row snapshot, and every read comes from that snapshot. Edits to the second column
 * update the snapshot, mark the session dirty and are written to the game at the same index in the
 * current list. A change to primary takes effect only at the next reload.
 */
package app.table;

import app.strings.StringPool;
import app.data.Game;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public final class FieldTableModel extends AbstractTableModel implements RefreshableTableModel {
    private Object[][] data;
    private String[] columnNames = {
        StringPool.decode(28467),StringPool.decode(28611)};
    private boolean primary;    
    private TableEditorController controller;
    public FieldTableModel(TableEditorController controller) {
        this.controller = controller;
        // Runs while primary is still false, so the first snapshot comes from the full game list.
        reload();
    }
    
    public final void setPrimary(boolean value) {
        this.primary = value;
    }

    public final void detach() {
    }
    
    public final void attach() {
    }
    
    public final void reload() {
        Vector games = null;
        if(primary)
            games = controller.getDataSession().getFilteredGames();
        else
            games = controller.getDataSession().getGames();
        // Rebuilds the snapshot from scratch; an empty list gives zero rows.
        data = new Object[games.size()][columnNames.length];
        Object game;
        for(int i = 0; i < games.size(); i++) {
            game =  games.elementAt(i);
            data[i][0] = ((Game)game).getLabelB();
            data[i][1] = ((Game)game).getRecordC().getText();
        }
        fireTableDataChanged();
    }
    
    
    public final int getColumnCount() {
        return columnNames.length;
    }

    public final int getRowCount() {
        return data.length;
    }
    
    public final String getColumnName(int col) {
        return columnNames[col];
    }

    public final Object getValueAt(int row, int col) {
        return data[row][col];
    }
    
    public final Class getColumnClass(int c) {
        // The column type comes from the first row; an empty table or a null first cell gives
        // Object.
        if (data.length == 0 || data[0][c] == null)
            return Object.class;
        return getValueAt(0, c).getClass();
    }
    
    public final boolean isCellEditable(int row, int col) {
        if (col == 0) {
            return false;
        } else {
            return true;
        }
    }
    
    public final void setValueAt(Object value, int row, int col) {
        if(value==null)
            return;
        if(row>=this.getRowCount())
            return;
        // An equal value is ignored, so only a real change marks the session dirty.
        if(!data[row][col].equals(value)) {
            data[row][col] = value;
            controller.getDataSession().setDirty(true);
            this.applyEdit(value, row, col);
        }
    }
    
    private void applyEdit(Object obj, int row, int col) {            
        Game g = null;
        Vector games = null;
        if(primary)
            games = controller.getDataSession().getFilteredGames();
        else
            games = controller.getDataSession().getGames();
        // The row index goes straight into the live list, picked by the same primary rule as
        // reload.
        g = (Game)games.elementAt(row);
        
        // Only column 1 is written back to the game.
        switch(col) {
            case(1): {
                g.setCodeC((String)obj);
                controller.getDataSession().updateGame(g);
                break;
            }
        }  
    }
}
