package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.data.Limits;
import app.data.Record;
import app.data.Round;
import app.strings.StringPool;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** The choices of the competition settings (Wettkampf > Wettkampfeinstellungen) are taken over by their listeners. */
public class CompetitionSettingsChoicesTest {

    private MainWindow owner;

    @Before
    public void openBiathlonSettings() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        owner = new MainWindow();
        MainWindow.editor.closeSession();
        MainWindow.editor.setLanguageCode(StringPool.decode(5978)); //a biathlon shows every choice
        MainWindow.editor.openSession(true, false);
        SwingUtilities.invokeAndWait(() -> owner.showCompetitionSettings());
    }

    /** the combo of the settings panel that offers the given item */
    private JComboBox combo(String item) {
        Vector found = new Vector();
        collect(owner.previewDialog, found);
        for (int i = 0; i < found.size(); i++) {
            JComboBox box = (JComboBox) found.elementAt(i);
            for (int j = 0; j < box.getItemCount(); j++) {
                if (item.equals(box.getItemAt(j)) && (!item.equals("3") || box.getItemCount() == 3)) {
                    return box;
                }
            }
        }
        throw new AssertionError(item);
    }

    private static void collect(Container parent, Vector found) {
        for (Component c : parent.getComponents()) {
            if (c instanceof JComboBox) {
                found.addElement(c);
            } else if (c instanceof Container) {
                collect((Container) c, found);
            }
        }
    }

    private void choose(String item) throws Exception {
        JComboBox box = combo(item);
        SwingUtilities.invokeAndWait(() -> box.setSelectedItem(item));
    }

    @Test
    public void scoringTypeIsKeptAndShownAgain() throws Exception {
        choose(StringPool.decode(5842)); //Punkte (höchste)
        assertEquals(1, MainWindow.editor.getDataSession().getMode());
        SwingUtilities.invokeAndWait(() -> owner.showCompetitionSettings());
        assertEquals(1, owner.previewDialog.selectedModeIndex());
    }

    @Test
    public void openingTheSettingsLeavesTheCompetitionUnchanged() throws Exception {
        MainWindow.editor.getDataSession().setChanged(false);
        SwingUtilities.invokeAndWait(() -> owner.showCompetitionSettings());
        assertEquals(false, MainWindow.editor.getDataSession().isModified());
    }

    @Test
    public void startNumberStyleIsKeptInTheFormTheRacesBarReads() throws Exception {
        choose(StringPool.decode(287)); //Je Altersklasse
        assertEquals(StringPool.decode(2062), MainWindow.editor.getDataSession().getStyle());
        SwingUtilities.invokeAndWait(() -> owner.showCompetitionSettings());
        assertEquals(StringPool.decode(287), owner.previewDialog.selectedColor());
    }

    @Test
    public void stageShowsInTheTitle() throws Exception {
        choose("3");
        assertEquals(2, MainWindow.editor.getDataSession().getTier());
        assertTrue(MainWindow.mainFrame.getTitle(), MainWindow.mainFrame.getTitle().contains(StringPool.decode(6064) + 3));
    }

    @Test
    public void mixedRelayOpensTheRelayMenu() throws Exception {
        choose(StringPool.decode(5488)); //Mixed-Staffel
        assertTrue(MainWindow.editor.getDataSession().isTeamMode());
        assertTrue(owner.teamMenu.isEnabled());
    }

    @Test
    public void scoringRunsOfTheSetupAreOfferedAndTheSecondMakesARelayPossible() throws Exception {
        MainWindow.editor.closeSession();
        MainWindow.editor.setLanguageCode(StringPool.decode(4296)); //Langlauf
        MainWindow.editor.openSession(true, false);
        JDialog setup = SettingsDialogsTest.open(new ShowSetupListener(owner)); //Extras > Setup
        JSpinner runs = (JSpinner) first(setup, JSpinner.class); //Anzahl der Wertungsläufe
        SwingUtilities.invokeAndWait(() -> runs.setValue(new Integer(3)));
        SettingsDialogsTest.press(setup, StringPool.decode(8319));

        SwingUtilities.invokeAndWait(() -> owner.showCompetitionSettings());
        JComboBox number = null;
        Vector found = new Vector();
        collect(owner.previewDialog, found);
        for (int i = 0; i < found.size(); i++) {
            JComboBox box = (JComboBox) found.elementAt(i);
            if (box.getItemListeners().length > 0 && box.getItemListeners()[0] instanceof RefreshOnSelectListener) {
                number = box;
            }
        }
        assertEquals(3, number.getItemCount()); //Wertungslauf Nr. 1 to 3
        JComboBox second = number;
        SwingUtilities.invokeAndWait(() -> second.setSelectedIndex(1));
        SwingUtilities.invokeAndWait(() -> owner.showCompetitionSettings());
        combo(StringPool.decode(4424)); //the relay types are offered
    }

    private static Component first(Container parent, Class type) {
        for (Component c : parent.getComponents()) {
            Component found = type.isInstance(c) ? c : c instanceof Container ? first((Container) c, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anEntryIsPutIntoTheTeamItsNameAndClassTextNames() throws Exception {
        MainWindow.editor.changeLanguage(StringPool.decode(5488));
        Limits session = MainWindow.editor.getDataSession();
        Round team = new Round(false);
        session.getRounds().addElement(team);
        team.setName("Team A");
        team.setSlotCount(3);
        session.persistRound(team);
        Record runner = new Record();
        session.getRecords().addElement(runner);

        session.assignRound(runner, team.describe());
        assertSame(runner, team.getSlot(0));
        //a start number that no team has takes the entry out again
        session.assignRound(runner, "99");
        assertEquals(null, team.getSlot(0));
    }
}
