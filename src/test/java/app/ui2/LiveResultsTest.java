package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.Game;
import app.data.GlobalState;
import app.data.Limits;
import app.data.Record;
import app.data.Settings;
import app.table.DialogAnswers;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import live.DisplayClient;
import live.LiveTimingServer;
import org.junit.Test;

/**
 * Times entered in the finish panel: the ranked rows go to the display client of the live
 * display and the finish and DNF events to the live timing server (both on 127.0.0.1).
 */
public class LiveResultsTest {

    private static void enter(final MainWindow owner, final int number, final String time) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                owner.enterDeviceTime(new Integer(number), time, "", true);
            }
        });
    }

    /** the rows of the next result table the display client gets (after its 9 header objects) */
    private static Object[] rowsAfterHeader(DisplayClient client, int rows) throws Exception {
        for (int i = 0; i < 9; i++) {
            client.readObject();
        }
        Object[] read = new Object[rows];
        for (int i = 0; i < rows; i++) {
            read[i] = client.readObject();
        }
        assertEquals("END_TAB", client.readObject());
        assertEquals("#END", client.readObject());
        return read;
    }

    @Test
    public void finishTimesReachTheDisplayClientRankedAndTheLiveTimingServer() throws Exception {
        LiveTimingServer live = new LiveTimingServer(0);
        File home = Files.createTempDirectory("winlaufen").toFile();
        FileWriter cfg = new FileWriter(new File(home, "WinLaufen.cfg"));
        cfg.write("Host=127.0.0.1\nHost_Port=" + live.getPort() + "\nUpload_Pfa=true\n");
        cfg.close();
        System.setProperty("user.home", home.getPath());
        Settings.load();
        GlobalState.setTitle("");                    // a new start: the race and discipline of the live results
        GlobalState.setNameB("");                    // are those of the settings and of the competition opened
        MainWindow owner = new MainWindow();
        MainWindow.editor.setLanguageCode("");
        owner.runTransfer(true, true, true, 0, null, true);
        Limits session = MainWindow.editor.getDataSession();
        for (int number = 11; number <= 13; number++) {
            Record entry = session.createRecord();
            entry.setNumber(new Integer(number));
            entry.setGame((Game) session.getGames().elementAt(0));
            session.addRecord(entry);
        }
        GlobalState.setReady(true);
        DialogAnswers started = new DialogAnswers("OK");  // "server started, waiting for clients"
        owner.startBroadcast();
        started.join();
        DisplayClient client = new DisplayClient(4444);
        try {
            Thread.sleep(200);                       // the server takes the client on
            MainWindow.showPage(owner, 2);           // Zeitmessung > Ziel
            enter(owner, 12, "10:35:30.12");
            Object[] rows = rowsAfterHeader(client, 1);
            assertEquals("12", ((Object[]) rows[0])[1]);

            enter(owner, 11, "10:34:00.00");
            rows = rowsAfterHeader(client, 2);
            assertEquals("1", ((Object[]) rows[0])[0]);
            assertEquals("11", ((Object[]) rows[0])[1]);
            assertEquals("2", ((Object[]) rows[1])[0]);
            assertEquals(2, MainWindow.editor.getMainTable().getRowCount());

            enter(owner, 13, "A");                   // did not finish
            assertEquals(3, live.bodies.size());
            assertTrue(live.bodies.get(0), live.bodies.get(0).contains("<finish bib=\"12\" ><time>10:35:30.12</time>"));
            assertTrue(live.bodies.get(2), live.bodies.get(2).contains("<dnf bib=\"13\"/>"));
        } finally {
            GlobalState.setReady(false);
            client.close();
            new DialogAnswers("OK");                 // "server stopped"
            SwingUtilities.invokeAndWait(() -> owner.stopBroadcast());
            live.stop();
            cfg = new FileWriter(new File(home, "WinLaufen.cfg"));
            cfg.write("Upload_Pfa=false\n");
            cfg.close();
            Settings.load();
        }
    }
}
