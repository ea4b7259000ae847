package app.data;

import app.device.PositionCalculator;
import app.strings.StringPool;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.Vector;
import java.util.Hashtable;

/**
 * One competition file ("Wettkampf") in memory: races and age classes (Game),
 * entries (Record), relay teams or heats (Round), points schemes (RecordData),
 * the header fields, the competition type and scoring settings, the time-capture
 * input lists and the file operations.
 *
 * The file is the Java serialization of one Vector of Vectors, every model
 * object stored through its own toVector() form.
 */
public class Limits
{
	// option flags of the competition, stored in the file as one boolean[]
	private static final int ALTERNATE = 0, ALTERNATE2 = 1, ALT_KEYS = 2, ALT_MODE = 3, ALT_PAIRS = 4,
		ALT_SCORING = 5, ALT_VIEW = 6, AUTO_ASSIGN = 7, BASIC = 8, COLUMN_KEYS = 9, COMBINED = 10,
		COMPACT = 11, DOUBLE = 12, EXTENDED = 13, EXT_LAYOUT = 14, EXT_MODE = 15, EXT_VIEW = 16,
		FIRST = 17, SECOND = 18, FOURTH = 19, FIFTH = 20, FINAL = 21, FLAT = 22, FULL_TEXT = 23,
		GROUPS = 24, GROUP_TABLE = 25, LABEL_LOOKUP = 26, LIMITED = 27, LINKED = 28, LOCKED = 29,
		LONG_PREFIX = 30, MULTI_SLOT = 31, NORMALIZED = 32, OPEN = 33, PARTIAL = 34, QUICK = 35,
		RATIO = 36, READ_ONLY = 37, RETURN_TRIP = 38, SHORT = 39, SIMPLE_LIST = 40, SINGLE_ROUND = 41,
		SPECIAL = 42, SPLIT_KEYS = 43, SPLIT_TIME = 44, SPLIT_VENUE = 45, TABLE_VIEW = 46, WIDE = 47,
		HINTS = 48, HALVES = 49, TYPE_COLUMN = 50, HIDE_DAY = 51, EXT_COLUMNS = 52, LOOKUP_KEYS = 53,
		POINT_Y = 54, LEVEL_A = 55, LEVEL_B = 56, LEVEL_C = 57, LEVEL_D = 58, BOARD_SWITCH = 59,
		RANKED = 60, LEAGUE = 61, CUP = 62, EXTRA_ROW = 63, OPTION_COUNT = 64;

	// settings of the competition, stored in the file as one int[]
	private static final int MODE = 0, TIER = 1, LEVEL = 2, ORDER = 3, MODE_INDEX = 4, NUMBER_INDEX = 5,
		LAST_NUMBER_INDEX = 6, TITLE_INDEX = 7, SUB_INDEX = 8, FIELD_VALUE = 9, TIME_FORMAT = 10,
		DISPLAY_MODE = 11, LABEL_MODE = 12, SESSION_MODE = 13, COUNT_INDEX = 14, GROUP_LIMIT = 15,
		GROUPING_FIELD = 16, KEY_FIELD = 17, MAIN_FIELD = 18, LEG = 19, STAGE = 20, PAGE_COUNT = 21,
		RUN_INDEX = 22, MAX_TEXT = 23, ACTIVE_SLOT = 24, CURRENT_INDEX = 25, GROUP_INDEX = 26,
		CURRENT_ROUND = 27, LAST_SLOT = 28, DROPPED = 29, BOARD_ROWS = 30, VIEW_MODE = 31, SETTING_COUNT = 32;

	private static final int FILE_VERSION = 1;

	private String selectedType;
	private String kind = new String();
	private String typeCode = new String();
	private String style;
	private String altStyle;
	private String selectedColor = new String();
	private String filterMode = new String();
	private String reportName = new String();
	private int referenceYear;
	private boolean hasYear;
	private Integer primaryCount = new Integer(0);
	private boolean[] options = new boolean[OPTION_COUNT];
	private int[] settings = new int[SETTING_COUNT];

	private Game defaultParent = createGame(true);
	private Vector races = new Vector();
	private Vector games = new Vector();
	private Vector records = new Vector();
	private Vector rounds = new Vector();
	private Vector releases = new Vector();
	private Vector albums = new Vector();
	private Vector members = new Vector();
	private Vector positions = new Vector();
	private Vector warnings = new Vector();
	private Vector memberList = new Vector();

	// time-capture input lists: each a Vector of column Vectors of Strings
	private Vector columns = new Vector();
	private Vector defaultColumns = new Vector();
	private Vector matteColumns = new Vector();
	private Vector emptyModeColumns = new Vector();
	private Vector entryColumns = new Vector();
	private Vector secondaryColumns = new Vector();
	private Vector blockColumns = new Vector();
	// start number / transponder key table: a Vector of keys and a Vector of start numbers
	private Vector keyTable = new Vector();

	// text sections (header and footer lines) by list name: a key followed by its Vector of line Vectors
	private Vector texts = new Vector();

	private String[] headerFields = blanks(24);
	private String[] singlesFields = blanks(22);
	private String[] labelNames = blanks(12);
	private String[] textValues = blanks(7);
	private String[] titleValues = blanks(3);
	private String[] rowTexts = blanks(3);
	private String[] rowValues = blanks(3);
	private String[] pageTitles = blanks(4);
	private int[] cupRuns = new int[0];
	private boolean[][] boardGrids = new boolean[3][20];
	private int[] boardStarts = new int[3];
	private int[] boardValues = new int[4];

	private Record currentRecord;
	private int currentSlot;
	private boolean changed;
	private boolean tierChanged;

	/**
	 * New competition of a season.
	 *
	 * @param kind     sport: cross-country skiing or biathlon, "" for a run
	 * @param year     season, the reference year of the age classes
	 * @param hasYear  the season counts by calendar year
	 */
	public Limits(String kind, int year, boolean hasYear)
	{
		this(hasYear);
		this.kind = kind;
		this.referenceYear = year;
	}

	/**
	 * Empty competition, filled by loadFile.
	 *
	 * @param hasYear  the season counts by calendar year
	 */
	public Limits(boolean hasYear)
	{
		this.hasYear = hasYear;
		this.selectedType = StringPool.decode(5960);
		this.style = StringPool.decode(2030);
		this.altStyle = StringPool.decode(2030);
		this.referenceYear = new DateUtil().currentSchoolYear();
		this.settings[MAX_TEXT] = 30;
		this.settings[GROUP_LIMIT] = 6;
		this.settings[LAST_SLOT] = 1;
		keyTable.addElement(new Vector());
		keyTable.addElement(new Vector());
		positions.addElement(new PositionCalculator(30, 6, 2, false));
		positions.addElement(new PositionCalculator(36, 6, 2, false));
		positions.addElement(new PositionCalculator(20, 5, 2, false));
		positions.addElement(new PositionCalculator(30, 5, 2, false));
	}

	private static String[] blanks(int count)
	{
		String[] out = new String[count];
		for (int i = 0; i < count; i++) out[i] = new String();
		return out;
	}

	/** Fills a new competition: one race, one age class and the standard points schemes. */
	public final void initialize()
	{
		ensureParent(1);
		Game item = createGame(false);
		item.setTier(1);
		assignParent(item, null);
		games.addElement(item);
		reloadDefaults();
	}

	/** Drops all data of the competition. */
	public final void release()
	{
		races.removeAllElements();
		games.removeAllElements();
		records.removeAllElements();
		rounds.removeAllElements();
		currentRecord = null;
	}

	/** Rebuilds the fixed (not removable) rows of the three points-scheme lists. */
	public final void reloadDefaults()
	{
		int fixed = 7;
		if (getTypeCode().equals(StringPool.decode(24490))) fixed = 8;
		else if (isShortLayout()) fixed = 3;
		while (releases.size() < fixed) releases.addElement(new RecordData(StringPool.decode(2954) + (releases.size() + 1)));
		for (int i = 0; i < fixed; i++) {
			RecordData rd = (RecordData) releases.elementAt(i);
			for (int place = 0; place < 50; place++) rd.setCount(place, defaultPoints(i, place));
		}
		int fixedMembers = getTypeCode().equals(StringPool.decode(24490)) ? 2 : 1;
		while (members.size() < fixedMembers) members.addElement(new RecordData(StringPool.decode(2954) + (members.size() + 1)));
		for (int i = 0; i < fixedMembers; i++)
			for (int j = 0; j < 12; j++) ((RecordData) members.elementAt(i)).setWeight(j, 1.0D);
		while (albums.size() < 2) albums.addElement(new RecordData(StringPool.decode(2954) + (albums.size() + 1)));
	}

	/* points of a place in the fixed schemes: world-cup points, then 50, 30 and 20 points down by one */
	private static int defaultPoints(int scheme, int place)
	{
		int[] cup = { 100, 80, 60, 50, 45, 40, 36, 32, 29, 26, 24, 22, 20, 18, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 };
		if (scheme == 0) return place < cup.length ? cup[place] : 0;
		int top = scheme == 1 ? 50 : scheme == 2 ? 30 : 20;
		return Math.max(top - place, 0);
	}

	/* ---------------- competition type, sport and scoring ---------------- */

	public final String getSelectedType() { return selectedType; }
	public final void setSelectedType(String type) { selectedType = type; }
	public final String getKind() { return kind; }
	public final String getTypeCode() { return typeCode; }
	public final String getVariant() { return getTypeCode(); }

	/** Relinks the points schemes of the races after a change of the scoring mode. */
	public final void updateMode()
	{
		for (int i = 0; i < races.size(); i++) updateEntry((Game) races.elementAt(i));
	}

	private boolean typeIs(int offset) { return selectedType != null && selectedType.equals(StringPool.decode(offset)); }

	/** Relay, team sprint or mixed relay: the entries are teams of several runners. */
	public final boolean isTeamMode() { return typeIs(4316) || typeIs(4424) || typeIs(5488); }
	/** Team sprint: every team has exactly two legs. */
	public final boolean hasFixedSlots() { return typeIs(4424); }
	/** Team scoring built from the single results. */
	public final boolean isSecondaryMode() { return typeIs(4374); }
	/** The entries are teams (relay, team sprint, mixed relay): numbering by team, relay texts in the export. */
	public final boolean isSingle() { return isTeamMode(); }
	/** A competition of the kind a relay file holds (see acceptFile). */
	public final boolean isAccepted() { return isTeamMode(); }
	/** Sprint with qualification and knockout heats. */
	public final boolean isKnockout() { return typeIs(4335); }
	/** Pursuit: starts in the order of a previous result. */
	public final boolean isReversed() { return selectedType != null && selectedType.startsWith(StringPool.decode(5459)); }
	/** Plain running event: neither cross-country skiing nor biathlon. */
	public final boolean isSimpleMode() { return !kind.equals(StringPool.decode(4296)) && !kind.equals(StringPool.decode(5978)); }
	/** Points or place figures instead of times. */
	public final boolean isNumericScoring() { return getMode() == 1 || getMode() == 3; }
	/** Place figures: the lowest sum wins. */
	public final boolean isAltScoring() { return getMode() == 3; }

	public final int getMode() { return settings[MODE]; }
	public final void setMode(int mode, boolean keep) { settings[MODE] = mode; }
	public final int getTier() { return settings[TIER]; }
	public final void setTier(int tier) { settings[TIER] = tier; }
	public final void setTierChanged(boolean state) { tierChanged = state; }
	public final int getLevel() { return settings[LEVEL]; }
	public final void setLevel(int level) { settings[LEVEL] = level; }
	public final int getOrder() { return settings[ORDER]; }
	public final void setOrder(int order) { settings[ORDER] = order; }
	public final String getStyle() { return style; }
	public final void setStyle(String style) { this.style = style; }
	public final String getAltStyle() { return altStyle; }
	public final void setAltStyle(String style) { altStyle = style; }
	public final Integer getPrimaryCount() { return primaryCount; }
	public final void setPrimaryCount(Integer count) { primaryCount = count; }
	public final int getReferenceYear() { return referenceYear; }
	public final int getCurrentNumber() { return referenceYear; }
	public final String getSelectedColor() { return selectedColor; }
	/** 0 = h:mm:ss, 1 = seconds, 2 = the short key format of the lap lists */
	public final int getTimeFormat() { return settings[TIME_FORMAT]; }
	/** 1 = lists per age class, 2 = lists per race, otherwise a grouping field */
	public final int getDisplayMode() { return settings[DISPLAY_MODE]; }
	public final int getLabelMode() { return settings[LABEL_MODE]; }
	public final int getSessionMode() { return settings[SESSION_MODE]; }
	public final int getCountIndex() { return settings[COUNT_INDEX]; }
	/** The GroupBuilder field the start numbering (AssignTask) splits the entries on before it orders them: none. */
	public final int getGroupLimit() { return 0; }
	public final int getHeatSize() { return settings[GROUP_LIMIT]; }
	public final int getGroupingField() { return settings[GROUPING_FIELD]; }
	public final int getKeyField() { return settings[KEY_FIELD]; }
	public final int getMainField() { return settings[MAIN_FIELD]; }
	public final int getLeg() { return settings[LEG]; }
	public final int getStage() { return settings[STAGE]; }
	public final int getPageCount() { return settings[PAGE_COUNT]; }
	public final int getRunIndex() { return settings[RUN_INDEX]; }
	public final int getMaxTextLength() { return settings[MAX_TEXT]; }
	public final int getCurrentIndex() { return settings[CURRENT_INDEX]; }
	public final int getGroupIndex() { return settings[GROUP_INDEX]; }
	public final int getCurrentRound() { return settings[CURRENT_ROUND]; }
	public final int getLastSlot() { return settings[LAST_SLOT]; }
	public final int getDroppedResults() { return settings[DROPPED]; }
	public final int[] getCupRuns() { return cupRuns; }
	public final String getFilterMode() { return filterMode; }
	public final String getReportName() { return reportName; }

	/** Length of the longest time text, "HH:mm:ss.SSS". */
	public static int getMaxLength() { return StringPool.decode(2462).length(); }

	/** Highest lap index over all races (laps - 1). */
	public final int getLastStepIndex()
	{
		int max = 0;
		for (int i = 0; i < races.size(); i++) max = Math.max(max, ((Game) races.elementAt(i)).getWidth());
		return max;
	}

	/** Highest index of the display boards' choice of Zeitmessung > Ergebnisse auf der Anzeige (their boxes, places and rows). */
	public final int getLastBoardIndex() { return boardGrids[0].length - 1; }

	/** Keeps the view the time table was built with. */
	public final void applyViewMode(int viewMode, boolean keep) { if (!keep || settings[VIEW_MODE] == 0) settings[VIEW_MODE] = viewMode; }

	/* ---------------- option flags ---------------- */

	public final boolean isAlternate() { return options[ALTERNATE]; }
	public final boolean isAlternate2() { return options[ALTERNATE2]; }
	public final boolean isAlternateKeyMode() { return options[ALT_KEYS]; }
	public final boolean isAlternateMode() { return options[ALT_MODE]; }
	public final boolean isAlternatePairView() { return options[ALT_PAIRS]; }
	public final boolean isAlternateScoring() { return options[ALT_SCORING]; }
	public final boolean isAlternateView() { return options[ALT_VIEW]; }
	public final boolean isAutoAssign() { return options[AUTO_ASSIGN]; }
	public final boolean isBasic() { return options[BASIC]; }
	public final boolean isColumnKeyMode() { return options[COLUMN_KEYS]; }
	public final boolean isCombinedScoring() { return options[COMBINED]; }
	public final boolean isCompactLayout() { return options[COMPACT]; }
	public final boolean isDouble() { return options[DOUBLE]; }
	public final boolean isExtended() { return options[EXTENDED]; }
	public final boolean isExtendedLayout() { return options[EXT_LAYOUT]; }
	public final boolean isExtendedMode() { return options[EXT_MODE]; }
	public final boolean isExtendedView() { return options[EXT_VIEW]; }
	public final boolean isFirstOption() { return options[FIRST]; }
	public final boolean isSecondOption() { return options[SECOND]; }
	public final boolean isFourthOption() { return options[FOURTH]; }
	public final boolean isFifthOption() { return options[FIFTH]; }
	public final boolean isFinal() { return options[FINAL]; }
	public final boolean isFlat() { return options[FLAT]; }
	public final boolean isFullTextMode() { return options[FULL_TEXT]; }
	public final boolean isGroupMode() { return options[GROUPS]; }
	public final boolean isGroupTableView() { return options[GROUP_TABLE]; }
	public final boolean isLabelLookup() { return options[LABEL_LOOKUP]; }
	public final boolean isLimited() { return options[LIMITED]; }
	public final boolean isLinkedMode() { return options[LINKED]; }
	public final boolean isLocked() { return options[LOCKED]; }
	public final boolean isLongPrefix() { return options[LONG_PREFIX]; }
	public final boolean isMultiSlotMode() { return options[MULTI_SLOT]; }
	public final boolean isNormalizedValues() { return options[NORMALIZED]; }
	public final boolean isOpenMode() { return options[OPEN]; }
	public final boolean isPartialSelection() { return options[PARTIAL]; }
	public final boolean isQuickEntryMode() { return options[QUICK]; }
	public final boolean isRatioMode() { return options[RATIO]; }
	public final boolean isReadOnly() { return options[READ_ONLY]; }
	public final boolean isReturnTrip() { return options[RETURN_TRIP]; }
	public final boolean isShortLayout() { return options[SHORT]; }
	public final boolean isSimple() { return options[SIMPLE_LIST]; }
	public final boolean isSingleRound() { return options[SINGLE_ROUND]; }
	public final boolean isSpecial() { return options[SPECIAL]; }
	public final boolean isSplitKeyMode() { return options[SPLIT_KEYS]; }
	public final boolean isSplitTime() { return options[SPLIT_TIME]; }
	public final boolean isSplitVenue() { return options[SPLIT_VENUE]; }
	public final boolean isTableView() { return options[TABLE_VIEW]; }
	public final boolean isWideLayout() { return options[WIDE]; }
	public final boolean isRanked() { return options[RANKED]; }
	public final boolean isLeagueMode() { return options[LEAGUE]; }
	public final boolean isCupMode() { return options[CUP]; }
	public final boolean hasHints() { return options[HINTS]; }
	public final boolean hasTwoHalves() { return options[HALVES]; }
	public final boolean hasTypeColumn() { return options[TYPE_COLUMN]; }
	public final boolean hasExtraRow() { return options[EXTRA_ROW]; }
	public final boolean hidesDay() { return options[HIDE_DAY]; }
	public final boolean usesExtendedColumns() { return options[EXT_COLUMNS]; }
	public final boolean usesLookupKeys() { return options[LOOKUP_KEYS]; }
	public final boolean getPointY() { return options[POINT_Y]; }
	public final boolean getLevelA() { return options[LEVEL_A]; }
	public final boolean getLevelB() { return options[LEVEL_B]; }
	public final boolean getLevelC() { return options[LEVEL_C]; }
	public final boolean getLevelD() { return options[LEVEL_D]; }

	/* ---------------- display-board settings (DisplayBoardPanel) ---------------- */

	public final boolean[] getFirstModeSetting() { return boardGrids[0]; }
	public final boolean[] getSecondModeSetting() { return boardGrids[1]; }
	public final boolean[] getFirstGridSetting() { return boardGrids[2]; }
	public final int getSecondGridSetting() { return boardStarts[0]; }
	public final int getThirdGridSetting() { return boardStarts[1]; }
	public final int getFirstLimitSetting() { return boardStarts[2]; }
	public final boolean getSecondLimitSetting() { return options[BOARD_SWITCH]; }
	public final int getThirdLimitSetting() { return settings[BOARD_ROWS]; }
	public final int[] getFourthLimitSetting() { return boardValues; }

	/* ---------------- change state ---------------- */

	public final void setChanged(boolean state) { changed = state; }
	/** Unsaved changes. */
	public final boolean isModified() { return changed; }
	public final void setModified(boolean state) { setChanged(state); }
	public final void setDirty(boolean state) { setChanged(state); }
	public final void commitChanges() { update(); }
	public final void saveChanges() { update(); setChanged(true); }

	/* ---------------- races and age classes ---------------- */

	/** The age classes. */
	public final Vector getGames() { return games; }
	/** The races. */
	public final Vector getEntries() { return races; }

	/** The races that have an age class with entries. */
	public final Vector getAlternateEntries()
	{
		Vector out = new Vector();
		for (int i = 0; i < races.size(); i++) {
			Game race = (Game) races.elementAt(i);
			for (int j = 0; j < games.size(); j++) {
				Game item = (Game) games.elementAt(j);
				if (item.getParent() == race && recordsOf(item).size() > 0) {
					out.addElement(race);
					break;
				}
			}
		}
		return out;
	}

	/** The age classes that have entries. */
	public final Vector getFilteredGames()
	{
		Vector out = new Vector();
		for (int i = 0; i < games.size(); i++)
			if (recordsOf((Game) games.elementAt(i)).size() > 0) out.addElement(games.elementAt(i));
		return out;
	}

	/** The enabled age classes of a list (all of them with withDisabled). */
	public final Vector filterEntries(Vector entries, boolean withDisabled)
	{
		Vector out = new Vector();
		for (int i = 0; i < entries.size(); i++)
			if (withDisabled || ((Game) entries.elementAt(i)).isEnabled().booleanValue()) out.addElement(entries.elementAt(i));
		return out;
	}

	/** Labels of the races, for the race choice of the exports. */
	public final String[] getListEntries()
	{
		String[] out = new String[races.size()];
		for (int i = 0; i < out.length; i++) out[i] = ((Game) races.elementAt(i)).getLabelB();
		return out;
	}

	/**
	 * Labels of the age classes (kind 1) or of the races (kind 2).
	 *
	 * @param all   with the empty first entry meaning "all"
	 */
	public final String[] getItems(boolean all, int kind)
	{
		Vector out = new Vector();
		if (all) out.addElement("");
		Vector source = kind == 2 ? races : games;
		for (int i = 0; i < source.size(); i++) {
			String label = ((Game) source.elementAt(i)).getLabelB();
			if (label.trim().length() > 0 && !out.contains(label)) out.addElement(label);
		}
		return (String[]) out.toArray(new String[out.size()]);
	}

	/**
	 * Labels of the age classes, optionally led by the label of their race.
	 */
	public final String[] getItems(boolean all, boolean withRace)
	{
		Vector out = new Vector();
		if (all) out.addElement("");
		for (int i = 0; i < games.size(); i++) {
			Game item = (Game) games.elementAt(i);
			String label = item.getLabelB();
			if (withRace && item.getParent() != null) label = item.getParent().getLabelB() + StringPool.decode(3501) + label;
			if (!out.contains(label)) out.addElement(label);
		}
		return (String[]) out.toArray(new String[out.size()]);
	}

	/** KO-sprint heat patterns. */
	public final Vector getPositions() { return positions; }

	/** A new race or age class; a disabled one takes no start numbers. */
	public final Game createGame(boolean disabled) { Game item = new Game(disabled, false); if (members != null) updateGame(item); return item; }
	public final String getDefaultLabel() { return new String(); }
	public final int getDefaultMode() { return 0; }

	/** The stand-in race of the age classes that belong to no race (tier 0). */
	public final Game getDefaultParent() { return defaultParent; }

	/** Makes sure the races 1..index exist. */
	public final void ensureParent(int index)
	{
		while (races.size() < index) { Game race = new Game(races.size() + 1, false, false); updateEntry(race); races.addElement(race); }
	}

	/**
	 * Links an age class to its race: the given race, else the race whose
	 * index is the tier of the class, else the stand-in race.
	 */
	public final void assignParent(Game item, Game race)
	{
		if (race == null) {
			race = defaultParent;
			for (int i = 0; i < races.size(); i++)
				if (item.getTier() > 0 && ((Game) races.elementAt(i)).getIndex() == item.getTier()) race = (Game) races.elementAt(i);
		}
		item.setParent(race);
	}

	/** Numbers the age classes 1..n in list order. */
	public final void reindexGames()
	{
		for (int i = 0; i < games.size(); i++) ((Game) games.elementAt(i)).setIndex(i + 1);
	}

	/** Links every age class to its race and counts the entries of each age class and race. */
	public final void update()
	{
		for (int i = 0; i < games.size(); i++) {
			Game item = (Game) games.elementAt(i);
			assignParent(item, null);
			item.setDepth(recordsOf(item, getEntryRecords()).size());
		}
		for (int i = 0; i < races.size(); i++) ((Game) races.elementAt(i)).setDepth(recordsOf((Game) races.elementAt(i), getEntryRecords()).size());
	}

	/** Takes the points scheme A of a race from its code (the scheme name). */
	public final void updateEntry(Game race) { race.setRecordA(findScheme(releases, race.getCodeA())); }

	/** Takes the points schemes B and C of an age class from its codes. */
	public final void updateGame(Game item)
	{
		item.setRecordB(findScheme(albums, item.getCodeB()));
		item.setRecordC(findScheme(members, item.getCodeC()));
	}

	private static RecordData findScheme(Vector schemes, String name)
	{
		for (int i = 0; i < schemes.size(); i++)
			if (((RecordData) schemes.elementAt(i)).getText().equals(name)) return (RecordData) schemes.elementAt(i);
		return new RecordData(name);
	}

	/** Makes the race (else the age class) with the given label the current one. */
	public final void openGame(String label, Game parent, int index, Record record, boolean select, boolean keep, boolean fixed)
	{
		Vector all = new Vector(races);
		all.addAll(games);
		for (int i = 0; i < all.size(); i++) {
			Game item = (Game) all.elementAt(i);
			if (item.getLabelB().equals(label) && (parent == null || item.getParent() == parent)) {
				GlobalState.setCurrentGame(item);
				if (select) GlobalState.setTitle(label);
				if (record != null) currentRecord = record;
				return;
			}
		}
	}

	/** Keeps the given age class as the current one of the exports. */
	public final void applyGame(Game item, int[] indexes)
	{
		if (item != null) GlobalState.setCurrentGame(item);
	}

	/** Index of each race in the race list, for the exports. */
	public final int[] getIndexes()
	{
		int[] out = new int[races.size()];
		for (int i = 0; i < out.length; i++) out[i] = ((Game) races.elementAt(i)).getIndex();
		return out;
	}

	/* ---------------- points schemes ---------------- */

	public final Vector getReleases() { return releases; }
	public final Vector getAlbums() { return albums; }
	public final Vector getMembers() { return members; }

	/* ---------------- entries ---------------- */

	/** The single entries (runners). */
	public final Vector getRecords() { return records; }
	public final Vector getEntrants() { return getRecords(); }
	/** The entries of the competition: the relay teams in team mode, else the single entries. */
	public final Vector getEntryRecords() { return isTeamMode() ? rounds : records; }
	/** The participant database the entry imports match against. */
	public final Vector getWarnings() { return warnings; }
	public final boolean hasRecords() { return records.size() > 0; }
	public final int getEntryCount() { return getEntryRecords().size(); }

	/** The age classes (perClass) or the races, for the start parameters, each with its number of entries. */
	public final Vector getRecordList(boolean perClass) { update(); return perClass ? games : races; }
	/** Those of them with entries, as the start parameters are set now (Startparameter je). */
	public final Vector getStartGroups()
	{
		Vector items = getRecordList(GlobalState.isActive()), out = new Vector();
		for (int i = 0; i < items.size(); i++) if (((Game) items.elementAt(i)).getDepth() > 0) out.addElement(items.elementAt(i));
		return out;
	}

	/** The races the live results are sent for: the current one, else the first. */
	public final Vector getSelectedGames()
	{
		Vector out = new Vector();
		Game current = GlobalState.getCurrentGame();
		if (current != null && races.contains(current)) out.addElement(current);
		else if (races.size() > 0) out.addElement(races.elementAt(0));
		return out;
	}

	/** The entries and the relay teams together. */
	public final Vector getAllRecords()
	{
		Vector out = new Vector(records);
		out.addAll(rounds);
		return out;
	}

	/** The entries that took part in a timed run (have a time or a result code). */
	public final Vector getMatchRecords() { return withResult(getEntryRecords()); }

	/** The relay teams that have a result. */
	public final Vector getAlternateExtras() { return withResult(rounds); }

	private Vector withResult(Vector source)
	{
		Vector out = new Vector();
		for (int i = 0; i < source.size(); i++)
			if (hasResult((Record) source.elementAt(i))) out.addElement(source.elementAt(i));
		return out;
	}

	/** The entries selected in the current run. */
	public final Vector getAlternateRecords()
	{
		Vector out = new Vector();
		for (int i = 0; i < records.size(); i++)
			if (((Record) records.elementAt(i)).isSelectedIn(getCurrentIndex())) out.addElement(records.elementAt(i));
		return out;
	}

	/** Copies the run selection to the relay teams before the alternate view is built. */
	public final void prepareAlternateRecords()
	{
		for (int i = 0; i < rounds.size(); i++) {
			Round team = (Round) rounds.elementAt(i);
			for (int j = 0; j < team.getSlotCount(); j++)
				if (team.getSlot(j) != null) team.getSlot(j).setSelected(new Boolean(team.isSelected(getCurrentIndex())));
		}
	}

	private static boolean hasResult(Record record)
	{
		return record.getResult().trim().length() > 0 || record.getTime().trim().length() > 0;
	}

	/** The entries checked for the start-number assignment: those of an enabled class, the empty row left out. */
	public final Vector filterSelected(Vector source)
	{
		Vector out = new Vector();
		for (int i = 0; i < source.size(); i++) {
			Record record = (Record) source.elementAt(i);
			if (!isBlank(record) && getGameOf(record) != null && getGameOf(record).isEnabled().booleanValue()) out.addElement(record);
		}
		return out;
	}

	/** The entries (in team mode the teams) of the race or age class with the given label. */
	public final Vector filterRecords(String label)
	{
		Vector out = new Vector();
		Vector source = getEntryRecords();
		for (int i = 0; i < source.size(); i++) {
			Game item = ((Record) source.elementAt(i)).getGame();
			if (item != null && (item.getLabelB().equals(label) || (item.getParent() != null && item.getParent().getLabelB().equals(label))))
				out.addElement(source.elementAt(i));
		}
		return out;
	}

	/* the entries of an age class, or of all age classes of a race */
	private Vector recordsOf(Game item) { return recordsOf(item, records); }

	/* the entries (the runners, or the relay teams of getEntryRecords) of a race or age class */
	private Vector recordsOf(Game item, Vector source)
	{
		Vector out = new Vector();
		for (int i = 0; i < source.size(); i++) {
			Game own = ((Record) source.elementAt(i)).getGame();
			if ((own == item || own != null && own.getParent() == item) && !isBlank((Record) source.elementAt(i))) out.addElement(source.elementAt(i));
		}
		return out;
	}

	/* the empty last row of the entry list (no name, no number) is no entry */
	public static final boolean isBlank(Record record)
	{
		return record.getDisplayName().trim().length() == 0 && record.getNumber().intValue() == 0;
	}

	/**
	 * The rows of a printed list: the entries grouped by age class, for the
	 * start list by start number.
	 */
	public final Vector recordsOf(String listName) { return recordsOf(listName, records); }

	/** The rows of a printed list of these entries (the runners, or the relay teams of getEntryRecords). */
	public final Vector recordsOf(String listName, Vector source)
	{
		Vector out = new Vector();
		if (listName.equals(StringPool.decode(1455))) {
			Vector sorted = new Vector(source);
			sortByNumber(sorted);
			out.addElement(sorted);
			return out;
		}
		for (int i = 0; i < games.size(); i++) {
			Vector group = recordsOf((Game) games.elementAt(i), source);
			if (group.size() > 0) out.addElement(group);
		}
		return out;
	}

	private static void sortByNumber(Vector list)
	{
		for (int i = 1; i < list.size(); i++)
			for (int j = i; j > 0 && numberOf(list.elementAt(j - 1)) > numberOf(list.elementAt(j)); j--) {
				Object swap = list.elementAt(j);
				list.setElementAt(list.elementAt(j - 1), j);
				list.setElementAt(swap, j - 1);
			}
	}

	private static int numberOf(Object record)
	{
		Integer number = ((Record) record).getNumber();
		return number == null ? 0 : number.intValue();
	}

	/**
	 * The race of an entry (laps, short name, heats, state): the race of its
	 * age class, or the age class itself when it belongs to no race.
	 */
	public final Game getGame(Record record)
	{
		Game item = record.getGame();
		return item != null && item.getTier() > 0 && item.getParent() != null ? item.getParent() : item;
	}

	/** The age class of an entry, or its race when the start parameters are set per race (Startparameter je). */
	public final Game getGameOf(Record record)
	{
		Game item = record.getGame();
		return item == null || GlobalState.isActive() ? item : item.getParent();
	}
	public final Game gameFor(Record record) { return getGame(record); }
	public final Game groupFor(Record record) { return record.getGame(); }

	/** The relay team an entry runs in, or the entry itself. */
	public final Record getEntry(Record record)
	{
		Round team = getRound(record.getRoundKey());
		return team != null ? team : record;
	}

	public final Record createRecord() { return new Record(); }
	public final Round createRound(boolean paired) { return new Round(paired); }

	/** Adds an entry (a relay team to the teams) unless it is already there. */
	public final void addRecord(Record record)
	{
		Vector list = record instanceof Round ? rounds : records;
		if (!list.contains(record)) list.addElement(record);
	}

	public final void registerRecord(Record record) { updateRecord(record); addRecord(record); }

	/** Adds a relay team and links it to the age class named by its label. */
	public final void registerRound(Round team) { persistRound(team); if (!rounds.contains(team)) rounds.addElement(team); }

	/**
	 * Puts an entry into the age class of its age in the season (reference year
	 * minus year of birth between the class bounds); an entry without a fitting
	 * class keeps its class, or gets the first one.
	 */
	public final void updateRecord(Record record)
	{
		int year = record.getYear() == null ? 0 : record.getYear().intValue();
		if (year > 0) {
			int age = referenceYear - year;
			for (int i = 0; i < games.size(); i++) {
				Game item = (Game) games.elementAt(i);
				if (item.getMode() != 0 && item.getLevel() <= age && age <= item.getMode()
						&& (item.getLabelA().length() == 0 || item.getLabelA().equalsIgnoreCase(record.getNote()))) {
					record.setGame(item);
					return;
				}
			}
		}
		if (record.getGame() == null && games.size() > 0) record.setGame((Game) games.elementAt(0));
	}

	/* the entry's age in the season lies within the bounds of its class (a class without bounds takes any age) */
	private boolean fitsClass(Record record)
	{
		Game item = record.getGame();
		int year = record.getYear() == null ? 0 : record.getYear().intValue();
		int age = referenceYear - year;
		return year == 0 || item.getMode() == 0 || (item.getLevel() <= age && age <= item.getMode());
	}

	/**
	 * Stores an imported entry: an entry with the same start number is replaced
	 * (or kept, when replace is not set), else the entry is added.
	 */
	public final void storeRecord(Record record, boolean link, boolean replace)
	{
		if (link) updateRecord(record);
		Vector list = record instanceof Round ? rounds : records;
		Record existing = findRecord(record.getNumber());
		if (existing == null || numberOf(record) == 0) {
			if (!list.contains(record)) list.addElement(record);
		} else if (replace && list.contains(existing)) list.setElementAt(record, list.indexOf(existing));
	}

	/** The entry with the given start number. */
	public final Record findRecord(Integer number)
	{
		if (number == null || number.intValue() == 0) return null;
		for (int i = 0; i < records.size(); i++)
			if (number.equals(((Record) records.elementAt(i)).getNumber())) return (Record) records.elementAt(i);
		for (int i = 0; i < rounds.size(); i++)
			if (number.equals(((Record) rounds.elementAt(i)).getNumber())) return (Record) rounds.elementAt(i);
		return null;
	}

	/** The entry with the given FIS or DSV code. */
	public final Record findRecordByCode(String code)
	{
		if (code == null || code.trim().length() == 0) return null;
		for (int i = 0; i < records.size(); i++) {
			Record record = (Record) records.elementAt(i);
			if (code.trim().equals(record.getCode().trim()) || code.trim().equals(record.getDetail().trim())) return record;
		}
		return null;
	}

	public final void setRecords(Vector list) { records = list; }
	/** Sets the entries of the competition (see getEntryRecords). */
	public final void setItemRecords(Vector list) { if (isTeamMode()) rounds = list; else records = list; }

	/** Sorts the entries by age class, then start number. */
	public final void reorderRecords()
	{
		Vector sorted = new Vector();
		for (int i = 0; i < games.size(); i++) sorted.addAll(recordsOf((Game) games.elementAt(i)));
		for (int i = 0; i < records.size(); i++) if (!sorted.contains(records.elementAt(i))) sorted.addElement(records.elementAt(i));
		for (int from = 0, i = 1; i <= sorted.size(); i++)
			if (i == sorted.size() || ((Record) sorted.elementAt(i)).getGame() != ((Record) sorted.elementAt(from)).getGame()) {
				Vector part = new Vector(sorted.subList(from, i));
				sortByNumber(part);
				for (int j = 0; j < part.size(); j++) sorted.setElementAt(part.elementAt(j), from + j);
				from = i;
			}
		records = sorted;
	}

	/** Sets the start positions 1..n in the current order of each age class. */
	public final void rebuildSlots()
	{
		for (int i = 0; i < games.size(); i++) {
			Vector group = recordsOf((Game) games.elementAt(i));
			for (int j = 0; j < group.size(); j++) ((Record) group.elementAt(j)).setPosition(new Integer(j + 1));
		}
	}

	/** Start list from the current entries: by age class and start number, positions renewed. */
	public final void rebuildTable() { reorderRecords(); rebuildSlots(); }

	/** Clears every assigned start place. */
	public final void resetSlots()
	{
		for (int i = 0; i < records.size(); i++) {
			Record record = (Record) records.elementAt(i);
			record.setPosition(new Integer(0));
			record.setSelected(Boolean.FALSE);
		}
	}

	/** Updates the points and totals of all relay teams. */
	public final void refreshTotals()
	{
		for (int i = 0; i < rounds.size(); i++) ((Round) rounds.elementAt(i)).setTotalPoints((int) ((Round) rounds.elementAt(i)).totalScore(isAltScoring()));
	}

	public final void recalculate() { refreshTotals(); }

	/** Selects an entry for the current run (or deselects it). */
	public final void setSelected(Record record, boolean selected, boolean all)
	{
		record.setSelected(new Boolean(selected));
		if (all) for (int i = 0; i < records.size(); i++) ((Record) records.elementAt(i)).setSelected(new Boolean(selected));
	}

	public final void setSelectedIndex(int index) { settings[CURRENT_INDEX] = index; }
	/** First index of the automatic numbering (see getRunIndex). */
	public final void setStartIndex(Integer index) { settings[RUN_INDEX] = index.intValue(); }
	public final void setCurrentRecord(Record record) { currentRecord = record; }
	/** The record the time capture works on. */
	public final Object getDocument() { return currentRecord; }
	public final int getCurrentSlot() { return currentSlot; }
	public final void setCurrentSlot(int slot) { currentSlot = slot; }
	public final int getActiveSlot() { return settings[ACTIVE_SLOT]; }

	/** Stores a captured value (a time) for the leg or split of an entry. */
	public final void setSlotValue(Integer number, Integer slot, String value)
	{
		Record record = findRecord(number);
		if (record != null && slot.intValue() > 0) {
			/* a relay starts together at the start time of its race (or age class, as the start parameters are set) */
			if (record instanceof Round && record.getSourceA().trim().length() == 0 && record.getGame() != null)
				record.setStartTime(getGameOf(record).getNameC());
			record.setEntry(value, slot.intValue() - 1);
			/* the last leg's time is the relay team's finish, which places the teams of its class */
			if (record instanceof Round && slot.intValue() == ((Round) record).getSlotCount()) {
				setFinishTime(record, value);
				Vector teams = new Vector();
				teams.addElement(recordsOf(record.getGame(), rounds));
				markGroups(teams, 0, "", 0);
			}
		}
		else if (record != null) { record.setEntry(value, record.findSlot("")); setFinishTime(record, value); }
	}

	/** A key read from a timing device without its blanks and leading zeros. */
	public final String normalizeKey(String key)
	{
		String out = key.trim();
		while (out.length() > 1 && out.charAt(0) == '0') out = out.substring(1);
		return out;
	}

	/** Replaces the key table: transponder keys and the start numbers at the same index. */
	public final void setKeyTable(Vector keys, Vector numbers)
	{
		keyTable = new Vector();
		keyTable.addElement(keys);
		keyTable.addElement(numbers);
	}

	/** The start number belonging to a transponder key of the key table; 0 for an unknown key. */
	public final Integer lookupKey(String key)
	{
		Vector keys = (Vector) keyTable.elementAt(0);
		Vector numbers = (Vector) keyTable.elementAt(1);
		for (int i = 0; i < keys.size() && i < numbers.size(); i++)
			if (((String) keys.elementAt(i)).trim().equals(key.trim())) return toInteger(numbers.elementAt(i));
		return new Integer(0);
	}

	/** The number in a text or number; 0 when there is none. */
	public final Integer toInteger(Object value)
	{
		if (value instanceof Integer) return (Integer) value;
		try {
			return new Integer(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return new Integer(0);
		}
	}

	public final Integer parseNumber(Object value) { return toInteger(value); }

	/** A decimal with the given scale; 0 when the text is no number. */
	public final BigDecimal parseDecimal(Object value, int scale)
	{
		try {
			return new BigDecimal(String.valueOf(value).trim().replace(',', '.')).setScale(scale, BigDecimal.ROUND_HALF_UP);
		} catch (NumberFormatException e) {
			return new BigDecimal(0).setScale(scale);
		}
	}

	/* ---------------- relay teams and heats ---------------- */

	public final Vector getRounds() { return rounds; }
	public final Vector getAltRounds() { return rounds; }
	public final void replaceRounds(Vector list) { rounds = list; }
	public final void replaceAltRounds(Vector list) { rounds = list; }

	/** The relay team with the given key. */
	public final Round getRound(String key)
	{
		if (key == null || key.length() == 0) return null;
		for (int i = 0; i < rounds.size(); i++)
			if (key.equals("" + ((Round) rounds.elementAt(i)).getKey())) return (Round) rounds.elementAt(i);
		return null;
	}

	/** Puts an entry into the relay team with the given key (or takes it out with an empty key). */
	public final void setRound(Record record, String key)
	{
		Round old = getRound(record.getRoundKey());
		if (old != null) old.removeEntrant(record);
		Round team = getRound(key);
		if (team != null) team.addEntrant(record);
	}

	/** Puts an entry into the relay team with the given start number. */
	public final void assignRound(Record record, String number)
	{
		Record team = findRecord(toInteger(number));
		if (!(team instanceof Round)) team = findRoundByDescription(number);
		setRound(record, team instanceof Round ? "" + team.getKey() : "");
	}

	/** Links a relay team to the age class named by its label. */
	public final void persistRound(Round team)
	{
		for (int i = 0; i < games.size(); i++)
			if (((Game) games.elementAt(i)).getLabelB().equals(team.getLabel())) team.setGame((Game) games.elementAt(i));
		if (team.getGame() == null && games.size() > 0) team.setGame((Game) games.elementAt(0));
		setChanged(true);
	}

	public final void saveRound(Round team) { setChanged(true); }

	/** Selects a relay team for the active leg (or deselects it), and its runners with it. */
	public final void applyRound(Round team, boolean selected, boolean withRunners)
	{
		team.setSelected(new Boolean(selected));
		if (withRunners)
			for (int i = 0; i < team.getSlotCount(); i++)
				if (team.getSlot(i) != null) team.getSlot(i).setSelected(new Boolean(selected));
	}

	/** Sets the number of legs of all relay teams. */
	public final void updateSlots(int lastIndex)
	{
		for (int i = 0; i < rounds.size(); i++) ((Round) rounds.elementAt(i)).setSlotCount(lastIndex + 1);
		settings[LAST_SLOT] = lastIndex + 1;
	}

	/** Links the runners to their relay teams again (after loading). */
	public final void refreshRounds()
	{
		for (int i = 0; i < rounds.size(); i++)
			for (int j = 0; j < 20; j++) ((Round) rounds.elementAt(i)).setSlot(null, j);
		for (int i = 0; i < records.size(); i++) {
			Record record = (Record) records.elementAt(i);
			Round team = getRound(record.getRoundKey());
			Integer slot = record.getSlotNumber();
			if (team != null && slot != null && slot.intValue() > 0) team.setSlot(record, slot.intValue() - 1);
		}
	}

	/* ---------------- grouping ---------------- */

	/**
	 * Numbers the groups of a grouping (heats, rounds): every entry of the
	 * n-th group gets group number offset + n and its place in the group.
	 */
	public final void applyGrouping(Vector groups, int kind, String label, int offset)
	{
		for (int i = 0; i < groups.size(); i++) {
			Vector group = (Vector) groups.elementAt(i);
			for (int j = 0; j < group.size(); j++) {
				Record record = (Record) group.elementAt(j);
				record.setGroupNumber(new Integer(offset + i + 1));
				record.setPosition(new Integer(j + 1));
			}
		}
		settings[GROUP_INDEX] = groups.size();
	}

	/**
	 * Divides the entries of every age class into heats of the group limit:
	 * by start number, or seeded by time; "withResults" builds the overall
	 * result instead (one group per class, ranked).
	 */
	public final void applyGrouping(boolean seeded, int field, boolean withResults)
	{
		for (int i = 0; i < games.size(); i++) {
			Vector entries = recordsOf((Game) games.elementAt(i));
			if (withResults) {
				Vector groups = new Vector();
				groups.addElement(entries);
				markGroups(groups, 0, "", field);
				continue;
			}
			if (seeded) sortByTime(entries); else sortByNumber(entries);
			int size = Math.max(getHeatSize(), 1);
			Vector groups = new Vector();
			for (int j = 0; j < entries.size(); j += size) groups.addElement(new Vector(entries.subList(j, Math.min(j + size, entries.size()))));
			applyGrouping(groups, field, "", 0);
		}
	}

	private static void sortByTime(Vector list)
	{
		for (int i = 1; i < list.size(); i++)
			for (int j = i; j > 0 && compareTimes(timeOf(list.elementAt(j - 1)), timeOf(list.elementAt(j))) > 0; j--) {
				Object swap = list.elementAt(j);
				list.setElementAt(list.elementAt(j - 1), j);
				list.setElementAt(swap, j - 1);
			}
	}

	/* sort key of a result; null for an entry without a time */
	private static String timeOf(Object record)
	{
		String time = ((Record) record).getTimeByRank();
		return time == null || time.trim().length() == 0 ? null : time.trim();
	}

	/* entries without a time come last */
	private static int compareTimes(String a, String b)
	{
		if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
		return a.compareTo(b);
	}

	/**
	 * Ranks every group of a grouped list: sorted by result time, places 1..n,
	 * equal times share the place; entries without a time get no place.
	 *
	 * @param groups  Vector of Vectors of entries (GroupBuilder output)
	 * @param start   first group to rank
	 * @param label   list kind
	 * @param field   sort field of the list
	 */
	public final void markGroups(Vector groups, int start, String label, int field)
	{
		for (int i = start; i < groups.size(); i++) {
			if (!(groups.elementAt(i) instanceof Vector)) continue;
			Vector group = (Vector) groups.elementAt(i);
			sortByTime(group);
			int place = 0;
			String lastTime = null;
			for (int j = 0; j < group.size(); j++) {
				Record record = (Record) group.elementAt(j);
				String time = timeOf(record);
				if (time == null) {
					record.setRank(new Integer(0));
					continue;
				}
				if (!time.equals(lastTime)) place = j + 1;
				lastTime = time;
				record.setRank(new Integer(place));
				record.setSeed(record.getRank());
			}
		}
	}

	/**
	 * Stores the places of a lap: in every group (sorted on the lap) the entries
	 * get places 1..n at that lap, by time (kind 4) or by label (kind 3).
	 */
	public final void labelGroups(Vector groups, int kind, String label, int lap)
	{
		for (int i = 0; i < groups.size(); i++) {
			Vector group = (Vector) groups.elementAt(i);
			for (int j = 0; j < group.size(); j++) {
				Record record = (Record) group.elementAt(j);
				if (kind == 3) record.setLapPlaceAlt(j + 1, numberOf(record), lap);
				else record.setLapPlace(j + 1, numberOf(record), lap);
			}
		}
	}

	/** Sorts the entries inside every group by time (descending when asked). */
	public final void sortGroups(Vector groups, int field, int viewMode, boolean descending)
	{
		for (int i = 0; i < groups.size(); i++) {
			if (!(groups.elementAt(i) instanceof Vector)) continue;
			Vector group = (Vector) groups.elementAt(i);
			sortByTime(group);
			if (descending) java.util.Collections.reverse(group);
		}
	}

	/**
	 * Places the selected entries into a start place (heat) of the given round.
	 *
	 * @param round    index of the round or run
	 * @param slot     group (heat) number to fill, when grouped; the start group stays otherwise
	 * @param grouped  entries come from a grouping
	 * @param first    first start position to give
	 * @param multi    all selected entries (else only the current one)
	 */
	public final void placeEntry(int round, int slot, boolean grouped, int first, boolean multi, boolean keep, int offset)
	{
		settings[CURRENT_ROUND] = round;
		currentSlot = slot;
		int position = Math.max(first, 1);
		for (int i = 0; i < records.size(); i++) {
			Record record = (Record) records.elementAt(i);
			if (multi ? record.isSelectedIn(getCurrentIndex()) : record == currentRecord) {
				if (grouped) record.setGroupNumber(new Integer(slot + offset));
				record.setPosition(new Integer(position++));
			}
		}
	}

	/* entries without a result by result code: non-starters, non-finishers, disqualified */
	private Vector resultGroup(int codeOffset)
	{
		Vector group = new Vector();
		for (int i = 0; i < records.size(); i++)
			if (((Record) records.elementAt(i)).getResult().trim().equals(StringPool.decode(codeOffset))) group.addElement(records.elementAt(i));
		Vector out = new Vector();
		out.addElement(group);
		return out;
	}

	public final Vector getGroupListA() { return resultGroup(4210); }
	public final Vector getGroupListB() { return resultGroup(4212); }
	public final Vector getGroupListC() { return resultGroup(4138); }

	/* ---------------- club and cup rows ---------------- */

	/** Points per club: rows of club name and the sum of the points of its entries. */
	public final Vector getClubRows()
	{
		Vector rows = new Vector();
		for (int i = 0; i < records.size(); i++) {
			Record record = (Record) records.elementAt(i);
			Vector row = null;
			for (int j = 0; j < rows.size() && row == null; j++)
				if (((Vector) rows.elementAt(j)).elementAt(0).equals(record.getClub())) row = (Vector) rows.elementAt(j);
			if (row == null) {
				row = new Vector();
				row.addElement(record.getClub());
				row.addElement(new Integer(0));
				rows.addElement(row);
			}
			row.setElementAt(new Integer(((Integer) row.elementAt(1)).intValue() + record.getPoints()), 1);
		}
		return rows;
	}

	/** Cup rows: the entries with points, by age class. */
	public final Vector getCupRows()
	{
		Vector rows = new Vector();
		for (int i = 0; i < games.size(); i++) {
			Vector group = new Vector();
			Vector entries = recordsOf((Game) games.elementAt(i));
			for (int j = 0; j < entries.size(); j++) if (((Record) entries.elementAt(j)).getPoints() > 0) group.addElement(entries.elementAt(j));
			if (group.size() > 0) rows.addElement(group);
		}
		return rows;
	}

	/* ---------------- header ---------------- */

	public final String[] getHeaderFields() { return headerFields; }
	public final String[] getSinglesFields() { return singlesFields; }
	/** The values of the header of the XML export. */
	public final String[] getLabelNames() { return labelNames; }

	/** The element names of the header of the XML export. */
	public final String[] getTagNames()
	{
		String[] out = new String[labelNames.length];
		for (int i = 0; i < out.length; i++) out[i] = StringPool.decode(TAG_OFFSETS[i]);
		return out;
	}

	private static final int[] TAG_OFFSETS = { 43000, 43006, 43012, 43016, 43029, 43040, 43057, 43067, 43086, 43102, 43117, 43124 };

	/** No extra values in the header. */

	/** Labels of the FIS header values (codex, season, date, place, nation, discipline, race type). */
	public final String[] getTextLabels()
	{
		return new String[] { StringPool.decode(25168), StringPool.decode(25176), StringPool.decode(43134),
			StringPool.decode(25184), StringPool.decode(43141), StringPool.decode(25191), StringPool.decode(25203) };
	}

	public final String[] getTextValues() { return textValues; }
	public final void setTextValue(String value, int index) { textValues[index] = value; }

	public final String[] getTitleLabels()
	{
		String[] out = new String[titleValues.length];
		for (int i = 0; i < out.length; i++) out[i] = StringPool.decode(5543) + StringPool.decode(3501) + (i + 1);
		return out;
	}

	public final String[] getTitleValues() { return titleValues; }
	public final String getFirstRowText() { return rowTexts[0]; }
	public final String getSecondRowText() { return rowTexts[1]; }
	public final String getThirdRowText() { return rowTexts[2]; }
	public final String getFirstRowValue() { return rowValues[0]; }
	public final String getSecondRowValue() { return rowValues[1]; }
	public final String getThirdRowValue() { return rowValues[2]; }
	public final String getFirstPageTitle() { return pageTitles[0]; }
	public final String getSecondPageTitle() { return pageTitles[1]; }
	public final String getThirdPageTitle() { return pageTitles[2]; }
	public final String getFourthPageTitle() { return pageTitles[3]; }

	/** Parts of a default file name: type, sport, season, title, date. */
	public final String[] getFileParts()
	{
		return new String[] { selectedType, kind, "" + referenceYear, titleValues[0].trim(), headerFields[0].trim() };
	}

	/**
	 * The text sections of a list: line Vectors 0..9 (1 = header lines,
	 * 7 = notes, 8 = free text, 9 = footer lines).
	 */
	public final Vector getRows(String listName)
	{
		int at = texts.indexOf(listName);
		if (at >= 0) return (Vector) texts.elementAt(at + 1);
		Vector sections = new Vector();
		for (int i = 0; i < 10; i++) sections.addElement(new Vector());
		texts.addElement(listName);
		texts.addElement(sections);
		return sections;
	}

	public final Vector getValues(String listName, int section) { return (Vector) getRows(listName).elementAt(section); }

	/* ---------------- choices of the export and import dialogs ---------------- */

	/** Export choices for the current competition type. */
	public final String[] getHeaders()
	{
		Vector out = new Vector();
		out.addElement(StringPool.decode(18889));
		out.addElement(StringPool.decode(18914));
		out.addElement(StringPool.decode(18984));
		out.addElement(StringPool.decode(19066));
		out.addElement(StringPool.decode(19257));
		out.addElement(StringPool.decode(19096));
		out.addElement(StringPool.decode(19081));
		if (isTeamMode()) out.addElement(StringPool.decode(19170));
		if (isSecondaryMode()) out.addElement(StringPool.decode(18949));
		out.addElement(StringPool.decode(19002));
		out.addElement(StringPool.decode(19020));
		return (String[]) out.toArray(new String[out.size()]);
	}

	/* ---------------- time-capture input lists ---------------- */

	public final Vector getColumns() { return columns; }
	public final Vector getDefaultColumns() { return defaultColumns; }
	public final Vector getMatteColumns() { return matteColumns; }
	public final Vector getEmptyModeColumns() { return emptyModeColumns; }
	public final Vector getEntryColumns() { return entryColumns; }
	public final Vector getSecondaryColumns() { return secondaryColumns; }
	public final Vector getBlockColumns() { return blockColumns; }

	/* ---------------- the competition file ---------------- */

	private static String fileId() { return StringPool.decode(16851); }

	/* the whole competition, or without entries and teams for a template */
	private Vector toVector(boolean withEntries)
	{
		Vector head = new Vector();
		head.addElement(fileId());
		head.addElement(new Integer(FILE_VERSION));
		head.addElement(selectedType);
		head.addElement(kind);
		head.addElement(typeCode);
		head.addElement(style);
		head.addElement(altStyle);
		head.addElement(selectedColor);
		head.addElement(filterMode);
		head.addElement(reportName);
		head.addElement(new int[] { referenceYear, primaryCount.intValue(), hasYear ? 1 : 0 });
		head.addElement(options);
		head.addElement(settings);
		head.addElement(headerFields);
		head.addElement(singlesFields);
		head.addElement(labelNames);
		head.addElement(textValues);
		head.addElement(titleValues);
		head.addElement(rowTexts);
		head.addElement(rowValues);
		head.addElement(pageTitles);
		head.addElement(cupRuns);
		head.addElement(boardGrids);
		head.addElement(boardStarts);
		head.addElement(boardValues);

		Vector out = new Vector();
		out.addElement(head);
		out.addElement(gameVectors(races));
		out.addElement(gameVectors(games));
		Vector recordList = new Vector();
		Vector teamList = new Vector();
		Vector altTeamList = new Vector(); // slot 5 stays, empty: the teams are in slot 4
		if (withEntries) {
			for (int i = 0; i < records.size(); i++) recordList.addElement(recordVector((Record) records.elementAt(i)));
			for (int i = 0; i < rounds.size(); i++) teamList.addElement(((Round) rounds.elementAt(i)).toVector(true, true));
		}
		out.addElement(recordList);
		out.addElement(teamList);
		out.addElement(altTeamList);
		Vector schemes = new Vector();
		for (int i = 0; i < releases.size(); i++) schemes.addElement(((RecordData) releases.elementAt(i)).exportCounts());
		out.addElement(schemes);
		schemes = new Vector();
		for (int i = 0; i < albums.size(); i++) schemes.addElement(((RecordData) albums.elementAt(i)).exportAll());
		out.addElement(schemes);
		schemes = new Vector();
		for (int i = 0; i < members.size(); i++) schemes.addElement(((RecordData) members.elementAt(i)).exportWeights());
		out.addElement(schemes);
		Vector lists = new Vector();
		lists.addElement(withEntries ? columns : new Vector());
		lists.addElement(withEntries ? defaultColumns : new Vector());
		lists.addElement(withEntries ? matteColumns : new Vector());
		lists.addElement(withEntries ? emptyModeColumns : new Vector());
		lists.addElement(withEntries ? entryColumns : new Vector());
		lists.addElement(withEntries ? secondaryColumns : new Vector());
		lists.addElement(withEntries ? blockColumns : new Vector());
		lists.addElement(keyTable);
		out.addElement(lists);
		out.addElement(texts);
		Vector memberVectors = new Vector();
		if (withEntries) for (int i = 0; i < memberList.size(); i++) memberVectors.addElement(recordVector((Record) memberList.elementAt(i)));
		out.addElement(memberVectors);
		/* the relay teams' own start numbers, leg times and finish, which their team form does not hold */
		Vector teamEntries = new Vector();
		if (withEntries) for (int i = 0; i < rounds.size(); i++) teamEntries.addElement(((Record) rounds.elementAt(i)).toVector());
		out.addElement(teamEntries);
		return out;
	}

	private static Vector gameVectors(Vector list)
	{
		Vector out = new Vector();
		for (int i = 0; i < list.size(); i++) out.addElement(((Game) list.elementAt(i)).toVector());
		return out;
	}

	/* an entry and the label of its age class, by which it is linked again on loading */
	private static Vector recordVector(Record record)
	{
		Vector out = new Vector();
		out.addElement(record.toVector());
		out.addElement(record.getGame() == null ? "" : record.getGame().getLabelB());
		return out;
	}

	/* reads the stored form of a competition file; a file of another kind is refused */
	private static Vector readVector(File file)
	{
		try {
			ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file))) {
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
				{
					if (!storedClass(desc.getName())) throw new InvalidClassException(desc.getName());
					return super.resolveClass(desc);
				}
			};
			try {
				Object data = in.readObject();
				if (!(data instanceof Vector) || ((Vector) data).size() < 12 || !(((Vector) data).elementAt(0) instanceof Vector)
					|| !fileId().equals(((Vector) ((Vector) data).elementAt(0)).elementAt(0)))
					throw new IOException(file.getPath());
				return (Vector) data;
			} finally {
				in.close();
			}
		} catch (ClassNotFoundException e) {
			throw new UncheckedIOException(new IOException(file.getPath(), e));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/* the stored form holds only platform and program classes, and arrays of them or of primitives */
	private static boolean storedClass(String name)
	{
		String type = name.replaceFirst("^\\[+", "");
		if (type.length() < name.length()) {
			if (type.length() == 1) return true;
			type = type.substring(1);
		}
		return type.startsWith("java.") || type.startsWith("app.");
	}

	private static void writeVector(File file, Vector data)
	{
		try {
			ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
			try {
				out.writeObject(data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/* takes over the stored form: header and settings always, then the given parts */
	private void fromVector(Vector data, boolean withEntries)
	{
		Vector head = (Vector) data.elementAt(0);
		selectedType = (String) head.elementAt(2);
		kind = (String) head.elementAt(3);
		typeCode = (String) head.elementAt(4);
		style = (String) head.elementAt(5);
		altStyle = (String) head.elementAt(6);
		selectedColor = (String) head.elementAt(7);
		filterMode = (String) head.elementAt(8);
		reportName = (String) head.elementAt(9);
		int[] numbers = (int[]) head.elementAt(10);
		referenceYear = numbers[0];
		primaryCount = new Integer(numbers[1]);
		hasYear = numbers[2] != 0;
		boolean[] storedOptions = (boolean[]) head.elementAt(11);
		System.arraycopy(storedOptions, 0, options, 0, Math.min(storedOptions.length, options.length));
		int[] storedSettings = (int[]) head.elementAt(12);
		System.arraycopy(storedSettings, 0, settings, 0, Math.min(storedSettings.length, settings.length));
		headerFields = (String[]) head.elementAt(13);
		singlesFields = (String[]) head.elementAt(14);
		labelNames = (String[]) head.elementAt(15);
		textValues = (String[]) head.elementAt(16);
		titleValues = (String[]) head.elementAt(17);
		rowTexts = (String[]) head.elementAt(18);
		rowValues = (String[]) head.elementAt(19);
		pageTitles = (String[]) head.elementAt(20);
		cupRuns = (int[]) head.elementAt(21);
		boardGrids = (boolean[][]) head.elementAt(22);
		boardStarts = (int[]) head.elementAt(23);
		boardValues = (int[]) head.elementAt(24);

		races = new Vector();
		Vector stored = (Vector) data.elementAt(1);
		for (int i = 0; i < stored.size(); i++) races.addElement(new Game((Vector) stored.elementAt(i)));
		games = new Vector();
		stored = (Vector) data.elementAt(2);
		for (int i = 0; i < stored.size(); i++) games.addElement(new Game((Vector) stored.elementAt(i)));
		releases = schemes((Vector) data.elementAt(6));
		albums = schemes((Vector) data.elementAt(7));
		members = schemes((Vector) data.elementAt(8));
		for (int i = 0; i < races.size(); i++) updateEntry((Game) races.elementAt(i));
		for (int i = 0; i < games.size(); i++) {
			assignParent((Game) games.elementAt(i), null);
			updateGame((Game) games.elementAt(i));
		}
		texts = (Vector) data.elementAt(10);
		if (!withEntries) return;

		records = readRecords((Vector) data.elementAt(3));
		memberList = readRecords((Vector) data.elementAt(11));
		rounds = readRounds((Vector) data.elementAt(4));
		if (data.size() > 12)
			for (int i = 0; i < rounds.size(); i++) ((Round) rounds.elementAt(i)).readVector((Vector) ((Vector) data.elementAt(12)).elementAt(i), true);
		Vector lists = (Vector) data.elementAt(9);
		columns = (Vector) lists.elementAt(0);
		defaultColumns = (Vector) lists.elementAt(1);
		matteColumns = (Vector) lists.elementAt(2);
		emptyModeColumns = (Vector) lists.elementAt(3);
		entryColumns = (Vector) lists.elementAt(4);
		secondaryColumns = (Vector) lists.elementAt(5);
		blockColumns = (Vector) lists.elementAt(6);
		keyTable = (Vector) lists.elementAt(7);
		refreshRounds();
		update();
	}

	private static Vector schemes(Vector stored)
	{
		Vector out = new Vector();
		for (int i = 0; i < stored.size(); i++) out.addElement(new RecordData((Vector) stored.elementAt(i)));
		return out;
	}

	/* entries of a stored form, linked to the age classes of this competition by label */
	private Vector readRecords(Vector stored)
	{
		Vector out = new Vector();
		for (int i = 0; i < stored.size(); i++) {
			Vector pair = (Vector) stored.elementAt(i);
			Record record = new Record((Vector) pair.elementAt(0), true);
			String label = (String) pair.elementAt(1);
			for (int j = 0; j < games.size(); j++)
				if (((Game) games.elementAt(j)).getLabelB().equals(label)) record.setGame((Game) games.elementAt(j));
			out.addElement(record);
		}
		return out;
	}

	private Vector readRounds(Vector stored)
	{
		Vector out = new Vector();
		for (int i = 0; i < stored.size(); i++) {
			Round team = new Round((Vector) stored.elementAt(i), true, true);
			persistRound(team);
			out.addElement(team);
		}
		return out;
	}

	/** Loads the whole competition from a competition file, replacing the current data. */
	public final void loadFile(File file)
	{
		fromVector(readVector(file), true);
		currentRecord = null;
		changed = false;
	}

	/** Saves the whole competition to a file. */
	public final void saveFile(File file)
	{
		writeVector(file, toVector(true));
		changed = false;
	}

	/** Writes the competition without entries and teams, as a template for other competitions. */
	public final void exportFile(File file)
	{
		writeVector(file, toVector(false));
	}

	/** Tells whether a competition file holds a relay competition; other files are refused with an IOException. */
	public final boolean acceptFile(File file)
	{
		Limits other = new Limits(hasYear);
		other.fromVector(readVector(file), false);
		return other.isAccepted();
	}

	/** Number of entries in a competition file. */
	public final int countRecords(File file)
	{
		return ((Vector) readVector(file).elementAt(3)).size();
	}

	/* the entries of another competition file, from the given index on, at most count of them (0 = all) */
	private Vector importedRecords(File file, int start, int count)
	{
		Limits other = new Limits(hasYear);
		other.fromVector(readVector(file), true);
		int end = count > 0 ? Math.min(start + count, other.records.size()) : other.records.size();
		Vector out = new Vector();
		for (int i = Math.max(start, 0); i < end; i++) {
			Record record = (Record) other.records.elementAt(i);
			String label = record.getGame() == null ? null : record.getGame().getLabelB();
			record.setGame(null);
			for (int j = 0; j < games.size(); j++)
				if (label != null && ((Game) games.elementAt(j)).getLabelB().equals(label))
					record.setGame((Game) games.elementAt(j));
			updateRecord(record);
			out.addElement(record);
		}
		return out;
	}

	/**
	 * Takes over the entries of another competition file in its order, from
	 * the given index on; all = replace the entries, else add the new ones.
	 */
	public final void importFile(File file, int start, boolean all)
	{
		Vector imported = importedRecords(file, start, 0);
		if (all) records = imported;
		else for (int i = 0; i < imported.size(); i++) storeRecord((Record) imported.elementAt(i), false, false);
	}

	/**
	 * Orders the entries like the entries of another competition file (matched by
	 * start number); entries the file lacks follow in their order (all) or stay in front.
	 */
	public final void importFileSorted(File file, int start, boolean all)
	{
		Vector order = importedRecords(file, start, 0);
		Vector sorted = new Vector();
		for (int i = 0; i < order.size(); i++) {
			Record own = findRecord(((Record) order.elementAt(i)).getNumber());
			if (own != null && !sorted.contains(own)) sorted.addElement(own);
		}
		Vector rest = new Vector(records);
		rest.removeAll(sorted);
		if (all) sorted.addAll(rest); else sorted.addAll(0, rest);
		records = sorted;
	}

	/** Takes over the results of another competition file for the entries with the same start number. */
	public final void importFileRange(File file, int start, int count)
	{
		Vector imported = importedRecords(file, start, count);
		for (int i = 0; i < imported.size(); i++) storeRecord((Record) imported.elementAt(i), false, true);
	}

	/** Takes over the heats (relay teams) of another competition file, with their results when asked. */
	public final void importFileRangeMode(File file, int start, int count, boolean withTimes)
	{
		Limits other = new Limits(hasYear);
		other.fromVector(readVector(file), true);
		rounds = new Vector();
		for (int i = 0; i < other.rounds.size(); i++) {
			Round team = new Round(((Round) other.rounds.elementAt(i)).toVector(true, true), true, true);
			persistRound(team);
			rounds.addElement(team);
		}
		if (withTimes) importFileRange(file, start, count);
		refreshRounds();
	}

	/**
	 * Takes the entries of the next round (the first count entries of another
	 * competition file from start on) as the entries of this competition, with
	 * their results when asked.
	 */
	public final void importFileGrouped(File file, int start, int count, boolean withTimes)
	{
		Vector imported = importedRecords(file, start, count);
		if (!withTimes)
			for (int i = 0; i < imported.size(); i++) {
				Record record = (Record) imported.elementAt(i);
				Record fresh = createRecord();
				fresh.setNumber(record.getNumber());
				fresh.setName(record.getName());
				fresh.setFirstName(record.getFirstName());
				fresh.setClub(record.getClub());
				fresh.setGame(record.getGame());
				imported.setElementAt(fresh, i);
			}
		records = imported;
	}

	/** Writes the relay teams or heats with their runners as a text file, one runner per line. */
	public final void exportRounds(File file)
	{
		Vector lines = new Vector();
		for (int i = 0; i < rounds.size(); i++) {
			Round team = (Round) rounds.elementAt(i);
			for (int j = 0; j < team.getSlotCount(); j++) {
				Record runner = team.getSlot(j);
				if (runner != null)
					lines.addElement(team.getNumber() + SEPARATOR + team.getLabel() + SEPARATOR + (j + 1) + SEPARATOR
						+ runner.getNumber() + SEPARATOR + runner.getName() + SEPARATOR + runner.getTime());
			}
		}
		writeLines(file, lines);
	}

	/** Writes all results as a text file: place, start number, name, club, age class, time. */
	public final void exportSummary(File file)
	{
		Vector lines = new Vector();
		Vector entries = getEntryRecords();
		for (int i = 0; i < entries.size(); i++) {
			Record record = (Record) entries.elementAt(i);
			Game item = record.getGame();
			lines.addElement(record.getRank() + SEPARATOR + record.getNumber() + SEPARATOR + record.getName() + SEPARATOR
				+ record.getClub() + SEPARATOR + (item == null ? "" : item.getLabelB()) + SEPARATOR + record.getTime());
		}
		writeLines(file, lines);
	}

	public static final void writeLines(File file, Vector lines)
	{
		try {
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StringPool.decode(24479)));
			try {
				for (int i = 0; i < lines.size(); i++) {
					out.write((String) lines.elementAt(i));
					out.newLine();
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static final String SEPARATOR = StringPool.decode(10113);

	/** Deletes all entries and relay teams of the competition. */
	public final void deleteAll()
	{
		records.removeAllElements();
		rounds.removeAllElements();
		currentRecord = null;
	}

	/* ---------------- competition settings, event header and list texts (SETTINGSUI) ---------------- */

	/** Relay whose teams are entered with their names and race (the type 3867). */
	public final boolean isBatchMode() { return typeIs(3867); }

	/** The laps counted so far: the first column of the time-capture input list. */
	public final Vector getCountItems() { return columns.size() == 0 ? new Vector() : (Vector) columns.elementAt(0); }

	/** Takes over one text section of a list (see getRows); sections past the ten standard ones are added. */
	public final void putValue(String listName, Vector lines, int section)
	{
		Vector sections = getRows(listName);
		while (sections.size() <= section) sections.addElement(new Vector());
		sections.setElementAt(lines, section);
		setChanged(true);
	}

	/** Text of the header (0), further (1) or footer (2) row of the lists. */
	public final void setRowText(int index, String text) { rowTexts[index] = text; }
	public final void setRowValue(int index, String value) { rowValues[index] = value; }
	public final void setTitleValue(String value, int index) { titleValues[index] = value; }
	public final void setFilterMode(String mode) { filterMode = mode; }
	/** Number of runs that count (the setup dialog's first spinner, less one). */
	public final void setLabelMode(int mode) { settings[LABEL_MODE] = mode; }
	/** 1 for most types, 2 for the mixed relay, 4 for mass start, pursuit or a locked competition (see getSessionMode). */
	public final void setSessionMode(int mode) { settings[SESSION_MODE] = mode; }

	/** A finish time taken for an entry: its finish time, and its time from its start time (the finish time itself without one). */
	public final void setFinishTime(Record record, String time)
	{
		record.setEndTime(time);
		String total = time;
		String start = startOf(record);
		if (start.length() > 0) total = new DateUtil().dateDifference(start, time);
		record.setTotalTime(total);
		setModified(true);
	}

	/* the start time of an entry: its own, else the last one taken for its number at Zeitmessung > Start (or by the device) */
	private String startOf(Record record)
	{
		String start = record.getSourceA().trim();
		int column = isTeamMode() ? 2 : 1;
		if (start.length() > 0 || defaultColumns.size() <= column || numberOf(record) == 0) return start;
		Vector numbers = (Vector) defaultColumns.elementAt(0), times = (Vector) defaultColumns.elementAt(column);
		for (int i = 0; i < numbers.size() && i < times.size(); i++)
			if (numbers.elementAt(i) != null && toInteger(numbers.elementAt(i)).equals(record.getNumber()) && times.elementAt(i) != null)
				start = times.elementAt(i).toString().trim();
		return start;
	}

	/** The start time of every numbered entry of the given races or age classes: their start + (number - von StNr) / starters per interval (Startart) x interval. */
	public final void setStartTimes(Vector items)
	{
		DateUtil dates = new DateUtil();
		Vector entries = getEntryRecords();
		for (int i = 0; i < entries.size(); i++) {
			Record record = (Record) entries.elementAt(i);
			Game item = getGameOf(record);
			if (!items.contains(item) || numberOf(record) == 0) continue;
			int together = dates.monthFromCode(item.getNameA());
			record.setStartTime(dates.scaleTime(together == 0 ? 0 : (numberOf(record) - item.getM()) / together, item.getNameC(), item.getNameB()));
		}
	}

	/* ---------------- knockout sprint: presets, first-round heats, brackets (LISTS) ---------------- */

	/** Takes over the preset chosen for an age class (its noteA): the heat calculator of that name, or none. */
	public final void addGame(Game item)
	{
		item.setHandler(null);
		for (int i = 0; i < positions.size(); i++)
			if (((PositionCalculator) positions.elementAt(i)).getLabel().equals(item.getNoteA()))
				item.setHandler((PositionCalculator) positions.elementAt(i));
	}

	/**
	 * Seeds the entries of a knockout age class into the heats of its first round:
	 * the n-th fastest of the qualification goes to the heat and place the preset
	 * gives for seed n (heat number in the round's entry, place in its hits and,
	 * from 1, as first value, the start number as second value); entries without a
	 * qualification time and those past the last seed stay out.
	 *
	 * @return the number of entries placed, -1 when the class has no preset
	 */
	public final int placeHeats(Game item)
	{
		if (item.getHandler() == null) addGame(item);
		PositionCalculator calculator = item.getHandler();
		if (calculator == null) return -1;
		int round = calculator.getFirstIndex();
		Vector entries = (Vector) new GroupBuilder().applyOperations(recordsOf(item), 0, 0, 0, 2222).elementAt(0);
		int seed = 0;
		for (int i = 0; i < entries.size(); i++) {
			Record record = (Record) entries.elementAt(i);
			record.setEntry("", round);
			IntPair cell = record.result().sortKey().intValue() == Integer.MAX_VALUE ? null : calculator.cellAt(seed + 1);
			if (cell == null) continue;
			seed++;
			record.setEntry("" + cell.getStart(), round);
			record.setHits(round, cell.getEnd());
			record.setValueA(new Integer(cell.getEnd() + 1));
			record.setValueB(record.getNumber());
		}
		setChanged(true);
		return seed;
	}

	/**
	 * What a knockout bracket is drawn from: the entries of the age class, the
	 * title, the heat calculator, the class, the first round drawn and the round
	 * being run (neither before the first round of the preset) and the footer text
	 * (the title of the event). The four flags of the list dialogs do not change it.
	 *
	 * @return null when there is no such class or it has no preset
	 */
	public final Vector buildReport(int fromRound, int toRound, String classLabel, boolean locked, boolean second,
		boolean third, boolean fourth)
	{
		for (int i = 0; i < games.size(); i++) {
			Game item = (Game) games.elementAt(i);
			if (!item.getLabelB().equals(classLabel)) continue;
			if (item.getHandler() == null) addGame(item);
			if (item.getHandler() == null) return null;
			int first = item.getHandler().getFirstIndex();
			Vector out = new Vector();
			out.addElement(recordsOf(item));
			out.addElement(StringPool.decode(4335));
			out.addElement(item.getHandler());
			out.addElement(item);
			out.addElement(new Integer(Math.max(fromRound, first)));
			out.addElement(new Integer(Math.max(toRound, first)));
			out.addElement(titleValues[0]);
			return out;
		}
		return null;
	}

	/* ---------------- start parameters (NUMBERS) ---------------- */

	/** Some age class belongs to a race: the start parameters can be set per race or per age class. */
	public final boolean hasRaceClasses()
	{
		for (int i = 0; i < games.size(); i++)
			if (((Game) games.elementAt(i)).getTier() > 0) return true;
		return false;
	}

	/* ---------------- imports, cup scoring and the data check (IMPORTS) ---------------- */

	/**
	 * Import choices: the participant, result,
	 * cup-point and transponder files, and for relays and team sprints their team files
	 * (a race entry list is read as its prefix, Staffeln or Teams, plus 25506 or 25537).
	 */
	public final String[] getOptions()
	{
		Vector out = new Vector();
		out.addElement(StringPool.decode(25284));
		out.addElement(StringPool.decode(25318));
		out.addElement(StringPool.decode(25389));
		out.addElement(StringPool.decode(25458));
		out.addElement(StringPool.decode(25345));
		out.addElement(StringPool.decode(25569));
		if (isTeamMode()) {
			out.addElement(StringPool.decode(hasFixedSlots() ? 25921 : 25912) + StringPool.decode(25489));
			out.addElement(StringPool.decode(hasFixedSlots() ? 25809 : 25730));
			out.addElement(StringPool.decode(hasFixedSlots() ? 25845 : 25769));
		}
		return (String[]) out.toArray(new String[out.size()]);
	}

	/**
	 * The entries, which the imports match against and add to before their last,
	 * empty row.
	 */
	public final Vector getMemberList() { return records; }

	/**
	 * Cup scoring: adds the results of
	 * another competition file, its entries from start on (count of them, 0 =
	 * all). An entry there with a place scores its own points, else the points of
	 * its place in the points scheme of its race there. The points go to the same
	 * participant here (name, first name and year), whose time is taken over
	 * when asked; a new participant is added with them. Then the entries of each
	 * age class are placed by their points.
	 */
	public final void importFileMerged(File file, int start, int count, boolean withTimes)
	{
		Limits other = new Limits(hasYear);
		other.fromVector(readVector(file), true);
		int end = count > 0 ? Math.min(start + count, other.records.size()) : other.records.size();
		for (int i = Math.max(start, 0); i < end; i++) {
			Record record = (Record) other.records.elementAt(i);
			int place = record.getRank().intValue();
			if (place <= 0 || record.getName().trim().length() == 0) continue;
			int points = record.getPoints();
			Game race = other.getGame(record);
			if (points == 0 && race != null && race.getRecordA() != null && place <= 50) points = race.getRecordA().getCount(place - 1);
			Record own = null;
			for (int j = 0; j < records.size() && own == null; j++)
				if (((Record) records.elementAt(j)).matches(record, 3)) own = (Record) records.elementAt(j);
			if (own == null) {
				own = createRecord();
				own.setName(record.getName());
				own.setFirstName(record.getFirstName());
				own.setYear(record.getYear());
				own.setClub(record.getClub());
				own.setCode(record.getCode());
				own.setDetail(record.getDetail());
				for (int j = 0; j < games.size(); j++)
					if (record.getGame() != null && ((Game) games.elementAt(j)).getLabelB().equals(record.getGame().getLabelB()))
						own.setGame((Game) games.elementAt(j));
				updateRecord(own);
				records.insertElementAt(own, records.size() > 0 && ((Record) records.lastElement()).getName().length() == 0 ? records.size() - 1 : records.size());
			}
			own.setPoints(new Integer(own.getPoints() + points));
			if (withTimes) own.setTotalTime(record.getTime());
		}
		for (int i = 0; i < games.size(); i++) placeByPoints(recordsOf((Game) games.elementAt(i)));
		setChanged(true);
	}

	/* places entries by their points, most first; equal points share the place, entries without points get none */
	private static void placeByPoints(Vector entries)
	{
		Vector sorted = new Vector(entries);
		for (int i = 1; i < sorted.size(); i++)
			for (int j = i; j > 0 && ((Record) sorted.elementAt(j - 1)).getPoints() < ((Record) sorted.elementAt(j)).getPoints(); j--) {
				Object swap = sorted.elementAt(j);
				sorted.setElementAt(sorted.elementAt(j - 1), j);
				sorted.setElementAt(swap, j - 1);
			}
		int place = 0;
		for (int i = 0; i < sorted.size(); i++) {
			Record record = (Record) sorted.elementAt(i);
			if (i == 0 || record.getPoints() != ((Record) sorted.elementAt(i - 1)).getPoints()) place = i + 1;
			if (record.getPoints() <= 0) place = 0;
			record.setRank(new Integer(place));
			record.setSeed(new Integer(place));
		}
	}

	/**
	 * Lap counts read from a file of relay numbers or names (a count per key): the
	 * entry with that start number or name gets the count, or the count added to its own.
	 */
	public final void replaceCounts(Hashtable counts, boolean replace)
	{
		for (int i = 0; i < records.size(); i++) {
			Record record = (Record) records.elementAt(i);
			Integer count = (Integer) counts.get(String.valueOf(record.getNumber()));
			if (count == null) count = (Integer) counts.get(record.getName());
			if (count != null) record.setCount(new Integer(replace ? count.intValue() : record.getCount().intValue() + count.intValue()));
		}
		setChanged(true);
	}

	/**
	 * Lap counts read from a file of start numbers (a count per number): the entry
	 * with that start number gets the count, or the count added to its own.
	 */
	public final void mergeCounts(Hashtable counts, boolean replace)
	{
		for (int i = 0; i < records.size(); i++) {
			Record record = (Record) records.elementAt(i);
			Integer count = (Integer) counts.get(record.getNumber());
			if (count != null) record.setCount(new Integer(replace ? count.intValue() : record.getCount().intValue() + count.intValue()));
		}
		setChanged(true);
	}

	/**
	 * A check of the data check (SummaryDialog): 0 start numbers used twice or more,
	 * 1 names of entries without start number, and the start numbers of the entries
	 * 2 without race, 3 without age class, 5 without result; 4 the start numbers of
	 * captured times that no entry has.
	 */
	public final Vector getRecords(int check)
	{
		Vector out = new Vector();
		if (check == 4) {
			Vector captured = (Vector) getDefaultColumns().elementAt(0);
			for (int i = 0; i < captured.size(); i++) {
				Integer number = toInteger(captured.elementAt(i));
				if (findRecord(number) == null && !out.contains(number)) out.addElement(number);
			}
			return out;
		}
		for (int i = 0; i < records.size(); i++) {
			Record record = (Record) records.elementAt(i);
			if (record.getName().trim().length() == 0) continue;
			Integer number = record.getNumber();
			boolean listed = false;
			if (check == 0) {
				for (int j = 0; j < i; j++)
					if (numberOf(record) > 0 && numberOf(records.elementAt(j)) == numberOf(record)) listed = true;
				if (out.contains(number)) listed = false;
			}
			else if (check == 1) {
				if (numberOf(record) == 0) out.addElement(record.getName());
			}
			else if (check == 2) listed = getGame(record) == null;
			else if (check == 3) listed = record.getGame() == null || record.getGame().getTier() == 0 || !fitsClass(record);
			else if (check == 5) listed = record.getTime().trim().length() == 0;
			if (listed) out.addElement(number);
		}
		return out;
	}

	/**
	 * Finishes at the same time: for every two entries with the same finish time
	 * their first name, name, club, association and year, then an empty row.
	 */
	public final Object[][] getLiterals()
	{
		Vector rows = new Vector();
		for (int i = 0; i < records.size(); i++) {
			Record record = (Record) records.elementAt(i);
			if (record.getEndTime().trim().length() == 0) continue;
			for (int j = i + 1; j < records.size(); j++) {
				Record other = (Record) records.elementAt(j);
				if (!other.getEndTime().trim().equals(record.getEndTime().trim())) continue;
				rows.addElement(new Object[] { record.getFirstName(), record.getName(), record.getClub(), record.getArea(), record.getYear() });
				rows.addElement(new Object[] { other.getFirstName(), other.getName(), other.getClub(), other.getArea(), other.getYear() });
				rows.addElement(new Object[] { "", "", "", "", "" });
			}
		}
		return (Object[][]) rows.toArray(new Object[rows.size()][]);
	}

	/** Times have been captured: the data check can look for times without an entry. */
	public final boolean isSharingEnabled()
	{
		return getDefaultColumns().size() > 0 && ((Vector) getDefaultColumns().elementAt(0)).size() > 0;
	}

	/**
	 * The values of the race info of the XML export: 0-4 the race details, 12 the start time, 13-15, 17-19 and 21-23 last
	 * name, first name and nation of the chief of competition, the technical
	 * delegate and his assistant. The race details are the codex, season, place, discipline and race type of the
	 * export dialog (getTextValues); the others are not entered, so they stay empty.
	 */
	public final String[] getValueNames()
	{
		String[] out = blanks(24);
		for (int i = 0; i < RACE_DETAILS.length; i++) out[i] = textValues[RACE_DETAILS[i]];
		return out;
	}

	private static final int[] RACE_DETAILS = { 0, 1, 3, 5, 6 };

	/** The element names of the race details 0-4 of the XML export. */
	public final String[] getExtraTagNames()
	{
		return new String[] { StringPool.decode(43330), StringPool.decode(43336), StringPool.decode(43343), StringPool.decode(43349), StringPool.decode(43360) };
	}

	/* ---------------- shooting results (LAPS) ---------------- */

	/**
	 * Takes the shooting bouts typed into the entry panel (the input columns: bib,
	 * bout, five shots, value) over as the scores of the entries: the score of a
	 * bout is its value, or without one the sum of its shots; the total sums them.
	 */
	public final void takeShootingResults()
	{
		if (columns.size() < 8) return;
		Vector bibs = (Vector) columns.elementAt(0);
		for (int i = 0; i < bibs.size(); i++) {
			Record record = findRecord(toInteger(bibs.elementAt(i)));
			int bout = toInteger(((Vector) columns.elementAt(1)).elementAt(i)).intValue();
			if (record == null || bout < 1 || bout > 2) continue;
			int score = toInteger(((Vector) columns.elementAt(7)).elementAt(i)).intValue();
			if (score == 0)
				for (int shot = 2; shot < 7; shot++)
					score += toInteger(((Vector) columns.elementAt(shot)).elementAt(i)).intValue();
			if (isAlternateMode()) {
				record.setScore(score, bout - 1);
				record.computeTotal();
			}
			else {
				record.setAltScore(score, bout - 1);
				record.computeAltTotal();
			}
		}
	}

	/** The relay team whose "Name (Klasse)" text (Round.describe, as the entry tables show it) is the given text. */
	public final Round findRoundByDescription(String text)
	{
		for (int i = 0; i < rounds.size(); i++)
			if (((Round) rounds.elementAt(i)).describe().equals(text.trim())) return (Round) rounds.elementAt(i);
		return null;
	}

	/** A status code (N, A, D: did not start, did not finish, disqualified) typed for a start number in the finish panel becomes that entry's result. */
	public final void setResultCode(String number, String code)
	{
		Record record = findRecord(parseNumber(number));
		if (record != null && Record.isStatus(code)) record.setResult(code);
	}

	/* the display-board settings as the display options (DisplayOptionsDialog, ApplyDialogListener) set them; getters above */
	public final void setFirstModeSetting(boolean[] grid) { boardGrids[0] = grid; }
	public final void setSecondModeSetting(boolean[] grid) { boardGrids[1] = grid; }
	public final void setFirstGridSetting(boolean[] grid) { boardGrids[2] = grid; }
	public final void setSecondGridSetting(int rows) { boardStarts[0] = rows; }
	public final void setThirdGridSetting(int rows) { boardStarts[1] = rows; }
	public final void setFirstLimitSetting(int rows) { boardStarts[2] = rows; }
	public final void setSecondLimitSetting(boolean switchRaces) { options[BOARD_SWITCH] = switchRaces; }
	public final void setThirdLimitSetting(int rows) { settings[BOARD_ROWS] = rows; }
	public final void setFourthLimitSetting(int fromPlace, int board) { boardValues[board] = fromPlace; }
}
