package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.data.Game;
import app.data.GlobalState;
import app.data.Limits;
import app.data.Record;
import app.data.Round;
import app.strings.StringPool;
import app.table.DialogAnswers;
import app.table.SortableTableModel;
import app.table.TeamTableModel;
import app.table.TimetableTableModel;

import java.nio.file.Files;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.Test;

public class TeamViewsTest {

    private static int column(TableModel model, int offset) {
        for (int i = 0; i < model.getColumnCount(); i++)
            if (model.getColumnName(i).equals(StringPool.decode(offset))) return i;
        throw new AssertionError(StringPool.decode(offset));
    }

    /** the main window on a new competition of the given kind */
    private static MainWindow newCompetition(int kind) throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        MainWindow owner = new MainWindow();
        owner.runTransfer(true, true, true, 0, null, true);
        MainWindow.editor.changeLanguage(StringPool.decode(kind));
        return owner;
    }

    /** a new relay whose team table (Staffeln und Mannschaften) has two teams typed into it */
    private static MainWindow relayOfTwoTeams() throws Exception {
        MainWindow owner = newCompetition(4316);
        new ShowSecondaryListener(owner).actionPerformed(null);
        owner.oTable.setValueAt("Team A", 0, 3);
        owner.oTable.setValueAt("Team B", 1, 3);
        return owner;
    }

    @Test
    public void yearMwAndStartGroupTypedForATeamStayWhenTheTableIsOpenedAgainAfterSaving() throws Exception {
        MainWindow owner = relayOfTwoTeams();
        TableModel teams = owner.oTable.getModel();
        owner.oTable.setValueAt(new Integer(1990), 0, column(teams, 4194));
        owner.oTable.setValueAt("w", 0, column(teams, 4944));
        owner.oTable.setValueAt(new Integer(3), 1, column(teams, 2939));
        assertEquals(new Integer(3), owner.oTable.getValueAt(1, column(teams, 2939)));

        Limits data = MainWindow.editor.getDataSession();
        java.io.File file = java.io.File.createTempFile("staffel", StringPool.decode(6429));
        data.saveFile(file);
        data.loadFile(file);
        TeamTableModel again = new TeamTableModel(MainWindow.editor, null, false, false, false, true);
        assertEquals(new Integer(1990), again.getValueAt(0, column(again, 4194)));
        assertEquals("w", again.getValueAt(0, column(again, 4944)));
        assertEquals(new Integer(3), again.getValueAt(1, column(again, 2939)));
        //a team without a start group of its own is in group 1, as the empty row offers
        assertEquals(new Integer(1), again.getValueAt(0, column(again, 2939)));
        assertEquals(new Integer(1), again.getValueAt(2, column(again, 2939)));
    }

    @Test
    public void theStartParametersOfARelayListItsTeamsAndKeepWhatIsTypedForThem() throws Exception {
        MainWindow owner = relayOfTwoTeams();
        Limits data = MainWindow.editor.getDataSession();
        Round first = (Round) data.getRounds().elementAt(0);
        Round second = (Round) data.getRounds().elementAt(1);
        //Startvorbereitung > Startparameter
        SwingUtilities.invokeAndWait(() -> new ShowResultsListener(owner).actionPerformed(null));
        JTable teams = owner.jobTable;
        assertEquals(2, teams.getRowCount());
        assertEquals("Team A", teams.getValueAt(0, column(teams.getModel(), 3867)));

        int number = column(teams.getModel(), 4841);
        teams.setValueAt(new Integer(7), 0, number);
        assertEquals(new Integer(7), first.getNumber());
        assertEquals(new Integer(0), first.getSeed());
        //a number that another team has is refused
        DialogAnswers answers = new DialogAnswers(StringPool.decode(7989));
        SwingUtilities.invokeAndWait(() -> teams.setValueAt(new Integer(7), 1, number));
        assertTrue(answers.await().elementAt(0).toString().startsWith(StringPool.decode(4846) + 7));
        assertEquals(new Integer(0), second.getNumber());

        teams.setValueAt(Boolean.TRUE, 1, column(teams.getModel(), 5082));
        teams.setValueAt(new Integer(2), 1, column(teams.getModel(), 3806));
        teams.setValueAt(new Integer(4), 1, column(teams.getModel(), 2939));
        TeamTableModel again = new TeamTableModel(MainWindow.editor, null, true, false, false, true);
        assertEquals(new Integer(7), again.getValueAt(0, number));
        assertEquals(Boolean.TRUE, again.getValueAt(1, column(again, 5082)));
        assertEquals(new Integer(2), again.getValueAt(1, column(again, 3806)));
        assertEquals(new Integer(4), again.getValueAt(1, column(again, 2939)));
    }

    @Test
    public void theSearchFilterOfATeamScoringFiltersTheColumnUnderEachCellAndThatOfARelayTheFisCode() throws Exception {
        MainWindow owner = newCompetition(4374);
        Limits data = MainWindow.editor.getDataSession();
        String[] names = { "Abel", "Berg" };
        for (int i = 0; i < 2; i++) {
            Record runner = data.createRecord();
            runner.setName(names[i]);
            runner.setCode("FIS" + i);
            data.registerRecord(runner);
        }

        //Teilnehmer > Teilnehmer suchen und markieren, the filter row under the entries
        new SearchEntriesListener(owner).actionPerformed(null);
        TableModel filter = owner.selectionTable.getModel();
        filter.setValueAt("Berg", 0, column(filter, 3489));
        assertEquals(1, owner.stateTable.getRowCount());
        assertEquals("Berg", owner.stateTable.getValueAt(0, column(owner.stateTable.getModel(), 3489)));

        MainWindow.editor.changeLanguage(StringPool.decode(4316));
        new SearchEntriesListener(owner).actionPerformed(null);
        filter = owner.selectionTable.getModel();
        filter.setValueAt("FIS0", 0, column(filter, 4948));
        assertEquals(1, owner.stateTable.getRowCount());
        assertEquals("Abel", owner.stateTable.getValueAt(0, column(owner.stateTable.getModel(), 3489)));
    }

    @Test
    public void teamMenuShowsTheTeamsOfARelayAndTheLegsOfEachTeam() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        MainWindow owner = new MainWindow();
        owner.runTransfer(true, true, true, 0, null, true);
        MainWindow.editor.changeLanguage(StringPool.decode(4316));

        new ShowSecondaryListener(owner).actionPerformed(null);
        assertSame(owner.oTable, MainWindow.editor.getMainTable());
        TeamTableModel teams = (TeamTableModel) ((SortableTableModel) owner.oTable.getModel()).getDelegate();
        owner.oTable.setValueAt("Team A", 0, 3);
        assertEquals(1, MainWindow.editor.getDataSession().getRounds().size());
        assertEquals(2, teams.getRowCount());
        //every cell of the table can be drawn: each column has a value for the team and the empty row
        for (int row = 0; row < teams.getRowCount(); row++) {
            for (int col = 0; col < teams.getColumnCount(); col++) {
                assertTrue(teams.getValueAt(row, col) != null);
            }
        }

        //a new team goes before the marked one, once
        owner.oTable.setValueAt("Team B", 1, 3);
        owner.oTable.setRowSelectionInterval(1, 1);
        new ApplyOptionListener(owner).actionPerformed(null);
        assertEquals(3, MainWindow.editor.getDataSession().getRounds().size());
        assertEquals("Team B", ((Round) MainWindow.editor.getDataSession().getRounds().elementAt(2)).getName());

        Round team = (Round) MainWindow.editor.getDataSession().getRounds().elementAt(0);
        team.setNumber(new Integer(5));
        Record runner = MainWindow.editor.getDataSession().createRecord();
        runner.setGame(team.getGame());
        team.addEntrant(runner);
        new OpenDocumentListener(owner).actionPerformed(null);
        assertEquals(3 * team.getSlotCount(), MainWindow.getJobTable(owner).getRowCount());
        assertEquals("Team A", MainWindow.getJobTable(owner).getValueAt(0, 1));
        //the legs of a team are numbered team number/leg
        assertEquals("5/1", MainWindow.getJobTable(owner).getValueAt(0, 2));
        assertTrue(MainWindow.getJobTable(owner).isShowing());
    }

    @Test
    public void searchViewPutsEntriesIntoTheLegsOfATeamChosenFromItsList() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        MainWindow owner = new MainWindow();
        owner.runTransfer(true, true, true, 0, null, true);
        MainWindow.editor.changeLanguage(StringPool.decode(4316));
        Limits data = MainWindow.editor.getDataSession();
        new ShowSecondaryListener(owner).actionPerformed(null);
        owner.oTable.setValueAt("Team A", 0, 3);
        Round team = (Round) data.getRounds().elementAt(0);
        Record first = data.createRecord();
        first.setName("Abel");
        data.registerRecord(first);
        Record second = data.createRecord();
        second.setName("Berg");
        data.registerRecord(second);

        new SearchEntriesListener(owner).actionPerformed(null);
        JTable entries = owner.stateTable;
        int teamColumn = entries.getColumnModel().getColumnIndex(StringPool.decode(4775));
        for (int row = 0; row < 2; row++) {
            //the user picks the team in the Staffel cell's list, which ends the edit
            entries.editCellAt(row, teamColumn);
            JComboBox teams = (JComboBox) ((DefaultCellEditor) entries.getCellEditor()).getComponent();
            teams.setSelectedItem(team.describe());
        }
        assertSame(first, team.getSlot(0));
        assertSame(second, team.getSlot(1));

        //Position 2 for the first runner swaps the two legs
        entries.setValueAt(new Integer(2), 0, teamColumn + 1);
        assertSame(second, team.getSlot(0));
        assertSame(first, team.getSlot(1));
    }

    @Test
    public void startNumbersByStartGroupGoToTheRelayTeams() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        MainWindow owner = new MainWindow();
        owner.runTransfer(true, true, true, 0, null, true);
        MainWindow.editor.changeLanguage(StringPool.decode(4316));
        Limits data = MainWindow.editor.getDataSession();
        Game relay = (Game) data.getRecordList(false).elementAt(0);
        relay.setLabelB("Staffel");
        relay.setCountMaxM(1);  // start numbers 1 to 4 for two teams of seven runners
        relay.setN(4);
        new ShowSecondaryListener(owner).actionPerformed(null);
        owner.oTable.setValueAt("Team Nord", 0, 3);
        owner.oTable.setValueAt("Team Sued", 1, 3);
        for (int i = 0; i < 7; i++) {
            Round team = (Round) data.getRounds().elementAt(i / 4);
            Record runner = data.createRecord();
            runner.setName("Runner" + i);
            runner.setGame(team.getGame());
            data.registerRecord(runner);
            team.addEntrant(runner);
        }
        assertEquals(2, ((Game) data.getRecordList(false).elementAt(0)).getDepth());

        //Startvorbereitung > Startnummern nach Startgruppen vergeben: OK, then ascending as offered
        DialogAnswers answers = new DialogAnswers(StringPool.decode(10968), null);
        SwingUtilities.invokeAndWait(() -> MainWindow.editor.checkBeforeGenerate(0));
        answers.await();
        Round first = (Round) data.getRounds().elementAt(0);
        Round second = (Round) data.getRounds().elementAt(1);
        for (int i = 0; i < 50 && second.getNumber().intValue() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(first.getNumber().intValue() >= 1 && first.getNumber().intValue() <= 4);
        assertTrue(second.getNumber().intValue() >= 1 && second.getNumber().intValue() <= 4);
        assertTrue(first.getNumber().intValue() != second.getNumber().intValue());
        //the team is found by its number, as a time at the finish finds it
        assertSame(first, data.findRecord(first.getNumber()));
    }

    /** the first text field under the container (the capture panel's start number input) */
    private static JTextField firstField(Container parent) {
        for (Component c : parent.getComponents()) {
            if (c instanceof JTextField) {
                return (JTextField) c;
            }
            if (c instanceof Container && firstField((Container) c) != null) {
                return firstField((Container) c);
            }
        }
        return null;
    }

    @Test
    public void finishTimesOfARelayTeamGoToItsLegsByStartNumber() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        final MainWindow owner = new MainWindow();
        owner.runTransfer(true, true, true, 0, null, true);
        MainWindow.editor.changeLanguage(StringPool.decode(4316));
        new ShowSecondaryListener(owner).actionPerformed(null);
        owner.oTable.setValueAt("Team A", 0, 3);
        Round team = (Round) MainWindow.editor.getDataSession().getRounds().elementAt(0);
        team.setNumber(new Integer(7));

        //Zeitmessung, finish: a time from the stop watch, then the team's number typed and Enter, twice
        owner.showCapturePage(1);
        JTextField number = firstField((Container) MainWindow.editor.getMainTable().getParent().getParent().getParent());
        for (final String time : new String[] {"10:05:00.00", "10:12:30.00"}) {
            final JTextField field = number;
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    owner.enterDeviceTime(null, time, "", true);
                    field.setText("7");
                    for (KeyListener l : field.getKeyListeners()) {
                        l.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
                    }
                }
            });
        }
        //the first time is the first leg's, the next one the second leg's
        assertEquals("10:05:00.00", team.getEntry(0));
        assertEquals("10:12:30.00", team.getEntry(1));
        //the team starts at its race's start (09:00:00): the legs' times, and the team's time their sum
        assertEquals("01:05:00.00", team.getValue(StringPool.decode(3755), 0));
        assertEquals("07:30.00", team.getValue(StringPool.decode(3755), 1));
        assertEquals("01:12:30.00", team.getTime());

        //the team's number and times are in the competition file
        java.io.File file = java.io.File.createTempFile("staffel", StringPool.decode(6429));
        MainWindow.editor.getDataSession().saveFile(file);
        MainWindow.editor.getDataSession().loadFile(file);
        Round again = (Round) MainWindow.editor.getDataSession().getRounds().elementAt(0);
        assertEquals(new Integer(7), again.getNumber());
        assertEquals("10:05:00.00", again.getEntry(0));
        assertEquals("01:12:30.00", again.getTime());
    }

    @Test
    public void aTeamsClubTypedUnderVereinIsTheClubTheListsReadAndAClubFromAnImportShowsThere() throws Exception {
        MainWindow owner = relayOfTwoTeams();
        Limits data = MainWindow.editor.getDataSession();
        owner.oTable.setValueAt("SC Nordclub", 0, column(owner.oTable.getModel(), 4754));
        ((Round) data.getRounds().elementAt(1)).setClub("SC Sued");   //as Datec.readTeams sets it
        assertEquals("SC Nordclub", ((Round) data.getRounds().elementAt(0)).getValue(StringPool.decode(303), 0));

        java.io.File file = java.io.File.createTempFile("staffel", StringPool.decode(6429));
        data.saveFile(file);
        data.loadFile(file);
        TeamTableModel again = new TeamTableModel(MainWindow.editor, null, false, false, false, true);
        assertEquals("SC Nordclub", again.getValueAt(0, column(again, 4754)));
        assertEquals("SC Sued", again.getValueAt(1, column(again, 4754)));
    }

    /* Zeitmessung > Ziel: the legs typed as StNr/Lfr; team 10 is second after the first leg and first at the end */
    @Test
    public void theFinishTableOfARelayListsItsTeamsByTheirPlacesWithTheTeamTimedLastSelected() throws Exception {
        MainWindow owner = relayOfTwoTeams();
        Limits data = MainWindow.editor.getDataSession();
        data.getGame((Round) data.getRounds().elementAt(0)).setWidth(3);   //Wettbewerbe > Läufe/Rennen: Rundenanzahl
        owner.oTable.setValueAt(new Integer(3), 0, column(owner.oTable.getModel(), 5066));
        owner.oTable.setValueAt(new Integer(3), 1, column(owner.oTable.getModel(), 5066));
        ((Round) data.getRounds().elementAt(0)).setNumber(new Integer(3));
        ((Round) data.getRounds().elementAt(1)).setNumber(new Integer(10));
        String[][] legs = { { "3/1", "10:10:00.0" }, { "10/1", "10:11:00.0" }, { "3/2", "10:20:00.0" },
                            { "10/2", "10:21:00.0" }, { "10/3", "10:29:00.0" }, { "3/3", "10:30:00.0" } };
        GlobalState.setReady(true);
        MainWindow.showPage(owner, 2);
        for (int i = 0; i < legs.length; i++) {
            String[] leg = legs[i];
            SwingUtilities.invokeAndWait(() -> owner.enterDeviceTime(leg[0], leg[1], "", true));
        }
        GlobalState.setReady(false);

        TimetableTableModel finish = (TimetableTableModel) MainWindow.editor.getMainTable().getModel();
        assertEquals(2, finish.getRowCount());
        assertEquals(new Integer(1), finish.getValueAt(0, 0));
        assertEquals(new Integer(10), finish.getValueAt(0, 1));
        assertEquals(new Integer(2), finish.getValueAt(1, 0));
        assertEquals(new Integer(3), finish.getValueAt(1, 1));
        assertEquals(1, finish.getSelectedRow());
    }
}
