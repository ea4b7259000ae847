package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.Game;
import app.data.GlobalState;
import app.data.Limits;
import app.data.Record;
import app.strings.StringPool;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Zeitmessung > Ergebnisse auf der Anzeige: the places chosen for the first display reach the page sent to the video wall, in a one-lap race too. */
public class DisplayOptionsTest {

    private static MainWindow owner;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        owner = new MainWindow();
        MainWindow.editor.setLanguageCode("");
        owner.runTransfer(true, true, true, 0, null, true);
        Limits session = MainWindow.editor.getDataSession();
        for (int number = 21; number <= 23; number++) {
            Record entry = session.createRecord();
            entry.setNumber(new Integer(number));
            entry.setGame((Game) session.getGames().elementAt(0));
            session.addRecord(entry);
        }
        GlobalState.setReady(true);
        SerialProtocolHandler timy = new SerialProtocolHandler(owner, MainWindow.mainFrame, MainWindow.editor, 4, -1, -1, 0, false);
        timy.parseFrame(new StringBuffer(" 0021 C1M 10:00:01.0000 00"));
        timy.parseFrame(new StringBuffer(" 0022 C1M 10:00:02.0000 00"));
        timy.parseFrame(new StringBuffer(" 0023 C1M 10:00:03.0000 00"));
        idle();
    }

    @AfterClass
    public static void stop() {
        GlobalState.setReady(false);
    }

    private static void idle() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    private static void collect(Component component, Class type, Vector found) {
        if (type.isInstance(component)) {
            found.addElement(component);
        }
        if (component instanceof Container) {
            Component[] children = ((Container) component).getComponents();
            for (int i = 0; i < children.length; i++) {
                collect(children[i], type, found);
            }
        }
    }

    @Test
    public void fromPlaceAndRowsOfTheFirstDisplayChooseTheLinesOfThePage() throws Exception {
        ByteArrayOutputStream wall = new ByteArrayOutputStream();
        owner.setDimension(1, 11, 11);                 // Videowand / PC-Anzeige on slot 1
        owner.serialHandler.outputs[1] = wall;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                owner.openDisplayOptions();           // modal: waits here until Übernehmen
            }
        });
        for (int i = 0; i < 100 && (MainWindow.getDisplayDialog(owner) == null || !MainWindow.getDisplayDialog(owner).isShowing()); i++) {
            Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Vector spinners = new Vector();
                collect(MainWindow.getDisplayDialog(owner), JSpinner.class, spinners);
                // the up arrows, as far as the spinners let them go
                ((JSpinner) spinners.elementAt(0)).setValue(((JSpinner) spinners.elementAt(0)).getNextValue()); // Erste Anzeige: Anzeige ab Platz 2
                ((JSpinner) spinners.elementAt(1)).setValue(((JSpinner) spinners.elementAt(1)).getNextValue()); // Anzahl der Zeilen 1
                Vector buttons = new Vector();
                collect(MainWindow.getDisplayDialog(owner), AbstractButton.class, buttons);
                for (int i = 0; i < buttons.size(); i++) {
                    if (StringPool.decode(8319).equals(((AbstractButton) buttons.elementAt(i)).getText())) {
                        ((AbstractButton) buttons.elementAt(i)).doClick();
                    }
                }
            }
        });
        idle();

        Limits session = MainWindow.editor.getDataSession();
        assertEquals(2, session.getFourthLimitSetting()[0]);
        assertEquals(1, session.getThirdLimitSetting());
        String page = new String(wall.toByteArray(), "ISO-8859-1");
        assertTrue(page, page.contains("  2.    22"));
        assertFalse(page, page.contains("21"));
        assertFalse(page, page.contains("23"));
        assertEquals((char) 0xFF, page.charAt(page.length() - 1));
        owner.setDimension(1, -1, 11);
    }
}
