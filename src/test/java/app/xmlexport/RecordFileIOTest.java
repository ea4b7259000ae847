package app.xmlexport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.Limits;
import app.data.Record;
import app.strings.StringPool;
import app.table.TableEditorController;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecordFileIOTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final RecordFileIO io = new RecordFileIO();

	private static Record entry(int number, String name, int rank, String time) {
		Record r = new Record();
		r.setNumber(new Integer(number));
		r.setName(name);
		r.setFirstName("Eva");
		r.setYear(new Integer(1990));
		r.setClub("Skiclub mit einem sehr langen Vereinsnamen");
		r.setCode("3501234");
		r.setRank(new Integer(rank));
		r.setTotalTime(time);
		return r;
	}

	@Test
	public void competitionFilesAreRecognisedAndCopied() throws Exception {
		File saved = folder.newFile();
		Limits session = new Limits(false);
		session.addRecord(entry(1, "Au", 0, ""));
		session.saveFile(saved);
		File text = folder.newFile();
		Files.write(text.toPath(), "Wettkampf".getBytes());

		assertTrue(io.hasMinimumRecords(saved));
		assertFalse(io.hasMinimumRecords(text));
		assertFalse(io.hasMinimumRecords(new File(folder.getRoot(), "fehlt")));

		assertTrue(io.copyFile(saved.getPath(), text.getPath()));
		assertArrayEquals(Files.readAllBytes(saved.toPath()), Files.readAllBytes(text.toPath()));
		assertFalse(io.copyFile(new File(folder.getRoot(), "fehlt").getPath(), text.getPath()));
	}

	@Test
	public void fixedWidthListImportsBack() throws Exception {
		TableEditorController editor = new TableEditorController(180, true);
		Limits session = new Limits(false);
		session.getHeaderFields()[0] = "2024-05-01 ";
		session.getTitleValues()[0] = "Stadtlauf";
		session.addRecord(entry(7, "Müller", 1, "00:31:12.4"));
		session.addRecord(entry(12, "Bauer", 0, ""));

		io.exportFixedWidth(folder.getRoot().getPath() + File.separator, session, editor);
		File written = new File(folder.getRoot(), "2024-05-01Stadtlauf" + StringPool.decode(25384));
		Vector back = io.parseRecords(written, new Limits(false));

		assertEquals(2, back.size());
		Record r = (Record) back.elementAt(0);
		assertEquals(new Integer(7), r.getNumber());
		assertEquals("Müller", r.getName());
		assertEquals("Eva", r.getFirstName());
		assertEquals(new Integer(1990), r.getYear());
		assertEquals("Skiclub mit einem sehr langen", r.getClub());
		assertEquals("3501234", r.getCode());
		assertEquals(new Integer(1), r.getRank());
		assertEquals("00:31:12.4", r.getTime());
		assertEquals("", ((Record) back.elementAt(1)).getTime());

		File other = folder.newFile();
		Files.write(other.toPath(), "1;101;Muster;Max;1990\nPlatz StNr Name\n".getBytes());
		assertEquals(0, io.parseRecords(other, session).size());
	}

	@Test
	public void aListWithoutPlacesImportsIntoTheClassesAndPlacesOrderTheExports() throws Exception {
		Limits session = new Limits(false);
		session.initialize();
		File list = folder.newFile();
		Files.write(list.toPath(), ("      12    Bauer                    Max\n"
			+ "3     14    Ost                      Eva\n").getBytes("ISO-8859-1"));

		Vector back = io.parseRecords(list, session);

		assertEquals(2, back.size());
		Record first = (Record) back.elementAt(0);
		assertEquals(new Integer(12), first.getNumber());
		assertEquals(session.getGames().elementAt(0), first.getGame());
		assertEquals(new Integer(0), first.getSeed());
		assertEquals(new Integer(3), ((Record) back.elementAt(1)).getSeed());
	}

	@Test
	public void resultsFileGivesPlacesAndTimesByStartNumber() throws Exception {
		Limits timed = new Limits(false);
		timed.addRecord(entry(7, "Müller", 2, "00:31:12"));
		timed.addRecord(entry(8, "Bauer", 0, ""));
		timed.addRecord(entry(99, "Gast", 1, "00:30:00"));
		File results = folder.newFile();
		timed.exportSummary(results);
		Limits session = new Limits(false);
		Record own = entry(7, "Müller", 0, "");
		session.addRecord(own);
		session.addRecord(entry(8, "Bauer", 0, ""));

		io.importRecords(results, session);

		assertEquals(new Integer(2), own.getRank());
		assertEquals(new Integer(2), own.getSeed());
		assertEquals("00:31:12", own.getTime());
		assertEquals(2, session.getRecords().size());
	}
}
