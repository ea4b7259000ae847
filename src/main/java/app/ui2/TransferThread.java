/*
 * Runs one background pass of file and session work for the main window. The pass first writes a
 * modified session to a temporary sibling file and copies that over the target. It then optionally
 * closes the session and resets the views, and dispatches a numeric action code to an import, a
 * slot assignment or one of the confirm-then-run operations. Finally it opens or reloads a session
 * and rebuilds the menu layout. Callers must set the frame, editor and flags through configure and
 * setTeamView before startWorker, because run reads them on the new thread and clears them all in
 * its finally block. Action codes 1 to 22 are shared by dialogTexts, the predicate helpers,
 * performAction and refreshAfterAction, so a new code needs a matching branch in each.
 */
package app.ui2;

import demo.Datec;

import app.chooser.CustomFileChooser;
import app.data.GroupBuilder;
import app.data.Record;
import app.data.Round;
import app.dialog.DialogCloseListener;
import app.dialog.EntryEditDialog;
import app.dialog.ResultDialog;
import app.dialog.SpinnerDialog;
import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.MainFrame;
import app.xmlexport.RecordFileIO;
import app.xmlexport.ResultXmlBuilder;
import app.xmlexport.XmlWriter;

import java.awt.Cursor;
import java.awt.Window;
import java.io.File;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.w3c.dom.Document;

/**
 * Although it extends Thread, this class is started through a separate Thread that startWorker
 * creates with this object as its Runnable. The worker field is the guard that run's loop tests.
 */
public class TransferThread extends Thread {
    /**
     * Holds the thread started by startWorker. It is non-null while a pass runs and is reset to
     * null by clearWorker at the end of that pass.
     */
    private Thread worker;
    /**
     * When true and a session exists, run calls refreshViews(true) right after the save step, so
     * the session is closed only once any unsaved changes have been written.
     */
    private boolean refreshAfter;
    /**
     * When true, run ends the pass by opening a session, through loadFromFile or saveToFile
     * depending on removeMode, and then rebuilds the menus.
     */
    private boolean actionPending;
    /**
     * Chooses between the two open paths at the end of run: true calls loadFromFile, false calls
     * saveToFile.
     */
    private boolean removeMode;
    /**
     * Set only by the constructor and passed as the second argument to every editor.openSession
     * call.
     */
    private boolean initialFlag;
    /**
     * Forwarded as the overwrite argument to the Datec import calls in importFromFile. It defaults
     * to false until setOverwriteFlag is called.
     */
    private boolean overwriteFlag;
    /**
     * Zero means no action. 30, 40 and 100 select importFromFile, importPokalPoints and
     * assignSlot. Any other value goes to handleAction, which understands codes 1 to 22.
     */
    private int actionCode;
    /**
     * Set by setTeamView and cleared with the other references at the end of each pass.
     */
    protected MainWindow mainWindow;
    protected TableEditorController editor;
    protected MainFrame frame;
    
    
    /**
     * Non-null only while a pass is in progress. It returns null before startWorker and again
     * after run's finally block has called clearWorker.
     */
    public final Thread getWorker() {
        return worker;
    }
    
    /**
     * Drops every reference so the while condition in run fails and the objects can be collected.
     * Afterwards, configure and setTeamView must be called again before the next startWorker,
     * because run dereferences editor and frame without checks.
     */
    private void clearWorker() {
        editor = null;
        frame = null;
        mainWindow = null;
        worker = null;
    }
    
    public final void setTeamView(MainWindow mw) {
        mainWindow = mw;
    }
    
    public final void setOverwriteFlag(boolean flag) {
        overwriteFlag = flag;
    }
    
    /**
     * Fixes the initialFlag that every session open in this object passes to the editor. All other
     * state comes from configure and setTeamView.
     */
    public TransferThread(boolean _initialFlag) {
        initialFlag = _initialFlag;
    }
    
    /**
     * Stores the references and flags that run reads. It must be called before startWorker, and
     * again before every later start, since each pass clears them.
     */
    public final void configure(MainFrame _frame, 
                                TableEditorController _editor, 
                                boolean _refreshAfter, 
                                boolean _actionPending, 
                                boolean _removeMode,
                                int _actionCode) {
        frame = _frame;
        editor = _editor;
        refreshAfter = _refreshAfter;
        actionPending = _actionPending;
        removeMode = _removeMode;
        actionCode = _actionCode;
    }
    
    @Override
    public final void run() {
        // The loop body runs once per startWorker. The finally block calls clearWorker, which
        // nulls worker, so the condition fails when it is next checked. An exception from the body
        // still runs the finally block and then propagates out of run.
        while (worker != null) {
            try {
            // The save step runs only when the editor reports unsaved changes and has both a
            // session and a current file. The session is written to the current path plus a
            // decoded suffix and then copied over the destination. If saveFile throws, the
            // destination is left untouched.
            if ((editor.isModified()) && (editor.getDataSession() != null) && (editor.getCurrentFile() != null)) {
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                File diskFile = new File((editor.getCurrentFile().getPath() + StringPool.decode(14971)));
                editor.getDataSession().saveFile(diskFile);
                RecordFileIO recordIO = new RecordFileIO();
                
                // With an export pending, the temporary copy goes to the saved file rather than
                // the current file. Only the pending and modified flags are cleared; the session's
                // changed flag and the window title stay as they are. Otherwise, a successful copy
                // onto the current file clears both flags and refreshes the title through
                // describeDocument(null).
                if (editor.isExportPending()) {
                    if (recordIO.copyFile((editor.getCurrentFile().getPath() + StringPool.decode(14971)), editor.getSavedFile().getPath())) {
                        editor.setExportPending(false);
                        editor.setModified(false);
                    }
                }
                else if (true == recordIO.copyFile((editor.getCurrentFile().getPath() + StringPool.decode(14971)), editor.getCurrentFile().getPath())) {
                    editor.setModified(false);
                    editor.getDataSession().setChanged(false);
                    frame.setTitle(editor.describeDocument((String) null));
                }
                
                // Runs whether or not the copy succeeded, so the temporary file is removed in both
                // cases.
                diskFile.delete();
            }
            
            // refreshViews(true) calls editor.closeSession, which is why it comes after the save
            // step: any pending changes are already on disk when the session closes.
            if (refreshAfter && (editor.getDataSession() != null)) {
                refreshViews(true);
            }
            
            // A code such as 25 also reaches handleAction. It gets empty dialog texts, and because
            // isExtended is true for it, a file prompt follows. After that, performAction only
            // marks the session changed and refreshes.
            if (0 != actionCode) {
                switch (actionCode) {
                    case 30:
                        importFromFile();
                        break;
                    
                    case 40:
                        importPokalPoints();
                        break;
                    
                    case 100:
                        assignSlot();
                        break;
                    
                    default:
                        handleAction(actionCode);
                        break;
                }
            }
            
            // The wait cursor stays until the finally block restores it, which covers the whole
            // open step and the layout rebuild.
            if (actionPending) {
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                if (removeMode) {
                    loadFromFile();
                }
                else {
                    saveToFile();
                }
                
                // A session present after the open step drives showFullLayout with its ten mode
                // values. With no session, only the menus are reset.
                if (editor.getDataSession() != null) {
                    frame.showFullLayout(true, 
                                         editor.getDataSession().isSingle(), 
                                         editor.getDataSession().isTeamMode(), 
                                         editor.getDataSession().isLocked(), 
                                         editor.getDataSession().isKnockout(), 
                                         editor.getDataSession().isDouble(), 
                                         editor.getDataSession().getGroupIndex(), 
                                         editor.getDataSession().isLimited(), 
                                         editor.getDataSession().isReversed(), 
                                         editor.getDataSession().isFinal());
                    // mainWindow is used here without a null check, so setTeamView must have been
                    // called for any pass that sets actionPending and ends with a session.
                    mainWindow.refreshTitle();
                }
                else {
                    frame.resetMenus();
                }
            }
            
            }
            finally {
                // The cursor is restored whether the body returned normally, returned early from a
                // dialog, or threw. This must come before clearWorker, which nulls frame.
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                clearWorker();
            }
        }
    }
    
    /**
     * A call made while a pass is running is ignored, because worker is still set. Each start
     * wraps this object in a new Thread, so this Thread subclass is never started itself.
     */
    public final void startWorker() {
        if (worker == null) {
            worker = new Thread(this);
            worker.start();
        }
    }
    
    /**
     * Adds the current file, if any, to the recent list and saves settings before a 300 ms pause.
     * An interrupt during the pause is swallowed and the method continues. With releaseResources
     * true, the title, file selection, views and preview are reset, the session is closed and the
     * menus are reset. System.gc is requested in both cases.
     */
    private void refreshViews(boolean releaseResources) {
        File diskFile = editor.getCurrentFile();
        if (diskFile != null) {
            editor.addRecentFile(diskFile);
        }
        mainWindow.saveSettings();
        
        try {
            Thread.sleep(300);
        }
        catch (InterruptedException exc) {
        }
        
        if (releaseResources) {
            frame.resetTitle();
            mainWindow.clearFileSelection();
            mainWindow.resetAll();
            mainWindow.resetPreview();
            editor.closeSession();
            frame.resetMenus();
        }
        System.gc();
    }
    
    /**
     * Opens a session with true as the first argument and initialFlag as the second. No file is
     * read here, unlike saveToFile.
     */
    private void loadFromFile() {
        editor.openSession(true, initialFlag);
    }
    
    /**
     * Opens a session with false as the first argument and reads the template file into it. On
     * success the template becomes the current file and the template reference is cleared. On any
     * exception the session is closed and the template cleared as well, so a failed load never
     * leaves the template set.
     */
    private void saveToFile() {
        editor.openSession(false, initialFlag);
        
        try {
            editor.getDataSession().loadFile(editor.getTemplateFile());
        }
        catch (Exception exc) {
            // The null test must come first, because the next branch calls getName on the
            // template. When the template equals the current file, no message is shown but the
            // session is still closed.
            if (editor.getTemplateFile() == null) {
                JOptionPane.showMessageDialog(frame, StringPool.decode(1906));
            }
            else if ((editor.getCurrentFile() == null) || (!editor.getTemplateFile().equals(editor.getCurrentFile()))) {
                JOptionPane.showMessageDialog(frame, (StringPool.decode(1947) + editor.getTemplateFile().getName() + StringPool.decode(1959)));
            }
            
            editor.closeSession();
            editor.setTemplateFile((File) null);
            return;
        }
        editor.setCurrentFile(editor.getTemplateFile());
        editor.setTemplateFile((File) null);
    }
    
    /**
     * Shows a yes/no dialog with custom buttons and the second button preselected. It returns true
     * only when the first button, index 0, is pressed. Closing the window returns -1 and counts as
     * no. The multiple flag swaps in a second message and title pair.
     */
    protected final boolean confirmChoice(boolean multiple) {
        int answer;
        String message;
        String title;
        
        message = StringPool.decode(18741);
        title = StringPool.decode(18776);
        
        if (multiple) {
            message = StringPool.decode(18794);
            title = StringPool.decode(18824);
        }
        
        Object[] buttons = new Object[] {StringPool.decode(5109), StringPool.decode(5112)};
        
        answer = JOptionPane.showOptionDialog(frame, 
                                              message, 
                                              title, 
                                              JOptionPane.YES_NO_OPTION, 
                                              JOptionPane.QUESTION_MESSAGE, 
                                              (Icon) null, 
                                              buttons, 
                                              buttons[1]);
        
        // showOptionDialog returns the index of the pressed custom button or -1 when the window is
        // closed. Any value other than 0 is therefore a refusal.
        if (answer != 0) {
            return false;
        }
        return true;
    }
    
    /**
     * With no entries, this only shows a message. Otherwise it warns if the session holds
     * warnings, then asks for a number. In group mode the spinner starts at the current round plus
     * one; otherwise it starts at the last slot with the optional part enabled. Any dialog value
     * other than an Integer ends the method without change.
     */
    protected final void assignSlot() {
        if (editor.getDataSession().getEntryCount() == 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(18664));
        }
        else {
            SpinnerDialog dialog = null;
            
            if (editor.getDataSession().getWarnings().size() > 0) {
                JOptionPane.showMessageDialog(editor.getFrame(), StringPool.decode(18584));
            }
            if (editor.getDataSession().isGroupMode()) {
                dialog = editor.createSpinnerDialog((editor.getDataSession().getCurrentRound() + 1), 
                                                   StringPool.decode(15183), 
                                                   false);
            }
            else {
                dialog = editor.createSpinnerDialog(editor.getDataSession().getLastSlot(), StringPool.decode(18639), true);
            }
            
            // The cast requires the spinner dialog's content pane to be a JOptionPane. Its value
            // is an Integer only after a numeric confirmation, so anything else is treated as
            // cancel.
            Object value = ((JOptionPane) dialog.getContentPane()).getValue();
            if (value instanceof Integer) {
                // The second question is asked before the wait cursor appears, so the user answers
                // first. Its answer is passed to placeEntry as hasMulti.
                boolean hasMulti = confirmChoice(false);
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                
                // The dialog value is one-based and slot is zero-based. If the user picks 3, slot
                // is 2. The group branch passes slot + 1 = 3 to placeEntry, while the other branch
                // passes 2.
                int slot = ((Integer) value).intValue() - 1;
                if (editor.getDataSession().isGroupMode()) {
                    GroupBuilder builder = new GroupBuilder();
                    
                    int keyField = editor.getDataSession().getKeyField();
                    Vector<Vector<Record>> recordLists;
                    // Team or secondary sessions group the records by the key field with code 15
                    // and one decoded label. Other sessions use code 11 and a different label.
                    // Both pass 1 and 0 as the remaining arguments.
                    if (editor.getDataSession().isTeamMode() || editor.getDataSession().isSecondaryMode()) {
                        recordLists = builder.groupByPair(editor.getDataSession().getRecords(), 
                                                          keyField, 
                                                          15);
                        editor.getDataSession().applyGrouping(recordLists, 
                                                           1, 
                                                           StringPool.decode(2899), 
                                                           0);
                    }
                    else {
                        recordLists = builder.groupByPair(editor.getDataSession().getRecords(), 
                                                          keyField, 
                                                          11);
                        editor.getDataSession().applyGrouping(recordLists, 
                                                           1, 
                                                           StringPool.decode(3419), 
                                                           0);
                    }
                    
                    // In group mode the entry is placed in the current round and group, using the
                    // one-based number the user chose.
                    editor.getDataSession().placeEntry(editor.getDataSession().getCurrentRound(), 
                                                       editor.getDataSession().getGroupIndex(), 
                                                       true, 
                                                       slot + 1, 
                                                       hasMulti, 
                                                       false, 
                                                       0);
                    
                    if (mainWindow != null) {
                        mainWindow.onPageChange(15);
                    }
                    editor.refreshItemTableView();
                }
                else if (editor.getDataSession().getCurrentSlot() != slot) {
                    // The optional value comes from the same spinner dialog, which was created
                    // with its optional part enabled in this branch.
                    int optionalValue = dialog.getOptionalValue();
                    editor.getDataSession().placeEntry(slot, optionalValue, false, 0, hasMulti, false, 0);
                    
                    if (mainWindow != null) {
                        mainWindow.onPageChange(15);
                    }
                    editor.refreshItemTableView();
                }
                // Runs for every numeric confirmation, including the case where the slot was
                // unchanged and nothing was placed.
                editor.getDataSession().setChanged(true);
            }
        }
    }
    
    /**
     * Maps action codes 1 to 22 to a message and title pair and returns them as {text, title}.
     * Several codes share a title: 7, 8 and 9 share one; 1 and 10 share one; 2, 11 and 22 share
     * one. Codes outside 1 to 22 get two empty strings.
     */
    protected final String[] dialogTexts(int action) {
        String text = new String();
        String title = new String();
        
        if (action == 1) {
            text = StringPool.decode(16080);
            title = StringPool.decode(16178);
        }
        else if (action == 2) {
            text = StringPool.decode(16212);
            title = StringPool.decode(16269);
        }
        else if (action == 3) {
            text = StringPool.decode(16303);
            title = StringPool.decode(16381);
        }
        else if (action == 4) {
            text = StringPool.decode(16402);
            title = StringPool.decode(16449);
        }
        else if (action == 5) {
            text = StringPool.decode(16477);
            title = StringPool.decode(16525);
        }
        else if (action == 6) {
            // Knockout or final takes precedence over double, so a session that is both knockout
            // and double gets the first pair.
            if (editor.getDataSession().isKnockout() || editor.getDataSession().isFinal()) {
                text = StringPool.decode(16554);
                title = StringPool.decode(16601);
            }
            else if (editor.getDataSession().isDouble()) {
                text = StringPool.decode(16629);
                title = StringPool.decode(16670);
            }
            else {
                text = StringPool.decode(16692);
                title = StringPool.decode(16741);
            }
        }
        else if (action == 7) {
            text = StringPool.decode(16771);
            title = StringPool.decode(16851);
        }
        else if (action == 8) {
            text = StringPool.decode(16872);
            title = StringPool.decode(16851);
        }
        else if (action == 9) {
            text = StringPool.decode(16961);
            title = StringPool.decode(16851);
        }
        else if (action == 10) {
            text = StringPool.decode(17041);
            title = StringPool.decode(16178);
        }
        else if (action == 11) {
            text = StringPool.decode(17118);
            title = StringPool.decode(16269);
        }
        else if (action == 12) {
            text = StringPool.decode(17174);
            title = StringPool.decode(17241);
        }
        else if (action == 13) {
            text = StringPool.decode(17268);
            title = StringPool.decode(17334);
        }
        else if (action == 14) {
            text = StringPool.decode(17360);
            title = StringPool.decode(17443);
        }
        else if (action == 15) {
            // Same precedence as code 6: knockout or final first, then double, then the default
            // pair.
            if (editor.getDataSession().isKnockout() || editor.getDataSession().isFinal()) {
                text = StringPool.decode(17472);
                title = StringPool.decode(17538);
            }
            else if (editor.getDataSession().isDouble()) {
                text = StringPool.decode(17564);
                title = StringPool.decode(17624);
            }
            else {
                text = StringPool.decode(17644);
                title = StringPool.decode(17712);
            }
        }
        else if (action == 16) {
            // Unlike codes 6 and 15, only the knockout flag is tested before the double flag; the
            // final flag plays no part here.
            if (editor.getDataSession().isKnockout()) {
                text = StringPool.decode(17740);
                title = StringPool.decode(17827);
            }
            else if (editor.getDataSession().isDouble()) {
                text = StringPool.decode(17856);
                title = StringPool.decode(17940);
            }
            else {
                text = StringPool.decode(17963);
                title = StringPool.decode(18054);
            }
        }
        else if (action == 17) {
            text = StringPool.decode(18085);
            title = StringPool.decode(18134);
        }
        else if (action == 18) {
            text = StringPool.decode(18164);
            title = StringPool.decode(18232);
        }
        else if (action == 19) {
            text = StringPool.decode(18260);
            title = StringPool.decode(18345);
        }
        else if (action == 20) {
            text = StringPool.decode(18376);
            title = StringPool.decode(18433);
        }
        else if (action == 21) {
            // Both strings start with defaultName(), so the dialog wording follows that shared
            // name.
            text = (defaultName() + StringPool.decode(18450));
            title = (defaultName() + StringPool.decode(18508));
        }
        else if (action == 22) {
            text = StringPool.decode(18526);
            title = StringPool.decode(16269);
        }
        
        return new String[] {text, title};
    }
    
    /**
     * True for codes 4, 5, 6, 12, 13, 15, 17 and 18. handleAction then shows a warning icon
     * instead of a question icon, with the same buttons and default in both cases.
     */
    protected final boolean hasTwoOptions(int action) {
        if ((action == 4) 
            || (action == 5) 
            || (action == 6) 
            || (action == 12) 
            || (action == 13) 
            || (action == 15) 
            || (action == 17) 
            || (action == 18)) {
            return true;
        }
        return false;
    }
    
    /**
     * True for every code above 6 except 17 and 22; those codes ask for a file before running. For
     * example, 7 and 21 are true, while 5, 17 and 22 are false.
     */
    protected final boolean isExtended(int action) {
        if ((action > 6) 
            && (action != 17) 
            && (action != 22)) {
            return true;
        }
        return false;
    }
    
    /**
     * True for codes 10 to 19 except 17. For these codes handleAction counts the records in the
     * chosen file and may ask for a start index.
     */
    protected final boolean isSpecialFile(int action) {
        if ((action >= 10) 
            && (action < 20) 
            && (action != 17)) {
            return true;
        }
        return false;
    }
    
    /**
     * True for codes 12 to 19 except 17, a subset of isSpecialFile. These codes show the start
     * spinner even when the file has no records, with the dialog's optional part enabled.
     */
    protected final boolean isClubCup(int action) {
        if ((action >= 12) 
            && (action <= 19) 
            && (action != 17)) {
            return true;
        }
        return false;
    }
    
    /**
     * Asks for confirmation with code-specific texts; only the first button continues. Codes that
     * need no file run at once. File codes prompt for a file, validate it, may ask for a start
     * index and a secondary mode, and then run through startAction. Exceptions in the file path,
     * including those thrown by performAction, are caught and shown as one message naming the
     * file. Exceptions in the no-file path are not caught here.
     */
    protected final void handleAction(int action) {
        SpinnerDialog spinnerDialog;
        int choice;
        String message;
        Object[] buttons;
        int answer;
        int defaultButton;
        Object value;
        boolean modeSecondary;
        
        modeSecondary = false;
        String[] texts = dialogTexts(action);
        message = texts[0];
        String title = texts[1];
        
        Object[] buttons2 = new Object[] {StringPool.decode(5109), StringPool.decode(5112)};
        // Index 1 preselects the second button in both dialog variants, so pressing Enter does not
        // start the action.
        defaultButton = 1;
        
        if (hasTwoOptions(action)) {
            choice = JOptionPane.showOptionDialog(frame, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, buttons2, buttons2[defaultButton]);
        }
        else {
            choice = JOptionPane.showOptionDialog(frame, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, buttons2, buttons2[1]);
        }
        
        // Any answer other than index 0, including -1 from closing the window, abandons the action
        // before anything is read or changed.
        if (choice != 0) {
            return;
        }
        
        if (!isExtended(action)) {
            startAction(action, null, 0, 0, false);
        }
        else {
            // A cancelled file chooser returns null and ends the method without running the
            // action.
            File result = editor.openFileDialog(true, null);
            if (result == null) {
                return;
            }
            
            String filename = result.getName();
            try {
                // Same range as isClubCup. The file's acceptFile result must equal the session's
                // isAccepted. On a mismatch, a message names the file, with an extra decoded part
                // when acceptFile returned false, and nothing is imported.
                if ((action >= 12) 
                    && (action < 20) 
                    && (action != 17)) {
                    boolean acceptsMulti = editor.getDataSession().acceptFile(result);
                    if (editor.getDataSession().isAccepted() != acceptsMulti) {
                        String filenameString = StringPool.decode(14977);
                        
                        if (acceptsMulti) {
                            filenameString = "";
                        }
                        
                        JOptionPane.showMessageDialog(frame, 
                                                      (StringPool.decode(1947) + filename 
                                                       + StringPool.decode(14979) + filenameString 
                                                       + StringPool.decode(14986) + defaultName() 
                                                       + StringPool.decode(14991)));
                        return;
                    }
                }
                
                // Both values stay 0 when the code is not a special-file code, or when the file
                // has no records and the code is not a club-cup code.
                int startIndex = 0;
                int optionalValue = 0;
                if (isSpecialFile(action)) {
                    int recordCount = editor.getDataSession().countRecords(result);
                    if (recordCount > 0 || isClubCup(action)) {
                        if (isClubCup(action)) {
                            spinnerDialog = editor.createSpinnerDialog(recordCount, title, true);
                        }
                        else {
                            spinnerDialog = editor.createSpinnerDialog(recordCount, title, false);
                        }
                        
                        value = ((JOptionPane) spinnerDialog.getContentPane()).getValue();
                        if (!(value instanceof Integer)) {
                            return;
                        }
                        
                        // The spinner is one-based and the import start is zero-based: choosing 1
                        // starts at index 0.
                        startIndex = ((Integer) value).intValue() - 1;
                        optionalValue = spinnerDialog.getOptionalValue();
                    }
                }
                
                // Applies only to codes 10 and 11, when entries exist and the current slot lies
                // before the last entry. A three-button dialog follows: the first button sets
                // modeSecondary, the second continues with it false, and the third cancels.
                // Closing the window returns -1, which continues like the second button.
                if ((editor.getDataSession().getEntryCount() > 0) 
                    && editor.getDataSession().getCurrentSlot() < editor.getDataSession().getEntryCount() 
                    && ((action == 10) 
                        || (action == 11))) {
                    buttons = new Object[] {StringPool.decode(5109),
                                            StringPool.decode(5112),
                                            StringPool.decode(5117)};
                    
                    String messageString;
                    if (action == 10) {
                        messageString = StringPool.decode(15002);
                    }
                    else {
                        messageString = StringPool.decode(15031);
                    }
                    // Option type 1 and message type 3 are JOptionPane's YES_NO_CANCEL_OPTION and
                    // QUESTION_MESSAGE, with the second button preselected.
                    answer = JOptionPane.showOptionDialog(frame, 
                                                          (messageString + StringPool.decode(5139)), 
                                                          title, 
                                                          1, 
                                                          3, 
                                                          (Icon) null, 
                                                          buttons, 
                                                          buttons[1]);
                    if (answer == 0) {
                        modeSecondary = true;
                    }
                    if (answer == 2) {
                        return;
                    }
                }
                
                startAction(action, result, startIndex, optionalValue, modeSecondary);
            }
            catch (Exception exc) {
                JOptionPane.showMessageDialog(frame, (StringPool.decode(1947) + filename + StringPool.decode(1959)));
            }
        }
    }
    
    /**
     * Sets the wait cursor before the work starts. Nothing here resets it; run's finally block
     * restores the default cursor once the pass ends.
     */
    private void startAction(int action, File file, int startIndex, int optionalValue, boolean modeSecondary) {
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        performAction(action, file, startIndex, optionalValue, modeSecondary);
    }
    
    /**
     * First moves focus by code: 4, 13 and 14 go to the first pane, 5 and 12 to the second, 17 to
     * 19 to the third, and 6, 15 and 16 to the fourth. Codes of 20 and above pass the outer test
     * but match no inner branch. Then, when an item table exists, it is committed, page 15 is
     * announced and the table is refreshed.
     */
    protected final void refreshAfterAction(int action) {
        if ((action == 4) 
            || (action == 5) 
            || (action == 6) 
            || (action >= 12)) {
            if ((action == 4) 
                || (action == 13) 
                || (action == 14)) {
                mainWindow.focusFirstPane();
            }
            else if ((action == 5) 
                || (action == 12)) {
                mainWindow.focusSecondPane();
            }
            else if ((action == 6) 
                || (action == 15) 
                || (action == 16)) {
                mainWindow.focusFourthPane();
            }
            else if (action == 17 
                     || action == 18 
                     || action == 19) {
                mainWindow.focusThirdPane();
            }
        }
        
        // Committing before refreshing keeps any edit still open in the item table from being lost
        // when the table reloads.
        if (editor.getItemTable() != null) {
            editor.commitTable(editor.getItemTable());
            if (mainWindow != null) {
                mainWindow.onPageChange(15);
            }
            editor.refreshItemTable();
        }
        
        // Only the codes that regroup the data refresh the main table.
        if ((action == 4) 
            || (action == 5) 
            || (action == 6) 
            || (action == 17)) {
            editor.refreshMainTable();
        }
        
        // The codes whose dialog texts share a title also update the format.
        if (action == 2 
            || (action == 11) 
            || (action == 22)) {
            mainWindow.updateFormat();
        }
        
        if (action == 3) {
            mainWindow.focusPreviewPane();
        }
    }
    
    /**
     * Each code calls one session method. Codes 4, 5, 6 and 17 regroup with different flags; 7, 8
     * and 9 read, save or export the chosen file; 10 to 16, 18 and 19 import from it using the
     * start index and the secondary or optional value; 20 and 21 export; 22 resets slots. Every
     * code, including one with no branch, then marks the session changed and refreshes the views.
     */
    protected final void performAction(int action, File file, int startIndex, int optionalValue, boolean modeSecondary) {
        if (action == 1) {
            editor.getDataSession().reorderRecords();
        }
        else if (action == 2) {
            editor.getDataSession().rebuildSlots();
        }
        else if (action == 3) {
            editor.getDataSession().rebuildTable();
        }
        else if (action == 4) {
            editor.getDataSession().applyGrouping(false, 3, false);
        }
        else if (action == 5) {
            editor.getDataSession().applyGrouping(true, 3, false);
        }
        else if (action == 6) {
            editor.getDataSession().applyGrouping(false, 7, false);
        }
        else if (action == 7) {
            editor.getDataSession().loadFile(file);
        }
        else if (action == 8) {
            editor.getDataSession().saveFile(file);
        }
        else if (action == 9) {
            editor.getDataSession().exportFile(file);
        }
        else if (action == 10) {
            editor.getDataSession().importFile(file, startIndex, modeSecondary);
        }
        else if (action == 11) {
            editor.getDataSession().importFileSorted(file, startIndex, modeSecondary);
        }
        else if (action == 12) {
            editor.getDataSession().importFileRange(file, startIndex, optionalValue);
        }
        else if (action == 13) {
            editor.getDataSession().importFileRangeMode(file, startIndex, optionalValue, false);
        }
        else if (action == 14) {
            editor.getDataSession().importFileRangeMode(file, startIndex, optionalValue, true);
        }
        else if (action == 15) {
            editor.getDataSession().importFileGrouped(file, startIndex, optionalValue, false);
        }
        else if (action == 16) {
            editor.getDataSession().importFileGrouped(file, startIndex, optionalValue, true);
        }
        else if (action == 17) {
            editor.getDataSession().applyGrouping(false, 3, true);
        }
        else if (action == 18) {
            editor.getDataSession().importFileMerged(file, startIndex, optionalValue, false);
        }
        else if (action == 19) {
            editor.getDataSession().importFileMerged(file, startIndex, optionalValue, true);
        }
        else if (action == 20) {
            editor.getDataSession().exportRounds(file);
        }
        else if (action == 21) {
            editor.getDataSession().exportSummary(file);
        }
        else if (action == 22) {
            editor.getDataSession().resetSlots();
        }
        // Runs after every branch, so a code with no matching branch still marks the session as
        // changed.
        editor.getDataSession().setChanged(true);
        refreshAfterAction(action);
    }
    
    /**
     * Acts only on an Integer value, meaning a confirmed spinner. The save-file name is built from
     * a decoded prefix plus the report header. A cancelled chooser ends the method before the wait
     * cursor is shown. The preview records and the chosen number are then passed to
     * exportierenMannschaftSimple together with the window's level.
     */
    private void exportToFile(Object optionalValue) {
        if (optionalValue != null && optionalValue instanceof Integer) {
            // The header loses its first character, so getReportHeader must return a non-empty
            // string. A header starting with the decoded string is replaced by exactly that
            // string, which trims any text that follows it.
            String header = editor.getReportHeader().substring(1);
            if (header.startsWith(StringPool.decode(19133))) {
                header = StringPool.decode(19133);
            }
            
            File diskFile = editor.chooseSaveFile(StringPool.decode(19301) + header);
            if (diskFile == null) {
                return;
            }
            
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            Datec datec = (Datec) createDatec();
            Vector records = mainWindow.buildPreview(true);
            datec.exportierenMannschaftSimple(editor, 
                                              diskFile.getPath(), 
                                              records, 
                                              (Integer) optionalValue, 
                                              mainWindow.getLevel());
        }
    }
    
    /**
     * Returns one fixed decoded string. It is used as a prefix in dialog texts and error messages,
     * and as the single-session label in importPokalPoints.
     */
    protected final String defaultName() {
        return StringPool.decode(3867);
    }
    
    /**
     * Chooses between two decoded strings based on hasFixedSlots. importFromFile builds option
     * labels from this value and compares them with the choice, so the matching labels change with
     * the session.
     */
    protected final String fisPrefix() {
        return StringPool.decode(editor.getDataSession().hasFixedSlots() ? 25921 : 25912);
    }
    
    /**
     * Shows a choice dialog listing the session headers, with the first header preselected, so
     * getHeaders must return at least one element. A null result ends the method. After that come
     * three paths chosen by label: an XML result export for one selected name, a fixed-width
     * export into a chosen directory, and the remaining labels, which may ask for a count and then
     * call a Datec exporter.
     */
    private void importPokalPoints() {
        String text = StringPool.decode(18848);
        
        // Single sessions use defaultName() as the prompt prefix; other sessions keep the decoded
        // default.
        if (editor.getDataSession().isSingle()) {
            text = defaultName();
        }
        
        String[] options = editor.getDataSession().getHeaders();
        
        ResultDialog dialog = showResultDialog((text + StringPool.decode(18859)), 
                                               StringPool.decode(18872), 
                                               options[0], 
                                               options);
        
        String button = dialog.getResult();
        if (button == null) {
            return;
        }
        if (button.equals(StringPool.decode(18889))) {
            // The selected name is read after centerWindow returns. A null or empty name ends this
            // path without writing anything.
            final EntryEditDialog entryDialog = new EntryEditDialog(frame, editor);
            frame.centerWindow((Window) entryDialog);
            String selectedName = entryDialog.getSelectedName();
            if (selectedName != null 
                && selectedName.length() > 0) {
                // The suggested file name joins elements 4 and 3 of getFileParts with a decoded
                // suffix, so that array needs at least five elements.
                String[] fileNames = editor.getDataSession().getFileParts();
                File diskFile = editor.chooseFile((fileNames[4] + fileNames[3] 
                                                   + StringPool.decode(18909)), true);
                if (diskFile == null) {
                    return;
                }
                
                Vector records = editor.getDataSession().filterRecords(selectedName);
                // The filtered records are wrapped as the single element of an outer Vector before
                // they are grouped with code 16.
                Vector recordsCopy = new Vector();
                recordsCopy.addElement(records);
                
                records = new GroupBuilder().groupByPair(recordsCopy, 
                                                         editor.getDataSession().getKeyField(), 
                                                         16);
                
                // An empty grouping, an empty first group, or a null document all end the method
                // without writing a file.
                if (records.size() == 0) {
                    return;
                }
                
                if (((Vector) records.elementAt(0)).size() == 0) {
                    return;
                }
                
                Document document = ResultXmlBuilder.buildResultDocument(records, editor);
                if (null != document) {
                    XmlWriter.writeDocumentToFile(document, diskFile.getPath());
                    return;
                }
            }
        }
        else if (button.equals(StringPool.decode(18914))) {
            String title;
            
            // With no editor title, the chooser title falls back to a system property whose key is
            // a decoded string.
            if (editor.getTitle() == null) {
                title = System.getProperty(StringPool.decode(13807));
            }
            else {
                title = editor.getTitle();
            }
            
            CustomFileChooser filevector = new CustomFileChooser(title, true, null);
            if (filevector.showDialog(frame, StringPool.decode(13816)) == JFileChooser.APPROVE_OPTION) {
                RecordFileIO io = new RecordFileIO();
                // Writes only when the selection is a directory. The target path is the directory
                // string followed by the value of a system property named by a decoded string.
                if (filevector.getSelectedFile().isDirectory()) {
                    io.exportFixedWidth((filevector.getSelectedFile().toString() 
                                         + System.getProperty(StringPool.decode(6075))), 
                                        editor.getDataSession(), 
                                        editor);
                }
            }
            
            return;
        }
        else {
            // The remaining labels follow. The label compared at this line also swaps the prompt
            // text used for the count spinner.
            if (button.equals(StringPool.decode(18949))) {
                text = StringPool.decode(18972);
            }
            
            Object object = null;
            // These labels ask for a count whose maximum is the number of all records. For the
            // label compared first at 854, the value goes straight to exportToFile and the method
            // ends there.
            if (button.equals(StringPool.decode(18984)) 
                || button.equals(StringPool.decode(19002)) 
                || button.equals(StringPool.decode(18949)) 
                || button.startsWith(StringPool.decode(19020))) {
                SpinnerDialog dialog2 = editor.createSpinnerDialog(editor.getDataSession().getAllRecords().size(), 
                                                                  (text + StringPool.decode(19044)), 
                                                                  false);
                object = ((JOptionPane) dialog2.getContentPane()).getValue();
                if (button.equals(StringPool.decode(18949))) {
                    exportToFile(object);
                    return;
                }
            }
            
            // Continues for three fixed labels, or for any label whose spinner returned an
            // Integer. A cancelled spinner for the other labels leaves object non-Integer, so
            // nothing is exported.
            if (button.equals(StringPool.decode(19066)) 
                || button.startsWith(StringPool.decode(19081)) 
                || button.equals(StringPool.decode(19096)) 
                || (object != null && object instanceof Integer)) {
                String header = editor.getReportHeader().substring(1);
                if (header.startsWith(StringPool.decode(19133))) {
                    header = StringPool.decode(19133);
                }
                
                if (button.equals(StringPool.decode(19096))) {
                    header = StringPool.decode(19133);
                }
                
                // The later checks override the earlier ones, so a label that matches several
                // checks gets the prefix from the last one that matches.
                String prefix = StringPool.decode(19138);
                if (button.equals(StringPool.decode(19066))) {
                    prefix = StringPool.decode(19152);
                }
                if (button.startsWith(StringPool.decode(19081)) || button.equals(StringPool.decode(19096))) {
                    prefix = StringPool.decode(1455);
                }
                if (button.equals(StringPool.decode(19170))) {
                    prefix = StringPool.decode(19190);
                }
                if (button.equals(StringPool.decode(19002))) {
                    prefix = StringPool.decode(19208);
                }
                if (button.startsWith(StringPool.decode(19020))) {
                    prefix = StringPool.decode(19229);
                }
                
                // A cancelled chooser returns null and ends the method, so the export below always
                // has a target file.
                File result = editor.chooseSaveFile(prefix + header);
                if (result == null) {
                    return;
                }
                
                if (result != null) {
                    frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    Datec datec = (Datec) createDatec();
                    Vector recordGroups = new Vector();
                    
                    GroupBuilder builder = new GroupBuilder();
                    // Grouping depends on the label. Two labels use code 16, one over all records
                    // and one over getRecords; another uses code 8. Three labels use code 5 with a
                    // field chosen by display mode: 1 gives 222, 2 gives 223, and any other mode
                    // is used as the field itself, so mode 2 groups on field 223. Labels matching
                    // none of these keep an empty Vector.
                    if (button.equals(StringPool.decode(18984))) {
                        recordGroups = builder.groupByPair(editor.getDataSession().getAllRecords(), 
                                                               editor.getDataSession().getKeyField(), 
                                                               16);
                    }
                    else if (button.equals(StringPool.decode(19066))) {
                        recordGroups = builder.groupByPair(editor.getDataSession().getAllRecords(), 
                                                               editor.getDataSession().getKeyField(), 
                                                               8);
                    }
                    else if (button.equals(StringPool.decode(19257)) || button.equals(StringPool.decode(19096)) 
                             || button.equals(StringPool.decode(19081))) {
                        if (editor.getDataSession().getDisplayMode() == 1) {
                            recordGroups = builder.groupByPair(editor.getDataSession().getAllRecords(), 
                                                               222, 
                                                               5);
                        }
                        else if (editor.getDataSession().getDisplayMode() == 2) {
                            recordGroups = builder.groupByPair(editor.getDataSession().getAllRecords(), 
                                                               223, 
                                                               5);
                        }
                        else {
                            recordGroups = builder.groupByPair(editor.getDataSession().getAllRecords(), 
                                                               editor.getDataSession().getDisplayMode(), 
                                                               5);
                        }
                    }
                    else if (button.equals(StringPool.decode(19170))) {
                        recordGroups = newRelayList();
                    }
                    else if (button.equals(StringPool.decode(19002))) {
                        recordGroups = builder.groupByPair(editor.getDataSession().getRecords(), 
                                                           editor.getDataSession().getKeyField(), 
                                                           16);
                    }
                    
                    // Team and knockout sessions set this flag. Most exporter calls below pass it
                    // on, but the call at 989 always passes false.
                    boolean isFirstColumn = false;
                    if (editor.getDataSession().isTeamMode() || editor.getDataSession().isKnockout()) {
                        isFirstColumn = true;
                    }
                    
                    // The first label passes the spinner's number as the count; the other
                    // exportierenSimple calls pass 9999 instead.
                    if (button.equals(StringPool.decode(18984))) {
                        datec.exportierenSimple(result.getPath(), 
                                                recordGroups, 
                                                editor, 
                                                isFirstColumn, 
                                                ((Integer) object).intValue(), 
                                                editor.getDataSession().isSingle(), 
                                                true, 
                                                false);
                    }
                    else if (button.equals(StringPool.decode(19066))) {
                        datec.exportierenSimple(result.getPath(), 
                                                recordGroups, 
                                                editor, 
                                                isFirstColumn, 
                                                9999, 
                                                editor.getDataSession().isSingle(), 
                                                false, 
                                                false);
                    }
                    else if (button.equals(StringPool.decode(19257)) || button.equals(StringPool.decode(19081))) {
                        datec.exportierenSimple(result.getPath(), 
                                                recordGroups, 
                                                editor, 
                                                isFirstColumn, 
                                                9999, 
                                                editor.getDataSession().isSingle(), 
                                                false, 
                                                true, 
                                                false, 
                                                false);
                    }
                    else if (button.equals(StringPool.decode(19170))) {
                        datec.exportierenSimple(result.getPath(), 
                                                recordGroups, 
                                                editor, 
                                                false, 
                                                9999, 
                                                false, 
                                                false, 
                                                true, 
                                                true, 
                                                false);
                    }
                    else if (button.equals(StringPool.decode(19096))) {
                        datec.exportierenSimple(result.getPath(), 
                                                recordGroups, 
                                                editor, 
                                                isFirstColumn, 
                                                9999, 
                                                editor.getDataSession().isSingle(), 
                                                false, 
                                                true, 
                                                false, 
                                                true);
                    }
                    else if (button.equals(StringPool.decode(19002))) {
                        // This label uses the grouping over getRecords built at 946 and passes the
                        // spinner's Integer unchanged.
                        datec.exportierenPokalSimple(result.getPath(), 
                                                     recordGroups, 
                                                     editor, 
                                                     (Integer) object);
                    }
                    else if (button.startsWith(StringPool.decode(19020))) {
                        // The exact decoded label exports club rows; any longer label starting
                        // with it exports cup rows instead.
                        Vector payloadRows;
                        if (button.equals(StringPool.decode(19020))) {
                            payloadRows = editor.getDataSession().getClubRows();
                        }
                        else {
                            payloadRows = editor.getDataSession().getCupRows();
                        }
                        
                        datec.exportierenVereinspokal(result.getPath(), 
                                                      payloadRows, 
                                                      editor, 
                                                      (Integer) object);
                    }
                }
            }
        }
    }
    
    /**
     * Groups the session's rounds, rather than its records, by the key field with code 2222. The
     * label checked at 942 uses this list.
     */
    public final Vector newRelayList() {
        return new GroupBuilder().groupByPair(editor.getDataSession().getRounds(), editor.getDataSession().getKeyField(), 2222);
    }
    
    /**
     * Returns a new Datec on every call, typed as Object. Each caller casts it back before use.
     */
    protected final Object createDatec() {
        return new Datec();
    }
    
    /**
     * Shows a three-button dialog with the second button preselected and returns the pressed
     * index, or -1 when the window is closed. In importFromFile, 2 cancels the import, 0 clears
     * the existing list, and any other value keeps it.
     */
    private int askInsertMode(String label) {
        Object[] buttons = new Object[] {StringPool.decode(5109), StringPool.decode(5112), StringPool.decode(5117)};
        
        int answer = JOptionPane.showOptionDialog(frame, 
                                                  (label + StringPool.decode(25951)), 
                                                  StringPool.decode(25272), 
                                                  1, 
                                                  3, 
                                                  (Icon) null, 
                                                  buttons, 
                                                  buttons[1]);
        return answer;
    }
    
    /**
     * Always returns 0, so importMode in importFromFile is 0 and its check for 2 never ends the
     * import.
     */
    protected final int defaultCode() {
        return 0;
    }
    
    /**
     * Stores the record in the session only when code is 0, passing true as the second argument
     * along with removeExisting. Any other code leaves the session unchanged. importFromFile
     * passes insertMode as code, so records are stored only after the first button of
     * askInsertMode.
     */
    protected final void applyRecord(Record record, int code, int mode, boolean removeExisting) {
        if (code == 0) {
            editor.getDataSession().storeRecord(record, true, removeExisting);
        }
    }
    
    /**
     * Builds a fresh four-element array on each call. okCancelTexts holds the same first two
     * strings, so index 0 gives the same initial choice in both dialogs.
     */
    protected final String[] allTexts() {
        return new String[] {StringPool.decode(4948), 
                             StringPool.decode(4957), 
                             StringPool.decode(25972), 
                             StringPool.decode(23518)};
    }
    
    /**
     * The index must be between 0 and 3; any other index throws ArrayIndexOutOfBoundsException.
     */
    protected final String textAt(int index) {
        return allTexts()[index];
    }
    
    protected final String[] okCancelTexts() {
        return new String[] {StringPool.decode(4948), StringPool.decode(4957)};
    }
    
    /**
     * The index must be 0 or 1, because the array has two elements.
     */
    protected final String okCancelTextAt(int index) {
        return okCancelTexts()[index];
    }
    
    /**
     * Asks for an import type from the session options, picks a file of the matching type, and
     * checks its suffix. If the file exists, it may ask for a match mode, then reads records
     * through Datec or RecordFileIO depending on the label. After that it may ask for a round
     * count and an insert mode, merges the records into the member list or registers them as
     * rounds, and refreshes the tables. A file that does not exist ends the method without a
     * message.
     */
    private void importFromFile() {
        String firstLabel;
        int fileType;
        Object copyResult;
        
        int matchMode = 0;
        
        String[] allOptions = editor.getDataSession().getOptions();
        ResultDialog dialog = showResultDialog(StringPool.decode(25272), 
                                               StringPool.decode(18872), 
                                               allOptions[0], 
                                               allOptions);
        // getOptions must return at least one element, since the first one is used as the initial
        // choice. A null result means the dialog produced no choice.
        String tmpResult = dialog.getResult();
        
        if (tmpResult == null) {
            return;
        }
        
        // Three labels select file types 1 to 3 for the chooser; any other label keeps type 0.
        fileType = 0;
        if (tmpResult.equals(StringPool.decode(25284))) {
            fileType = 1;
        }
        
        if (tmpResult.equals(StringPool.decode(25318))) {
            fileType = 2;
        }
        
        if (tmpResult.equals(StringPool.decode(25345))) {
            fileType = 3;
        }
        
        File importFile = editor.chooseFileByType(fileType);
        if (importFile == null) {
            return;
        }
        
        String fileName = importFile.getName();
        firstLabel = StringPool.decode(25373);
        String secondLabel = StringPool.decode(25378);
        
        // Types 1 and 2 need one decoded suffix; the other types accept either of two suffix
        // labels.
        if ((fileType == 1) || (fileType == 2)) {
            if (!editor.checkSuffix(fileName, StringPool.decode(25384))) {
                return;
            }
        }
        else if (!editor.checkSuffixes(fileName, firstLabel, secondLabel)) {
            return;
        }
        
        if (importFile.exists()) {
            String s = StringPool.decode(4948);
            
            // A match-mode dialog is shown only for two labels. One offers the two-element choice
            // list, the other the four-element list. The chosen index becomes matchMode, which
            // Record.matches uses below; otherwise matchMode stays 0.
            if (tmpResult.equals(StringPool.decode(25389)) || tmpResult.equals(StringPool.decode(25345))) {
                if (tmpResult.equals(StringPool.decode(25345))) {
                    copyResult = showResultDialog(StringPool.decode(25416), 
                                                  StringPool.decode(25430), 
                                                  okCancelTextAt(0), 
                                                  okCancelTexts());
                }
                else {
                    copyResult = showResultDialog(StringPool.decode(25416), 
                                                  StringPool.decode(25430), 
                                                  textAt(0), 
                                                  allTexts());
                }
                
                s = ((ResultDialog) copyResult).getResult();
                if (s == null) {
                    return;
                }
                
                matchMode = ((ResultDialog) copyResult).getIndex();
            }
            
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            
            Vector vector = new Vector();
            RecordFileIO io = new RecordFileIO();
            Datec datec = (Datec) createDatec();
            
            // The reader is chosen by label. One label imports straight into the session and
            // leaves vector empty, which is why the empty check below skips it. A label with no
            // reader returns before anything is changed.
            if (tmpResult.equals(StringPool.decode(25389))) {
                vector = datec.importieren(importFile, 
                                           editor.getDataSession(), 
                                           overwriteFlag, 
                                           false);
            }
            else if (tmpResult.equals(StringPool.decode(25458))) {
                vector = datec.importierenFIS(importFile, 
                                              editor.getDataSession(), 
                                              overwriteFlag);
            }
            else if (tmpResult.equals(StringPool.decode(25345))) {
                vector = datec.importierenPokalpunkte(importFile, 
                                                      editor.getDataSession(), 
                                                      overwriteFlag);
            }
            else if (tmpResult.equals(StringPool.decode(25284))) {
                vector = io.parseRecords(importFile, editor.getDataSession());
            }
            else if (tmpResult.equals(fisPrefix() + StringPool.decode(25489))) {
                vector = datec.importierenStaffel(importFile, 
                                                  editor.getDataSession(), 
                                                  overwriteFlag);
            }
            else if (tmpResult.equals(fisPrefix() + StringPool.decode(25506))) {
                vector = datec.importierenStaffel_Rennmeldung(importFile, 
                                                              editor.getDataSession(), 
                                                              3, 
                                                              1, 
                                                              true, 
                                                              false, 
                                                              1);
            }
            else if (tmpResult.equals(fisPrefix() + StringPool.decode(25537))) {
                vector = datec.importierenStaffel_Rennmeldung(importFile, 
                                                              editor.getDataSession(), 
                                                              3, 
                                                              1, 
                                                              true, 
                                                              true, 
                                                              1);
            }
            else if (tmpResult.equals(StringPool.decode(25318))) {
                io.importRecords(importFile, editor.getDataSession());
            }
            else if (tmpResult.equals(StringPool.decode(25569))) {
                vector = datec.stnrTPIDimportieren(importFile, 
                                                   editor.getDataSession(), 
                                                   true);
            }
            else {
                return;
            }
            
            // An empty result shows a message naming the file and ends the import. Labels that
            // start with defaultName() get a variant of the message that repeats that name.
            if (!tmpResult.equals(StringPool.decode(25318)) && vector.size() == 0) {
                if (tmpResult.startsWith(defaultName())) {
                    JOptionPane.showMessageDialog(frame, 
                                                  (StringPool.decode(1947) + fileName 
                                                   + StringPool.decode(25593) + defaultName() 
                                                   + StringPool.decode(25649)));
                }
                else {
                    JOptionPane.showMessageDialog(frame, 
                                                  (StringPool.decode(1947) + fileName 
                                                   + StringPool.decode(25657)));
                }
                return;
            }
            
            // Starts at 3. For four specific labels, a single-round session uses 2 without asking;
            // otherwise a spinner preset to 3 asks for the count, and a cancelled spinner ends the
            // import.
            int roundCount = 3;
            
            if (tmpResult.equals(StringPool.decode(25730)) || tmpResult.equals(StringPool.decode(25769)) 
                || tmpResult.equals(StringPool.decode(25809)) 
                || tmpResult.equals(StringPool.decode(25845))) {
                if (editor.getDataSession().isSingleRound()) {
                    roundCount = 2;
                }
                else {
                    SpinnerDialog dialog2 = editor.createSpinnerDialog(roundCount, 
                                                                      fisPrefix() + StringPool.decode(25882), 
                                                                      false);
                    
                    Object value = ((JOptionPane) dialog2.getContentPane()).getValue();
                    if (!(value instanceof Integer)) {
                        return;
                    }
                    
                    roundCount = ((Integer) value).intValue();
                }
            }
            
            // Starts at 1, which makes applyRecord store nothing. The user is asked only for the
            // listed prefixes; a non-single session whose label matches none of the three prefixes
            // keeps 1. Choosing 2 cancels. Choosing 0 empties the member list for labels with the
            // decoded prefix, or the rounds list otherwise, before importing.
            int insertMode = 1;
            if (!editor.getDataSession().isSingle() 
                || tmpResult.startsWith(StringPool.decode(25895)) 
                || tmpResult.startsWith(StringPool.decode(25905))) {
                if (tmpResult.startsWith(StringPool.decode(25895))) {
                    insertMode = askInsertMode(fisPrefix());
                }
                else if (tmpResult.startsWith(StringPool.decode(25905))) {
                    insertMode = askInsertMode(StringPool.decode(25921));
                }
                else if (!editor.getDataSession().isSingle() && tmpResult.startsWith(StringPool.decode(25927))) {
                    insertMode = askInsertMode(StringPool.decode(18848));
                }
                
                if (insertMode == 2) {
                    return;
                }
                if (insertMode == 0) {
                    (tmpResult.startsWith(StringPool.decode(25927)) ? editor.getDataSession().getMemberList() 
                        : editor.getDataSession().getRounds()).removeAllElements();
                }
            }
            
            int importMode = defaultCode();
            if (importMode == 2) {
                return;
            }
            
            // These keep their defaults unless the label is the one compared at 1291. For that
            // label the spinner sets them: position becomes zero-based, positionIndex comes from
            // the dialog's primary index, and alternate is 1 only when the secondary index is 1.
            int positionIndex = 1;
            int position = 0;
            int alternate = 0;
            
            if (tmpResult.equals(StringPool.decode(25345))) {
                SpinnerDialog dialog3 = null;
                
                dialog3 = editor.createSpinnerDialog(editor.getDataSession().getLastSlot(), 
                                                        StringPool.decode(15041), 
                                                        true, 
                                                        true);
                Object value = ((JOptionPane) dialog3.getContentPane()).getValue();
                
                if (!(value instanceof Integer)) {
                    return;
                }
                
                position = ((Integer) value).intValue() - 1;
                positionIndex = dialog3.getPrimaryIndex();
                
                if (dialog3.getSecondaryIndex() == 1) {
                    alternate = 1;
                }
                else {
                    alternate = 0;
                }
            }
            
            // For this label the file was read once at 1214 with true. This second call passes
            // false and discards its result.
            if (tmpResult.equals(StringPool.decode(25569))) {
                datec.stnrTPIDimportieren(importFile, editor.getDataSession(), false);
            }
            
            // Four exact labels read the file again with the round count and insert mode,
            // differing only in one boolean flag. Other labels with these prefixes register each
            // Round already read and pass it to applyRecord with removeExisting true.
            if (tmpResult.startsWith(StringPool.decode(25895)) || tmpResult.startsWith(StringPool.decode(25905))) {
                if (tmpResult.equals(StringPool.decode(25730)) || tmpResult.equals(StringPool.decode(25809))) {
                    vector = datec.importierenStaffel_Rennmeldung(importFile, 
                                                                  editor.getDataSession(), 
                                                                  roundCount, 
                                                                  insertMode, 
                                                                  false, 
                                                                  false, 
                                                                  importMode);
                }
                else if (tmpResult.equals(StringPool.decode(25769)) || tmpResult.equals(StringPool.decode(25845))) {
                    vector = datec.importierenStaffel_Rennmeldung(importFile, 
                                                                  editor.getDataSession(), 
                                                                  roundCount, 
                                                                  insertMode, 
                                                                  false, 
                                                                  true, 
                                                                  importMode);
                }
                else {
                    Object option = null;
                    for (int roundIndex = 0; roundIndex < vector.size(); roundIndex++) {
                        Round round = (Round) vector.elementAt(roundIndex);
                        editor.getDataSession().registerRound(round);
                        applyRecord(round, insertMode, importMode, true);
                    }
                }
                
                // The secondary table is refreshed only when it exists, after the rounds have been
                // registered.
                if (editor.getSecondaryTable() != null) {
                    editor.refreshSecondaryTable();
                }
            }
            
            // For each imported record, the member list is searched linearly with matches under
            // matchMode. Matched members are updated; unmatched records are inserted.
            if (tmpResult.startsWith(StringPool.decode(18848)) || tmpResult.startsWith(StringPool.decode(25939))) {
                Vector memberList = editor.getDataSession().getMemberList();
                Object option = null;
                Record existing = null;
                
                // found is reset to false after every handled match, so each imported record
                // starts unmatched. existing still holds the last member compared, which is why
                // only found decides whether a match occurred.
                boolean found = false;
                for (int recordIndex = 0; recordIndex < vector.size(); recordIndex++) {
                    Record record = (Record) vector.elementAt(recordIndex);
                    
                    int memberCount = memberList.size();
                    for (int memberIndex = 0; memberIndex < memberCount; memberIndex++) {
                        existing = (Record) memberList.elementAt(memberIndex);
                        if (existing.matches(record, matchMode)) {
                            found = true;
                            break;
                        }
                    }
                    
                    if (found) {
                        // Labels with this prefix update only the names and the position of the
                        // matched member, then pass it to applyRecord with mode 1.
                        if (tmpResult.startsWith(StringPool.decode(25939))) {
                            existing.setLastName(record.getLastName());
                            existing.setFirstName(record.getFirstName());
                            int number = record.getNumber();
                            
                            if (alternate != 0) {
                                existing.setPositionAlt(position, number, positionIndex);
                            }
                            else {
                                existing.setPosition(position, number, positionIndex);
                            }
                            
                            found = false;
                            applyRecord(existing, insertMode, 1, false);
                        }
                        else {
                            copyRecord(record, existing);
                            existing.setLastName(record.getLastName());
                            existing.setFirstName(record.getFirstName());
                            
                            // Rank, score and bonus overwrite the member only when positive. Text
                            // fields overwrite it only when they are non-blank after trimming, so
                            // an import with a blank club keeps the existing club.
                            if (record.getRank().intValue() > 0) {
                                existing.setRank(record.getRank());
                            }
                            if (record.getScore() > 0.0) {
                                existing.setScore(record.getScore());
                            }
                            if (record.getBonus() > 0.0) {
                                existing.setBonus(record.getBonus());
                            }
                            if (record.getNote().trim().length() > 0) {
                                existing.setNote(record.getNote());
                            }
                            if (record.getPlace().trim().length() > 0) {
                                existing.setPlace(record.getPlace());
                            }
                            if (record.getClub().trim().length() > 0) {
                                existing.setClub(record.getClub());
                            }
                            
                            // Number and season are always copied, even when the imported values
                            // are zero or empty.
                            existing.setNumber(record.getNumber());
                            existing.setSeason(record.getSeason());
                            
                            if (record.getCountry().trim().length() > 0) {
                                existing.setCountry(record.getCountry());
                            }
                            if (record.getRegion().trim().length() > 0) {
                                existing.setRegion(record.getRegion());
                            }
                            if (record.getCategory().trim().length() > 0) {
                                existing.setCategory(record.getCategory());
                            }
                            if (record.getGroup().trim().length() > 0) {
                                existing.setGroup(record.getGroup());
                            }
                            if (record.getRemark().trim().length() > 0) {
                                existing.setRemark(record.getRemark());
                            }
                            if (record.getTeam().trim().length() > 0) {
                                existing.setTeam(record.getTeam());
                            }
                            
                            // The merged member is then added to the session records and passed to
                            // applyRecord with the current insert and import modes.
                            editor.getDataSession().addRecord(existing);
                            found = false;
                            applyRecord(existing, insertMode, importMode, false);
                        }
                    }
                    else {
                        // Once the member list holds 2000 entries, break leaves the outer loop.
                        // All remaining imported records are skipped, including any that would
                        // have matched an existing member.
                        if (memberList.size() >= 2000) {
                            break;
                        }
                        
                        if (tmpResult.startsWith(StringPool.decode(25939))) {
                            int number = record.getNumber();
                            if (alternate != 0) {
                                record.setPositionAlt(position, number, positionIndex);
                            }
                            else {
                                record.setPosition(position, number, positionIndex);
                            }
                            // For this label, a new record takes its position from its number, and
                            // the number is then reset to 0.
                            record.setNumber(Integer.valueOf(0));
                            
                            editor.getDataSession().updateRecord(record);
                        }
                        
                        // An empty list first receives a fresh session record, so a last element
                        // always exists. Each new record is inserted just before it, so that
                        // element stays at the end: [A, E] plus B becomes [A, B, E].
                        if (memberList.size() == 0) {
                            Record emptyRecord = editor.getDataSession().createRecord();
                            editor.getDataSession().updateRecord(emptyRecord);
                            memberList.addElement(emptyRecord);
                        }
                        memberList.insertElementAt(record, memberList.size() - 1);
                        
                        applyRecord(record, insertMode, importMode, false);
                    }
                }
            }
            
            // Committing before refreshing keeps any edit still open in the item table from being
            // overwritten by the reload.
            if (editor.getItemTable() != null) {
                editor.commitTable(editor.getItemTable());
                if (mainWindow != null) {
                    mainWindow.onPageChange(15);
                }
                
                editor.refreshItemTable();
            }
            
            // mainWindow is used here without a null check, so setTeamView must have been called
            // for any pass that runs this import.
            mainWindow.refreshPreview();
            editor.getDataSession().setChanged(true);
        }
    }
    
    protected final void copyRecord(Record source, Record target) {
    }
    
    /**
     * Builds a choice dialog with the given options and initial value, attaches a confirm listener
     * that receives this object and the dialog, and attaches a listener that closes the dialog on
     * cancel. The dialog is centered before it is returned. Callers read getResult right after
     * this returns and treat null as no choice.
     */
    protected final ResultDialog showResultDialog(String message, String title, String initialValue, String[] options) {
        ResultDialog resultdialog = new ResultDialog(frame, title, message, initialValue, options);
        
        resultdialog.addOkListener(new TransferChoiceConfirmListener(this, resultdialog));
        resultdialog.addCancelListener(new DialogCloseListener(resultdialog));
        frame.centerWindow(resultdialog);
        return resultdialog;
    }
}
