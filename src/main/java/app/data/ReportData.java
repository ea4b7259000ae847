package app.data;

import java.util.Vector;

/**
 * What the printed lists and the list menus read from the competition:
 * the entry groups, counts, header texts and the list flags. A view on
 * one Limits; it keeps no data of its own.
 */
public class ReportData
{
	private Limits session;

	public ReportData(Limits session)
	{
		this.session = session;
	}

	/* ---------------- list flags ---------------- */

	public final boolean isStandard() { return session.isSingle(); }
	public final boolean isRanked() { return session.isRanked(); }
	/** Scored by time (with or without laps or penalties), not by points. */
	public final boolean isTimed() { return !session.isNumericScoring(); }
	public final boolean isTeam() { return session.isTeamMode(); }
	public final boolean isCombined() { return session.isSecondaryMode(); }
	/** Several scoring runs (a cup or a series). */
	public final boolean isMultiStage() { return session.getLabelMode() > 0; }
	public final boolean isVerified() { return session.isLocked(); }
	public final boolean isNumbered() { return session.isAutoAssign(); }
	public final boolean isWeighted() { return session.isNumericScoring(); }
	public final boolean isAlternate() { return session.isAlternate(); }
	public final boolean isReadOnly() { return session.isReadOnly(); }
	public final boolean isDetailed() { return session.isExtended(); }
	public final boolean isShifted() { return session.isReversed(); }
	public final boolean showsResponseHeaders() { return session.isSplitTime(); }
	/** The groups are broken down by age class. */
	public final boolean hasBreakdowns() { return session.getDisplayMode() == 1; }
	public final boolean hasExtraColumn() { return session.hasTypeColumn(); }
	public final boolean hasExtraRow() { return session.hasExtraRow(); }
	public final int getMode() { return session.getLabelMode(); }
	/** 1 = lists per age class, 2 = lists per race. */
	public final int getUnitType() { return session.getDisplayMode(); }

	/* ---------------- texts ---------------- */

	public final Vector getValues(String listName, int section) { return session.getValues(listName, section); }

	/** The settings sections 0..6 of a list. */
	public final Vector getEntries(String listName)
	{
		return new Vector(session.getRows(listName).subList(0, 7));
	}

	public final String getSummaryName() { return session.getReportName(); }
	public final String getStampTitle() { return session.getTitleValues()[0]; }
	public final String getStampDetail() { return session.getTextValues()[3]; }

	/* ---------------- entries ---------------- */

	public final Vector getGames() { return session.getGames(); }
	public final Vector getColumns() { return session.getColumns(); }
	/** All registrations. */
	public final Vector getIncidents() { return session.getEntryRecords(); }
	/** The entries with a result. */
	public final Vector getSubjects() { return session.getMatchRecords(); }
	public final int getFirstTotal() { return getIncidents().size(); }
	public final int getSecondTotal() { return getSubjects().size(); }
	/** The age class an entry is counted in. */
	public final Game getTally(Record item) { return session.getGameOf(item); }

	/** Non-starters, disqualified and non-finishers (each a Vector holding one group). */
	public final Vector getFirstGroups() { return session.getGroupListA(); }
	public final Vector getSecondGroups() { return session.getGroupListB(); }
	public final Vector getThirdGroups() { return session.getGroupListC(); }

	/** Entries with neither a time nor a result code. */
	public final Vector getFourthGroups()
	{
		Vector group = new Vector();
		Vector entries = session.getEntryRecords();
		for (int i = 0; i < entries.size(); i++) {
			Record record = (Record) entries.elementAt(i);
			if (record.getResult().trim().length() == 0 && record.getTime().trim().length() == 0) group.addElement(record);
		}
		Vector out = new Vector();
		out.addElement(group);
		return out;
	}

	public final Vector[] getFirstGroupBreakdowns() { return byRace(getFirstGroups()); }
	public final Vector[] getSecondGroupBreakdowns() { return byRace(getSecondGroups()); }
	public final Vector[] getThirdGroupBreakdowns() { return byRace(getThirdGroups()); }

	/*
	 * the entries of a group split into four parts by race: part k holds the
	 * races with index k + 1, the last part also all later races; every part
	 * is a Vector holding one Vector of entries, like the groups
	 */
	private Vector[] byRace(Vector groups)
	{
		Vector entries = (Vector) groups.elementAt(0);
		Vector[] parts = new Vector[4];
		for (int k = 0; k < parts.length; k++) {
			parts[k] = new Vector();
			parts[k].addElement(new Vector());
		}
		for (int j = 0; j < entries.size(); j++) {
			Game race = session.getGame((Record) entries.elementAt(j));
			int k = race == null ? 0 : Math.min(Math.max(race.getIndex(), 1), 4) - 1;
			((Vector) parts[k].elementAt(0)).addElement(entries.elementAt(j));
		}
		return parts;
	}

	/* ---------------- selection ---------------- */

	/** The start number belonging to a typed key (0 when there is none). */
	public final Integer findKey(Object key)
	{
		if (session.usesLookupKeys()) return session.lookupKey(String.valueOf(key));
		return session.toInteger(key);
	}

	public final Object getSelection() { return session.getDocument(); }
	public final void applySelection(Object key) { session.setCurrentRecord(session.findRecord(findKey(key))); }
	public final void resetSelection() { session.setCurrentRecord(null); }
	public final void refresh() { session.recalculate(); }

	/* ---------------- knockout bracket ---------------- */

	/** What the bracket of a knockout age class is drawn from (see Limits.buildReport). */
	public final Vector buildReport(int fromRound, int toRound, String classLabel, boolean locked, boolean second,
		boolean third, boolean fourth)
	{
		return session.buildReport(fromRound, toRound, classLabel, locked, second, third, fourth);
	}
}
