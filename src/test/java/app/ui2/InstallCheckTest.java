package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.Settings;
import app.strings.StringPool;
import app.table.DialogAnswers;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class InstallCheckTest {

    private static File home;
    private static MainWindow owner;

    @BeforeClass
    public static void start() throws Exception {
        home = Files.createTempDirectory("winlaufen").toFile();
        System.setProperty("user.home", home.getPath());
        owner = new MainWindow();
    }

    @Test
    public void installationCheckReportsPresentAndMissingFiles() throws Exception {
        File data = new File(home, StringPool.decode(10763));
        File config = new File(Settings.getConfigPath());

        DialogAnswers watcher = new DialogAnswers("");
        SwingUtilities.invokeAndWait(() -> owner.checkInstallFiles());
        assertEquals(data.getPath() + StringPool.decode(6420) + "\n" + config.getPath() + StringPool.decode(6420) + "\n",
                     watcher.await().elementAt(0));

        assertTrue(data.mkdir());
        config = new File(Settings.getConfigPath());
        owner.saveSettings();
        watcher = new DialogAnswers("");
        SwingUtilities.invokeAndWait(() -> owner.checkInstallFiles());
        assertEquals(data.getPath() + StringPool.decode(45326) + "\n" + config.getPath() + StringPool.decode(45326) + "\n",
                     watcher.await().elementAt(0));
    }

    @Test
    public void helpShowsTheProgramsHelpPage() throws Exception {
        MainWindow.showHelp(owner);
        JEditorPane page = null;
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && window instanceof JDialog) {
                page = (JEditorPane) ((JScrollPane) ((JDialog) window).getContentPane().getComponent(0)).getViewport().getView();
                //the help window stays open otherwise and is in the way of the next test's dialogs
                window.dispose();
            }
        }
        //the page loads in the background
        for (int i = 0; i < 50 && !page.getDocument().getText(0, page.getDocument().getLength()).contains(StringPool.decode(45015)); i++) {
            Thread.sleep(100);
        }
        assertTrue(page.getDocument().getText(0, page.getDocument().getLength()).contains(StringPool.decode(45015)));
    }
}
