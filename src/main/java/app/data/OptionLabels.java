package app.data;

import app.strings.StringPool;

import java.util.Vector;

/**
 * The fixed texts of the printed lists and of the knockout bracket: the footer
 * prefix, the headings of the totals and signature blocks (German, or English for
 * the translated lists), the header lines of the competition and the fields of
 * the winner cards.
 */
public final class OptionLabels
{
	// footer prefix, signature label and date label of the certificate texts
	private static final int[] LABELS = { 39725, 51193, 51206 };

	// totals block: heading, entries, non-starters, disqualified, non-finishers, ranked, referee, without result
	private static final int[] TITLES = { 51000, 51010, 51020, 51036, 51053, 51065, 39738, 51075 };
	private static final int[] TRANSLATED_TITLES = { 51090, 51101, 51110, 51125, 51139, 51155, 51167, 51182 };

	// column headings the list layouts look for: name, total time, time, overall rank
	private static final int[] HEADINGS = { 3489, 2751, 2832, 3724 };

	// winner cards: the left field of the first five rows (race, class, name, club, time) and the middle field
	// (start number, year of birth, place, district, time behind)
	private static final int[] CARD_LEFT = { 4929, 4916, 3489, 303, 2751 };
	private static final int[] CARD_MIDDLE = { 4841, 4194, 3600, 19320, 2678 };

	private OptionLabels()
	{
	}

	/** 0 = footer prefix before the date, 1 = signature label, 2 = date label. */
	public static final String get(int index)
	{
		return StringPool.decode(LABELS[index]);
	}

	public static final String getTitle(int index)
	{
		return StringPool.decode(TITLES[index]);
	}

	public static final String getTranslatedTitle(int index)
	{
		return StringPool.decode(TRANSLATED_TITLES[index]);
	}

	public static final String getHeading(int index)
	{
		return StringPool.decode(HEADINGS[index]);
	}

	/** Heading of the left field of a winner card row (rows 0 to 4). */
	public static final String getColumnLabel(int index)
	{
		return StringPool.decode(CARD_LEFT[index]);
	}

	/** Heading of the middle field of a winner card row (rows 0 to 4). */
	public static final String getGroupTitle(int index)
	{
		return StringPool.decode(CARD_MIDDLE[index]);
	}

	/** Header line of the competition, empty when there is none. */
	public static final String getLine(Vector lines, int index)
	{
		if (lines.size() > index && lines.elementAt(index) != null)
			return lines.elementAt(index).toString();
		return new String();
	}

	/** Header lines 1 to 3 on one line. */
	public static final String join(Vector lines)
	{
		StringBuffer joined = new StringBuffer();
		for (int i = 1; i < 4; i++) {
			String line = getLine(lines, i).trim();
			if (line.length() > 0) {
				if (joined.length() > 0)
					joined.append(StringPool.decode(2262));
				joined.append(line);
			}
		}
		return joined.toString();
	}

	/** Unit printed after the left value of a winner card row: the cards have none. */
	public static final String getItemLabel(int index, Record item)
	{
		return new String();
	}

	/** Unit printed after the middle value of a winner card row: the cards have none. */
	public static final String getFlagLabel(int index, boolean detailed)
	{
		return new String();
	}

	/** Left value of a winner card row: the age class comes from its tally, the rest from the entry. */
	public static final String getCellValue(int index, Record item, Vector headers, Game tally)
	{
		if (index == 1 && tally != null)
			return tally.getLabelB();
		if (index < CARD_LEFT.length)
			return text(item.getValue(StringPool.decode(CARD_LEFT[index]), 0));
		return new String();
	}

	/** Middle value of a winner card row. */
	public static final String getCellText(int index, Record item, Vector headers, boolean showBoth, Game tally)
	{
		if (index < CARD_MIDDLE.length)
			return text(item.getValue(StringPool.decode(CARD_MIDDLE[index]), 0));
		return new String();
	}

	private static String text(Object value)
	{
		if (value == null || (value instanceof Integer && ((Integer) value).intValue() == 0))
			return new String();
		return value.toString();
	}
}
