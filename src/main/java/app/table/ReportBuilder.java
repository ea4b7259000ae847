package app.table;

import app.data.Game;
import app.data.GroupBuilder;
import app.data.Limits;
import app.data.Record;
import app.data.Round;
import app.data.Settings;
import app.strings.StringPool;

import java.util.Vector;

/**
 * Lays out the printed lists of the competition for the preview and the printer:
 * the start list by start number, the results by age class, the overall results
 * of each race and the start fees of each club (one receipt a page).
 */
public class ReportBuilder {

	// how the entries of a list are grouped
	public static final int BY_NUMBER = 0;
	public static final int BY_CLASS = 1;
	public static final int BY_RACE = 2;
	public static final int BY_CLUB = 3;
	// the first three of every age class, and the results of every club
	public static final int WINNERS = 4;
	public static final int CLUB_RESULTS = 5;
	// the teams of Staffeln und Mannschaften, placed in their race
	public static final int TEAMS = 6;

	// GroupBuilder field: the result time, entries without one last
	private static final int RESULT_KEY = 2222;

	private TableEditorController editor;

	// the choice of the list's dialog: the age classes, races, group labels and clubs it shows (null: all)
	private Object[][] choice = new Object[4][];

	public ReportBuilder(TableEditorController editor) {
		this.editor = editor;
	}

	public final void setChoice(Object[][] choice) {
		this.choice = choice;
	}

	// the options of the list's dialog (OptionsTab, ConfigTab; null: none)
	private app.dialog.SettingsDialog options;

	public final void setOptions(app.dialog.SettingsDialog options) {
		this.options = options;
	}

	/** The groups with only the chosen entries, the empty row of the entry list and empty groups left out. */
	private Vector chosen(Vector groups) {
		return keep(groups, this::isChosen);
	}

	private boolean isChosen(Record record) {
		if (Limits.isBlank(record))
			return false;
		Object[] keys = { record.getValue(StringPool.decode(4916), 0), record.getValue(StringPool.decode(4929), 0),
				record.getGroupLabel().trim(), record.getClub().trim() };
		for (int k = 0; k < keys.length; k++)
			if (choice[k] != null && !java.util.Arrays.asList(choice[k]).contains(keys[k]))
				return false;
		return true;
	}

	/** The groups with only the entries that pass, empty groups left out. */
	private static Vector keep(Vector groups, java.util.function.Predicate<Record> passes) {
		Vector out = new Vector();
		for (int i = 0; i < groups.size(); i++) {
			Vector group = new Vector();
			for (int j = 0; j < ((Vector) groups.elementAt(i)).size(); j++) {
				Record record = (Record) ((Vector) groups.elementAt(i)).elementAt(j);
				if (passes.test(record))
					group.addElement(record);
			}
			if (group.size() > 0)
				out.addElement(group);
		}
		return out;
	}

	/**
	 * The pages of a list, ready to be shown or printed, with the images of Wettkampf > Ausschreibung: the header
	 * image of the lists (Kopf- und Fußzeilen, else the left logo) at the top, the footer image at the bottom,
	 * each on every page or only on the first; the right column holds those of the certificates.
	 */
	public final ReportPanel createPanel(String title, int grouping) {
		Limits session = editor.getDataSession();
		String header = session.getFirstRowText();
		return new ReportPanel(editor, createLayout(title, grouping), title,
				new java.io.File(header).isFile() ? header : Settings.getLeftLogo(), session.getThirdRowText(), null,
				null, false, Settings.isFirstPageOnly(0), Settings.isFirstPageOnly(2), session.getFirstRowValue(),
				session.getThirdRowValue(), Settings.isFirstPageOnly(1), Settings.isFirstPageOnly(3));
	}

	/** The columns and rows of a list. */
	public final TableLayout createLayout(String title, int grouping) {
		Limits session = editor.getDataSession();
		TableLayout layout = new TableLayout(editor);
		if (grouping == BY_CLUB) {
			layout.setBoldHeader(true);
			layout.addGroupedTable(chosen(groupByClubAndRace(session)),
					headers(new int[] { 4929, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 19599 }),
					3, StringPool.decode(303));
		} else if (grouping == BY_NUMBER) {
			layout.setCompact(true);
			layout.layoutTable(chosen(session.recordsOf(StringPool.decode(1455), session.getEntryRecords())), 0, 0,
					0, 0, title,
					headers(new int[] { 4841, 4162, 4194, 303, 4916, 4929, 3845 }),
					null, null, null, 1, false, null);
		} else if (grouping == BY_CLASS || grouping == WINNERS) {
			Vector groups = chosen(rank(session.recordsOf(title)));
			if (grouping == WINNERS)
				groups = keep(groups, record -> record.getRank().intValue() >= 1 && record.getRank().intValue() <= 3);
			// the places up to "Liste begrenzen auf Platz" (2000: all)
			int last = options instanceof app.dialog.OptionsTab ? ((app.dialog.OptionsTab) options).getSizeLimit() : 2000;
			if (last < 2000)
				groups = keep(groups, record -> record.getRank().intValue() >= 1 && record.getRank().intValue() <= last);
			// "Fortl. Nr.": the running number (TableLayout numbers the column Nr) in front
			boolean numbered = options instanceof app.dialog.OptionsTab && ((app.dialog.OptionsTab) options).isOptionNineteen();
			// "Alphabetische Liste ohne Platzierung": by name, without the place
			boolean alphabetical = options instanceof app.dialog.OptionsTab && ((app.dialog.OptionsTab) options).isAlphabetical();
			for (int i = 0; alphabetical && i < groups.size(); i++)
				java.util.Collections.sort((Vector) groups.elementAt(i), (a, b) -> ((Record) a).getName().compareTo(((Record) b).getName()));
			Vector columns = new Vector(java.util.Arrays.asList(headers(java.util.stream.IntStream.of(alphabetical ? 0 : 3600, 4841, 4162, 4194, 303, 2751).filter(column -> column != 0).toArray())));
			// "Weitere Optionen": FIS-Code, DSV-Code, Sonstiges as third columns, where the dialog's own columns (buildOptions) have them
			String[] lines = options instanceof app.dialog.OptionsTab ? ((app.dialog.OptionsTab) options).buildOptions(false, false, 1, null, false) : new String[0];
			for (int i = lines.length - 1; i >= 0; i--)
				if (java.util.Arrays.asList(headers(new int[] { 4948, 4957, 3812 })).contains(lines[i]))
					columns.insertElementAt(lines[i], 2);
			if (numbered)
				columns.insertElementAt(StringPool.decode(4913), 0);
			layout.layoutTable(groups, 0, 0, 0, 0,
					title,
					(String[]) columns.toArray(new String[columns.size()]),
					StringPool.decode(4916), null, null, 1, false, null);
		} else if (grouping == CLUB_RESULTS) {
			layout.layoutTable(chosen(rank(groupByClub(session))), 0, 0, 0, 0, title,
					headers(new int[] { 3600, 4841, 4162, 4194, 4916, 2751 }),
					StringPool.decode(303), null, null, 1, false, null);
		} else if (grouping == TEAMS) {
			layout.layoutTable(chosen(rank(groupByRace(session, scoredTeams(session)))), 0, 0, 0, 0, title,
					headers(new int[] { 3600, 4841, 3489, 4256, 2751 }),
					StringPool.decode(4929), null, null, 1, false, null);
		} else {
			// "Auswahl der Liste": ranked in each age class, in each race (without the dialog) or over all races
			Vector entries = session.getEntryRecords();
			layout.layoutTable(chosen(rank(ranking(287) ? session.recordsOf(title, entries) : ranking(2126) ? session.recordsOf(StringPool.decode(1455), entries)
					: groupByRace(session, entries))), 0, 0, 0, 0, title,
					headers(new int[] { 3600, 4841, 4162, 4194, 303, 4916, 2751 }),
					ranking(287) ? StringPool.decode(4916) : ranking(2126) ? null : StringPool.decode(4929), null, null, 1, false, null);
		}
		// ConfigTab: "Anzahl Leerzeilen" empty lines after each group but the last, when "Leerzeilen zwischen einzelnen Gruppen einfügen"
		for (int i = 0; options instanceof app.dialog.ConfigTab && ((app.dialog.ConfigTab) options).isSpecial() && i < layout.getTables().size() - 1; i++) {
			Object[][] rows = (Object[][]) layout.getTables().elementAt(i);
			Object[][] spaced = new Object[rows.length + ((app.dialog.ConfigTab) options).getLimit()][];
			System.arraycopy(rows, 0, spaced, 0, rows.length);
			for (int j = rows.length; j < spaced.length; j++)
				java.util.Arrays.fill(spaced[j] = new Object[rows[0].length], "");
			layout.getTables().setElementAt(spaced, i);
		}
		return layout;
	}

	private static String[] headers(int[] offsets) {
		String[] headers = new String[offsets.length];
		for (int i = 0; i < offsets.length; i++)
			headers[i] = offsets[i] == 0 ? "" : StringPool.decode(offsets[i]);
		return headers;
	}

	/**
	 * Sorts every group by result time and gives the places: equal times share
	 * a place, entries without a time get none and come last.
	 */
	protected final Vector rank(Vector groups) {
		GroupBuilder builder = new GroupBuilder();
		Vector ranked = new Vector();
		for (int i = 0; i < groups.size(); i++) {
			Vector sorted = (Vector) builder.applyOperations(
					(Vector) groups.elementAt(i), 0, 0, 0, RESULT_KEY)
					.elementAt(0);
			Integer lastKey = null;
			int place = 0;
			for (int j = 0; j < sorted.size(); j++) {
				Record record = (Record) sorted.elementAt(j);
				Integer key = record.result().sortKey();
				if (key.intValue() == Integer.MAX_VALUE) {
					record.setRank(new Integer(0));
					continue;
				}
				if (!key.equals(lastKey))
					place = j + 1;
				lastKey = key;
				record.setRank(new Integer(place));
				record.setSeed(record.getRank());
			}
			ranked.addElement(sorted);
		}
		return ranked;
	}

	/** The entries of every club (the empty row of the entry list left out), clubs in alphabetical order. */
	private static Vector groupByClub(Limits session) {
		Vector entries = session.getEntryRecords();
		java.util.TreeMap clubs = new java.util.TreeMap();
		for (int i = 0; i < entries.size(); i++) {
			Record record = (Record) entries.elementAt(i);
			if (record.getName().trim().length() == 0)
				continue;
			if (!clubs.containsKey(record.getClub()))
				clubs.put(record.getClub(), new Vector());
			((Vector) clubs.get(record.getClub())).addElement(record);
		}
		return new Vector(clubs.values());
	}

	/** "Auswahl der Liste" of the list's ConfigTab is the text at offset (287 Je Altersklasse, 2126 Fortlaufend über alle Rennen) */
	private boolean ranking(int offset) {
		return options instanceof app.dialog.ConfigTab && StringPool.decode(offset).equals(((app.dialog.ConfigTab) options).getLabel());
	}

	/**
	 * The teams; in the team scoring from the single results (MW) by time a team's time is the sum of the best
	 * times of as many members as the team size (Mannschaftsgröße) says, none while fewer have a time.
	 */
	private Vector scoredTeams(Limits session) {
		Vector teams = session.getRounds();
		for (int i = 0; session.isSecondaryMode() && !session.isNumericScoring() && i < teams.size(); i++) {
			Round team = (Round) teams.elementAt(i);
			Vector members = new Vector();
			for (int j = 0; j < team.getSlotCount(); j++)
				if (team.getSlot(j) != null)
					members.addElement(team.getSlot(j));
			Vector fastest = (Vector) new GroupBuilder().applyOperations(members, 0, 0, 0, RESULT_KEY).elementAt(0);
			Object sum = "";
			for (int j = 0; j <= session.getOrder(); j++)
				sum = j < fastest.size() && ((Record) fastest.elementAt(j)).result().sortKey().intValue() != Integer.MAX_VALUE
						? editor.getRowValue((Record) fastest.elementAt(j), j, sum, false) : "";
			editor.storeRowValue(team, sum);
		}
		return teams;
	}

	/** The entries of every race, races in their order. */
	private static Vector groupByRace(Limits session, Vector entries) {
		Vector races = session.getEntries();
		Vector groups = new Vector();
		for (int i = 0; i < races.size(); i++) {
			Vector group = new Vector();
			for (int j = 0; j < entries.size(); j++)
				if (session.gameFor((Record) entries.elementAt(j)) == races.elementAt(i))
					group.addElement(entries.elementAt(j));
			if (group.size() > 0)
				groups.addElement(group);
		}
		return groups;
	}

	/**
	 * The entries of every club split by race, clubs in alphabetical order; every
	 * entry is listed under its club with its start number.
	 */
	private static Vector groupByClubAndRace(Limits session) {
		Vector entries = session.getEntryRecords();
		Vector clubs = new Vector();
		for (int i = 0; i < entries.size(); i++) {
			Record record = (Record) entries.elementAt(i);
			record.setGroupName(record.getClub());
			record.setEntryLabel(record.getNumber() == null ? "" : record.getNumber().toString());
			if (!clubs.contains(record.getClub()))
				clubs.addElement(record.getClub());
		}
		java.util.Collections.sort(clubs);
		Vector races = session.getEntries();
		Vector groups = new Vector();
		for (int c = 0; c < clubs.size(); c++) {
			for (int i = 0; i < races.size(); i++) {
				Vector group = new Vector();
				for (int j = 0; j < entries.size(); j++) {
					Record record = (Record) entries.elementAt(j);
					if (record.getClub().equals(clubs.elementAt(c))
							&& session.gameFor(record) == (Game) races.elementAt(i))
						group.addElement(record);
				}
				if (group.size() > 0)
					groups.addElement(group);
			}
		}
		return groups;
	}
}
