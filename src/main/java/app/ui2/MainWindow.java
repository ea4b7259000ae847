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
import app.table.ProductTableModel;
import app.table.SelectionEditTable;
import app.ui.PanelProvider;
import app.ui.TableEditorPanel;
import forms.BaseToolBar;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.EventObject;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import app.data.GlobalState;
import app.data.Limits;
import app.dialog.ConfigDialog;
import app.dialog.SetupDialog;
import app.dialog.ResultsSettingsDialog;
import app.ui.SettingsPanel;
import javax.swing.JFileChooser;
import app.data.Record;
import app.device.SerialReader;
import app.table.TimetableTableModel;
import app.ui.ContentPanel;
import java.awt.BorderLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import app.table.TeamTableModel;
import app.data.Game;
import app.device.PositionCalculator;
import app.dialog.KnockoutDialog;
import app.table.ListPrinter;
import app.table.ReportBuilder;
import app.table.ReportPanel;
import app.table.ReportPreview;
import app.table.ScorePanel;
import app.ui.ConfigPanel;
import java.awt.print.PrinterException;
import app.data.ReportData;
import app.dialog.StartListDialog;
import java.io.UncheckedIOException;
import app.dialog.DataCheckDialog;
import app.dialog.ResultDialog;
import app.dialog.SummaryDialog;
import app.ui.EntryPanel;
import app.data.BroadcastServer;
import app.ui.OptionsDialog;
import app.dialog.SettingsWindow;
import app.dialog.ConfigTab;
import app.dialog.SettingsDialog;
import app.dialog.ListPrintDialog;
import app.dialog.AdvancedSettingsDialog;
import app.dialog.DisplayOptionsDialog;

/**
 * The program's controller: it creates the frame, the table editor controller and
 * the listeners of the menus and tool bars, and runs the commands they pass on.
 */
public class MainWindow {

    public static MainFrame mainFrame;

    public static TableEditorController editor;

    public static boolean ready = false;

    //new competition dialog
    NewCompetitionDialog aiPanel;

    private JMenu recentMenu;

    //the relay teams (TeamTableModel)
    JTable oTable;

    //the entries (RecordTableModel), shown below the legs of the teams
    JTable stateTable;

    private String printText = "";

    public MainWindow() {
        Settings.load();
        editor = new TableEditorController(180, true);
        mainFrame = new MainFrame(Settings.getFrameX(), Settings.getFrameY(), Settings.getFrameWidth(),
                                  Settings.getFrameHeight());
        editor.setFrame(mainFrame);
        applyStoredSetup();
        for (int i = 0; i < 5; i++) {
            if (Settings.getRecentFile(i).length() > 0) {
                editor.setFilePath(Settings.getRecentFile(i), i);
            }
        }
        buildMenus();
        mainFrame.resetMenus();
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
        mainFrame.addItem(fileMenu, StringPool.decode(45068), new SaveCompetitionListener(this));
        mainFrame.addItem(fileMenu, StringPool.decode(45078), new ResetAndRefreshListener(this));
        mainFrame.addItem(fileMenu, StringPool.decode(45096), new SetFlagAndRefreshListener(this));
        mainFrame.addItem(fileMenu, StringPool.decode(45118), new CloseCompetitionListener(this));
        fileMenu.addSeparator();
        mainFrame.addItem(fileMenu, StringPool.decode(45138), new ExitListener(this));

        buildCompetitionMenu();
        buildRacesMenu();
        buildEntriesMenu();
        buildStartMenu();
        buildTimingMenu();
        buildLapsMenu();
        buildTeamsMenu();
        buildListsMenu();
        buildImportMenu();
        buildExtrasMenu();
        buildLiveMenu();
        mainFrame.getActionToolBar().addSaveListener(new SaveActionListener(this));

        JMenu helpMenu = mainFrame.addMenu(StringPool.decode(45286), false);
        mainFrame.addItem(helpMenu, StringPool.decode(45286), new HelpListener(this));
        mainFrame.addItem(helpMenu, StringPool.decode(45292), new CheckInstallationListener(this));

        mainFrame.getActionToolBar().addHelpListener(new HelpListener(this));
        mainFrame.getActionToolBar().addExitListener(new ExitListener(this));
        mainFrame.getActionToolBar().addCloseListener(new ReloadOrOpenListener(this));
    }

    /** the recent files of the controller as items of the file menu */
    private void refreshRecentMenu() {
        recentMenu.removeAll();
        for (int i = 0; i < 5; i++) {
            String path = editor.getFilePathAt(i);
            if (path.length() > 0) {
                mainFrame.addItem(recentMenu, (i + 1) + StringPool.decode(3501) + path, new RecentFileListener(this, path));
            }
        }
        recentMenu.setEnabled(recentMenu.getItemCount() > 0);
    }

    /** opens a competition file of the recent files list */
    final void openRecentFile(String path) {
        if (editor.getKind() == 2) {
            return;
        }
        if (editor.confirmSave()) {
            runTransfer(false, false, false, 0, null, false);
        }
        if (editor.openFileDialog(false, new File(path)) != null) {
            runTransferInBackground(true, true, false, 0, null, true);
        }
    }

    /**
     * Runs the load and save worker and waits for it: it saves a pending save, closes
     * the competition (refreshAfter), runs an action code, then opens or creates one.
     */
    public final void runTransfer(boolean refreshAfter, boolean actionPending, boolean removeMode, int actionCode,
                                  JTable table, boolean initialFlag) {
        TransferThread transfer = startTransfer(refreshAfter, actionPending, removeMode, actionCode, initialFlag);
        //the worker lets go of its thread when it ends: none left means it has already ended
        Thread worker = transfer.getWorker();
        try {
            if (worker != null) {
                worker.join();
            }
        } catch (InterruptedException e) {
        }
    }

    /** the same, in the background */
    public final void runTransferInBackground(boolean refreshAfter, boolean actionPending, boolean removeMode, int actionCode,
                                              JTable table, boolean initialFlag) {
        startTransfer(refreshAfter, actionPending, removeMode, actionCode, initialFlag);
    }

    private TransferThread startTransfer(boolean refreshAfter, boolean actionPending, boolean removeMode,
                                         int actionCode, boolean initialFlag) {
        TransferThread transfer = new TransferThread(initialFlag);
        transfer.configure(mainFrame, editor, refreshAfter, actionPending, removeMode, actionCode);
        transfer.setTeamView(this);
        transfer.startWorker();
        return transfer;
    }

    /** builds the dialog for a new competition of the given season */
    final void createTrackView(int schoolYear) {
        aiPanel = new NewCompetitionDialog(mainFrame, schoolYear);
    }

    public final void refreshTitle() {
        if (editor.getDataSession() != null) {
            mainFrame.setTitle(editor.describeDocument(null));
            //the race of the live results is one of the open competition, else its first (ProfilePanel.buildListPanel)
            String[] races = editor.getDataSession().getListEntries();
            if (races.length > 0 && !java.util.Arrays.asList(races).contains(GlobalState.getTitle())) {
                GlobalState.setTitle(races[0]);
            }
        }
        refreshRecentMenu();
    }

    public final void saveSettings() {
        for (int i = 0; i < 5; i++) {
            Settings.setRecentFile(editor.getFilePathAt(i), i);
        }
        Settings.setFrameBounds(mainFrame.getFrameX(), mainFrame.getFrameY(), mainFrame.getFrameWidth(),
                                mainFrame.getFrameHeight());
        Settings.save();
    }

    final void clearFileSelection() {
        editor.setCurrentFile(null);
        editor.setSavedFile(null);
    }

    final void resetAll() {
        refreshRecentMenu();
        resetDialogs();
    }

    final void resetPreview() {
        resetRaceViews();
        resetTeamViews();
        resetStartViews();
    }

    /** shows imported entries in the tables on view */
    final void refreshPreview() {
        editor.refreshAll();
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
        return editor.getDataSession().getRounds();
    }

    final int getLevel() {
        return 0;
    }

    public final void setPrintText(String text, boolean clock) {
        printText = text;
        sendBoardText(text);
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
        if (editor.getDataSession() != null && (editor.getDataSession().isModified() || editor.isModified())) {
            int answer = JOptionPane.showConfirmDialog(mainFrame, StringPool.decode(45150), StringPool.decode(45138),
                                                       JOptionPane.YES_NO_CANCEL_OPTION);
            if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION) {
                return;
            }
            if (answer == JOptionPane.YES_OPTION) {
                editor.saveOrMark();
                if (editor.isModified()) {
                    owner.runTransfer(false, false, false, 0, null, false);
                }
            }
        }
        owner.saveSettings();
        System.exit(0);
    }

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
        mainFrame.addItem(menu, StringPool.decode(45360), new CreatePanelListener(this));
        mainFrame.addItem(menu, StringPool.decode(48000), new ClassTableListener(this, 0));
        mainFrame.addItem(menu, StringPool.decode(48022), new ClassTableListener(this, 1));
        mainFrame.addItem(menu, StringPool.decode(48044), new ClassTableListener(this, 2));
        mainFrame.addItem(menu, StringPool.decode(48068), new ClassTableListener(this, 3));
        menu.addSeparator();
        mainFrame.addItem(menu, StringPool.decode(48104), new CreateOrToggleViewListener(this));
        addSchemeItem(menu);
    }

    /** a table of the main window for a model of the program */
    final JTable createTable(TableModel model) {
        JTable table = new JTable(model);
        table.getTableHeader().setReorderingAllowed(false);
        return table;
    }

    final StartFeeTableModel createNavModel() {
        return new StartFeeTableModel(editor);
    }

    final RunnerTableModel createHelperView() {
        return new RunnerTableModel(editor);
    }

    /** the tool bar shown with the races: which races, the kind of start numbers */
    static final JComponent getPageOf(MainWindow owner) {
        if (owner.toolBarA == null) {
            owner.toolBarA = new SelectToolBar(mainFrame, editor.getDataSession().getStyle());
            owner.toolBarA.addIndexListener(new ModelSelectListener(owner));
            owner.toolBarA.addChoiceListener(new LoadOnSelectListener(owner));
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
        mTable = null;
        nTable = null;
        schemeTable = null;
        schemeBar = null;
    }

    //the entry list (ProductTableModel) and the editor panel under it
    JTable previewTable;
    TableEditorPanel infoBar;
    private BaseToolBar rowToolBar;

    //the filter row under the entries of the search view (stateTable)
    SelectionEditTable selectionTable;
    private BaseToolBar paneC;

    /** the menu of the entries: the entry list, the search view, one entry's data, delete all */
    final void buildEntriesMenu() {
        JMenu menu = mainFrame.addMenu(StringPool.decode(18848), true);
        mainFrame.addItem(menu, StringPool.decode(49000), new ShowTableDialogListener(this));
        mainFrame.addItem(menu, StringPool.decode(49016), new SearchEntriesListener(this));
        mainFrame.addItem(menu, StringPool.decode(49048), new TitleAndShowListener(this));
        menu.addSeparator();
        mainFrame.addItem(menu, StringPool.decode(49072), new DeleteConfirmListener(this));
        addSortItem(menu);
    }

    /** the model of the entry list: one row an entry, names capitalized as they are typed */
    final ProductTableModel createTableView() {
        return new ProductTableModel(editor, mainFrame, true, false, false, true);
    }

    /** the bar over the entry list: insert a row, delete the marked rows, mark them for the run or not */
    final BaseToolBar getRowToolBar() {
        if (rowToolBar == null) {
            rowToolBar = new BaseToolBar(mainFrame);
            addBarButton(rowToolBar, 'E', 49097, 49524, new HideActionListener(this));
            addBarButton(rowToolBar, 'L', 49136, 10899, new ClearPortListener(this));
            addBarButton(rowToolBar, 'M', 49175, 49165, new EnableFlowListener(this));
            addBarButton(rowToolBar, 'N', 49241, 49225, new DisableFlowListener(this));
        }
        return rowToolBar;
    }

    /** the bar over the search view: mark all shown entries or none, reset the filter */
    final BaseToolBar getPaneC() {
        if (paneC == null) {
            paneC = new BaseToolBar(mainFrame);
            addBarButton(paneC, 'A', 49298, 49283, new SetFlagTrueListener(this));
            addBarButton(paneC, 'K', 49352, 49336, new SetFlagFalseListener(this));
            addBarButton(paneC, 'M', 49401, 49533, new ToggleFlagListener(this));
            addBarButton(paneC, 'F', 49478, 49463, new ClearFilterListener(this));
        }
        return paneC;
    }

    private void addBarButton(BaseToolBar bar, char mnemonic, int tip, int text, ActionListener listener) {
        JButton button = new JButton();
        bar.addButton(button, null, mnemonic, StringPool.decode(tip), StringPool.decode(text));
        button.addActionListener(listener);
    }

    /**
     * The editor panel of the entry list: Enter in its fields takes the panel into
     * the selected row and moves on, the keys of the table move the selection.
     */
    final TableEditorPanel getOwnerWindow() {
        infoBar = new TableEditorPanel(new PanelListener(), false, editor.getDataSession().usesExtendedColumns());
        infoBar.addFieldKeyListener(new TableKeyListener(this, previewTable, infoBar));
        infoBar.addComboKeyListener(new TableKeyListener(this, previewTable, infoBar));
        infoBar.addComboPopupListener(new PopupMenuHandler(this));
        infoBar.addResizeListener(new TableResizeListener(this, previewTable, infoBar));
        previewTable.addKeyListener(new EntryTableKeyListener(this, previewTable, infoBar));
        //the table's key listener moves the selection itself
        int[] keys = {KeyEvent.VK_ENTER, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_PAGE_UP, KeyEvent.VK_PAGE_DOWN};
        for (int i = 0; i < keys.length; i++) {
            previewTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(keys[i], 0), "");
        }
        return infoBar;
    }

    /** the clubs of the entries as the choices of the editor panel's club box */
    final void refreshRowHeader() {
        if (infoBar != null) {
            infoBar.setNameItems(editor.collectNames(0, false));
        }
    }

    /**
     * Enter in a field of the editor panel, or a choice in one of its boxes: every
     * field of the panel goes into the column of its name in the selected row.
     */
    final void onTableEvent(EventObject event, JTable table) {
        int row = table.getSelectedRow();
        if (row < 0 || (event instanceof KeyEvent && ((KeyEvent) event).getKeyCode() != KeyEvent.VK_ENTER)) {
            return;
        }
        infoBar.applyComboTexts();
        Component[] fields = infoBar.getComponents();
        for (int i = 0; i < fields.length; i++) {
            int column = editor.findColumnIndex(String.valueOf(fields[i].getName()), table);
            Object value = null;
            if (fields[i] instanceof JTextField) {
                value = ((JTextField) fields[i]).getText();
            } else if (fields[i] instanceof JComboBox) {
                JComboBox box = (JComboBox) fields[i];
                value = box.isEditable() ? box.getEditor().getItem() : box.getSelectedItem();
            }
            if (column >= 0 && value != null && !value.toString().equals(String.valueOf(table.getValueAt(row, column)))) {
                table.setValueAt(value.toString(), row, column);
            }
        }
    }

    /** a key typed on the entry list goes on in the entry line of the editor panel */
    static final void handleTyping(MainWindow owner, KeyEvent event, JTable table) {
        if (owner.infoBar == null || table.isEditing() || Character.isISOControl(event.getKeyChar())) {
            return;
        }
        JTextField field = owner.infoBar.createField();
        field.setText(field.getText() + event.getKeyChar());
        field.requestFocusInWindow();
    }

    /** the data of one entry, looked up by its start number */
    final PanelProvider newModelHelper() {
        return new PanelProvider(editor);
    }

    //the competition settings (type, scoring, number colour, event) shown in the view area
    SettingsPanel previewDialog;
    //the dialog of the header and footer lines of lists and certificates
    private ConfigDialog configDialog;
    //the list settings of the competition: event header, header and footer texts, logos
    private ResultsSettingsDialog resultsDialog;
    //the setup dialog: evaluation, timing, default folders, live results
    SetupDialog setupPanel;
    //the program settings: general, printer, list options, fonts, font sizes, page margins, print options
    app.dialog.OptionsDialog formatPanel;

    //views and dialogs that depend on the competition type, dropped by ModuleSelectListener when the type
    //changes (the results tables of the races, the info dialogs before a command, the named port chooser)
    JTable jobTable;
    JTable eTable;
    JTable gTable;
    JDialog infoDialogA;
    JDialog infoDialogB;
    JDialog formatDialog;
    Object recordView;

    /** the menu of the competition: its settings and type, the event header and list texts, header and footer lines */
    final void buildCompetitionMenu() {
        JMenu menu = mainFrame.addMenu(StringPool.decode(47000), true);
        mainFrame.addItem(menu, StringPool.decode(5502), new CompetitionSettingsListener(this));
        mainFrame.addItem(menu, StringPool.decode(47010), new ResultsSettingsListener(this));
        mainFrame.addItem(menu, StringPool.decode(47041), new OpenPanelListener(this));
    }

    /** the menu of the program settings */
    final void buildExtrasMenu() {
        JMenu menu = mainFrame.addMenu(StringPool.decode(14064), true);
        mainFrame.addItem(menu, StringPool.decode(47069), new ToggleViewListener(this));
        mainFrame.addItem(menu, StringPool.decode(47062), new ShowSetupListener(this));
        mainFrame.addItem(menu, StringPool.decode(60000), new ImportExportListener(this));
    }

    /** shows the competition settings in the view area; a new type is taken over by ModuleSelectListener */
    final void showCompetitionSettings() {
        mainFrame.setTitle(editor.describeDocument(StringPool.decode(5502)));
        previewDialog = new SettingsPanel(editor);
        previewDialog.addTypeListener(new ModuleSelectListener(this));
        previewDialog.addValueKeyListener(new KeyReleaseListener(this));
        addSettingsListeners();
        mainFrame.showComponent(previewDialog);
    }

    /** enables the menus for the type of the competition, as after loading it */
    final void refreshMenus() {
        Limits session = editor.getDataSession();
        mainFrame.showFullLayout(true, session.isSingle(), session.isTeamMode(), session.isLocked(), session.isKnockout(),
                                 session.isDouble(), session.getGroupIndex(), session.isLimited(), session.isReversed(),
                                 session.isFinal());
    }

    /** opens the list settings of the competition on the sections of its general list */
    final void showResultsSettings() {
        Vector rows = editor.getDataSession().getRows(StringPool.decode(1483));
        Vector entries = new Vector(rows);
        //the list heading is the first choice of the heading combo
        if (((Vector) entries.elementAt(2)).size() == 0) {
            Vector heading = new Vector();
            heading.addElement("");
            entries.setElementAt(heading, 2);
        }
        resultsDialog = new ResultsSettingsDialog(mainFrame, editor, this, entries, entries, true);
        resultsDialog.addSaveListener(new ResultsSettingsApplyListener(this));
        resultsDialog.addCancelListener(new app.dialog.DialogCloseListener(resultsDialog));
        mainFrame.showDialog(resultsDialog);
    }

    /** keeps the values of the list settings dialog in the competition and closes it */
    final void applyResultsSettings() {
        Limits session = editor.getDataSession();
        String listName = StringPool.decode(1483);
        session.putValue(listName, resultsDialog.getFirstData(), 0);
        session.putValue(listName, resultsDialog.getSecondData(), 1);
        session.putValue(listName, resultsDialog.getThirdData(), 2);
        session.putValue(listName, resultsDialog.getSixthData(), 3);
        session.putValue(listName, resultsDialog.getSeventhData(), 4);
        session.putValue(listName, resultsDialog.getEighthData(), 5);
        session.putValue(listName, resultsDialog.getNinthData(), 6);
        session.putValue(listName, resultsDialog.getFourthData(), 9);
        session.putValue(listName, resultsDialog.getTenthData(), 10);
        session.putValue(listName, resultsDialog.getEleventhData(), 11);
        session.putValue(listName, resultsDialog.getTwelfthData(), 12);
        session.putValue(listName, resultsDialog.getThirteenthData(), 13);
        session.setFilterMode(resultsDialog.getFifthName());
        session.setRowText(0, resultsDialog.getFirstTitle());
        session.setRowValue(0, resultsDialog.getSecondTitle());
        session.setRowText(2, resultsDialog.getThirdTitle());
        session.setRowValue(2, resultsDialog.getFourthTitle());
        session.setRowText(1, resultsDialog.getFifthTitle());
        session.setRowValue(1, resultsDialog.getSixthTitle());
        String[] texts = resultsDialog.getFirstNames();
        for (int i = 0; texts != null && i < session.getTextValues().length; i++) {
            session.setTextValue(texts[i], i);
        }
        texts = resultsDialog.getThirdNames();
        for (int i = 0; texts != null && i < session.getTitleValues().length; i++) {
            session.setTitleValue(texts[i], i);
        }
        //the event, venue and officials are also the header of the XML export
        Vector event = resultsDialog.getFirstData();
        Vector place = resultsDialog.getSecondData();
        String[] header = session.getLabelNames();
        header[0] = (String) event.elementAt(0);
        header[5] = (String) place.elementAt(0);
        header[7] = (String) place.elementAt(1);
        header[8] = (String) place.elementAt(2);
        Settings.setFirstPageOnly(resultsDialog.isFirstFlag(), 0);
        Settings.setFirstPageOnly(resultsDialog.isSecondFlag(), 1);
        Settings.setFirstPageOnly(resultsDialog.isThirdFlag(), 2);
        Settings.setFirstPageOnly(resultsDialog.isFourthFlag(), 3);
        resultsDialog.setVisible(false);
        resultsDialog.dispose();
        mainFrame.setTitle(editor.describeDocument(null));
        saveSettings();
    }

    /** the header text of the lists only on the first page: left */
    public final boolean isBorderOn() {
        return Settings.isFirstPageOnly(0);
    }

    /** right */
    public final boolean isEnabledOn() {
        return Settings.isFirstPageOnly(1);
    }

    /** the footer text of the lists only on the first page: left */
    public final boolean isFontOn() {
        return Settings.isFirstPageOnly(2);
    }

    /** right */
    public final boolean isForegroundOn() {
        return Settings.isFirstPageOnly(3);
    }

    /** a file the user chooses for a list text or logo, null if none */
    public final File selectFile() {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(mainFrame) == JFileChooser.APPROVE_OPTION) {
            return chooser.getSelectedFile();
        }
        return null;
    }

    /** the competition whose list settings the dialog changes */
    public final Limits getController() {
        return editor.getDataSession();
    }

    static final ConfigDialog getConfigDialog(MainWindow owner) {
        return owner.configDialog;
    }

    static final void setConfigDialog(MainWindow owner, ConfigDialog dialog) {
        owner.configDialog = dialog;
    }

    /** opens the setup dialog on the current settings */
    final void showSetupDialog() {
        setupPanel = new SetupDialog(mainFrame, editor, Settings.isUnrankedLast(), Settings.isPlacesCounted(), null,
                                        null, false, false);
        setupPanel.addFirstButtonListener(new CloseWindowListener(this));
        setupPanel.addSecondButtonListener(new app.dialog.DialogCloseListener(setupPanel));
        setupPanel.addSecondButtonListener(new SettingsCancelListener(this));
        mainFrame.showDialog(setupPanel);
    }

    /** keeps the values of the setup dialog and writes the settings file */
    final void hideSetupPanel(SetupDialog dialog) {
        editor.getDataSession().setLabelMode(dialog.getOptionsCount() - 1);
        editor.setDefaultWidth(dialog.getOptionsIndex());
        editor.setEnabled(dialog.isOptionsFlag());
        Settings.setBackupInterval(dialog.getOptionsIndex());
        Settings.setBackupEnabled(dialog.isOptionsFlag());
        Settings.setPlacesCounted(dialog.isOptionsEnabled());
        Settings.setUnrankedLast(dialog.isOptionsChecked());
        for (int i = 0; i < 5; i++) {
            String folder = dialog.getListItem(i);
            if (folder == null) {
                folder = "";
            }
            editor.setLabel(folder, i);
            Settings.setFolder(folder, i);
        }
        Settings.setFolderMode(dialog.getListText());
        Settings.setFirstText(dialog.getExtraFirst());
        Settings.setSecondText(dialog.getExtraSecond());
        Settings.setThirdText(dialog.getExtraThird());
        Settings.setFourthText(dialog.getExtraFourth());
        if (dialog.getExtraSeventh() != null) {
            GlobalState.setTitle(dialog.getExtraSeventh());
        }
        saveSettings();
    }

    /** the setup values kept in the settings file, handed to the controller at the start */
    final void applyStoredSetup() {
        for (int i = 0; i < 5; i++) {
            if (Settings.getFolder(i).length() > 0) {
                editor.setLabel(Settings.getFolder(i), i);
            }
        }
        editor.setDefaultWidth(Settings.getBackupInterval());
        editor.setEnabled(Settings.isBackupEnabled());
        //the discipline of the live results that Setup > Liveergebnis (ProfilePanel without the spinner) sets
        GlobalState.setNameB(StringPool.decode(8718));
        editor.setColumnWidth(Settings.getPrintWidth());
        editor.setShown(Settings.isPrintWidthSet());
        editor.setRowHeights(Settings.getMargins(0));
        editor.setCellSizes(Settings.getMargins(1));
    }

    /** builds the program settings dialog; its panels change the settings as the user clicks, Cancel reads them again */
    final void createInfoView() {
        formatPanel = new app.dialog.OptionsDialog(mainFrame, editor, true, true, editor.getRowHeights(),
                                                   editor.getCellSizes());
        formatPanel.addCancelListener(new SettingsCancelListener(this));
    }

    /** keeps the values of the program settings dialog that the controller holds and writes the settings file */
    final void closeFormatPanel(app.dialog.OptionsDialog dialog) {
        editor.setShown(dialog.isSummaryEnabled());
        editor.setColumnWidth(dialog.getSummaryCount());
        Settings.setPrintWidth(dialog.getSummaryCount(), dialog.isSummaryEnabled());
        for (int i = 0; i < 4; i++) {
            editor.setRowHeight(dialog.getIntervalStart(i), i);
            editor.setCellSize(dialog.getIntervalEnd(i), i);
        }
        saveSettings();
    }

    /** drops the cached dialogs that show values of the competition, so that they are built anew */
    final void resetDialogs() {
        configDialog = null;
        formatPanel = null;
    }

    //device table (input devices on slot 0) and board table (display boards on slot 1, readers on slot 3)
    JTable pTable;
    JTable sTable;

    //row of the device table chosen for slot 0 (its protocol mode), -1 for none
    int level = -1;

    //port names (COM1 ... COM12) and chosen rows of the slots 0 to 3; slot 0 keeps its row in level
    private String[] slotTexts = {"", "", "", ""};
    private int[] slotRows = {-1, -1, -1, -1};

    //the timing device and display boards of the slots 0 to 2, and the reader on slot 3
    SerialProtocolHandler serialHandler;
    private SerialReader serialReader;
    //number of the port open for slot 0, 0 for none
    private int inputPort;

    //time capture: start, finish and counter panel, the timetable beside them, the device messages
    private ContentPanel[] capturePanels = new ContentPanel[3];
    private JPanel[] captureCards = new JPanel[3];
    private Limits captureSession;
    private JTable timeTable;
    private MessagePane messagePane;

    /** the timing menu: devices and display boards on the serial ports, time capture at start, finish and counter */
    final void buildTimingMenu() {
        JMenu menu = mainFrame.addMenu(StringPool.decode(13575), true);
        mainFrame.addItem(menu, StringPool.decode(26724), new RefreshTablesListener(this));
        menu.addSeparator();
        mainFrame.addItem(menu, StringPool.decode(2965), new SelectPortListener(this));
        mainFrame.addItem(menu, StringPool.decode(-32575), new SelectPort2Listener(this));
        mainFrame.addItem(menu, StringPool.decode(-32564), new ShowCounterPageListener(this));
        addResetPortsItem(menu);
        mainFrame.addItem(menu, StringPool.decode(78000), new DisplayOptionsListener(this));
    }

    final PortTableModel createSettingsPanel() {
        return new PortTableModel(editor, this);
    }

    final SettingsTableModel createSettingsPanelB() {
        return new SettingsTableModel(editor, this);
    }

    /** the port view has no bar of its own */
    final JComponent getNavBar() {
        return null;
    }

    /** the saved row of a slot key S0 ... S3, -1 for none */
    final int getValueByKey(String key) {
        if (key.equals(StringPool.decode(27437))) {
            return level;
        }
        int[] keys = {27437, 27428, 27431, 27434};
        for (int i = 1; i < keys.length; i++) {
            if (key.equals(StringPool.decode(keys[i]))) {
                return slotRows[i];
            }
        }
        return -1;
    }

    public final String getSlotText(int slot) {
        return slotTexts[slot];
    }

    /** the number n of the slot's port COMn, 0 for none */
    public final int getSlot(int slot) {
        if (slotTexts[slot].startsWith(StringPool.decode(26720))) {
            try {
                return Integer.parseInt(slotTexts[slot].substring(StringPool.decode(26720).length()));
            } catch (NumberFormatException e) {
            }
        }
        return 0;
    }

    public final void setSlotFromText(Object text, int slot) {
        if (slot < slotTexts.length) {
            slotTexts[slot] = String.valueOf(text);
        }
    }

    /** the handler of the serial slots, made on first use with no slot open */
    private SerialProtocolHandler getSerialHandler() {
        if (serialHandler == null) {
            serialHandler = new SerialProtocolHandler(this, mainFrame, editor, -1, -1, -1, 0, false);
        }
        return serialHandler;
    }

    /** connects the timing device of slot 0 anew (F5 in a capture panel) */
    public final void refresh() {
        connectInput();
    }

    /** the device type of slot 0: its protocol is set and its port opened */
    final void setLevel(int row) {
        level = row;
        connectInput();
    }

    private void connectInput() {
        getSerialHandler().closePort(inputPort);
        inputPort = 0;
        serialHandler.initMode(level);
        if (level >= 0 && getSlot(0) > 0) {
            serialHandler.openPort(0);
            inputPort = getSlot(0);
        }
    }

    /** closes the port of slot 1, 2 or 3 before it changes */
    final void applySlot(int slot) {
        if (slot == 3) {
            if (serialReader != null) {
                serialReader.closePort();
            }
            serialReader = null;
        } else if (serialHandler != null) {
            serialHandler.closePortStream(getSlot(slot), slot);
        }
    }

    /** the board (or reader) type row of slot 1, 2 or 3, -1 for none: its port is opened; returns the row */
    final int setDimension(int slot, int row, int setting) {
        slotRows[slot] = row;
        if (row >= 0) {
            if (slot == 3) {
                serialReader = new SerialReader(this, mainFrame, row);
            } else {
                getSerialHandler().setMode(slot, row);
                serialHandler.openPort(slot);
            }
        }
        return row;
    }

    final SerialReader getSerialReader() {
        return serialReader;
    }

    final void setSerialReader(SerialReader reader) {
        serialReader = reader;
    }

    final MessagePane getMessagePane() {
        return messagePane;
    }

    /** a line of the reader on slot 3: shown with the device messages */
    public final void appendCaption(String line) {
        showDeviceText(line);
    }

    public final void appendProperty(String line) {
        showDeviceText(line);
    }

    final void showFrameText(Object text) {
        showDeviceText(text.toString());
    }

    final void showLineStatus(Object text, int line) {
        showDeviceText(line + StringPool.decode(4127) + text);
    }

    final void showPanelStatus(Object text, int panel) {
        showDeviceText((panel + 1) + StringPool.decode(4127) + text);
    }

    /** the device reports the display board page it shows */
    final void setSelectedPage(int page) {
        showDeviceText(StringPool.decode(10159) + StringPool.decode(3501) + page);
    }

    private void showDeviceText(String text) {
        if (messagePane != null) {
            messagePane.appendMessage(text);
        }
    }

    /** menu Start (0), Ziel (2), Zähler (4): the capture panel over the timetable */
    static final void showPage(MainWindow owner, int page) {
        owner.showCapturePage(page / 2);
    }

    final void showCapturePage(int page) {
        makeCapturePanel(page);
        JPanel side = new JPanel(new BorderLayout());
        side.add(capturePanels[page], StringPool.decode(1998));
        side.add(messagePane.getScrollPane(), StringPool.decode(2004));
        captureCards[page].removeAll();
        captureCards[page].add(new JScrollPane(timeTable), StringPool.decode(2004));
        captureCards[page].add(side, StringPool.decode(28397));
        mainFrame.setTitle(editor.describeDocument(StringPool.decode(new int[] {2965, -32575, -32564}[page])));
        mainFrame.showComponent(captureCards[page]);
        editor.setMainTable(timeTable);
    }

    /** the capture panel of the open competition (with the timetable and the device messages, made once) */
    private void makeCapturePanel(int page) {
        if (captureSession != editor.getDataSession()) {
            captureSession = editor.getDataSession();
            capturePanels = new ContentPanel[3];
            captureCards = new JPanel[3];
            timeTable = createTable(new TimetableTableModel(editor));
        }
        if (messagePane == null) {
            messagePane = new MessagePane();
        }
        if (capturePanels[page] == null) {
            capturePanels[page] = new ContentPanel(this, editor, null, page == 1, editor.getDataSession().isTeamMode(), false, page == 2);
            captureCards[page] = new JPanel(new BorderLayout());
        }
    }

    /**
     * A time from the timing device (number: start number or null); a finish time goes to the
     * finish panel and then to the display boards, any other to the start panel.
     */
    final void printAction(Object number, String time, String channel, boolean finish, boolean flagged) {
        SwingUtilities.invokeLater(new DeviceTimeTask(this, number, time, channel, finish));
    }

    final void enterDeviceTime(Object number, String time, String channel, boolean finish) {
        if (editor.getDataSession() == null) {
            return;
        }
        int page = finish ? 1 : 0;
        if (captureSession != editor.getDataSession() || editor.getMainTable() != timeTable) {
            showCapturePage(page);
        }
        makeCapturePanel(page);
        capturePanels[page].appendEntry(number, time, channel);
        if (finish && number != null) {
            sendToBoards(number, time);
        }
    }

    /** the start number, the time and the rank of a finish to the result boards of slots 1 and 2 */
    final void sendToBoards(Object number, String time) {
        Integer key = editor.getDataSession().toInteger(number);
        Record record = editor.getDataSession().findRecord(key);
        Integer rank = null;
        if (record != null && record.getMatchNumber().intValue() > 0) {
            rank = record.getMatchNumber();
        }
        for (int slot = 1; slot <= 2; slot++) {
            if (slotRows[slot] >= 0 && !isClockBoard(slotRows[slot])) {
                sendToBoard(slot, editor.buildDataFrame(key, time, rank, false));
            }
        }
        sendResultPages();
    }

    /** the clock or a running time of the timing device to the clock boards of slots 1 and 2 */
    final void sendBoardText(String text) {
        for (int slot = 1; slot <= 2; slot++) {
            if (slotRows[slot] >= 0 && isClockBoard(slotRows[slot])) {
                sendToBoard(slot, editor.buildFrameBytes(new String[] {text}));
            }
        }
    }

    /** board rows 8 to 10 show a time (Uhrenanzeige, Großanzeige mit Laufzeit, Stadionuhr), the others results */
    private boolean isClockBoard(int row) {
        return row >= 8 && row <= 10;
    }

    private void sendToBoard(int slot, Vector frames) {
        if (serialHandler == null) {
            return;
        }
        if (slot == 1) {
            serialHandler.sendAll(frames);
        } else {
            serialHandler.sendToPort2(frames);
        }
    }

    /** after a time reached a participant: the settings are kept */
    public final void saveFormatSettings() {
        saveSettings();
        sendLiveResults();
    }

    /** shows the capture panels and the timetable anew */
    public final void reloadPage(boolean all, Object page) {
        for (int i = 0; i < capturePanels.length; i++) {
            if (capturePanels[i] != null) {
                capturePanels[i].refresh();
            }
        }
        if (timeTable != null) {
            timeTable.repaint();
        }
    }

    //the menus only team (relay) and knockout competitions use; buildTeamsMenu and the
    //lists menu both hand them to mainFrame.setModeMenus, so the one built last passes both
    JMenu teamMenu;
    JMenu knockoutMenu;

    //the relay teams (TeamTableModel) and the legs of the teams (TableModelFull)
    private JTable legTable;
    private BaseToolBar teamBar;

    /** the menu of relay and team competitions: the teams and the runners of their legs */
    final void buildTeamsMenu() {
        teamMenu = mainFrame.addMenu(StringPool.decode(29492), true);
        mainFrame.addItem(teamMenu, StringPool.decode(52000), new ShowSecondaryListener(this));
        mainFrame.addItem(teamMenu, StringPool.decode(52026), new OpenDocumentListener(this));
        mainFrame.setModeMenus(teamMenu, knockoutMenu);
    }

    /** the model of the relay teams: a row a team (listMode false) or the team list (true); names capitalized as typed */
    final TeamTableModel createEditView(boolean listMode) {
        return new TeamTableModel(editor, mainFrame, listMode, editor.getDataSession().hasFixedSlots(), false,
                                  true);
    }

    /** the bar over the team table: insert a team before the marked one, delete the marked teams */
    final BaseToolBar getToolBarA() {
        if (teamBar == null) {
            teamBar = new BaseToolBar(mainFrame);
            JButton insertButton = new JButton();
            teamBar.addButton(insertButton, null, 'E', StringPool.decode(52055), StringPool.decode(49524));
            insertButton.addActionListener(new ApplyOptionListener(this));
            JButton deleteButton = new JButton();
            teamBar.addButton(deleteButton, null, 'L', StringPool.decode(52096), StringPool.decode(10899));
            deleteButton.addActionListener(new SaveOptionListener(this));
        }
        return teamBar;
    }

    static final JTable getJobTable(MainWindow owner) {
        return owner.legTable;
    }

    static final void setJobTable(MainWindow owner, JTable table) {
        owner.legTable = table;
    }

    static final JTable getStateTable(MainWindow owner) {
        return owner.stateTable;
    }

    /** the team views belong to one competition (a team sprint's teams have fixed legs): drop them when it is closed */
    final void resetTeamViews() {
        oTable = null;
        legTable = null;
        stateTable = null;
    }

    //heat start times and presets of the knockout age classes
    private ConfigPanel configPanel;
    //the choice of the knockout bracket shown or printed
    private KnockoutDialog knockoutDialog;

    /**
     * the lists menu: start list, results by age class and of each race, the start
     * fee receipts of the clubs; and the knockout menu: heat times and presets,
     * seeding the first round, the bracket shown and printed
     */
    final void buildListsMenu() {
        JMenu menu = mainFrame.addMenu(StringPool.decode(51280), true);
        //the start list and the result lists ask first which age classes, races, clubs and groups they show
        mainFrame.addItem(menu, StringPool.decode(1455), new DialogOpenListener(this, StringPool.decode(1455), 12));
        mainFrame.addItem(menu, StringPool.decode(51290), new DialogOpenListener(this, StringPool.decode(1483), 16));
        mainFrame.addItem(menu, StringPool.decode(20080), new DialogOpenListener(this, StringPool.decode(20080), 14));
        menu.addSeparator();
        addListItem(menu, 51330, 19599, ReportBuilder.BY_CLUB);
        menu.addSeparator();
        mainFrame.addItem(menu, StringPool.decode(66040), new PrintDialogListener(this));
        //the choices that hold for the lists of the print dialog (see createCountView)
        mainFrame.addItem(menu, StringPool.decode(61000) + StringPool.decode(CHOICE_LISTS[0]), new NewChildWindowListener(this));
        mainFrame.addItem(menu, StringPool.decode(61000) + StringPool.decode(CHOICE_LISTS[1]), new OverallResultsChoiceListener(this));
        mainFrame.addItem(menu, StringPool.decode(61000) + StringPool.decode(CHOICE_LISTS[2]), new OpenSettingsListener(this));

        knockoutMenu = mainFrame.addMenu(StringPool.decode(51370), true);
        mainFrame.addItem(knockoutMenu, StringPool.decode(51380), new ShowDetailsListener(this));
        mainFrame.addItem(knockoutMenu, StringPool.decode(51402), new PlaceHeatsListener(this));
        mainFrame.addItem(knockoutMenu, StringPool.decode(51432), new BracketDialogListener(this, false));
        mainFrame.addItem(knockoutMenu, StringPool.decode(51454), new BracketDialogListener(this, true));
        mainFrame.addItem(knockoutMenu, StringPool.decode(66000), new KnockoutPrintListener(this));
        mainFrame.setModeMenus(teamMenu, knockoutMenu);
    }

    private void addListItem(JMenu menu, int text, int title, int grouping) {
        mainFrame.addItem(menu, StringPool.decode(text), new OpenReportListener(this, StringPool.decode(title), grouping));
    }

    /**
     * Shows a list in the view area (preview), or prints it at once: on the printer
     * of the settings (useService) or on the one the user picks.
     *
     * @param grouping  see ReportBuilder: by start number, age class, race or club
     */
    static final void openWindow(MainWindow owner, String title, int grouping, boolean preview, boolean useService) {
        openWindow(owner, title, grouping, preview, useService, null);
    }

    /** the same, of the one race of that name (null: of the races chosen for the list) */
    private static void openWindow(MainWindow owner, String title, int grouping, boolean preview, boolean useService,
                                   String race) {
        ReportBuilder builder = new ReportBuilder(editor);
        Object[][] chosen = new Object[4][];
        //the newest choice that holds for this list
        for (int i = owner.openDialogs.size() - 1; i >= 0; i--) {
            SettingsDialog choice = (SettingsDialog) owner.openDialogs.elementAt(i);
            if (choice.getTitle().equals(title + StringPool.decode(20656))) {
                chosen = choiceOf(choice);
                builder.setOptions(choice);
                break;
            }
        }
        if (race != null) {
            chosen[1] = new Object[] { race };
        }
        builder.setChoice(chosen);
        openWindow(builder, title, grouping, preview, useService);
    }

    /** the age classes, races, groups and clubs chosen in a list's choice dialog */
    private static Object[][] choiceOf(SettingsDialog choice) {
        return new Object[][] { choice.getFirstPageValues(), choice.getSecondPageValues(),
                                choice.getThirdPageValues(), choice.getFourthPageValues() };
    }

    private static void openWindow(ReportBuilder builder, String title, int grouping, boolean preview, boolean useService) {
        ReportPanel pages = builder.createPanel(title, grouping);
        if (preview) {
            mainFrame.setTitle(editor.describeDocument(title));
            mainFrame.showComponent(new ReportPreview(mainFrame, title, pages));
            return;
        }
        try {
            new ListPrinter(pages).print(title, useService);
        } catch (PrinterException e) {
            JOptionPane.showMessageDialog(mainFrame, e.toString());
        }
    }

    /**
     * Prints a list without the preview, the overall results of each race when
     * ranked and byRace; kind is the caller's sort field, the list decides its own.
     */
    final void printDialogA(String title, boolean ranked, int kind, boolean byRace, boolean useService) {
        int grouping = ranked ? (byRace ? ReportBuilder.BY_RACE : ReportBuilder.BY_CLASS) : ReportBuilder.BY_NUMBER;
        openWindow(this, title, grouping, false, useService);
    }

    final ConfigPanel getConfigPanel() {
        return configPanel;
    }

    final void setConfigPanel(ConfigPanel panel) {
        configPanel = panel;
    }

    static final KnockoutDialog getFilterPanel(MainWindow owner) {
        return owner.knockoutDialog;
    }

    /** asks which bracket to show (OK shows it) or to print (its button prints it) */
    final void openKnockoutDialog(boolean print) {
        knockoutDialog = new KnockoutDialog(mainFrame, editor.getDataSession().getFilteredGames(), print);
        ActionListener listener = new ShowBracketListener(this);
        if (print) {
            listener = new OpenResultListener(this);
        }
        knockoutDialog.addPrimaryListener(listener);
        mainFrame.showDialog(knockoutDialog);
    }

    /** the bracket chosen in the knockout dialog, in the view area */
    final void showBracket() {
        knockoutDialog.setVisible(false);
        Vector report = editor.getData().buildReport(knockoutDialog.getFromValue(), knockoutDialog.getToValue(),
                                                         knockoutDialog.getGroupValue(), editor.getContext(),
                                                         false, false, false);
        if (report == null) {
            JOptionPane.showMessageDialog(mainFrame, StringPool.decode(51571));
            return;
        }
        ScorePanel bracket = new ScorePanel((Vector) report.elementAt(0), (String) report.elementAt(1),
                                            (PositionCalculator) report.elementAt(2), (Game) report.elementAt(3),
                                            ((Integer) report.elementAt(4)).intValue(),
                                            ((Integer) report.elementAt(5)).intValue(), (String) report.elementAt(6));
        mainFrame.setTitle(editor.describeDocument(knockoutDialog.getGroupValue()));
        mainFrame.showComponent(new JScrollPane(bracket));
    }

    /** seeds the entries of every knockout age class into the heats of its first round, after asking */
    final void placeHeats() {
        if (JOptionPane.showConfirmDialog(mainFrame, StringPool.decode(16402), StringPool.decode(16449),
                                          JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        StringBuffer report = new StringBuffer();
        Vector classes = editor.getDataSession().getFilteredGames();
        for (int i = 0; i < classes.size(); i++) {
            Game item = (Game) classes.elementAt(i);
            int placed = editor.getDataSession().placeHeats(item);
            report.append(item.getLabelB());
            report.append(StringPool.decode(5035));
            report.append(placed < 0 ? StringPool.decode(51540) : placed + StringPool.decode(51528));
            report.append('\n');
        }
        JOptionPane.showMessageDialog(mainFrame, report.toString(), StringPool.decode(16449),
                                      JOptionPane.INFORMATION_MESSAGE);
    }

    //the start-list dialog, kept while the competition is open (see resetStartViews)
    private StartListDialog startListDialog;

    //the choice of the start parameters shown (eTable): those of the races, or of the age classes (GlobalState.isActive)
    FilterToolBar toolBarE;

    /**
     * the start menu: the start parameters with the start-number list; start numbers by start group, by a chosen
     * order or drawn, reset; start places; start times; start list
     */
    final void buildStartMenu() {
        JMenu menu = mainFrame.addMenu(StringPool.decode(54000), true);
        mainFrame.addItem(menu, StringPool.decode(48089), new ShowResultsListener(this));
        menu.addSeparator();
        mainFrame.addItem(menu, StringPool.decode(54018), new ResetModeListener(this));
        mainFrame.addItem(menu, StringPool.decode(54061), new ModeOneListener(this));
        mainFrame.addItem(menu, StringPool.decode(54098), new ModeTwoListener(this));
        mainFrame.addItem(menu, StringPool.decode(54127), new ShowDelay100Listener(this));
        menu.addSeparator();
        mainFrame.addItem(menu, StringPool.decode(54168), new StartTimesListener(this));
        mainFrame.addItem(menu, StringPool.decode(54192), new CreateMenuListener(this));
    }

    static final StartListDialog getStartListDialog(MainWindow owner) {
        return owner.startListDialog;
    }

    static final void setStartListDialog(MainWindow owner, StartListDialog dialog) {
        owner.startListDialog = dialog;
    }

    /** takes the start order and the shown fields of the start-list dialog into the competition's start list */
    static final void clearStartListDialog(MainWindow owner, StartListDialog dialog) {
        Vector sections = editor.getDataSession().getRows(StringPool.decode(2175));
        sections.setElementAt(dialog.getFirstData(), 3);
        sections.setElementAt(dialog.getSecondData(), 5);
        editor.getDataSession().setChanged(true);
    }

    /** the model of the start-number list: start number, fixed number, start group and the data of each entry */
    final ProductTableModel createPlainTableView() {
        return new ProductTableModel(editor, mainFrame, false, false, false, true);
    }

    /** the bar over the start parameters, when they can be shown per race or per age class */
    final JComponent getPaneF(boolean shown) {
        if (toolBarE == null && shown) {
            toolBarE = new FilterToolBar(mainFrame, StringPool.decode(54206), StringPool.decode(20736), StringPool.decode(45360));
            toolBarE.setChecked(GlobalState.isActive());
            toolBarE.addCheckListener(new SelectionApplyListener(this));
        }
        return toolBarE;
    }

    /** the start views and the list dialogs belong to one competition: drop them when it is closed */
    final void resetStartViews() {
        jobTable = null;
        eTable = null;
        gTable = null;
        toolBarE = null;
        startListDialog = null;
        listDialogs.clear();
        openDialogs.removeAllElements();
    }

    /** the start-list settings of a saved template (a competition file) the user chooses, null if none is chosen */
    public final Vector loadStartListTemplate() {
        File file = editor.showOpenChooser(StringPool.decode(15623), 0, StringPool.decode(15643)
                                               + editor.getFileExtension() + StringPool.decode(2776),
                                               StringPool.decode(15679));
        if (file == null) {
            return null;
        }
        Limits template = new Limits(false);
        try {
            template.loadFile(file);
        } catch (UncheckedIOException e) {
            JOptionPane.showMessageDialog(mainFrame, StringPool.decode(1947) + file.getName() + StringPool.decode(1959));
            return null;
        }
        return new ReportData(template).getEntries(StringPool.decode(2175));
    }

    /**
     * The menu of the data exchange: the import and export choosers, entries and
     * results taken over from other competition files (the cup), ring results and
     * lap counts read from files, and the data check. The tool bar's Import button
     * opens the import chooser too.
     */
    final void buildImportMenu() {
        JMenu menu = mainFrame.addMenu(StringPool.decode(10777), true);
        mainFrame.addItem(menu, StringPool.decode(25272), new RunDefaultListener(this));
        mainFrame.addItem(menu, StringPool.decode(25094), new RunFortyListener(this));
        menu.addSeparator();
        mainFrame.addItem(menu, StringPool.decode(53000), new RunTenListener(this));
        mainFrame.addItem(menu, StringPool.decode(16269), new RunActionListener(this, 11));
        mainFrame.addItem(menu, StringPool.decode(17241), new RunActionListener(this, 12));
        mainFrame.addItem(menu, StringPool.decode(18232), new RunActionListener(this, 18));
        mainFrame.addItem(menu, StringPool.decode(18345), new RunActionListener(this, 19));
        menu.addSeparator();
        mainFrame.addItem(menu, StringPool.decode(30116), new ImportDataListener(this));
        mainFrame.addItem(menu, StringPool.decode(30414), new CountImportListener(this));
        menu.addSeparator();
        mainFrame.addItem(menu, StringPool.decode(37475), new NewSessionListener(this));
        mainFrame.getActionToolBar().addOpenListener(new RunDefaultListener(this));
    }

    /** a choice among options; getResult() is null unless OK confirmed one */
    final ResultDialog createOptionDialog(String message, String title, String initialValue, String[] options) {
        ResultDialog dialog = new ResultDialog(mainFrame, title, message, initialValue, options);
        dialog.addOkListener(new DialogCloseListener(this, dialog));
        dialog.addCancelListener(new app.dialog.DialogCloseListener(dialog));
        mainFrame.centerWindow(dialog);
        return dialog;
    }

    /** the checks of the data check; the times check only where times have been captured, three checks for relays */
    final DataCheckDialog newPaneA() {
        return new DataCheckDialog(mainFrame, editor.getDataSession().isSharingEnabled(),
                                  editor.getDataSession().isTeamMode(), false);
    }

    /** the findings of the data check (see Limits.getRecords(int) and getLiterals) */
    final SummaryDialog newPaneB(Vector numbersTwice, Vector withoutRace, Vector withoutNumber, Vector withoutClass,
                                 Vector timesWithoutEntry, Vector withoutResult, Object[][] sameFinish) {
        return new SummaryDialog(mainFrame, numbersTwice, withoutRace, withoutNumber, withoutClass, timesWithoutEntry,
                                 withoutResult, sameFinish, editor.getDataSession().isSharingEnabled(),
                                 editor.getDataSession().isTeamMode(), false);
    }

    /** the start-fee table of the races (see RunTenListener) */
    final JTable getHTable() {
        return hTable;
    }

    //lap table (LapTableModel), shooting table (RosterTableModel) and the shooting entry panel beside it
    private JTable lapTable;
    private JTable rosterTable;
    private EntryPanel shootingPanel;

    /** the menu of lap times and shooting results */
    final void buildLapsMenu() {
        JMenu menu = mainFrame.addMenu(StringPool.decode(55000), true);
        mainFrame.addItem(menu, StringPool.decode(55016), new CreateOrToggleListListener(this));
        mainFrame.addItem(menu, StringPool.decode(55029), new CreateOrToggleTableListener(this));
    }

    static final JTable getLapTable(MainWindow owner) {
        return owner.lapTable;
    }

    static final void setLapTable(MainWindow owner, JTable table) {
        owner.lapTable = table;
    }

    static final JTable getRosterTable(MainWindow owner) {
        return owner.rosterTable;
    }

    static final void setRosterTable(MainWindow owner, JTable table) {
        owner.rosterTable = table;
    }

    /** the entry panel of the shooting bouts (bib/bout, five shots, value) beside the shooting table, made on first use */
    static final EntryPanel getEditTable(MainWindow owner) {
        if (owner.shootingPanel == null) {
            owner.shootingPanel = new EntryPanel(editor, new PanelListener(), true, false, false);
        }
        return owner.shootingPanel;
    }

    /** the server of the live display on a second PC (port 4444); null while it was not started */
    private BroadcastServer broadcastServer;

    /** the live timing dialog (app.ui.OptionsDialog) that NewReportListener opens */
    OptionsDialog printerRow;

    /** the menu of the live results: the live display on a second PC and the live timing upload */
    final void buildLiveMenu() {
        JMenu menu = mainFrame.addMenu(StringPool.decode(56000), true);
        mainFrame.addItem(menu, StringPool.decode(56005), new BroadcastStartListener(this));
        mainFrame.addItem(menu, StringPool.decode(56026), new BroadcastStopListener(this));
        menu.addSeparator();
        mainFrame.addItem(menu, StringPool.decode(56047), new NewReportListener(this));
    }

    /** starts the server of the live display anew; the results are sent while GlobalState.isMusicOn() */
    final void startBroadcast() {
        if (broadcastServer != null) {
            broadcastServer.shutdown(false);
        }
        broadcastServer = new BroadcastServer(mainFrame);
        GlobalState.setMusicOn(true);
    }

    /** ends the server of the live display and all its clients */
    final void stopBroadcast() {
        if (broadcastServer != null) {
            broadcastServer.shutdown(true);
            broadcastServer = null;
        }
        GlobalState.setMusicOn(false);
    }

    /** after a time reached a participant: the rows of the timetable to the clients of the live display */
    public final void sendLiveResults() {
        if (broadcastServer == null || !GlobalState.isMusicOn() || editor.getMainTable() == null) {
            return;
        }
        GlobalState.setVectorA(buildLiveResults(editor.getMainTable().getModel()));
        broadcastServer.send(true, 0);
    }

    /**
     * The vector the server sends: competition name, race, the names of the first seven columns,
     * then (element 9) the rows of the table.
     */
    final Vector buildLiveResults(TableModel model) {
        Vector data = new Vector();
        data.addElement(editor.getDataSession().getReportName());
        data.addElement(GlobalState.getCurrentGame() == null ? "" : GlobalState.getCurrentGame().getLabelB());
        for (int c = 0; c < 7; c++) {
            data.addElement(c < model.getColumnCount() ? model.getColumnName(c) : "");
        }
        Object[][] rows = new Object[model.getRowCount()][model.getColumnCount()];
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length; c++) {
                rows[r][c] = model.getValueAt(r, c);
            }
        }
        data.addElement(rows);
        return data;
    }

    //the points schemes themselves: per race (mTable, RecordDataTableModel), the class tables (SimulationTableModel)
    //and the weights (nTable, ValueTableModel), and the bar to add and delete schemes in the focused one
    JTable mTable;
    JTable nTable;
    private JTable schemeTable;
    private BaseToolBar schemeBar;

    /** the item of the races menu that shows the points schemes to edit them (see ViewToggleListener) */
    final void addSchemeItem(JMenu menu) {
        mainFrame.addItem(menu, StringPool.decode(58000), new ViewToggleListener(this));
    }

    static final JTable getOptionalTable(MainWindow owner) {
        return owner.schemeTable;
    }

    static final void setOptionalTable(MainWindow owner, JTable table) {
        owner.schemeTable = table;
    }

    /** the bar over the points schemes: a new scheme in the focused table, delete the marked ones */
    final BaseToolBar getSchemeBar() {
        if (schemeBar == null) {
            schemeBar = new BaseToolBar(mainFrame);
            addBarButton(schemeBar, 'E', 58026, 49524, new FocusNavigateListener(this));
            addBarButton(schemeBar, 'L', 58073, 10899, new FocusDispatchListener(this));
        }
        return schemeBar;
    }

    /** the item of the entries menu that sorts the entries anew, by age class and start number (see SendListener) */
    final void addSortItem(JMenu menu) {
        mainFrame.addItem(menu, StringPool.decode(16178), new SendListener(this));
    }

    //the editor panel of the hand timing device (row 22 of the device table, see RingCheckListener);
    //dropped with the ports by ResetAllListener
    TableEditorPanel panel;

    /** the item of the timing menu that sets all serial slots back: slot 0 connected anew, slots 1 to 3 closed (see ResetAllListener) */
    final void addResetPortsItem(JMenu menu) {
        mainFrame.addItem(menu, StringPool.decode(59000), new ResetAllListener(this));
    }

    /** the window of the import and export folders; OK keeps them and writes the settings file, Cancel keeps the old */
    final void showImportExportSettings() {
        mainFrame.showDialog(new SettingsWindow(mainFrame, editor));
    }

    //the lists whose choice dialogs createCountView(0/1/2) builds: results by age class, overall results, start list
    private static final int[] CHOICE_LISTS = {1483, 20080, 1455};

    //the choice dialogs of the lists (which age classes, races, clubs, groups a list shows and how it is laid out)
    private SettingsDialog childDialog;
    private SettingsDialog childDialogB;
    private SettingsDialog choiceDialog;

    //the choice dialogs whose choice holds for the lists of the print dialog, newest last: Abbrechen drops a dialog,
    //Übernehmen keeps it
    Vector openDialogs = new Vector();

    /** builds the choice dialog of list 0, 1 or 2 on the current competition */
    final SettingsDialog createCountView(int kind) {
        return new ConfigTab(mainFrame, editor, StringPool.decode(CHOICE_LISTS[kind]), kind);
    }

    static final void createChildDialog(MainWindow owner, SettingsDialog dialog) {
        owner.childDialog = dialog;
        owner.openDialogs.addElement(dialog);
    }

    static final SettingsDialog getChildDialog(MainWindow owner) {
        return owner.childDialog;
    }

    static final void createChildDialogB(MainWindow owner, SettingsDialog dialog) {
        owner.childDialogB = dialog;
        owner.openDialogs.addElement(dialog);
    }

    static final SettingsDialog getChildDialogB(MainWindow owner) {
        return owner.childDialogB;
    }

    static final void setSettingsDialog(MainWindow owner, SettingsDialog dialog) {
        owner.choiceDialog = dialog;
    }

    static final SettingsDialog getSettingsDialog(MainWindow owner) {
        return owner.choiceDialog;
    }

    /** the choice of the dialog holds from now on */
    static final void applySettingsDialog(MainWindow owner, SettingsDialog dialog) {
        owner.openDialogs.addElement(dialog);
    }

    /** the choice of the dialog holds no more; an earlier choice of the same list holds again */
    static final void unregisterDialog(MainWindow owner, SettingsDialog dialog) {
        owner.openDialogs.removeElement(dialog);
    }

    /**
     * the listeners of the competition settings' choices (see showCompetitionSettings): the scoring run number,
     * the stage, the team size of a team scoring, the start-number style and the scoring type
     */
    final void addSettingsListeners() {
        previewDialog.addNumberListener(new RefreshOnSelectListener(this));
        previewDialog.addTitleListener(new ToggleOptionListener(this));
        previewDialog.addIndexListener(new EngineToggleListener(this));
        previewDialog.addColorListener(new SelectionToggleListener(this));
        previewDialog.addModeListener(new ToggleMenuListener(this));
    }

    //the print dialog of the lists: which list (start list, results by class, overall results...), printed or previewed
    ListPrintDialog copyDialogA;

    /** asks which list to print or preview (Drucken: PrintChosenListListener, Seitenansicht: PreviewChosenListListener) */
    final void openPrintDialog() {
        copyDialogA = new ListPrintDialog(mainFrame, editor, false, false);
        copyDialogA.addOkListener(new PrintChosenListListener(this));
        copyDialogA.addExtraListener(new PreviewChosenListListener(this));
        copyDialogA.addApplyListener(new app.dialog.DialogCloseListener(copyDialogA));
        mainFrame.showDialog(copyDialogA);
    }

    /**
     * The list chosen in the print dialog, printed on the printer the user picks or shown in the preview:
     * the start list, the results by age class, by club, of the teams or their first three, else the results
     * (overall of each race when ranked and byRace); of the race chosen there, of all races for
     * "Ergebnisliste gesamt".
     */
    final void printDialogB(String title, boolean ranked, int kind, boolean byRace, boolean preview, String option) {
        String race = copyDialogA.isKeepSelected() ? null : copyDialogA.getSelectedChoice();
        if (option.equals(StringPool.decode(9928))) {
            openWindow(this, StringPool.decode(1455), ReportBuilder.BY_NUMBER, preview, false, race);
        } else if (option.equals(StringPool.decode(19899))) {
            openWindow(this, StringPool.decode(1483), ReportBuilder.BY_CLASS, preview, false, race);
        } else if (option.equals(StringPool.decode(19946))) {
            openWindow(this, StringPool.decode(20123), ReportBuilder.CLUB_RESULTS, preview, false, race);
        } else if (option.equals(StringPool.decode(19989))) {
            openWindow(this, StringPool.decode(20144), ReportBuilder.TEAMS, preview, false, race);
        } else if (option.equals(StringPool.decode(20030))) {
            openWindow(this, StringPool.decode(20165), ReportBuilder.WINNERS, preview, false, race);
        } else if (ranked && !byRace) {
            openWindow(this, StringPool.decode(1483), ReportBuilder.BY_CLASS, preview, false, race);
        } else {
            openWindow(this, StringPool.decode(20080), ranked ? ReportBuilder.BY_RACE : ReportBuilder.BY_NUMBER, preview,
                       false, race);
        }
    }

    /** asks which knockout bracket to print on the standard printer, without the print dialog (see PrintBracketListener) */
    final void openKnockoutPrintDialog() {
        knockoutDialog = new KnockoutDialog(mainFrame, editor.getDataSession().getFilteredGames(), true);
        knockoutDialog.addPrimaryListener(new PrintBracketListener(this));
        mainFrame.showDialog(knockoutDialog);
    }

    //the page-choice dialog before a list (HideAndInvokeListener hides it and runs the list), like infoDialogA/B
    //never made in this program: nothing builds the dialogs that came before a list
    JDialog copyDialogB;

    /**
     * The list command that the buttons of the dialogs before a list run (see HideAndInvokeListener,
     * RunCommandHideListener...): shows the list of that title in the view area, laid out by index
     * (ReportBuilder.BY_NUMBER, BY_CLASS, BY_RACE or BY_CLUB, as the lists menu does).
     */
    final void runCommand(String label, int index) {
        ReportBuilder builder = new ReportBuilder(editor);
        if (infoDialogA instanceof SettingsDialog) {
            //the entries chosen in the list's choice dialog
            builder.setChoice(choiceOf((SettingsDialog) infoDialogA));
            builder.setOptions((SettingsDialog) infoDialogA);
        }
        openWindow(builder, label, index, true, false);
    }

    //the choice dialogs of the lists (DialogOpenListener), by list name and type; a list keeps its choice
    //while the competition is open (resetStartViews)
    private java.util.Hashtable listDialogs = new java.util.Hashtable();

    /** the choice dialog of a list opened before, with the current age classes, races, clubs and groups */
    static final JDialog findDialog(MainWindow owner, String name, int type) {
        SettingsDialog dialog = (SettingsDialog) owner.listDialogs.get(name + type);
        if (dialog != null) {
            dialog.updatePages(editor, false);
            owner.infoDialogA = dialog;
        }
        return dialog;
    }

    /** the start list's choice, with its own tab of options */
    static final void openNamedDialog(MainWindow owner, String title, String name, int type) {
        owner.showListDialog(new app.dialog.SettingsTab(mainFrame, editor, title), name, type);
    }

    /** the choice of the results by age class, with the options of the winners' list */
    static final void openPrefixedDialog(MainWindow owner, String title, String name, int type) {
        owner.showListDialog(new app.dialog.OptionsTab(mainFrame, editor, title, 0), name, type);
    }

    static final void openSimpleDialog(MainWindow owner, String name, int type) {
        owner.showListDialog(new ConfigTab(mainFrame, editor, name, type), name, type);
    }

    /** Übernehmen shows the list (12 the start list, 16 the results by age class, else the overall results) */
    private void showListDialog(SettingsDialog dialog, String name, int type) {
        int grouping = type == 12 ? ReportBuilder.BY_NUMBER : type == 16 ? ReportBuilder.BY_CLASS : ReportBuilder.BY_RACE;
        dialog.addPrimaryListener(new RunCommandHideListener(this, name, grouping));
        dialog.addSecondaryListener(new app.dialog.DialogCloseListener(dialog));
        listDialogs.put(name + type, dialog);
        infoDialogA = dialog;
        mainFrame.showDialog(dialog);
    }

    //the choice dialogs before a list whose buttons run the list (runCommand): the page choice
    //(SelectNamedPortListener) and the output choice Standard / kompakt / erweitert of the list
    //settings (SendTextListener); never made in this program, like copyDialogB and formatDialog
    JDialog pageDialog;
    private AdvancedSettingsDialog textDialog;

    static final AdvancedSettingsDialog getTextDialog(MainWindow owner) {
        return owner.textDialog;
    }

    //the display options of the overall results (Anzeigen: from which place and how many lines each display shows,
    //how it changes pages); Übernehmen keeps them (ApplyDialogListener) and shows the list
    private DisplayOptionsDialog displayDialog;

    /** the display options of the overall results, with the settings of the open competition */
    final void openDisplayOptions() {
        String title = StringPool.decode(20080);
        displayDialog = new DisplayOptionsDialog(mainFrame, editor, title, 1);
        displayDialog.addPrimaryListener(new ApplyDialogListener(this, title, ReportBuilder.BY_RACE, displayDialog));
        displayDialog.addSecondaryListener(new app.dialog.DialogCloseListener(displayDialog));
        mainFrame.showDialog(displayDialog);
    }

    static final DisplayOptionsDialog getDisplayDialog(MainWindow owner) {
        return owner.displayDialog;
    }

    /** the number of lines of a display, at most the places its spinner offers (0 to max) */
    final int setDimension(int max, boolean[] grid, int rows) {
        return Math.max(0, Math.min(rows, max));
    }

    /** the first place of a display, within the places its spinner offers (0 to max + 1) */
    final int clampValue(int max, boolean[] grid, int place) {
        return Math.max(0, Math.min(place, max + 1));
    }

    /** the results page to the video wall / PC display (board row 11) of slot 1 and 2 */
    final void sendResultPages() {
        for (int slot = 1; slot <= 2; slot++) {
            if (slotRows[slot] == 11) {
                sendToBoard(slot, buildResultPage());
            }
        }
    }

    /**
     * The results page of the first display: the header (competition name, race), then one line per
     * place (place, start number, name, time) from "Anzeige ab Platz" on, "Anzahl der Zeilen" lines.
     */
    final Vector buildResultPage() {
        Limits session = editor.getDataSession();
        int from = session.getFourthLimitSetting()[0];
        Vector ranked = new Vector();
        for (int i = 0; i < session.getRecords().size(); i++) {
            Record record = (Record) session.getRecords().elementAt(i);
            if (record.getRank() == null || record.getRank().intValue() < Math.max(from, 1)) {
                continue;
            }
            int at = ranked.size();
            while (at > 0 && ((Record) ranked.elementAt(at - 1)).getRank().intValue() > record.getRank().intValue()) {
                at--;
            }
            ranked.insertElementAt(record, at);
        }
        String[] lines = new String[Math.min(session.getThirdLimitSetting(), ranked.size())];
        for (int i = 0; i < lines.length; i++) {
            Record record = (Record) ranked.elementAt(i);
            StringBuffer line = new StringBuffer();
            pad(line, record.getRank() + ".", 4);
            pad(line, String.valueOf(record.getNumber()), 10);
            line.append(' ').append(record.getName());
            while (line.length() < 60) {
                line.append(' ');
            }
            line.append(record.getTimeByRank());
            while (line.length() < 80) {
                line.append(' ');
            }
            lines[i] = line.toString();
        }
        return editor.buildReportFrames(lines, new String[0]);
    }

    /* the text right-aligned up to the column */
    private static void pad(StringBuffer line, String text, int column) {
        while (line.length() + text.length() < column) {
            line.append(' ');
        }
        line.append(text);
    }
}
