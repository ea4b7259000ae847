package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.Limits;
import app.data.Record;
import app.strings.StringPool;
import app.table.DialogAnswers;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class CompetitionFileTest {

    private static MainWindow owner;
    private static File folder;

    @BeforeClass
    public static void start() throws Exception {
        folder = Files.createTempDirectory("winlaufen").toFile();
        System.setProperty("user.home", folder.getPath());
        owner = new MainWindow();
    }

    @Test
    public void savedCompetitionOpensAgainWithItsEntries() throws Exception {
        MainWindow.editor.setLanguageCode(StringPool.decode(4296));
        owner.runTransfer(true, true, true, 0, null, true);
        Limits session = MainWindow.editor.getDataSession();
        Record entry = session.createRecord();
        entry.setNumber(new Integer(7));
        entry.setName("Muster");
        session.addRecord(entry);
        File file = new File(folder, "lauf" + StringPool.decode(6429));
        MainWindow.editor.setCurrentFile(file);
        MainWindow.editor.setModified(true);

        owner.runTransfer(false, false, false, 0, null, false);
        assertTrue(file.isFile());
        assertEquals(file, MainWindow.editor.openFileDialog(false, file));
        owner.runTransfer(true, true, false, 0, null, true);

        assertTrue(MainWindow.editor.getDataSession() != session);
        assertEquals("Muster", MainWindow.editor.getDataSession().findRecord(new Integer(7)).getName());
        assertEquals(file, MainWindow.editor.getCurrentFile());
        assertEquals(file.getPath(), MainWindow.editor.getFilePathAt(0));

        File copy = new File(folder, "kopie" + StringPool.decode(6429));
        MainWindow.editor.setSavedFile(copy);
        MainWindow.editor.setExportPending(true);
        MainWindow.editor.setModified(true);
        owner.runTransfer(false, false, false, 0, null, false);
        assertTrue(copy.isFile());
        assertEquals(file, MainWindow.editor.getCurrentFile());
    }

    @Test
    public void deletingAllEntriesAsksFirstAndClosingTheQuestionKeepsThem() throws Exception {
        owner.runTransfer(true, true, true, 0, null, true);
        Limits session = MainWindow.editor.getDataSession();
        Record entry = session.createRecord();
        entry.setName("Muster");
        session.addRecord(entry);

        DialogAnswers closed = new DialogAnswers((String) null); //the window's close button
        SwingUtilities.invokeAndWait(() -> new DeleteConfirmListener(owner).actionPerformed(null));
        assertEquals(StringPool.decode(29991), closed.await().elementAt(0));
        assertTrue(session.getRecords().contains(entry));

        DialogAnswers go = new DialogAnswers(StringPool.decode(10968));
        SwingUtilities.invokeAndWait(() -> new DeleteConfirmListener(owner).actionPerformed(null));
        go.await();
        assertFalse(session.getRecords().contains(entry));
    }

    @Test
    public void aFileThatIsNoCompetitionFileIsRefusedWithTheProgramsMessage() throws Exception {
        File text = new File(folder, "text" + StringPool.decode(6429));
        Files.write(text.toPath(), "Startliste".getBytes());
        DialogAnswers watcher = new DialogAnswers("");

        File[] opened = new File[1];
        SwingUtilities.invokeAndWait(() -> opened[0] = MainWindow.editor.openFileDialog(false, text));
        assertNull(opened[0]);
        assertEquals(StringPool.decode(1947) + text.getName() + StringPool.decode(1959), watcher.await().elementAt(0));
    }
}
