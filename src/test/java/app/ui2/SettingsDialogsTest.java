package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.GlobalState;
import app.data.Limits;
import app.data.Settings;
import app.strings.StringPool;
import app.table.DialogAnswers;
import app.table.TableEditorController;
import app.ui.SpinnerGroupPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The competition settings and the program settings dialogs, driven through the program's own listeners. */
public class SettingsDialogsTest {

    private static MainWindow owner;
    private Limits session;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        owner = new MainWindow();
    }

    @Before
    public void newCompetition() throws Exception {
        MainWindow.editor.closeSession();
        MainWindow.editor.setLanguageCode(""); //the sport of a new competition: a run
        MainWindow.editor.openSession(true, false);
        session = MainWindow.editor.getDataSession();
    }

    @Test
    public void competitionTypeIsTakenOverUnlessRelayTeamsExist() throws Exception {
        //the types to choose from depend on the sport: a biathlon
        MainWindow.editor.closeSession();
        MainWindow.editor.setLanguageCode(StringPool.decode(5978));
        MainWindow.editor.openSession(true, false);
        session = MainWindow.editor.getDataSession();
        SwingUtilities.invokeAndWait(() -> owner.showCompetitionSettings());
        JComboBox types = (JComboBox) find(owner.previewDialog, JComboBox.class, StringPool.decode(5960));

        SwingUtilities.invokeAndWait(() -> types.setSelectedItem(StringPool.decode(5488)));
        assertEquals(StringPool.decode(5488), session.getSelectedType());
        assertTrue(session.isTeamMode());
        assertEquals(2, session.getSessionMode());

        session.registerRound(session.createRound(false));
        DialogAnswers watcher = new DialogAnswers("");
        SwingUtilities.invokeLater(() -> types.setSelectedItem(StringPool.decode(5470)));
        assertEquals(StringPool.decode(5381), watcher.await().elementAt(0));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(StringPool.decode(5488), session.getSelectedType());
        assertEquals(StringPool.decode(5488), owner.previewDialog.getSelectedType());
    }

    @Test
    public void eventHeaderIsKeptOnOkAndDroppedOnCancel() throws Exception {
        JDialog dialog = open(new ResultsSettingsListener(owner));
        ((JTextField) find(dialog, JTextField.class, "")).setText("Stadtlauf");
        press(dialog, StringPool.decode(8319));
        assertEquals("Stadtlauf", session.getValues(StringPool.decode(1483), 0).elementAt(0));
        assertEquals("Stadtlauf", session.getLabelNames()[0]);

        dialog = open(new ResultsSettingsListener(owner));
        JTextField event = (JTextField) find(dialog, JTextField.class, "Stadtlauf");
        event.setText("Crosslauf");
        press(dialog, StringPool.decode(5117));
        assertEquals("Stadtlauf", session.getValues(StringPool.decode(1483), 0).elementAt(0));
    }

    @Test
    public void headerAndFooterLinesAreKeptInTheCompetition() throws Exception {
        JDialog dialog = open(new OpenPanelListener(owner));
        ((JTextArea) find(dialog, JTextArea.class, "")).setText("Kopf 1\nKopf 2");
        press(dialog, StringPool.decode(8319));
        Vector lines = session.getValues(StringPool.decode(1483), 7);
        assertEquals(2, lines.size());
        assertEquals("Kopf 2", lines.elementAt(1));
    }

    @Test
    public void setupIsWrittenToTheSettingsFileOnOkAndRevertedOnCancel() throws Exception {
        JDialog dialog = open(new ShowSetupListener(owner));
        ((JTextField) find(dialog, JTextField.class, StringPool.decode(13702))).setText("live.example.org");
        press(dialog, StringPool.decode(8319));
        assertEquals("live.example.org", Settings.getFirstText());
        assertTrue(new String(Files.readAllBytes(new File(Settings.getConfigPath()).toPath()), "ISO-8859-1")
                   .contains("live.example.org"));

        boolean sum = Settings.isAlternate();
        dialog = open(new ShowSetupListener(owner));
        press(dialog, sum ? StringPool.decode(14704) : StringPool.decode(14741));
        assertFalse(sum == Settings.isAlternate());
        press(dialog, StringPool.decode(5117));
        assertEquals(sum, Settings.isAlternate());
    }

    @Test
    public void defaultFolderOfTheSetupIsThereAfterARestart() throws Exception {
        String folder = Files.createTempDirectory("export").toFile().getPath();
        Settings.setFolder(folder, 2);
        owner.saveSettings();
        Settings.setFolder("", 2);

        Settings.load();
        owner.applyStoredSetup();
        assertEquals(folder, MainWindow.editor.getLabel(2));
    }

    @Test
    public void programSettingsAreKeptOnOkAndRevertedOnCancel() throws Exception {
        boolean shown = MainWindow.editor.isShown();
        JDialog dialog = open(new ToggleViewListener(owner));
        press(dialog, StringPool.decode(13342));
        press(dialog, StringPool.decode(8319));
        assertEquals(!shown, MainWindow.editor.isShown());

        boolean saveAlways = Settings.getSingleSetting();
        dialog = open(new ToggleViewListener(owner));
        press(dialog, StringPool.decode(11894));
        assertEquals(!saveAlways, Settings.getSingleSetting());
        press(dialog, StringPool.decode(5117));
        assertEquals(saveAlways, Settings.getSingleSetting());
    }

    @Test
    public void printWidthMarginsAndDeviceTimesAreThereAfterARestart() throws Exception {
        JDialog dialog = open(new ToggleViewListener(owner)); //Extras > Einstellungen
        Vector spinners = new Vector();
        collect(dialog, spinners);
        for (int i = 0; i < spinners.size(); i++) { //the print width and the page margins
            JSpinner spinner = (JSpinner) spinners.elementAt(i);
            if (((SpinnerNumberModel) spinner.getModel()).getMaximum().equals(240)) {
                SwingUtilities.invokeAndWait(() -> spinner.setValue(new Integer(230)));
            } else if (SwingUtilities.getAncestorOfClass(SpinnerGroupPanel.class, spinner) != null) {
                SwingUtilities.invokeAndWait(() -> spinner.setValue(new Integer(15)));
            }
        }
        GlobalState.setReady(true); //Setup > Zeitmessung: device times at once
        press(dialog, StringPool.decode(8319));

        Settings.setPrintWidth(224, true); //a new start
        Settings.getMargins(0)[0] = -1;
        Settings.getMargins(1)[3] = -1;
        GlobalState.setReady(false);
        Settings.load();
        owner.applyStoredSetup();
        assertEquals(230, TableEditorController.getColumnWidth());
        assertEquals(15, MainWindow.editor.getRowHeightAt(0));
        assertEquals(15, MainWindow.editor.getCellSizeAt(3));
        assertTrue(GlobalState.isReady());
        Settings.setPrintWidth(224, true);
        Arrays.fill(Settings.getMargins(0), -1);
        Arrays.fill(Settings.getMargins(1), -1);
        GlobalState.setReady(false);
        owner.applyStoredSetup();
    }

    private static void collect(Container parent, Vector spinners) {
        for (Component c : parent.getComponents()) {
            if (c instanceof JSpinner) {
                spinners.addElement(c);
            } else if (c instanceof Container) {
                collect((Container) c, spinners);
            }
        }
    }

    /* runs a menu listener that shows a modal dialog and returns the dialog once it shows */
    static JDialog open(ActionListener listener) throws Exception {
        SwingUtilities.invokeLater(() -> listener.actionPerformed(null));
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog) {
                    return (JDialog) window;
                }
            }
        }
        throw new AssertionError("no dialog");
    }

    /* presses a button or radio button of the dialog by its text */
    static void press(JDialog dialog, String text) throws Exception {
        AbstractButton button = (AbstractButton) find(dialog, AbstractButton.class, text);
        SwingUtilities.invokeAndWait(() -> button.doClick());
    }

    /* the first component of the type whose text (or first combo item) is the given text */
    static Component find(Component component, Class type, String text) {
        if (type.isInstance(component) && text.equals(textOf(component))) {
            return component;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                Component found = find(child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String textOf(Component component) {
        if (component instanceof AbstractButton) {
            return ((AbstractButton) component).getText();
        }
        if (component instanceof JTextField) {
            return ((JTextField) component).getText();
        }
        if (component instanceof JTextArea) {
            return ((JTextArea) component).getText();
        }
        if (component instanceof JComboBox && ((JComboBox) component).getItemCount() > 0) {
            return String.valueOf(((JComboBox) component).getItemAt(0));
        }
        return null;
    }
}
