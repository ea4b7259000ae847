package app.data;

import app.strings.StringPool;
import java.util.Vector;

//------------------------------------------------------------------------
// One entry of a competition (participant, "Teilnehmer"): start number,
// names, year of birth, club and codes, class (Game), times, ranks,
// points, scores, fees, flags and dates. Base class of Round (relay team
// or heat). Stored as a positional Vector: toVector() and
// Record(Vector, boolean); later elements and longer arrays are optional,
// so files written by an older or newer version still open.
//------------------------------------------------------------------------

public class Record
{
    private static final int LAPS = 20;     // a Game has at most 20 laps
    private static final int SLOTS = 4;     // results in multi-slot mode
    private static final int SCORES = 6;    // shooting scores per row

    // shared with Round (team id, team name, notes and team settings)
    protected String id;
    protected String name;                  // last name, or the team name
    protected String notes;
    protected String limitLabel;
    protected Integer cycleCount;
    protected Integer repCount;
    protected Integer targetCount;
    protected Integer roundNumber;
    protected Integer optionValue;
    protected Integer limitValue;
    protected Boolean includesPoints;
    protected Boolean includesQuality;

    // person
    private Integer number;                 // start number (bib)
    private String firstName;
    private Integer year;                   // year of birth
    private String note;                    // m/w in the entry table
    private String club;
    private String label;                   // Nation (getCategory, getCountry: the same)
    private String alias;
    private String place;
    private String area;
    private String code;                    // FIS code (getDivision: the same)
    private String detail;
    private String pointNumber;
    private String location;
    private String tag;
    private String title;
    private String subtitle;
    private String titleText;
    private String shortText;
    private String remark;
    private String comment;
    private String extra;
    private String category;
    private String division;
    private String country;
    private String region;
    private String city;
    private String team;
    private String group;
    private String groupCode;
    private String groupName;
    private String groupLabel;
    private String groupTitle;
    private String nickname;
    private String suffix;
    private String reference;
    private String entryLabel;
    private String sectionKey;
    private Object season;
    private Game game;                      // age class; its parent is the race

    // registration and state
    private Boolean flag;                   // "gesetzt"
    private Boolean checked;                // working mark of the number assignment
    private boolean marked;                 // registered for a run ...
    private Integer markedIndex;            // ... with this index
    private boolean reserve;
    private String roundKey;                // key of the relay team holding this entry
    private Integer slotNumber;             // leg in that team (1-based, 0 = none)
    private Integer groupNumber;            // start group 1..100
    private Integer seed;                   // ranking place (imports, cup points): the Pl column and "Nach Ranglistenplatz"
    private Integer position;
    private Integer weight;
    private Integer count;
    private int baseValue;
    private int extendedValue;
    private Integer valueA;
    private Integer valueB;
    private String value;
    private String flaggedValue;

    // fees
    private double firstAmount;
    private double secondAmount;

    // times and results
    private String startTime;
    private String time;                    // result (total) time
    private String endTime;
    private String altTime;
    private String altEndTime;
    private String sortTime;
    private String timeByPlace;
    private String noteByRank;
    private String noteByPlace;
    private String expectedTime;
    private String matchTime;
    private String alternateDate;
    private String alternateTime;
    private String result;                  // status code (A, D, N) or result text
    private String sourceB;
    private Integer rank;
    private int points;
    private int altPoints;
    private double score;
    private double bonus;
    private int penalty;
    private int gap;
    private double rating;
    private int quota;
    private Integer total;
    private Integer altTotal;

    // per lap, station or slot
    private String[] splitTimes = new String[LAPS];
    private String[] labels = new String[LAPS];
    private String[] dates = new String[LAPS];
    private String[] entries = splitTimes;  // the captured times (setEntry) are the split times (getTime(lap), dateAt)
    private String[] returnDates = new String[LAPS];
    private String[] returnTimes = new String[LAPS];
    private String[] texts = new String[LAPS];
    private String[] cellTexts = new String[LAPS];
    private String[] cellCodes = new String[LAPS];
    private String[] cellOthers = new String[LAPS];
    private String[] cellTails = new String[LAPS];
    private String[] notesAt = new String[LAPS];
    private String[] names = new String[LAPS];
    private String[] sides = new String[LAPS];
    private String[] tags = new String[LAPS];
    private String[] shortCodes = new String[LAPS];
    private String[] keys = new String[LAPS];
    private String[] parts = new String[LAPS];
    private String[] additions = new String[3];
    private String[] resultsAt = new String[SLOTS];
    private String[] remarks = new String[SLOTS];
    private int[] lapTimes = new int[LAPS];
    private int[] addedLapTimes = new int[LAPS];
    private int[] levelValues = new int[LAPS];
    private int[] hits = new int[LAPS];
    private int[] ranksAt = new int[LAPS];
    private int[] positionsAt = new int[LAPS];
    private int[] numbersAt = new int[LAPS];
    private int[] altPositionsAt = new int[LAPS];
    private int[] altNumbersAt = new int[LAPS];
    private int[] winsAt = new int[LAPS];
    private int[] drawsAt = new int[LAPS];
    private int[] lossesAt = new int[LAPS];
    private int[] stats = new int[SCORES];
    private int[] scores = new int[SCORES];
    private int[] subScores = new int[SCORES];
    private int[] altScores = new int[SCORES];
    private int[] altSubScores = new int[SCORES];

    // match tallies
    private Integer wins;
    private int draws;
    private int losses;
    private int byes;
    private int walkovers;
    private int goals;
    private Integer fouls;
    private Integer ordinal;
    private Integer rounds;

    // dates
    private String startDate;
    private String endDate;
    private String birthDate;
    private String leaveDate;
    private String signDate;
    private String openDate;
    private String closeDate;

    public Record()
    {
        this.id = new String();
        this.name = new String();
        this.notes = new String();
        this.limitLabel = new String();
        this.cycleCount = new Integer(0);
        this.repCount = new Integer(0);
        this.targetCount = new Integer(0);
        this.roundNumber = new Integer(0);
        this.optionValue = new Integer(0);
        this.limitValue = new Integer(0);
        this.includesPoints = new Boolean(false);
        this.includesQuality = new Boolean(false);

        this.number = new Integer(0);
        this.firstName = new String();
        this.year = new Integer(0);
        this.note = new String();
        this.club = new String();
        this.label = new String();
        this.alias = new String();
        this.place = new String();
        this.area = new String();
        this.code = new String();
        this.detail = new String();
        this.pointNumber = new String();
        this.location = new String();
        this.tag = new String();
        this.title = new String();
        this.subtitle = new String();
        this.titleText = new String();
        this.shortText = new String();
        this.remark = new String();
        this.comment = new String();
        this.extra = new String();
        this.category = new String();
        this.division = new String();
        this.country = new String();
        this.region = new String();
        this.city = new String();
        this.team = new String();
        this.group = new String();
        this.groupCode = new String();
        this.groupName = new String();
        this.groupLabel = new String();
        this.groupTitle = new String();
        this.nickname = new String();
        this.suffix = new String();
        this.reference = new String();
        this.entryLabel = new String();
        this.sectionKey = new String();
        this.season = new String();

        this.flag = new Boolean(false);
        this.checked = new Boolean(false);
        this.markedIndex = new Integer(0);
        this.roundKey = new String();
        this.slotNumber = new Integer(0);
        this.groupNumber = new Integer(1);
        this.seed = new Integer(0);
        this.position = new Integer(0);
        this.weight = new Integer(1);
        this.count = new Integer(0);
        this.valueA = new Integer(0);
        this.valueB = new Integer(0);
        this.value = new String();
        this.flaggedValue = new String();

        this.startTime = new String();
        this.time = new String();
        this.endTime = new String();
        this.altTime = new String();
        this.altEndTime = new String();
        this.sortTime = new String();
        this.timeByPlace = new String();
        this.noteByRank = new String();
        this.noteByPlace = new String();
        this.expectedTime = new String();
        this.matchTime = new String();
        this.alternateDate = new String();
        this.alternateTime = new String();
        this.result = new String();
        this.sourceB = new String();
        this.rank = new Integer(0);
        this.total = new Integer(0);
        this.altTotal = new Integer(0);

        this.wins = new Integer(0);
        this.fouls = new Integer(0);
        this.ordinal = new Integer(0);
        this.rounds = new Integer(0);

        this.startDate = new String();
        this.endDate = new String();
        this.birthDate = new String();
        this.leaveDate = new String();
        this.signDate = new String();
        this.openDate = new String();
        this.closeDate = new String();

        String[][] lists = this.textLists();
        for (int i = 0; i < lists.length; i++)
        {
            for (int j = 0; j < lists[i].length; j++)
            {
                lists[i][j] = new String();
            }
        }
    }

    public Record(String id, String name, String cycles, String reps, String value)
    {
        this();

        this.id = id;
        this.name = name;
        this.cycleCount = new Integer(cycles);
        this.repCount = new Integer(reps);
        this.targetCount = new Integer(value);
    }

    /* rebuild from stored vector form; without skimped only the identity is read */

    public Record(Vector values, boolean skimped)
    {
        this();
        readVector(values, skimped);
    }

    /* reads the stored vector form into this entry (also a relay team's own number, times and legs) */
    protected final void readVector(Vector values, boolean skimped)
    {
        String[] identity = (String[]) values.elementAt(0);

        this.id = identity[0];
        this.name = identity[1];
        this.firstName = identity[2];
        this.note = identity[3];
        this.club = identity[4];

        int[] numbers = (int[]) values.elementAt(1);

        this.number = new Integer(numbers[0]);
        this.year = new Integer(numbers[1]);

        if (skimped == false)
            return;

        if (values.size() > 2)
            this.readTexts((String[]) values.elementAt(2));

        if (values.size() > 3)
            this.readTimes((String[]) values.elementAt(3));

        if (values.size() > 4)
            this.readCounts((int[]) values.elementAt(4));

        if (values.size() > 5)
        {
            double[] amounts = (double[]) values.elementAt(5);

            this.firstAmount = amounts[0];
            this.secondAmount = amounts[1];
            this.score = amounts[2];
            this.bonus = amounts[3];
            this.rating = amounts[4];
        }

        if (values.size() > 6)
        {
            boolean[] states = (boolean[]) values.elementAt(6);

            this.flag = new Boolean(states[0]);
            this.checked = new Boolean(states[1]);
            this.marked = states[2];
            this.reserve = states[3];
        }

        if (values.size() > 7)
        {
            Vector lists = (Vector) values.elementAt(7);
            String[][] target = this.textLists();

            for (int i = 0; i < target.length && i < lists.size(); i++)
            {
                String[] stored = (String[]) lists.elementAt(i);
                System.arraycopy(stored, 0, target[i], 0, Math.min(stored.length, target[i].length));
            }
        }

        if (values.size() > 8)
        {
            Vector lists = (Vector) values.elementAt(8);
            int[][] target = this.countLists();

            for (int i = 0; i < target.length && i < lists.size(); i++)
            {
                int[] stored = (int[]) lists.elementAt(i);
                System.arraycopy(stored, 0, target[i], 0, Math.min(stored.length, target[i].length));
            }
        }

        if (values.size() > 9)
            this.season = values.elementAt(9);
    }

    /* the per-lap arrays, in their stored order */

    private String[][] textLists()
    {
        return new String[][] { splitTimes, labels, dates, entries, returnDates, returnTimes, texts,
            cellTexts, cellCodes, cellOthers, cellTails, notesAt, names, sides, tags, shortCodes,
            keys, parts, additions, resultsAt, remarks };
    }

    private int[][] countLists()
    {
        return new int[][] { lapTimes, addedLapTimes, levelValues, hits, ranksAt, positionsAt,
            numbersAt, altPositionsAt, altNumbersAt, winsAt, drawsAt, lossesAt, stats, scores,
            subScores, altScores, altSubScores };
    }

    /* sequential reads; elements missing from shorter arrays keep their defaults */

    private static String textAt(String[] source, int index, String current)
    {
        if (index < source.length)
            return source[index];
        return current;
    }

    private static int countAt(int[] source, int index, int current)
    {
        if (index < source.length)
            return source[index];
        return current;
    }

    private void readTexts(String[] source)
    {
        this.label = textAt(source, 0, label);
        this.alias = textAt(source, 1, alias);
        this.place = textAt(source, 2, place);
        this.area = textAt(source, 3, area);
        this.code = textAt(source, 4, code);
        this.detail = textAt(source, 5, detail);
        this.pointNumber = textAt(source, 7, pointNumber);
        this.location = textAt(source, 8, location);
        this.tag = textAt(source, 9, tag);
        this.title = textAt(source, 10, title);
        this.subtitle = textAt(source, 11, subtitle);
        this.titleText = textAt(source, 12, titleText);
        this.shortText = textAt(source, 13, shortText);
        this.remark = textAt(source, 14, remark);
        this.comment = textAt(source, 15, comment);
        this.extra = textAt(source, 16, extra);
        this.category = textAt(source, 17, category);
        this.division = textAt(source, 18, division);
        this.country = textAt(source, 19, country);
        this.region = textAt(source, 20, region);
        this.city = textAt(source, 21, city);
        this.team = textAt(source, 22, team);
        this.group = textAt(source, 23, group);
        this.groupCode = textAt(source, 24, groupCode);
        this.groupName = textAt(source, 25, groupName);
        this.groupLabel = textAt(source, 26, groupLabel);
        this.groupTitle = textAt(source, 27, groupTitle);
        this.nickname = textAt(source, 28, nickname);
        this.suffix = textAt(source, 29, suffix);
        this.reference = textAt(source, 31, reference);
        this.entryLabel = textAt(source, 32, entryLabel);
        this.sectionKey = textAt(source, 33, sectionKey);
        this.roundKey = textAt(source, 34, roundKey);
        this.notes = textAt(source, 35, notes);
        this.limitLabel = textAt(source, 36, limitLabel);
        this.value = textAt(source, 37, value);
        this.flaggedValue = textAt(source, 38, flaggedValue);
        this.startDate = textAt(source, 39, startDate);
        this.endDate = textAt(source, 40, endDate);
        this.birthDate = textAt(source, 41, birthDate);
        this.leaveDate = textAt(source, 42, leaveDate);
        this.signDate = textAt(source, 43, signDate);
        this.openDate = textAt(source, 44, openDate);
        this.closeDate = textAt(source, 45, closeDate);
    }

    private void readTimes(String[] source)
    {
        this.startTime = textAt(source, 0, startTime);
        this.time = textAt(source, 1, time);
        this.endTime = textAt(source, 2, endTime);
        this.altTime = textAt(source, 3, altTime);
        this.altEndTime = textAt(source, 4, altEndTime);
        this.sortTime = textAt(source, 5, sortTime);
        this.timeByPlace = textAt(source, 6, timeByPlace);
        this.noteByRank = textAt(source, 7, noteByRank);
        this.noteByPlace = textAt(source, 8, noteByPlace);
        this.expectedTime = textAt(source, 9, expectedTime);
        this.matchTime = textAt(source, 10, matchTime);
        this.alternateDate = textAt(source, 11, alternateDate);
        this.alternateTime = textAt(source, 12, alternateTime);
        this.result = textAt(source, 13, result);
        this.sourceB = textAt(source, 14, sourceB);
    }

    private void readCounts(int[] source)
    {
        this.markedIndex = new Integer(countAt(source, 0, markedIndex.intValue()));
        this.slotNumber = new Integer(countAt(source, 1, slotNumber.intValue()));
        this.groupNumber = new Integer(countAt(source, 2, groupNumber.intValue()));
        this.seed = new Integer(countAt(source, 3, seed.intValue()));
        this.position = new Integer(countAt(source, 4, position.intValue()));
        this.weight = new Integer(countAt(source, 6, weight.intValue()));
        this.count = new Integer(countAt(source, 7, count.intValue()));
        this.baseValue = countAt(source, 8, baseValue);
        this.extendedValue = countAt(source, 9, extendedValue);
        this.valueA = new Integer(countAt(source, 10, valueA.intValue()));
        this.valueB = new Integer(countAt(source, 11, valueB.intValue()));
        this.rank = new Integer(countAt(source, 12, rank.intValue()));
        this.points = countAt(source, 13, points);
        this.altPoints = countAt(source, 14, altPoints);
        this.penalty = countAt(source, 15, penalty);
        this.gap = countAt(source, 16, gap);
        this.quota = countAt(source, 17, quota);
        this.total = new Integer(countAt(source, 18, total.intValue()));
        this.altTotal = new Integer(countAt(source, 19, altTotal.intValue()));
        this.cycleCount = new Integer(countAt(source, 20, cycleCount.intValue()));
        this.repCount = new Integer(countAt(source, 21, repCount.intValue()));
        this.targetCount = new Integer(countAt(source, 22, targetCount.intValue()));
        this.roundNumber = new Integer(countAt(source, 23, roundNumber.intValue()));
        this.optionValue = new Integer(countAt(source, 24, optionValue.intValue()));
        this.limitValue = new Integer(countAt(source, 25, limitValue.intValue()));
        this.includesPoints = new Boolean(countAt(source, 26, 0) != 0);
        this.includesQuality = new Boolean(countAt(source, 27, 0) != 0);
        this.wins = new Integer(countAt(source, 28, wins.intValue()));
        this.draws = countAt(source, 29, draws);
        this.losses = countAt(source, 30, losses);
        this.byes = countAt(source, 31, byes);
        this.walkovers = countAt(source, 32, walkovers);
        this.goals = countAt(source, 33, goals);
        this.fouls = new Integer(countAt(source, 34, fouls.intValue()));
        this.ordinal = new Integer(countAt(source, 35, ordinal.intValue()));
        this.rounds = new Integer(countAt(source, 36, rounds.intValue()));
    }

    /* populate to vector for storage */

    public final Vector toVector()
    {
        Vector out = new Vector();

        out.addElement(new String[] { id, name, firstName, note, club });
        out.addElement(new int[] { number.intValue(), year.intValue() });

        out.addElement(new String[] { label, alias, place, area, code, detail, "",
            pointNumber, location, tag, title, subtitle, titleText, shortText, remark, comment,
            extra, category, division, country, region, city, team, group, groupCode, groupName,
            groupLabel, groupTitle, nickname, suffix, "", reference, entryLabel, sectionKey,
            roundKey, notes, limitLabel, value, flaggedValue, startDate, endDate, birthDate,
            leaveDate, signDate, openDate, closeDate });

        out.addElement(new String[] { startTime, time, endTime, altTime, altEndTime, sortTime,
            timeByPlace, noteByRank, noteByPlace, expectedTime, matchTime, alternateDate,
            alternateTime, result, sourceB });

        out.addElement(new int[] { markedIndex.intValue(), slotNumber.intValue(),
            groupNumber.intValue(), seed.intValue(), position.intValue(), 0, weight.intValue(),
            count.intValue(), baseValue, extendedValue, valueA.intValue(), valueB.intValue(),
            rank.intValue(), points, altPoints, penalty, gap, quota, total.intValue(),
            altTotal.intValue(), cycleCount.intValue(), repCount.intValue(), targetCount.intValue(),
            roundNumber.intValue(), optionValue.intValue(), limitValue.intValue(),
            includesPoints.booleanValue() ? 1 : 0, includesQuality.booleanValue() ? 1 : 0,
            wins.intValue(), draws, losses, byes, walkovers, goals, fouls.intValue(),
            ordinal.intValue(), rounds.intValue() });

        out.addElement(new double[] { firstAmount, secondAmount, score, bonus, rating });
        out.addElement(new boolean[] { flag.booleanValue(), checked.booleanValue(), marked, reserve });

        Vector textLists = new Vector();
        String[][] texts = this.textLists();
        for (int i = 0; i < texts.length; i++)
            textLists.addElement(texts[i].clone());
        out.addElement(textLists);

        Vector countLists = new Vector();
        int[][] counts = this.countLists();
        for (int i = 0; i < counts.length; i++)
            countLists.addElement(counts[i].clone());
        out.addElement(countLists);

        out.addElement(season);

        return out;
    }

    /* lookup of a value by its column name (print lists, tables, team lookups) */

    public Object getValue(String column, int index)
    {
        if (column.equals(StringPool.decode(4841)) || column.equals(StringPool.decode(3592)))
            return number;
        if (column.equals(StringPool.decode(4011)))
            return id;
        if (column.equals(StringPool.decode(3489)))
            return name;
        if (column.equals(StringPool.decode(4048)))
            return firstName;
        if (column.equals(StringPool.decode(4162)))
        {
            if (firstName.length() == 0)
                return name;
            return name + StringPool.decode(23555) + firstName;
        }
        if (column.equals(StringPool.decode(4256)))
            return getDisplayName();
        if (column.equals(StringPool.decode(4194)))
            return year;
        if (column.equals(StringPool.decode(4944)))
            return note;
        if (column.equals(StringPool.decode(303)))
            return club;
        if (column.equals(StringPool.decode(4056)))
            return area;
        if (column.equals(StringPool.decode(3494)))
            return label;
        if (column.equals(StringPool.decode(19320)))
            return region;
        if (column.equals(StringPool.decode(3976)))
            return location;
        if (column.equals(StringPool.decode(4916)) || column.equals(StringPool.decode(2936)))
        {
            if (game == null)
                return new String();
            return game.getLabelB();
        }
        if (column.equals(StringPool.decode(4929)))
        {
            if (game == null || game.getParent() == null)
                return new String();
            return game.getParent().getLabelB();
        }
        if (column.equals(StringPool.decode(2939)) || column.equals(StringPool.decode(2443)))
            return groupNumber;
        if (column.equals(StringPool.decode(4948)))
            return code;
        if (column.equals(StringPool.decode(4957)))
            return detail;
        if (column.equals(StringPool.decode(3354)))
            return suffix;
        if (column.equals(StringPool.decode(2719)))
            return new Double(firstAmount);
        if (column.equals(StringPool.decode(2725)))
            return new Double(secondAmount);
        if (column.equals(StringPool.decode(3812)))
            return remark;
        if (column.equals(StringPool.decode(4108)))
            return comment;
        if (column.equals(StringPool.decode(2407)) || column.equals(StringPool.decode(2431)))
            return additions[0];
        if (column.equals(StringPool.decode(2415)) || column.equals(StringPool.decode(2435)))
            return additions[1];
        if (column.equals(StringPool.decode(2423)) || column.equals(StringPool.decode(2439)))
            return additions[2];
        if (column.equals(StringPool.decode(3845)))
            return startTime;
        if (column.equals(StringPool.decode(3950)))
            return slotNumber;
        if (column.equals(StringPool.decode(3855)))
            return endTime;
        if (column.equals(StringPool.decode(2751)) || column.equals(StringPool.decode(2762))
            || column.equals(StringPool.decode(3363)) || column.equals(StringPool.decode(2832)))
            return time;
        if (column.equals(StringPool.decode(3755)))
            return legTime(index);
        if (column.equals(StringPool.decode(8388)))
            return splitTimes[0];
        if (column.equals(StringPool.decode(8391)))
            return splitTimes[1];
        if (column.equals(StringPool.decode(8394)))
            return splitTimes[2];
        if (column.equals(StringPool.decode(3503)))
            return getDisplayName();
        if (column.equals(StringPool.decode(3600)) || column.equals(StringPool.decode(23749))
            || column.equals(StringPool.decode(3724)))
            return rank;
        if (column.equals(StringPool.decode(3563)) || column.equals(StringPool.decode(2885)))
            return new Integer(points);
        if (column.equals(StringPool.decode(2870)))
            return total;
        if (column.equals(StringPool.decode(2594)))
            return new Integer(scores[0]);
        if (column.equals(StringPool.decode(2600)))
            return new Integer(scores[1]);
        if (column.equals(StringPool.decode(4188)))
            return new Double(bonus);
        if (column.equals(StringPool.decode(2694)) || column.equals(StringPool.decode(3938)))
            return new Integer(penalty);
        if (column.equals(StringPool.decode(2678)))
            return new Integer(gap);

        return new String();
    }

    /* time between the previous split (or the start) and the split at this index */

    private String legTime(int index)
    {
        String from = startTime;
        if (index > 0)
            from = splitTimes[index - 1];

        long start = millisOf(from);
        long finish = millisOf(splitTimes[index]);
        if (start < 0 || finish < start)
            return new String();

        int length = Math.max(from.trim().length(), splitTimes[index].trim().length());
        return formatTime(timeOf(finish - start, length));
    }

    /* "HH:mm:ss" with optional fractions to milliseconds; -1 if it is no time */

    private static long millisOf(String time)
    {
        time = time.trim();
        if (time.length() < 8)
            return -1;

        try
        {
            long millis = Long.parseLong(time.substring(0, 2)) * 3600000L
                + Long.parseLong(time.substring(3, 5)) * 60000L
                + Long.parseLong(time.substring(6, 8)) * 1000L;

            long scale = 100;
            for (int i = 9; i < time.length() && scale > 0; i++)
            {
                millis += (time.charAt(i) - '0') * scale;
                scale = scale / 10;
            }
            return millis;
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    /* milliseconds to "HH:mm:ss.SSS", cut to the given length */

    private static String timeOf(long millis, int length)
    {
        StringBuffer out = new StringBuffer();
        long[] parts = { millis / 3600000L, (millis / 60000L) % 60, (millis / 1000L) % 60 };

        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0)
                out.append(':');
            if (parts[i] < 10)
                out.append('0');
            out.append(parts[i]);
        }

        out.append('.');
        long fraction = millis % 1000;
        if (fraction < 100)
            out.append('0');
        if (fraction < 10)
            out.append('0');
        out.append(fraction);

        return out.substring(0, Math.min(length, out.length()));
    }

    /* display forms */

    public final String getDisplayName()
    {
        if (firstName.length() == 0)
            return name;
        return name + StringPool.decode(3501) + firstName;
    }

    /* times without hours when the hours are zero */

    public final String formatTime(String time)
    {
        if (time.startsWith(StringPool.decode(2275)))
            return time.substring(StringPool.decode(2275).length());
        return time;
    }

    /* the race of this entry: the parent of its age class */

    public final Game getEvent()
    {
        return game.getParent();
    }

    /* a laps entry holding a value, or null */

    public final String entry(int slot)
    {
        if (entries[slot].length() == 0)
            return null;
        return entries[slot];
    }

    /* index of the slot whose entry (or label) holds this value, -1 if none */

    public final int findSlot(String value)
    {
        for (int i = 0; i < entries.length; i++)
        {
            if (entries[i].equals(value))
                return i;
        }
        return -1;
    }

    public final int findSlotByLabel(String value)
    {
        for (int i = 0; i < labels.length; i++)
        {
            if (labels[i].equals(value))
                return i;
        }
        return -1;
    }

    /* same person: by FIS code, DSV code, name and first name, or these and the year */

    public final boolean matches(Record other, int matchMode)
    {
        if (matchMode == 0)
            return code.length() > 0 && code.equals(other.getCode());
        if (matchMode == 1)
            return detail.length() > 0 && detail.equals(other.getDetail());

        boolean sameName = name.equalsIgnoreCase(other.getName())
            && firstName.equalsIgnoreCase(other.getFirstName());
        if (matchMode == 2)
            return sameName;
        return sameName && year.equals(other.getYear());
    }

    /* places of a lap (Limits.labelGroups): the place and number at a lap, by time or by label (alternate) */

    public final void setLapPlace(int position, int number, int index)
    {
        this.positionsAt[index] = position;
        this.numbersAt[index] = number;
    }

    public final void setLapPlaceAlt(int position, int number, int index)
    {
        this.altPositionsAt[index] = position;
        this.altNumbersAt[index] = number;
    }

    /* cup points of a Datec file for a competition of the cup: they join the points the cup scoring adds up and places by */

    public final void setPosition(int position, int number, int index)
    {
        this.points += number;
    }

    public final void setPositionAlt(int position, int number, int index)
    {
        this.points += number;
    }

    /* lap table: "VL" keys read the added laps, all others the set laps */

    public final Integer getTime(String key, int lap)
    {
        if (key.startsWith(StringPool.decode(5221)))
            return new Integer(addedLapTimes[lap]);
        return new Integer(lapTimes[lap]);
    }

    public final void setTime(int lap, int time, int format)
    {
        this.lapTimes[lap] = time;
    }

    public final void addTime(int lap, int time, int format)
    {
        this.addedLapTimes[lap] = time;
    }

    /* level values; an override also applies to all later levels */

    public final void overrideLevelValue(int value, int level)
    {
        for (int i = level; i < levelValues.length; i++)
            this.levelValues[i] = value;
    }

    /* scores */

    public final void computeTotal()
    {
        int sum = 0;
        for (int i = 0; i < scores.length; i++)
            sum += scores[i];
        this.total = new Integer(sum);
    }

    public final void computeAltTotal()
    {
        int sum = 0;
        for (int i = 0; i < altScores.length; i++)
            sum += altScores[i];
        this.altTotal = new Integer(sum);
    }

    // the points a team sums up in the team table: its columns show the second and the first amount
    public final double getPrimaryScore()
    {
        return getSecondAmount();
    }

    public final double getSecondaryScore()
    {
        return getFirstAmount();
    }

    public final int getScoreCount()
    {
        int n = 0;
        for (int i = 0; i < SCORES; i++)
        {
            if (scores[i] != 0 || subScores[i] != 0 || altScores[i] != 0 || altSubScores[i] != 0)
                n++;
        }
        return n;
    }

    /* the result for sorting and splitting: time as a number, its text and the alternate result */

    public final Result result()
    {
        return new Result(getTimeByRank(), new Result(altTime, null));
    }

    /** whether the code is a status (did not start, disqualified, did not finish): A, D or N */
    public static final boolean isStatus(String code)
    {
        return code.equals(StringPool.decode(4210)) || code.equals(StringPool.decode(4138))
            || code.equals(StringPool.decode(4212));
    }

    public static final class Result
    {
        private final String label;
        private final Result extra;

        Result(String label, Result extra)
        {
            this.label = label;
            this.extra = extra;
        }

        public final int value()
        {
            return (int) Math.max(0, millisOf(label));
        }

        public final Result extra()
        {
            return extra;
        }

        public final String label()
        {
            return label;
        }

        public final Integer sortKey()
        {
            if (millisOf(label) < 0)
                return new Integer(Integer.MAX_VALUE);
            return new Integer(value());
        }
    }

    // identity
    public final Integer getNumber()
    {
        return number;
    }

    public final void setNumber(Integer number)
    {
        this.number = number;
    }

    public final Integer getStartNumber()
    {
        return number;
    }

    public final Integer getItemValue()
    {
        return number;
    }

    public final void setItemValue(Integer number)
    {
        this.number = number;
    }

    public final String getId()
    {
        return id;
    }

    public final String getKey()
    {
        return id;
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final String name()
    {
        return name;
    }

    public final String getLastName()
    {
        return name;
    }

    public final void setLastName(String name)
    {
        this.name = name;
    }

    public final String getRoundName()
    {
        return name;
    }

    public final String getFirstName()
    {
        return firstName;
    }

    public final void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public final String getSecondName()
    {
        return firstName;
    }

    public final void setSecondName(String firstName)
    {
        this.firstName = firstName;
    }

    public final String getShortName()
    {
        return firstName;
    }

    public final Integer getYear()
    {
        return year;
    }

    public final void setYear(Integer year)
    {
        this.year = year;
    }

    public final Integer getDate()
    {
        return year;
    }

    public final void setDate(Integer year)
    {
        this.year = year;
    }

    public final Integer getAge()
    {
        return year;
    }

    public final String getNote()
    {
        return note;
    }

    public final void setNote(String note)
    {
        this.note = note;
    }

    public final String note()
    {
        return note;
    }

    public final String getSide()
    {
        return note;
    }

    public final String getClub()
    {
        return club;
    }

    public final void setClub(String club)
    {
        this.club = club;
    }

    public final String getDescription()
    {
        return club;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public final String getAlias()
    {
        return alias;
    }

    public final void setAlias(String alias)
    {
        this.alias = alias;
    }

    public final String getPlace()
    {
        return place;
    }

    public final void setPlace(String place)
    {
        this.place = place;
    }

    public final String getArea()
    {
        return area;
    }

    public final void setArea(String area)
    {
        this.area = area;
    }

    public final String getCode()
    {
        return code;
    }

    public final void setCode(String code)
    {
        this.code = code;
    }

    public final String code()
    {
        return code;
    }

    public final String getDetail()
    {
        return detail;
    }

    public final void setDetail(String detail)
    {
        this.detail = detail;
    }

    public final Object getDetails()
    {
        return detail;
    }

    /* the FIS-Code column of the entry list of a relay */
    public final String getSecondaryNumber()
    {
        return code;
    }

    public final String getPointNumber()
    {
        return pointNumber;
    }

    public final void setPointNumber(String pointNumber)
    {
        this.pointNumber = pointNumber;
    }

    public final String getLocation()
    {
        return location;
    }

    public final void setLocation(String location)
    {
        this.location = location;
    }

    public final String getTag()
    {
        return tag;
    }

    public final void setTag(String tag)
    {
        this.tag = tag;
    }

    public final String tag()
    {
        return tag;
    }

    public final String getTitle()
    {
        return title;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

    public final String title()
    {
        return title;
    }

    public final String getHeader()
    {
        return title;
    }

    public final String getText()
    {
        return title;
    }

    public final void setText(String title)
    {
        this.title = title;
    }

    public final String getSubtitle()
    {
        return subtitle;
    }

    public final void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public final String subtitle()
    {
        return subtitle;
    }

    public final String getTitleText()
    {
        return titleText;
    }

    public final String getShortText()
    {
        return shortText;
    }

    public final void setShortText(String shortText)
    {
        this.shortText = shortText;
    }

    public final String getRemark()
    {
        return remark;
    }

    public final void setRemark(String remark)
    {
        this.remark = remark;
    }

    public final String getComment()
    {
        return comment;
    }

    public final void setComment(String comment)
    {
        this.comment = comment;
    }

    public final String getExtra()
    {
        return extra;
    }

    public final void setExtra(String extra)
    {
        this.extra = extra;
    }

    public final String getCategory()
    {
        return label;
    }

    public final void setCategory(String category)
    {
        this.label = category;
    }

    public final String getDivision()
    {
        return code;
    }

    public final String getCountry()
    {
        return label;
    }

    public final void setCountry(String country)
    {
        this.label = country;
    }

    public final String country()
    {
        return label;
    }

    public final String getRegion()
    {
        return region;
    }

    public final void setRegion(String region)
    {
        this.region = region;
    }

    public final String region()
    {
        return region;
    }

    public final String getCity()
    {
        return city;
    }

    public final void setCity(String city)
    {
        this.city = city;
    }

    public final String city()
    {
        return city;
    }

    public final String getTeam()
    {
        return team;
    }

    public final void setTeam(String team)
    {
        this.team = team;
    }

    public final String getGroup()
    {
        return group;
    }

    public final void setGroup(String group)
    {
        this.group = group;
    }

    public final String getGroupCode()
    {
        return groupCode;
    }

    public final String nickname()
    {
        return nickname;
    }

    public final String getGroupName()
    {
        return groupName;
    }

    public final void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public final String getGroupLabel()
    {
        return groupLabel;
    }

    public final String getGroupTitle()
    {
        return groupTitle;
    }

    public final String getSuffix()
    {
        return suffix;
    }

    public final String getVenue()
    {
        return club;
    }

    public final void setVenue(String venue)
    {
        this.club = venue;
    }

    public final String getNotes()
    {
        return notes;
    }

    public final void setNotes(String notes)
    {
        this.notes = notes;
    }

    public final String getReference()
    {
        return reference;
    }

    public final String getEntryLabel()
    {
        return entryLabel;
    }

    public final String getSectionKey()
    {
        return sectionKey;
    }

    public final Object getSeason()
    {
        return season;
    }

    public final void setSeason(Object season)
    {
        this.season = season;
    }

    public final Game getGame()
    {
        return game;
    }

    public final void setGame(Game game)
    {
        this.game = game;
    }

    // registration and state
    public final Boolean getFlag()
    {
        return flag;
    }

    public final void setFlag(Boolean flag)
    {
        this.flag = flag;
    }

    public final Boolean getStatus()
    {
        return flag;
    }

    public final Boolean isActive()
    {
        return flag;
    }

    public final boolean isChecked()
    {
        return checked.booleanValue();
    }

    public final void setChecked(Boolean checked)
    {
        this.checked = checked;
    }

    public final boolean isMarked()
    {
        return marked;
    }

    public final boolean isAssigned()
    {
        return marked;
    }

    public final boolean isLocked()
    {
        return marked;
    }

    public final boolean isInRound()
    {
        return marked;
    }

    public final void setSelected(Boolean marked)
    {
        this.marked = marked.booleanValue();
    }

    public final Integer getMarkedIndex()
    {
        return markedIndex;
    }

    public final Integer getAssignedIndex()
    {
        return markedIndex;
    }

    public final Integer getRoundIndex()
    {
        return markedIndex;
    }

    public final boolean isMarkedFor(int index)
    {
        return marked && markedIndex.intValue() == index;
    }

    public final boolean isSelectedIn(int index)
    {
        return isMarkedFor(index);
    }

    public final boolean isSelected(int index)
    {
        return isMarkedFor(index);
    }

    public final void setReserve(boolean reserve)
    {
        this.reserve = reserve;
    }

    public final String getRoundKey()
    {
        return roundKey;
    }

    public final void setRoundKey(String roundKey)
    {
        this.roundKey = roundKey;
    }

    public final String getRoundId()
    {
        return roundKey;
    }

    public final Integer getRoundNumber()
    {
        return roundNumber;
    }

    public final Integer getSlotNumber()
    {
        return slotNumber;
    }

    public final void setSlotNumber(Integer slotNumber)
    {
        this.slotNumber = slotNumber;
    }

    public final Integer getGroupNumber()
    {
        return groupNumber;
    }

    public final void setGroupNumber(Integer groupNumber)
    {
        this.groupNumber = groupNumber;
    }

    public final Integer getLevel()
    {
        return groupNumber;
    }

    public final void setLevel(Integer groupNumber)
    {
        this.groupNumber = groupNumber;
    }

    public final Integer getGroupIndex()
    {
        return groupNumber;
    }

    public final Integer getSeed()
    {
        return seed;
    }

    public final void setSeed(Integer seed)
    {
        this.seed = seed;
    }

    public final Integer seed()
    {
        return seed;
    }

    public final Integer getPosition()
    {
        return position;
    }

    public final void setPosition(Integer position)
    {
        this.position = position;
    }

    public final Integer getPartner()
    {
        return position;
    }

    public final int getSlot()
    {
        return seed.intValue();
    }

    /* the Gruppen-Nummer of a relay team: its start group */
    public final Integer getWeight()
    {
        return groupNumber;
    }

    public final void setWeight(Integer weight)
    {
        this.groupNumber = weight;
    }

    public final int weight()
    {
        return weight.intValue();
    }

    public final Integer getCount()
    {
        return count;
    }

    public final Integer count()
    {
        return count;
    }

    public final int getBaseValue()
    {
        return baseValue;
    }

    public final int getExtendedValue()
    {
        return extendedValue;
    }

    public final Integer getFirst()
    {
        return valueA;
    }

    public final Integer getValueA()
    {
        return valueA;
    }

    public final Integer getSecond()
    {
        return valueB;
    }

    public final Integer getValueB()
    {
        return valueB;
    }

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }

    public final void setValueWithFlag(String value, int override)
    {
        this.flaggedValue = value;
    }

    // fees
    public final double getFirstAmount()
    {
        return firstAmount;
    }

    public final void setFirstAmount(double firstAmount)
    {
        this.firstAmount = firstAmount;
    }

    public final double getSecondAmount()
    {
        return secondAmount;
    }

    public final void setSecondAmount(double secondAmount)
    {
        this.secondAmount = secondAmount;
    }

    public final double getAmount()
    {
        return firstAmount + secondAmount;
    }

    // times and results
    public final String getSourceA()
    {
        return startTime;
    }

    public final String getSourceB()
    {
        return sourceB;
    }

    public final String getTime()
    {
        return time;
    }

    public final void setTotalTime(String time)
    {
        this.time = time;
    }

    public final String getTimeByRank()
    {
        /* a status leaves the entry without a time to rank */
        return isStatus(result) ? new String() : time;
    }

    public final String getEndTime()
    {
        return endTime;
    }

    public final String getAltTime()
    {
        return altTime;
    }

    public final String getAltEndTime()
    {
        return altEndTime;
    }

    public final String getSortTime()
    {
        return sortTime;
    }

    public final String getTimeByPlace()
    {
        return timeByPlace;
    }

    public final String getNoteByRank()
    {
        return noteByRank;
    }

    public final String getNoteByPlace()
    {
        return noteByPlace;
    }

    public final String getExpectedTime()
    {
        return expectedTime;
    }

    public final String getMatchTime()
    {
        return matchTime;
    }

    public final void markMatched(String time)
    {
        this.matchTime = time;
    }

    public final String getAlternateDate()
    {
        return alternateDate;
    }

    public final String joinDate()
    {
        return alternateDate;
    }

    public final String getAlternateTime()
    {
        return alternateTime;
    }

    public final String getResult()
    {
        return result;
    }

    public final String getResultAt(int slot)
    {
        return resultsAt[slot];
    }

    public final String getRemark(int slot)
    {
        return remarks[slot];
    }

    public final Integer getRank()
    {
        return rank;
    }

    public final void setRank(Integer rank)
    {
        this.rank = rank;
    }

    public final Integer rank()
    {
        return rank;
    }

    public final Integer getMatchNumber()
    {
        return rank;
    }

    public final int getPoints()
    {
        return points;
    }

    public final void setPoints(Integer points)
    {
        this.points = points.intValue();
    }

    public final void setTotalPoints(int points)
    {
        this.points = points;
    }

    public final int points()
    {
        return points;
    }

    public final int getAltPoints()
    {
        return altPoints;
    }

    // the FIS points of the FIS points list: distance points (FIS-D) and sprint points (FIS-S)
    public final double getScore()
    {
        return secondAmount;
    }

    public final void setScore(double score)
    {
        this.secondAmount = score;
    }

    // the points that order the draw (GroupBuilder 19); an entry without them is drawn
    public final double score()
    {
        return secondAmount > 0 ? secondAmount : -1;
    }

    public final double getBonus()
    {
        return firstAmount;
    }

    public final void setBonus(double bonus)
    {
        this.firstAmount = bonus;
    }

    public final int penalty()
    {
        return penalty;
    }

    public final void setPenalty(int penalty)
    {
        this.penalty = penalty;
    }

    public final int gap()
    {
        return gap;
    }

    public final double rating()
    {
        return rating;
    }

    public final int quota()
    {
        return quota;
    }

    // per lap, station and slot
    public final String getTimeAt(int lap)
    {
        return splitTimes[lap];
    }

    /* the run time up to the time taken for a lap (the timing panels): from the start time, else the entry's time (Limits.setFinishTime) */
    public final String getTime(int lap)
    {
        if (startTime.trim().length() == 0 || splitTimes[lap].trim().length() == 0)
            return time;
        return new DateUtil().dateDifference(startTime, splitTimes[lap]);
    }

    public final String timeAt(int lap)
    {
        return splitTimes[lap];
    }

    public final String dateAt(int lap)
    {
        return splitTimes[lap];
    }

    public final String getLabelAt(int lap)
    {
        return labels[lap];
    }

    public final String rankText(int lap)
    {
        return labels[lap];
    }

    public final String getDate(int lap)
    {
        return dates[lap];
    }

    public final String getEntry(int slot)
    {
        return entries[slot];
    }

    public final String entryValue(int slot)
    {
        return entries[slot];
    }

    public final void setEntry(String entry, int slot)
    {
        this.entries[slot] = entry;
    }

    public final String getReturnDate(int lap)
    {
        return returnDates[lap];
    }

    public final String stampAt(int lap)
    {
        return returnDates[lap];
    }

    public final String getReturnTime(int lap)
    {
        return returnTimes[lap];
    }

    /* the time taken for a slot (Limits.setSlotValue), as AssignTask asks before numbering anew */
    public final String getText(int index)
    {
        return entries[index];
    }

    public final String getCellText(int index)
    {
        return cellTexts[index];
    }

    public final String cell(int index)
    {
        return cellTexts[index];
    }

    public final String getCellCode(int index)
    {
        return cellCodes[index];
    }

    public final String getCellOther(int index)
    {
        return cellOthers[index];
    }

    public final String getCellTail(int index)
    {
        return cellTails[index];
    }

    public final String getNoteAt(int index)
    {
        return notesAt[index];
    }

    public final String nameAt(int index)
    {
        return names[index];
    }

    public final String sideAt(int index)
    {
        return sides[index];
    }

    public final String tagAt(int index)
    {
        return tags[index];
    }

    public final String shortCodeAt(int index)
    {
        return shortCodes[index];
    }

    public final String keyAt(int index)
    {
        return keys[index];
    }

    public final String partAt(int index)
    {
        return parts[index];
    }

    public final int getLevelValue(int level)
    {
        return levelValues[level];
    }

    public final int getDisplayText(int level)
    {
        return levelValues[level];
    }

    public final void setLevelValue(int value, int level)
    {
        this.levelValues[level] = value;
    }

    public final int hits(int index)
    {
        return hits[index];
    }

    public final int rankAt(int index)
    {
        return ranksAt[index];
    }

    public final Integer getStat(int index)
    {
        return new Integer(stats[index]);
    }

    // scores
    public final Integer getScore(int index)
    {
        return new Integer(scores[index]);
    }

    public final void setScore(int score, int index)
    {
        this.scores[index] = score;
    }

    public final Integer getSubScore(int index)
    {
        return new Integer(subScores[index]);
    }

    public final void setSubScore(int score, int index)
    {
        this.subScores[index] = score;
    }

    public final Integer getAltScore(int index)
    {
        return new Integer(altScores[index]);
    }

    public final void setAltScore(int score, int index)
    {
        this.altScores[index] = score;
    }

    public final Integer getAltSubScore(int index)
    {
        return new Integer(altSubScores[index]);
    }

    public final void setAltSubScore(int score, int index)
    {
        this.altSubScores[index] = score;
    }

    public final Integer getTotal()
    {
        return total;
    }

    public final Integer getAltTotal()
    {
        return altTotal;
    }

    // match tallies
    public final Integer wins()
    {
        return wins;
    }

    public final int draws()
    {
        return draws;
    }

    public final int losses()
    {
        return losses;
    }

    public final int byes()
    {
        return byes;
    }

    public final int walkovers()
    {
        return walkovers;
    }

    public final int goals()
    {
        return goals;
    }

    public final Integer fouls()
    {
        return fouls;
    }

    public final Integer ordinal()
    {
        return ordinal;
    }

    public final Integer rounds()
    {
        return rounds;
    }

    public final int winsAt(int index)
    {
        return winsAt[index];
    }

    public final int drawsAt(int index)
    {
        return drawsAt[index];
    }

    public final int lossesAt(int index)
    {
        return lossesAt[index];
    }

    // dates
    public final String startDate()
    {
        return startDate;
    }

    /* the Jg column of a relay team: its year */
    public final Integer getStartDate()
    {
        return year;
    }

    public final String endDate()
    {
        return endDate;
    }

    /* the m/w column of a relay team, as of a runner */
    public final String getEndDate()
    {
        return note;
    }

    public final String birthDate()
    {
        return birthDate;
    }

    public final String leaveDate()
    {
        return leaveDate;
    }

    public final String signDate()
    {
        return signDate;
    }

    public final String openDate()
    {
        return openDate;
    }

    public final String closeDate()
    {
        return closeDate;
    }

    // lookups by column name (one lookup, several names)
    public final Object getValueFor(String column, int index)
    {
        return getValue(column, index);
    }

    public final Object getAttr(String column, int index)
    {
        return getValue(column, index);
    }

    public final Object getField(String column, int index)
    {
        return getValue(column, index);
    }

    public final Object field(String column, int index)
    {
        return getValue(column, index);
    }

    public final Object getText(String column, int index)
    {
        return getValue(column, index);
    }

    public final Object valueAt(String column, int index)
    {
        return getValue(column, index);
    }

    public final Object valueOf(String column)
    {
        return getValue(column, 0);
    }

    public final Object format(String column, int index)
    {
        return getValue(column, index);
    }

    public final Object toDisplayString(String column, int index)
    {
        return getValue(column, index);
    }

    public final Object getIntervalAt(String column, int index)
    {
        return getValue(column, index);
    }

    public final void setEndTime(String time)
    {
        this.endTime = time;
    }

    public final void setStartTime(String time)
    {
        this.startTime = time;
    }

    /* ---------------- knockout heats and fee lists (LISTS) ---------------- */

    /** the label an entry is listed with in the fee list */
    public final void setEntryLabel(String label)
    {
        this.entryLabel = label;
    }

    /** place in the heat of a knockout round */
    public final void setHits(int round, int place)
    {
        this.hits[round] = place;
    }

    public final void setValueA(Integer value)
    {
        this.valueA = value;
    }

    public final void setValueB(Integer value)
    {
        this.valueB = value;
    }

    /** laps counted for the entry (see Limits.replaceCounts/mergeCounts) */
    public final void setCount(Integer count)
    {
        this.count = count;
    }

    /* the status code (A, D, N) typed in the finish panel; see Limits.setResultCode */
    public final void setResult(String result)
    {
        this.result = result;
    }
}
