package app.ui2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import app.data.Game;
import app.data.GlobalState;
import app.data.Limits;
import app.data.Record;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Lines of timing devices through the protocol code to the finish times of the entries,
 * and the frames the program sends to the display boards.
 */
public class TimingDeviceTest {

    private static MainWindow owner;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        owner = new MainWindow();
        MainWindow.editor.setLanguageCode(""); //the sport of a new competition: a run
        owner.runTransfer(true, true, true, 0, null, true);
        Limits session = MainWindow.editor.getDataSession();
        for (int number = 11; number <= 17; number++) {
            Record entry = session.createRecord();
            entry.setNumber(new Integer(number));
            entry.setGame((Game) session.getGames().elementAt(0));
            session.addRecord(entry);
        }
        // times of the device reach the entries at once
        GlobalState.setReady(true);
    }

    @AfterClass
    public static void stop() {
        GlobalState.setReady(false);
    }

    private static SerialProtocolHandler device(int mode) {
        return new SerialProtocolHandler(owner, MainWindow.mainFrame, MainWindow.editor, mode, -1, -1, 0, false);
    }

    private static void feed(SerialProtocolHandler device, String line) throws Exception {
        device.parseFrame(new StringBuffer(line));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    private static Record entry(int number) {
        return MainWindow.editor.getDataSession().findRecord(new Integer(number));
    }

    @Test
    public void finishLinesOfSeveralDevicesBecomeTheFinishTimesOfTheirEntries() throws Exception {
        feed(device(4), " 0012 C1M 10:35:30.1234 00");      // ALGE Timy: bib, channel C1, time
        feed(device(7), "0013  C4 10:40:00.250");            // channel C4 ends the run
        feed(device(13), "Z01 0014 10:41:05.12");            // Z line: finish

        assertEquals("10:35:30.123", entry(12).getEndTime());
        assertEquals("10:35:30.123", entry(12).getTime());
        assertEquals("10:40:00.250", entry(13).getEndTime());
        assertEquals("10:41:05.12", entry(14).getEndTime());
    }

    @Test
    public void malformedLinesAndStartImpulsesLeaveTheEntriesAlone() throws Exception {
        SerialProtocolHandler timy = device(4);
        feed(timy, "m0011 C1M 10:50:00.0000 00");      // a line of the device's memory
        feed(timy, " 0011 C1M 10:50");                 // cut off
        feed(timy, " 0011 X1M 10:50:00.0000 00");      // no channel
        feed(timy, " 0011 C0M 10:50:00.0000 00");      // start impulse: to the start panel only

        assertEquals("", entry(11).getEndTime());
    }

    @Test
    public void theRunTimeCountsFromTheStartTakenForTheNumber() throws Exception {
        SerialProtocolHandler timy = device(4);
        feed(timy, " 0016 C0M 10:00:30.0000 00");      // start impulse: to the start panel
        feed(timy, " 0016 C1M 10:35:00.5000 00");

        assertEquals("10:35:00.500", entry(16).getEndTime());
        assertEquals("00:34:30.500", entry(16).getTime());
    }

    @Test
    public void theFinishPanelShowsTheRunTime() throws Exception {
        entry(17).setStartTime("10:00:30");            // its interval start time
        feed(device(4), " 0017 C1M 10:35:30.0000 00");

        javax.swing.table.TableModel panel = MainWindow.editor.getMainTable().getModel();
        for (int row = 0; row < panel.getRowCount(); row++) {
            if (new Integer(17).equals(panel.getValueAt(row, 1))) {
                assertEquals("0:35:00.000", panel.getValueAt(row, 6));
                return;
            }
        }
        throw new AssertionError("no row for number 17");
    }

    @Test
    public void resultBoardsGetTheDataLineAndClockBoardsTheTime() throws Exception {
        ByteArrayOutputStream board = new ByteArrayOutputStream();
        owner.setDimension(1, 1, 1);                   // ALGE GAZ 4/GAZ 5 on slot 1
        owner.serialHandler.outputs[1] = board;
        feed(device(4), " 0015 C1M 11:02:03.4567 00");
        assertArrayEquals((" 15C     11:02:03.456" + entry(15).getRank() + "\r").getBytes(), board.toByteArray()); // with its place

        board.reset();
        owner.setDimension(1, 10, 10);                 // Stadionuhr
        owner.sendBoardText("11:02:04");
        // the program's clock may send its own time to the board meanwhile
        assertTrue(new String(board.toByteArray()).contains("#S11:02:04\r"));
        owner.setDimension(1, -1, 10);
    }
}
