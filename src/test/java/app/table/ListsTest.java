package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.Game;
import app.data.Limits;
import app.data.Record;
import app.data.Settings;
import app.strings.StringPool;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.junit.Test;

/** The printed lists and the knockout bracket, laid out and drawn as the lists menu and the knockout menu do. */
public class ListsTest {

    private static TableEditorController competition() {
        TableEditorController session = new TableEditorController(180, true);
        session.openSession(true, true);
        Limits data = session.getDataSession();
        data.getGames().removeAllElements();
        data.ensureParent(2);
        ((Game) data.getEntries().elementAt(0)).setScaleA(new BigDecimal("8.00"));
        ((Game) data.getEntries().elementAt(1)).setScaleA(new BigDecimal("12.00"));
        return session;
    }

    private static Game ageClass(TableEditorController session, int race, String label) {
        Game item = session.getDataSession().createGame(false);
        item.setTier(race);
        item.setLabelB(label);
        session.getDataSession().assignParent(item, null);
        session.getDataSession().getGames().addElement(item);
        return item;
    }

    private static Record entry(TableEditorController session, int number, String name, String club, Game item,
                                String time) {
        Record record = session.getDataSession().createRecord();
        record.setNumber(new Integer(number));
        record.setName(name);
        record.setClub(club);
        record.setGame(item);
        record.setTotalTime(time);
        session.getDataSession().addRecord(record);
        return record;
    }

    /** the pages of a list drawn as they are printed; fails on a blank page */
    private static int printPages(ReportPanel pages) {
        ListPrinter printer = new ListPrinter(pages);
        int page = 0;
        while (true) {
            BufferedImage image = printPage(printer, page);
            if (image == null) {
                return page;
            }
            assertTrue(inkOf(image) > 500);
            page++;
        }
    }

    /** a page as printed, null past the last */
    private static BufferedImage printPage(ListPrinter printer, int page) {
        BufferedImage image = new BufferedImage(595, 842, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 595, 842);
        g.setColor(Color.black);
        return printer.print(g, printer.getPageFormat(page), page) == Printable.PAGE_EXISTS ? image : null;
    }

    private static int inkOf(BufferedImage image) {
        int ink = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if ((image.getRGB(x, y) & 0xff) < 128) {
                    ink++;
                }
            }
        }
        return ink;
    }

    private static String cell(TableLayout layout, int table, int row, int column) {
        return ((Object[][]) layout.getTables().elementAt(table))[row][column].toString().trim();
    }

    @Test
    public void resultListByClassRanksEachClassByTime() {
        TableEditorController session = competition();
        Game youth = ageClass(session, 1, "U18");
        Game men = ageClass(session, 2, "Männer");
        entry(session, 1, "Berger", "LG Nord", youth, "00:21:40.3");
        entry(session, 2, "Huber", "TSV Süd", youth, "00:19:58.1");
        entry(session, 3, "Maier", "LG Nord", youth, "00:20:12.7");
        entry(session, 11, "Schmidt", "TSV Süd", men, "00:38:05.2");
        entry(session, 12, "Fischer", "LG Nord", men, "00:36:47.9");
        entry(session, 13, "Wagner", "SC Ost", men, "");
        entry(session, 14, "Wolf", "SC Ost", men, "00:38:05.2");

        TableLayout layout = new ReportBuilder(session).createLayout(StringPool.decode(1483), ReportBuilder.BY_CLASS);
        assertEquals("U18", layout.getTextLines().elementAt(0));
        assertEquals("Männer", layout.getTextLines().elementAt(1));
        // place, start number: by time; equal times share the place, no time no place and last
        assertEquals("1 2 2 3 3 1", cell(layout, 0, 0, 0) + " " + cell(layout, 0, 0, 1) + " " + cell(layout, 0, 1, 0)
                     + " " + cell(layout, 0, 1, 1) + " " + cell(layout, 0, 2, 0) + " " + cell(layout, 0, 2, 1));
        assertEquals("12", cell(layout, 1, 0, 1));
        assertEquals("2", cell(layout, 1, 1, 0));
        assertEquals("2", cell(layout, 1, 2, 0));
        assertEquals("", cell(layout, 1, 3, 0));
        assertEquals("13", cell(layout, 1, 3, 1));

        // Extras > Einstellungen, Neue Seite bei jedem Klassenwechsel beginnen: Immer, else when the class doesn't fit
        assertEquals(2, printPages(new ReportBuilder(session).createPanel(StringPool.decode(1483),
                                                                          ReportBuilder.BY_CLASS)));
        Settings.setRadioA(false);
        try {
            assertEquals(1, printPages(new ReportBuilder(session).createPanel(StringPool.decode(1483), ReportBuilder.BY_CLASS)));
        } finally {
            Settings.setRadioA(true);
        }
    }

    @Test
    public void resultListOfSomeClubsKeepsThePlacesOfTheWholeRace() {
        TableEditorController session = competition();
        Game men = ageClass(session, 2, "Männer");
        entry(session, 11, "Schmidt", "TSV Süd", men, "00:38:05.2");
        entry(session, 12, "Fischer", "LG Nord", men, "00:36:47.9");
        entry(session, 14, "Wolf", "SC Ost", men, "00:39:05.2");
        ReportBuilder lists = new ReportBuilder(session);
        lists.setChoice(new Object[][] { null, null, null, { "TSV Süd", "SC Ost" } });
        TableLayout layout = lists.createLayout(StringPool.decode(20080), ReportBuilder.BY_RACE);
        assertEquals("2 11 3 14", cell(layout, 0, 0, 0) + " " + cell(layout, 0, 0, 1) + " " + cell(layout, 0, 1, 0)
                     + " " + cell(layout, 0, 1, 1));
    }

    @Test
    public void theEventStandsUnderTheListsNameAndLeadsTheWindowTitleAndTheLogoAboveIt() throws Exception {
        TableEditorController session = competition();
        entry(session, 1, "Berger", "LG Nord", ageClass(session, 1, "U18"), "");
        ReportBuilder lists = new ReportBuilder(session);
        int plain = inkOf(printPage(new ListPrinter(lists.createPanel(StringPool.decode(1455), ReportBuilder.BY_NUMBER)), 0));
        Vector event = new Vector();
        event.addElement("Stadtlauf Testdorf");
        event.addElement("10:00");
        session.getDataSession().putValue(StringPool.decode(1483), event, 0);
        assertTrue(inkOf(printPage(new ListPrinter(lists.createPanel(StringPool.decode(1455), ReportBuilder.BY_NUMBER)), 0)) > plain + 100);
        session.setCurrentFile(new java.io.File("lauf.wtk"));
        assertEquals("Stadtlauf Testdorf - lauf.wtk - Wettbewerb 1, Etappe 1 - " + StringPool.decode(1455),
                     session.describeDocument(StringPool.decode(1455)));
        session.setCurrentFile(null);

        //the logo chosen in the same dialog stands above the list
        int withEvent = inkOf(printPage(new ListPrinter(lists.createPanel(StringPool.decode(1455), ReportBuilder.BY_NUMBER)), 0));
        File logo = File.createTempFile("logo", ".png");
        ImageIO.write(new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB), "png", logo);
        Settings.setLeftLogo(logo.getPath());
        try {
            assertTrue(inkOf(printPage(new ListPrinter(lists.createPanel(StringPool.decode(1455), ReportBuilder.BY_NUMBER)), 0)) > withEvent + 1000);
        } finally {
            Settings.setLeftLogo("");
        }
    }

    @Test
    public void theResultsByClassOpenWithAnEmptyListHeading() {
        TableEditorController session = competition();
        entry(session, 1, "Berger", "LG Nord", ageClass(session, 1, "U18"), "00:21:40.3");
        Vector event = new Vector();
        event.addElement("");
        event.addElement("10:00");
        session.getDataSession().putValue(StringPool.decode(1483), event, 0);
        assertEquals(1, printPages(new ReportBuilder(session).createPanel(StringPool.decode(1483), ReportBuilder.BY_CLASS)));
    }

    @Test
    public void headerAndFooterImagesStandOnEveryPageOrOnlyOnTheFirst() throws Exception {
        TableEditorController session = competition();
        Game men = ageClass(session, 2, "Männer");
        for (int i = 1; i <= 150; i++) {
            entry(session, i, "Läufer" + i, "LG Nord", men, "");
        }
        ReportBuilder lists = new ReportBuilder(session);
        int[] plain = inkOfPages(lists.createPanel(StringPool.decode(1455), ReportBuilder.BY_NUMBER));
        File header = File.createTempFile("header", ".png");
        ImageIO.write(new BufferedImage(400, 40, BufferedImage.TYPE_INT_RGB), "png", header);
        File footer = File.createTempFile("footer", ".png");
        ImageIO.write(new BufferedImage(300, 30, BufferedImage.TYPE_INT_RGB), "png", footer);
        session.getDataSession().setRowText(0, header.getPath());
        session.getDataSession().setRowText(2, footer.getPath());
        int[] framed = inkOfPages(lists.createPanel(StringPool.decode(1455), ReportBuilder.BY_NUMBER));
        //both images on every page: at least the ink of the two
        for (int page = 0; page < framed.length; page++) {
            assertTrue(framed[page] > plain[Math.min(page, plain.length - 1)] + 4000);
        }
        Settings.setFirstPageOnly(true, 0);
        Settings.setFirstPageOnly(true, 2);
        try {
            int[] first = inkOfPages(lists.createPanel(StringPool.decode(1455), ReportBuilder.BY_NUMBER));
            assertTrue(first[0] > plain[0] + 4000);
            assertTrue(first[1] < plain[1] + 1000);
        } finally {
            Settings.setFirstPageOnly(false, 0);
            Settings.setFirstPageOnly(false, 2);
        }
    }

    private static int[] inkOfPages(ReportPanel pages) {
        int[] ink = new int[printPages(pages)];
        ListPrinter printer = new ListPrinter(pages);
        for (int page = 0; page < ink.length; page++) {
            ink[page] = inkOf(printPage(printer, page));
        }
        return ink;
    }

    @Test
    public void longStartListRunsOverPagesAndTheSearchFindsTheLastEntry() {
        TableEditorController session = competition();
        Game men = ageClass(session, 2, "Männer");
        for (int i = 1; i <= 150; i++) {
            entry(session, i, i == 150 ? "Zuletzt" : "Läufer" + i, "LG Nord", men, "");
        }
        //the empty row of the entry list is no entry of the list
        entry(session, 0, "", "LG Nord", men, "");
        assertEquals("1", cell(new ReportBuilder(session).createLayout(StringPool.decode(1455), ReportBuilder.BY_NUMBER), 0, 0, 0));
        ReportPanel pages = new ReportBuilder(session).createPanel(StringPool.decode(1455), ReportBuilder.BY_NUMBER);
        assertTrue(pages.getPageCount() >= 3);
        assertEquals(pages.getPageCount(), printPages(pages));

        ReportPreview preview = new ReportPreview(null, StringPool.decode(1455), pages);
        assertTrue(preview.search("zuletzt"));
        assertEquals(pages.getPageCount(), preview.getShownPage());
        assertTrue(!preview.search("Niemand"));
    }

    @Test
    public void aClassStartsANewPageWhenFewerThanTheMinimumOfFreeLinesAreLeft() {
        TableEditorController session = competition();
        Game youth = ageClass(session, 1, "U18");
        Game men = ageClass(session, 2, "Männer");
        for (int i = 1; i <= 35; i++) {
            entry(session, i, "Jugend" + i, "LG Nord", youth, "00:20:" + (i + 10) + ".0");
            entry(session, 100 + i, i == 1 ? "Erster" : "Läufer" + i, "LG Nord", men, "00:30:" + (i + 10) + ".0");
        }
        // Extras > Einstellungen: Neue Seite ... nur wenn die Klasse nicht mehr passt, Mindestanzahl freier Zeilen 3, then 12
        Settings.setRadioA(false);
        int[] page = new int[2];
        try {
            for (int k = 0; k < 2; k++) {
                Settings.setCountValue(k == 0 ? 3 : 12);
                ReportPreview preview = new ReportPreview(null, StringPool.decode(1483),
                        new ReportBuilder(session).createPanel(StringPool.decode(1483), ReportBuilder.BY_CLASS));
                preview.search("erster");
                page[k] = preview.getShownPage();
            }
        } finally {
            Settings.setRadioA(true);
            Settings.setCountValue(3);
        }
        assertEquals("1 2", page[0] + " " + page[1]);
    }

    @Test
    public void feeReceiptsGiveEachClubAPageWithItsTotal() {
        TableEditorController session = competition();
        Game youth = ageClass(session, 1, "U18");
        Game men = ageClass(session, 2, "Männer");
        entry(session, 1, "Berger", "LG Nord", youth, "");
        entry(session, 3, "Maier", "LG Nord", youth, "");
        entry(session, 12, "Fischer", "LG Nord", men, "");
        entry(session, 11, "Schmidt", "TSV Süd", men, "");

        TableLayout layout = new ReportBuilder(session).createLayout(StringPool.decode(19599), ReportBuilder.BY_CLUB);
        assertEquals(2, layout.getTables().size());
        // LG Nord: two entries of race 1 at 8.00, one of race 2 at 12.00
        assertEquals("16.00", cell(layout, 0, 0, 11));
        assertEquals("12.00", cell(layout, 0, 1, 11));
        assertEquals("28.00", cell(layout, 0, 2, 11));
        assertEquals("12.00", cell(layout, 1, 1, 11));
        assertEquals(2, printPages(new ReportBuilder(session).createPanel(StringPool.decode(19599),
                                                                          ReportBuilder.BY_CLUB)));
    }

    @Test
    public void knockoutHeatsAreSeededByQualificationTimeAndDrawn() {
        TableEditorController session = competition();
        Game men = ageClass(session, 1, "Herren");
        Record[] runners = new Record[7];
        for (int i = 0; i < runners.length; i++) {
            runners[i] = entry(session, 101 + i, "Läufer" + i, "SC Ost", men, "00:02:1" + i + ".0");
        }
        Record late = entry(session, 120, "Ohne Zeit", "SC Ost", men, "");
        assertEquals(-1, session.getDataSession().placeHeats(men));

        men.setNoteA(((app.device.PositionCalculator) session.getDataSession().getPositions().elementAt(2)).getLabel());
        assertEquals(7, session.getDataSession().placeHeats(men));
        int round = men.getHandler().getFirstIndex();
        // one fastest in each of the five heats, then back the other way
        for (int i = 0; i < 5; i++) {
            assertEquals(0, runners[i].hits(round));
        }
        assertEquals(runners[4].entry(round), runners[5].entry(round));
        assertEquals(runners[3].entry(round), runners[6].entry(round));
        assertEquals(1, runners[5].hits(round));
        assertEquals(null, late.entry(round));

        Vector report = session.getData().buildReport(0, 0, "Herren", false, false, false, false);
        assertEquals(new Integer(round), report.elementAt(4));
        ScorePanel bracket = new ScorePanel((Vector) report.elementAt(0), (String) report.elementAt(1),
                                            men.getHandler(), men, round, round, (String) report.elementAt(6));
        BufferedImage image = new BufferedImage(bracket.getPreferredSize().width, bracket.getPreferredSize().height,
                                                BufferedImage.TYPE_INT_RGB);
        bracket.setSize(bracket.getPreferredSize());
        bracket.print(image.getGraphics());   //not double-buffered: no race with the event thread's painting
        assertTrue(inkOf(image) > 1000);

        //the Name column holds the runners' names: longer names, more ink
        int ink = inkOf(image);
        for (int i = 0; i < runners.length; i++) {
            runners[i].setFirstName("Maximiliane");
        }
        image = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        bracket.print(image.getGraphics());
        assertTrue(inkOf(image) > ink + 500);
    }
}
