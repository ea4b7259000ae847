package app.table;

import static org.junit.Assert.assertEquals;

import app.data.Game;
import app.data.GlobalState;
import app.data.Limits;
import app.data.Record;
import app.strings.StringPool;
import app.ui.MainFrame;

import java.awt.Cursor;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Start numbers and start times as the start menu gives them: the numbers of each race from its
 * range (by start group, or by a chosen method), the range checks, the reset, and the interval start
 * times of a range of races; the program's questions are answered as a user would.
 */
public class StartNumbersTest {

    private TableEditorController controller;
    private Limits session;
    private Game first, second, firstClass, secondClass;

    /** a competition with two races of an age class of four entries each, numbered from 1 and from 11 (the start parameters per race) */
    @Before
    public void twoRacesOfFourEntries() {
        controller = new TableEditorController(180, true);
        controller.setFrame(new MainFrame(0, 0, 800, 600));
        controller.openSession(true, true);
        session = controller.getDataSession();
        session.ensureParent(2);
        first = (Game) session.getRecordList(false).elementAt(0);
        second = (Game) session.getRecordList(false).elementAt(1);
        firstClass = (Game) session.getGames().elementAt(0);
        secondClass = session.createGame(false);
        secondClass.setTier(2);
        session.getGames().addElement(secondClass);
        first.setLabelB("M");
        second.setLabelB("W");
        for (int i = 0; i < 8; i++) {
            Record entry = session.createRecord();
            entry.setName("Laeufer" + i);
            entry.setGame(i < 4 ? firstClass : secondClass);
            session.addRecord(entry);
        }
        //the entry list's empty last row
        Record blank = session.createRecord();
        blank.setGame(firstClass);
        session.addRecord(blank);
        session.update();
        from(first, 1);
        from(second, 11);
    }

    /** the first start number of a race or age class, typed into "von StNr" of the start parameters: the last follows */
    private static void from(Game item, int number) {
        item.setCountMaxM(number);
        item.computeN();
    }

    private Record entry(int index) {
        return (Record) session.getRecords().elementAt(index);
    }

    private Set numbers(int from, int to) {
        Set out = new HashSet();
        for (int i = from; i < to; i++) {
            out.add(entry(i).getNumber());
        }
        return out;
    }

    private static Set range(int from, int to) {
        Set out = new HashSet();
        for (int i = from; i <= to; i++) {
            out.add(new Integer(i));
        }
        return out;
    }

    /** runs a start-number command of the menu as checkBeforeGenerate starts it and waits for its end */
    private Vector assign(int mode, String... answers) throws Exception {
        DialogAnswers user = new DialogAnswers(answers);
        SwingUtilities.invokeAndWait(() -> controller.checkBeforeGenerate(mode));
        for (int i = 0; i < 200 && controller.getFrame().getCursor().getType() != Cursor.DEFAULT_CURSOR; i++) {
            Thread.sleep(50);
        }
        assertEquals(Cursor.DEFAULT_CURSOR, controller.getFrame().getCursor().getType());
        return user.await();
    }

    @Test
    public void byStartGroupsTheFirstGroupGetsTheLowNumbersOfItsRaceAndDescendingTheLastGroup() throws Exception {
        entry(2).setGroupNumber(new Integer(2));
        entry(3).setGroupNumber(new Integer(2));

        Vector asked = assign(0, StringPool.decode(10968), StringPool.decode(-31843));
        assertEquals(Arrays.asList(StringPool.decode(-31922), StringPool.decode(-31865)), asked);
        assertEquals(range(1, 2), numbers(0, 2));
        assertEquals(range(3, 4), numbers(2, 4));
        assertEquals(range(11, 14), numbers(4, 8));
        assertEquals(new Integer(0), entry(8).getNumber());

        assign(0, StringPool.decode(10968), StringPool.decode(-31819));
        assertEquals(range(3, 4), numbers(0, 2));
        assertEquals(range(1, 2), numbers(2, 4));
    }

    @Test
    public void startPlacesOfTheMarkedEntriesKeepTheirStartGroupSoTheyGetNumbersByStartGroup() throws Exception {
        for (int i = 0; i < 2; i++) {
            session.setSelected(entry(i), true, false);
        }
        //Startplätze der markierten Teilnehmer: Position 2, Zahl der Läufe 1, Ja
        DialogAnswers user = new DialogAnswers("2", StringPool.decode(5109));
        app.ui2.TransferThread places = new app.ui2.TransferThread(true);
        places.configure((MainFrame) controller.getFrame(), controller, false, false, false, 100);
        places.startWorker();
        places.getWorker().join(10000);
        assertEquals(Arrays.asList(StringPool.decode(18639), StringPool.decode(18741)), user.await());
        assertEquals(new Integer(1), entry(0).getGroupIndex());

        assign(0, StringPool.decode(10968), StringPool.decode(-31843));
        assertEquals(range(1, 4), numbers(0, 4));
    }

    @Test
    public void aFixedNumberStaysAndTheResetClearsOnlyTheOthers() throws Exception {
        entry(1).setNumber(new Integer(2));
        entry(1).setChecked(Boolean.TRUE);

        assign(0, StringPool.decode(10968), StringPool.decode(-31843));
        assertEquals(new Integer(2), entry(1).getNumber());
        assertEquals(range(1, 4), numbers(0, 4));

        assign(2);
        assertEquals(new Integer(2), entry(1).getNumber());
        assertEquals(new HashSet(Arrays.asList(new Integer(0), new Integer(2))), numbers(0, 8));
    }

    @Test
    public void theResetAsksAboutTimesOrRemarksOnlyWhenAnEntryHasOne() throws Exception {
        assign(0, StringPool.decode(10968), StringPool.decode(-31843));
        for (int i = 0; i < 8; i++) {
            entry(i).setNote(i < 4 ? "m" : "w");
        }
        assertEquals(new Vector(), assign(2));
        assertEquals(new HashSet(Arrays.asList(new Integer(0))), numbers(0, 8));

        assign(0, StringPool.decode(10968), StringPool.decode(-31843));
        entry(5).setRemark("Nachmeldung");
        assertEquals(Arrays.asList(StringPool.decode(-31294)), assign(2, StringPool.decode(5117)));
        assertEquals(range(11, 14), numbers(4, 8));

        entry(5).setRemark("");
        session.setSlotValue(entry(1).getNumber(), new Integer(0), "10:35:30.0");
        assertEquals(Arrays.asList(StringPool.decode(-31294)), assign(2, StringPool.decode(5117)));
    }

    @Test
    public void drawnNumbersFillTheRangeOfEachRace() throws Exception {
        Vector asked = assign(1, StringPool.decode(-31756), StringPool.decode(-31414));
        assertEquals(StringPool.decode(-31794), asked.elementAt(0));
        assertEquals(range(1, 4), numbers(0, 4));
        assertEquals(range(11, 14), numbers(4, 8));
    }

    private Vector numberList(int from, int to) {
        Vector out = new Vector();
        for (int i = from; i < to; i++) {
            out.addElement(entry(i).getNumber());
        }
        return out;
    }

    @Test
    public void inEntryOrderTheNumbersRiseFromTheStartOrFallFromTheEndOfTheRangeAndTheDrawMixesThem() throws Exception {
        first.setN(10);
        second.setN(20);
        assign(1, StringPool.decode(-31737), StringPool.decode(-31414));
        assertEquals(Arrays.asList(new Integer(1), new Integer(2), new Integer(3), new Integer(4)), numberList(0, 4));
        assertEquals(Arrays.asList(new Integer(11), new Integer(12), new Integer(13), new Integer(14)), numberList(4, 8));

        assign(1, StringPool.decode(-31737), StringPool.decode(-31441));
        assertEquals(Arrays.asList(new Integer(10), new Integer(9), new Integer(8), new Integer(7)), numberList(0, 4));
        assertEquals(Arrays.asList(new Integer(20), new Integer(19), new Integer(18), new Integer(17)), numberList(4, 8));

        boolean mixed = false;
        for (int i = 0; i < 3 && !mixed; i++) {
            assign(1, StringPool.decode(-31756), StringPool.decode(-31414));
            mixed = !numberList(0, 4).equals(Arrays.asList(new Integer(1), new Integer(2), new Integer(3), new Integer(4)));
            assertEquals(4, numbers(0, 4).size());
        }
        assertEquals(true, mixed);
    }

    @Test
    public void byYearOfBirthByClubNameAndByRankingPlaceTheNumbersFollowThatOrderAndTheOthersAreDrawn() throws Exception {
        first.setN(10);
        int[] years = { 1985, 1970, 1999, 1978 }, places = { 4, 1, 3, 2 };
        String[] clubs = { "LG Mitte", "TSV Nord", "ASV Ost", "SC West" };
        for (int i = 0; i < 4; i++) {
            entry(i).setYear(new Integer(years[i]));
            entry(i).setClub(clubs[i]);
            entry(i).setSeed(new Integer(places[i]));
        }
        assign(1, StringPool.decode(-31719), StringPool.decode(5109), StringPool.decode(-31414));
        assertEquals(Arrays.asList(new Integer(3), new Integer(1), new Integer(4), new Integer(2)), numberList(0, 4));
        assertEquals(range(11, 14), numbers(4, 8));

        assign(1, StringPool.decode(-31683), StringPool.decode(5109), StringPool.decode(-31414));
        assertEquals(Arrays.asList(new Integer(2), new Integer(4), new Integer(1), new Integer(3)), numberList(0, 4));

        assign(1, StringPool.decode(-31705), StringPool.decode(5109), StringPool.decode(-31414));
        assertEquals(Arrays.asList(new Integer(4), new Integer(1), new Integer(3), new Integer(2)), numberList(0, 4));
    }

    @Test
    public void theRangeTypedIntoTheStartParametersOfARaceHolds() {
        TableModelCompact table = new TableModelCompact(controller, false);
        table.setValueAt(new Integer(51), 0, 5);    // von StNr: up to bis StNr for the race's four entries
        assertEquals(54, first.getN());
        table.setValueAt(new Integer(60), 0, 6);    // bis StNr
        assertEquals(60, first.getN());
        assertEquals(new Integer(4), table.getValueAt(0, 7));
    }

    @Test
    public void aRaceUntickedInTheStartParametersGetsNoNumbersUntilItIsTickedAgain() throws Exception {
        TableModelCompact table = new TableModelCompact(controller, false);
        int box = table.getColumnCount() - 1;
        table.setValueAt(Boolean.FALSE, 1, box);
        assign(0, StringPool.decode(10968), StringPool.decode(-31843));
        assertEquals(range(1, 4), numbers(0, 4));
        assertEquals(range(0, 0), numbers(4, 8));

        table.setValueAt(Boolean.TRUE, 1, box);
        assign(0, StringPool.decode(10968), StringPool.decode(-31843));
        assertEquals(range(11, 14), numbers(4, 8));
    }

    @Test
    public void withTheStartParametersPerAgeClassTheRangesOfTheClassesHold() throws Exception {
        GlobalState.setActive(true);
        try {
            firstClass.setLabelB("M20");
            secondClass.setLabelB("W20");
            session.update();
            from(firstClass, 21);
            from(secondClass, 31);
            assign(1, StringPool.decode(-31756), StringPool.decode(-31414));
            assertEquals(range(21, 24), numbers(0, 4));
            assertEquals(range(31, 34), numbers(4, 8));
        } finally {
            GlobalState.setActive(false);
        }
    }

    @Test
    public void overlappingRangesAreReportedAndNoNumberIsGiven() throws Exception {
        from(second, 3);

        Vector asked = assign(0, "");
        assertEquals(StringPool.decode(-32007) + StringPool.decode(-32068) + StringPool.decode(3501) + "M"
                     + StringPool.decode(29371) + "W" + StringPool.decode(8397), asked.elementAt(0));
        assertEquals(new HashSet(Arrays.asList(new Integer(0))), numbers(0, 8));
    }

    @Test
    public void intervalStartTimesFollowTheFirstRaceAndTheRangesAreJoined() throws Exception {
        first.setNameC("10:00:00");
        first.setNameB("00:30");
        from(second, 21);

        DialogAnswers user = new DialogAnswers(null, StringPool.decode(10968), StringPool.decode(5112));
        SwingUtilities.invokeAndWait(() -> controller.applySequence(null));
        user.await();
        assertEquals("10:10:00", second.getNameC());

        DialogAnswers again = new DialogAnswers(null, StringPool.decode(10968), StringPool.decode(5109));
        SwingUtilities.invokeAndWait(() -> controller.applySequence(null));
        assertEquals(StringPool.decode(15469), again.await().elementAt(0));
        assertEquals("10:02:00", second.getNameC());
        assertEquals("00:30", second.getNameB());
        assertEquals(5, second.getM());
        assertEquals(8, second.getN());
    }

    @Test
    public void anIntervalStartGivesEveryEntryItsStartTimeAndTheRunTimeCountsFromIt() throws Exception {
        first.setNameC("10:00:00");
        first.setNameB("00:30");
        entry(0).setNumber(new Integer(1));
        entry(1).setNumber(new Integer(2));

        DialogAnswers user = new DialogAnswers(null, StringPool.decode(10968), StringPool.decode(5112));
        SwingUtilities.invokeAndWait(() -> controller.applySequence(null));
        user.await();
        session.setSlotValue(new Integer(2), new Integer(0), "10:35:30");

        assertEquals("10:00:00", entry(0).getField(StringPool.decode(3845), 0));
        assertEquals("10:00:30", entry(1).getField(StringPool.decode(3845), 0));
        assertEquals("00:35:00", entry(1).getTime());
    }

    @Test
    public void theRangeOfRacesIsOfferedAnewWhenRacesGetEntries() throws Exception {
        first.setNameC("10:00:00");
        for (int i = 4; i < 8; i++) {
            entry(i).setGame(firstClass);
        }
        DialogAnswers cancelled = new DialogAnswers(null, StringPool.decode(5117));
        SwingUtilities.invokeAndWait(() -> controller.applySequence(null));
        cancelled.await();

        for (int i = 4; i < 8; i++) {
            entry(i).setGame(secondClass);
        }
        session.update();
        DialogAnswers user = new DialogAnswers(null, StringPool.decode(10968), StringPool.decode(5112));
        SwingUtilities.invokeAndWait(() -> controller.applySequence(null));
        user.await();
        assertEquals("10:05:00", second.getNameC());
    }
}
