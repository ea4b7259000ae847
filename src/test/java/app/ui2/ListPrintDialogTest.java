package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.data.Game;
import app.data.Limits;
import app.data.Record;
import app.dialog.KnockoutDialog;
import app.dialog.ListPrintDialog;
import app.strings.StringPool;
import app.table.ReportPanel;
import app.table.ReportPreview;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The print dialog of the lists menu and the tool bar, and the knockout print on the standard printer. */
public class ListPrintDialogTest {

    private static MainWindow owner;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        owner = new MainWindow();
    }

    @Before
    public void newCompetition() throws Exception {
        MainWindow.editor.closeSession();
        MainWindow.editor.setLanguageCode("");
        MainWindow.editor.openSession(true, false);
        SwingUtilities.invokeAndWait(() -> MainWindow.mainFrame.resetMenus());
    }

    @Test
    public void previewShowsTheChosenList() throws Exception {
        JDialog dialog = open(menuItem(51280, 66040));
        assertTrue(dialog instanceof ListPrintDialog);
        press(dialog, StringPool.decode(20101));
        press(dialog, StringPool.decode(20278));
        assertFalse(dialog.isShowing());
        assertNotNull(find(MainWindow.mainFrame.getContentPane(), ReportPreview.class));
        assertTrue(MainWindow.mainFrame.getTitle().contains(StringPool.decode(1483)));
    }

    /** runners of one age class with their clubs and, from the third on, result times */
    private static void runners(String[][] runners) {
        Limits data = MainWindow.editor.getDataSession();
        for (String[] runner : runners) {
            Record record = data.createRecord();
            record.setName(runner[0]);
            record.setClub(runner[1]);
            record.setGame((Game) data.getGames().elementAt(0));
            record.setTotalTime(runner.length > 2 ? runner[2] : "");
            data.addRecord(record);
        }
    }

    /** the list that the print dialog shows in the preview for the radio button of that text */
    private static ReportPanel preview(int radio) throws Exception {
        JDialog dialog = open(menuItem(51280, 66040));
        press(dialog, StringPool.decode(radio));
        press(dialog, StringPool.decode(20278));
        return ((ReportPreview) find(MainWindow.mainFrame.getContentPane(), ReportPreview.class)).getPages();
    }

    @Test
    public void winnersListShowsTheFirstThreeAndClubListEveryClubsRunners() throws Exception {
        runners(new String[][] {{"Abel", "SV Nord", "00:20:00.0"}, {"Berg", "TV Sued", "00:21:00.0"},
                                {"Cau", "SV Nord", "00:22:00.0"}, {"Dorn", "TV Sued", "00:23:00.0"}});
        ReportPanel winners = preview(20165);
        assertEquals(1, rows(winners, "Cau"));
        assertEquals(0, rows(winners, "Dorn"));
        //by club: every runner, under the club
        ReportPanel clubs = preview(20123);
        assertEquals(1, rows(clubs, "Dorn"));
        assertEquals(4, rows(clubs, ":00.0"));
    }

    @Test
    public void raceChosenInThePrintDialogIsListedAloneAndOverallAllRaces() throws Exception {
        Limits data = MainWindow.editor.getDataSession();
        runners(new String[][] {{"Abel", "SV Nord", "00:20:00.0"}});
        data.ensureParent(2);
        Game second = data.createGame(false);
        second.setTier(2);
        data.assignParent(second, null);
        data.getGames().addElement(second);
        Record berg = data.createRecord();
        berg.setName("Berg");
        berg.setGame(second);
        data.addRecord(berg);
        //Ergebnisliste of the second race chosen under Rennen wählen
        JDialog dialog = open(menuItem(51280, 66040));
        javax.swing.JComboBox races = (javax.swing.JComboBox) find(dialog, javax.swing.JComboBox.class);
        SwingUtilities.invokeAndWait(() -> races.setSelectedIndex(1));
        press(dialog, StringPool.decode(1483));
        press(dialog, StringPool.decode(20278));
        ReportPanel pages = ((ReportPreview) find(MainWindow.mainFrame.getContentPane(), ReportPreview.class)).getPages();
        assertEquals(0, rows(pages, "Abel"));
        assertEquals(1, rows(pages, "Berg"));
        //Ergebnisliste gesamt: every race
        pages = preview(20080);
        assertEquals(1, rows(pages, "Abel"));
        assertEquals(1, rows(pages, "Berg"));
    }

    @Test
    public void teamResultRanksTheTeamsByTheSumOfTheirMembersTimes() throws Exception {
        //Mannschaftswertung aus den Einzelergebnissen: the teams are entered under Staffeln
        MainWindow.editor.changeLanguage(StringPool.decode(4374));
        SwingUtilities.invokeAndWait(() -> owner.refreshMenus());
        for (int i = 0; i < MainWindow.mainFrame.getJMenuBar().getMenuCount(); i++) {
            JMenu menu = MainWindow.mainFrame.getJMenuBar().getMenu(i);
            assertTrue(!menu.getText().equals(StringPool.decode(29492)) || menu.isEnabled());
        }
        Limits data = MainWindow.editor.getDataSession();
        runners(new String[][] {{"Abel", "SV Nord", "00:20:00.0"}, {"Berg", "SV Nord", "00:25:00.0"},
                                {"Fink", "SV Nord", "00:26:00.0"}, {"Cau", "TV Sued", "00:21:00.0"},
                                {"Dorn", "TV Sued", "00:22:00.0"}, {"Eck", "TV Sued", "00:30:00.0"}});
        //Mannschaftsgröße 2: a team counts its two best times
        MainWindow.editor.changeOrder(1);
        for (String name : new String[] {"Nord", "Sued"}) {
            app.data.Round team = data.createRound(false);
            team.setName("Team " + name);
            team.setSlotCount(3);
            team.setGame((Game) data.getGames().elementAt(0));
            data.getRounds().addElement(team);
        }
        //Teilnehmer suchen und markieren: each runner's team picked in the Staffel column
        SwingUtilities.invokeAndWait(() -> new SearchEntriesListener(owner).actionPerformed(null));
        javax.swing.JTable entries = owner.stateTable;
        int teamColumn = entries.getColumnModel().getColumnIndex(StringPool.decode(4775));
        for (int row = 0; row < 6; row++) {
            String team = ((app.data.Round) data.getRounds().elementAt(row / 3)).describe();
            int at = row;
            SwingUtilities.invokeAndWait(() -> {
                entries.editCellAt(at, teamColumn);
                ((javax.swing.JComboBox) ((javax.swing.DefaultCellEditor) entries.getCellEditor()).getComponent())
                        .setSelectedItem(team);
            });
        }
        //Team Sued, 21 + 22 minutes, before Team Nord, 20 + 25 minutes: the third times don't count
        assertTrue(above(preview(20144), "Team Sued", "Team Nord"));
        //a team with fewer members with a time than the team size gets none
        for (Object runner : data.getRecords())
            if (((Record) runner).getName().equals("Cau") || ((Record) runner).getName().equals("Dorn"))
                ((Record) runner).setTotalTime("");
        assertTrue(above(preview(20144), "Team Nord", "Team Sued"));
    }

    /** whether the first text stands above the second in the list */
    private static boolean above(ReportPanel pages, String first, String second) throws Exception {
        Object[] rows = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            rows[0] = pages.findRows(first).elementAt(0);
            rows[1] = pages.findRows(second).elementAt(0);
        });
        return ((Double) rows[0]).doubleValue() < ((Double) rows[1]).doubleValue();
    }

    @Test
    public void relayOverallResultsRankTheTeamsInEachChoiceOfTheList() throws Exception {
        MainWindow.editor.changeLanguage(StringPool.decode(5488)); //Mixed-Staffel
        runners(new String[][] {{"Abel", "SV Nord", "00:10:00.0"}, {"Berg", "TV Sued", "00:11:00.0"}});
        Limits data = MainWindow.editor.getDataSession();
        for (String[] name : new String[][] {{"Team Sued", "00:35:00.0"}, {"Team Nord", "00:33:15.5"}}) {
            app.data.Round team = data.createRound(false);
            team.setName(name[0]);
            team.setTotalTime(name[1]);
            team.setGame((Game) data.getGames().elementAt(0));
            data.getRounds().addElement(team);
        }
        //Listen > Ergebnisliste gesamt, Auswahl der Liste: Je Altersklasse, Je Wettbewerb/Lauf, Fortlaufend über alle Rennen
        for (int choice = 0; choice < 3; choice++) {
            JDialog dialog = open(menuItem(51280, 20080));
            javax.swing.JComboBox kinds = (javax.swing.JComboBox) SettingsDialogsTest.find(dialog, javax.swing.JComboBox.class, StringPool.decode(287));
            int at = choice;
            SwingUtilities.invokeAndWait(() -> kinds.setSelectedIndex(at));
            press(dialog, StringPool.decode(20878)); //Alle Vereine
            press(dialog, StringPool.decode(8319));
            ReportPanel pages = ((ReportPreview) find(MainWindow.mainFrame.getContentPane(), ReportPreview.class)).getPages();
            assertTrue(above(pages, "Team Nord", "Team Sued"));
            assertEquals(0, rows(pages, "Abel"));
        }
    }

    @Test
    public void relayStartListByNumberListsTheTeamsInNumberOrder() throws Exception {
        MainWindow.editor.changeLanguage(StringPool.decode(5488)); //Mixed-Staffel
        runners(new String[][] {{"Abel", "SV Nord"}});
        Limits data = MainWindow.editor.getDataSession();
        for (String[] name : new String[][] {{"Team Nord", "4"}, {"Team Sued", "1"}}) {
            app.data.Round team = data.createRound(false);
            team.setName(name[0]);
            team.setNumber(Integer.valueOf(name[1]));
            team.setGame((Game) data.getGames().elementAt(0));
            data.getRounds().addElement(team);
        }
        //Listen > Startliste nach Startnummer, Übernehmen
        press(open(menuItem(51280, 1455)), StringPool.decode(8319));
        ReportPanel pages = ((ReportPreview) find(MainWindow.mainFrame.getContentPane(), ReportPreview.class)).getPages();
        assertTrue(above(pages, "Team Sued", "Team Nord"));
        assertEquals(0, rows(pages, "Abel"));
    }

    @Test
    public void resultListShowsTheClubsChosenInItsDialogWhichKeepsTheChoice() throws Exception {
        runners(new String[][] {{"Abel", "SV Nord"}, {"Berg", "TV Sued"}});
        //Listen > Ergebnisliste gesamt: on the clubs' page only the chosen one, Übernehmen
        JDialog dialog = open(menuItem(51280, 20080));
        JList clubs = chooseClub(dialog, "SV Nord", 8319);
        ReportPanel pages = ((ReportPreview) find(MainWindow.mainFrame.getContentPane(), ReportPreview.class)).getPages();
        assertEquals(1, rows(pages, "Abel"));
        assertEquals(0, rows(pages, "Berg"));

        //the list asks again with its choice
        assertSame(dialog, open(menuItem(51280, 20080)));
        assertEquals("SV Nord", clubs.getSelectedValue());
        press(dialog, StringPool.decode(5117));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resultsByClassEndAtThePlaceTheirDialogLimitsThemTo() throws Exception {
        runners(new String[][] {{"Abel", "SV Nord", "00:20:00.0"}, {"Berg", "TV Sued", "00:21:00.0"},
                                {"Cau", "SV Nord", "00:22:00.0"}});
        ((Record) MainWindow.editor.getDataSession().getEntryRecords().elementAt(1)).setCode("FIS4711");
        //Listen > Ergebnisliste nach Altersklassen, Erweitert: Liste begrenzen auf Platz 2, FIS-Code anzeigen, Übernehmen
        JDialog dialog = open(menuItem(51280, 51290));
        AbstractButton limit = (AbstractButton) SettingsDialogsTest.find(dialog, AbstractButton.class, StringPool.decode(21377));
        AbstractButton code = (AbstractButton) SettingsDialogsTest.find(dialog, AbstractButton.class, StringPool.decode(11648));
        SwingUtilities.invokeAndWait(() -> {
            code.doClick();
            limit.doClick();
            ((JSpinner) find(limit.getParent(), JSpinner.class)).setValue(new Integer(2));
        });
        press(dialog, StringPool.decode(8319));
        ReportPanel pages = ((ReportPreview) find(MainWindow.mainFrame.getContentPane(), ReportPreview.class)).getPages();
        assertEquals(1, rows(pages, "Berg"));
        assertEquals(0, rows(pages, "Cau"));
        assertEquals(1, rows(pages, "FIS4711"));
    }

    @Test
    public void choiceForThePrintHoldsForTheListOfThePrintDialogUntilCancelled() throws Exception {
        runners(new String[][] {{"Abel", "SV Nord"}, {"Berg", "TV Sued"}});
        String item = StringPool.decode(61000) + StringPool.decode(1483);
        chooseClub(open(menuItem(51280, item)), "SV Nord", 8319);
        ReportPanel pages = preview(20101);
        assertEquals(1, rows(pages, "Abel"));
        assertEquals(0, rows(pages, "Berg"));

        //a newer choice cancelled: the one before still holds
        chooseClub(open(menuItem(51280, item)), "TV Sued", 5117);
        pages = preview(20101);
        assertEquals(1, rows(pages, "Abel"));
        assertEquals(0, rows(pages, "Berg"));
    }

    /** only the club on the clubs' page of a choice dialog, then the button of that text */
    private static JList chooseClub(JDialog dialog, String club, int button) throws Exception {
        AbstractButton chosenOnly = (AbstractButton) SettingsDialogsTest.find(dialog, AbstractButton.class, StringPool.decode(20891));
        SwingUtilities.invokeAndWait(() -> chosenOnly.doClick());
        JList clubs = (JList) find(chosenOnly.getParent(), JList.class);
        SwingUtilities.invokeAndWait(() -> clubs.setSelectedValue(club, false));
        press(dialog, StringPool.decode(button));
        return clubs;
    }

    @Test
    public void printButtonAsksWhichListAndCancelShowsNone() throws Exception {
        SwingUtilities.invokeAndWait(() -> owner.refreshMenus());
        JDialog dialog = open(e -> printButton().doClick());
        assertTrue(dialog instanceof ListPrintDialog);
        press(dialog, StringPool.decode(5117));
        assertFalse(dialog.isShowing());
        assertNull(find(MainWindow.mainFrame.getContentPane(), ReportPreview.class));
    }

    @Test
    public void knockoutPrintGoesToTheStandardPrinter() throws Exception {
        JDialog dialog = open(menuItem(51370, 66000));
        assertTrue(dialog instanceof KnockoutDialog);
        AbstractButton print = (AbstractButton) SettingsDialogsTest.find(dialog, AbstractButton.class, StringPool.decode(20270));
        assertTrue(Arrays.stream(print.getActionListeners()).anyMatch(l -> l instanceof PrintBracketListener));
        press(dialog, StringPool.decode(5117));
        assertFalse(dialog.isShowing());
    }

    private static AbstractButton printButton() {
        Component[] buttons = MainWindow.mainFrame.getActionToolBar().getComponents();
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] instanceof AbstractButton && ((AbstractButton) buttons[i]).getMnemonic() == 'D') {
                return (AbstractButton) buttons[i];
            }
        }
        throw new AssertionError("no print button");
    }

    /** the rows of the list that hold the text, searched on the event thread that paints the list too */
    private static int rows(ReportPanel pages, String text) throws Exception {
        int[] found = new int[1];
        SwingUtilities.invokeAndWait(() -> found[0] = pages.findRows(text).size());
        return found[0];
    }

    private static ActionListener menuItem(int menuText, int itemText) {
        return menuItem(menuText, StringPool.decode(itemText));
    }

    private static ActionListener menuItem(int menuText, String itemText) {
        for (int i = 0; i < MainWindow.mainFrame.getJMenuBar().getMenuCount(); i++) {
            JMenu menu = MainWindow.mainFrame.getJMenuBar().getMenu(i);
            if (menu.getText().equals(StringPool.decode(menuText))) {
                for (int j = 0; j < menu.getItemCount(); j++) {
                    JMenuItem item = menu.getItem(j);
                    if (item != null && item.getText().equals(itemText)) {
                        return e -> item.doClick();
                    }
                }
            }
        }
        throw new AssertionError("no menu item " + itemText);
    }

    private static JDialog open(ActionListener listener) throws Exception {
        return SettingsDialogsTest.open(listener);
    }

    private static void press(JDialog dialog, String text) throws Exception {
        SettingsDialogsTest.press(dialog, text);
    }

    private static Component find(Component component, Class type) {
        if (type.isInstance(component)) {
            return component;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                Component found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
