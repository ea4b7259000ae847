package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.Settings;
import app.strings.StringPool;
import app.table.DialogAnswers;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The window of the import and export folders (SettingsWindow), driven through the program's own listeners. */
public class ImportExportFoldersTest {

    private static MainWindow owner;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        owner = new MainWindow();
    }

    @Test
    public void chosenImportFolderIsKeptOnOkAndThereAfterARestart() throws Exception {
        String folder = Files.createTempDirectory("import").toFile().getPath();
        JDialog window = open();
        choose(window, StringPool.decode(10818), folder);
        assertEquals(folder, ((JTextField) find(window, JTextField.class, folder)).getText());
        press(window, StringPool.decode(7989));
        assertEquals(folder, MainWindow.editor.getLabel(1));
        assertTrue(new String(Files.readAllBytes(new File(Settings.getConfigPath()).toPath()), "ISO-8859-1")
                   .contains(new File(folder).getName()));

        Settings.setOpenPath("");
        Settings.setFolder("", 1);
        Settings.load();
        assertEquals(folder, Settings.getOpenPath());
        owner.applyStoredSetup();
        assertEquals(folder, MainWindow.editor.getLabel(1));
    }

    @Test
    public void cancelPutsBackTheFoldersTheWindowOpenedWith() throws Exception {
        String folder = Files.createTempDirectory("export").toFile().getPath();
        Settings.setSavePath("");
        String label = MainWindow.editor.getLabel(2);
        JDialog window = open();
        choose(window, StringPool.decode(10796), folder);
        assertEquals(folder, MainWindow.editor.getLabel(2));
        press(window, StringPool.decode(5117));
        assertEquals("", Settings.getSavePath());
        assertEquals(label, MainWindow.editor.getLabel(2));
        window = open();
        assertEquals("", ((JTextField) find(window, JTextField.class, "")).getText());
        press(window, StringPool.decode(5117));
    }

    /* opens the window as its menu item does and returns it once it shows */
    private static JDialog open() throws Exception {
        return SettingsDialogsTest.open(new ImportExportListener(owner));
    }

    /* presses a folder button and answers its folder chooser */
    private static void choose(JDialog window, String button, String folder) throws Exception {
        DialogAnswers chooser = new DialogAnswers(folder);
        AbstractButton choose = (AbstractButton) find(window, AbstractButton.class, button);
        SwingUtilities.invokeLater(() -> choose.doClick());
        chooser.await();
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static void press(JDialog window, String text) throws Exception {
        SettingsDialogsTest.press(window, text);
    }

    private static Component find(Component component, Class type, String text) {
        return SettingsDialogsTest.find(component, type, text);
    }
}
