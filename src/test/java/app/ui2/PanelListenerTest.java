package app.ui2;

import static org.junit.Assert.assertEquals;

import app.data.Record;
import app.strings.StringPool;
import app.table.ProductTableModel;
import app.table.SortableTableModel;
import app.table.TableEditorController;

import javax.swing.JTable;

import org.junit.Test;

/** The entry line the editor panel of the entry list reads from the selected row. */
public class PanelListenerTest {

    private static int column(JTable table, int offset) {
        for (int i = 0; i < table.getColumnCount(); i++) {
            if (table.getColumnName(i).equals(StringPool.decode(offset))) {
                return i;
            }
        }
        throw new AssertionError(StringPool.decode(offset));
    }

    @Test
    public void entryLineOfARowTypedBackLeavesTheEntryAsItWas() {
        TableEditorController session = new TableEditorController(180, true);
        session.setLanguageCode(""); //the sport of a new competition: a run
        session.openSession(true, true);
        JTable table = new JTable(new SortableTableModel(new ProductTableModel(session, null, true, false, false, true)));
        table.setValueAt("12, Müller, Hans, 1990, m", 0, column(table, 3489));
        //the title has a column of its own, which the table edits itself
        table.setValueAt("Dr.", 0, column(table, 4042));
        table.setRowSelectionInterval(0, 0);

        String line = new PanelListener().readCell(table, 2, 6);
        assertEquals("12, Müller, Hans, 1990, m", line);

        table.setValueAt(line, 0, column(table, 3489));
        Record entry = (Record) session.getDataSession().getRecords().elementAt(0);
        assertEquals(new Integer(12), entry.getNumber());
        assertEquals("Müller", entry.getName());
        assertEquals("Hans", entry.getFirstName());
        assertEquals("Dr.", entry.getTitle());

        //the new empty row after it gives an empty line, not its zeros
        ((SortableTableModel) table.getModel()).getDelegate().attach();
        ((SortableTableModel) table.getModel()).getDelegate().reload();
        table.setRowSelectionInterval(1, 1);
        assertEquals("", new PanelListener().readCell(table, 2, 6));
    }
}
