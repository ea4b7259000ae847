/*
 * Holds the editing state behind a table-based competition editor and carries out the actions its
 * tables trigger. The state is a data session (Limits), the current, saved, template and export
 * files, a five-entry recent-file list, per-chooser-type directory labels and paths, and up to
 * four JTable references. Refresh methods unwrap a SortableTableModel to its RefreshableTableModel
 * delegate, reload it and rebuild combo-box cell editors from current session data. Row insert and
 * delete methods change session vectors, mark the session changed and refresh the table. The
 * validators scan the session's column vectors with a BitSet and report problems in dialogs, and
 * several builders turn session data into an HTTP request body or into Vectors of byte arrays.
 * Most methods dereference dataSession, so openSession must run first.
 */
package app.table;

import app.chooser.ExtensionFileFilter;
import app.data.ArraySorter;
import app.data.DateUtil;
import app.data.Game;
import app.data.GlobalState;
import app.data.GroupBuilder;
import app.data.Limits;
import app.data.OptionLabels;
import app.data.ReportData;
import app.data.Record;
import app.data.RecordData;
import app.data.Round;
import app.data.Settings;
import app.data.TextCase;
import app.dialog.DialogCloseListener;
import app.dialog.RangeDialog;
import app.dialog.SpinnerDialog;
import app.strings.StringPool;
import app.ui.MainFrame;
import app.xmlexport.RecordFileIO;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.TableColumn;

/**
 * Base controller for the table-oriented editor, this class keeps track of the 
 * table panels and common editing behavior.
 */
public class TableEditorController {

    /**
     * Static, so it is shared by every controller; the instance method setColumnWidth writes this
     * same field, and a change made through one controller is seen by all of them.
     */
    private static int columnWidth = 224;

    //parent frame
    protected JFrame frame;

    //data manager
    protected Limits dataSession;

    //opened/saved document
    protected File currentFile;
    /**
     * Last non-null name given to describeDocument. It closes the title string, and a null
     * argument keeps the earlier value.
     */
    protected String documentName = "";
    /**
     * selectRecord, updateRecordField and scrollToIndex cast this table's model straight to
     * TimetableTableModel without unwrapping it, so the main table used with them must carry that
     * model directly.
     */
    protected JTable mainTable;

    /**
     * Set to true when a save dialog is approved and by saveOrMark when a file is already known.
     * confirmSave returns this flag to say that a save is due.
     */
    private boolean modified = false;
    /**
     * Set to true only by a forced save dialog, together with savedFile.
     */
    private boolean exportPending = false;
    /**
     * Assigned only by resolveTemplateFile, and only after the file passes the suffix check and
     * the minimum-records check.
     */
    private File templateFile;
    private File exportFile;
    /**
     * Fixed at five entries. Index 0 is the newest file, and getFilePathAt/setFilePath expect
     * indexes 0 to 4.
     */
    private File recentFiles[] = new File[5];
    private String title;
    private String languageCode;
    /**
     * Target chosen in the forced save dialog. The next forced dialog preselects it before it
     * falls back to the current file name.
     */
    private File savedFile;

    //table panels
    private JTable secondaryTable;
    /**
     * itemTable and summaryTable are refreshed only through refreshItemTable, refreshSummaryTable
     * or refreshAll. setItemTable does not refresh, while setSummaryTable does.
     */
    private JTable itemTable;
    private JTable summaryTable;

    /**
     * Given by the constructor and changeable through setDefaultWidth. No method in this class
     * reads it apart from the getter.
     */
    private int defaultWidth = 180;
    /**
     * Initial header text comes from the string pool and can be replaced through setReportHeader.
     */
    private String reportHeader = StringPool.decode(330);
    private boolean enabled = true;
    private boolean shown = true;

    //GUI attributes
    private int rowHeights[];
    /**
     * rowHeights and cellSizes stay null until their array setters run. The indexed setters and
     * getters dereference them, so they throw NullPointerException before then.
     */
    private int cellSizes[];
    /**
     * Indexed by chooser type (0 to 4). setChooserDirectory takes a label as a directory name,
     * unless it equals one particular pool string, in which case the matching entry of paths is
     * used.
     */
    private String[] labels = new String[5];
    /**
     * Remembered directory per chooser type, written through setPathAt after a chooser approves.
     * Save and template dialogs use 0, open-by-type 1, export names 2, and input files 3.
     */
    private String[] paths = new String[5];

    //range selection dialog
    protected RangeDialog optionsDialog;

    /**
     * Constructor with default width and enabled flag.
     * 
     * @param width      default width
     * @param isEnabled  enabled state
     */
    public TableEditorController(int width, boolean isEnabled) {
    	// Sets only width and enabled state. The data session, frame and tables are all null until
    	// their setters or openSession are called.
    	defaultWidth = width;
    	enabled = isEnabled;
    }

    /**
     * Resets the range selection dialog
     */
    public final void resetOptionsDialog() {
        // applySequence builds a RangeDialog only when this field is null, so clearing it makes
        // the next sequence run create a fresh dialog.
        optionsDialog = null;
    }

    /**
     * Sets the visibility flag for opened editor tab
     * 
     * @param b  visibility flag
     */
    public final void setShown(boolean b) {
        shown = b;
    }

    /**
     * Checks the visibility flag for opened editor tab
     * 
     * @return  visibility flag
     */
    public final boolean isShown() {
        return shown;
    }

    /**
     * Sets the column width value for table editor panels
     * 
     * @param width new column width
     */
    public final void setColumnWidth(int width) {
        // Writes the static field, so the new width applies to every controller, not only this
        // one.
        columnWidth = width;
    }

    /**
     * Returns the column width value for table editor panels
     * 
     * @return column width
     */
    public final static int getColumnWidth() {
        return columnWidth;
    }

    /**
     * Sets the GUI label String value at index given
     * 
     * @param label  label String
     * @param index  label index
     */
    public final void setLabel(String label, int index) {
        // index must lie in 0..4, or ArrayIndexOutOfBoundsException is thrown.
        labels[index] = label;
    }

    /**
     * Gets the GUI label String value at index given
     * 
     * @param index  label index
     * @return label String
     */
    public final String getLabel(int index) {
        return labels[index];
    }

    /**
     * Gets the labels array
     * 
     * @return array with labels
     */
    public final String[] getLabels() {
        // Returns the field itself rather than a copy, so writes into the returned array change
        // the labels that setChooserDirectory reads.
        return labels;
    }

    /**
     * Sets the GUI path String value at index given
     * 
     * @param path  Path with file and directory names
     * @param index index in use
     */
    public final void setPath(String path, int index) {
        // Writes the same array as setPathAt; both affect the directory that choosers of that type
        // open in.
        paths[index] = path;
    }

    /**
     * Gets the GUI path String value at index given
     * 
     * @param index  path index
     * @return  Path with file and directory names
     */
    public final String getPathAt(int index) {
        return paths[index];
    }

    /**
     * Sets the row heights array
     * 
     * @param heights row height array
     */
    public final void setRowHeights(int[] heights) {
        // Keeps the caller's array reference, so later changes by the caller show through
        // getRowHeights and getRowHeightAt.
        rowHeights = heights;
    }

    /**
     * Returns the row heights array
     *
     * @return row height array
     */
    public final int[] getRowHeights() {
        return rowHeights;
    }

    /**
     * Sets the row height at the given index
     * 
     * @param height row height
     * @param index  index
     */
    public final void setRowHeight(int height, int index) {
        // Requires setRowHeights to have been called with an array longer than index.
        rowHeights[index] = height;
    }

    /**
     * Returns the row height at the given index
     *
     * @param index index
     * @return row height
     */
    public final int getRowHeightAt(int index) {
        return rowHeights[index];
    }

    /**
     * Sets the cell sizes array
     * 
     * @param sizes cell size array
     */
    public final void setCellSizes(int[] sizes) {
        // Keeps the caller's array reference, as setRowHeights does.
        cellSizes = sizes;
    }

    /**
     * Returns the cell sizes array
     *
     * @return cell sizes
     */
    public final int[] getCellSizes() {
        return cellSizes;
    }

    /**
     * Sets the cell size at the given index
     * 
     * @param size  cell size
     * @param index index
     */
    public final void setCellSize(int size, int index) {
        // Requires setCellSizes to have been called with an array longer than index.
        cellSizes[index] = size;
    }

    /**
     * Returns the cell size at the given index
     *
     * @param index index
     * @return cell size
     */
    public final int getCellSizeAt(int index) {
        return cellSizes[index];
    }

    /**
     * Sets the enabled flag on this editor panel
     * 
     * @param isEnabled enabled state
     */
    public final void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * Returns true if this module is enabled as editor
     * 
     * @return true if feature is enabled
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the report header text.
     * 
     * @param text header text
     */
    public final void setReportHeader(String text) {
        // Replaces the pool-provided default set at construction.
        reportHeader = text;
    }

    /**
     * Returns the report header text
     * 
     * @return report header string
     */
    public final String getReportHeader() {
        return reportHeader;
    }

    /**
     * Sets the default width
     * 
     * @param width default width
     */
    public final void setDefaultWidth(int width) {
        defaultWidth = width;
    }

    /**
     * Returns the default width
     * 
     * @return default width
     */
    public final int getDefaultWidth() {
        return defaultWidth;
    }

    /**
     * Sets the language settings value for this session
     * 
     * @param code  language code
     */
    public final void setLanguageCode(String code) {
        languageCode = code;
    }

    /**
     * Returns the language settings value for this session
     * 
     * @return language code
     */
    public final String getLanguageCode() {
        return languageCode;
    }

    /**
     * Returns the data session
     * 
     * @return  data session
     */
    public final Limits getDataSession() {
        return dataSession;
    }

    /**
     * Returns what the lists read from the data session
     * 
     * @return  list data of the data session
     */
    public final ReportData getData() {
        // Builds a new ReportData around the current session on every call. Callers holding an
        // older one keep their own instance.
        return new ReportData(dataSession);
    }

    /**
     * Creates a new data session if none exists
     * 
     * @param isSeason calendar type flag
     * @param hasYear  year flag
     */
    public final void openSession(boolean isSeason, boolean hasYear) {
        // Creates a session only when none exists. A repeated call keeps the existing session and
        // ignores both flags.
        if (dataSession == null) {
            if (isSeason) {
                // The season branch uses the current school year from DateUtil and the language
                // code, then calls initialize(). The other branch passes only hasYear and does not
                // call initialize().
                int zeit = new DateUtil().currentSchoolYear();
                dataSession = new Limits(getLanguageCode(), zeit, hasYear);
                dataSession.initialize();
            } else dataSession = new Limits(hasYear);
        }
    }

    /**
     * Releases the data session
     */
    public final void closeSession() {
        // Releases and clears the session, so the next openSession builds a new one. Calling it
        // with no session does nothing.
        if (dataSession != null) {
            dataSession.release();
            dataSession = null;
        }
    }

    /**
     * Provides the full path name of the recent file at List index
     * 
     * @param index  File List index
     * @return full path name
     */
    public final String getFilePathAt(int index) {
        // Returns an empty string for an unset slot instead of null.
        if (recentFiles[index] != null) return recentFiles[index].getPath();
        else return new String();
    }

    /**
     * Sets the recent file at List index from a path
     * 
     * @param path  String with File path
     * @param index  File List index
     */
    public final void setFilePath(String path, int index) {
        // Overwrites the slot directly without shifting the others or checking for duplicates,
        // unlike addRecentFile.
        recentFiles[index] = new File(path);
    }

    /**
     * Adds the File as first entry of the recent list unless it is already
     * present there; the previously added Files are moved down.
     *
     * @param file  File to add
     */
    public final void addRecentFile(File file) {
        // A null file leaves the list untouched.
        if (file == null) {
        	return;
        }
        
        //do nothing if file exists in list
        for (int i = 0; i < recentFiles.length; i++) {
        	if (recentFiles[i] != null && recentFiles[i].equals(file)) {
        		return;
        	}
        }

        // Walks from index 3 down to 0 and copies each non-null entry one slot further down,
        // dropping whatever was at index 4. Example: [a,b,c,d,e] plus f gives [f,a,b,c,d].
        int cnt = recentFiles.length - 2;
        if (cnt >= 0) {
            for (int i = cnt; i >= 0; i--)
                if (recentFiles[i] != null) {
                    recentFiles[i + 1] = recentFiles[i];
                }
        }
        // The new file always ends up at index 0.
        recentFiles[0] = file;
    }

    public final void setFrame(JFrame frame) {
    	this.frame = frame;
    }

    public final JFrame getFrame() {
        return frame;
    }

    public final File getCurrentFile() {
        return currentFile;
    }

    public final void setCurrentFile(File file) {
        currentFile = file;
    }

    public final boolean isModified() {
        return modified;
    }

    public final void setModified(boolean yes) {
        modified = yes;
    }

    public final File getSavedFile() {
        return savedFile;
    }

    public final void setSavedFile(File file) {
        savedFile = file;
    }

    public final boolean isExportPending() {
        return exportPending;
    }

    public final void setExportPending(boolean yes) {
        exportPending = yes;
    }

    public final File getTemplateFile() {
        return templateFile;
    }

    public final void setTemplateFile(File file) {
        templateFile = file;
    }

    public final File getExportFile() {
        return exportFile;
    }

    public final void setExportFile(File file) {
        exportFile = file;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDefaultTitle() {
        // Fixed pool string, independent of the session and the current file.
        return StringPool.decode(8008);
    }

    /**
     * Builds a one-line title from the first line of the event value, the file path, the session
     * mode and tier shown one-based, and the document name, each part followed by the same pool
     * separator.
     */
    public final String describeDocument(String name) {
        if (name != null) {
            documentName = name;
        }
        StringBuffer buf = new StringBuffer();
        //the event of the competition (Wettkampf > Ausschreibung) leads the title
        String event = OptionLabels.getLine(dataSession.getValues(StringPool.decode(1483), 0), 0).trim();
        buf.append(event);
        // The separator follows the event text only when that text is non-empty, so a missing
        // event does not leave a dangling separator at the start.
        if (event.length() > 0) {
            buf.append(StringPool.decode(2262));
        }
        // The full path is included only after a file has been opened or saved.
        if (currentFile != null) {
            buf.append(currentFile.getPath());
            buf.append(StringPool.decode(2262));
        }
        buf.append(StringPool.decode(6049));
        // Mode and tier are stored zero-based and shown with one added; mode 0 appears as 1.
        buf.append(dataSession.getMode() + 1);
        buf.append(StringPool.decode(6064));
        buf.append(dataSession.getTier() + 1);
        buf.append(StringPool.decode(2262));
        buf.append(documentName);
        return buf.toString();
    }

    public final void setMainTable(JTable table) {
        // Refreshes at once. Because refreshTable skips tables that are not showing, a table set
        // before it is visible still needs a later refresh.
        mainTable = table;
        refreshTable(mainTable);
    }

    public final void setSecondaryTable(JTable table) {
    	// Stores the table without reloading it; setSecondaryTableAndRefresh does the same and
    	// also refreshes.
    	secondaryTable = table;
    }

    public final void setSecondaryTableAndRefresh(JTable table) {
    	secondaryTable = table;
        refreshTable(secondaryTable);
    }

    public final JTable getMainTable() {
        return mainTable;
    }

    public final JTable getSecondaryTable() {
        return secondaryTable;
    }

    public final void setItemTable(JTable table) {
    	itemTable = table;
    }

    public final JTable getItemTable() {
        return itemTable;
    }

    public final void setSummaryTable(JTable table) {
    	summaryTable = table;
        // Refreshes at once, unlike setItemTable, which only stores the reference.
        refreshTable(summaryTable);
    }

    public final void refreshSummaryTable() {
        refreshTable(summaryTable);
    }

    public final void refreshMainTable() {
        refreshTable(mainTable);
    }

    public final void refreshSecondaryTable() {
        refreshTable(secondaryTable);
    }

    public final void refreshItemTable() {
        refreshTable(itemTable);
    }

    public final void refreshEditableTable() {
        // Skipped when the main table is absent or not showing. Only TeamTableModel and
        // ProductTableModel get their row data refreshed; other models are only revalidated and
        // repainted, without a full reload.
        if (mainTable != null && mainTable.isShowing()) {
            RefreshableTableModel model = getRefreshableModel(mainTable);
            if (model instanceof TeamTableModel) {
                ((TeamTableModel) model).refreshRowData();
            }
            else if (model instanceof ProductTableModel) {
                ((ProductTableModel) model).refreshRowData();
            }
            mainTable.revalidate();
            mainTable.repaint();
        }
    }

    public final void refreshItemTableView() {
        // Only a ProductTableModel gets its row states refreshed. This neither reloads the model
        // nor rebuilds cell editors.
        if (itemTable != null && itemTable.isShowing()) {
            RefreshableTableModel model = getRefreshableModel(itemTable);
            if (model instanceof ProductTableModel) {
                ((ProductTableModel) model).refreshRowStates();
            }
            itemTable.revalidate();
            itemTable.repaint();
        }
    }

    public final void refreshTable(JTable table) {
        // Skipped for a null or hidden table, so hidden tables keep stale data until they are
        // refreshed again. The model is reloaded first, and then the combo editors of the matching
        // columns are rebuilt from current session data.
        if (table != null && table.isShowing()) {
            RefreshableTableModel model = getRefreshableModel(table);
            model.reload();
            // Team tables get the player column from the games list without a leading blank entry.
            if (model instanceof TeamTableModel) {
                applyPlayerColumn(table, false, false);
            }
            // Text tables get both player columns, each with a leading blank entry. The second one
            // lists session entries instead of games.
            if (model instanceof TextTableModel) {
                applyPlayerColumn(table, true, false);
                applyPlayerColumn(table, true, true);
            }
            if (model instanceof RecordTableModel) {
                applyNameColumn(table);
            }
            // Record, product and text tables also get the club, group-label and (outside team
            // mode) category combos.
            if (model instanceof RecordTableModel || model instanceof ProductTableModel
            		|| model instanceof TextTableModel) {
                applyMainColumns(table);
            }
            table.revalidate();
            table.repaint();
        }
    }

    /**
     * Reloads the model even when the table is hidden, and rebuilds no editors and repaints
     * nothing. Row edit methods call it right after changing session vectors so that the model
     * matches them.
     */
    public final void commitTable(JTable table) {
        if (table != null) {
            RefreshableTableModel model = getRefreshableModel(table);
            model.reload();
        }
    }

    public final void clearTableModel(JTable table) {
        if (table != null) {
            // A sortable wrapper is unwrapped so that detach reaches the delegate, which holds the
            // data.
            if (table.getModel() instanceof SortableTableModel) {
                (((SortableTableModel)table.getModel()).getDelegate()).detach();
            }
            else {
                ((RefreshableTableModel) table.getModel()).detach();
            }
        }
    }

    /**
     * Casts the table's model straight to RecordTableModel, so a table wrapped in a
     * SortableTableModel is not accepted here.
     */
    public final void clearSelectedRows(JTable table) {
        ((RecordTableModel) table.getModel()).reloadRows(null);
        table.revalidate();
        table.repaint();
    }

    /**
     * Every refresh, commit and edit path goes through this unwrap, so the methods work the same
     * on sorted and unsorted tables. A model that is neither type causes ClassCastException.
     */
    protected final RefreshableTableModel getRefreshableModel(JTable table) {
        RefreshableTableModel model = null;
        if (table.getModel() instanceof SortableTableModel) {
        	model = ((SortableTableModel)table.getModel()).getDelegate();
        }
        else {
            model = (RefreshableTableModel)table.getModel();
        }
        return model;
    }

    /**
     * Flips column 1 of the selected row only when it holds a Boolean. Other values are left
     * alone, but the table is refreshed either way.
     */
    public final void toggleCheckbox(JTable table) {
        int row = table.getSelectedRow();
        RefreshableTableModel tableModel = getRefreshableModel(table);
        Object item = tableModel.getValueAt(row, 1);
        if (item instanceof Boolean) {
            if (((Boolean)item).booleanValue()) tableModel.setValueAt(new Boolean(false), row, 1);
            	else tableModel.setValueAt(new Boolean(true), row, 1);
        }
        refreshTable(table);
    }

    /**
     * A page is the number of whole rows that fit in the viewport. Example: a 300-pixel viewport
     * with 20-pixel rows moves the selection 15 rows, clamped to the first or last row.
     */
    public final void moveSelectionByPage(JTable table, boolean down) {
        // The table must sit directly inside a JViewport, as it does inside a JScrollPane.
        JViewport vport = (JViewport)table.getParent();
        Dimension dim = vport.getExtentSize();
        int page = dim.height / table.getRowHeight();
        int row=0;
        if (down) {
            row = table.getSelectedRow() + page;
        } else {
            row = table.getSelectedRow() - page;
        }
        int rowsel = row;
        if (rowsel < 0) {
            rowsel = 0;
        } else if (rowsel > table.getRowCount() - 1) {
            rowsel = table.getRowCount() - 1;
        }
        table.setRowSelectionInterval(rowsel, rowsel);
        // Scrolling uses the move direction to decide whether the row should appear at the bottom
        // or at the top of the view.
        scrollToSelectedRow(table, down);
    }

    public final void scrollToSelectedRow(JTable table, boolean nextRow) {
        scrollRowIntoView(table.getSelectedRow(), table, nextRow);
    }

    /**
     * Moving down puts the row on the last visible line when it lies below the view; moving up
     * puts it on the first line when it lies above. Example: row 30 with 20-pixel rows and a
     * 200-pixel view gives ypos 600 and bottomYpos 420.
     */
    private void scrollRowIntoView(int row, JTable table, boolean moveDown) {
        int ypos = row * table.getRowHeight();
        Point pos = ((JViewport)table.getParent()).getViewPosition();
        Dimension dim = ((JViewport)table.getParent()).getExtentSize();
        int oldypos = (int)pos.getY();
        // view position that shows the row at the bottom
        int bottomYpos = ypos - (int)dim.getHeight() + table.getRowHeight();
        int rowsInView = (int)dim.getHeight() / table.getRowHeight();
        if ( moveDown && bottomYpos > oldypos) {
        	((JViewport)table.getParent()).setViewPosition(new Point(0, bottomYpos));
            // The position is set a second time when the viewport still reports a smaller y than
            // requested after the first call.
            if (bottomYpos > (int)((JViewport)table.getParent()).getViewPosition().getY())
            	((JViewport)table.getParent()).setViewPosition(new Point(0, bottomYpos));
        } else if (!moveDown && ypos <= oldypos) {
        	((JViewport)table.getParent()).setViewPosition(new Point(0, ypos));
        }
    }

    /**
     * Does not wrap at either end. With no selection, row is -1, so moving down selects row 0.
     */
    public final void moveSelectionByOne(JTable table, boolean down) {
        int row = table.getSelectedRow();
        if (down) {
            if (row != table.getRowCount() - 1) {
                table.setRowSelectionInterval(row + 1, row + 1);
                scrollToSelectedRow(table, down);
            }
        } else {
            if (row != 0) {
                table.setRowSelectionInterval(row - 1, row - 1);
                scrollToSelectedRow(table, down);
            }
        }
    }

    public final void selectLastRow(JTable table) {
        int row = table.getRowCount();
        // Clearing first makes the last row the only selected row, even when several rows were
        // selected before.
        if (table.getSelectedRow() != -1) {
    		table.clearSelection();
        }
        table.setRowSelectionInterval(row - 1, row - 1);
    }

    /**
     * Only when the selection is on the last row does it call attach on the model and flag the
     * session as changed. The refresh happens in every case.
     */
    public final void appendRowIfLast(JTable table) {
        int row = table.getSelectedRow();
        if (row == table.getRowCount() - 1) {
            RefreshableTableModel model = getRefreshableModel(table);
            model.attach();
            dataSession.setChanged(true);
        }
        refreshTable(table);
    }

    public final void setCellText(JTable table, String text, int column) {
        int row = table.getSelectedRow();
        // Does nothing without a selected row or with a negative column, so callers can pass an
        // index from findColumnIndex unchecked.
        if (row < 0 || column < 0) return;
    	RefreshableTableModel tableModel = getRefreshableModel(table);
        tableModel.setValueAt(text, row, column);
        refreshTable(table);
    }

    /**
     * Returns false for an unknown key and leaves the view unchanged. Otherwise it makes the
     * record current, filters the timetable by slotKey, loads its rows, scrolls them into the
     * middle of the view and publishes the record's game to GlobalState. slotKey must not be null.
     */
    public final boolean selectRecord(Integer itemKey, Integer slotKey) {
        Record rec = dataSession.findRecord(itemKey);
        if (rec == null) {
        	return false;
        }
        Game item = dataSession.getGame(rec);
        dataSession.setCurrentRecord(rec);
        TimetableTableModel model = (TimetableTableModel) mainTable.getModel();
        model.setLevelFilter(slotKey.intValue());
        model.loadRows(rec, null);
        scrollToIndex(model.getSelectedRow(), model.getRowCount());
        GlobalState.setCurrentGame(item);
        return true;
    }

    /**
     * Compares the game label of the given record with the current title
     * 
     * @param rec current record
     * @return true if values are different
     */
    private boolean differsFromTitle(Record rec) {
    	// Picks the game label according to the session's display mode: 1 uses the record's game,
    	// 2 that game's parent, and any other mode the first selected game of the session. A null
    	// record counts as matching.
    	if (rec != null) {
    		Game item; 
    		String str = new String();
    		int mode = dataSession.getDisplayMode();
        	if (mode == 1) {
        		str = rec.getGame().getLabelB();
        	}
        	else if (mode == 2) {
        		str = rec.getGame().getParent().getLabelB();
        	}
        	else {
        		item = (Game)dataSession.getSelectedGames().elementAt(0);
        		str = item.getLabelB(); 
        	}
         	if (!str.equals(GlobalState.getTitle())) return true;
    	}
    	return false;
    }
    
    public final void sendRequest(String url, String line, String tail, String head, 
    		int type, int mode, Record rec, int slot) {
    	
    	// Nothing is sent when the record's label differs from the GlobalState title, so updates
    	// for a game other than the one displayed are dropped without notice.
    	if (differsFromTitle(rec)) {
    		return;
    	}
        // Null arguments fall back to values from Settings and the string pool; the URL is
        // assembled from the configured server host and port.
        if (url == null) {
        	url = StringPool.decode(8473) + Settings.getServerHost()
            	+ StringPool.decode(4127) + Settings.getServerPort() + StringPool.decode(2260);
        }
        if (line == null) {
            line = Settings.getSenderId();
        }
        if (tail == null) {
        	tail = Settings.getSenderKey();
        }
        if (head == null) {
            head = StringPool.decode(8481);
        }
        if (mode == 0) {
        	mode = 2;
        }
        String label;
    	int statusCode = 0;
        String message;
        String param = new String();
    	try {
    		String encoding;
            URL text = new URL(url);
            // setDoOutput(true) is what lets getOutputStream be used for the request body. Both
            // request properties take their names and values from the string pool.
            HttpURLConnection con = (HttpURLConnection)text.openConnection();
            con.setRequestMethod(StringPool.decode(8503));
            con.setDoOutput(true);
            con.setRequestProperty(StringPool.decode(8508), StringPool.decode(8521));
            con.setRequestProperty(StringPool.decode(8537), StringPool.decode(8521));
    		encoding = StringPool.decode(8544);
            String body = StringPool.decode(8583) + head + StringPool.decode(8599);
            label = StringPool.decode(8617);
            StringPool.decode(8645);
            // type selects what goes into the body. Types 0 to 4, 8 and 18 fill it from fixed text
            // or session data; the listed no-op types and unknown types leave it empty.
            switch (type) {
            	case 0 :
                	param = label;
                	break;
            	case 1 :
            		param = body;
            		break;
            	case 2 :
            		// The current GlobalState name decides which single flag buildRequestParts
            		// receives. When none of the four names matches, the body section stays empty.
            		if (GlobalState.getNameB().equals(StringPool.decode(8674))) { 
            			param = buildRequestParts(true, false, false, false, slot);
            		}
            		else if (GlobalState.getNameB().equals(StringPool.decode(8689))) { 
            			param = buildRequestParts(false, true, false, false, slot);
            		}
            		else if (GlobalState.getNameB().equals(StringPool.decode(8704))) { 
            			param = buildRequestParts(false, false, true, false, slot);
            		}
            		else if (GlobalState.getNameB().equals(StringPool.decode(8718))) { 
            			param = buildRequestParts(false, false, false, true, slot);
            		}
                    break;
            	case 3 :
            		// The first two names list records for the slot passed in. The other two use
            		// fixed groups 1 and 3 and also add the code field.
            		if (GlobalState.getNameB().equals(StringPool.decode(8674))
            			|| GlobalState.getNameB().equals(StringPool.decode(8689))) { 
            			param = buildRecordList(slot, false);
            		}
            		else if (GlobalState.getNameB().equals(StringPool.decode(8718))) { 
            			param = buildRecordList(1, true);
            		}
            		else if (GlobalState.getNameB().equals(StringPool.decode(8704))) { 
            			param = buildRecordList(3, true);
            		}
                   	break;
            	case 4 :
            		// Two of the names get the detailed summary, which also includes header fields
            		// 21 and 22.
            		if (GlobalState.getNameB().equals(StringPool.decode(8718))
            			|| GlobalState.getNameB().equals(StringPool.decode(8704))) {
            			param = buildSummarySection(true);
            		}
            		else {
            			param = buildSummarySection(false);
            		}
                	break;
            	case 5 :
            	case 6 :
            	case 7 :
            	case 9 :
            	case 12 :
            	case 13 :
            		break;
            	case 8 :
            		if (GlobalState.getNameB().equals(StringPool.decode(8674))) {
            			param = formatEntryStub(rec, slot, false);
            		}
            		else if (GlobalState.getNameB().equals(StringPool.decode(8689))) { 
            			param = formatEntryStub(rec, slot, true);
            		}
                	break;
            	case 18 :
            		if (GlobalState.getNameB().equals(StringPool.decode(8718))) {
            			param = describeEntry(rec, 1);
            		}
            		else if (GlobalState.getNameB().equals(StringPool.decode(8704))) { 
            			param = describeEntry(rec, 3);
            		}
                	break;
                default :
                	param = new String();
                	break;
            }
            String page = line;
            String now = new DateUtil().formatNow(StringPool.decode(2266));
            // The outer body wraps the sender key, the sender id, a timestamp formatted by
            // DateUtil and the type-specific section in fixed pool strings, and then gets the
            // encoding prefix.
            body = StringPool.decode(8732) + tail + StringPool.decode(8752) + page +
            	StringPool.decode(8763) + StringPool.decode(8783) + now + StringPool.decode(8795) + param + StringPool.decode(8798);
            param = encoding + body;
            String split[] = param.split(StringPool.decode(8812));
            if (split.length > 0) {
            	for (int i = 0; i < split.length; i++) {
            		if (split[i].length() > 0) {
            			split[i] = StringPool.decode(8812) + split[i];
            		}
            	}
            }
            // The text is sent as UTF-8 bytes, whatever the platform's default charset is.
            byte[] outData = param.getBytes(StandardCharsets.UTF_8);
            OutputStream os = con.getOutputStream();
            os.write(outData);
            // Reading the response code completes the exchange. The status and the message are
            // shown only when debugging is enabled in Settings.
            statusCode = con.getResponseCode();
            if (Settings.isDebugEnabled()) {
            	message = StringPool.decode(8814) + statusCode + StringPool.decode(8221) +
            		StringPool.decode(8828) + con.getResponseMessage() +
            		StringPool.decode(8221) + url + StringPool.decode(8221);
            	JOptionPane.showMessageDialog(frame, message);
            }
            con.disconnect();
        }
        catch (IOException e) {
         if (Settings.isDebugEnabled()) {
        	 message = StringPool.decode(8814) + statusCode + StringPool.decode(8221) +
        		url + StringPool.decode(8221) +
        		StringPool.decode(8845) + e.toString();
        	 JOptionPane.showMessageDialog(frame, message);
         }
        }
        return;
    }

    /**
     * Three particular result values produce a short message that carries only the start number.
     * Any other result produces the full block with start and end times and the name. round 3
     * takes the alternative time pair instead.
     */
    public final String describeEntry(Record rec, int round) {
    	String msg = new String();
        String loc = rec.getNumber() + "";
        String name = rec.getName() + "";
        String left = rec.getTime() + "";
        String right = rec.getEndTime() + "";
        if (round == 3) {
        	left = rec.getAltTime() + "";
            right = rec.getAltEndTime() + "";
        }
        String label = rec.getResult() + "";
        if (label.trim().equals(StringPool.decode(4210))) {
            msg = StringPool.decode(8857) + loc + StringPool.decode(8879);
        }
        else if (label.trim().equals(StringPool.decode(4212))) {
            msg = StringPool.decode(8895) + loc + StringPool.decode(8879);
        }
        else if (label.trim().equals(StringPool.decode(4138))) {
            msg = StringPool.decode(8916) + loc + StringPool.decode(8879);
        }
        else {
            msg = StringPool.decode(8938) + loc + StringPool.decode(8963) +
            	StringPool.decode(8980) + left + StringPool.decode(8987) +
            	StringPool.decode(8995) + right + StringPool.decode(9002) +
            	StringPool.decode(9010) + name + StringPool.decode(9017) +
            	StringPool.decode(9025) + StringPool.decode(9035);
        }
        return msg;
    }

    public final String formatEntryStub(Record rec, int round, boolean overview) {
        String msg = new String();
        return msg;
    }

    /**
     * Fills a 16-slot array of empty strings and joins it in index order, so unused slots add
     * nothing. With slotsOnly the team count is capped at 2; for example, a count of 5 fills only
     * slots 3 and 4.
     */
    private String buildRequestParts(boolean select, boolean slotsOnly, boolean sectionsOnly,
    		boolean groupsOnly, int count) {
        if (slotsOnly && count > 2) count = 2;
        String hdr[] = dataSession.getHeaderFields();
        String singles[] = dataSession.getSinglesFields();
        String parts[] = new String[16];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = "";
        }
        parts[0] = StringPool.decode(9399);
        // The status block is always built from the header fields; the single-value header lines
        // are added only for the select and slotsOnly variants.
        parts[1] = buildStatusLines(hdr);
        if (select || slotsOnly) {
            parts[2] = buildHeaderLines(singles);
        }
        // sectionsOnly takes precedence and writes slot 5. Otherwise select or slotsOnly write one
        // team block per count from slot 3 on, and groupsOnly writes slot 3.
        if (sectionsOnly) {
            parts[5] = buildSectionLine(3, hdr);
        } else if (select || slotsOnly) {
            for (int i = 0; i < count; i++) {
                parts[3 + i] = buildTeamLines(i + 1, singles);
            }
        } else if (groupsOnly) {
            parts[3] = buildSectionLine(1, hdr);
        }
        // Slot 7 is written after the section slots, so it always holds the closing pool string
        // when the parts are joined.
        parts[7] = StringPool.decode(9410);
        StringBuffer test = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            test = test.append(parts[i]);
        }
        return test.toString();
    }

    /**
     * Needs at least seven fields. Fields 0, 1, 2 and 6 pass through replaceUmlauts, while 3, 4
     * and 5 are copied unchanged.
     */
    private String buildStatusLines(String singles[]) {
        String parts[] = new String[7];
        parts[0] = StringPool.decode(9793) + TextCase.replaceUmlauts(singles[0]) + StringPool.decode(9801);
        parts[1] = StringPool.decode(9810) + TextCase.replaceUmlauts(singles[1]) + StringPool.decode(9817);
        parts[2] = StringPool.decode(9825) + TextCase.replaceUmlauts(singles[2]) + StringPool.decode(9833);
        parts[3] = StringPool.decode(9842) + singles[3] + StringPool.decode(9855);
        parts[4] = StringPool.decode(9869) + singles[4] + StringPool.decode(9878);
        parts[5] = StringPool.decode(9888) + singles[5] + StringPool.decode(9899);
        parts[6] = StringPool.decode(9911) + TextCase.replaceUmlauts(singles[6]) + StringPool.decode(9919);
        StringBuffer stat = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            stat = stat.append(parts[i]);
        }
        return stat.toString();
    }

    /**
     * Reads fields 0, 1, 2, 6, 7 and 8, so the array must hold at least nine entries.
     */
    private String buildHeaderLines(String singles[]) {
        String parts[] = new String[6];
        parts[0] = StringPool.decode(9635) + singles[0] + StringPool.decode(9646);
        parts[1] = StringPool.decode(9658) + singles[1] + StringPool.decode(9667);
        parts[2] = StringPool.decode(9677) + singles[2] + StringPool.decode(9686);
        parts[3] = StringPool.decode(9696) + singles[6] + StringPool.decode(9709);
        parts[4] = StringPool.decode(9723) + singles[7] + StringPool.decode(9740);
        parts[5] = StringPool.decode(9758) + singles[8] + StringPool.decode(9775);
        StringBuffer head = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            head = head.append(parts[i]);
        }
        return head.toString();
    }

    /**
     * Builds one team block with five member lines. Member i takes its name pair from field 13+2i
     * and its value from field 12+2i, so fields 12 to 21 must exist. For example, member 2 reads
     * fields 17 and 16.
     */
    private String buildTeamLines(int team, String singles[]) {
        String parts[] = new String[11];
        parts[0] = StringPool.decode(9422) + team + StringPool.decode(8795);
        parts[1] = StringPool.decode(9432);
        parts[2] = StringPool.decode(9447) + singles[5] + StringPool.decode(9461);
        parts[3] = StringPool.decode(9476);
        String labels[] = {StringPool.decode(9486), StringPool.decode(2549), StringPool.decode(9488),
        	StringPool.decode(9490), StringPool.decode(9492)};
        for (int i = 0; i < 5; i++) {
            // The pair is split on a pool separator. Without the separator the whole text becomes
            // the first name and the second name stays empty.
            String names[] = singles[13 + i * 2].split(StringPool.decode(5214));
            String nameA = names[0];
            String nameB = "";
            if (names.length > 1) {
                nameB = names[1];
            }
            parts[4 + i] = StringPool.decode(9494) + labels[i] + StringPool.decode(8795) +
            	StringPool.decode(9270) + nameA + StringPool.decode(9281) + StringPool.decode(9293) +
            	nameB + StringPool.decode(9305) + StringPool.decode(9505) +
                singles[12 + i * 2] + StringPool.decode(9514);
        }
        parts[9] = StringPool.decode(9532);
        parts[10] = StringPool.decode(9543);
        StringBuffer test = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            test = test.append(parts[i]);
        }
        return test.toString();
    }

    /**
     * Uses only field 12 of the array it is given, together with the group number in the opening
     * tag.
     */
    private String buildSectionLine(int group, String singles[]) {
        String parts[] = new String[5];
        parts[0] = StringPool.decode(9422) + group + StringPool.decode(8795);
        parts[1] = StringPool.decode(9550);
        parts[2] = StringPool.decode(9476);
        parts[3] = StringPool.decode(9578) + singles[12] + StringPool.decode(9597);
        parts[4] = StringPool.decode(9618);
        StringBuffer group1 = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            group1 = group1.append(parts[i]);
        }
        return group1.toString();
    }

    /**
     * Reads header fields 18 to 23, so at least 24 must exist. Without details, slots 4 and 5 stay
     * empty and add nothing to the result.
     */
    private String buildSummarySection(boolean details) {
        String sections[] = dataSession.getHeaderFields();
        String summary[] = new String[8];
        for (int i = 0; i < summary.length; i++) {
            summary[i] = "";
        }
        summary[0] = StringPool.decode(9048);
        summary[1] = StringPool.decode(9056) + sections[18] + StringPool.decode(9066);
        summary[2] = StringPool.decode(9077) + sections[19] + StringPool.decode(9091);
        summary[3] = StringPool.decode(9106) + sections[20] + StringPool.decode(9113);
        if (details) {
            summary[4] = StringPool.decode(9121) + sections[21] + StringPool.decode(9139);
            summary[5] = StringPool.decode(9158) + sections[22] + StringPool.decode(9174);
        }
        summary[6] = StringPool.decode(9191) + sections[23] + StringPool.decode(9202);
        summary[7] = StringPool.decode(9214);
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < summary.length; i++) {
            result = result.append(summary[i]);
        }
        return result.toString();
    }

    /**
     * Walks all records in the order the GroupBuilder pairing returns. It keeps those that match
     * the displayed title and have a positive number, a category and a division, and numbers the
     * kept entries 1, 2, 3 in that order.
     */
    private String buildRecordList(int group, boolean withCodes) {
        Vector<Integer> round = new Vector<Integer>();
        Vector<String> name = new Vector<String>();
        Vector<Record> list = new Vector<Record>();
        StringBuffer result = new StringBuffer();
        String text = new String();
        int spin = 0;
        Vector<Record> matches = dataSession.getAllRecords();
        Vector<Vector<Record>> recpin = new GroupBuilder().groupByPair(matches, dataSession.getGroupingField(), 8);
        result.append(StringPool.decode(9223) + group + StringPool.decode(8795));
        for (int j = 0; j < recpin.size(); j++) {
            Vector<Record> jtol = (Vector<Record>) recpin.elementAt(j);
            for (int k = 0; k < jtol.size(); k++) {
                Record rec = jtol.elementAt(k);
                // A record belongs to the list only when differsFromTitle is false, meaning its
                // label equals the GlobalState title.
                if (!differsFromTitle(rec)) {
                	if (rec.getNumber().intValue() > 0
                		&& rec.getCategory().length() > 0) {
                		if (rec.getDivision().length() > 0) {
                			spin++;
                            result.append(StringPool.decode(9242) + spin + StringPool.decode(8795));
                            result.append(StringPool.decode(9257) + rec.getNumber() + StringPool.decode(9263));
                            result.append(StringPool.decode(9270) + TextCase.replaceUmlauts(rec.getLastName()) + StringPool.decode(9281));
                            result.append(StringPool.decode(9293) + TextCase.replaceUmlauts(rec.getFirstName()) + StringPool.decode(9305));
                            result.append(StringPool.decode(9318) + rec.getCategory() + StringPool.decode(9324));
                            result.append(StringPool.decode(9331) + rec.getDivision() + StringPool.decode(9341));
                            // The extra field is read by a fixed pool name at index 0 and added
                            // only when withCodes is set.
                            if (withCodes) {
                                result.append(StringPool.decode(9352) + rec.getField(StringPool.decode(3845), 0) + StringPool.decode(9364));
                            }
                            result.append(StringPool.decode(9377));
                		}
                	}
                }
            }
        }
        result.append(StringPool.decode(9386));
        return result.toString();
    }

    /**
     * Resolves the slot for a record from the input, makes it the session's current slot and shows
     * the record in the main table. It returns false when the record, the slot or the slot order
     * rule rejects the input. A true result with live updates enabled also posts a type-18
     * request.
     */
    public final boolean updateRecordField(Integer itemKey, String value, Integer slotKey) {
        Record rec = null;
        rec = dataSession.findRecord(itemKey);
        if (rec == null) {
        	return false;
        }
        Game item = dataSession.getGame(rec);
        int number = 0;
        int slotCount = 0;
        // In team or multi-slot mode the slot comes from slotKey, which is one-based; 0 or less is
        // rejected.
        if (dataSession.isTeamMode() || dataSession.isMultiSlotMode()) {
        	if (slotKey.intValue() <= 0) {
        		return false;
        	}
        	number = slotKey.intValue() - 1;
            if (value != null) {
            	// A value that starts with one particular pool string and is at least eight
            	// characters long is normalised by the session before it is stored.
            	if (value.startsWith(StringPool.decode(3501)) && value.length() >= 8) {
            		value = dataSession.normalizeKey(value);
            	}
            	dataSession.setSlotValue(itemKey, slotKey, value);
            }
        	// In team mode the highest allowed slot index is (slot count - 1) times the game
        	// width; for example, 4 slots and width 2 allow indexes 0 to 6. Multi-slot mode allows
        	// 0 to 3.
        	if (dataSession.isTeamMode()) {
        		slotCount = (((Round)rec).getSlotCount() - 1);
              	slotCount *= item.getWidth();
        	}
        	else {
        		slotCount = 3;
        	}
        }
        else {
                // Otherwise the slot is looked up from value, by label or by slot text depending
                // on the session. In this branch value must not be null.
                if (dataSession.isLabelLookup()) number = rec.findSlotByLabel(value);
                else number = rec.findSlot(value);
                // When the lookup fails, a value of eight or more characters is normalised if it
                // carries the prefix, then stored, and the lookup is retried with the trimmed
                // text.
                if (number == -1 && value.length() >= 8) {
                	if (value.startsWith(StringPool.decode(3501))) {
                		value = dataSession.normalizeKey(value);
                	}
                    String str = value.trim();
                    dataSession.setSlotValue(itemKey, slotKey, str);
                    if (dataSession.isLabelLookup()) number = rec.findSlotByLabel(str);
                    else number = rec.findSlot(str);
                }
        	slotCount = item.getWidth();
        	// The flag starts as true, so with slot checking disabled a lookup always counts as
        	// matched. With checking enabled it holds only when the slot equals the game width.
        	Settings.setSlotMatched(true);
        	if (Settings.isSlotCheckEnabled()) {
        		if (number == item.getWidth()) {
        			Settings.setSlotMatched(true);
        		}
        		else {
        			Settings.setSlotMatched(false);
        		}
        	}
        }
        // The bounds are inclusive at both ends, so slot index slotCount itself is accepted.
        if (number < 0 || number > slotCount) return false;
        else {
        	// With a fixed slot order outside team and multi-slot modes, the slot is not changed;
        	// only input for the slot that is already current passes.
        	if (!Settings.isFixedSlotOrder() || dataSession.isTeamMode()
        	  || dataSession.isMultiSlotMode()) {
        		dataSession.setCurrentSlot(number);
        	}
        	else {
        		// only the current slot is accepted
        		if (number != dataSession.getCurrentSlot()) return false;
        	}
        }
        dataSession.setCurrentRecord(rec);
        TimetableTableModel model = (TimetableTableModel) mainTable.getModel();
        // Unlike selectRecord, the level filter is reset to 0 before the rows are loaded.
        model.setLevelFilter(0);
        model.loadRows(rec, null);
        scrollToIndex(model.getSelectedRow(), model.getRowCount());
        GlobalState.setCurrentGame(item);
        if (Settings.isLiveUpdateEnabled()) {
        	sendRequest(null, null, null, null, 18, 0, rec, number);
        }
        return true;
    }

    /**
     * Centres the row at index in the main viewport and selects it; indexes outside 0..maximum-1
     * are ignored. Example: a 210-pixel view with 20-pixel rows gives lines (10.5-1)/2 = 4.75, so
     * index 20 scrolls to y (20-4.75)*20 = 305.
     */
    protected final void scrollToIndex(int index, int maximum) {
        if (index < 0 || index >= maximum) return;
        // The old selection is cleared first so that only the target row ends up selected.
        int row = mainTable.getSelectedRow();
        if (row >= 0 && row < mainTable.getRowCount()) {
            mainTable.removeRowSelectionInterval(row, row);
        }
        double lines = ((JViewport)mainTable.getParent()).getExtentSize().getHeight() / mainTable.getRowHeight();
        lines -= 1;
        lines /= 2;
        if (index > lines) {
            double ht = (index - lines) * mainTable.getRowHeight();
            ((JViewport)mainTable.getParent()).setViewPosition(new Point(0, (int)ht));
            // The position is applied again when the viewport reports a smaller y than requested.
            if ((int)ht > (int)((JViewport)mainTable.getParent()).getViewPosition().getY())
            	((JViewport)mainTable.getParent()).setViewPosition(new Point(0, (int)ht));
        } else ((JViewport)mainTable.getParent()).setViewPosition(new Point(0, 0));
        mainTable.revalidate();
        mainTable.repaint();
        mainTable.setRowSelectionInterval(index, index);
    }

    /**
     * Returns a fixed two-byte lead, the bytes of at most the first two strings, and a single
     * closing byte. getBytes uses the platform's default charset here.
     */
    public final Vector buildFrameBytes(String strs[]) {
    	Vector<byte[]> result = new Vector<byte[]>();
    	result.addElement(new byte[] {0x23, 0x53});
        if (strs.length > 0) result.addElement(strs[0].getBytes());
        if (strs.length > 1) result.addElement(strs[1].getBytes());
        result.addElement(new byte[] {0x0D});
        return result;
    }

    /**
     * Returns a fixed four-byte lead, one field of a pool prefix with a three-character number and
     * six digits taken from date, and a fixed three-byte end.
     */
    public final Vector buildRecordHeader(Integer num, String date) {
    	Vector<byte[]> result = new Vector<byte[]>();
    	result.addElement(new byte[] {0x02, 0x4C, 0x30, 0x09});
        String hdr1 = new String("" + num);
        // The number text is padded on the right with a pool string and then cut to three
        // characters; for example, 1234 becomes 123.
        for (; hdr1.length() < 3;) {
        	hdr1 += StringPool.decode(3501);
        }
        if (hdr1.length() > 3) {
        	hdr1 = hdr1.substring(0, 3);
        }
        String hdr2 = new String();
        // Only digits of date are kept. They are padded on the left to six characters and cut to
        // the first six, so "ab12c3" yields 123 with three pad strings in front.
        for (int i = 0; i < date.length(); i++) {
            if (Character.isDigit(date.charAt(i))) {
            	hdr2 += date.charAt(i);
            }
        }
        for (; hdr2.length() < 6;) {
        	hdr2 = StringPool.decode(3501) + hdr2;
        }
        if (hdr2.length() > 6) {
        	hdr2 = hdr2.substring(0, 6);
        }
        result.addElement((StringPool.decode(8346) + hdr1 + hdr2).getBytes());
        result.addElement(new byte[] {0x09, 0x0D, 0x0A});
        return result;
    }

    /**
     * Fills a 23-byte template with a location right-aligned so that it ends at index 2, a time
     * starting at index 9 plus an offset k, and a number right-aligned so that it ends at index
     * 21.
     */
    public final Vector buildDataFrame(Integer loc, String time, Integer mat, boolean hasLabel) {
        //010 __:__ __
    	byte[] seq = {0x20,0x20,0x20,0x43,0x20,0x20,0x20,0x20,0x20,0x20,0x20,0x20,0x20,
    			0x3A, 0x20,0x20,0x20,0x20,0x20,0x20,0x20,0x20,0x0D};
        Vector<byte[]> result = new Vector<byte[]>();
        // Only one- to three-character locations are written. A null Integer becomes the
        // four-character text "null" and is skipped. Example: 42 puts its two bytes at indexes 1
        // and 2.
        String loc1 = new String("" + loc);
        if (loc1.length() > 0 && loc1.length() < 4) {
            byte all[] = loc1.getBytes();
            for (int j = 0; j < all.length; j++) {
                seq[j + (3 - all.length)] = all[j];
            }
        }
        int k = 0;
        // An offset of 2 applies to times of three to eight characters whose second character is
        // not a colon.
        if (time.length() <= 8 && time.length() > 2 && time.charAt(1) != ':') {
        	k = 2;
        }
        // Time format 0 replaces that offset: three characters start at 15, four at 14, and a
        // five-character time gets a colon inserted at position 1 and starts at 12. All other
        // lengths start at 9.
        if (dataSession.getTimeFormat() == 0) {
            k = 0;
            if (time.length() == 3) k = 6;
            if (time.length() == 4) k = 5;
            if (time.length() == 5) {
        		StringBuilder strbld = new StringBuilder(time);
            	strbld.insert(1, ':');
                k = 3;
            	time=strbld.toString();
            }
        }
        byte all[] = time.getBytes();
        for (int j = 0; j < all.length; j++) {
            seq[j + 9 + k] = all[j];
        }
        String mat1 = new String("" + mat);
        // Only one- or two-character numbers are written; for example, 7 lands at index 21.
        if (mat1.length() > 0 && mat1.length() < 3) {
            byte all1[] = mat1.getBytes();
            for (int j = 0; j < all1.length; j++) {
                seq[j + (22 - all1.length)] = all1[j];
            }
        }
        result.addElement(seq);
        return result;
    }

    /**
     * Fills a 24-byte line whose first byte is 65 plus row, so row 0 gives 'A' and row 2 'C'. A
     * round is right-aligned to end at index 3, a time starts at index 10 plus k, and a match is
     * right-aligned to end at index 22.
     */
    public final Vector buildDataLine(String round, String time, String match, boolean hasLabel, int row) {
        //? 01:38.0 001
        byte[] seq = new byte[] {(byte)(65+row),0x20,0x20,0x20,0x20,0x20,0x20,0x20,0x20,0x20,0x20,0x20,0x20,
                0x20,0x3A, 0x20,0x20,0x2E,0x20,0x20,0x20,0x20,0x20,0x0D};
        Vector<byte[]> result = new Vector<byte[]>();
        // Only one- to three-character rounds are written; "12" lands at indexes 2 and 3.
        if (round.length() > 0 && round.length() < 4) {
            byte all[] = round.getBytes();
            for (int j = 0; j < all.length; j++) {
                seq[j + (4 - all.length)] = all[j];
            }
        }
        int k = 0;
        if (time.length() <= 8 && time.length() > 2 && time.charAt(1) != ':') {
        	k = 2;
        }
        // Time format 0 clears the offset, inserts a space after the first character of a
        // five-character time, and left-pads with a pool string until the time has at least six
        // characters.
        if (dataSession.getTimeFormat() == 0) {
            k = 0;
            if (time.length() == 5) {
        		StringBuilder strbld = new StringBuilder(time);
            	strbld.insert(1, ' ');
            	time = strbld.toString();
            }            
            while (time.length() < 6) {
            	time = StringPool.decode(3501) + time;
            }
        }            
        byte all[] = time.getBytes();
        for (int j = 0; j < all.length; j++) {
            seq[j + 10 + k] = all[j];
        }
        // With hasLabel, bytes 11 and 14 are set to 0x3A after the time is copied, overwriting
        // whatever time bytes landed there.
        if (hasLabel) {
            seq[11] = 0x3A;
            seq[14] = 0x3A;
        }
        if (match.length() > 0 && match.length() < 3) {
            byte all1[] = match.getBytes();
            for (int j = 0; j < all1.length; j++) {
                seq[j + (23 - all1.length)] = all1[j];
            }
        }
        result.addElement(seq);
        return result;
    }

    /**
     * Shows the current slot one-based, after a pool prefix.
     */
    protected final void appendItemNumber(StringBuffer result) {
        result.append(StringPool.decode(-32534));
        result.append(dataSession.getCurrentSlot() + 1);
    }

    protected final byte[] getInitBytes() {
        return new byte[] {0x01};
    }

    /**
     * Starts with one byte chosen by team mode, then an 80-column heading, then each match line
     * and each round line, all passed through translateBytes, and ends with byte 0xFF.
     */
    public final Vector buildReportFrames(String matches[], String rounds[]) {
        Vector<byte[]> result = new Vector<byte[]>();
        if (dataSession.isTeamMode()) {
        	result.addElement(new byte[] {0x03});
        } else {
        	result.addElement(getInitBytes());
        }
        StringBuffer bptbuf = new StringBuffer();
        // The heading puts the report name after 12 spaces and the slot number at column 40, and
        // is padded to 80. A longer name pushes the slot number right, because padding only ever
        // adds characters.
        while (bptbuf.length() < 12) {
            bptbuf.append(' ');
        }
        bptbuf.append(StringPool.decode(-32543));
        bptbuf.append(dataSession.getReportName());
        while (bptbuf.length() < 40) {
            bptbuf.append(' ');
        }
        appendItemNumber(bptbuf);
        while (bptbuf.length() < 80) {
            bptbuf.append(' ');
        }
        result.addElement(translateBytes(bptbuf.toString().getBytes(), false));
        for (int i = 0; i < matches.length; i++) {
            result.addElement(translateBytes(matches[i].getBytes(), false));
        }
        for (int i = 0; i < rounds.length; i++) {
            result.addElement(translateBytes(rounds[i].getBytes(), false));
        }
        result.addElement(new byte[] {(byte)0xFF});
        return result;
    }

    /**
     * Rewrites seven particular byte values in place and returns the same array it was given; all
     * other bytes pass through. Callers hand it fresh getBytes arrays, so no stored string
     * changes.
     */
    public final byte[] translateBytes(byte[] buf, boolean translate) {
    	for (int i = 0; i < buf.length; i++)
    		switch (buf[i]) {
    			case (byte)246: buf[i] = (byte)148;    break;
    			case (byte)214: buf[i] = (byte)153;    break;
    			case (byte)196: buf[i] = (byte)142;    break;
    			case (byte)220: buf[i] = (byte)154;    break;
    			case (byte)228: buf[i] = (byte)132;    break;
    			case (byte)252: buf[i] = (byte)129;    break;
    			case (byte)223: buf[i] = (byte)225;    break;
    			default:                 break;
    		}
    	return buf;
    }

    /**
     * Returns six fixed or text elements in order: a ten-byte lead, a five-byte info block, the
     * bytes of parts[0], two end-of-line bytes, the bytes of parts[1], and a three-byte end. parts
     * must hold at least two strings.
     */
    public final Vector buildHeaderFrames(String parts[], int mode, int itemKey) {
        byte[] fk = {0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0x5A, 0x30, 0x30, 0x02};
        byte[] info = {0x41, 0x30, 0x1B, 0x30, 0x62};
        byte[] text1 = parts[0].getBytes();
        byte[] crlf = {0x0D, 0x0A};
        byte[] text2 = parts[1].getBytes();
        byte[] eot = {0x04, 0x0D, 0x0A};
        Vector<byte[]> result = new Vector<byte[]>();
        result.addElement(fk);
        result.addElement(info);
        result.addElement(text1);
        result.addElement(crlf);
        result.addElement(text2);
        result.addElement(eot);
        return result;
    }

    /**
     * The check value is the sum of the lead bytes, the text bytes and 0x03, reduced below 0x80 by
     * subtracting 0x80. Example: lead 271 plus "AB" 131 plus 3 gives 405, and 405-384 = 21.
     */
    public final Vector buildCheckFrames(String parts[]) {
        Vector<byte[]> result = new Vector<byte[]>();
        byte[] seq1 = {0x1B, 0x41, 0x53, 0x30, 0x30};
        result.addElement(seq1);
        if (parts.length > 0) {
            result.addElement(parts[0].getBytes());
        }
        int check = 0;
        for (int i = 0; i < seq1.length; i++) {
            check += seq1[i];
        }
        // parts[0] is read again for the sum outside the length test, so parts must hold at least
        // one string.
        byte[] seq2 = parts[0].getBytes();
        for (int i = 0; i < seq2.length; i++) {
            check += seq2[i];
        }
        byte[] eot = {0x03};
        check += eot[0];
        // Java bytes are signed, so text bytes of 0x80 and above lower the sum. A negative sum is
        // left as it is, because the loop only reduces values above 0x7F.
        for (; check > 0x7F;) {
        	check -= 0x80;
        }
        result.addElement(new byte[] {eot[0], (byte)check});
        result.addElement(new byte[] {0x00});
        return result;
    }

    public final Vector buildTrailerFrames(String parts[]) {
        Vector<byte[]> result = new Vector<byte[]>();
        result.addElement(new byte[] {0x02, 0x49});
        if (parts.length > 0) {
            result.addElement(parts[0].getBytes());
        }
        result.addElement(new byte[] {0x03});
        return result;
    }

    /**
     * Mode 2 uses the header layout. Otherwise the pair (mode, itemKey) selects one of four
     * layouts: (4,8), (4,27), (6,32) or (4,22), and a default. They differ in preamble, per-part
     * lead, per-part end and trailer.
     */
    public final Vector buildTableFrames(String parts[], int mode, int itemKey) {
        if (mode == 2) {
            return buildHeaderFrames(parts, mode, itemKey);
        }
        Vector<byte[]> result = new Vector<byte[]>();
        int check = 0;
        // Only the (6,32) and (4,22) layouts get the five fixed preamble sequences.
        if ((mode == 6 && itemKey == 32)
            || (mode == 4 && itemKey == 22)) {
            result.addElement(new byte[] {0x1B, 0x09, 0x0D});
            result.addElement(new byte[] {0x1B, 0x0A, 0x31, 0x0D});
            result.addElement(new byte[] {0x1B, 0x0B, 0x31, 0x0D});
            result.addElement(new byte[] {0x1B, 0x0C, 0x31, 0x0D});
            result.addElement(new byte[] {0x1B, 0x0E, 0x30, 0x0D});
        }
        for (int i = 0; i < parts.length; i++) {
        	if (mode == 4 && itemKey == 8) {
        		result.addElement(new byte[] {0x02, (byte)(0x31 + i), 0x32});
        	}
        	else if ((mode == 4 && itemKey == 27)) {
        		// For (4,27) the check value restarts for every part. It sums the lead, whose
        		// second byte is 0x41 plus the part index, then the translated text and 3.
        		// Example: part 0 "AB" gives 271+131+3 = 405, reduced to 21.
        		check = 0;
        		byte[] seq1 = {0x1B, (byte)(0x41 + i), 0x53, 0x30, 0x30};
        		result.addElement(seq1);
        		for (int j = 0; j < seq1.length; j++) {
        			check += seq1[j];
        		}
        	}
        	else if ((mode == 6 && itemKey == 32)
        		|| (mode == 4 && itemKey == 22)) {
        		result.addElement(new byte[] {0x1B, 0x31, (byte)(0x31 + i)});
        	}
        	else {
        		// The default lead carries the part index as a raw byte, so more than 127 parts
        		// would wrap it to negative values.
        		result.addElement(new byte[] {0x1D, 0x31, 0x0B, (byte)i, 0x00});
        	}
            result.addElement(translateBytes(parts[i].getBytes(), false));
            if (mode == 4 && itemKey == 8) {
                result.addElement(new byte[] {0x0A});
            }
            else if ((mode == 4 && itemKey == 27)) {
        		byte[] seq2 = translateBytes(parts[i].getBytes(), false);
        		for (int j = 0; j < seq2.length; j++) {
        			check += seq2[j];
        		}
        		check += 3;
        		for (; check > 0x7F;) {
        			check -= 0x80;
        		}
        		result.addElement(new byte[] {0x03, (byte)check});
            }
            else if ((mode == 6 && itemKey == 32)
                || (mode == 4 && itemKey == 22)) {
                result.addElement(new byte[] {0x0D});
            }
        }
        // Trailers: (4,27) ends with 0x00, the default layout with 0x1E, and the other two layouts
        // add nothing.
        if (mode == 4 && itemKey == 8) {
        	// no trailer
        }
        else if (mode == 4 && itemKey == 27) {
            result.addElement(new byte[] {0x00});
        }
        else if ((mode == 6 && itemKey == 32)
        		|| (mode == 4 && itemKey == 22)) {
        	// no trailer
        }
        else {
        	result.addElement(new byte[] {0x1E});
        }
        return result;
    }

    /**
     * Returns the first column whose header equals label exactly, or -1, which callers test before
     * using the index.
     */
    public final int findColumnIndex(String label, JTable table) {
        for (int i = 0; i < table.getColumnCount(); i++)
            if (table.getColumnName(i).equals(label)) {
                return i;
            }
        return -1;
    }

    /**
     * Collects the distinct trimmed values of one field, chosen by mode: 0 club, 1 group label, 2
     * note, 3 last name, 4 category. They come from match records or entry records, start with a
     * blank entry, and are returned sorted. Any other mode yields only the blank.
     */
    public final String[] collectNames(int mode, boolean addMatches) {
        Vector<String> writer = new Vector<String>();
        Vector<Record> recs = null;
        if (addMatches) recs = dataSession.getMatchRecords();
        else recs = dataSession.getEntryRecords();
        writer.addElement("");
        // For entry lists in team mode, entrants contribute their clubs (mode 0) or group labels
        // (mode 1) first, so names of teams without entries still appear.
        if (dataSession.isTeamMode() && !addMatches) {
            Vector<Record> entrs = dataSession.getEntrants();
            for (int j = 0; j < entrs.size(); j++) {
                Record one = (Record)entrs.elementAt(j);
                if (mode == 0 && !writer.contains(one.getClub().trim())) {
                    writer.addElement(one.getClub().trim());
                }
                if (mode == 1 && !writer.contains(one.getGroupLabel().trim())) {
                    writer.addElement(one.getGroupLabel().trim());
                }
            }
        }
        for (int j = 0; j < recs.size(); j++) {
            Record one = (Record)recs.elementAt(j);
            if (mode == 0) {
                if (!writer.contains(one.getClub().trim())) {
                    writer.addElement(one.getClub().trim());
                }
            } else if (mode == 1) {
                if (!writer.contains(one.getGroupLabel().trim())) {
                    writer.addElement(one.getGroupLabel().trim());
                }
            } else if (mode == 2) {
                if (!writer.contains(one.getNote().trim())) {
                    writer.addElement(one.getNote().trim());
                }
            } else if (mode == 3) {
                if (!writer.contains(one.getLastName().trim())) {
                    writer.addElement(one.getLastName().trim());
                }
            } else if (mode == 4) {
                if (!writer.contains(one.getCategory().trim())) {
                    writer.addElement(one.getCategory().trim());
                }
            }
        }
        return toStringArray(writer);
    }

    /**
     * The club combo is editable so new names can be typed. The category combo is installed only
     * outside team mode. Columns are located by pool header names and skipped when absent.
     */
    private void applyMainColumns(JTable table) {
        int colNum = findColumnIndex(StringPool.decode(4754), table);
        if (colNum >= 0) {
            setColumnOptions(table, collectNames(0, false), colNum, true);
        }
        applyColumnOptions(table);
        if (!dataSession.isTeamMode()) {
            colNum = findColumnIndex(StringPool.decode(4762), table);
            if (colNum >= 0) {
                setColumnOptions(table, collectNames(4, false), colNum, true);
            }
        }
    }

    /**
     * Offers the distinct non-blank group labels of entrants (team mode only) and entry records,
     * plus a leading blank, as an editable combo.
     */
    private void applyColumnOptions(JTable table) {
        int colNum = findColumnIndex(StringPool.decode(4770), table);
        if (colNum >= 0) {
            Vector<String> writer = new Vector<String>();
            writer.addElement("");
            Vector<Record> recs = dataSession.getEntryRecords();
            if (dataSession.isTeamMode()) {
                Vector<Record> entrs = dataSession.getEntrants();
                for (int i = 0; i < entrs.size(); i++) {
                    Record one = (Record)entrs.elementAt(i);
                    if (one.getGroupLabel().trim().length() > 0
                        && !writer.contains(one.getGroupLabel().trim())) {
                        writer.addElement(one.getGroupLabel().trim());
                    }
                }
            }
            for (int i = 0; i < recs.size(); i++) {
                Record one = (Record)recs.elementAt(i);
                if (one.getGroupLabel().trim().length() > 0
                    && !writer.contains(one.getGroupLabel().trim())) {
                    writer.addElement(one.getGroupLabel().trim());
                }
            }
            setColumnOptions(table, toStringArray(writer), colNum, true);
        }
    }

    /**
     * recordType 1 uses releases, 2 albums, and anything else members. Blank texts are dropped by
     * a trimmed test, but duplicates are compared untrimmed. The combo is not editable.
     */
    public final void applyLabelColumn(JTable table, int colNum, int recordType) {
        Vector<RecordData> entries;
        if (recordType == 1) {
            entries = dataSession.getReleases();
        } else if (recordType == 2) {
            entries = dataSession.getAlbums();
        } else {
            entries = dataSession.getMembers();
        }
        Vector<String> writer = new Vector<String>();
        writer.addElement("");
        for (int i = 0; i < entries.size(); i++) {
            RecordData entry = (RecordData)entries.elementAt(i);
            String record = entry.getText();
            if (record.trim().length() > 0
                && !writer.contains(record)) {
                writer.addElement(record);
            }
        }
        setColumnOptions(table, toStringArray(writer), colNum, false);
    }

    /**
     * Offers a blank plus twelve entries made of a pool prefix and 1 to 12.
     */
    public final void applyNumberedColumn(JTable table) {
        int colNum = findColumnIndex(StringPool.decode(26709), table);
        String night[] = new String[13];
        night[0] = "";
        for (int i = 1; i < night.length; i++) {
        	night[i] = StringPool.decode(26720)+i;
        }
        setColumnOptions(table, night, colNum, false);
    }

    /**
     * Installs fixed three-entry options on column 1 and two-entry options on column 3; neither
     * list comes from session data.
     */
    public final void applyStaticColumns(JTable table) {
    	String birdsong[] = {
    		StringPool.decode(2300), 
    		StringPool.decode(2312),
    		StringPool.decode(-32525)
    	};
    	setColumnOptions(table, birdsong, 1, false);
        String sections[] = {
        	StringPool.decode(9486),
        	StringPool.decode(2549)
        };
        setColumnOptions(table, sections, 3, false);
    }

    /**
     * Builds 24 options in league mode and 23 otherwise, with three fixed entries first. League or
     * cup mode adds a fourth fixed entry and shifts the counted ones by one. The last two are
     * always 30 and 50 with the count suffix.
     */
    public final void applyRowLabels(JTable table) {
        String parts[] = null;
        if (dataSession.isLeagueMode()) parts = new String[24];
        else parts = new String[23];
        String cnt = StringPool.decode(-32513);
        int extra = 0;
        parts[0] = StringPool.decode(2324);
        parts[1] = StringPool.decode(8334);
        parts[2] = StringPool.decode(-32502);
        if (dataSession.isLeagueMode() || dataSession.isCupMode()) {
            extra = 1;
            parts[2 + extra] = StringPool.decode(4286);
        }
        // Example without league or cup: indexes 3 to 20 read 3 to 20. In league mode indexes 4 to
        // 21 read 3 to 20. In cup mode alone (23 entries) indexes 4 to 20 read 3 to 19.
        for (int i = 3 + extra; i < parts.length - 2; i++) {
            parts[i] = String.valueOf(i - extra) + cnt;
        }
        parts[parts.length - 2] = String.valueOf(30) + cnt;
        parts[parts.length - 1] = String.valueOf(50) + cnt;
        setColumnOptions(table, parts, 1, false);
    }

    /**
     * Each round record contributes its last name joined to its event's label inside pool strings.
     * Rounds with either part blank are skipped, and repeated combinations appear once, sorted.
     */
    public final String[] collectItemOptions() {
        Vector<Record> records = dataSession.getRounds();
        Vector<String> writer = new Vector<String>();
        writer.addElement("");
        Record one = null;
        Game item = null;
        for (int j = 0; j < records.size(); j++) {
            one = (Record)records.elementAt(j);
            String ref = one.getLastName();
            item = one.getEvent();
            String chnl = item.getLabelB();
            String test = one.getLastName() + StringPool.decode(4790) + chnl + StringPool.decode(2776);
            if (ref.trim().length() > 0 && chnl.trim().length() > 0
                && !writer.contains(test)) {
                writer.addElement(test);
            }
        }
        return toStringArray(writer);
    }

    /**
     * nextTeam selects the second player column and lists session entries; otherwise the games
     * list is used. recordType adds a leading blank. Labels keep session order and are neither
     * sorted nor de-duplicated.
     */
    private void applyPlayerColumn(JTable table, boolean recordType, boolean nextTeam) {
        int col = 0;
        if (nextTeam) {
            col = findColumnIndex(StringPool.decode(4992), table);	
        } else {
        	col = findColumnIndex(StringPool.decode(4978), table);
        }
        if (col >= 0) {
            Vector<Game> items = null;
            if (nextTeam) {
                items = dataSession.getEntries();
            } else if (recordType) {
                items = dataSession.getGames();
            } else {
                items = dataSession.getGames();
            }
            String entries[] = null;
            int cnt = 0;
            if (recordType) cnt = 1;
            entries = new String[items.size() + cnt];
            if (recordType) entries[0] = "";
            Game item = null;
            for (int i = 0; i < items.size(); i++) {
                item = (Game)items.elementAt(i);
                entries[i + cnt] = item.getLabelB();
            }
            setColumnOptions(table, entries, col, false);
        }
    }

    /**
     * Falls back to a second header name when the first is not found; with neither present no
     * editor is installed.
     */
    private void applyNameColumn(JTable table) {
        int col = findColumnIndex(StringPool.decode(4775), table);
        if (col < 0) {
        	col = findColumnIndex(StringPool.decode(4784), table);
        }
        if (col >= 0) {
            setColumnOptions(table, collectItemOptions(), col, false);
        }
    }

    /**
     * Copies the vector and sorts it ascending with ArraySorter, so the blank entry the callers
     * add first is sorted along with the rest.
     */
    private String[] toStringArray(Vector<String> vector) {
        String column[] = new String[vector.size()];
        for (int i = 0; i < column.length; i++) {
            column[i] = (String)vector.elementAt(i);
        }
        new ArraySorter().sortAscending(column);
        return column;
    }

    /**
     * Builds a new combo every time and replaces the column's previous editor. An editable combo
     * also accepts typed values outside the list. The FocusTableAction listener is tied to this
     * controller and table.
     */
    protected final void setColumnOptions(JTable table, String[] register, int colNum, boolean editable) {
        TableColumn column = table.getColumnModel().getColumn(colNum);
        JComboBox<String> combo = new JComboBox<String>();
        combo.setEditable(editable);
        for (int i = 0; i < register.length; i++) {
            combo.addItem(register[i]);
        }
        combo.addActionListener( new FocusTableAction(this, table));
        column.setCellEditor( new DefaultCellEditor(combo));
    }

    public final int getKind() {
        return 1;
    }

    /**
     * Without a current file it opens the plain save dialog, which sets the file and the modified
     * flag only on approval. With a file it only marks the editor as modified.
     */
    public final void saveOrMark() {
        if (currentFile == null) showOptionsDialog(false);
        else modified = true;
    }

    /**
     * Asks to save a competition with unsaved changes; true when a save is due
     */
    public final boolean confirmSave() {
        // Asks only when nothing is marked yet and an existing session reports changes. The result
        // is the modified flag, so a declined question or a cancelled file dialog returns false.
        if (!modified && dataSession != null && dataSession.isModified()
            && JOptionPane.showConfirmDialog(frame, StringPool.decode(45150), StringPool.decode(45068),
                                             JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            saveOrMark();
        }
        return modified;
    }

    public final String getFileExtension() {
        return StringPool.decode(6429);
    }

    protected final String getFilePattern() {
        return StringPool.decode(15679);
    }

    /**
     * force selects a save under another name into savedFile and raises exportPending; otherwise
     * the choice becomes currentFile. Both paths mark modified only after approval and after any
     * overwrite question is confirmed.
     */
    private void showSaveDialog(boolean force) {
        String descr = StringPool.decode(-27751);
        String title = StringPool.decode(-27725);
        if (force) {
            descr = StringPool.decode(-27711);
            title = StringPool.decode(-27672);
        }
        JFileChooser chooser = createChooser(descr + getFileExtension(),
                                             0,
                                             StringPool.decode(15643) + getFileExtension() + StringPool.decode(2776),
                                             getFilePattern());
        // A forced save preselects the last saved file, or a pool prefix plus the current file
        // name. With neither known it returns without showing the dialog.
        if (force) {
            if (savedFile != null) chooser.setSelectedFile(savedFile);
            else if (currentFile != null)
                chooser.setSelectedFile(new File(StringPool.decode(-27650) + currentFile.getName()));
            else
                return;
        } else {
            if (currentFile != null) chooser.setSelectedFile(currentFile);
        }
        if (JFileChooser.APPROVE_OPTION == chooser.showSaveDialog(frame)) {
            File saveFile = chooser.getSelectedFile();
            // The chosen folder is remembered under type 0 before the overwrite question, so it is
            // kept even if the user then declines.
            setPathAt(saveFile.getParent(), 0);
            String fileName = saveFile.getName();
            // The extension is appended when missing, so an entered name without a suffix still
            // saves with the editor's extension.
            if (!fileName.endsWith(getFileExtension())) {
            	fileName = fileName + getFileExtension();
                saveFile = new File(saveFile.getParent(), fileName);
            }
            if (saveFile.exists()) {
                Object options[] = {StringPool.decode(5109), StringPool.decode(5112)};
                // The default button is options[1]; only an explicit first choice overwrites an
                // existing file.
                if (JOptionPane.showOptionDialog(frame,
                                                 StringPool.decode(25021) + saveFile.getPath() +
                                                 StringPool.decode(25032), 
                                                 title,
                                                 JOptionPane.YES_NO_OPTION,
                                                 JOptionPane.WARNING_MESSAGE, 
                                                 null,
                                                 options, 
                                                 options[1]) !=
                                                 JOptionPane.YES_OPTION) {
                    return;
                }
            }
            if (saveFile != null) {
                if (force) {
                    savedFile = saveFile;
                    exportPending = true;
                } else {
                    currentFile = saveFile;
                }
                modified = true;
            }
        }
    }

    /**
     * Uses the export-name dialog in its non-work-directory configuration.
     */
    public final File chooseSaveFile(String filePath) {
        return chooseFile(filePath, false);
    }

    /**
     * Returns the chosen file, or null on cancel or a declined overwrite. The folder is remembered
     * under type 2 even when the overwrite is then declined.
     */
    private File showSaveNameDialog(String defaultPath, boolean useWorkDir) {
        JFileChooser chooser = null;
        if (useWorkDir) chooser = createChooser(StringPool.decode(18889), 
        		2,
        		StringPool.decode(24911), 
        		StringPool.decode(24440));
        else chooser = createChooser(StringPool.decode(24930), 
        		2,
        		StringPool.decode(24958), 
        		StringPool.decode(25004), 
        		StringPool.decode(25008),
                StringPool.decode(25012), 
                StringPool.decode(25017));
        File exportPath = null;
        chooser.setSelectedFile(new File(defaultPath));
        if (JFileChooser.APPROVE_OPTION == chooser.showSaveDialog(frame)) {
            exportPath = chooser.getSelectedFile();
            setPathAt(exportPath.getParent(), 2);
            if (exportPath.exists()) {
                Object options[] = {StringPool.decode(5109), StringPool.decode(5112)};
                if (JOptionPane.showOptionDialog(frame,
                                                 StringPool.decode(25021) + exportPath.getPath() +
                                                 StringPool.decode(25032), 
                                                 StringPool.decode(25094),
                                                 JOptionPane.YES_NO_OPTION,
                                                 JOptionPane.WARNING_MESSAGE,
                                                 null,
                                                 options,
                                                 options[1]) != JOptionPane.YES_OPTION) {
                    return null;
                }
            }
        }
        return exportPath;
    }

    /**
     * endsWith is case-sensitive, so a name with an upper-case suffix is rejected with a message.
     */
    public final boolean checkSuffix(String fileName, String extension) {
        if (fileName.endsWith(extension)) return true;
        JOptionPane.showMessageDialog(frame, StringPool.decode(6412) + extension + StringPool.decode(6420));
        return false;
    }

    public final boolean checkSuffixes(String fileName, String sfxA, String sfxB) {
        if (fileName.endsWith(sfxA) || fileName.endsWith(sfxB)) return true;
        JOptionPane.showMessageDialog(frame, StringPool.decode(6412) + sfxA + StringPool.decode(25989) + sfxB + StringPool.decode(6420));
        return false;
    }

    /**
     * Types 0 and 3 offer two extensions; 1 and 2 switch to another pattern and display text. A
     * selection that is not a readable regular file gives null, and the folder is remembered under
     * type 1 only for an accepted file.
     */
    private File showOpenDialogByType(int fileType) {
        String displayType = StringPool.decode(25996);
        String pattern = StringPool.decode(25008);
        if (fileType == 1) {
            displayType = StringPool.decode(26024);
            pattern = StringPool.decode(25017);
        }
        if (fileType == 2) {
        	displayType = StringPool.decode(26054);
        	pattern = StringPool.decode(25017);
        }
        File inFile = null;
        JFileChooser chooser = null;
        if (fileType == 0) {
            chooser = createChooser(StringPool.decode(26077),
                                    1, displayType, StringPool.decode(25008),
                                    StringPool.decode(25012));
        } else if (fileType == 3) {
            chooser = createChooser(StringPool.decode(15041), 1, displayType,
                                    StringPool.decode(25008), StringPool.decode(25012));
        } else {
            chooser = createChooser(StringPool.decode(26077),
                                    1, displayType, pattern);
        }
        if (JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(frame)) {
            File file = chooser.getSelectedFile();
            if (file.isFile() && file.canRead()) {
                inFile = file;
            } else {
                return null;
            }
            setPathAt(file.getParent(), 1);
        }
        return inFile;
    }

    /**
     * Returns null on cancel or an unreadable choice; only an accepted file's folder is stored
     * under type 3.
     */
    public final File chooseInputFile() {
        File file = showOpenChooser(
            StringPool.decode(10664), 3, StringPool.decode(10681),
            	StringPool.decode(10725), StringPool.decode(10729), StringPool.decode(10733), StringPool.decode(10736),
                StringPool.decode(10741));
        if (file == null) {
        	return null;
        }
        setPathAt(file.getParent(), 3);
        return file;
    }

    public final File chooseAltInputFile() {
        File file = showOpenChooser(StringPool.decode(-29816),
                                    3,
                                    StringPool.decode(-29800),
                                    StringPool.decode(-29761),
                                    StringPool.decode(-29757),
                                    StringPool.decode(-29753),
                                    StringPool.decode(-29748));
        if (file == null) {
        	return null;
        }
        setPathAt(file.getParent(), 3);
        return file;
    }

    /**
     * Uses inputFile when given, otherwise asks through one of two dialogs. The file must carry
     * the editor's extension and pass RecordFileIO's minimum-records check before it becomes
     * templateFile. Any exception during the checks gives null.
     */
    private File resolveTemplateFile(boolean ask, File inputFile) {
        File file = inputFile;
        if (file == null) {
            if (ask) {
                JFileChooser chooser = createChooser(StringPool.decode(15623),
                                                     0,
                                                     StringPool.decode(15643) + getFileExtension() + StringPool.decode(2776),
                                                     getFilePattern());
                // With ask set and the dialog cancelled, file stays null and the method returns
                // null below.
                if (JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(frame)) {
                    file = chooser.getSelectedFile();
                    if (!file.isFile() || !file.canRead()) {
                        return null;
                    }
                }
            }
            else {
                file = showOpenChooser(StringPool.decode(15662), 0,
                                       StringPool.decode(15643) + getFileExtension() + StringPool.decode(2776),
                                       new String[] {getFilePattern()});
            }
        }
        if (file == null) {
        	return null;
        }
        String fileName = "";
        String sfx = getFileExtension();
        fileName = file.getName();
        // The folder is stored under type 0 before the checks, so a rejected file's folder is
        // still remembered.
        setPathAt(file.getParent(), 0);
        try {
            if (!checkSuffix(fileName, sfx)) {
                return null;
            }
            else {
            	RecordFileIO rifi = new RecordFileIO();
                if (!rifi.hasMinimumRecords(file)) {
                    JOptionPane.showMessageDialog(frame, StringPool.decode(1947) + fileName + StringPool.decode(1959));
                    return null;
                }
            }
            templateFile = file;
            return templateFile;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the selected file only when it is a readable regular file; cancel or anything else
     * gives null.
     */
    public final File showOpenChooser(String title, int type, String description, String... extensions) {
        JFileChooser chooser = createChooser(title, type, description, extensions);
        if (JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(frame)) {
            File file = chooser.getSelectedFile();
            if (file.isFile() && file.canRead())
                return file;
        }
        return null;
    }

    /**
     * type selects the labels and paths entry that decides the starting directory.
     */
    private JFileChooser createChooser(String title, int type, String description, String... extensions) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(title);
        chooser.addChoosableFileFilter( new ExtensionFileFilter(description, extensions));
        setChooserDirectory(chooser, type);
        return chooser;
    }

    public final void setPathAt(String dirPath, int type) {
        paths[type] = dirPath;
    }

    protected final String buildPath(String initialPath, String prefix) {
        String namePath = null;
        return initialPath + prefix + StringPool.decode(10763);
    }

    /**
     * Uses the stored path for type when the label equals one particular pool string, and
     * otherwise the label itself. An empty result falls back to a folder built from two system
     * properties, or to the second property's folder when that does not exist.
     */
    public final void setChooserDirectory(JFileChooser chooser, int type) {
        String defaultDir;
        if (labels[type] != null
            && labels[type].equals(StringPool.decode(336))) {
            defaultDir = paths[type];
        } else {
        	defaultDir = labels[type];
        }
        if ((defaultDir == null) || (defaultDir.length() == 0)) {
            String oldDirName = System.getProperty(StringPool.decode(6075));
            String currDir = System.getProperty(StringPool.decode(10745));
            defaultDir = buildPath(currDir, oldDirName);
            if (!new File(defaultDir).exists()) {
                defaultDir = currDir;
            }
        }
        // A placeholder file is created in the directory, handed to the chooser (which takes a
        // non-directory's parent as its current directory), and deleted again. A failed creation
        // is ignored.
        File seldir = new File(defaultDir, StringPool.decode(10755));
        try {
            seldir.createNewFile();
        } catch (IOException ioe) {}
        File currDir = null;
        if (seldir != null) {
            currDir = new File(defaultDir, seldir.getName());
        } else {
            currDir = new File(defaultDir);
        }
        chooser.setCurrentDirectory(currDir);
        seldir.delete();
    }

    /**
     * Inserts a new round (isMatch) or entry record at each selected row that lies within the
     * list, while the list holds fewer than 2000 items.
     */
    public final void insertSelectedRows(JTable table, boolean isMatch) {
        boolean ok = false;
        Vector<Record> writer = new Vector<Record>();
        Vector objects = null;
        if (isMatch) objects = dataSession.getRounds();
        else objects = dataSession.getEntrants();
        // The first pass rejects a selection in which a row inside the list has another selected
        // row below it, so only one row inside the list can be selected. Rows 12 and 11 with ten
        // items pass; rows 5 and 3 do not.
        for (int i = table.getRowCount()-1; i >= 0; i--) {
            if (table.isCellSelected(i, 0)) {
                if (objects.size() > i && ok) {
                    JOptionPane.showMessageDialog(frame, StringPool.decode(-30306));
                    return;
                }
                ok = true;
            }
        }
        if (ok) {
            // Bottom-up order keeps the indexes of selected rows not yet visited valid while
            // elements are inserted.
            for (int i = table.getRowCount()-1; i >= 0; i--) {
                ok = false;
                if (table.isCellSelected(i, 0)) {
                    if (objects.size() <= i) {}
                    else if (objects.size() < 2000) ok = true;
                }
                if (ok) {
                    Record one = null;
                    Round rnd = null;
                    if (isMatch) {
                    	// New rounds are created with the session's fixed-slot setting and
                    	// persisted before being inserted; new records are updated in the session
                    	// before being inserted.
                    	rnd = dataSession.createRound(dataSession.hasFixedSlots());
                        dataSession.persistRound(rnd);
                    	objects.insertElementAt(rnd, i);
                    }
                    else {
                    	one = dataSession.createRecord();
                        dataSession.updateRecord(one);
                        objects.insertElementAt(one, i);
                    }
                }
            }
            dataSession.setChanged(true);
            // Only entry tables are committed here; match tables rely on the refresh below.
            if (!isMatch) commitTable(table);
            moveSelectionByOne(table, true);
            refreshTable(table);
        }
    }

    protected final String getRecordLabel(Record rec) {
        return StringPool.decode(29466) + (rec.getRoundIndex().intValue() + 1);
    }

    protected final String getDefaultPath() {
        return StringPool.decode(-29196);
    }

    /**
     * Clears or removes the selected rows after one confirmation. Rows past the list and the
     * reset-only row below the limit are not counted for that question.
     */
    public final void deleteSelectedRows(JTable table, boolean isMatch) {
        Vector<Record> registry = null;
        int count = 0;
        boolean ok = false;
        Vector<Record> players = dataSession.getEntrants();
        Vector<?> objects = new Vector<Record>();
        if (isMatch) objects = registry = ((RecordTableModel)table.getModel()).getRows();
        else objects = players;
        // The row after limit is reset, not removed. It is the last row, or in match tables with
        // fewer rows than entrants the row just after the last one within the limit.
        int limit = table.getRowCount() - 2;
        if (isMatch) if (registry.size() < players.size())
            limit = table.getRowCount() - 1;
        if (table.isRowSelected(limit + 1)) {
            Object cell = null;
            // Column 0 is kept. Strings become empty, Booleans false, Integers and Doubles zero,
            // and any other type is left as it is.
            for (int column = 1; column < table.getColumnCount(); column++) {
                cell = table.getValueAt(limit + 1, column);
                if (cell instanceof String) table.setValueAt("", limit + 1, column);
                else if (cell instanceof Boolean) table.setValueAt(false, limit + 1, column);
                else if (cell instanceof Integer) table.setValueAt(new Integer(0), limit + 1, column);
                else if (cell instanceof Double) table.setValueAt(new Double(0), limit + 1, column);
            }
        }
        for (int row = limit; row >= 0; row--) {
            if (table.isCellSelected(row, 0)) {
                if (objects.size() <= row) {}
                else {
                    ok = true;
                    count++;
                }
            }
        }
        if (ok) {
            Object options[] = {StringPool.decode(5109), StringPool.decode(5112)};
            String msgTrail = StringPool.decode(-29356);
            if (count > 1) msgTrail = StringPool.decode(-29340);
            if (JOptionPane.showOptionDialog(frame,
                                             StringPool.decode(29429) +
                                             msgTrail + StringPool.decode(-29322),
                                             StringPool.decode(10899),
                                             JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]) == JOptionPane.YES_OPTION) {
                Record one = null;
                Object pair = null;
                // Deletion runs bottom-up and stops at the first record that is in a round, has
                // scores or has a reference, after showing why. Rows below that record have
                // already been removed by then.
                for (int row = limit; row >= 0; row--) {
                    if (table.isCellSelected(row, 0)) {
                        if (objects.size() > row) {
                            one = (Record)objects.elementAt(row);
                            if (one.isInRound()) {
                                JOptionPane.showMessageDialog(frame,  StringPool.decode(25927) +
                                                              one.getLastName() + StringPool.decode(23555) +
                                                              one.getFirstName() + getRecordLabel(one) + StringPool.decode(29481));
                                break;
                            }
                            if (one.getScoreCount() != 0) {
                            	JOptionPane.showMessageDialog(frame,  StringPool.decode(25927) +
                                                              one.getLastName() + StringPool.decode(23555) +
                                                              one.getFirstName() + StringPool.decode(-29271));
                                break;
                            }
                            if (one.getReference().length() > 0) {
                                JOptionPane.showMessageDialog(frame,  StringPool.decode(25927) +
                                                              one.getLastName() + StringPool.decode(23555) +
                                                              one.getFirstName() + StringPool.decode(-29218) +
                                                              getDefaultPath() + StringPool.decode(-29209));
                                break;
                            }
                            // Match rows are removed from both the entrants and the model rows by
                            // element; entry rows are removed from entrants by index.
                            if (isMatch) {
                                players.removeElement((Record)one);
                                registry.removeElement((Record)one);
                            }
                            else players.removeElementAt(row);
                        }
                    }
                }
                if (isMatch) table.setRowSelectionInterval(table.getSelectedRow(), table.getSelectedRow());
                else {
                    commitTable(table);
                    table.setRowSelectionInterval(table.getSelectedRow(), table.getSelectedRow());
                }
                dataSession.setChanged(true);
                refreshTable(table);
            }
        }
    }

    /**
     * Adds nothing once 2000 entrants exist. The new record goes to the end of the model rows and
     * just before the last entrant, so the entrants' final element stays last.
     */
    public final void addRow(JTable table) {
        Vector<Record> players = dataSession.getEntrants();
        Vector<Record> registry = ((RecordTableModel)table.getModel()).getRows();
        if (players.size() < 2000) {
            Record one = dataSession.createRecord();
            dataSession.updateRecord(one);
            registry.addElement(one);
            players.insertElementAt(one, players.size()-1);
            dataSession.setChanged(true);
            commitTable(table);
            selectLastRow(table);
            scrollToSelectedRow(table, true);
            refreshTable(table);
        }
    }

    public final void confirmAndRun(JTable table, final boolean scan) {
        confirmAndRunTask(table, scan, false);
    }

    /**
     * The text variants depend on scan and on whether the table is sortable. Only OK in the first
     * dialog continues; the wait cursor is set here and left for the background worker to handle.
     */
    public final void confirmAndRunTask(JTable table, final boolean scan, final boolean query) {
        String msgStart = StringPool.decode(5082);
        String content = StringPool.decode(-32308);
        String action = "";
        if (table.getModel() instanceof SortableTableModel) {
            action = StringPool.decode(-30451);
        }
        if (!scan) {
            msgStart = StringPool.decode(-30440);
            content = StringPool.decode(-30431);
        }
        Object options[] = {StringPool.decode(10968), StringPool.decode(5117)};
        if (JOptionPane.showOptionDialog( frame, StringPool.decode(-30423) +
                                         action + StringPool.decode(-30399) + msgStart +
                                         StringPool.decode(-30383), StringPool.decode(-30369) +
                                         action + StringPool.decode(-30350) + content, JOptionPane.OK_CANCEL_OPTION,
                                         JOptionPane.QUESTION_MESSAGE, null, options,
                                         options[1]) != JOptionPane.OK_OPTION) {
            return;
        }
        boolean overwriteExisting = false;
        boolean many = false;
        // With query, Yes sets overwriting of existing values and Cancel aborts. many is set only
        // when the scan variant text is in use.
        if (query) {
            Object opts[] = {StringPool.decode(5109), StringPool.decode(5112), StringPool.decode(5117)};
            int choice = JOptionPane.showOptionDialog( frame, StringPool.decode(-30341) + content + StringPool.decode(-30323),
                                                      StringPool.decode(-30321) + content, JOptionPane.YES_NO_CANCEL_OPTION,
                                                      JOptionPane.QUESTION_MESSAGE, null, opts, opts[1]);
            if (choice == JOptionPane.CANCEL_OPTION) return;
            if (choice == JOptionPane.YES_OPTION) overwriteExisting = true;
            if (content.equals(StringPool.decode(-32308))) many = true;
        }
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The table and flags are handed to the RefreshThread before startWorker, so the worker
        // sees them from its start.
        RefreshThread thread = new RefreshThread(this);
        RefreshThread.applyTable(thread, table);
        RefreshThread.applyFlags(thread, scan, overwriteExisting, many);
        thread.startWorker();
    }

    /**
     * Inserts a copy (keep) or a default game after every selected row within the games list, then
     * renumbers the games and selects the row after the topmost selected row, clamped to the
     * table.
     */
    public final void insertRowAfterSelection(JTable table, boolean keep) {
        int row = 0;
        Vector<Game> items = dataSession.getGames();
        // Bottom-up order means each insertion shifts only rows that have already been handled,
        // and the last one handled sets row.
        for (int i = table.getRowCount()-1; i >= 0; i--) {
            if (table.isRowSelected(i)) {
                if (items.size() <= i) {}
                else {
                    if (keep) {
                        items.insertElementAt(copyItem((Game)items.elementAt(i)), i + 1);
                        row = i + 1;
                    }
                    else {
                        items.insertElementAt(createItem(), i + 1);
                        row = i + 1;
                    }
                }
            }
        }
        dataSession.reindexGames();
        dataSession.setChanged(true);
        refreshTable(table);
        if (row == table.getRowCount()) row--;
        if (row < table.getRowCount()) table.setRowSelectionInterval(row, row);
    }

    private Game createItem() {
        // A new game gets the session's default parent, both labels and mode.
        Game item = dataSession.createGame(false);
        item.setParent(dataSession.getDefaultParent());
        item.setLabelB(dataSession.getDefaultLabel());
        item.setLabelA(dataSession.getDefaultLabel());
        item.setMode(dataSession.getDefaultMode());
        return item;
    }

    /**
     * Takes parent, level, mode, labelA, total and tier from the original. labelB gets a pool
     * suffix appended, so the copy can be told apart from the original.
     */
    private Game copyItem(Game original) {
        Game item = dataSession.createGame(false);
        item.setParent(original.getParent());
        item.setLabelB(dataSession.getDefaultLabel());
        item.setLabelA(dataSession.getDefaultLabel());
        item.setMode(dataSession.getDefaultMode());
        item.setLevel(original.getLevel());
        item.setMode(original.getMode());
        item.setLabelA(original.getLabelA());
        item.setTotal(original.getTotal());
        item.setTier(original.getTier());
        item.setLabelB(original.getLabelB() + StringPool.decode(29528));
        return item;
    }

    /**
     * Refuses a round that is itself placed in a round, naming it one-based. Otherwise it clears
     * the round's slots before the caller removes it.
     */
    protected final boolean validateRecord(Vector<?> registry, int index) {
        Round rnd = (Round)registry.elementAt(index);
        if (rnd.isInRound()) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(29457) +
                                          rnd.getLastName() + StringPool.decode(29466) +
                                          (rnd.getRoundIndex().intValue() + 1) + StringPool.decode(29481));
            return false;
        }
        rnd.clearSlots();
        return true;
    }

    /**
     * Picks the singular or plural word for rounds or games by count.
     */
    protected final String getRecordWord(int count, boolean forRounds) {
        if (forRounds) {
            if (count > 1) return StringPool.decode(29492);
            else return StringPool.decode(29503);
        }
        else {
            if (count > 1) return StringPool.decode(20720);
            else return StringPool.decode(29513);
        }
    }

    /**
     * Removes selected rounds or games after one confirmation. Rounds must pass validateRecord one
     * by one, and those that fail stay.
     */
    public final void deleteRows(JTable table, boolean forRounds) {
        int select = 0;
        int row = 0;
        boolean ok = false;
        Vector items = new Vector();
        if (forRounds) {
        	items = dataSession.getRounds();
        }
        else items = dataSession.getGames();
        int count = 0;
        for (int i = table.getRowCount()-1; i >= 0; i--) {
            if (table.isCellSelected(i, 0)) {
                if (items.size() <= i) {}
                else {
                    ok = true;
                    count++;
                }
            }
        }
        if (ok) {
            Object options[] = {StringPool.decode(5109), StringPool.decode(5112)};
            if (JOptionPane.showOptionDialog( frame, StringPool.decode(29429) +
                                             getRecordWord(count, forRounds) + StringPool.decode(29439),
                                             StringPool.decode(10899), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                                             null, options, options[0]) == JOptionPane.YES_OPTION) {
                for (int i = table.getRowCount()-1; i >= 0; i--) {
                    if (table.isCellSelected(i, 0)) {
                        if (items.size() <= i) {}
                        else {
                            if (forRounds) {
                                if (validateRecord(items, i)) {
                                    items.removeElementAt(i);
                                    select = 1;
                                    row = i;
                                }
                            }
                            else {
                                items.removeElementAt(i);
                                select = 1;
                                row = i;
                            }
                        }
                    }
                }
                // Follow-up runs only if something was removed. Games are renumbered, an emptied
                // games list gets one default game so it never stays empty, rounds are refreshed,
                // and the lowest removed row is selected, clamped to the table.
                if (select > 0) {
                    if (!forRounds) dataSession.reindexGames();
                    if (!forRounds && items.size() == 0) items.addElement(createItem());
                    dataSession.setChanged(true);
                    dataSession.refreshRounds();
                    refreshTable(table);
                    if (row == table.getRowCount()) row--;
                    if (row < table.getRowCount()) table.setRowSelectionInterval(row, row);
                }
            }
        }
    }

    /**
     * Checks that each game has a mode of at least 1 and a level no higher than its mode, and that
     * no two games sharing labelA have overlapping level-to-mode ranges. The first problem is
     * reported and ends the check, and rows are shown one-based.
     */
    public final void validateItems() {
        Vector<Game> items = dataSession.getGames();
        Game one = null, ref = null;
        for (int i = 0; i < items.size(); i++) {
            one = (Game)items.elementAt(i);
            if (one.getMode() < 1 || (one.getLevel() > one.getMode())) {
                JOptionPane.showMessageDialog(frame, StringPool.decode(29253) +
                                              one.getLabelB() + StringPool.decode(29312) +
                                              (i + 1) + StringPool.decode(29319));
                return;
            }
            for (int j = 0; j < items.size(); j++) {
                ref = (Game)items.elementAt(j);
                // Ranges [a,b] and [c,d] overlap when a <= d and b >= c. [1,3] and [3,5] clash at
                // 3, while [1,2] and [3,5] pass.
                if (i != j && one.getLabelA().equals(ref.getLabelA())) {
                    if (one.getLevel() <= ref.getMode()) {
                        if (one.getMode() >= ref.getLevel()) {
                            JOptionPane.showMessageDialog(frame,  StringPool.decode(29322) +
                                                          one.getLabelB() + StringPool.decode(29312) +
                                                          (i + 1) + StringPool.decode(2776) +
                                                          StringPool.decode(29371) +
                                                          ref.getLabelB() + StringPool.decode(29312) +
                                                          (j + 1) + StringPool.decode(2776) +
                                                          StringPool.decode(8397));
                            return;
                        }
                    }
                }
            }
        }
        JOptionPane.showMessageDialog(frame, StringPool.decode(29377));
    }

    /**
     * type 12 edits members. allMedia edits albums, where each album spans four table rows.
     * Anything else edits releases. Only rows inside size*multi count towards the confirmation.
     */
    public final void removeItems(JTable table, boolean allMedia, int type) {
        int multi = 1;
        boolean ok = false;
        Vector<RecordData> medpin = null;
        if (type == 12) {
        	medpin = dataSession.getMembers();
        }
        else if (allMedia) {
        	medpin = dataSession.getAlbums();
            multi = 4;
        }
        else {
        	medpin = dataSession.getReleases();
        }
        int count = 0;
        for (int i = table.getRowCount()-1; i >= 0; i--) {
            if (table.isCellSelected(i, 0)) {
                if (medpin.size()*multi <= i) {}
                else {
                    ok = true;
                    count++;
                }
            }
        }
        if (ok) {
            Object options[] = {StringPool.decode(5109), StringPool.decode(5112)};
            String msgTrail = "";
            if (count > 1) msgTrail = StringPool.decode(23669);
            if (JOptionPane.showOptionDialog( frame, StringPool.decode(28782) +
                                             msgTrail + StringPool.decode(28805),
                                             StringPool.decode(10899), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                                             null, options, options[0]) == JOptionPane.YES_OPTION) {
                for (int i = table.getRowCount()-1; i >= 0; i--) {
                    if (table.isCellSelected(i, 0)) {
                        if (medpin.size()*multi <= i) {}
                        else {
                            if (allMedia) {
                                // Albums are removed only on their first row (row % 4 == 0) and
                                // only from the third album on. Row 8 removes album 2, while row 4
                                // keeps album 1.
                                if (i%4 == 0) {
                                    if (i/4 > 1) medpin.removeElementAt(i/4);
                                }
                            }
                            else {
                            	// Rows below the offset are protected. The offset is 1 by default
                            	// and 2 for members of one type code; for releases it is 8 for
                            	// that type code, 3 for the short layout and 7 otherwise.
                            	int offset = 1;
                                if (type == 12) {
                                	if (dataSession.getTypeCode().equals(StringPool.decode(24490))) offset = 2;
                                }
                                else {
                                    if (dataSession.getTypeCode().equals(StringPool.decode(24490))) offset = 8;
                                    else if (dataSession.isShortLayout()) offset = 3;
                                    else offset = 7;
                                }
                                if (i >= offset) {
                                    medpin.removeElementAt(i);
                                }
                            }
                            table.removeRowSelectionInterval(i, i);
                        }
                    }
                }
                dataSession.setChanged(true);
                refreshTable(table);
            }
        }
    }

    /**
     * Appends one empty RecordData to the same list removeItems would edit. Unlike addRow, it has
     * no size limit.
     */
    public final void addEmptyItem(JTable table, boolean allMedia, int type) {
        Vector<RecordData> medpin = null;
        if (type == 12) {
        	medpin = dataSession.getMembers();
        }
        else if (allMedia) {
        	medpin = dataSession.getAlbums();
        }
        else {
        	medpin = dataSession.getReleases();
        }
        medpin.addElement(new RecordData());
        dataSession.setChanged(true);
        refreshTable(table);
    }

    /**
     * Returns whether the selected type changed; three particular codes also reload the session
     * defaults.
     */
    public final boolean changeLanguage(String code) {
        if (!code.equals(dataSession.getSelectedType())) {
        	dataSession.setSelectedType(code);
            dataSession.setChanged(true);
            if (code.equals(StringPool.decode(4374)) || code.equals(StringPool.decode(4316))
            	|| code.equals(StringPool.decode(4424))) {
            	dataSession.reloadDefaults();
            }
            return true;
        }
        return false;
    }

    /**
     * Two particular style names are mapped to others before comparing, and the session is marked
     * changed only when the mapped style differs.
     */
    public final void setStyleName(String style) {
        if (style.equals(StringPool.decode(2043))) style = StringPool.decode(2030);
        if (style.equals(StringPool.decode(287))) style = StringPool.decode(2062);
        if (!style.equals(dataSession.getStyle())) {
            dataSession.setStyle(style);
            dataSession.setChanged(true);
        }
    }

    public final void setAltStyleName(String style) {
        if (style.equals(StringPool.decode(2043))) style = StringPool.decode(2030);
        if (style.equals(StringPool.decode(287))) style = StringPool.decode(2062);
        if (!style.equals(dataSession.getAltStyle())) {
            dataSession.setAltStyle(style);
            dataSession.setChanged(true);
        }
    }

    /**
     * Clears the GlobalState lock before switching. The league, cup and scoring tests run after
     * setMode, so they reflect the new mode.
     */
    public final boolean changeMode(int mode) {
        if (mode != dataSession.getMode()) {
        	GlobalState.setLocked(false);
        	dataSession.setMode(mode, false);
            dataSession.setChanged(true);
            if (dataSession.isLeagueMode() || dataSession.isCupMode() || dataSession.isAltScoring()) {
            	dataSession.reloadDefaults();
            }
            return true;
        }
        return false;
    }

    public final boolean changeLevel(int level) {
        if (level != dataSession.getLevel()) {
        	dataSession.setLevel(level);
            dataSession.setChanged(true);
            return true;
        }
        return false;
    }

    /**
     * Besides the general changed flag, a separate tier-changed flag is raised.
     */
    public final boolean changeTier(int tier) {
        if (tier != dataSession.getTier()) {
        	dataSession.setTier(tier);
        	dataSession.setTierChanged(true);
            dataSession.setChanged(true);
            return true;
        }
        return false;
    }

    public final void setPrimaryCount(Integer num) {
        // num must not be null. An equal count leaves the session untouched.
        if (num.intValue() != dataSession.getPrimaryCount().intValue()) {
        	dataSession.setPrimaryCount(num);
            dataSession.setChanged(true);
        }
    }

    public final boolean changeOrder(int order) {
        if (order != dataSession.getOrder()) {
        	dataSession.setOrder(order);
            dataSession.setChanged(true);
            return true;
        }
        return false;
    }

    /**
     * Sorts ascending, puts a pool separator between numbers and a line break after every fifth.
     * Example: 7,3,9,1,5,2 gives five numbers on the first line (the fifth followed by its
     * separator) and 9 on the next. Duplicates are kept.
     */
    protected final String joinIntegers(Vector<Integer> candidates) {
    	StringBuffer dispose = new StringBuffer();
        Integer instance[] = new Integer[candidates.size()];
        for (int i = candidates.size(); --i >= 0;) {
            instance[i] = (Integer)candidates.elementAt(i);
        }
        new ArraySorter().sortAscending(instance);
        for (int i = 0; i < instance.length; i++) {
            dispose.append(instance[i].intValue());
            if (i < instance.length-1) dispose.append(StringPool.decode(5035));
            if (i != 0 && (i+1)%5 == 0) dispose.append('\n');
        }
        return dispose.toString();
    }

    /**
     * Scans the assignment columns: column 0 holds numbers and five slot columns follow, from
     * index 2 in team mode and index 1 otherwise. Each number's first row is checked against its
     * record and game, and each problem group is reported in its own dialog.
     */
    public final void validateAssignments() {
    	String message;
        int phr = 0;
        int end = 0;
        int lim = 0;
        BitSet table = new BitSet();
        String abc = null;
        String cde = null;
        Vector<Integer> missing = new Vector<Integer>();
        Vector<Integer> defer = new Vector<Integer>();
        Vector<Integer> duplicate = new Vector<Integer>();
        Vector<Integer> lock = new Vector<Integer>();
        Vector<Vector<String>> filter = dataSession.getColumns();
        Vector<String> assign = filter.elementAt(0);
        Vector<String> slot[] = new Vector[5];
        for (int i = 0; i < 5; i++) {
            if (dataSession.isTeamMode()) slot[i] = (Vector)filter.elementAt(i + 2);
            else slot[i] = (Vector)filter.elementAt(i + 1);
        }
        Integer val = null;
        for (int i = 0; i < assign.size(); i++) {
            phr = 0;
            end = 0;
            lim = 0;
            abc = assign.elementAt(i);
            val = dataSession.toInteger(assign.elementAt(i));
            // lim counts filled slot columns. end becomes the first blank column after column 0
            // and stays 0 when no column past 0 is blank. Example: filled, filled, blank, blank,
            // blank gives end 2 and lim 2.
            for (int j = 0; j < 5; j++) {
                if (slot[j].elementAt(i).trim().length() == 0) {
                    if (end == 0) end = j;
                }
                else lim++;
            }
            // Blank or zero numbers are skipped, and the BitSet makes only the first row of each
            // number reach the checks.
            if (abc.trim().length() <= 0 || val.intValue() == 0) {}
            else if (table.get(val.intValue())) {}
            else {
                table.set(val.intValue());
                Record rec = dataSession.findRecord(val);
                // Later rows with the same number are counted in team mode, and their slot pattern
                // must match the game's titleA length. Outside team mode every repeat is added to
                // the list named missing.
                for (int j = i + 1; j < assign.size(); j++) {
                    if (!assign.elementAt(i).equals(assign.elementAt(j))) {}
                    else if (dataSession.isTeamMode()) {
                    	phr++;
                        if (rec != null) {
                            cde = dataSession.getGame(rec).getTitleA();
                            int beg = 0;
                            int diff = 0;
                            for (int k = 0; k < 5; k++) {
                                if (slot[k].elementAt(j).trim().length() == 0) {
                                    if (beg == 0) beg = k;
                                }
                                else diff++;
                            }
                            if (cde.length() != beg || beg != diff)
                            	lock.addElement(val);
                        }
                    }
                    else
                    	missing.addElement(val);
                }
                // In team mode the repeat count is compared with the game width: more adds to
                // missing, fewer to defer. A number with no record goes to the list named
                // duplicate.
                if (rec != null) {
                    Game item = dataSession.getGame(rec);
                    cde = item.getTitleA();
                    if (dataSession.isTeamMode()) {
                        if (phr > item.getWidth()) missing.addElement(val);
                        if (phr < item.getWidth()) defer.addElement(val);
                    }
                    if (cde.length() != end || end != lim) lock.addElement(val);
                }
                else duplicate.addElement(val);
            }
        }
        // Match records with a non-zero number that no row assigned are added to defer, unless
        // their result is one of two particular values.
        Vector<Record> recs = dataSession.getMatchRecords();
        Record one = null;
        for (int i = 0; i < recs.size(); i++) {
            one = (Record)recs.elementAt(i);
            val = one.getNumber();
            if (val.intValue() == 0) {}
            else if (!table.get(val.intValue())) {
                if (one.getResult().equals(StringPool.decode(4210))
                	|| one.getResult().equals(StringPool.decode(4138))) {}
                else {
                    defer.addElement(val);
                }
            }
        }
        boolean ok = true;
        // The defer and lock lists are not reported in multi-slot or open mode. The final message,
        // which depends on the mode, appears only when every list reported is empty.
        if (defer.size() > 0 && !dataSession.isMultiSlotMode() && !dataSession.isOpenMode()) {
        	JOptionPane.showMessageDialog(frame, StringPool.decode(31904) + this.joinIntegers(defer));
        	ok = false;
        }
        if (missing.size() > 0) {
            if (dataSession.isTeamMode()) JOptionPane.showMessageDialog(frame, StringPool.decode(31924) + this.joinIntegers(missing));
            else JOptionPane.showMessageDialog(frame, StringPool.decode(31944) + this.joinIntegers(missing));
            ok = false;
        }
        if (duplicate.size() > 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(31963) + this.joinIntegers(duplicate));
            ok = false;
        }
        if (lock.size() > 0 && !dataSession.isMultiSlotMode() && !dataSession.isOpenMode()) {
        	JOptionPane.showMessageDialog(frame, StringPool.decode(32001) + this.joinIntegers(lock));
        	ok = false;
        }
        if (!ok) return;
        if (dataSession.isOpenMode()) {
            message = StringPool.decode(32022);
        } else if (dataSession.isMultiSlotMode()) {
            message = StringPool.decode(32056);
        } else {
            message = StringPool.decode(32096);
        }
        JOptionPane.showMessageDialog(frame, message);
    }

    /**
     * Checks the entry columns, or with forFlints the secondary columns. Column 0 holds numbers,
     * column 1 slot text, and column 3 type labels when the session has them. Problems are sorted
     * into lists, each shown in its own dialog.
     */
    public final void validateEntries(boolean forFlints) {
        BitSet table = new BitSet();
        String abc = null;
        String cde = null;
        String word = null;
        Vector<Integer> missing = new Vector<Integer>();
        Vector<Integer> defer = new Vector<Integer>();
        Vector<Integer> duplicate = new Vector<Integer>();
        Vector<Integer> take = new Vector<Integer>();
        Vector<Integer> secS = new Vector<Integer>();
        Vector<Integer> secA = new Vector<Integer>();
        Vector<Integer> secB = new Vector<Integer>();
        Vector<Integer> between = new Vector<Integer>();
        Vector<Integer> untimed = new Vector<Integer>();
        Vector<Integer> later = new Vector<Integer>();
        DateUtil conv = new DateUtil();
        Vector<Vector<String>> filter = dataSession.getEntryColumns();
        if (forFlints) filter = dataSession.getSecondaryColumns();
        Vector<String> assign = filter.elementAt(0);
        Vector<String> slot = filter.elementAt(1);
        Vector<String> labels = null;
        String label = null;
        if (dataSession.hasTypeColumn()) labels = filter.elementAt(3);
        // Pre-pass: a positive number whose slot text is longer than two characters and does not
        // parse as a date by DateUtil is added to between.
        for (int i = 0; i < slot.size(); i++) {
            cde = assign.elementAt(i);
            Integer val = null;
            if (dataSession.usesLookupKeys()) val = dataSession.lookupKey(cde);
            else val = dataSession.toInteger(assign.elementAt(i));
            if (cde.trim().length() <= 0 || val.intValue() <= 0) {}
            else {
                cde = slot.elementAt(i);
                if (cde.trim().length() > 2 && conv.parseDate(cde) == null)
                	between.addElement(val);
            }
        }
        // The main scan runs only without a type column or with at least as many labels as
        // numbers.
        if (!dataSession.hasTypeColumn() || labels.size() >= assign.size()) {
        	Integer val = null;
        	for (int i = 0; i < assign.size(); i++) {
            cde = assign.elementAt(i);
            if (dataSession.usesLookupKeys()) val = dataSession.lookupKey(cde);
            else val = dataSession.toInteger(assign.elementAt(i));
            if (dataSession.hasTypeColumn()) label = labels.elementAt(i);
            if (cde.trim().length() <= 0 || val.intValue() == 0) continue;
            if (table.get(val.intValue())) continue;
            // With a type column a number is marked in the BitSet only when its first row's label
            // is blank, so a labelled first row lets a later row of the same number be checked
            // again.
            if (dataSession.hasTypeColumn()) {
            	if (label.trim().length() == 0) {
            		table.set(val.intValue());
            	}
            }
            else {
            	table.set(val.intValue());
            }
            int lim = 0;
            // lim counts later rows with the same number: all of them in team mode, those with a
            // blank label when a type column exists, otherwise those whose slot text is not
            // exactly two characters. Example: a number on three rows qualifies with lim 2, which
            // passes width 2 and goes to secS with width 3.
            for (int j = i + 1; j < assign.size(); j++) {
                if (assign.elementAt(i).equals(assign.elementAt(j))) {
                	if (dataSession.hasTypeColumn()) label = labels.elementAt(j);
                	if (dataSession.isTeamMode()) lim++;
                	else
                    if (dataSession.hasTypeColumn()) {
                        if (label.trim().length() == 0) lim++;
                    } else {
                    	if (slot.elementAt(j).length() != 2) lim++;
                    }
                }
            }
            Record rec = dataSession.findRecord(val);
            if (rec != null) {
            	Game item = dataSession.getGame(rec);
                // Results that are not one character long, outside multi-slot mode, are checked
                // against the game width. forFlints allows one row fewer before counting too many
                // and never reports too few.
                if (rec.getResult().length() != 1 && !dataSession.isMultiSlotMode()) {
                    if (lim < item.getWidth()) {
                    	if (!forFlints) secS.addElement(val);
                    }
                    else if (!forFlints && (lim > item.getWidth())) defer.addElement(val);
                    else if (forFlints && lim > item.getWidth() - 1) defer.addElement(val);
                } else if (forFlints) {
                	defer.addElement(val);
                } else if (dataSession.isMultiSlotMode()) {
                    for (int j = 0; j < 4; j++) {
                        if (rec.getResultAt(j).equals(StringPool.decode(4138))) {
                        	take.addElement(val);
                        } else if (rec.getResultAt(j).equals(StringPool.decode(4210))) {
                        	secA.addElement(val);
                            if (rec.getRemark(j).length() > 0) later.addElement(val);
                        } else if (rec.getResultAt(j).equals(StringPool.decode(4212))) {
                        	secB.addElement(val);
                        }
                    }
                } else if (rec.getResult().equals(StringPool.decode(4210))) {
                	secA.addElement(val);
                    if (rec.getRemark(0).length() > 0) later.addElement(val);
                } else if (rec.getResult().equals(StringPool.decode(4138))) {
                	take.addElement(val);
                } else if (rec.getResult().equals(StringPool.decode(4212))) {
                	secB.addElement(val);
                } else defer.addElement(val);
            } else missing.addElement(val);
        }
        }
        // Match records with a positive number that no row marked go to duplicate; with forFlints
        // only when their game has a positive width. Marked records without a time and with a
        // result longer than one character go to untimed, unless they are already in secS.
        Vector<Record> recs = dataSession.getMatchRecords();
        Record one = null;
        for (int i = 0; i < recs.size(); i++) {
            one = recs.elementAt(i);
            Integer val = one.getNumber();
            if (val.intValue() <= 0) {}
            else if (!table.get(val.intValue())) {
            	if (!forFlints) {
            		duplicate.addElement(val);
            	}
            	else if (dataSession.getGame(one).getWidth() > 0)
            		duplicate.addElement(val);
            } else if (one.getTime().length() == 0) {
                if (one.getResult().length() > 1 && !secS.contains(val)) {
                	untimed.addElement(val);
                }
            }
        }
        boolean ok = true;
        if (secS.size() > 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(32206) + this.joinIntegers(secS));
            ok = false;
        }
        if (duplicate.size() > 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(32227) + this.joinIntegers(duplicate));
            ok = false;
        }
        // defer is not reported in multi-slot mode. The success message appears only when every
        // list reported is empty.
        if (defer.size() > 0 && !dataSession.isMultiSlotMode()) {
        	JOptionPane.showMessageDialog(frame, this.getDefaultLabel() + StringPool.decode(8221) + this.joinIntegers(defer));
        	ok = false;
        }
        if (missing.size() > 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(31963) + this.joinIntegers(missing));
            ok = false;
        }
        if (secA.size() > 0 || take.size() > 0 || secB.size() > 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(32247) + 
                                          this.joinIntegers(secA) + StringPool.decode(32264) + 
                                          this.joinIntegers(take) + StringPool.decode(32278) + 
                                          this.joinIntegers(secB));
            ok = false;
        }
        if (between.size() > 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(32138) + this.joinIntegers(between));
            ok = false;
        }
        if (untimed.size() > 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(32297) + this.joinIntegers(untimed));
            ok = false;
        }
        if (later.size() > 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(32314) + this.joinIntegers(later));
            ok = false;
        }
        if (!ok) return;
        JOptionPane.showMessageDialog(frame, StringPool.decode(32352));
    }

    /**
     * Checks the block columns: unparsable slot text longer than two characters goes to later,
     * each repeat of a known number to missing, and an unknown number to duplicate. A number on
     * three rows appears twice in missing.
     */
    public final void validateAlternates() {
        Vector<Integer> missing = new Vector<Integer>();
        Vector<Integer> duplicate = new Vector<Integer>();
        Vector<Integer> later = new Vector<Integer>();
        BitSet table = new BitSet();
        String abc = null;
        String cde = null;
        String efg = null;
        DateUtil conv = new DateUtil();
        Vector<Vector<String>> filter = dataSession.getBlockColumns();
        Vector<String> assign = filter.elementAt(0);
        Vector<String> slot = filter.elementAt(1);
        for (int i = 0; i < slot.size(); i++) {
            cde = assign.elementAt(i);
            Integer val = null;
            if (dataSession.usesLookupKeys()) val = dataSession.lookupKey(cde);
            else val = dataSession.toInteger(assign.elementAt(i));
            if (cde.trim().length() <= 0 || val.intValue() <= 0) {}
            else {
                cde = slot.elementAt(i);
                if (cde.trim().length() > 2 && conv.parseDate(cde) == null)
                    later.addElement(val);
            }
        }
        for (int i = 0; i < assign.size(); i++) {
            cde = assign.elementAt(i);
            Integer val = null;
            if (dataSession.usesLookupKeys()) val = dataSession.lookupKey(cde);
            else val = dataSession.toInteger(assign.elementAt(i));
            if (cde.trim().length() <= 0 || val.intValue() == 0) {}
            else if (table.get(val.intValue())) {}
            else {
                table.set(val.intValue());
                if (dataSession.findRecord(val) != null) {
                    for (int j = i + 1; j < assign.size(); j++) {
                        if (assign.elementAt(i).equals(assign.elementAt(j))) missing.addElement(val);
                    }
                } else
                	duplicate.addElement(val);
            }
        }
        boolean ok = true;
        if (missing.size() > 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(31944) + this.joinIntegers(missing));
            ok = false;
        }
        if (duplicate.size() > 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(31963) + this.joinIntegers(duplicate));
            ok = false;
        }
        if (later.size() > 0) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(32138) + this.joinIntegers(later));
            ok = false;
        }
        if (!ok) return;
        JOptionPane.showMessageDialog(frame, StringPool.decode(32165));
    }

    /**
     * Heading used for the defer list in validateEntries.
     */
    private String getDefaultLabel() {
        return StringPool.decode(32392);
    }

    /**
     * Propagates names and computed times from one start group to each following group across a
     * range chosen in RangeDialog, after two confirmations. With a Yes to the second question it
     * also numbers the groups consecutively by depth.
     */
    public final void applySequence(JTable table) {
    	String srcNameA, srcNameB;
    	int srcStep, srcN, srcPos;  	
    	int minutes;
        Vector<Game> items = dataSession.getStartGroups();
        if (items.size() > 0) {
        	boolean clockLabels = false;
        	DateUtil conv = new DateUtil();
        	Game src = null;
        	Game dst = null;
        	
        	//select the target name field
        	int chk = 0;
        	// In multi-slot mode a spinner dialog picks the target field; a value that is not an
        	// Integer ends the method. 0 and 1 write the name field C, higher values the short
        	// name at chk-2.
        	if (dataSession.isMultiSlotMode()) {
        		JOptionPane optpan = (JOptionPane) createSpinnerDialog(3, StringPool.decode(15469), false).getContentPane();
            	Object select = optpan.getValue();
            	if (!(select instanceof Integer)) {
            		return;       		
            	}
            	else chk = (Integer)select;
        	}
        	
            // The RangeDialog is created once and reused until resetOptionsDialog clears it.
            if (optionsDialog == null) {
                optionsDialog = new RangeDialog((MainFrame)frame, this, false);
            }
            ((MainFrame)frame).centerWindow((Window)optionsDialog);
            if (!optionsDialog.isConfirmed()) return;
            int start = optionsDialog.getFirstIndex();
            int end = optionsDialog.getLastIndex();
            
            // An inverted range or an end past the list ends the method without changes.
            if (start > end) return;
            if (end >= items.size()) return;
            
            src = items.elementAt(start);
            dst = items.elementAt(end);

            Object options[] = {StringPool.decode(10968), StringPool.decode(5117)};
            if (JOptionPane.showOptionDialog(
            			frame,
            			StringPool.decode(-31196)+src.getLabelB()+StringPool.decode(-31158)
            			   +dst.getLabelB()+StringPool.decode(-31146)+StringPool.decode(-31119)
            			   +src.getLabelB()+StringPool.decode(-31070),
            			StringPool.decode(15469),
            			JOptionPane.OK_CANCEL_OPTION,
            			JOptionPane.INFORMATION_MESSAGE,  
            			null,
            			options,
            			options[0]) != JOptionPane.OK_OPTION) {
            	return;
            }
            
            Object opts[] = {StringPool.decode(5109), StringPool.decode(5112), StringPool.decode(5117)};
            int choice = JOptionPane.showOptionDialog(
            				frame,
            				StringPool.decode(-31057),
            				StringPool.decode(15469),
            				JOptionPane.YES_NO_CANCEL_OPTION,
            				JOptionPane.QUESTION_MESSAGE, 
            				null,
            				opts,
            				opts[1]);
            if (choice == JOptionPane.YES_OPTION) {
            	clockLabels = true;
            }
            if (choice == JOptionPane.CANCEL_OPTION) {
                return;
            }
            
            srcNameA = src.getNameA();
            srcNameB = src.getNameB();
            srcN = src.getM();
            // A source counter of 0 is taken as 1 and written back, so numbering always starts at
            // 1 or above.
            if (srcN == 0) {
            	srcN = 1;
            	src.setCountMaxM(srcN);
            }
            srcPos= srcN;
            // With clock labels the source takes the last number of its span: a counter of 1 with
            // depth 4 sets N to 4, and the next group starts at 5.
            if (clockLabels) {
            	srcPos += src.getDepth()-1;
            	src.setN(srcPos);
            	srcPos++;
            }

            for (int i = start; i < end; i++) {
            	src = items.elementAt(i);
            	dst = items.elementAt(i+1);
            	String cur;
            	
                // The step is 0 when monthFromCode gives 0. With clock labels it is depth divided
                // by that value, rounded up; for example, depth 7 and value 3 give 3.
                if (conv.monthFromCode(srcNameA) == 0) {
                	srcStep = 0;
                }
                else if (clockLabels) {
                	srcStep = src.getDepth()/conv.monthFromCode(srcNameA);
                	if (src.getDepth()%conv.monthFromCode(srcNameA) != 0) {
                		srcStep++;
                	}
                }
                else {
                	// Without clock labels the step comes from the counter gap to the next group,
                	// rounded up in the same way. A missing counter ends the loop, and a gap
                	// smaller than the source depth shows a message and ends it too.
                	if (dst.getM() <= 0) {
                		break;
                	}
                	minutes = dst.getM()-src.getM();
                	if (minutes < src.getDepth()) {
                		JOptionPane.showMessageDialog(
                				frame, 
								StringPool.decode(-31011)+dst.getLabelB()
								   +StringPool.decode(-30997)
								   +StringPool.decode(-30993));
                		break;
                	}
                	srcStep = minutes/conv.monthFromCode(srcNameA);
                	if (minutes%conv.monthFromCode(srcNameA) != 0) {
                		srcStep++;
                	}
                }
                
                // The new time is scaled from the source's chosen field. Outside multi-slot mode a
                // date difference is added first, unless the target's prefix is one particular
                // pool value.
                if (dataSession.isMultiSlotMode()) {
                	String tmp= "";
                	if (chk == 1) {
                		tmp = src.getNameC();
                	}
                	else {
                		tmp = src.getShortName(chk-2);
                	}
                	cur = conv.scaleTime(srcStep, tmp, srcNameB);
                }
                else {
                    if (dst.getPrefix().equals(StringPool.decode(2279))) {
                        cur = conv.scaleTime(srcStep, src.getNameC(), srcNameB);
                    }
                    else {
                    	String temp = "";
                    	if (src.getNameA().equals(StringPool.decode(8334))
                    		|| srcNameB.trim().equals(StringPool.decode(4214))) {
                    		temp = conv.dateDifference(StringPool.decode(2279), dst.getPrefix());
                    	}
                    	else {
                    		temp = conv.dateDifference(StringPool.decode(2275)+srcNameB, dst.getPrefix());
                    	}
                    	cur = conv.scaleTime(srcStep, conv.addDates(src.getNameC(), temp), srcNameB);
                    }
                }
                
                // Every target gets the first source's two names, not the names of the group just
                // before it.
                dst.setNameA(srcNameA);
                dst.setNameB(srcNameB);
                if (chk == 0 || chk == 1) {
                	dst.setNameC(cur);
                }
                else dst.setShortName(cur,chk-2);
                
                // Continues the numbering: a target of depth 3 that starts at 5 gets a maximum of
                // 5, N 7, and leaves 8 for the next group.
                if (clockLabels) {
                	dst.setCountMaxM(srcPos);
                	srcPos += dst.getDepth()-1;
                	dst.setN(srcPos);
                	srcPos++;
                }
            }
            // Start times are stored only for the name-field targets, as a new Vector copy of the
            // range from start to end inclusive.
            if (chk < 2) {
            	dataSession.setStartTimes(new Vector(items.subList(start, end + 1)));
            }
    		dataSession.update();
            dataSession.setChanged(true);
            refreshTable(table);
        }
    }

    /**
     * Pairs the items with GroupBuilder. For each non-empty pair group it makes width+1 passes,
     * one per slot index, and keeps the records that have a label (labelled) or a time at that
     * index. Only the first group of each pass is added to the result.
     */
    public final Vector buildGroupedVectors(int minutes, boolean labelled, 
    		Vector items) {
        String group = null;
        String label = null;
        Vector vector = new Vector();
        Object pair = null;
        GroupBuilder builder = new GroupBuilder();
        items = builder.groupByPair(items, minutes, 6);
        for (int i = 0; i < items.size(); i++) {
            Vector elems = (Vector)items.elementAt(i);
            if (elems.size() > 0) {
                Record rec = (Record)elems.elementAt(0);
                int maxwd = dataSession.getGame(rec).getWidth();
                if (maxwd > 0) {
                    // A game width of 2 gives passes 0, 1 and 2; width 0 or less skips the group.
                    for (int m_grp = 0; m_grp < maxwd + 1; m_grp++) {
                        Vector<Record> work = new Vector<Record>();
                        for (int idx = 0; idx < elems.size(); idx++) {
                            Record today = (Record)elems.elementAt(idx);
                            if (labelled) {
                            	if (today.getLabelAt(m_grp).length() > 0)
                            		work.addElement(today);
                            }
                            else {
                            	if (today.getTimeAt(m_grp).length() > 0)
                                    work.addElement(today);
                            }
                        }
                        if (work.size() > 0) {
                            // The field index must be set before groupBy so the builder groups on
                            // this pass's slot. Groups are then labelled by the session.
                            builder.setFieldIndex(m_grp);
                            Vector groups = null;
                            if (labelled) {
                            	groups = builder.groupBy(work, 7);
                            	dataSession.labelGroups(groups, 3, 
                            			StringPool.decode(3755), m_grp);
                            }
                            else {
                            	groups = builder.groupBy(work, 66);
                                dataSession.labelGroups(groups, 4, 
                                		StringPool.decode(3408), m_grp);
                            }
                            Vector zero = (Vector)groups.elementAt(0);
                            for (int m_idx = 0; m_idx < zero.size(); m_idx++) {
                                Record one = (Record)zero.elementAt(m_idx);
                            }
                            vector.addElement(zero);
                        }
                    }
                }
            }
        }
        return vector;
    }

    /**
     * Lists 0 to width for each non-empty pair group of the match records whose game has a
     * positive width. Widths 2 and 1 give [0,1,2,0,1].
     */
    public final int[] buildGroupIndexes(int minutes) {
    	int maxwd;
        Vector<Integer> vector = new Vector<Integer>();
        Record rec = null;
        GroupBuilder builder = new GroupBuilder();
        Vector items = builder.groupByPair(dataSession.getMatchRecords(), minutes, 6);
        for (int i = 0; i < items.size(); i++) {
            Vector elems = (Vector)items.elementAt(i);
            if (elems.size() > 0) {
                rec = (Record)elems.elementAt(0);
                maxwd = (dataSession.getGame(rec)).getWidth();
                if (maxwd > 0) {
                    for (int m_grp = 0; m_grp < maxwd + 1; m_grp++) {
                        Integer instance = m_grp;
                        vector.addElement(instance);
                    }
                }
            }
        }
        int[] indexes = new int[vector.size()];
        for (int i = 0; i < vector.size(); i++) {
            indexes[i] = vector.elementAt(i);
        }
        return indexes;
    }

    /**
     * Numeric scoring returns points, or alternative points, added to the running total in last.
     * Other sessions return the time, or alternative time, added to last with DateUtil. limit 0
     * starts a new total; for example, points 5, 7 and 4 give 5, 12 and 16.
     */
    protected final Object getRowValue(Record rec, int limit, Object last, boolean forFlints) {
        if (dataSession.isNumericScoring()) {
            int spin = 0;
            int proPin = rec.getPoints();
            if (dataSession.isAltScoring()) {
            	proPin = rec.getAltPoints();
            }
            if (limit != 0 && last != null) {
                proPin += ((Integer)last).intValue();
            } 
            return new Integer(proPin);
        }
        else {
            String trail = "";
            DateUtil conv = new DateUtil();
            if (forFlints) {
            	trail = rec.getAltTime();
            } else {
            	trail = rec.getTime();
            }
            if (limit != 0 && last != null) {
            	trail = conv.addDates((String)last, trail);
            }
            return trail;
        }
    }

    /**
     * value must be an Integer for numeric scoring and a String otherwise, matching getRowValue.
     */
    protected final void storeRowValue(Round rnd, Object value) {
        if (dataSession.isNumericScoring()) {
        	rnd.setTotalPoints( ((Integer)value).intValue());
        } else {
        	rnd.setTotalTime( (String)value );
        }
    }

    /**
     * Turns groups of records into rounds of the given width. Every record's reserve flag is
     * cleared first, so flags from an earlier run do not carry over.
     */
    public final Vector buildRows(Vector items, int minutes, int width, boolean labelled, 
    		boolean byClub, int bulk, boolean byWing, boolean bySection) {
        Vector groups = new Vector();
        Record rec = null;
        Object masPin = null;
        Vector recs = dataSession.getAllRecords();
        for (int rank = 0; rank < recs.size(); rank++) {
            rec = (Record)recs.elementAt(rank);
            rec.setReserve(false);
        }
        for (int i = 0; i < items.size(); i++) {
            Vector elems = (Vector)items.elementAt(i);
            int m_squad = 0;
            int county = 0;
            // With no grouping flag each group is cut into full rounds and the rest is dropped.
            // Example: 7 records at width 3 make two rounds named with suffixes 1 and 2, and one
            // record is left out.
            if (!byClub && !byWing && !bySection) {
                // split the group into full rounds of the given width
                int parts = elems.size() / width;
                for (int part = 0; elems.size() >= width * (part + 1); part++) {
                    rec = (Record)elems.elementAt(0);
                    Round rnd = dataSession.createRound(false);
                    // minutes 45 names the round after the category, and 4 after the group label.
                    // Any other value uses the club, with a part suffix only when the group fills
                    // more than one round.
                    if (minutes == 45) {
                        rnd.setName(rec.getCategory());
                    } else if (minutes == 4) {
                        if (parts > 1) rnd.setName(rec.getGroupLabel() + StringPool.decode(3501) + (part + 1));
                        else rnd.setName(rec.getGroupLabel());
                    } else if (parts > 1) {
                        rnd.setName(rec.getClub() + StringPool.decode(3501) + (part + 1));
                    } else {
                        rnd.setName(rec.getClub());
                    }
                    rnd.setSlotCount(width);
                    masPin = null;
                    for (int idx = width * part; idx < width * (part + 1); idx++) {
                        rec = (Record)elems.elementAt(idx);
                        rnd.addEntrant(rec);
                        masPin = getRowValue(rec, idx, masPin, labelled);
                    }
                    storeRowValue(rnd, masPin);
                    rnd.setGame(rec.getGame());
                    groups.addElement(rnd);
                }
            } else if (elems.size() >= width - bulk) {
                rec = (Record)elems.elementAt(0);
                Round rnd = dataSession.createRound(false);
                if (minutes == 45) {
                    rnd.setName(rec.getCategory());
                } else if (minutes == 4) {
                    rnd.setName(rec.getGroupLabel());
                } else {
                    rnd.setName(rec.getClub());
                }
                rnd.setSlotCount(width);
                rnd.setGame(rec.getGame());
                masPin = null;
                // By section, each of the two side-value sets fills (width-bulk)/2 places; extras
                // become reserves only when bulk is positive. Example: width 6 and bulk 2 need two
                // per side, and the round is kept only if both sides reach that.
                if (bySection) {
                    for (int idx = 0; idx < elems.size(); idx++) {
                        if (elems.size() > idx) {
                            rec = (Record)elems.elementAt(idx);
                        }
                        if (rec != null) {
                            if (rec.getSide().equals(StringPool.decode(7965)) || rec.getSide().equals(StringPool.decode(19328))) {
                                county++;
                                if (county <= (width - bulk) / 2) {
                                    rnd.addEntrant(rec);
                                    masPin = getRowValue(rec, idx, masPin, labelled);
                                } else {
                                    if (bulk > 0) {
                                        rec.setReserve(true);
                                        rnd.addEntrant(rec);
                                    }
                                }
                            } else if (rec.getSide().equals(StringPool.decode(7963)) || rec.getSide().equals(StringPool.decode(19330))) {
                                m_squad++;
                                if (m_squad <= ((width - bulk) / 2)) {
                                    rnd.addEntrant(rec);
                                    masPin = getRowValue(rec, idx, masPin, labelled);
                                } else {
                                    if (bulk > 0) {
                                        rec.setReserve(true);
                                        rnd.addEntrant(rec);
                                    }
                                }
                            }
                        }
                    }
                    storeRowValue(rnd, masPin);
                    if (county >= (width - bulk) / 2 && m_squad >= (width - bulk) / 2) {
                        groups.addElement(rnd);
                    }
                } else {
                    // Otherwise all width places are filled, with new registered records padding a
                    // short group. Places from width - bulk on become reserves and are left out of
                    // the total. Example: width 5 and bulk 1 with three records add two fresh
                    // records, and the total covers three.
                    for (int m_grp = 0; m_grp < width; m_grp++) {
                        Record entrant;
                        if (elems.size() > m_grp) {
                            entrant = (Record)elems.elementAt(m_grp);
                        }
                        else {
                            entrant = dataSession.createRecord();
                            dataSession.registerRecord(entrant);
                        }
                        rnd.addEntrant(entrant);
                        if (m_grp < elems.size()) {
                            if (m_grp >= width - bulk) {
                                entrant.setReserve(true);
                            } else {
                                masPin = this.getRowValue(entrant, m_grp, masPin, labelled);
                            }
                        }
                    }
                    storeRowValue(rnd, masPin);
                    groups.addElement(rnd);
                }
            }
        }
        return groups;
    }

    /**
     * Asks once, when any match record with an assigned entry and a non-zero number is not locked;
     * declining aborts. The texts vary with league mode and group, and the assignment task runs
     * otherwise.
     */
    public final void checkBeforeGenerate(int group) {
        Vector recs = dataSession.getMatchRecords();
        String stop = StringPool.decode(-32327);
        String avoid = StringPool.decode(-32317);
        if (dataSession.isLeagueMode() || group == 1) {
            stop = StringPool.decode(5082);
            avoid = StringPool.decode(-32308);
        }
        if (group == 2) {
            avoid = StringPool.decode(-32301);
        }
        Record rec = null;
        for (int i = 0; i < recs.size(); i++) {
            rec = (Record)recs.elementAt(i);
            if (dataSession.getEntry(rec).isAssigned() && rec.getNumber().intValue() != 0) {
                if (!rec.isLocked()) {
                    Object options[] = {StringPool.decode(5109), StringPool.decode(5112)};
                    if (JOptionPane.showOptionDialog(frame, StringPool.decode(-32279) +
                                                  stop + StringPool.decode(-32250) +
                                                 StringPool.decode(-32247),
                                                 StringPool.decode(-32235) + avoid,
                                                 JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                                                 null, options, options[1]) != JOptionPane.YES_OPTION) {
                        return;
                    }
                    break;
                }
            }
        }
        runAssignTask(group);
    }

    protected final void runAssignTask(int group) {
        // The wait cursor is set before the task starts.
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        new AssignTask(frame, this, group).begin();
    }

    public final SpinnerDialog createSpinnerDialog(int padding, String header, boolean digits) {
        return createSpinnerDialog(padding, header, digits, false);
    }

    /**
     * Both buttons close the dialog, cancel through a listener that also knows this controller.
     * The frame must be a MainFrame, since it is cast to centre the dialog.
     */
    public final SpinnerDialog createSpinnerDialog(int padding, String header, boolean digits, boolean withCancel) {
        SpinnerDialog dialog = new SpinnerDialog(frame, padding, header, digits);
        dialog.addCancelListener( new CloseDialogListener(this, dialog));
        dialog.addOkListener( new DialogCloseListener(dialog));
        ((MainFrame)frame).centerWindow(dialog);
        return dialog;
    }

    /**
     * Input that already contains the output separator is returned unchanged. Otherwise two pool
     * strings are replaced by a third, the text is split into parts, and it is rebuilt with
     * separators and zero-padded parts. Fewer than three parts return the replaced text.
     */
    public final String formatValue(String cand, boolean hasDay) {
        if (dataSession.hidesDay()) hasDay = false;
        String parts[] = cand.split(StringPool.decode(4127));
        if (parts.length > 1) return cand;
        String str = cand.replaceAll(StringPool.decode(2690), StringPool.decode(3501));
        str = str.replaceAll(StringPool.decode(5035), StringPool.decode(3501));
        parts = str.split(StringPool.decode(3501));
        if (parts.length < 3) parts = str.split(StringPool.decode(5214));
        if (parts.length < 3) return str;
        int len = 0;
        // len 1 skips the first part: with four parts and a day, the output uses parts 1, 2 and 3
        // after part 0 and a separator.
        if (parts.length > 3 || !hasDay) len = 1;
        for (int i = 0; i < parts.length; i++) {
            // A part whose value is 0 is replaced by a pool string. Every part except the one at
            // 2+len gets the pool prefix when its value is below 10.
            Integer val = dataSession.toInteger( (Object)parts[i].trim());
            if (val.intValue() == 0) parts[i] = StringPool.decode(2460);
            if (i == 2 + len) {}
            else if (val.intValue() < 10) parts[i] = StringPool.decode(2460) + parts[i];
        }
        StringBuffer result = new StringBuffer();
        // Three parts with a day get a pool prefix; otherwise part 0 comes first, followed by a
        // separator.
        if (parts.length <= 3 && hasDay) result.append(StringPool.decode(2275));
        else {
        	result.append(parts[0]);
            result.append(StringPool.decode(4127));
        }
        result.append(parts[0 + len]);
        result.append(StringPool.decode(4127));
        result.append(parts[1 + len]);
        if (hasDay) {
        	result.append(StringPool.decode(8397));
        	result.append(parts[2 + len]);
        }
        return result.toString();
    }

    public final File openFileDialog(boolean ask, File candidate) {
        // ask picks between the two open dialogs when candidate is null; a given candidate is
        // still checked.
        return resolveTemplateFile(ask, candidate);
    }

    public final File chooseFileByType(int type) {
        return showOpenDialogByType(type);
    }

    public final void showOptionsDialog(boolean create) {
        // create selects the forced variant, which targets savedFile and raises exportPending.
        showSaveDialog(create);
    }

    public final File chooseFile(String defaultPath, boolean useWorkDir) {
        // useWorkDir selects which of the two chooser configurations is used.
        return showSaveNameDialog(defaultPath, useWorkDir);
    }

    /** refreshes every table the controller keeps: the main, secondary, item and summary table */
    public final void refreshAll() {
        // Each refresh skips tables that are absent or hidden, so calling this before the tables
        // are shown reloads nothing.
        refreshMainTable();
        refreshSecondaryTable();
        refreshItemTable();
        refreshSummaryTable();
    }

    //page margins of the printed lists in millimetres (left, right, top, bottom);
    //the overall, team, winners and statistics lists have their own
    private int[] listMargins = {15, 10, 10, 10};
    /**
     * Same left, right, top and bottom order as listMargins.
     */
    private int[] altListMargins = {10, 10, 10, 10};

    /**
     * index must be 0 to 3. The stored millimetre int is widened to double.
     */
    public final double getMargin(int index) {
        return listMargins[index];
    }

    public final double getAltMargin(int index) {
        return altListMargins[index];
    }

    /** every other row of the lists on a grey ground (list option "Zeilen schattieren") */
    public final boolean isShaded() {
        return Settings.isFourthChecked();
    }

    /** the end of the footer line of the lists: the name of the competition file */
    public final String getStampSuffix() {
        // Gives the bare file name without its directory, or an empty string before the document
        // has a file.
        if (currentFile == null) {
            return "";
        }
        return currentFile.getName();
    }

    /** the results of the competition are final: it is locked */
    public final boolean getContext() {
        // Reads the lock state of the session, so a session must be open.
        return dataSession.isLocked();
    }
}
