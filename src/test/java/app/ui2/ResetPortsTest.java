package app.ui2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

import org.junit.Test;

/** Schnittstellen zurücksetzen: the display boards and the reader of the slots 1 to 3 are let go. */
public class ResetPortsTest {

    @Test
    public void resetClosesTheBoardOutputAndDropsTheReader() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        MainWindow owner = new MainWindow();
        owner.runTransfer(true, true, true, 0, null, true);
        final boolean[] closed = {false};
        owner.setSlotFromText("COM2", 1);
        owner.setDimension(1, 1, 1);                   // a result board on slot 1
        owner.serialHandler.outputs[1] = new ByteArrayOutputStream() {
            public void close() {
                closed[0] = true;
            }
        };
        owner.setDimension(3, 14, 14);                 // the reader on slot 3

        new ResetAllListener(owner).actionPerformed(null);

        assertTrue(closed[0]);
        assertNull(owner.serialHandler.outputs[1]);
        assertNull(owner.getSerialReader());
    }
}
