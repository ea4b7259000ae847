package app.ui2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.data.Game;
import app.data.GlobalState;
import app.data.Limits;
import app.data.Record;
import app.data.Round;
import app.strings.StringPool;
import app.table.DialogAnswers;
import app.table.ProductTableModel;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Import and export as the menu runs them (TransferThread actions 30, 40 and 10), the dialogs answered as a user would. */
public class ImportExportTest {

    private static MainWindow owner;
    private static File folder;

    @BeforeClass
    public static void start() throws Exception {
        folder = Files.createTempDirectory("winlaufen").toFile();
        System.setProperty("user.home", folder.getPath());
        owner = new MainWindow();
    }

    @Before
    public void newCompetition() {
        owner.runTransfer(true, true, true, 0, null, true);
    }

    private static int column(TableModel model, int offset) {
        for (int i = 0; i < model.getColumnCount(); i++)
            if (model.getColumnName(i).equals(StringPool.decode(offset))) return i;
        throw new AssertionError(StringPool.decode(offset));
    }

    /* a result list as the program's fixed-width export writes it: place, start number, name, first name, year, sex, club */
    private static File participants(String name, String... names) throws Exception {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < names.length; i++)
            text.append(String.format("%-6s%-6s%-25s%-20s%-6s%-4s%-30s\n", "" + (i + 1), "" + (11 + i), names[i], "Eva", "1990", "w", "SC Au"));
        File file = new File(folder, name);
        Files.write(file.toPath(), text.toString().getBytes("ISO-8859-1"));
        return file;
    }

    @Test
    public void aTextListOfFiveGoesIntoTheEntriesAndTheResultXmlOfTheRace() throws Exception {
        File list = participants("fuenf.txt", "Müller", "Bauer", "Ost", "West", "Nord");
        new DialogAnswers(StringPool.decode(25284), list.getPath(), StringPool.decode(5112));
        owner.runTransfer(false, false, false, 30, null, true);

        Vector entries = MainWindow.editor.getDataSession().getRecords();
        assertEquals(6, entries.size());
        assertEquals("Müller", ((Record) entries.elementAt(0)).getName());
        assertEquals("", ((Record) entries.elementAt(5)).getName());

        GlobalState.setEnabledFlag(false);
        MainWindow.editor.getDataSession().setTextValue("2507", 0);
        MainWindow.editor.getDataSession().setTextValue("15 km F", 5);
        File xml = new File(folder, "ergebnis.xml");
        new DialogAnswers(StringPool.decode(18889), null, xml.getPath());
        owner.runTransfer(false, false, false, 40, null, true);

        org.w3c.dom.Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
        assertEquals("2507", document.getElementsByTagName("Codex").item(0).getTextContent());
        assertEquals("15 km F", document.getElementsByTagName("Discipline").item(0).getTextContent());
        NodeList competitors = document.getElementsByTagName(StringPool.decode(24553));
        assertEquals(5, competitors.getLength());
        assertEquals("Müller", ((Element) competitors.item(0)).getElementsByTagName(StringPool.decode(24646)).item(0).getTextContent());
        assertEquals("Nord", ((Element) competitors.item(4)).getElementsByTagName(StringPool.decode(24646)).item(0).getTextContent());

        //once more into the same file: closing the overwrite question keeps the file
        byte[] written = Files.readAllBytes(xml.toPath());
        MainWindow.editor.getDataSession().setTextValue("2508", 0);
        DialogAnswers again = new DialogAnswers(StringPool.decode(18889), null, xml.getPath(), null);
        owner.runTransfer(false, false, false, 40, null, true);
        assertEquals(StringPool.decode(25021) + xml.getPath() + StringPool.decode(25032), again.await().lastElement());
        assertArrayEquals(written, Files.readAllBytes(xml.toPath()));
    }

    @Test
    public void theStartParametersShowTheImportedPlaceAndTheRunThatEnterCopiesToTheNextRow() throws Exception {
        File list = participants("drei.txt", "Müller", "Bauer", "Ost");
        new DialogAnswers(StringPool.decode(25284), list.getPath(), StringPool.decode(5112));
        owner.runTransfer(false, false, false, 30, null, true);
        //Startvorbereitung > Startparameter
        SwingUtilities.invokeAndWait(() -> new ShowResultsListener(owner).actionPerformed(null));
        JTable entries = owner.jobTable;
        assertEquals(new Integer(2), entries.getValueAt(1, column(entries.getModel(), 4975)));
        int run = column(entries.getModel(), 3806);
        SwingUtilities.invokeAndWait(() -> {
            entries.setValueAt(new Integer(2), 0, run);
            entries.changeSelection(0, run, false, false);
            for (KeyListener listener : entries.getKeyListeners())
                listener.keyPressed(new KeyEvent(entries, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        });
        assertEquals(new Integer(2), entries.getValueAt(1, run));
        assertEquals(new Integer(2), ((Record) MainWindow.editor.getDataSession().getRecords().elementAt(1)).getPosition());
    }

    @Test
    public void theClassListWithLapTimesIsWrittenToTheFileChosen() throws Exception {
        File list = new File(folder, "runden.txt");
        new DialogAnswers(StringPool.decode(19257), list.getPath());
        owner.runTransfer(false, false, false, 40, null, true);

        assertEquals(true, list.exists());
    }

    @Test
    public void theNationAndPointsOfAFisPointsListShowInTheEntryList() throws Exception {
        File fis = new File(folder, "fis.xls");
        Files.write(fis.toPath(), ("Listid,Fiscode,Lastname,Firstname,Nationcode,Gender,Birthyear,Skiclub,DIpoints,SPpoints\n"
            + "1,\"3501234\",MUSTER,Max,GER,M,1990,SC Au,45.50,60.25\n"
            + "1,\"3501235\",BEISPIEL,Eva,AUT,W,1992,SC Au,12.00,7.10\n").getBytes("ISO-8859-1"));
        new DialogAnswers(StringPool.decode(25458), fis.getPath(), StringPool.decode(5112));
        owner.runTransfer(false, false, false, 30, null, true);

        ProductTableModel list = new ProductTableModel(MainWindow.editor, null, true, false, false, true);
        assertEquals("GER", list.getValueAt(0, column(list, 3494)));
        assertEquals(new BigDecimal("60.25"), list.getValueAt(0, column(list, 2719)));
        assertEquals(new BigDecimal("45.50"), list.getValueAt(0, column(list, 2725)));
        assertEquals("AUT", list.getValueAt(1, column(list, 3494)));
    }

    @Test
    public void cupPointsOfADatecFileCountInTheCupScoring() throws Exception {
        Limits data = MainWindow.editor.getDataSession();
        String[] names = { "Au", "Berg" };
        for (int i = 0; i < names.length; i++) {
            Record r = data.createRecord();
            r.setName(names[i]);
            r.setClub("SC Au");
            r.setCode("350000" + (i + 1));
            r.setPoints(new Integer(10));
            data.addRecord(r);
        }
        File cup = new File(folder, "pokal.xls");
        Files.write(cup.toPath(), ("Platz;StNr;Name;Vorname;Jg;Verein;AK;FIS-Code;DSV-Code;Punkte\n"
            + "1;7;Berg;;1990;SC Au;;3500002;;80\n2;8;Au;;1990;SC Au;;3500001;;60\n").getBytes("ISO-8859-1"));
        new DialogAnswers(StringPool.decode(25345), cup.getPath(), StringPool.decode(4948), null);
        owner.runTransfer(false, false, false, 30, null, true);

        assertEquals(70, named(data, "Au").getPoints());
        assertEquals(90, named(data, "Berg").getPoints());
        assertEquals(new Integer(160), ((Vector) data.getClubRows().elementAt(0)).elementAt(1));
    }

    private static Record named(Limits data, String name) {
        for (int i = 0; i < data.getRecords().size(); i++)
            if (((Record) data.getRecords().elementAt(i)).getName().equals(name)) return (Record) data.getRecords().elementAt(i);
        throw new AssertionError(name);
    }

    @Test
    public void aFileInTheWrongFormatGetsTheProgramsMessage() throws Exception {
        File wrong = new File(folder, "brief.txt");
        Files.write(wrong.toPath(), "Liebe Läufer;\nbis bald\n".getBytes("ISO-8859-1"));
        DialogAnswers answers = new DialogAnswers(StringPool.decode(25284), wrong.getPath(), "");
        owner.runTransfer(false, false, false, 30, null, true);

        assertEquals(StringPool.decode(1947) + wrong.getName() + StringPool.decode(25657), answers.asked.lastElement());
    }

    @Test
    public void entriesAreTakenOverFromAnotherSavedCompetition() throws Exception {
        Limits other = new Limits(false);
        other.initialize();
        for (int i = 0; i < 3; i++) {
            Record r = other.createRecord();
            r.setNumber(new Integer(i + 1));
            r.setName("Läufer " + i);
            other.addRecord(r);
        }
        File saved = new File(folder, "anderer" + StringPool.decode(6429));
        other.saveFile(saved);

        new DialogAnswers(StringPool.decode(5109), saved.getPath(), null);
        owner.runTransfer(false, false, false, 10, null, true);

        assertEquals("Läufer 2", MainWindow.editor.getDataSession().findRecord(new Integer(3)).getName());
    }

    /* a Mixed-Staffel with the classes Mixed and Jugend, and its entry list: two teams of three runners, 7 in Mixed and 8 in Jugend */
    private static File relayEntries(String name) throws Exception {
        MainWindow.editor.changeLanguage(StringPool.decode(5488));
        Limits data = MainWindow.editor.getDataSession();
        ((Game) data.getGames().elementAt(0)).setLabelB("Mixed");
        Game youth = data.createGame(false);
        youth.setLabelB("Jugend");
        data.getGames().addElement(youth);
        StringBuffer text = new StringBuffer("StNr;Name;Vorname;Jg;m/w;Verein;AK;Staffel\n");
        for (int i = 0; i < 6; i++)
            text.append((i < 3 ? "7;Ost" : "8;West") + i + ";Vn;1990;m;SC Au;" + (i < 3 ? "Mixed;Ost\n" : "Jugend;West\n"));
        File file = new File(folder, name);
        Files.write(file.toPath(), text.toString().getBytes("ISO-8859-1"));
        return file;
    }

    @Test
    public void teamsOfADatecFileAddedBesideTheOthersGoIntoTheClassTheirAkNames() throws Exception {
        File file = relayEntries("staffeln.xls");
        new DialogAnswers(StringPool.decode(25912) + StringPool.decode(25489), file.getPath(), StringPool.decode(5112));
        owner.runTransfer(false, false, false, 30, null, true);

        Vector teams = MainWindow.editor.getDataSession().getRounds();
        assertEquals(2, teams.size());
        assertEquals("Mixed", ((Round) teams.elementAt(0)).getGame().getLabelB());
        assertEquals("Jugend", ((Round) teams.elementAt(1)).getGame().getLabelB());
    }

    @Test
    public void eachRaceEntryListChoiceOfARelayAsksTheRunnersAndTakesTheTeamsOfTheFileOnce() throws Exception {
        File file = relayEntries("meldung.xls");
        Limits data = MainWindow.editor.getDataSession();
        data.registerRound(data.createRound(false));
        String[] offered = data.getOptions();
        for (int i = 2; i >= 1; i--) {
            int runners = data.getRecords().size();
            DialogAnswers answers = new DialogAnswers(offered[offered.length - i], file.getPath(), null, StringPool.decode(5109));
            owner.runTransfer(false, false, false, 30, null, true);

            assertEquals(StringPool.decode(25912) + StringPool.decode(25882), answers.asked.elementAt(1));
            assertEquals(2, data.getRounds().size());
            assertEquals(3, ((Round) data.getRounds().elementAt(1)).getSlotCount());
            assertEquals(runners + 6, data.getRecords().size());
        }
        assertEquals(new Integer(8), ((Round) data.getRounds().elementAt(1)).getNumber());
    }

    @Test
    public void jaToDeleteAllFirstLeavesOnlyTheEntriesOfTheFile() throws Exception {
        new DialogAnswers(StringPool.decode(25284), participants("alt.txt", "Alt", "Bach").getPath(), StringPool.decode(5112));
        owner.runTransfer(false, false, false, 30, null, true);
        new DialogAnswers(StringPool.decode(25284), participants("neu.txt", "Vogel", "Fink").getPath(), StringPool.decode(5109));
        owner.runTransfer(false, false, false, 30, null, true);

        Vector entries = MainWindow.editor.getDataSession().getRecords();
        assertEquals(3, entries.size());
        assertEquals("Vogel", ((Record) entries.elementAt(0)).getName());
    }

    @Test
    public void resultsTimedInTheProgramAreExportedByTheirPlacesAsTextAndXml() throws Exception {
        Limits data = MainWindow.editor.getDataSession();
        String[][] runs = { { "Langsam", "09:40:00.0" }, { "Schnell", "09:35:00.0" } };
        for (int i = 0; i < runs.length; i++) {
            Record r = data.createRecord();
            r.setNumber(new Integer(i + 1));
            r.setName(runs[i][0]);
            r.setGame((Game) data.getGames().elementAt(0));
            data.addRecord(r);
        }
        //Zeitmessung > Ziel, times from the device taken at once: the finishes of both (no start time given)
        GlobalState.setReady(true);
        MainWindow.showPage(owner, 2);
        for (int i = 0; i < runs.length; i++) {
            int number = i + 1;
            SwingUtilities.invokeAndWait(() -> owner.enterDeviceTime(new Integer(number), runs[number - 1][1], "", true));
        }
        GlobalState.setReady(false);
        File text = new File(folder, "ergebnisse.txt");
        new DialogAnswers(StringPool.decode(18984), "9", text.getPath());
        owner.runTransfer(false, false, false, 40, null, true);
        File xml = new File(folder, "ergebnisse.xml");
        new DialogAnswers(StringPool.decode(18889), null, xml.getPath());
        owner.runTransfer(false, false, false, 40, null, true);

        java.util.List<String> lines = Files.readAllLines(text.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertEquals(3, lines.size());
        assertEquals(true, lines.get(1).startsWith("1;2;Schnell;"));
        assertEquals(true, lines.get(1).endsWith(";09:35:00.0"));
        NodeList ranks = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getElementsByTagName(StringPool.decode(24759));
        assertEquals(2, ranks.getLength());
        assertEquals("2", ranks.item(1).getTextContent());
    }

    /* a Mixed-Staffel whose teams 7 Nord and 8 Sued, each with three runners of six clubs, finished their third legs */
    private static Limits placedRelay() {
        MainWindow.editor.changeLanguage(StringPool.decode(5488));
        Limits data = MainWindow.editor.getDataSession();
        for (int t = 0; t < 2; t++) {
            Round team = data.createRound(false);
            team.setName(t == 0 ? "Team Nord" : "Team Sued");
            team.setNumber(new Integer(t + 7));
            team.setSlotCount(3);
            data.registerRound(team);
            for (int i = 0; i < 3; i++) {
                Record runner = data.createRecord();
                runner.setName("Lfr" + t + i);
                runner.setClub("SC " + t + i);
                runner.setGame(team.getGame());
                data.addRecord(runner);
                team.addEntrant(runner);
            }
        }
        data.setSlotValue(new Integer(8), new Integer(3), "09:35:00.0");
        data.setSlotValue(new Integer(7), new Integer(3), "09:33:15.5");
        return data;
    }

    @Test
    public void theResultXmlOfARelayHoldsItsTeamsAndLeavesThemOutOfTheRunners() throws Exception {
        Limits data = placedRelay();
        File xml = new File(folder, "staffel.xml");
        new DialogAnswers(StringPool.decode(18889), null, xml.getPath());
        owner.runTransfer(false, false, false, 40, null, true);

        NodeList teams = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getElementsByTagName(StringPool.decode(5090));
        assertEquals(2, teams.getLength());
        assertEquals("Team Sued", ((Element) teams.item(1)).getElementsByTagName(StringPool.decode(24890)).item(0).getTextContent());
        assertEquals(6, data.getRecords().size());
    }

    @Test
    public void theRelayListWritesEachTeamWithItsRunners() throws Exception {
        placedRelay();
        File list = new File(folder, "staffelliste.txt");
        new DialogAnswers(StringPool.decode(19170), list.getPath());
        owner.runTransfer(false, false, false, 40, null, true);

        java.util.List<String> lines = Files.readAllLines(list.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertEquals(7, lines.size());
        assertEquals(true, lines.get(6).startsWith("2;8;Team Sued;Lfr12;"));
    }

    @Test
    public void theClubCupOfARelayCanListEveryClubOfItsRunners() throws Exception {
        placedRelay();
        File cup = new File(folder, "vereinspokal.txt");
        new DialogAnswers(StringPool.decode(19020), "6", cup.getPath());
        owner.runTransfer(false, false, false, 40, null, true);

        assertEquals(7, Files.readAllLines(cup.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1).size());
    }

    /**
     * Answers the dialogs the program opens from now on in turn and keeps what each
     * asked: a message or question gets the option of the given text, a file chooser
     * the given file, a choice dialog the given item (null: as it stands) and its OK button.
     */
}
