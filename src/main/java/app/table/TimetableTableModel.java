/*
 * A read-only Swing table model holds the records of one group: the group that contains a chosen
 * game. It can also render the selected row, or a window of rows around it, as fixed-width text
 * lines. The constructor fixes the column layout from the session's view flags and starts with an
 * empty model. loadRows groups and marks the session's records, finds the matching group and fills
 * rows to fit that layout. The text formatters then read rows back through getValueAt, so they
 * rely on the same column positions. The shared state is rows, columnNames, selectedRow and
 * returnTrip; loadRows must run before any formatter has data to show.
 */
package app.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import app.data.Game;
import app.data.GroupBuilder;
import app.data.Record;
import app.data.Round;
import app.data.Settings;
import app.data.TextCase;
import app.strings.StringPool;

/**
 * The model is only rebuilt through loadRows and reload. The attach and detach hooks do nothing
 * here.
 */
public class TimetableTableModel extends AbstractTableModel implements
        RefreshableTableModel {

    /**
     * Holds one entry per record of the found group, and each entry is columnNames.length wide.
     * The whole array is replaced on each load and is never resized in place.
     */
    protected Object[][] rows;

    /**
     * Either holds a fresh copy of shortHeaders or baseHeaders, or points directly at
     * extendedHeaders, detailHeaders or routeHeaders. The venue renaming below writes into
     * whichever array is referenced.
     */
    protected String[] columnNames;

    /**
     * Spaltenueberschriften der Standardansicht
     */
    protected String[] baseHeaders = {
            StringPool.decode(3600), StringPool.decode(4841), StringPool.decode(4162), StringPool.decode(303),
            StringPool.decode(4056),
            StringPool.decode(3354), StringPool.decode(3645) };

    /**
     * Spaltenueberschriften, wenn nur eine Teilauswahl angezeigt wird
     */
    protected String[] shortHeaders = {
            StringPool.decode(3600), StringPool.decode(4841), StringPool.decode(3867),
            StringPool.decode(4056),
            StringPool.decode(3354), StringPool.decode(3645), StringPool.decode(4162) };

    /**
     * Spaltenueberschriften der Standardansicht mit Rueckspiel-Spalten
     */
    private String[] routeHeaders = {
            StringPool.decode(3600), StringPool.decode(4841), StringPool.decode(4162), StringPool.decode(303),
            StringPool.decode(4056), StringPool.decode(3976), StringPool.decode(2751),
            StringPool.decode(3645) };

    /**
     * Spaltenueberschriften fuer die Tabellenansicht
     */
    protected String[] detailHeaders = {
            StringPool.decode(3600),
            StringPool.decode(4841),
            StringPool.decode(4162),
            StringPool.decode(303),
            StringPool.decode(4056), StringPool.decode(8388), StringPool.decode(8391), StringPool.decode(8394),
            StringPool.decode(3592),
            StringPool.decode(3354), StringPool.decode(3645) };

    /**
     * Spaltenueberschriften fuer die Gruppen-Tabellenansicht
     */
    protected String[] extendedHeaders = {
            StringPool.decode(3600),
            StringPool.decode(4841),
            StringPool.decode(4162),
            StringPool.decode(303), StringPool.decode(4056), StringPool.decode(8388), StringPool.decode(8391), StringPool.decode(8394),
            StringPool.decode(3592),
            StringPool.decode(2751), StringPool.decode(3645) };

    /**
     * true, wenn die Rueckspiel-Spalten angezeigt werden
     */
    private boolean returnTrip;
    
    /**
     * Auswahl des Bereichs fuer die Gruppierung nach Ebenen (1 bis 3), 0 = keine
     */
    private int levelFilter = 0;

    /**
     * Index der markierten Zeile im Modell, -1 wenn keine Zeile markiert ist
     */
    protected int selectedRow;

    /**
     * Controller des dargestellten Timetable
     */
    protected TableEditorController session;

    /**
     * Returns the live array, so changes made by a caller show up in the table.
     */
    public final Object[][] getRows() {
        return rows;
    }

    public final String[] getColumnNames() {
        return columnNames;
    }

    /**
     * Erzeugt ein leeres Datenmodell.
     */
    public TimetableTableModel() {
    }

    /**
     * Erzeugt ein Datenmodell fuer das Timetable, die Spaltenkoepfe haengen
     * von den Einstellungen der Datensitzung ab
     */
    public TimetableTableModel(TableEditorController session) {
        super();

        // The session has to be stored before anything reads getDataSession(), including the
        // header selection right below.
        this.session = session;
        // Table view is checked first and wins over partial selection and return trip. For this
        // reason returnTrip stays false in table view, whatever the session says.
        if (session.getDataSession().isTableView()) {
            if (session.getDataSession().isGroupTableView())
                columnNames = extendedHeaders;
            else
                columnNames = detailHeaders;
        } else if (session.getDataSession().isPartialSelection()) {
            // The headers are copied element by element so that overwriting index 4 does not
            // change shortHeaders for later reads.
            columnNames = new String[shortHeaders.length];
            for (int i = 0; i < shortHeaders.length; i++)
                columnNames[i] = shortHeaders[i];
            if (session.getDataSession().isReturnTrip()) {
                returnTrip = true;
                // In the partial layout, index 4 is the column that loadRows fills with the return
                // date instead of the normal date.
                columnNames[4] = StringPool.decode(2751);
            }
        } else {
            // The copy protects baseHeaders from the index 5 overwrite in the split-venue and
            // alternate branches.
            columnNames = new String[baseHeaders.length];
            for (int i = 0; i < baseHeaders.length; i++)
                columnNames[i] = baseHeaders[i];
            if (session.getDataSession().isReturnTrip()) {
                returnTrip = true;
                // The route layout has 8 columns instead of 7, which gives room for an extra value
                // column before the return date and time.
                columnNames = routeHeaders;
            } else if (session.getDataSession().isSplitVenue())
                columnNames[5] = StringPool.decode(2751);
            else if (session.getDataSession().isAlternateView())
                columnNames[5] = StringPool.decode(2751);
        }
        /**
         * erzeugen gewuenschter Ausgabe von Ort(Tabelle) bzw. Austragungsort
         */
        if (!session.getDataSession().isPartialSelection()) {
            // The header at index 4 is renamed from one pooled name to another. loadRows later
            // compares getColumnName(4) against that new name to choose between getVenue() and
            // getLocation().
            if (!Settings.isTableLocation() && Settings.isVenueLocation()) {
                for (int i = 0; i < columnNames.length; i++)
                    if (columnNames[i].equals(StringPool.decode(4056)))
                        columnNames[i] = StringPool.decode(3494);
            }
        }

        // Leaves an empty table with the final column count, so getColumnCount works before any
        // data is loaded.
        reload();
    }

    @Override
    public final void detach() {
    }

    @Override
    public final void attach() {
    }

    @Override
    public final void reload() {
        // Gives zero rows but keeps the current width, and clears the selection.
        rows = new Object[0][columnNames.length];
        selectedRow = -1;
    }

    /**
     * Takes effect on the next loadRows, and only in table view. Values 1 to 3 switch to
     * groupByLevels; any other value keeps the pair grouping.
     */
    public final void setLevelFilter(int n) {
        levelFilter = n;
    }

    /**
     * Laedt die Datensaetze der Gruppe, die zum Spiel gehoert, ins
     * Tabellenmodell. Ist eine Zeile uebergeben, wird sie markiert.
     * 
     * @param row
     *            ein Zeiger auf ein ausgewaehltes Spiel oder null
     * @param labelB
     *            Spiel oder null
     */
    public final void loadRows(Record row, Game labelB) {
        // A non-null row takes precedence over labelB. If both are null, the method returns and
        // leaves the current rows and selection as they were.
        Vector lines = null;
        Game game = null;

        if (row != null) {
            game = session.getDataSession().getGame(row);
        } else if (labelB != null) {
            game = labelB;
        } else
            return;

        // A game with an empty label B ends the load before any grouping, and the previous table
        // content stays in place.
        if (game.getLabelB().length() == 0)
            return;

        int leg = session.getDataSession().getLeg();
        int mainField = session.getDataSession().getMainField();

        // welche Ansicht wurde gewaehlt?
        int viewMode = 0;
        // viewMode becomes 1 for return trip, split venue or group table view. The alternate check
        // further down runs last, so 4 wins over 1.
        if (session.getDataSession().isReturnTrip()
                || session.getDataSession().isSplitVenue())
            viewMode = 1;
        if (session.getDataSession().isGroupTableView())
            viewMode = 1;
        GroupBuilder grouping = new GroupBuilder();
        grouping.setFieldIndex(mainField);
        if (session.getDataSession().isAlternateView()
                || session.getDataSession().isAlternatePairView())
            viewMode = 4;
        // The table-view branch is chosen before viewMode is consulted. viewMode therefore only
        // decides among the other three groupings, yet it is still passed to sortGroups and
        // applyViewMode below.
        if (session.getDataSession().isTableView()) {
            if (session.getDataSession().isGroupTableView()) {
                lines = grouping.groupByPair(session.getDataSession()
                        .getRecords(), leg, 6 + 3 + 5);
                session.getDataSession().markGroups(lines, 6, StringPool.decode(2778), 0);
                session.getDataSession().markGroups(lines, 0, StringPool.decode(2778), 0);
            } else {
                lines = grouping.groupByPair(session.getDataSession()
                        .getRecords(), leg, 6);
                session.getDataSession().markGroups(lines, 6, StringPool.decode(3384), 0);
                session.getDataSession().markGroups(lines, 0, StringPool.decode(3384), 0);
            }
        } else if (viewMode == 4) {
            // The alternate records are prepared in the session just before getAlternateRecords()
            // is read for grouping.
            session.getDataSession().prepareAlternateRecords();
            lines = grouping.groupByPair(session.getDataSession()
                    .getAlternateRecords(), leg, 8 + 4 + 1);
            session.getDataSession().markGroups(lines, 0, StringPool.decode(2857), 0);
        } else if (viewMode == 1) {
            lines = grouping.groupByPair(session.getDataSession()
                    .getRecords(), leg, 128 + 14 + 2);
            session.getDataSession().markGroups(lines, 0, StringPool.decode(2806), mainField);
        } else {
            lines = grouping.groupByPair(session.getDataSession()
                    .getEntryRecords(), leg, 66);
            session.getDataSession().markGroups(lines, 0, StringPool.decode(3408), mainField);
        }

        // Sorting and applying the view mode change the session's state. Both happen even when the
        // method later returns early for a record with match number 0.
        session.getDataSession().sortGroups(lines, mainField, viewMode, false);
        session.getDataSession().applyViewMode(viewMode, false);
        
        // In table view, a level filter of 1, 2 or 3 replaces the pair groups with level groups.
        // markGroups runs with an empty label in every table-view case, including filter 0.
        if (session.getDataSession().isTableView() ) {
        	if (levelFilter == 1) {
                lines = grouping.groupByLevels(
                        session.getDataSession().getRecords(), leg, 0, 0,
                        511, 6);
            } else if (levelFilter == 2)
            	lines = grouping.groupByLevels(
                        session.getDataSession().getRecords(), leg, 0, 512,
                        511, 6);
            else if (levelFilter == 3) 
            	lines = grouping.groupByLevels(
                        session.getDataSession().getRecords(), leg, 513, 512,
                        511, 6); 
        	session.getDataSession().markGroups(lines, 0, "", 0);
        }


        // A selected record with match number 0 stops the load here. The session has already been
        // marked and sorted, but the old rows and selection remain.
        if (row != null) {
            if (row.getMatchNumber().intValue() == 0)
                return;
        }

        // The model is cleared before the search, so when no group matches, the result is an empty
        // table with no selection.
        rows = new Object[0][columnNames.length];
        selectedRow = -1;
        // Groups are scanned in order, and empty groups are skipped. The first group whose first
        // record belongs to the same game is used, and the break below ends the scan.
        for (int i = 0; i < lines.size(); i++) {
            Vector group = (Vector) lines.elementAt(i);
            if (group.size() > 0) {
                if (game.equals(session.getDataSession().getGame(
                        (Record) group.elementAt(0)))) { // gefunden
                    // Anzahl der Zeilen ist Anzahl der Datensaetze in der Gruppe
                    rows = new Object[group.size()][columnNames.length];
                    for (int j = 0; j < group.size(); j++) {
                        Record view = (Record) group
                                .elementAt(j);
                        if (row != null) {
                            // selectedRow becomes the position of the passed record inside the
                            // group. It stays -1 when no record was passed or the record is not in
                            // the group.
                            if (view.equals(row))
                                selectedRow = j; // Feststellen der
                                                   // markierten Zeile im Modell
                        }
                        rows[j][0] = view.getMatchNumber();
                        rows[j][1] = view.getNumber();
                        // Columns 2 and 3 are looked up on the record by their header text, so
                        // renaming a header changes which value is fetched.
                        rows[j][2] = view.getValue(
                                getColumnName(2), 0);
                        rows[j][3] = view.getValue(
                                getColumnName(3), 0);
                        
                        // Partial layout: columns 4 and 5 get the shortened date and time (the
                        // return values when returnTrip is set), and column 6 gets a lookup. That
                        // lookup requires the record to be a Round, or the cast throws
                        // ClassCastException.
                        if (session.getDataSession().isPartialSelection()) {
                            if (returnTrip) {
                                rows[j][4] = shortenText(view.getReturnDate(mainField));
                                rows[j][5] = shortenText(view.getReturnTime(mainField));
                            } else {
                                rows[j][4] = shortenText(view.getDate(mainField));
                                rows[j][5] = shortenText(view.getTime(mainField));
                            }
                            rows[j][6] = ((Round)view).lookup(
                                    StringPool.decode(3431), mainField);
                        } else {
                            // This relies on the constructor's rename. A renamed column 4 shows
                            // the venue; otherwise it shows the location.
                            if (getColumnName(4).equals(StringPool.decode(3494)))
                                rows[j][4] = view.getVenue();
                            else
                                rows[j][4] = view.getLocation();
                            // Route layout with 8 columns: column 5 holds a value named by its
                            // header, and columns 6 and 7 hold date and time. Those are the
                            // alternate date and time in view mode 4 and the return values
                            // otherwise.
                            if (returnTrip) {
                                rows[j][5] = view.getValue(
                                        getColumnName(5), 0);
                                if (viewMode == 4) {
                                    rows[j][6] = shortenText(view.getAlternateDate());
                                    rows[j][7] = shortenText(view.getAlternateTime());
                                } else {
                                    rows[j][6] = shortenText(view.getReturnDate(mainField));
                                    rows[j][7] = shortenText(view.getReturnTime(mainField));
                                }
                            } else if (viewMode == 4) {
                                rows[j][5] = shortenText(view.getAlternateDate());
                                rows[j][6] = shortenText(view.getAlternateTime());
                            } else if (session.getDataSession().isSplitVenue()) {
                                rows[j][5] = shortenText(view.getReturnDate(mainField));
                                rows[j][6] = shortenText(view.getReturnTime(mainField));
                            } else if (session.getDataSession().isTableView()) {
                                // The table layout fills columns 5 to 8 by header name, and
                                // columns 9 and 10 with date and time. Group table view takes the
                                // return date and time there.
                                rows[j][5] = view.getValue(
                                        getColumnName(5), 0);
                                rows[j][6] = view.getValue(getColumnName(6), 0);
                                rows[j][7] = view.getValue(getColumnName(7), 0);
                                rows[j][8] = view.getValue(getColumnName(8), 0);
                                if (session.getDataSession().isGroupTableView()) {
                                    rows[j][9] = shortenText(view.getReturnDate(mainField));
                                    rows[j][10] = shortenText(view.getReturnTime(mainField));
                                } else {
                                    rows[j][9] = shortenText(view.getDate(mainField));
                                    rows[j][10] = shortenText(view.getTime(mainField));
                                }
                            } else {
                                rows[j][5] = shortenText(view.getDate(mainField));
                                rows[j][6] = shortenText(view.getTime(mainField));
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final int getColumnCount() {
        // The count follows the header array chosen in the constructor, so every row array is
        // sized to it.
        return columnNames.length;
    }

    @Override
    public final int getRowCount() {
        return rows.length;
    }

    @Override
    public final String getColumnName(int col) {
        return columnNames[col];
    }

    @Override
    public final Object getValueAt(int row, int col) {
        return rows[row][col];
    }

    @Override
    public final Class getColumnClass(int c) {
        // Reads row 0, so this needs at least one loaded row and a non-null value in that column.
        return getValueAt(0, c).getClass();
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        // All cells are read-only, and the table changes only through loadRows and reload.
        return false;
    }

    public final int getSelectedRow() {
        return selectedRow;
    }

    /**
     * There is no range check here. The formatters only test for a value of at least 0, so a
     * caller must keep the value below getRowCount().
     */
    public final void setSelectedRow(int selectedRow) {
        this.selectedRow = selectedRow;
    }

    /**
     * If the long prefix is set, strings of at least 7 characters lose their first 3. Otherwise
     * strings of at least 8 lose their first 1, and shorter strings are returned unchanged. For
     * example, a 9-character value becomes 6 characters with the long prefix and 8 without it.
     */
    protected final String shortenText(String teamLabel) {
        String s = teamLabel;
        if (session.getDataSession().isLongPrefix()) {
            if (s.length() >= 7)
                s = s.substring(3, s.length());
        } else {
            if (s.length() >= 8)
                s = s.substring(1, s.length());
        }
        return s;
    }

    /**
     * Produces one 9-character line from column 1, padded or cut to 3 characters, followed by the
     * date column. A '0' at position 3 becomes a space, and ':' and '.' characters are deleted
     * before the final fit. The result is null when nothing is selected.
     */
    public final String[] formatDepartureLines() {
        if (selectedRow >= 0) {
            int row = selectedRow;
            String[] lines = new String[1];

            StringBuffer r = new StringBuffer();
            r.append((Integer) getValueAt(row, 1));
            fitLength(r, 3);

            // The offset points 5 + add at the date column in every non-table layout: column 4 in
            // partial, column 6 in route and column 5 otherwise.
            int add = 0;
            if (session.getDataSession().isPartialSelection())
                add = -1;

            if (!session.getDataSession().isPartialSelection()
                    && session.getDataSession().isReturnTrip())
                add = 1;

            r.append((String) getValueAt(row, 5 + add));
            for (int k = 0; k < r.length(); k++) {
                char c = r.charAt(k);
                if (k == 3)
                    if (c == '0')
                        r.setCharAt(3, ' ');
                if ((c == ':') || (c == '.'))
                    r = r.deleteCharAt(k);
            }
            fitLength(r, 9);
            lines[0] = r.toString();
            return lines;
        } else {
            return null;
        }
    }

    /**
     * Builds the match number right-aligned to 2 characters, then a pooled separator, then the day
     * and month part from compactDate. It returns null without a selection.
     */
    public final String[] formatDateLine() {
        if (selectedRow >= 0) {
            int row = selectedRow;
            String[] lines = new String[1];

            StringBuffer r = new StringBuffer();
            StringBuffer s = new StringBuffer();

            r.append((Integer) getValueAt(row, 0));
            // padBufferStart cuts from the front, so the last two digits survive. For example,
            // match 123 becomes "23" and match 5 becomes " 5".
            r = padBufferStart(r, 0, 2);
            r.append(StringPool.decode(8397));

            int add = 0;
            if (session.getDataSession().isPartialSelection())
                add = -1;

            if (!session.getDataSession().isPartialSelection()
                    && session.getDataSession().isReturnTrip())
                add = 1;

            r.append(compactDate((String) getValueAt(row, 5
                    + add)));
            lines[0] = r.toString();
            return lines;
        } else {
            return null;
        }
    }

    /**
     * Produces a 12-character line: column 1 in 3 characters, then the match number right-aligned
     * in characters 3 to 5, then the date with ':' and '.' removed.
     */
    public final String[] formatSummaryLine() {
        if (selectedRow >= 0) {
            int row = selectedRow;
            String[] lines = new String[1];

            StringBuffer r = new StringBuffer();
            r.append((Integer) getValueAt(row, 1));
            fitLength(r, 3);
            r.append((Integer) getValueAt(row, 0));
            // Spaces are inserted at offset 3 until the length is 6. For example, number 12 and
            // match 5 first give "12 5" and then "12   5".
            r = padBuffer(r, 3, 6);
            fitLength(r, 6);

            int add = 0;
            if (session.getDataSession().isPartialSelection())
                add = -1;

            if (!session.getDataSession().isPartialSelection()
                    && session.getDataSession().isReturnTrip())
                add = 1;

            r.append((String) getValueAt(row, 5 + add));
            for (int k = 0; k < r.length(); k++) {
                char c = r.charAt(k);
                if ((c == ':') || (c == '.'))
                    r = r.deleteCharAt(k);
            }
            fitLength(r, 12);
            lines[0] = r.toString();
            return lines;
        } else {
            return null;
        }
    }

    /**
     * Only the first two entries are filled, and any further slots requested through lines stay
     * null.
     */
    public final String[] buildDetailLines(int lines, int maxchars) {
        if (selectedRow >= 0) {
            int row = selectedRow;
            String[] sLines = new String[lines];

            StringBuffer r1 = new StringBuffer();
            r1.append((Integer) getValueAt(row, 1));
            r1.append(' ');
            String t1 = (String) getValueAt(row, 2);
            while (t1.length() + r1.length() < maxchars)
                r1.append(' ');
            r1.append(t1);
            fitLength(r1, maxchars);
            sLines[0] = r1.toString();

            StringBuffer r2 = new StringBuffer();

            r2.append((Integer) getValueAt(row, 0));
            int add = 0;
            if (session.getDataSession().isPartialSelection())
                add = -1;

            if (!session.getDataSession().isPartialSelection()
                    && session.getDataSession().isReturnTrip())
                add = 1;

            String t2 = (String) getValueAt(row, 5 + add);
            if (t2.length() + r2.length() <= maxchars - 8)
                r2.append(StringPool.decode(8461));
            while (t2.length() + r2.length() < maxchars)
                r2.append(' ');
            r2.append(t2);
            sLines[1] = r2.toString();
            return (sLines);
        } else {
            return null;
        }
    }

    /**
     * Always returns exactly four 8-character slices of a 32-character buffer, whatever the
     * arguments. Without a selection, each slice is a pooled string.
     */
    public final String[] splitRowIntoLines(int lines, int maxchars) {
        int row;

        String[] sLines = new String[4];
        StringBuffer r = new StringBuffer();

        if (selectedRow >= 0) {
            row = selectedRow;
            r.append((Integer) getValueAt(row, 1));
            r.append(' ');
            r.append(TextCase.replaceUmlauts((String) getValueAt(row, 2)));
            // Characters 0 to 15 hold the number, a space and the column 2 text with umlauts
            // replaced. Characters 16 to 31 hold the match number, a space and the date.
            fitLength(r, 2 * 8);

            r.append((Integer) getValueAt(row, 0));
            r.append(' ');

            int add = 0;

            if (session.getDataSession().isPartialSelection())
                add = -1;

            if (!session.getDataSession().isPartialSelection()
                    && session.getDataSession().isReturnTrip())
                add = 1;

            r.append((String) getValueAt(row, 5 + add));
            fitLength(r, 4 * 8);

            sLines[0] = r.substring(0, 8);
            sLines[1] = r.substring(8, 16);
            sLines[2] = r.substring(16, 24);
            sLines[3] = r.substring(24, 32);
        } else {
            for (int i = 0; i < sLines.length; i++)
                sLines[i] = StringPool.decode(8405);
        }
        return sLines;
    }

    /**
     * At 80 characters, every entry shows a semicolon-separated line, with the selected row
     * marked, from a window around the selection. At other widths, entry 0 is the selected row and
     * the remaining entries list rows from the first one.
     */
    public final String[] getNeighbourRows(int rows, int maxchars) {
        int r, j;
        String[] lines = new String[rows];

        int match_compensation = 0;

        if (maxchars == 80) {
            match_compensation = -1;
            r = 0;
        } else
            lines[0] = selectedRow >= 0 ? formatRow(selectedRow, maxchars)
                    : blanks(maxchars);

        // The start is one row above the selection, or two rows above it when six lines are
        // requested or in 80-character mode, and never below 0.
        if (selectedRow > 0)
            r = selectedRow - 1;
        else
            r = 0;

        if ((rows == 6) || (maxchars == 80))
            if (selectedRow > 1)
                r = selectedRow - 2;

        // This pulls the window back so that it does not run past the last row. For example, 10
        // rows, 4 lines at 80 characters and selection 9 give a start of 7, which is reduced to 6
        // and shows rows 6 to 9.
        while (r + rows > this.rows.length + 1 + match_compensation) {
            r--;
        }
        if (r < 0)
            r = 0;

        // At widths other than 80, the window computed above is discarded, and the listing below
        // the header line starts at row 0.
        if (maxchars != 80)
            r = 0;

        // Positions past the end of the model are filled with blanks, so every entry is set.
        for (j = match_compensation + 1; j < rows; j++) {
            if (r < this.rows.length)
                if (maxchars == 80)
                    lines[j] = formatLine(r, true);
                else
                    lines[j] = formatRow(r, maxchars);
            else
                lines[j] = blanks(maxchars);

            r++;
        }
        return lines;
    }

    /**
     * At 80 characters, shows rows from 0 onward without a selection mark. At other widths, it
     * starts at the selected row. Slots with an index outside the model, or all slots when
     * finalized is true, become blank lines.
     */
    public final String[] getRowLines(int rows, int maxchars,
            boolean finalized) {
        int r, j;
        String[] lines = new String[rows];

        if (maxchars == 80)
            r = 0;
        else
            r = selectedRow;
        j = 0;
        while (r < rows + (maxchars == 80 ? 0 : selectedRow)) {
            if ((r >= 0) && (r < this.rows.length) && (!finalized))
                if (maxchars == 80)
                    lines[j] = formatLine(r, false);
                else
                    lines[j] = formatRow(r, maxchars);
            else
                lines[j] = blanks(maxchars);
            r++;
            j++;
        }
        return lines;
    }

    /**
     * Builds a string of exactly maxchars spaces. A width of zero or less gives an empty string.
     */
    private String blanks(int maxchars) {
        StringBuffer blank = new StringBuffer();
        while (blank.length() < maxchars)
            blank.append(' ');
        String blanks = blank.toString();
        return blanks;
    }

    /*
     * Verpackung einer Modellzeile in einen kompakten String der Breite
     * maxchars, die Spalte der Paarung wird bei Bedarf gekuerzt
     */
    protected final String formatRow(int r, int maxchars) {
        // The match number is right-aligned in 3 characters, and the column 2 text is cut to
        // maxchars - 15 + width characters. The date is limited to 10 characters, and the tail is
        // only padded, never cut. For example, maxchars 20 and width 1 allow a 6-character text
        // that ends at position 10.
        int width = 1;
        int add = 0;

        StringBuffer s = new StringBuffer();
        s.append((Integer) getValueAt(r, 0));
        s = padBuffer(s, 0, 3);
        s.append(' ');

        if (session.getDataSession().isPartialSelection())
            add = -1;

        if (!session.getDataSession().isPartialSelection()
                && session.getDataSession().isReturnTrip())
            add = 1;

        String tn = (String) getValueAt(r, 5 + add);
        if (tn.length() > 10)
            tn = tn.substring(0, 10);

        if (session.getDataSession().isLongPrefix())
            width = 2;

        String teams = (String) getValueAt(r, 2);
        int length = maxchars - 15 + width;
        if ((teams.length() > length) && (length > 0))
            teams = teams.substring(0, length);
        s.append(teams);
        while (s.length() < (length + 4))
            s.append(' ');

        s.append(' ');
        s.append(tn);
        while (s.length() < maxchars)
            s.append(' ');

        return s.toString();
    }

    /*
     * Formatiert eine Modellzeile als durch ';' getrennte Zeile mit 80 Zeichen
     */
    protected final String formatLine(int k, boolean showActualmatch) {
        // Each fitLength cuts or pads the whole buffer to a cumulative position, so every field
        // ends at a fixed column. In the normal layout, column 2 fills positions 12 to 31 and
        // column 3 fills 33 to 53. In the partial layout, column 2 fills 10 to 27.
        int matchOffset = 0;

        StringBuffer s = new StringBuffer();

        // Only the selected row gets the second marker string, and only when showActualmatch is
        // set.
        if ((!showActualmatch || (k != selectedRow)))
            s.append(StringPool.decode(2457));
        else
            s.append(StringPool.decode(8470));

        if (showActualmatch && !session.getDataSession().isPartialSelection()) {
            s.append(';');
            matchOffset = 1;
        }
        s.append((Integer) getValueAt(k, 0));

        StringBuffer s1;
        // The padding is inserted after the two leading characters plus the optional ';', which
        // right-aligns the match number up to position 5 or 6.
        if (session.getDataSession().isPartialSelection())
            s1 = padBuffer(s, 2 + matchOffset, 5);
        else
            s1 = padBuffer(s, 2 + matchOffset, 6);

        if (showActualmatch && !session.getDataSession().isPartialSelection())
            s1.append(' ');
        else
            s1.append(';');
        s1.append((Integer) getValueAt(k, 1));

        StringBuffer s2;
        if (session.getDataSession().isPartialSelection())
            s2 = padBuffer(s1, 6, 9);
        else
            s2 = padBuffer(s1, 7, 11);

        s2.append(';');
        s2.append((String) getValueAt(k, 2));
        if (session.getDataSession().isPartialSelection())
            fitLength(s2, 28);
        else
            fitLength(s2, 32);

        s2.append(';');
        s2.append((String) getValueAt(k, 3));
        if (session.getDataSession().isPartialSelection())
            fitLength(s2, 33);
        else
            fitLength(s2, 54);

        s2.append(';');
        s2.append((String) getValueAt(k, 4));
        if (session.getDataSession().isPartialSelection())
            fitLength(s2, 43);
        else
            fitLength(s2, 59);

        s2.append(';');
        if (session.getDataSession().isLongPrefix())
            s2.append(' ');
        // Unlike the other formatters, add is never -1 here. Columns 2 to 6 are printed in
        // sequence, so in the partial layout, columns 4, 5 and 6 give date, time and lookup.
        int add = 0;
        if (!session.getDataSession().isPartialSelection()
                && session.getDataSession().isReturnTrip())
            add = 1;

        s2.append((String) getValueAt(k, 5 + add));
        if (session.getDataSession().isPartialSelection())
            fitLength(s2, 53);
        else
            fitLength(s2, 69);
        s2.append(';');
        s2.append(' ');
        if (session.getDataSession().isLongPrefix())
            s2.append(' ');

        s2.append((String) getValueAt(k, 6 + add));
        fitLength(s2, 80);

        return s2.toString();
    }

    /**
     * Pads with trailing spaces or deletes characters at the end until the buffer is exactly width
     * long. It changes the buffer passed in.
     */
    protected final void fitLength(StringBuffer r, int width) {
        while (r.length() < width)
            r.append(' ');
        while (r.length() > width)
            r.deleteCharAt(width);
    }

    /**
     * Inserts spaces at offset until the buffer reaches result_length, and cuts any excess from
     * the end. With offset 0 this right-aligns short values, for example 7 becomes "  7" for
     * length 3.
     */
    protected final StringBuffer padBuffer(StringBuffer s, int offset,
            int result_length) {

        while (s.length() < result_length)
            s.insert(offset, ' ');

        while (s.length() > result_length)
            s.deleteCharAt(result_length);

        return s;
    }

    /**
     * Differs from padBuffer only in deleting any excess from the front, so "1234" fitted to 2
     * becomes "34".
     */
    protected final StringBuffer padBufferStart(StringBuffer s, int offset,
            int result_length) {

        while (s.length() < result_length)
            s.insert(offset, ' ');

        while (s.length() > result_length)
            s.deleteCharAt(0);

        return s;
    }

    /**
     * String.split treats the pooled separator as a regular expression. With three or more parts,
     * the result is part 1, a pooled separator and the first two characters of part 2; otherwise a
     * pooled fallback string is returned. A part 2 shorter than two characters makes substring
     * throw.
     */
    protected final StringBuffer compactDate(String lcdDate) {
        final String[] d = new String[2];
        StringBuffer buf = new StringBuffer();

        String[] str = lcdDate.split(StringPool.decode(4127));
        if (str.length > 2) {
            buf.append(str[1]);
            buf.append(StringPool.decode(8397));
            buf.append(str[2].substring(0, 2));
            return buf;
        } else
            return new StringBuffer(StringPool.decode(8399));
    }

}
