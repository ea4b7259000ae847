package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.strings.StringPool;

import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The import choices, the cup over competition files, lap counts and the data check of Limits. */
public class ImportsAndCupTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Record entry(Limits session, int number, String name, String club, int place) {
        Record r = session.createRecord();
        r.setNumber(new Integer(number));
        r.setName(name);
        r.setFirstName("Eva");
        r.setYear(new Integer(1990));
        r.setClub(club);
        r.setRank(new Integer(place));
        r.setGame((Game) session.getGames().elementAt(0));
        session.addRecord(r);
        return r;
    }

    /* a saved competition whose race scores the world-cup points (100, 80, 60, 50, 45 ...) */
    private File competition(String[] names, String[] clubs) throws Exception {
        Limits session = new Limits(false);
        session.initialize();
        Game race = (Game) session.getRecordList(false).elementAt(0);
        race.setCodeA(StringPool.decode(2954) + 1);
        session.updateEntry(race);
        for (int i = 0; i < names.length; i++) entry(session, i + 1, names[i], clubs[i], i + 1);
        File file = folder.newFile();
        session.saveFile(file);
        return file;
    }

    private static Record named(Limits session, String name) {
        for (int i = 0; i < session.getRecords().size(); i++)
            if (((Record) session.getRecords().elementAt(i)).getName().equals(name)) return (Record) session.getRecords().elementAt(i);
        return null;
    }

    @Test
    public void aCupAddsThePointsOfTwoCompetitionFilesAndPlacesByThem() throws Exception {
        File first = competition(new String[] { "Au", "Berg", "Tal" }, new String[] { "SC A", "SC B", "SC A" });
        File second = competition(new String[] { "Tal", "Neu", "Berg" }, new String[] { "SC A", "SC C", "SC B" });
        Limits cup = new Limits(false);
        cup.initialize();

        cup.importFileMerged(first, 0, 0, false);
        cup.importFileMerged(second, 0, 0, false);

        assertEquals(4, cup.getRecords().size());
        assertEquals(140, named(cup, "Berg").getPoints());
        assertEquals(160, named(cup, "Tal").getPoints());
        assertEquals(100, named(cup, "Au").getPoints());
        assertEquals(80, named(cup, "Neu").getPoints());
        assertEquals(new Integer(1), named(cup, "Tal").getRank());
        assertEquals(new Integer(2), named(cup, "Berg").getSeed());
        assertSame(cup.getGames().elementAt(0), named(cup, "Neu").getGame());
        Vector clubs = cup.getClubRows();
        assertEquals(Arrays.asList("SC A", new Integer(260)), clubs.elementAt(0));
    }

    @Test
    public void equalPointsShareThePlaceAndOnlyAPartOfTheFileCanBeTaken() throws Exception {
        File first = competition(new String[] { "Au", "Berg", "Tal" }, new String[] { "SC A", "SC B", "SC A" });
        File second = competition(new String[] { "Berg", "Au" }, new String[] { "SC B", "SC A" });
        Limits cup = new Limits(false);
        cup.initialize();

        cup.importFileMerged(first, 0, 2, false);
        cup.importFileMerged(second, 0, 0, false);

        assertEquals(2, cup.getRecords().size());
        assertEquals(new Integer(1), named(cup, "Au").getRank());
        assertEquals(new Integer(1), named(cup, "Berg").getRank());
    }

    @Test
    public void entriesTakenFromAnotherCompetitionFileKeepTheirAgeClass() throws Exception {
        Limits source = new Limits(false);
        source.initialize();
        Game youth = source.createGame(false);
        youth.setLabelB("Jugend");
        source.getGames().addElement(youth);
        entry(source, 1, "Au", "SC A", 0).setGame(youth);
        File file = folder.newFile();
        source.saveFile(file);
        Limits target = new Limits(false);
        target.initialize();
        Game targetYouth = target.createGame(false);
        targetYouth.setLabelB("Jugend");
        target.getGames().addElement(targetYouth);

        target.importFile(file, 0, true);

        assertSame(targetYouth, ((Record) target.getRecords().elementAt(0)).getGame());
    }

    @Test
    public void theImportDialogOffersTheTeamFilesOnlyForRelays() {
        Limits session = new Limits(false);
        List single = Arrays.asList(session.getOptions());
        assertEquals(6, single.size());
        assertTrue(single.contains(StringPool.decode(25389)));
        assertTrue(single.contains(StringPool.decode(25569)));

        session.setSelectedType(StringPool.decode(4316));
        List relay = Arrays.asList(session.getOptions());
        assertTrue(relay.contains(StringPool.decode(25912) + StringPool.decode(25489)));
        assertTrue(relay.contains(StringPool.decode(25730)));
        assertSame(session.getRecords(), session.getMemberList());
    }

    @Test
    public void lapCountsAreTakenOverOrAddedByStartNumberOrName() {
        Limits session = new Limits(false);
        session.initialize();
        Record a = entry(session, 11, "Au", "SC A", 0);
        Record b = entry(session, 12, "Berg", "SC B", 0);
        Hashtable counts = new Hashtable();
        counts.put(new Integer(11), new Integer(3));

        session.mergeCounts(counts, true);
        session.mergeCounts(counts, false);
        assertEquals(new Integer(6), a.getCount());

        Hashtable names = new Hashtable();
        names.put("Berg", new Integer(2));
        names.put("11", new Integer(1));
        session.replaceCounts(names, true);
        assertEquals(new Integer(2), b.getCount());
        assertEquals(new Integer(1), a.getCount());
    }

    @Test
    public void theDataCheckFindsNumbersTwiceMissingNumbersClassesResultsAndEqualFinishes() {
        Limits session = new Limits(false);
        session.initialize();
        Record a = entry(session, 5, "Au", "SC A", 0);
        Record b = entry(session, 5, "Berg", "SC B", 0);
        Record c = entry(session, 0, "Tal", "SC A", 0);
        c.setGame(null);
        a.setTotalTime("0:30:00");
        a.setEndTime("10:30:00");
        b.setEndTime("10:30:00");
        entry(session, 0, "", "", 0);

        assertEquals(Arrays.asList(new Integer(5)), session.getRecords(0));
        assertEquals(Arrays.asList("Tal"), session.getRecords(1));
        assertEquals(Arrays.asList(new Integer(0)), session.getRecords(2));
        assertEquals(Arrays.asList(new Integer(0)), session.getRecords(3));
        Game seniors = (Game) session.getGames().elementAt(0);
        seniors.setLevel(40);
        seniors.setMode(99);
        assertEquals(Arrays.asList(new Integer(5), new Integer(5), new Integer(0)), session.getRecords(3));
        assertEquals(Arrays.asList(new Integer(5), new Integer(0)), session.getRecords(5));
        Object[][] same = session.getLiterals();
        assertEquals(3, same.length);
        assertArrayEquals(new Object[] { "Eva", "Berg", "SC B", "", new Integer(1990) }, same[1]);
    }
}
