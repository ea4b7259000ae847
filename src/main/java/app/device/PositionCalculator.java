/*
 * Turns slot numbers and per-row positions into pairs of small integers for a grid whose shape
 * depends on a key. The constructor builds the key from its first two arguments, then configure
 * fills the per-row counts and limits and may replace the key with another decoded value. Every
 * later method branches on that final key. cellAt maps a 1-based slot to a pair, using the limit
 * of the first non-empty row as the row width and running odd rows backwards. locate maps a
 * position within one row to a pair, and hands keys with a certain prefix to compactPosition.
 */
package app.device;

import app.data.IntPair;
import app.strings.StringPool;

public final class PositionCalculator
{
	private String key;

	private int slotCount;

	/**
	 * Count per row, indexes 0 to 4; configure zeroes every row below the starting row given to
	 * the constructor.
	 */
	private int[] counts = new int[5];

	/**
	 * Instance array, so configure's zeroing affects only this object.
	 */
	private int[] limits =
	{ 16, 8, 4, 2, 2 };

	public PositionCalculator(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
	{
		// configure compares this key against decoded constants, so it must be built before
		// configure runs.
		this.key = (paramInt1 + StringPool.decode(2260) + paramInt2);
		this.slotCount = paramInt1;

		configure(paramInt2, paramInt3);
	}

	public final String getLabel()
	{
		return this.key;
	}

	private void configure(int paramInt1, int paramInt2)
	{
		// For example, paramInt2 = 2 zeroes rows 0 and 1 and leaves rows 2 to 4 with count
		// paramInt1 and limits 4, 2, 2.
		for (int i = 0; i < this.counts.length; i++)
			if (paramInt2 > i)
			{
				this.counts[i] = 0;
				this.limits[i] = 0;
			}
			else
			{
				this.counts[i] = paramInt1;
			}

		// Some keys override the counts of row 2 (and row 3) and swap in another key, which
		// usableCount, locate and cellAt then test for.
		if (this.key.equals(StringPool.decode(6094)))
		{
			this.counts[2] = 5;
			this.key = StringPool.decode(4452);
		}
		else if (this.key.equals(StringPool.decode(6099)))
		{
			this.counts[2] = 6;
			this.key = StringPool.decode(6104);
		}
		else if (this.key.equals(StringPool.decode(4461)))
		{
			this.key = StringPool.decode(6113);
		}
		else if (this.key.equals(StringPool.decode(6122)))
		{
			this.counts[2] = 6;
			this.counts[3] = 5;
			this.key = StringPool.decode(4466);
		}
	}

	/**
	 * No bounds check, so the index must be 0 to 4 or the array access throws.
	 */
	public final int getSlotCount(int paramInt)
	{
		return this.counts[paramInt];
	}

	/**
	 * Row 4 is forced to 1 for two keys or when the flag is set, and row 2 becomes 5 under the
	 * prefix; otherwise the stored limit applies.
	 */
	public final int getLimit(int paramInt, boolean paramBoolean)
	{
		if ((this.key.equals(StringPool.decode(9994))) && (paramInt == 4))
			return 1;
		if ((this.key.equals(StringPool.decode(9998))) && (paramInt == 4))
			return 1;
		if ((paramBoolean) && (paramInt == 4))
			return 1;
		if ((this.key.startsWith(StringPool.decode(4461))) && (paramInt == 2))
			return 5;
		return this.limits[paramInt];
	}

	public final int getFirstIndex()
	{
		for (int i = 0; i < this.counts.length; i++)
			if (this.counts[i] != 0)
				return i;
		// Used as the fallback when every row is empty.
		return 4;
	}

	private int usableCount(int paramInt)
	{
		int i = this.counts[paramInt];
		if (i == 0)
			return 0;

		// Three rewritten keys always allow 2, and row 2 under one key allows 2; otherwise half
		// the count is used, so 7 gives 3.
		if ((!this.key.equals(StringPool.decode(4452))) && (!this.key.equals(StringPool.decode(4466))) && (!this.key.equals(StringPool.decode(6104))))
		{
			if ((paramInt == 2) && (this.key.equals(StringPool.decode(6113))))
				i = 2;
			else
				i /= 2;
		}
		else
		{
			i = 2;
		}
		return i;
	}

	public final IntPair locate(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
	{
		int i = usableCount(paramInt3);
		int j = paramInt1 + 1;
		// Only row 3, and only while row 4's limit is 2, survives overflow. Example: counts[3] = 8
		// and paramInt1 = 6 give j = 7 = 8 - 1, so paramInt1 drops to 5.
		if (j > i)
		{
			if ((paramInt3 == 3) && (getLimit(4, paramBoolean) == 2))
			{
				if ((this.key.equals(StringPool.decode(4466))) && (j > 4))
					return null;

				if (j == this.counts[paramInt3] - 1)
					paramInt1--;
				else if (j == this.counts[paramInt3] - 2)
					paramInt1 -= 2;
				else if (j == this.counts[paramInt3] - 3)
					paramInt1 -= 3;

				if ((!this.key.equals(StringPool.decode(4466))) && (paramInt2 == 1))
					paramInt1--;
				if ((this.key.equals(StringPool.decode(4466))) && (paramInt2 == 2))
					paramInt1++;

				return new IntPair(2, paramInt1);
			}
			return null;
		}
		if ((this.key.startsWith(StringPool.decode(4461))) && (paramInt3 == 2))
		{
			return compactPosition(paramInt2, paramInt1);
		}

		int k = 0;
		int ret = 0;
		// With paramInt2 = 3 and paramInt1 = 2 the result is (2, 4); with paramInt2 = 4 it is (2,
		// 5).
		if (paramInt2 % 2 == 0)
		{
			k = paramInt2 / 2;

			ret = paramInt1 + (paramInt1 + 1);
		}
		else
		{
			k = paramInt2 / 2 + 1;

			ret = paramInt1 + paramInt1;
		}
		return new IntPair(k, ret);
	}

	public final IntPair cellAt(int paramInt)
	{
		// Slot 0 and slots above slotCount have no cell.
		if (paramInt == 0)
			return null;

		if (paramInt > this.slotCount)
			return null;
		// With width 16 and slot 20, row j = 1 and k = 3; the odd row then flips k to 12.
		int i = getLimit(getFirstIndex(), false);

		int j = 0;
		int k = 0;
		if (paramInt != 1)
		{
			j = (paramInt - 1) / i;
			k = (paramInt - 1) % i;
		}

		// odd rows run in reverse order
		if ((j != 0) && (j % 2 != 0))
			k = i - 1 - k;

		int m;
		if ((this.key.equals(StringPool.decode(4452))) && (j == 4))
		{
			m = reverseColumn(paramInt);
		}
		else if (this.key.equals(StringPool.decode(10003)))
		{
			if (paramInt == 7)
				m = 1;
			else if (paramInt == 8)
				m = 2;
			else if (paramInt == 9)
				m = 2;
			else if (paramInt == 10)
				m = 1;
			else
				m = columnAt(k, i);
		}
		else
		{
			m = columnAt(k, i);
		}

		// For one key, even columns swap row 0 with row 1 and send every other row to 0.
		if ((this.key.equals(StringPool.decode(10008))) && (m % 2 == 0))
			if (j == 0)
				j = 1;
			else
				j = 0;
		return new IntPair(m, j);
	}

	/**
	 * Maps the position within a row to a column scaled by the width; with width 16, k = 5 gives
	 * 12 and k = 9 gives 14.
	 */
	private int columnAt(int paramInt1, int paramInt2)
	{
		int i = 0;
		switch (paramInt1)
		{
		case 0:
			i = 1;

			break;
		case 1:
			if (this.key.startsWith(StringPool.decode(4461)))
				i = paramInt2 - 1;
			else if ((this.key.equals(StringPool.decode(4452))) || (paramInt2 != 4))
				i = paramInt2;
			else
				i = paramInt2 / 2 + 1;

			break;
		case 2:
			if ((this.key.equals(StringPool.decode(4452))) || ((paramInt2 != 4) && (!this.key.startsWith(StringPool.decode(4461)))))
				i = paramInt2 / 2 + 1;
			else
				i = paramInt2;

			break;
		case 3:
			i = paramInt2 / 2;

			break;
		case 4:
			if (this.key.startsWith(StringPool.decode(4461)))
				i = paramInt2 / 2 + 1;
			else
				i = paramInt2 / 4 + 1;

			break;
		case 5:
			i = 3 * paramInt2 / 4;

			break;
		case 6:
			i = 3 * paramInt2 / 4 + 1;

			break;
		case 7:
			i = paramInt2 / 4;

			break;
		case 8:
			i = paramInt2 / 8 + 1;

			break;
		case 9:
			i = 7 * paramInt2 / 8 + 0;

			break;
		case 10:
			i = 5 * paramInt2 / 8 + 1;

			break;
		case 11:
			i = 3 * paramInt2 / 8 + 0;

			break;
		case 12:
			i = 3 * paramInt2 / 8 + 1;

			break;
		case 13:
			i = 5 * paramInt2 / 8 + 0;

			break;
		case 14:
			i = 7 * paramInt2 / 8 + 1;

			break;
		case 15:
			i = paramInt2 / 8 + 0;

			break;
		}
		return i;
	}

	private int reverseColumn(int paramInt)
	{
		// Slots 17 to 20 get columns 4 down to 1; any other slot gets 0.
		switch (paramInt)
		{
		case 17:
			return 4;
		case 18:
			return 3;
		case 19:
			return 2;
		case 20:
			return 1;
		}
		return 0;
	}

	private IntPair compactPosition(int paramInt1, int paramInt2)
	{
		// Fixed table for prefix keys: position 0 versus any later position picks between two
		// pairs, and paramInt1 outside 1 to 5 yields null.
		switch (paramInt1)
		{
		case 1:
			if (paramInt2 == 0)
				return new IntPair(1, 0);

			if (this.key.equals(StringPool.decode(6113)))
				return new IntPair(1, 3);

			return new IntPair(1, 2);
		case 2:
			if (paramInt2 == 0)
				return new IntPair(1, 1);

			if (this.key.equals(StringPool.decode(6113)))
				return new IntPair(1, 4);

			return new IntPair(1, 3);
		case 3:
			if (this.key.equals(StringPool.decode(6113)))
			{
				if (paramInt2 == 0)
					return new IntPair(1, 2);

				return new IntPair(2, 2);
			}
			if (paramInt2 == 0)
				return new IntPair(2, 2);

			return new IntPair(1, 4);
		case 4:
			if (paramInt2 == 0)
				return new IntPair(2, 0);

			return new IntPair(2, 3);
		case 5:
			if (paramInt2 == 0)
				return new IntPair(2, 1);

			return new IntPair(2, 4);
		}
		return null;
	}
}
