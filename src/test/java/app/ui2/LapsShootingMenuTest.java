package app.ui2;

import static org.junit.Assert.assertEquals;

import app.data.Game;
import app.data.Record;
import app.strings.StringPool;
import app.table.DialogAnswers;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The menu Runden/Schießen as the user runs it: the lap table, lap counts from a file of bibs, bouts typed into the shooting panel. */
public class LapsShootingMenuTest {

    private static MainWindow owner;
    private static File folder;

    @BeforeClass
    public static void start() throws Exception {
        folder = Files.createTempDirectory("winlaufen").toFile();
        System.setProperty("user.home", folder.getPath());
        owner = new MainWindow();
        owner.runTransfer(true, true, true, 0, null, true);
        Game race = (Game) MainWindow.editor.getDataSession().getGames().elementAt(0);
        for (int number = 11; number <= 12; number++) {
            Record r = MainWindow.editor.getDataSession().createRecord();
            r.setNumber(new Integer(number));
            r.setName("Läufer" + number);
            r.setClub("SC Au");
            r.setGame(race);
            MainWindow.editor.getDataSession().addRecord(r);
        }
        MainWindow.editor.getDataSession().getGame(entry(11)).setWidth(2); //its race: three laps
    }

    private static Record entry(int number) {
        return MainWindow.editor.getDataSession().findRecord(new Integer(number));
    }

    private static int row(int number) {
        return MainWindow.editor.getDataSession().getRecords().indexOf(entry(number));
    }

    @Test
    public void theLapTableShowsTheClubAndLapCountsAreReplacedThenAdded() throws Exception {
        new CreateOrToggleListListener(owner).actionPerformed(null);
        JTable laps = MainWindow.getLapTable(owner);
        assertEquals(6 + 3, laps.getModel().getColumnCount());
        assertEquals("SC Au", laps.getModel().getValueAt(row(11), 4));

        File bibs = new File(folder, "runden.txt");
        Files.write(bibs.toPath(), "11\n12\n11\n".getBytes("ISO-8859-1"));
        new DialogAnswers(StringPool.decode(30368), bibs.getPath());
        SwingUtilities.invokeAndWait(() -> new CountImportListener(owner).actionPerformed(null));
        assertEquals(new Integer(2), entry(11).getCount());
        new DialogAnswers(StringPool.decode(30393), bibs.getPath());
        SwingUtilities.invokeAndWait(() -> new CountImportListener(owner).actionPerformed(null));
        assertEquals(new Integer(4), entry(11).getCount());
        assertEquals(new Integer(2), entry(12).getCount());
    }

    @Test
    public void enterInTheLapTableLeavesTheNextEntryAlone() {
        new CreateOrToggleListListener(owner).actionPerformed(null);
        JTable laps = MainWindow.getLapTable(owner);
        int row = row(11);
        Record next = (Record) MainWindow.editor.getDataSession().getRecords().elementAt(row + 1);
        String name = next.getName();
        laps.setRowSelectionInterval(row, row);
        KeyListener[] listeners = laps.getKeyListeners();
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].keyPressed(new KeyEvent(laps, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        }
        assertEquals(name, next.getName());
    }

    @Test
    public void boutsTypedIntoTheShootingPanelShowTheirScoresAndTotalInTheTableWithTheClub() {
        new CreateOrToggleTableListener(owner).actionPerformed(null);
        Vector fields = new Vector();
        textFields(MainWindow.getEditTable(owner), fields); //bib/bout, five shots, value
        JTable table = MainWindow.getRosterTable(owner);
        assertEquals("SC Au", table.getModel().getValueAt(row(11), 4));

        typeBout(fields, "11", "10110", "45");
        typeBout(fields, "11", "01101", "38");
        assertEquals(new Integer(45), table.getModel().getValueAt(row(11), 7));
        assertEquals(new Integer(38), table.getModel().getValueAt(row(11), 8));
        assertEquals(new Integer(83), table.getModel().getValueAt(row(11), 9));

        typeBout(fields, "12", "11111", ""); //no value: the hits count
        assertEquals(new Integer(5), table.getModel().getValueAt(row(12), 9));
    }

    /* the bib and Enter (the panel adds the next bout), the shots, the value and Enter */
    private static void typeBout(Vector fields, String bib, String shots, String value) {
        type((JTextField) fields.elementAt(0), bib, true);
        for (int i = 0; i < 5; i++) {
            type((JTextField) fields.elementAt(1 + i), shots.substring(i, i + 1), false);
        }
        type((JTextField) fields.elementAt(6), value, false);
        type((JTextField) fields.elementAt(6), "", true);
    }

    private static void type(JTextField field, String text, boolean enter) {
        if (text.length() > 0) {
            field.setText(text);
        }
        KeyListener[] listeners = field.getKeyListeners();
        for (int i = 0; i < listeners.length; i++) {
            if (enter) {
                listeners[i].keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            } else if (text.length() > 0) {
                listeners[i].keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, text.charAt(0)));
            }
        }
    }

    private static void textFields(Component component, Vector out) {
        if (component instanceof JTextField) {
            out.addElement(component);
        }
        if (component instanceof Container) {
            Component[] children = ((Container) component).getComponents();
            for (int i = 0; i < children.length; i++) {
                textFields(children[i], out);
            }
        }
    }
}
