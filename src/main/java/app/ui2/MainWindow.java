package app.ui2;

import app.data.ClockThread;
import app.data.Settings;
import app.dialog.NewCompetitionDialog;
import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.MainFrame;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import app.table.RunnerTableModel;
import app.table.StartFeeTableModel;
import forms.FilterToolBar;
import forms.SelectToolBar;
import javax.swing.JComponent;
import javax.swing.table.TableModel;

/**
 * The program's controller: it creates the frame, the table editor controller and
 * the listeners of the menus and tool bars, and runs the commands they pass on.
 */
public class MainWindow {

    public static MainFrame mainFrame;

    public static TableEditorController printState;

    public static boolean ready = false;

    //new competition dialog
    NewCompetitionDialog aiPanel;

    private JMenu recentMenu;

    private String printText = "";

    public MainWindow() {
        Settings.load();
        printState = new TableEditorController(180, true);
        mainFrame = new MainFrame(Settings.getFrameX(), Settings.getFrameY(), Settings.getFrameWidth(),
                                  Settings.getFrameHeight());
        printState.setFrame(mainFrame);
        for (int i = 0; i < 5; i++) {
            if (Settings.getRecentFile(i).length() > 0) {
                printState.setFilePath(Settings.getRecentFile(i), i);
            }
        }
        buildMenus();
        mainFrame.addWindowListener(new WindowCloseHandler(this));
        new ClockThread(mainFrame.getClockLabel(), this);
        mainFrame.setVisible(true);
        ready = true;
    }

    private void buildMenus() {
        JMenu fileMenu = mainFrame.addMenu(StringPool.decode(45015), false);
        mainFrame.addItem(fileMenu, StringPool.decode(45022), new NewDocumentListener(this));
        mainFrame.addItem(fileMenu, StringPool.decode(45040), new ReloadOrOpenListener(this));
        recentMenu = new JMenu(StringPool.decode(45052));
        fileMenu.add(recentMenu);
        refreshRecentMenu();
        fileMenu.addSeparator();
        mainFrame.addItem(fileMenu, StringPool.decode(45068), new RefreshListener2(this));
        mainFrame.addItem(fileMenu, StringPool.decode(45078), new ResetAndRefreshListener(this));
        mainFrame.addItem(fileMenu, StringPool.decode(45096), new SetFlagAndRefreshListener(this));
        mainFrame.addItem(fileMenu, StringPool.decode(45118), new StartListener(this));
        fileMenu.addSeparator();
        mainFrame.addItem(fileMenu, StringPool.decode(45138), new ExitListener(this));

        buildRacesMenu();

        JMenu helpMenu = mainFrame.addMenu(StringPool.decode(45286), false);
        mainFrame.addItem(helpMenu, StringPool.decode(45286), new HelpListener(this));
        mainFrame.addItem(helpMenu, StringPool.decode(45292), new StopListener2(this));

        mainFrame.getActionToolBar().addHelpListener(new HelpListener(this));
        mainFrame.getActionToolBar().addExitListener(new ExitListener(this));
        mainFrame.getActionToolBar().addCloseListener(new ReloadOrOpenListener(this));
    }

    /** the recent files of the controller as items of the file menu */
    private void refreshRecentMenu() {
        recentMenu.removeAll();
        for (int i = 0; i < 5; i++) {
            String path = printState.getFilePathAt(i);
            if (path.length() > 0) {
                mainFrame.addItem(recentMenu, (i + 1) + StringPool.decode(3501) + path, new RecentFileListener(this, path));
            }
        }
        recentMenu.setEnabled(recentMenu.getItemCount() > 0);
    }

    /** opens a competition file of the recent files list */
    final void openRecentFile(String path) {
        if (printState.getKind() == 2) {
            return;
        }
        if (printState.confirmSave()) {
            printPreviewA(false, false, false, 0, null, false);
        }
        if (printState.openFileDialog(false, new File(path)) != null) {
            printPreviewB(true, true, false, 0, null, true);
        }
    }

    /**
     * Runs the load and save worker and waits for it: it saves a pending save, closes
     * the competition (refreshAfter), runs an action code, then opens or creates one.
     */
    public final void printPreviewA(boolean refreshAfter, boolean actionPending, boolean removeMode, int actionCode,
                                    JTable table, boolean initialFlag) {
        TransferThread transfer = startTransfer(refreshAfter, actionPending, removeMode, actionCode, initialFlag);
        try {
            transfer.getWorker().join();
        } catch (InterruptedException e) {
        }
    }

    /** the same, in the background */
    public final void printPreviewB(boolean refreshAfter, boolean actionPending, boolean removeMode, int actionCode,
                                    JTable table, boolean initialFlag) {
        startTransfer(refreshAfter, actionPending, removeMode, actionCode, initialFlag);
    }

    private TransferThread startTransfer(boolean refreshAfter, boolean actionPending, boolean removeMode,
                                         int actionCode, boolean initialFlag) {
        TransferThread transfer = new TransferThread(initialFlag);
        transfer.configure(mainFrame, printState, refreshAfter, actionPending, removeMode, actionCode);
        transfer.setTeamView(this);
        transfer.startWorker();
        return transfer;
    }

    /** builds the dialog for a new competition of the given season */
    final void createTrackView(int schoolYear) {
        aiPanel = new NewCompetitionDialog(mainFrame, schoolYear);
    }

    public final void refreshTitle() {
        if (printState.getDataSession() != null) {
            mainFrame.setTitle(printState.describeDocument(null));
        }
        refreshRecentMenu();
    }

    public final void saveSettings() {
        for (int i = 0; i < 5; i++) {
            Settings.setRecentFile(printState.getFilePathAt(i), i);
        }
        Settings.setFrameBounds(mainFrame.getFrameX(), mainFrame.getFrameY(), mainFrame.getFrameWidth(),
                                mainFrame.getFrameHeight());
        Settings.save();
    }

    final void clearFileSelection() {
        printState.setCurrentFile(null);
        printState.setSavedFile(null);
    }

    final void resetAll() {
        refreshRecentMenu();
    }

    final void resetPreview() {
        resetRaceViews();
    }

    final void refreshPreview() {
    }

    final void focusFirstPane() {
    }

    final void focusSecondPane() {
    }

    final void focusThirdPane() {
    }

    final void focusFourthPane() {
    }

    final void focusPreviewPane() {
    }

    final void onPageChange(int page) {
    }

    final void updateFormat() {
    }

    final Vector buildPreview(boolean teams) {
        return printState.getDataSession().getRounds();
    }

    final int getLevel() {
        return 0;
    }

    public final void setPrintText(String text, boolean clock) {
        printText = text;
    }

    /** shows the program's help page */
    static final void showHelp(MainWindow owner) {
        try {
            JEditorPane page = new JEditorPane(MainWindow.class.getResource(StringPool.decode(45315)));
            page.setEditable(false);
            JDialog dialog = new JDialog(mainFrame, StringPool.decode(45286), false);
            dialog.getContentPane().add(new JScrollPane(page));
            dialog.setSize(640, 520);
            mainFrame.centerWindow(dialog);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(mainFrame, e.getMessage());
        }
    }

    /** reports which of the files an installation needs are there: the data folder, the settings file */
    final void checkInstallFiles() {
        File[] files = { new File(System.getProperty(StringPool.decode(10745)), StringPool.decode(10763)),
                         new File(Settings.getConfigPath()) };
        StringBuffer report = new StringBuffer();
        for (int i = 0; i < files.length; i++) {
            report.append(files[i].getPath());
            report.append(files[i].exists() ? StringPool.decode(45326) : StringPool.decode(6420));
            report.append('\n');
        }
        JOptionPane.showMessageDialog(mainFrame, report.toString(), StringPool.decode(45292), JOptionPane.INFORMATION_MESSAGE);
    }

    /** menu exit */
    static final void requestExit(MainWindow owner) {
        confirmExit(owner);
    }

    /** asks to save unsaved changes, keeps the settings and ends the program */
    static final void confirmExit(MainWindow owner) {
        if (printState.getDataSession() != null && (printState.getDataSession().isModified() || printState.isModified())) {
            int answer = JOptionPane.showConfirmDialog(mainFrame, StringPool.decode(45150), StringPool.decode(45138),
                                                       JOptionPane.YES_NO_CANCEL_OPTION);
            if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION) {
                return;
            }
            if (answer == JOptionPane.YES_OPTION) {
                printState.saveOrMark();
                if (printState.isModified()) {
                    owner.printPreviewA(false, false, false, 0, null, false);
                }
            }
        }
        owner.saveSettings();
        System.exit(0);
    }

    // ---- from RACES

    //races with start fee, distance and laps (StartFeeTableModel) and the tool bar above them
    JTable hTable;
    SelectToolBar toolBarA;

    //age classes (RunnerTableModel) and the choice of the classes shown
    private JTable runnerTable;
    FilterToolBar statusPanel;

    //points schemes of the races (kTable) and of the age classes, and the choice of those shown
    JTable kTable;
    private JTable detailTable;
    private JTable itemTable;
    JTable lTable;
    private FilterToolBar schemeFilter;

    /** the races menu: races and start fees, age classes, points schemes */
    final void buildRacesMenu() {
        JMenu menu = mainFrame.addMenu(StringPool.decode(13641), true);
        mainFrame.addItem(menu, StringPool.decode(20736), new ExportMenuListener(this));
        mainFrame.addItem(menu, StringPool.decode(1483), new CreatePanelListener(this));
        mainFrame.addItem(menu, StringPool.decode(48000), new ClassTableListener(this, 0));
        mainFrame.addItem(menu, StringPool.decode(48022), new ClassTableListener(this, 1));
        mainFrame.addItem(menu, StringPool.decode(48044), new ClassTableListener(this, 2));
        mainFrame.addItem(menu, StringPool.decode(48068), new ClassTableListener(this, 3));
        menu.addSeparator();
        mainFrame.addItem(menu, StringPool.decode(48104), new CreateOrToggleViewListener(this));
    }

    /** a table of the main window for a model of the program */
    final JTable createTable(TableModel model) {
        JTable table = new JTable(model);
        table.getTableHeader().setReorderingAllowed(false);
        return table;
    }

    final StartFeeTableModel createNavModel() {
        return new StartFeeTableModel(printState);
    }

    final RunnerTableModel createHelperView() {
        return new RunnerTableModel(printState);
    }

    /** the tool bar shown with the races: which races, the kind of start numbers */
    static final JComponent getPageOf(MainWindow owner) {
        if (owner.toolBarA == null) {
            owner.toolBarA = new SelectToolBar(mainFrame, printState.getDataSession().getStyle());
            owner.toolBarA.addIndexListener(new ModelSelectListener(owner));
        }
        return owner.toolBarA;
    }

    /** the tool bar shown with the age classes: all of them or the active ones */
    final JComponent getStatusBar() {
        if (statusPanel == null) {
            statusPanel = new FilterToolBar(mainFrame, StringPool.decode(48128), StringPool.decode(48171),
                                            StringPool.decode(20806));
            statusPanel.setChecked(true);
            statusPanel.addCheckListener(new CheckBoxStateListener(this));
        }
        return statusPanel;
    }

    /** the tool bar shown with the points schemes: all races and classes, or those with entries */
    final JComponent getRunBar() {
        if (schemeFilter == null) {
            schemeFilter = new FilterToolBar(mainFrame, StringPool.decode(48128), StringPool.decode(48137),
                                             StringPool.decode(48151));
            schemeFilter.addCheckListener(new SyncModelsListener(this));
        }
        return schemeFilter;
    }

    static final FilterToolBar getPreviewPanelC(MainWindow owner) {
        return owner.schemeFilter;
    }

    static final JTable getRunnerTable(MainWindow owner) {
        return owner.runnerTable;
    }

    static final void setRunnerTable(MainWindow owner, JTable table) {
        owner.runnerTable = table;
    }

    static final JTable getDetailTable(MainWindow owner) {
        return owner.detailTable;
    }

    static final void setDetailTable(MainWindow owner, JTable table) {
        owner.detailTable = table;
    }

    static final JTable getItemTable(MainWindow owner) {
        return owner.itemTable;
    }

    static final void setItemTable(MainWindow owner, JTable table) {
        owner.itemTable = table;
    }

    /** drops the tables of races, age classes and points schemes when the competition is closed: the next one may have other columns */
    final void resetRaceViews() {
        hTable = null;
        toolBarA = null;
        runnerTable = null;
        statusPanel = null;
        kTable = null;
        detailTable = null;
        itemTable = null;
        lTable = null;
        schemeFilter = null;
    }
}
