package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.strings.StringPool;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class RecordTest {

	// the stored form holds arrays and nested Vectors: compare by content
	private static Object[] content(Vector v) {
		Object[] out = v.toArray();
		for (int i = 0; i < out.length; i++) {
			if (out[i] instanceof Vector) out[i] = content((Vector) out[i]);
		}
		return out;
	}

	private static Record runner(int number, int first, int second) {
		Record r = new Record();
		r.setNumber(new Integer(number));
		r.setName(StringPool.decode(3489));
		r.setFirstName(StringPool.decode(4048));
		r.setYear(new Integer(1990));
		r.setClub(StringPool.decode(303));
		r.setFirstAmount(first + 0.5);
		r.setSecondAmount(second);
		r.setFlag(new Boolean(true));
		r.setEntry(StringPool.decode(3845), 2);
		r.setScore(first, 0);
		r.setScore(second, 1);
		r.setAltScore(first + second, 0);
		return r;
	}

	@Test
	public void recordReadsBackFromItsVector() {
		Record r = runner(17, 10, 9);
		Vector v = r.toVector();

		Record copy = new Record(v, true);

		assertTrue(Arrays.deepEquals(content(v), content(copy.toVector())));
		assertEquals(new Integer(17), copy.getNumber());
		assertEquals(2, copy.findSlot(StringPool.decode(3845)));
	}

	@Test
	public void shorterVectorOfAnOlderFileStillOpens() {
		Vector v = runner(5, 1, 2).toVector();
		v.setSize(3);

		Record copy = new Record(v, true);

		assertEquals(StringPool.decode(303), copy.getClub());
		assertEquals(new Integer(0), copy.getRank());
		assertEquals(0, copy.getScoreCount());
	}

	@Test
	public void lookupByColumnName() {
		Record r = runner(3, 0, 0);

		assertEquals(StringPool.decode(3489) + StringPool.decode(23555) + StringPool.decode(4048),
				r.getValue(StringPool.decode(4162), 0));
		assertEquals(StringPool.decode(303), r.valueAt(StringPool.decode(303), 0));
		assertEquals(new Integer(3), r.getValue(StringPool.decode(4841), 0));
	}

	@Test
	public void roundWithMembersReadsBackAndTotalsItsPoints() {
		Round team = new Round(StringPool.decode(9486), StringPool.decode(4048), String.valueOf(2), String.valueOf(3), String.valueOf(4));
		Record a = runner(1, 10, 9);
		Record b = runner(2, 8, 0);
		team.addEntrant(a);
		team.addEntrant(b);

		Vector v = team.toVector(true, true);
		Round copy = new Round(v, true, true);
		Record member = new Record(b.toVector(), true);

		assertTrue(Arrays.deepEquals(content(v), content(copy.toVector(true, true))));
		assertEquals(team.getKey(), member.getRoundKey());
		assertEquals(new Integer(2), member.getSlotNumber());
		assertEquals(9.0, team.totalScore(true), 0.0);
		assertEquals(19.0, team.totalScore(false), 0.0);
	}
}
