package app.strings;

import static org.junit.Assert.assertEquals;

import app.data.TextCase;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import org.junit.Test;

public class StringPoolTest {

    @Test
    public void decodesPropertyKeysPatternsAndUmlautsFromTheTable() {
        assertEquals("os.name", StringPool.decode(1));
        assertEquals("12:34:56", new SimpleDateFormat(StringPool.decode(2266))
                .format(new GregorianCalendar(2026, 0, 1, 12, 34, 56).getTime()));
        assertEquals("\u00e4", StringPool.decode(8414));
    }

    @Test
    public void negativeOffsetsReadTheUpperHalfOfTheTable() {
        assertEquals(StringPool.decode(65536 - 29565), StringPool.decode(-29565));
    }

    @Test
    public void textCaseReplacesUmlautsWithTheTablesReplacements() {
        assertEquals("Muenchen", TextCase.replaceUmlauts("M\u00fcnchen"));
        assertEquals("STRASSE", TextCase.replaceUmlauts("STRA\u00dfE"));
    }
}
