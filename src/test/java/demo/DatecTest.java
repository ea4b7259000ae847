package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.data.Game;
import app.data.Limits;
import app.data.Record;
import app.data.Round;
import app.strings.StringPool;
import app.table.TableEditorController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatecTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Datec datec = new Datec();
	private TableEditorController editor;
	private Limits session;

	@Before
	public void setUp() {
		editor = new TableEditorController(180, true);
		editor.openSession(false, false);
		session = editor.getDataSession();
	}

	private static Record entry(int number, String name, int rank, String time) {
		Record r = new Record();
		r.setNumber(new Integer(number));
		r.setName(name);
		r.setFirstName("Eva");
		r.setYear(new Integer(1990));
		r.setClub("SC Au");
		r.setCode("3501234");
		r.setDetail("D" + number);
		r.setRank(new Integer(rank));
		r.setTotalTime(time);
		return r;
	}

	private static Vector groups(Object... groups) {
		Vector out = new Vector();
		for (Object g : groups) out.addElement(g);
		return out;
	}

	private static Vector list(Object... items) {
		return groups(items);
	}

	private File file(String text) throws Exception {
		File f = folder.newFile();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
		return f;
	}

	private static List<String> lines(String path) throws Exception {
		return Files.readAllLines(new File(path).toPath(), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void resultAndStartListsImportBack() throws Exception {
		Game item = session.createGame(false);
		item.setLabelB("M40");
		session.getGames().addElement(item);
		Record first = entry(7, "Müller", 1, "00:31:12.4");
		first.setGame(item);
		String path = folder.newFile().getPath();

		datec.exportierenSimple(path, groups(list(first, entry(9, "Bauer", 2, "00:33:00"))), editor, false, 9999, true, true, false);
		Vector back = datec.importieren(new File(path), session, false, false);

		assertEquals(2, back.size());
		Record r = (Record) back.elementAt(0);
		assertEquals("Müller", r.getName());
		assertEquals("Eva", r.getFirstName());
		assertEquals(new Integer(7), r.getNumber());
		assertEquals(new Integer(1990), r.getYear());
		assertEquals("SC Au", r.getClub());
		assertEquals("3501234", r.getCode());
		assertEquals("D7", r.getDetail());
		assertEquals(new Integer(1), r.getRank());
		assertEquals("00:31:12.4", r.getTime());
		assertSame(item, r.getGame());

		// start list: at most places entries of each group, without place and time
		datec.exportierenSimple(path, groups(list(first, entry(9, "Bauer", 2, "00:33:00")), list(entry(3, "Ost", 1, "00:29:00"))),
			editor, false, 1, true, false, false);
		back = datec.importieren(new File(path), session, false, false);
		assertEquals(2, back.size());
		assertEquals("Ost", ((Record) back.elementAt(1)).getName());
		assertEquals(new Integer(0), ((Record) back.elementAt(0)).getRank());
		assertEquals("", ((Record) back.elementAt(0)).getTime());
	}

	@Test
	public void overallListPlacesByTimeAndTeamColumnNamesTheTeam() throws Exception {
		Record slow = entry(1, "Slow", 1, "00:40:00");
		Record fast = entry(2, "Fast", 1, "00:30:00");
		Round team = session.createRound(false);
		team.setName("Staffel Au");
		session.registerRound(team);
		team.addEntrant(slow);
		String path = folder.newFile().getPath();

		datec.exportierenSimple(path, groups(list(slow), list(fast)), editor, true, 9999, true, false, true, false, true);

		List<String> out = lines(path);
		assertEquals(3, out.size());
		assertTrue(out.get(0).startsWith(StringPool.decode(5090) + StringPool.decode(10113) + StringPool.decode(23749)));
		assertTrue(out.get(1).startsWith(StringPool.decode(10113) + "1" + StringPool.decode(10113) + "2" + StringPool.decode(10113) + "Fast"));
		assertTrue(out.get(2).startsWith("Staffel Au" + StringPool.decode(10113) + "2" + StringPool.decode(10113) + "1"));
	}

	@Test
	public void relayListImportsBackAsTeamsWithRunners() throws Exception {
		Round first = session.createRound(false);
		first.setNumber(new Integer(11));
		first.setName("SC Au I");
		first.setRank(new Integer(1));
		first.setTotalTime("01:02:03");
		first.addEntrant(entry(0, "Anna", 0, ""));
		first.addEntrant(entry(0, "Berta", 0, ""));
		Round empty = session.createRound(false);
		empty.setNumber(new Integer(12));
		empty.setName("SC Au II");
		String path = folder.newFile().getPath();

		datec.exportierenSimple(path, groups(list(first, empty)), editor, false, 9999, false, false, true, true, false);
		Limits other = new Limits(false);
		Vector teams = datec.importierenStaffel(new File(path), other, false);

		assertEquals(2, teams.size());
		Round back = (Round) teams.elementAt(0);
		assertEquals("SC Au I", back.getName());
		assertEquals(new Integer(11), back.getNumber());
		assertEquals(new Integer(1), back.getRank());
		assertEquals("01:02:03", back.getTime());
		assertEquals(2, back.getSlotCount());
		assertEquals("Berta", back.getSlot(1).getName());
		assertEquals(0, ((Round) teams.elementAt(1)).getSlotCount());
		assertEquals(2, other.getRecords().size());
	}

	@Test
	public void raceEntryListFormsTeamsOfAtMostTheRunners() throws Exception {
		String s = StringPool.decode(10113);
		File f = file(StringPool.decode(20317) + s + StringPool.decode(4841) + s + StringPool.decode(3489) + "\n"
			+ "A" + s + "5" + s + "a1\nA" + s + "5" + s + "a2\nA" + s + "5" + s + "a3\nB" + s + "6" + s + "b1\n");
		session.getRounds().addElement(session.createRound(false));

		Vector teams = datec.importierenStaffel_Rennmeldung(f, session, 2, 0, false, false, 0);

		assertEquals(3, teams.size());
		assertEquals(2, ((Round) teams.elementAt(0)).getSlotCount());
		assertEquals("a3", ((Round) teams.elementAt(1)).getSlot(0).getName());
		assertNull(((Round) teams.elementAt(1)).getSlot(1));
		assertEquals(new Integer(0), ((Round) teams.elementAt(2)).getNumber());
		assertEquals(teams, session.getRounds());

		teams = datec.importierenStaffel_Rennmeldung(f, session, 3, 1, true, true, 1);
		assertEquals(new Integer(6), ((Round) teams.elementAt(1)).getNumber());
		assertEquals(3, session.getRounds().size());
	}

	@Test
	public void fisListAndCupPointsFillTheirFields() throws Exception {
		File fis = file("Listid,Fiscode,Lastname,Firstname,Nationcode,Gender,Birthyear,Skiclub,DIpoints,SPpoints\n"
			+ "1,\"3501234\",MUSTER,Max,GER,M,1990,SC Au,12.34,56.7\n");
		Record r = (Record) datec.importierenFIS(fis, session, false).elementAt(0);
		assertEquals("3501234", r.getCode());
		assertEquals("MUSTER", r.getName());
		assertEquals("GER", r.getCountry());
		assertEquals(new Integer(1990), r.getYear());
		assertEquals(12.34, r.getScore(), 0.001);
		assertEquals(56.7, r.getBonus(), 0.001);

		Record scored = entry(4, "Kurz", 3, "");
		scored.setPoints(new Integer(25));
		String path = folder.newFile().getPath();
		datec.exportierenPokalSimple(path, groups(list(scored, entry(5, "Lang", 1, ""))), editor, new Integer(1));
		Vector back = datec.importierenPokalpunkte(new File(path), session, false);
		assertEquals(1, back.size());
		assertEquals(new Integer(25), ((Record) back.elementAt(0)).getNumber());
		assertEquals(new Integer(1), ((Record) back.elementAt(0)).getRank());
	}

	@Test
	public void clubCupAndTeamResultsAreWritten() throws Exception {
		String s = StringPool.decode(10113);
		String path = folder.newFile().getPath();
		datec.exportierenVereinspokal(path, groups(list("A", new Integer(5)), list("B", new Integer(9)), list("C", new Integer(7))),
			editor, new Integer(2));
		List<String> out = lines(path);
		assertEquals(3, out.size());
		assertEquals("1" + s + "B" + s + "9", out.get(1));
		assertEquals("2" + s + "C" + s + "7", out.get(2));

		Round team = session.createRound(false);
		team.setName("Team Au");
		team.setRank(new Integer(2));
		team.setLevelValue(40, 1);
		datec.exportierenMannschaftSimple(editor, path, list(team, team), new Integer(1), 1);
		out = lines(path);
		assertEquals(2, out.size());
		assertTrue(out.get(1).startsWith("2" + s + "Team Au" + s + s + "0" + s + "40"));
	}

	@Test
	public void transponderTableIsFilledOnlyWhenNotChecking() throws Exception {
		String s = StringPool.decode(10113);
		File f = file(StringPool.decode(4841) + s + "ID\n007" + s + "AB12\n8" + s + "CD34\n");

		assertEquals(2, datec.stnrTPIDimportieren(f, session, true).size());
		assertEquals(new Integer(0), session.lookupKey("AB12"));
		datec.stnrTPIDimportieren(f, session, false);
		assertEquals(new Integer(7), session.lookupKey("AB12"));
		assertEquals(new Integer(8), session.lookupKey("CD34"));
	}

	@Test
	public void ringsGoToTheEntriesWithTheirNumber() throws Exception {
		String s = StringPool.decode(10113);
		Record shooter = entry(1, "Schütze", 0, "");
		session.addRecord(shooter);
		File f = file(StringPool.decode(4841) + s + StringPool.decode(26202) + s + StringPool.decode(26214) + s + StringPool.decode(2581)
			+ "\n1" + s + "95" + s + "90" + s + "3\n9" + s + "80" + s + "80" + s + "1\n");

		assertEquals(1, datec.importierenRinge(f, session));
		assertEquals(new Integer(95), shooter.getAltScore(0));
		assertEquals(new Integer(90), shooter.getAltScore(1));
		assertEquals(new Integer(3), shooter.getAltSubScore(0));
	}

	@Test
	public void filesOfAnotherFormatGiveNothing() throws Exception {
		File f = file("Hallo Welt\n1 2 3\n");
		File missing = new File(folder.getRoot(), "fehlt.xls");
		for (File in : new File[] { f, missing }) {
			assertEquals(0, datec.importieren(in, session, false, false).size());
			assertEquals(0, datec.importierenFIS(in, session, false).size());
			assertEquals(0, datec.importierenPokalpunkte(in, session, false).size());
			assertEquals(0, datec.importierenStaffel(in, session, false).size());
			assertEquals(0, datec.importierenStaffel_Rennmeldung(in, session, 3, 1, true, false, 1).size());
			assertEquals(0, datec.stnrTPIDimportieren(in, session, true).size());
			assertEquals(0, datec.importierenRinge(in, session));
		}
	}
}
