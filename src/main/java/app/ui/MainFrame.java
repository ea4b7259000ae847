package app.ui;

import forms.ActionToolBar;

import app.strings.StringPool;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Window;
import java.net.URL;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

/**
 * The program's window: the menu bar (its menus wrap onto several rows), the main
 * tool bar, the view area that the show methods fill with tables and panels, and
 * the status line with the clock.
 */
public class MainFrame extends JFrame {

    JMenuBar menuBar;
    private FlowLayout menuLayout;
    private ActionToolBar toolBar;
    private JPanel viewPanel;
    private JLabel clockLabel;

    //menus that need an open competition, the team menu and the knockout menu
    private Vector documentMenus = new Vector();
    private JMenu teamMenu;
    private JMenu knockoutMenu;

    //tables that already have the frame's key and mouse handlers
    private Vector preparedTables = new Vector();

    private int frameWidth;
    private int frameHeight;
    private int frameX;
    private int frameY;

    public MainFrame(int x, int y, int width, int height) {
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        menuLayout = new FlowLayout(FlowLayout.LEFT, 2, 0);
        menuBar = new JMenuBar();
        menuBar.setLayout(menuLayout);
        setJMenuBar(menuBar);
        toolBar = new ActionToolBar(this);
        viewPanel = new JPanel(new BorderLayout());
        clockLabel = new JLabel(StringPool.decode(3501));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(toolBar, StringPool.decode(1998));
        getContentPane().add(viewPanel, StringPool.decode(2004));
        getContentPane().add(clockLabel, StringPool.decode(2011));
        resetTitle();
        setBounds(x, y, width, height);
        addComponentListener(new ResizeLayoutAdapter(this));
    }

    /** the main tool bar: open, new, save, exit, help, close */
    public final ActionToolBar getActionToolBar() {
        return toolBar;
    }

    /** the status line the clock writes to */
    public final JLabel getClockLabel() {
        return clockLabel;
    }

    /** adds a menu to the menu bar; a document menu is enabled only while a competition is open */
    public final JMenu addMenu(String title, boolean documentMenu) {
        JMenu menu = new JMenu(title);
        menuBar.add(menu);
        if (documentMenu) {
            documentMenus.addElement(menu);
            menu.setEnabled(false);
        }
        return menu;
    }

    /** marks the menus that only team and knockout competitions use */
    public final void setModeMenus(JMenu team, JMenu knockout) {
        teamMenu = team;
        knockoutMenu = knockout;
    }

    public final JMenuItem addItem(JMenu menu, String text, java.awt.event.ActionListener listener) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(listener);
        menu.add(item);
        return item;
    }

    public final Icon iconByName(String name) {
        URL url = getClass().getResource(name + StringPool.decode(45000));
        return (url == null) ? null : new ImageIcon(url);
    }

    public final void centerWindow(Window window) {
        if (window.getWidth() <= 1) {
            window.pack();
        }
        window.setLocationRelativeTo(this);
        window.setVisible(true);
    }

    public final void showDialog(JDialog dialog) {
        showDialog(dialog, true);
    }

    public final void showDialog(JDialog dialog, boolean pack) {
        if (pack) {
            dialog.pack();
        }
        centerWindow(dialog);
    }

    public final void displayDialog(JDialog dialog, boolean pack) {
        showDialog(dialog, pack);
    }

    /** a dialog is shown over the frame, a panel takes the view area */
    public final void showComponent(Component component) {
        if (component instanceof JDialog) {
            showDialog((JDialog) component);
        } else {
            showViews(null, new Component[] {component});
        }
    }

    public final void setContentPanel(JDialog panel) {
        showDialog(panel);
    }

    public final void showPage(PanelProvider page) {
        showViews(null, new Component[] {page});
    }

    public final void showResults(boolean create, JTable jobTable, JTable compactTable, JTable groupTable,
                                  JComponent pane, boolean showPane, boolean hasGroup) {
        if (create) {
            prepareTable(jobTable, false, null);
            prepareTable(compactTable, true, null);
            if (hasGroup) {
                prepareTable(groupTable, true, null);
            }
        }
        showViews(showPane ? pane : null, hasGroup ? new Component[] {jobTable, compactTable, groupTable}
                                                   : new Component[] {jobTable, compactTable});
    }

    public final void showTeams(boolean create, JTable table, JComponent toolBarA) {
        if (create) {
            prepareTable(table, false, null);
        }
        showViews(toolBarA, new Component[] {table});
    }

    public final void showEntries(boolean create, JTable table, JComponent rowToolBar, PanelSource editor) {
        if (create) {
            prepareTable(table, false, editor);
        }
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(table), StringPool.decode(2004));
        panel.add((Component) editor, StringPool.decode(2011));
        showViews(rowToolBar, new Component[] {panel});
    }

    public final void showPorts(JTable portTable, JTable settingsTable, JComponent navBar) {
        showViews(navBar, new Component[] {portTable, settingsTable});
    }

    public final void setTableViews(boolean create, JTable jobTable, JTable stateTable) {
        showViews(null, new Component[] {jobTable, stateTable});
    }

    public final void setViews(boolean create, JTable valueTable, JTable readTable, JTable simulationTable,
                               JComponent progressBar) {
        showViews(progressBar, new Component[] {valueTable, readTable, simulationTable});
    }

    public final void showCard(boolean create, JTable table, JComponent bar, Component card, int index) {
        showViews(bar, (table == null) ? new Component[] {card} : new Component[] {table, card});
    }

    public final void showEditor(JTable stateTable, JTable editTable, JComponent paneC) {
        showViews(paneC, new Component[] {stateTable, editTable});
    }

    /** no key adapter: RowCopyKeyAdapter's Enter would copy an entry's name and laps over the next one's */
    public final void showLaps(boolean create, JTable lapTable) {
        showViews(null, new Component[] {lapTable});
    }

    public final void showRoster(boolean create, JTable rosterTable, Component editTable) {
        showViews(null, (editTable == null) ? new Component[] {rosterTable} : new Component[] {rosterTable, editTable});
    }

    public final void showRunners(boolean create, JTable runnerTable, JComponent statusBar) {
        showViews(statusBar, new Component[] {runnerTable});
    }

    public final void showTable(boolean create, JTable table, Component page) {
        if (create) {
            prepareTable(table, false, null);
        }
        showViews((JComponent) page, new Component[] {table});
    }

    public final void showTables(boolean create, JTable noteTable, JTable detailTable, JTable itemTable,
                                 JTable fieldTable, JComponent runBar) {
        showViews(runBar, new Component[] {noteTable, detailTable, itemTable, fieldTable});
    }

    /** enables the menus for an open competition of the given kind */
    public final void updateMenus(boolean open, boolean standard, boolean ranked, boolean timed, boolean team,
                                  boolean combined, boolean multiStage, boolean verified, boolean numbered,
                                  boolean weighted) {
        enableMenus(open, team, false);
    }

    public final void updateControls(boolean open, boolean batchMode, boolean detailed, boolean first,
                                     boolean second, boolean third, boolean fourth, boolean fifth, boolean sixth,
                                     boolean seventh) {
        enableMenus(open, false, false);
    }

    public final void showFullLayout(boolean open, boolean single, boolean team, boolean locked, boolean knockout,
                                     boolean doubled, Object groupIndex, boolean limited, boolean reversed,
                                     boolean last) {
        enableMenus(open, team || app.ui2.MainWindow.editor.getDataSession().isSecondaryMode(), knockout);
    }

    public final void resetMenus() {
        enableMenus(false, false, false);
        viewPanel.removeAll();
        viewPanel.revalidate();
        viewPanel.repaint();
    }

    public final void resetTitle() {
        setTitle(StringPool.decode(45005));
    }

    private void enableMenus(boolean open, boolean team, boolean knockout) {
        toolBar.setButtonsEnabled(open);
        for (int i = 0; i < documentMenus.size(); i++) {
            ((JMenu) documentMenus.elementAt(i)).setEnabled(open);
        }
        if (teamMenu != null) {
            teamMenu.setEnabled(open && team);
        }
        if (knockoutMenu != null) {
            knockoutMenu.setEnabled(open && knockout);
        }
    }

    /** adds the frame's key and mouse handlers to a table, once */
    private void prepareTable(JTable table, boolean copyRows, PanelSource editor) {
        if (table == null || preparedTables.contains(table)) {
            return;
        }
        preparedTables.addElement(table);
        if (copyRows) {
            table.addKeyListener(new RowCopyKeyAdapter(this, table));
        } else {
            table.addKeyListener(new TableEnterKeyAdapter(this, table));
        }
        if (editor != null) {
            table.addKeyListener(new TableKeyNavigator(this, editor, table));
            table.addMouseListener(new TableMouseAdapter(this, editor, table));
            table.addMouseListener(new TableClickHandler(this, editor, table));
        }
    }

    /** fills the view area: an optional bar on top, then the views one below the other */
    private void showViews(JComponent bar, Component[] views) {
        viewPanel.removeAll();
        if (bar != null) {
            viewPanel.add(bar, StringPool.decode(1998));
        }
        JPanel stack = new JPanel(new GridLayout(0, 1));
        for (int i = 0; i < views.length; i++) {
            if (views[i] instanceof JTable) {
                stack.add(new JScrollPane(views[i]));
            } else if (views[i] != null) {
                stack.add(views[i]);
            }
        }
        viewPanel.add(stack, StringPool.decode(2004));
        viewPanel.revalidate();
        viewPanel.repaint();
    }

    public final int getFrameWidth() {
        return frameWidth;
    }

    public final int getFrameHeight() {
        return frameHeight;
    }

    public final int getFrameX() {
        return frameX;
    }

    public final int getFrameY() {
        return frameY;
    }

    static final FlowLayout getMenuLayout(MainFrame frame) {
        return frame.menuLayout;
    }

    static final int getMenuItemHeight(MainFrame frame) {
        return frame.menuBar.getMenu(0).getPreferredSize().height;
    }

    static final JToolBar getToolBar(MainFrame frame) {
        return frame.toolBar;
    }

    static final int getToolBarHeight(MainFrame frame) {
        return frame.toolBar.getComponentAtIndex(1).getPreferredSize().height;
    }

    static final void setFrameWidth(MainFrame frame, int width) {
        frame.frameWidth = width;
    }

    static final void setFrameHeight(MainFrame frame, int height) {
        frame.frameHeight = height;
    }

    static final void setFrameX(MainFrame frame, int x) {
        frame.frameX = x;
    }

    static final void setFrameY(MainFrame frame, int y) {
        frame.frameY = y;
    }

    //the two pairs of menu items that select one of two choices (RadioHandler/ToggleGroupListener select the
    //first/second item of the first pair, RadioExclusiveListener/RadioActionHandler those of the second pair);
    //no menu of the program has them yet, nothing reads them
    private AbstractButton firstChoiceItem;
    private AbstractButton secondChoiceItem;
    private AbstractButton thirdChoiceItem;
    private AbstractButton fourthChoiceItem;

    static final AbstractButton primaryButtonOf(MainFrame frame) {
        return frame.firstChoiceItem;
    }

    static final AbstractButton secondaryButtonOf(MainFrame frame) {
        return frame.secondChoiceItem;
    }

    static final AbstractButton getFirstToggle(MainFrame frame) {
        return frame.firstChoiceItem;
    }

    static final AbstractButton getSecondToggle(MainFrame frame) {
        return frame.secondChoiceItem;
    }

    static final AbstractButton getFirstRadioItem(MainFrame frame) {
        return frame.thirdChoiceItem;
    }

    static final AbstractButton getSecondRadioItem(MainFrame frame) {
        return frame.fourthChoiceItem;
    }

    static final AbstractButton optionBItemOf(MainFrame frame) {
        return frame.thirdChoiceItem;
    }

    static final AbstractButton optionCItemOf(MainFrame frame) {
        return frame.fourthChoiceItem;
    }
}
