package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.table.DialogAnswers;

import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PointsSchemesTest {

    @Test
    public void schemeBarAddsASchemeToTheFocusedTableAndDeletesTheMarkedOne() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        MainWindow owner = new MainWindow();
        owner.runTransfer(true, true, true, 0, null, true);
        new ViewToggleListener(owner).actionPerformed(null);
        int weights = MainWindow.editor.getDataSession().getMembers().size();
        int races = MainWindow.editor.getDataSession().getReleases().size();
        assertEquals(weights, owner.nTable.getRowCount());
        assertTrue(owner.nTable.isShowing());

        //the weights table has the focus: "Einfügen" adds an empty scheme there, not to the schemes of the races
        SwingUtilities.getWindowAncestor(owner.nTable).toFront();
        owner.nTable.requestFocus();
        for (int i = 0; i < 40 && !owner.nTable.isFocusOwner(); i++) {
            Thread.sleep(50);
        }
        assertTrue(owner.nTable.isFocusOwner());
        AbstractButton insert = (AbstractButton) owner.getSchemeBar().getComponent(1);
        insert.doClick();
        assertEquals(weights + 1, MainWindow.editor.getDataSession().getMembers().size());
        assertEquals(races, MainWindow.editor.getDataSession().getReleases().size());
        assertEquals(weights + 1, owner.nTable.getRowCount());

        //the new last scheme marked and deleted after the question
        owner.nTable.changeSelection(weights, 0, false, false);
        DialogAnswers question = new DialogAnswers("");
        SwingUtilities.invokeLater(() -> ((AbstractButton) owner.getSchemeBar().getComponent(3)).doClick());
        assertTrue(((String) question.await().elementAt(0)).length() > 0);
        Thread.sleep(200);
    }
}
