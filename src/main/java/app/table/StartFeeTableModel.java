/*
 * Shows start-fee data for Game entries of the alternate or regular list, with one of five heading
 * sets chosen at construction from the ratio-mode, extended-layout and compact-layout flags. Cells
 * are read and written by matching on each heading's first character, plus its full text where
 * that character is shared, so the same code serves every heading set. An accepted edit updates
 * the cell, marks the session modified, and storeValue then clamps or rounds it where its column
 * calls for that. The corrected value is written back into the cell, and some columns trigger
 * update or recalculate afterwards.
 */
package app.table;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import app.data.BigDecimals;
import app.data.Game;
import app.strings.StringPool;

/**
 * Table model for start fee records based on <code>Game</code>.
 *
 */
public class StartFeeTableModel extends AbstractTableModel implements RefreshableTableModel
{
	/** Column headers */
	protected String columnNames[];
	/**
	 * The fee heading is a literal because cellValue and storeValue compare against this exact
	 * text.
	 */
	private String columnsA[] = {
		StringPool.decode(28467),
		"Startgeld [ \u20ac ]",
		StringPool.decode(26473),
		StringPool.decode(26226),
		StringPool.decode(26453),
		StringPool.decode(12983),
		StringPool.decode(-30493)
	};
	private String columnsB[] = {
		StringPool.decode(28467),
		"Startgeld [ \u20ac ]",
		StringPool.decode(26473),
		StringPool.decode(26226),
		StringPool.decode(-30493)
	};
	private String columnsC[] = {
		StringPool.decode(28467),
		"Startgeld [ \u20ac ]",
		StringPool.decode(26473),
		StringPool.decode(26453),
		StringPool.decode(12983),
		StringPool.decode(-30493)
	};
	private String columnsD[] = {
		StringPool.decode(28467),
		"Startgeld [ \u20ac ]",
		StringPool.decode(26473),
		StringPool.decode(26226),
		StringPool.decode(26453),
		StringPool.decode(12983),
		StringPool.decode(-30510),
		StringPool.decode(-30493)
	};
	private String columnsE[] = {
		StringPool.decode(28467),
		"Startgeld [ \u20ac ]",
		StringPool.decode(26473),
		StringPool.decode(26226),
		StringPool.decode(-30510),
		StringPool.decode(-30493)
	};
	/** Data cells */
	protected Object cells[][];
	/** Session */
	protected TableEditorController session;
	/** Flag for data source */
	protected boolean useAlternate;

	/**
	 * Leaves columnNames, cells and session null.
	 */
	public StartFeeTableModel()
	{
	}

	public StartFeeTableModel(TableEditorController session)
	{
		this.session = session;

		// Determine column headings
		if (session.getDataSession().isRatioMode())
		{
			if (session.getDataSession().isExtendedLayout()) {
				columnNames = columnsD;
			} else {
				columnNames = columnsE;
			}
		}
		else
		{
			if (session.getDataSession().isExtendedLayout())
			{
				if (session.getDataSession().isCompactLayout()) {
					columnNames = columnsC;
				} else {
					columnNames = columnsA;
				}
			}
			else
				columnNames = columnsB;

			// Replace the fourth column heading
			if (session.getDataSession().isAlternateScoring() || session.getDataSession().isCombinedScoring()) {
				// Assigns into the selected array itself, so getColumnName and the heading-based
				// dispatch both see the replacement.
				columnNames[3] = StringPool.decode(26453);
			}
		}

		reload();
	}

	@Override
	public final void detach() {}
	@Override
	public final void attach() {}

	/** Set source flag */
	public final void setUseAlternate(boolean useAlternate)
	/** @param useAlternate  Use alternate source flag */
	{
		this.useAlternate = useAlternate;
	}

	@Override
	public final void reload()
	{
		Vector entries = null;
		if (useAlternate) {
			entries = session.getDataSession().getAlternateEntries();
		} else {
			entries = session.getDataSession().getEntries();
		}

		// Table cells
		cells = new Object[entries.size()][columnNames.length];

		// Data cells
		for (int ii = 0, records = 0; records < entries.size(); records++)
		{
			Game entry = (Game) entries.elementAt(records);
			for (ii = 0; ii < columnNames.length; ii++) {
				cells[records][ii] = cellValue(ii, entry);
			}
		}
	}

	@Override
	public final int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public final int getRowCount() {
		return cells.length;
	}

	@Override
	public final String getColumnName(int col) {
		return columnNames[col];
	}

	@Override
	public final Object getValueAt(int row, int col) {
		return cells[row][col];
	}

	@Override
	public final Class getColumnClass(int c) {
		return getValueAt(0, c).getClass();
	}

	@Override
	public final boolean isCellEditable(int row, int col)
	{
		if (col == 0) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final void setValueAt(Object value, int row, int col)
	{
		// Null and unchanged values are dropped before anything is marked modified.
		if ((value != null) && (!cells[row][col].equals(value)))
		{
			// Store the value
			cells[row][col] = value;
			session.getDataSession().setModified(true);
			storeValue(value, row, col);
		}
	}

	/** Transfer data value to table cell */
	protected final Object cellValue(int col, Game et)
	{
		// Several headings start with the same letter, so the 'S' and 'F' cases compare full
		// headings: the fee literal gives scale A, another S heading gives scale B or else the
		// height.
		switch (getColumnName(col).charAt(0))
		{
			case 'K':
				return et.getTitleB();
			case 'A':
				return et.getTitleA();
			case 'S':
                if (getColumnName(col).equals("Startgeld [ \u20ac ]"))
                    return et.getScaleA();
                else
                    if (getColumnName(col).equals(StringPool.decode(26473)))
                        return et.getScaleB();
                    else
                        return new Integer(et.getHeight());
			case 'B':
				return et.getLabelB();
			case 'R':
				// Width is held zero-based and shown one-based; a stored 0 appears as 1.
				return new Integer(et.getWidth() + 1);
			case 'F':
				if (getColumnName(col).equals(StringPool.decode(-30510)))
					return et.getRatio();
				else
					return new Object();
			default:
				// A heading with no matching letter gets a plain Object placeholder.
				return new Object();
		}
	}

	/** Transfer table cell value to data entry */
	protected final void storeValue(Object value, int row, int col)
	{
		Vector entries = null;
		if (useAlternate) {
			entries = session.getDataSession().getAlternateEntries();
		} else {
			entries = session.getDataSession().getEntries();
		}
		Game entry = (Game) entries.elementAt(row);

		if (entry != null)
		{
			switch (getColumnName(col).charAt(0))
			{
				case 'A':
					String shortLabel = ((String)value).trim();
					// Example: "Abcdefg" is cut to "Abcde"; the cell is rewritten only when text
					// was actually cut.
					if (shortLabel.length() > 5)
					{
						shortLabel = shortLabel.substring(0, 5);
						cells[row][col] = shortLabel;
					}
					entry.setTitleA(shortLabel);
					break;

				case 'K':
					// Only this one K heading writes title B; any other heading starting with K
					// stores nothing.
					if (getColumnName(col).equals(StringPool.decode(-30493))) {
						entry.setTitleB((String) value);
					}
					break;

				case 'S':
					if (getColumnName(col).equals("Startgeld [ \u20ac ]"))
					{
						// Rounded half-up to cents, e.g. 2.345 becomes 2.35, and the cell shows
						// the rounded amount.
						BigDecimal scaleA = ((BigDecimal)value).setScale(2, BigDecimal.ROUND_HALF_UP);
						entry.setScaleA(scaleA);
						cells[row][col] = scaleA;
					}
					else if (getColumnName(col).equals(StringPool.decode(26473)))
					{
						BigDecimal scaleB = BigDecimals.withScale((BigDecimal)value, 0, 1);
						entry.setScaleB(scaleB);
						cells[row][col] = scaleB;
					}
					else
					{
						// Negative heights are stored as 0, and update is called after the height
						// changes.
						int newHeight = ((Integer)value).intValue();
						if (newHeight < 0) {
							newHeight = 0;
						}
						cells[row][col] = new Integer(newHeight);
						entry.setHeight(newHeight);
						session.getDataSession().update();
					}
					break;

				case 'R':
					if (getColumnName(col).equals(StringPool.decode(26226)))
					{
						// Input is clamped to 1 through 20 and stored minus one, e.g. 25 stores
						// width 19 and shows 20, while 0 stores width 0 and shows 1.
						int scoreTimes = ((Integer)value).intValue();
						int maximum = 20;
						if (scoreTimes < 1) {
							scoreTimes = 1;
						} else
							if (scoreTimes >= maximum) {
								scoreTimes = maximum;
							}
						entry.setWidth(scoreTimes - 1);
						cells[row][col] = new Integer(scoreTimes);
						session.getDataSession().update();
					}
					break;

				case 'F':
					if (getColumnName(col).equals(StringPool.decode(-30510)))
					{
						BigDecimal ratio = (BigDecimal) value;
						// Values outside (0, 1] fall back to 1
						if ((ratio.doubleValue() <= 0) || (ratio.doubleValue() > 1))
							ratio = new BigDecimal(1.0);
						// Example: 0.456 becomes 0.46, and 1.5 falls back to 1 and is shown as
						// 1.00; recalculate follows because the ratio changed.
						ratio = ratio.setScale(2, BigDecimal.ROUND_HALF_UP);

						entry.setRatio(ratio);
						cells[row][col] = ratio;
						session.getDataSession().recalculate();
					}
					break;
			}
		}
	}
}
