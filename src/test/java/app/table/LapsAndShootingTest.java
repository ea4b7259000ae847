package app.table;

import static org.junit.Assert.assertEquals;

import app.data.Game;
import app.data.Record;
import app.ui.EntryPanel;
import app.xmlexport.DataFileParser;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The lap table and lap counts read from a file of bibs; shooting bouts from the entry panel into the shooting table. */
public class LapsAndShootingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static TableEditorController newCompetition() {
        TableEditorController session = new TableEditorController(180, true);
        session.setLanguageCode("");
        session.openSession(true, true);
        Game race = (Game) session.getDataSession().getGames().elementAt(0);
        for (int number = 11; number <= 12; number++) {
            Record r = session.getDataSession().createRecord();
            r.setNumber(new Integer(number));
            r.setName("Läufer" + number);
            r.setGame(race);
            session.getDataSession().addRecord(r);
        }
        session.getDataSession().getGame(entry(session, 11)).setWidth(2); //its race: three laps
        return session;
    }

    private static Record entry(TableEditorController session, int number) {
        return session.getDataSession().findRecord(new Integer(number));
    }

    @Test
    public void lapTimesAreTypedAndLapCountsFromAFileOfBibsReplaceThenAdd() throws Exception {
        TableEditorController session = newCompetition();
        LapTableModel laps = new LapTableModel(session, false);
        assertEquals(6 + 3, laps.getColumnCount());
        int row = session.getDataSession().getRecords().indexOf(entry(session, 12));
        laps.setValueAt(new Integer(754), row, 7);
        laps.reload();
        assertEquals(new Integer(754), laps.getValueAt(row, 7));
        assertEquals("Läufer12", laps.getValueAt(row, 1));
        assertEquals(new Integer(754), entry(session, 12).getTime("", 1));

        File bibs = folder.newFile("runden.txt");
        FileWriter out = new FileWriter(bibs);
        out.write("11\n12\n11\n\n");
        out.close();
        session.getDataSession().mergeCounts(new DataFileParser().countValues(bibs, false), true);
        assertEquals(new Integer(2), entry(session, 11).getCount());
        assertEquals(new Integer(1), entry(session, 12).getCount());
        session.getDataSession().mergeCounts(new DataFileParser().countValues(bibs, false), false);
        assertEquals(new Integer(4), entry(session, 11).getCount());
        assertEquals(new Integer(2), entry(session, 12).getCount());
    }

    @Test
    public void shootingLinesGiveTheScoresAndTotalsAndMalformedLinesAreRefused() {
        TableEditorController session = newCompetition();
        EntryPanel panel = new EntryPanel(session, null, true, false, false);
        panel.loadRow("F   11101101 45"); //bib 11, bout 1, shots 0 1 1 0 1, value 45
        panel.loadRow("F   112 1 1 038");
        panel.loadRow("F   12111111 47");
        panel.loadRow("F   11011111 50"); //no bout: refused
        panel.loadRow("F     111111 50"); //no bib: refused
        assertEquals(3, ((Vector) session.getDataSession().getColumns().elementAt(0)).size());

        RosterTableModel table = new RosterTableModel(session, false);
        int row = session.getDataSession().getRecords().indexOf(entry(session, 11));
        boolean scores = session.getDataSession().isAlternateMode();
        assertEquals(new Integer(45), scores ? entry(session, 11).getScore(0) : entry(session, 11).getAltScore(0));
        assertEquals(new Integer(45), table.getValueAt(row, 7));
        assertEquals(new Integer(38), table.getValueAt(row, 8));
        assertEquals(new Integer(83), table.getValueAt(row, 9));
    }
}
