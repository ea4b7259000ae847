package app.ui2;

import static org.junit.Assert.assertEquals;

import app.strings.StringPool;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.nio.file.Files;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The scoring count typed into the competition settings is taken over on each key release. */
public class CompetitionValueFieldTest {

    @Test
    public void typedScoringCountIsTakenOver() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("winlaufen").toFile().getPath());
        MainWindow owner = new MainWindow();
        MainWindow.editor.closeSession();
        MainWindow.editor.setLanguageCode(StringPool.decode(5978)); //a biathlon shows the scoring fields
        MainWindow.editor.openSession(true, false);
        SwingUtilities.invokeAndWait(() -> owner.showCompetitionSettings());
        JTextField field = find(owner.previewDialog);
        SwingUtilities.invokeAndWait(() -> {
            field.setText("4");
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_4, '4'));
        });
        assertEquals(4, MainWindow.editor.getDataSession().getPrimaryCount().intValue());
    }

    private static JTextField find(Container parent) {
        for (Component c : parent.getComponents()) {
            if (c instanceof JTextField) {
                return (JTextField) c;
            }
            if (c instanceof Container) {
                JTextField f = find((Container) c);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
