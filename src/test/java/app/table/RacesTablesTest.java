package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.data.Game;
import app.data.Limits;
import app.data.RecordData;
import app.strings.StringPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.Test;

/** The tables of races, age classes and points-scheme links, on a competition made as the program makes it. */
public class RacesTablesTest {

    private static TableEditorController newCompetition() {
        TableEditorController session = new TableEditorController(180, true);
        session.openSession(true, true);
        return session;
    }

    private static int column(TableModel model, String name) {
        for (int i = 0; i < model.getColumnCount(); i++) {
            if (model.getColumnName(i).equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    private static Game race(TableEditorController session, int index) {
        return (Game) session.getDataSession().getEntries().elementAt(index);
    }

    @Test
    public void raceTableRoundsTheFeeToCentsAndKeepsTheLapsWithinOneToTwenty() {
        TableEditorController session = newCompetition();
        StartFeeTableModel races = new StartFeeTableModel(session);
        int laps = column(races, StringPool.decode(26226));

        races.setValueAt(new BigDecimal("12.345"), 0, 1);
        races.setValueAt(new Integer(25), 0, laps);
        assertEquals(new BigDecimal("12.35"), race(session, 0).getScaleA());
        assertEquals(new BigDecimal("12.35"), races.getValueAt(0, 1));
        assertEquals(new Integer(20), races.getValueAt(0, laps));
        assertEquals(19, race(session, 0).getWidth());

        races.setValueAt(new Integer(0), 0, laps);
        assertEquals(new Integer(1), races.getValueAt(0, laps));
        assertEquals(0, race(session, 0).getWidth());
        assertTrue(session.getDataSession().isModified());
    }

    @Test
    public void factorOutsideZeroToOneFallsBackToOne() throws Exception {
        TableEditorController session = newCompetition();
        // a competition file with the factor column (option 36 of the stored options)
        File file = File.createTempFile(StringPool.decode(310), StringPool.decode(6429));
        file.deleteOnExit();
        session.getDataSession().saveFile(file);
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
        Vector data = (Vector) in.readObject();
        in.close();
        ((boolean[]) ((Vector) data.elementAt(0)).elementAt(11))[36] = true;
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
        out.writeObject(data);
        out.close();
        session.getDataSession().loadFile(file);

        StartFeeTableModel races = new StartFeeTableModel(session);
        int factor = column(races, StringPool.decode(-30510));
        races.setValueAt(new BigDecimal("0.5"), 0, factor);
        assertEquals(new BigDecimal("0.50"), race(session, 0).getRatio());
        races.setValueAt(new BigDecimal("1.5"), 0, factor);
        assertEquals(new BigDecimal("1.00"), race(session, 0).getRatio());
        races.setValueAt(new BigDecimal("0"), 0, factor);
        assertEquals(new BigDecimal("1.00"), races.getValueAt(0, factor));
    }

    @Test
    public void classTableKeepsBirthYearsAsAgesAndAddsTheRaceItNames() {
        TableEditorController session = newCompetition();
        Limits data = session.getDataSession();
        RunnerTableModel classes = new RunnerTableModel(session);
        Game item = (Game) data.getGames().elementAt(0);

        classes.setValueAt(new Integer(1980), 0, 2);
        classes.setValueAt(new Integer(5), 0, 3);
        assertEquals(data.getReferenceYear() - 1980, item.getMode());
        assertEquals(data.getReferenceYear() - 2005, item.getLevel());
        assertEquals(new Integer(2005), classes.getValueAt(0, 3));

        classes.setValueAt(new Integer(2), 0, 7);
        assertEquals(2, data.getEntries().size());
        assertSame(race(session, 1), item.getParent());
        classes.setValueAt(StringPool.decode(2402), 0, 9);
        assertEquals(StringPool.decode(2402), race(session, 1).getLabelB());
    }

    @Test
    public void copiedClassFollowsTheSelectedOneWithTheSameRace() {
        TableEditorController session = newCompetition();
        RunnerTableModel classes = new RunnerTableModel(session);
        classes.setValueAt(StringPool.decode(2857), 0, 1);
        classes.setValueAt(new Integer(2), 0, 7);
        JTable table = new JTable(classes);
        table.setRowSelectionInterval(0, 0);

        session.insertRowAfterSelection(table, true);
        Vector games = session.getDataSession().getGames();
        assertEquals(2, games.size());
        Game copy = (Game) games.elementAt(1);
        assertEquals(StringPool.decode(2857) + StringPool.decode(29528), copy.getLabelB());
        assertEquals(2, copy.getTier());
        assertEquals(2, copy.getIndex());
    }

    @Test
    public void tablesReloadedWithFewerRowsKeepNoSelectionPastTheirEnd() {
        TableEditorController session = newCompetition();
        RunnerTableModel classes = new RunnerTableModel(session);
        JTable classTable = new JTable(classes);
        classTable.setRowSelectionInterval(0, 0);
        session.insertRowAfterSelection(classTable, true);
        classes.reload();
        classTable.setRowSelectionInterval(1, 1);
        session.getDataSession().getGames().removeElementAt(1);
        classes.reload();
        assertTrue(classTable.getSelectedRow() < classTable.getRowCount());

        NoteTableModel raceSchemes = new NoteTableModel(session);
        JTable raceTable = new JTable(raceSchemes);
        raceTable.setRowSelectionInterval(0, 0);
        raceSchemes.setUseAlt(true); //only the races with entries: none yet
        raceSchemes.reload();
        assertEquals(-1, raceTable.getSelectedRow());
        assertEquals(Object.class, raceSchemes.getColumnClass(2));
    }

    @Test
    public void racesAndClassesOfANewCompetitionTakeAPointsScheme() {
        TableEditorController session = newCompetition();
        Limits data = session.getDataSession();
        data.ensureParent(2);
        RecordData scheme = (RecordData) data.getReleases().elementAt(1);

        NoteTableModel raceSchemes = new NoteTableModel(session);
        raceSchemes.setValueAt(scheme.getText(), 1, 2);
        assertSame(scheme, race(session, 1).getRecordA());
        assertEquals(scheme.getText(), new NoteTableModel(session).getValueAt(1, 2));

        FieldTableModel classSchemes = new FieldTableModel(session);
        RecordData member = (RecordData) data.getMembers().elementAt(0);
        classSchemes.setValueAt(member.getText(), 0, 1);
        assertSame(member, ((Game) data.getGames().elementAt(0)).getRecordC());
    }
}
