import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui2.MainWindow;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class WinLaufenTest {

    @Test
    public void startsTheMainWindowWithItsMenuBar() throws Exception {
        File home = Files.createTempDirectory("winlaufen").toFile();
        System.setProperty("user.home", home.getPath());
        WinLaufen.main(new String[0]);
        assertTrue(MainWindow.ready);
        assertTrue(MainWindow.mainFrame.isShowing());
        assertTrue(MainWindow.mainFrame.getJMenuBar().getMenuCount() > 0);
        assertEquals(MainWindow.mainFrame, MainWindow.editor.getFrame());
    }
}
