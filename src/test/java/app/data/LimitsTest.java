package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.strings.StringPool;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

public class LimitsTest {

	private static Record runner(int number, String name, Game item) {
		Record r = new Record();
		r.setNumber(new Integer(number));
		r.setName(name);
		r.setGame(item);
		return r;
	}

	// the sort time is only read from the stored form
	private static Record timed(int number, String time) {
		Vector v = runner(number, "", null).toVector();
		((String[]) v.elementAt(3))[1] = time;
		return new Record(v, true);
	}

	@Test
	public void savedCompetitionLoadsWithRacesEntriesAndHeader() throws Exception {
		Limits session = new Limits(StringPool.decode(4296), 2024, true);
		session.ensureParent(2);
		Game first = session.createGame(false);
		first.setLabelB(StringPool.decode(2857) + 1);
		first.setTier(1);
		Game second = session.createGame(false);
		second.setLabelB(StringPool.decode(2857) + 2);
		second.setTier(2);
		session.getGames().addElement(first);
		session.getGames().addElement(second);
		session.update();
		session.addRecord(runner(7, StringPool.decode(4048), first));
		session.addRecord(runner(9, StringPool.decode(303), second));
		session.getHeaderFields()[1] = StringPool.decode(4296);
		File file = File.createTempFile(StringPool.decode(310), StringPool.decode(6429));
		file.deleteOnExit();

		session.saveFile(file);
		Limits loaded = new Limits(true);
		loaded.loadFile(file);

		assertEquals(2, loaded.getEntries().size());
		assertEquals(2, ((Game) loaded.getEntries().elementAt(1)).getIndex());
		assertEquals(2, loaded.getRecords().size());
		Record back = loaded.findRecord(new Integer(9));
		assertEquals(StringPool.decode(303), back.getName());
		assertEquals(StringPool.decode(2857) + 2, back.getGame().getLabelB());
		assertSame(loaded.getEntries().elementAt(1), loaded.getGame(back));
		assertEquals(StringPool.decode(4296), loaded.getHeaderFields()[1]);
		assertEquals(2, loaded.countRecords(file));
	}

	@Test
	public void equalTimesShareThePlaceAndEntriesWithoutTimeOrWithAStatusGetNone() {
		Limits session = new Limits(true);
		Record fast = timed(1, "00:10:00.0");
		Record tied = timed(2, "00:10:00.0");
		Record slow = timed(3, "00:11:30.0");
		Record none = timed(4, "");
		//a status typed after the time: disqualified
		Record out = timed(5, "00:09:00.0");
		out.setResult(StringPool.decode(4212));
		Vector group = new Vector();
		group.addElement(slow);
		group.addElement(out);
		group.addElement(none);
		group.addElement(fast);
		group.addElement(tied);
		Vector groups = new Vector();
		groups.addElement(group);

		session.markGroups(groups, 0, "", 1);

		assertEquals(new Integer(1), fast.getRank());
		assertEquals(new Integer(1), tied.getRank());
		assertEquals(new Integer(3), slow.getRank());
		assertEquals(new Integer(0), none.getRank());
		assertEquals(new Integer(0), out.getRank());
		assertSame(none, group.lastElement());
	}
}
