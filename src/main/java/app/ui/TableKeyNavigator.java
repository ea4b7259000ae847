package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

class TableKeyNavigator extends KeyAdapter {

    final PanelSource handler;

    final JTable table;

    final MainFrame context;

    TableKeyNavigator(MainFrame frame, PanelSource panelSource,
            JTable jtable) {
        context = frame;
        handler = panelSource;
        table = jtable;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        if ( event.getKeyCode() == 38 || event.getKeyCode() == 40
                || event.getKeyCode() == 33 || event.getKeyCode() == 34
                || event.getKeyCode() == 10 || event.getKeyCode() == 9 ) {
            handler.configureTable( table );
        }
    }

    @Override
    public final void keyReleased(KeyEvent event) {
        if ( event.getKeyCode() == 38 || event.getKeyCode() == 40
                || event.getKeyCode() == 33 || event.getKeyCode() == 34
                || event.getKeyCode() == 10 || event.getKeyCode() == 9 ) {
            handler.configureTable( table );
        }
    }
}
