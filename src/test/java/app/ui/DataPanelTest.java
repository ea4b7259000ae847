package app.ui;

import static org.junit.Assert.assertEquals;

import app.table.ProductTableModel;
import app.table.TableEditorController;

import java.lang.reflect.Field;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

/** Teilnehmer > Daten eines Teilnehmers: the data of the entry whose start number is typed in. */
public class DataPanelTest {

    @Test
    public void dataPanelShowsTheYearUnderJahrgangAndNotTheMWUnderBezirk() throws Exception {
        TableEditorController session = new TableEditorController(180, true);
        session.setLanguageCode(""); //the sport of a new competition: a run
        session.openSession(true, true);
        new JTable(new ProductTableModel(session, null, true, false, false, true)).setValueAt("2, Schulz, Anna, 1995, w", 0, 4);
        PanelProvider panel = new PanelProvider(session);

        panel.getIdField().setText("2");
        panel.getIdField().postActionEvent();

        assertEquals("Schulz", panel.nameField.getText());
        Field year = PanelProvider.class.getDeclaredField("altField"); //the field under "Jahrgang"
        year.setAccessible(true);
        assertEquals("1995", ((JTextField) year.get(panel)).getText());
        assertEquals("", panel.scoreField.getText());
    }
}
