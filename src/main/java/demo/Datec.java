package demo;

import app.data.Limits;
import app.data.Record;
import app.data.Round;
import app.strings.StringPool;
import app.table.TableEditorController;
import app.xmlexport.DataFileParser;
import app.xmlexport.RecordFileIO;

import java.io.File;
import java.util.Collections;
import java.util.Vector;

/**
 * Import and export of the files of the Datec timing system and of FIS points
 * lists. A file is a table of text lines that Excel opens: the first line names
 * the columns (see RecordFileIO.setField), the cells are separated by a
 * semicolon, a tab or (FIS lists) a comma.
 */
public class Datec {

	private static final int PLACE = 23749;

	// columns of the lists written
	private static final int[] START_COLUMNS = { 4841, 3489, 4048, 4194, 4944, 303, 2936, 4948, 4957 };
	private static final int[] RESULT_COLUMNS = { PLACE, 4841, 3489, 4048, 4194, 4944, 303, 2936, 4948, 4957, 2751 };
	private static final int[] CUP_COLUMNS = { PLACE, 4841, 3489, 4048, 4194, 303, 2936, 4948, 4957, 3563 };
	private static final int[] RELAY_COLUMNS = { PLACE, 4841, 20317, 3489, 4048, 4194, 303, 2936, 2751 };
	private static final int[] CLUB_COLUMNS = { PLACE, 303, 3563 };
	private static final int[] TEAM_COLUMNS = { PLACE, 3419, 303, 3563, 5099, 2751, 4256 };

	// columns an entry file may have
	private static final int[] ENTRY_COLUMNS = { PLACE, 4841, 3489, 4048, 4194, 4944, 303, 3494, 2936, 4948, 4957, 2751, 3563, 5090, 20317 };
	// the column names of a FIS points list and the fields they fill
	private static final int[] FIS_NAMES = { 46034, 46042, 46051, 46061, 46071, 46078, 46089, 46097, 46106 };
	private static final int[] FIS_COLUMNS = { 4948, 3489, 4048, 4194, 4944, 3494, 303, RecordFileIO.DISTANCE_POINTS, RecordFileIO.SPRINT_POINTS };
	// rings file: the start number, the two shootings, then the numbers of tens, nines, eights and hits of series 4 to 6
	private static final int[] RING_COLUMNS = { 26202, 26214, 2581, 2586, 2590, 30320, 30324, 30328 };

	/* ---------------- import ---------------- */

	/**
	 * Participants of a Datec file, or (fis) of a FIS points list, for the caller
	 * to match with its participants. A file without known columns gives none.
	 */
	public final Vector importieren(File file, Limits session, boolean overwrite, boolean fis) {
		if (fis) return readEntries(file, session, FIS_NAMES, FIS_COLUMNS);
		return readEntries(file, session, ENTRY_COLUMNS, ENTRY_COLUMNS);
	}

	/** Participants of a FIS points list with their distance and sprint points. */
	public final Vector importierenFIS(File file, Limits session, boolean overwrite) {
		return importieren(file, session, overwrite, true);
	}

	/** Cup points of a Datec file (see exportierenPokalSimple): each participant carries its points as its number. */
	public final Vector importierenPokalpunkte(File file, Limits session, boolean overwrite) {
		Vector records = importieren(file, session, overwrite, false);
		for (int i = 0; i < records.size(); i++) {
			((Record) records.elementAt(i)).setNumber(new Integer(((Record) records.elementAt(i)).getPoints()));
			((Record) records.elementAt(i)).setPoints(new Integer(0));
		}
		return records;
	}

	/** Relay teams of a Datec file (see exportierenSimple): one line per runner; the runners join the entries. */
	public final Vector importierenStaffel(File file, Limits session, boolean overwrite) {
		Vector teams = readTeams(file, session, 20, true, true);
		for (int i = 0; i < teams.size(); i++) {
			Round team = (Round) teams.elementAt(i);
			int legs = 0;
			while (legs < 20 && team.getSlot(legs) != null) legs++;
			team.setSlotCount(legs);
		}
		return teams;
	}

	/**
	 * Relay teams of a race entry list: one line per runner, the runners of a team
	 * one after the other, at most runners of them. withNumbers: the teams take the
	 * start numbers of the list. checkOnly: only read them, else they and their runners
	 * are stored here, all present teams removed first for insertMode 0.
	 */
	public final Vector importierenStaffel_Rennmeldung(File file, Limits session, int runners, int insertMode,
			boolean checkOnly, boolean withNumbers, int importMode) {
		Vector teams = readTeams(file, session, runners, withNumbers, !checkOnly);
		if (!checkOnly) {
			if (insertMode == 0) session.getRounds().removeAllElements();
			for (int i = 0; i < teams.size(); i++) session.registerRound((Round) teams.elementAt(i));
		}
		return teams;
	}

	/**
	 * Start numbers and transponder IDs (start number;ID per line); checkOnly: only
	 * read them, else they replace the key table of the competition. Gives the start numbers.
	 */
	public final Vector stnrTPIDimportieren(File file, Limits session, boolean checkOnly) {
		Vector pairs = new DataFileParser().readPairsStrippingZeros(file);
		Vector read = (Vector) pairs.elementAt(0);
		Vector ids = (Vector) pairs.elementAt(1);
		Vector numbers = new Vector();
		Vector keys = new Vector();
		for (int i = 0; i < read.size(); i++) {
			Integer number = session.toInteger(read.elementAt(i));
			if (number.intValue() > 0 && ((String) ids.elementAt(i)).trim().length() > 0) {
				numbers.addElement(number);
				keys.addElement(((String) ids.elementAt(i)).trim());
			}
		}
		if (!checkOnly) session.setKeyTable(keys, numbers);
		return numbers;
	}

	/**
	 * Shooting results of a Datec file (see RING_COLUMNS) for the entries with the
	 * same start number. Gives the number of entries that got results.
	 */
	public final int importierenRinge(File file, Limits session) {
		Vector rows = readTable(file);
		int count = 0;
		for (int i = 1; i < rows.size(); i++) {
			String[] head = (String[]) rows.elementAt(0);
			String[] cells = (String[]) rows.elementAt(i);
			int at = columnOf(head, 4841);
			Record record = at >= 0 && at < cells.length ? session.findRecord(session.toInteger(cells[at])) : null;
			if (record == null) continue;
			for (int r = 0; r < RING_COLUMNS.length; r++) {
				at = columnOf(head, RING_COLUMNS[r]);
				if (at < 0 || at >= cells.length) continue;
				int value = session.toInteger(cells[at]).intValue();
				if (r < 2 && session.isAlternateMode()) record.setScore(value, r);
				else if (r < 2) record.setAltScore(value, r);
				else if (session.isAlternateMode()) record.setSubScore(value, r - 2);
				else record.setAltSubScore(value, r - 2);
			}
			count++;
		}
		return count;
	}

	/* the lines of a table file split into cells, the column names first; the separator is a semicolon, else a tab, else a comma */
	private static Vector readTable(File file) {
		Vector lines = RecordFileIO.readLines(file);
		Vector rows = new Vector();
		if (lines.size() == 0) return rows;
		String separator = StringPool.decode(10113);
		if (((String) lines.elementAt(0)).indexOf(separator) < 0)
			separator = ((String) lines.elementAt(0)).indexOf('\t') >= 0 ? String.valueOf('\t') : StringPool.decode(5214);
		for (int i = 0; i < lines.size(); i++) {
			String[] cells = ((String) lines.elementAt(i)).split(separator, -1);
			for (int c = 0; c < cells.length; c++) {
				cells[c] = cells[c].trim();
				if (cells[c].length() > 1 && cells[c].charAt(0) == '"' && cells[c].charAt(cells[c].length() - 1) == '"')
					cells[c] = cells[c].substring(1, cells[c].length() - 1);
			}
			rows.addElement(cells);
		}
		return rows;
	}

	private static int columnOf(String[] head, int name) {
		for (int c = 0; c < head.length; c++) if (head[c].equalsIgnoreCase(StringPool.decode(name))) return c;
		return -1;
	}

	/*
	 * entries of a table file: the columns with the given names fill the given fields, an entry whose age class is not
	 * named gets the class of its age; lines without name and team are left out
	 */
	private static Vector readEntries(File file, Limits session, int[] names, int[] columns) {
		Vector rows = readTable(file);
		Vector out = new Vector();
		for (int i = 1; i < rows.size(); i++) {
			String[] cells = (String[]) rows.elementAt(i);
			Record record = session.createRecord();
			for (int n = 0; n < names.length; n++) {
				int at = columnOf((String[]) rows.elementAt(0), names[n]);
				if (at >= 0 && at < cells.length) RecordFileIO.setField(record, columns[n], cells[at], session);
			}
			if (record.getGame() == null) session.updateRecord(record);
			if (record.getName().length() > 0 || record.getTeam().length() > 0) out.addElement(record);
		}
		return out;
	}

	/*
	 * relay teams of a file with one line per runner: a line starts a new team when the team
	 * name (or with numbers the start number) changes or the team has its runners; the place,
	 * start number, class and time of a line are those of its team; store: the runners join the entries
	 */
	private static Vector readTeams(File file, Limits session, int runners, boolean withNumbers, boolean store) {
		Vector lines = readEntries(file, session, ENTRY_COLUMNS, ENTRY_COLUMNS);
		Vector teams = new Vector();
		Round team = null;
		int count = 0;
		for (int i = 0; i < lines.size(); i++) {
			Record runner = (Record) lines.elementAt(i);
			if (team == null || count == runners || !runner.getTeam().equals(team.getName())
				|| (withNumbers && !runner.getNumber().equals(team.getNumber()))) {
				team = session.createRound(false);
				team.setSlotCount(runners);
				team.setName(runner.getTeam());
				team.setNumber(withNumbers ? runner.getNumber() : new Integer(0));
				team.setClub(runner.getClub());
				team.setLabel((String) runner.getValue(StringPool.decode(2936), 0));
				team.setRank(runner.getRank());
				team.setTotalTime(runner.getTime());
				teams.addElement(team);
				count = 0;
			}
			if (runner.getName().length() == 0) continue;
			runner.setNumber(new Integer(0));
			runner.setRank(new Integer(0));
			runner.setTotalTime("");
			team.addEntrant(runner);
			if (store) session.addRecord(runner);
			count++;
		}
		return teams;
	}

	/* ---------------- export ---------------- */

	/** Start or result list without relay and overall form (see the long form). */
	public final void exportierenSimple(String path, Vector groups, TableEditorController editor, boolean teamColumn, int places,
			boolean single, boolean results, boolean laps) {
		exportierenSimple(path, groups, editor, teamColumn, places, single, results, laps, false, false);
	}

	/**
	 * Writes a start or result list: groups of entries, at most places of each.
	 * results or laps: with place and time; laps: with the lap times; teamColumn:
	 * the team or heat of each entry first; relay: the groups hold relay teams, one
	 * line per runner; overall: all groups as one list, placed by time.
	 */
	public final void exportierenSimple(String path, Vector groups, TableEditorController editor, boolean teamColumn, int places,
			boolean single, boolean results, boolean laps, boolean relay, boolean overall) {
		Vector lines = new Vector();
		if (relay) {
			lines.addElement(header(RELAY_COLUMNS));
			for (int g = 0; g < groups.size(); g++) {
				Vector group = (Vector) groups.elementAt(g);
				for (int i = 0; i < group.size() && i < places; i++) {
					Round team = (Round) group.elementAt(i);
					int legs = 0;
					for (int j = 0; j < team.getSlotCount(); j++)
						if (team.getSlot(j) != null) {
							lines.addElement(relayLine(team, team.getSlot(j)));
							legs++;
						}
					if (legs == 0) lines.addElement(relayLine(team, new Record()));
				}
			}
			RecordFileIO.writeLines(new File(path), lines, editor);
			return;
		}
		if (overall) {
			Vector all = new Vector();
			for (int g = 0; g < groups.size(); g++) all.addAll((Vector) groups.elementAt(g));
			Collections.sort(all, (a, b) -> ((Record) a).result().sortKey().compareTo(((Record) b).result().sortKey()));
			groups = new Vector();
			groups.addElement(all);
		}
		int[] columns = results || laps ? RESULT_COLUMNS : START_COLUMNS;
		int lapCount = 0;
		for (int g = 0; laps && g < groups.size(); g++)
			for (int i = 0; i < ((Vector) groups.elementAt(g)).size(); i++)
				for (int j = 0; j < 20; j++)
					if (((Record) ((Vector) groups.elementAt(g)).elementAt(i)).getTimeAt(j).length() > 0) lapCount = Math.max(lapCount, j + 1);
		StringBuffer head = new StringBuffer(teamColumn ? StringPool.decode(5090) + SEPARATOR : "");
		head.append(header(columns));
		for (int j = 0; j < lapCount; j++) head.append(SEPARATOR + StringPool.decode(33002) + (j + 1));
		lines.addElement(head.toString());
		for (int g = 0; g < groups.size(); g++) {
			Vector group = (Vector) groups.elementAt(g);
			for (int i = 0; i < group.size() && i < places; i++) {
				Record record = (Record) group.elementAt(i);
				StringBuffer line = new StringBuffer();
				if (teamColumn) {
					Record entry = editor.getDataSession().getEntry(record);
					line.append((entry == record ? "" : entry.getName()) + SEPARATOR);
				}
				line.append(line(record, columns, overall ? i + 1 : 0));
				for (int j = 0; j < lapCount; j++) line.append(SEPARATOR + record.getTimeAt(j));
				lines.addElement(line.toString());
			}
		}
		RecordFileIO.writeLines(new File(path), lines, editor);
	}

	/** Writes a cup ranking: groups of entries by points, at most places of each, placed in their order. */
	public final void exportierenPokalSimple(String path, Vector groups, TableEditorController editor, Integer places) {
		Vector lines = new Vector();
		lines.addElement(header(CUP_COLUMNS));
		for (int g = 0; g < groups.size(); g++) {
			Vector group = (Vector) groups.elementAt(g);
			for (int i = 0; i < group.size() && i < places.intValue(); i++)
				lines.addElement(line((Record) group.elementAt(i), CUP_COLUMNS, i + 1));
		}
		RecordFileIO.writeLines(new File(path), lines, editor);
	}

	/**
	 * Writes the club cup: rows of club and points (Limits.getClubRows), placed by
	 * points, at most places of them; groups of entries (Limits.getCupRows) as a cup ranking.
	 */
	public final void exportierenVereinspokal(String path, Vector rows, TableEditorController editor, Integer places) {
		if (rows.size() > 0 && ((Vector) rows.elementAt(0)).elementAt(0) instanceof Record) {
			exportierenPokalSimple(path, rows, editor, places);
			return;
		}
		Vector sorted = new Vector(rows);
		Collections.sort(sorted, (a, b) -> ((Integer) ((Vector) b).elementAt(1)).compareTo((Integer) ((Vector) a).elementAt(1)));
		Vector lines = new Vector();
		lines.addElement(header(CLUB_COLUMNS));
		for (int i = 0; i < sorted.size() && i < places.intValue(); i++) {
			Vector row = (Vector) sorted.elementAt(i);
			lines.addElement((i + 1) + SEPARATOR + row.elementAt(0) + SEPARATOR + row.elementAt(1));
		}
		RecordFileIO.writeLines(new File(path), lines, editor);
	}

	/** Writes the team results: the first places teams with points, their points at the given level, time and runners. */
	public final void exportierenMannschaftSimple(TableEditorController editor, String path, Vector teams, Integer places, int level) {
		Vector lines = new Vector();
		lines.addElement(header(TEAM_COLUMNS));
		for (int i = 0; i < teams.size() && i < places.intValue(); i++) {
			Round team = (Round) teams.elementAt(i);
			lines.addElement(team.getRank() + SEPARATOR + team.getName() + SEPARATOR + team.getClub() + SEPARATOR + team.getPoints()
				+ SEPARATOR + team.getLevelValue(level) + SEPARATOR + team.getTime() + SEPARATOR + team.summary());
		}
		RecordFileIO.writeLines(new File(path), lines, editor);
	}

	private static final String SEPARATOR = StringPool.decode(10113);

	private static String header(int[] columns) {
		StringBuffer out = new StringBuffer();
		for (int c = 0; c < columns.length; c++) out.append((c > 0 ? SEPARATOR : "") + StringPool.decode(columns[c]));
		return out.toString();
	}

	/* the cells of an entry; a place above 0 stands in the place column instead of the rank */
	private static String line(Record record, int[] columns, int place) {
		StringBuffer out = new StringBuffer();
		for (int c = 0; c < columns.length; c++)
			out.append((c > 0 ? SEPARATOR : "") + (columns[c] == PLACE && place > 0 ? String.valueOf(place) : RecordFileIO.cellOf(record, columns[c])));
		return out.toString();
	}

	/* a runner of a relay team: place, start number, name, class and time of the team */
	private static String relayLine(Round team, Record runner) {
		return team.getRank() + SEPARATOR + team.getNumber() + SEPARATOR + team.getName() + SEPARATOR + runner.getName() + SEPARATOR
			+ runner.getFirstName() + SEPARATOR + runner.getYear() + SEPARATOR + runner.getClub() + SEPARATOR + team.getLabel()
			+ SEPARATOR + team.getTime();
	}
}
