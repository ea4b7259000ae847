package app.ui2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

import app.ui.PanelSource;

class EntryTableKeyListener
extends KeyAdapter
{
    private JTable table;
    private PanelSource panelSource;

    private final MainWindow owner;

    EntryTableKeyListener(MainWindow owner, JTable srcTable, PanelSource srcColumnModel)
    {
        this.owner=owner;
        this.table=srcTable;
        this.panelSource=srcColumnModel;
    }

    public final void keyPressed(KeyEvent evt)
    {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            MainWindow.editor.appendRowIfLast(this.table);
            MainWindow.editor.moveSelectionByOne(this.table,true);
            this.panelSource.configureTable(this.table);
            this.panelSource.createField().requestFocusInWindow();
        }
        else if ((evt.getKeyCode()==KeyEvent.VK_DOWN) || (evt.getKeyCode()==KeyEvent.VK_UP))
        {
            boolean next=false;
            if (evt.getKeyCode()==KeyEvent.VK_DOWN) next=true;

            MainWindow.editor.moveSelectionByOne(this.table,next);
            this.panelSource.configureTable(this.table);
        }
        else if (evt.getKeyCode()==KeyEvent.VK_PAGE_UP)
        {
            MainWindow.editor.moveSelectionByPage(this.table,false);
            this.panelSource.configureTable(this.table);
        }
        else if (evt.getKeyCode()==KeyEvent.VK_PAGE_DOWN)
        {
            MainWindow.editor.moveSelectionByPage(this.table,true);
            this.panelSource.configureTable(this.table);
        }
        else if (evt.getKeyCode()==KeyEvent.VK_TAB)
        {
            if (this.panelSource.createComponent().isFocusOwner())
            {
                this.panelSource.createField().requestFocusInWindow();
            }
        }
    }

    public final void keyReleased(KeyEvent evt)
    {
        if ((evt.getKeyCode()!=KeyEvent.VK_ENTER) && (evt.getKeyChar()!=KeyEvent.CHAR_UNDEFINED))
        {
            MainWindow.handleTyping(this.owner,evt,this.table);
        }
        else if (this.panelSource.equals(this.owner.infoBar) && evt.getKeyCode()==KeyEvent.VK_INSERT)
        {
            MainWindow.editor.insertSelectedRows(this.table, false);
        }
    }
}
