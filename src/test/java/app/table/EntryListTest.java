package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.GlobalState;
import app.data.Limits;
import app.data.Record;
import app.data.Settings;
import app.strings.StringPool;

import java.awt.Cursor;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import live.LiveTimingServer;

import org.junit.Test;

/** The entry list, the search view with its filter row and the controller's row actions, on a new single competition. */
public class EntryListTest {

    private static TableEditorController newCompetition() {
        TableEditorController session = new TableEditorController(180, true);
        session.setLanguageCode(""); //the sport of a new competition: a run
        session.openSession(true, true);
        session.setFrame(new JFrame());
        return session;
    }

    private static int column(TableModel model, int offset) {
        for (int i = 0; i < model.getColumnCount(); i++) {
            if (model.getColumnName(i).equals(StringPool.decode(offset))) {
                return i;
            }
        }
        throw new AssertionError(StringPool.decode(offset));
    }

    /** the entry list of the entries menu: an entry line typed into its last row, which then gets a new row after it */
    private static void enter(ProductTableModel list, String line, String club) {
        int row = list.getRowCount() - 1;
        list.setValueAt(line, row, column(list, 3489));
        list.setValueAt(club, row, column(list, 303));
        list.attach();
        list.reload();
    }

    private static Record entry(TableEditorController session, int index) {
        return (Record) session.getDataSession().getRecords().elementAt(index);
    }

    @Test
    public void typedEntryLineFillsTheEntryAndTheSearchViewShowsAndEditsTheSameFields() {
        TableEditorController session = newCompetition();
        ProductTableModel list = new ProductTableModel(session, null, true, false, false, true);
        enter(list, "12, müller, hans, 1990, m", "SV Musterstadt");
        list.setValueAt("Nachmeldung", 0, column(list, 3812));

        Record entry = entry(session, 0);
        assertEquals(new Integer(12), entry.getNumber());
        assertEquals("Müller", entry.getName());
        assertEquals("Hans", entry.getFirstName());
        assertEquals(new Integer(1990), entry.getYear());
        assertEquals("m", entry.getNote());
        assertEquals("SV Musterstadt", entry.getClub());
        //the new row after it keeps the club
        assertEquals("SV Musterstadt", entry(session, 1).getClub());

        RecordTableModel search = new RecordTableModel(session, null, false);
        assertEquals("Hans", search.getValueAt(0, column(search, 4048)));
        assertEquals("m", search.getValueAt(0, column(search, 4944)));
        assertEquals("Nachmeldung", search.getValueAt(0, column(search, 3812)));

        search.setValueAt("Hanna", 0, column(search, 4048));
        search.setValueAt("w", 0, column(search, 4944));
        list.reload();
        assertEquals("Hanna", list.getValueAt(0, column(list, 4048)));
        assertEquals("w", list.getValueAt(0, column(list, 4944)));
    }

    @Test
    public void anEntryGetsTheAgeClassOfItsYearAndItsMW() {
        TableEditorController session = newCompetition();
        RunnerTableModel classes = new RunnerTableModel(session);
        classes.setValueAt("M20", 0, 1);
        classes.setValueAt(new Integer(1980), 0, 2);
        classes.setValueAt(new Integer(2005), 0, 3);
        classes.setValueAt("m", 0, 4);
        JTable table = new JTable(classes);
        table.setRowSelectionInterval(0, 0);
        session.insertRowAfterSelection(table, true);
        classes.reload();
        classes.setValueAt("W20", 1, 1);
        classes.setValueAt("w", 1, 4);

        ProductTableModel list = new ProductTableModel(session, null, true, false, false, true);
        enter(list, "1, Meier, Paul, 1990, m", "");
        enter(list, "2, Schulz, Anna, 1995, w", "");
        assertEquals("M20", entry(session, 0).getGame().getLabelB());
        assertEquals("W20", entry(session, 1).getGame().getLabelB());
    }

    @Test
    public void liveStartListPostsEveryEntryWithItsNationAndFisCode() throws Exception {
        TableEditorController session = newCompetition();
        ProductTableModel list = new ProductTableModel(session, null, true, false, false, true);
        for (int i = 1; i <= 3; i++) {
            enter(list, i + ", Läufer, Nummer" + i + ", 1990, m", "");
            list.setValueAt("GER", i - 1, column(list, 3494));
            list.setValueAt("340000" + i, i - 1, column(list, 4948));
        }
        LiveTimingServer live = new LiveTimingServer(0);
        String kind = GlobalState.getNameB(), title = GlobalState.getTitle();
        try {
            //the race chosen in the live timing dialog
            GlobalState.setTitle(((String[]) session.getDataSession().getListEntries())[0]);
            Settings.setFirstText("127.0.0.1");
            Settings.setSecondText("" + live.getPort());
            GlobalState.setNameB(StringPool.decode(8674));
            session.sendRequest(null, null, null, null, 3, 0, null, 1);
        } finally {
            GlobalState.setNameB(kind);
            GlobalState.setTitle(title);
            live.stop();
        }
        String body = live.bodies.get(0);
        for (int i = 1; i <= 3; i++) {
            assertTrue(body, body.contains("<racer order=\"" + i + "\">"));
            assertTrue(body, body.contains("<nat>GER</nat><fiscode>340000" + i + "</fiscode>"));
        }
    }

    @Test
    public void aTakenStartNumberIsRefusedWithTheNameOfItsHolder() throws Exception {
        TableEditorController session = newCompetition();
        ProductTableModel list = new ProductTableModel(session, null, true, false, false, true);
        enter(list, "12, Müller, Hans, 1990, m", "");

        DialogAnswers answers = new DialogAnswers(StringPool.decode(7989));
        SwingUtilities.invokeAndWait(() -> enter(list, "12, Neu, Otto, 2000, m", ""));

        assertTrue(answers.await().elementAt(0).toString().startsWith(StringPool.decode(4846) + 12));
        assertEquals(new Integer(0), entry(session, 1).getNumber());
        assertEquals("Neu", entry(session, 1).getName());
    }

    @Test
    public void filterRowShowsTheMatchingNamesAndMarkingMarksOnlyThose() throws Exception {
        TableEditorController session = newCompetition();
        ProductTableModel list = new ProductTableModel(session, null, true, false, false, true);
        enter(list, "1, Müller, Hans, 1990, m", "");
        enter(list, "2, Meier, Paul, 1975, m", "");
        enter(list, "3, Schmidt, Anna, 2012, w", "");
        Limits data = session.getDataSession();
        data.setSelected(entry(session, 0), false, true);

        JTable searchTable = new JTable(new RecordTableModel(session, null, false));
        TextTableModel filter = new TextTableModel(searchTable, false, false);
        filter.setValueAt("mei", 0, column(filter, 3489));
        assertEquals(1, searchTable.getRowCount());
        assertEquals("Meier", searchTable.getValueAt(0, column(searchTable.getModel(), 3489)));

        Vector<Boolean> cursorsOnTheEventThread = new Vector<>();
        session.setFrame(new JFrame() {
            @Override
            public void setCursor(Cursor cursor) {
                cursorsOnTheEventThread.add(SwingUtilities.isEventDispatchThread());
                super.setCursor(cursor);
            }
        });
        cursorsOnTheEventThread.clear();
        DialogAnswers answers = new DialogAnswers(StringPool.decode(10968));
        SwingUtilities.invokeAndWait(() -> session.confirmAndRun(searchTable, true));
        answers.await();
        for (int i = 0; i < 100 && cursorsOnTheEventThread.size() < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals("[true, true]", cursorsOnTheEventThread.toString()); //wait cursor, then the marking on the table's own thread
        assertTrue(entry(session, 1).isMarked());
        assertFalse(entry(session, 0).isMarked());
        assertFalse(entry(session, 2).isMarked());

        session.clearSelectedRows(searchTable);
        assertEquals(4, searchTable.getRowCount());
    }

    @Test
    public void insertKeyPutsOneNewEntryBeforeTheMarkedRow() {
        TableEditorController session = newCompetition();
        ProductTableModel list = new ProductTableModel(session, null, true, false, false, true);
        enter(list, "1, Müller, Hans, 1990, m", "");
        enter(list, "2, Meier, Paul, 1975, m", "");
        JTable table = new JTable(new SortableTableModel(list));
        new JScrollPane(table);
        table.setRowSelectionInterval(1, 1);

        session.insertSelectedRows(table, false);

        assertEquals(4, session.getDataSession().getRecords().size());
        assertEquals("", entry(session, 1).getName());
        assertEquals("Meier", entry(session, 2).getName());
        assertEquals(2, table.getSelectedRow());
    }

    @Test
    public void deletingAllEntriesLeavesOneEmptyRowToTypeInto() {
        TableEditorController session = newCompetition();
        ProductTableModel list = new ProductTableModel(session, null, true, false, false, true);
        enter(list, "1, Müller, Hans, 1990, m", "");
        enter(list, "2, Meier, Paul, 1975, m", "");

        session.getDataSession().deleteAll();
        list.reload();

        assertEquals(1, list.getRowCount());
        assertEquals("", list.getValueAt(0, column(list, 3489)));
        assertEquals(1, session.getDataSession().getRecords().size());
    }
}
