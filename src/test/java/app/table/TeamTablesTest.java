package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.data.Game;
import app.data.Limits;
import app.data.Record;
import app.data.Round;
import app.strings.StringPool;

import java.io.File;
import java.math.BigDecimal;

import javax.swing.table.TableModel;

import org.junit.Test;

/** Relay teams, their legs and their totals, on a relay competition made as the program makes it. */
public class TeamTablesTest {

    private static TableEditorController newRelay() {
        TableEditorController session = new TableEditorController(180, true);
        session.openSession(true, true);
        session.changeLanguage(StringPool.decode(4316));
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

    /** a runner with his two FIS-point values, put into a team by its key as the entry tables do */
    private static Record runner(Limits data, String name, String first, String second, Round team) {
        Record runner = data.createRecord();
        runner.setName(name);
        runner.setFirstAmount(Double.parseDouble(first));
        runner.setSecondAmount(Double.parseDouble(second));
        data.registerRecord(runner);
        data.setRound(runner, "" + team.getKey());
        return runner;
    }

    /** the team table as the team menu shows it: two teams typed into its empty last row, three legs each */
    private static TeamTableModel twoTeamsOfThree(TableEditorController session) {
        TeamTableModel teams = new TeamTableModel(session, null, false, false, false, true);
        teams.setValueAt("team a", 0, column(teams, 3867));
        teams.setValueAt(new Integer(3), 0, column(teams, 5066));
        teams.setValueAt("team b", 1, column(teams, 3867));
        return teams;
    }

    private static Round team(TableEditorController session, int index) {
        return (Round) session.getDataSession().getRounds().elementAt(index);
    }

    @Test
    public void teamTableSumsThePointsOfTheRunnersInTheTeamsLegs() {
        TableEditorController session = newRelay();
        Limits data = session.getDataSession();
        TeamTableModel teams = twoTeamsOfThree(session);
        assertEquals(2, data.getRounds().size());
        assertEquals("Team a", team(session, 0).getName());
        assertEquals(3, team(session, 1).getSlotCount());

        runner(data, "A1", "10.5", "1", team(session, 0));
        runner(data, "A2", "20.25", "2", team(session, 0));
        runner(data, "A3", "30", "3", team(session, 0));
        runner(data, "B1", "40", "4", team(session, 1));
        runner(data, "B2", "50", "5", team(session, 1));
        Record spare = runner(data, "B4", "99", "9", team(session, 0));
        runner(data, "B3", "60.75", "6", team(session, 1));
        teams.reload();

        //the team's columns hold the sums of the runners' columns of the same name
        assertEquals(new BigDecimal("60.75"), teams.getValueAt(0, column(teams, 2719)));
        assertEquals(new BigDecimal("6.00"), teams.getValueAt(0, column(teams, 2725)));
        assertEquals(new BigDecimal("150.75"), teams.getValueAt(1, column(teams, 2719)));
        assertEquals(new BigDecimal("15.00"), teams.getValueAt(1, column(teams, 2725)));
        //a team of three legs takes no fourth runner
        assertEquals(new Integer(0), spare.getSlotNumber());
        assertNull(data.getRound(spare.getRoundKey()));
    }

    @Test
    public void aTeamTypedBeforeItsClassIsChosenBelongsToTheFirstClass() {
        TableEditorController session = newRelay();
        Game women = (Game) session.getDataSession().getGames().elementAt(0);
        women.setLabelB("Damen");
        TeamTableModel teams = new TeamTableModel(session, null, false, false, false, true);
        teams.setValueAt("team a", 0, column(teams, 3867));

        assertSame(women, team(session, 0).getGame());
        teams.reload();
        assertEquals("Damen", team(session, 0).getLabel());
    }

    @Test
    public void aRunnerMovedToAnotherLegChangesPlacesWithTheRunnerThere() {
        TableEditorController session = newRelay();
        Limits data = session.getDataSession();
        twoTeamsOfThree(session);
        Round team = team(session, 0);
        Record first = runner(data, "A1", "0", "0", team);
        Record second = runner(data, "A2", "0", "0", team);

        team.moveSlot(first, 3);
        assertSame(first, team.getSlot(2));
        assertNull(team.getSlot(0));
        assertEquals(new Integer(3), first.getSlotNumber());

        team.moveSlot(first, 2);
        assertSame(first, team.getSlot(1));
        assertSame(second, team.getSlot(2));
        assertEquals(new Integer(3), second.getSlotNumber());

        //there is no fourth leg
        team.moveSlot(first, 4);
        assertSame(first, team.getSlot(1));
    }

    @Test
    public void fewerLegsInTheTeamTableReleaseTheRunnersOfTheDroppedLegs() {
        TableEditorController session = newRelay();
        Limits data = session.getDataSession();
        TeamTableModel teams = twoTeamsOfThree(session);
        runner(data, "A1", "0", "0", team(session, 0));
        runner(data, "A2", "0", "0", team(session, 0));
        Record third = runner(data, "A3", "0", "0", team(session, 0));
        assertSame(third, team(session, 0).getSlot(2));

        teams.setValueAt(new Integer(2), 0, column(teams, 5066));

        assertEquals(2, team(session, 1).getSlotCount());
        assertNull(team(session, 0).getSlot(2));
        assertEquals("", third.getRoundKey());
        assertEquals(new Integer(0), third.getSlotNumber());
        assertEquals(new BigDecimal("0.00"), new BigDecimal(team(session, 0).totalScore(false)).setScale(2));
    }

    @Test
    public void legsViewShowsTheRunnersOfEachTeamAfterSavingAndOpening() throws Exception {
        TableEditorController session = newRelay();
        Limits data = session.getDataSession();
        twoTeamsOfThree(session);
        //every new team has a key of its own, so each runner finds his team
        assertFalse(team(session, 0).getKey().equals(team(session, 1).getKey()));
        runner(data, "A1", "0", "0", team(session, 0));
        runner(data, "B1", "0", "0", team(session, 1));
        Record b2 = runner(data, "B2", "0", "0", team(session, 1));
        team(session, 1).moveSlot(b2, 1);

        File file = File.createTempFile(StringPool.decode(310), StringPool.decode(6429));
        file.deleteOnExit();
        data.saveFile(file);
        data.loadFile(file);

        TableModelFull legs = new TableModelFull(session, false, true);
        assertEquals(6, legs.getRowCount());
        assertEquals("A1", legs.getValueAt(0, 3));
        assertEquals("", legs.getValueAt(1, 3));
        assertEquals(new Integer(2), legs.getValueAt(3, 0));
        assertEquals("B2", legs.getValueAt(3, 3));
        assertEquals("B1", legs.getValueAt(4, 3));
    }

    @Test
    public void legsViewShowsEachValueOfARunnerUnderItsHeading() {
        TableEditorController session = newRelay();
        Limits data = session.getDataSession();
        twoTeamsOfThree(session);
        Record a1 = runner(data, "A1", "0", "0", team(session, 0));
        a1.setFirstName("Eva");
        a1.setClub("SC Au");
        a1.setArea("SSV");
        a1.setRegion("Nord");
        a1.setPoints(new Integer(25));

        TableModelFull legs = new TableModelFull(session, false, true);
        assertEquals("Eva", legs.getValueAt(0, column(legs, 4048)));
        assertEquals("SC Au", legs.getValueAt(0, column(legs, 4754)));
        assertEquals("SSV", legs.getValueAt(0, column(legs, 4770)));
        assertEquals(new Integer(0), legs.getValueAt(0, column(legs, 3938)));
        assertEquals(new Integer(0), legs.getValueAt(0, column(legs, 2678)));
        assertEquals("", legs.getValueAt(0, column(legs, 3966)));
    }

    @Test
    public void aValueTypedIntoTheLegsViewChangesTheRunnerOrTeamOfItsRowAlone() {
        TableEditorController session = newRelay();
        Limits data = session.getDataSession();
        twoTeamsOfThree(session);
        Record a1 = runner(data, "A1", "0", "0", team(session, 0));
        Record b1 = runner(data, "B1", "0", "0", team(session, 1));

        //the legs of the second team begin in row 3
        TableModelFull legs = new TableModelFull(session, false, true);
        legs.setValueAt("SC Neu", 3, column(legs, 4754));
        legs.setValueAt("BSV", 3, column(legs, 4770));
        assertEquals("SC Neu", b1.getClub());
        assertEquals("BSV", b1.getArea());
        assertEquals("", a1.getClub());
        assertEquals("", a1.getArea());

        //without legs (MW) a row is a team
        TableModelFull teams = new TableModelFull(session, false, false);
        teams.setValueAt("SC Ost", 1, column(teams, 4754));
        assertEquals("SC Ost", team(session, 1).getClub());
        assertEquals("SC Neu", b1.getClub());
    }
}
