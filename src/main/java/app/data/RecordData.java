/*
 * Pairs a text label with fixed-size arrays: 50 counts, 12 weights, and four parallel 50-entry int
 * arrays for sizes, heights, flags and levels. It converts to and from a Vector whose first
 * element is the text. A two-element vector carries either the weights or the counts, told apart
 * by runtime type. A five-element vector carries the four parallel arrays in that order. The
 * export methods build exactly those shapes, so the Vector constructor reads back what they write.
 */
package app.data;

import app.strings.StringPool;
import java.util.Vector;

public final class RecordData
{
	private String text;
	private int[] counts;
	private double[] weights;
	private int[] sizes;
	private int[] heights;
	private int[] flags;
	private int[] levels;

	/**
	 * Allocates every array; the other constructors call this() first and then replace only what
	 * they receive.
	 */
	public RecordData()
	{
		this.text = new String();
		this.counts = new int[50];
		this.weights = new double[12];
		this.sizes = new int[50];
		this.heights = new int[50];
		this.flags = new int[50];
		this.levels = new int[50];		
	}
	
	public RecordData(String text)
	{
		this();

		this.text = text;
	}
	
	public RecordData(Vector source)
	{
		this(); 

		this.text = (String)source.elementAt(0);

		// Any size other than 2 is read as the five-element shape, so a shorter vector makes
		// elementAt throw.
		if (source.size() == 2)		
		{
			Object target = source.elementAt(1);

			// A double[] goes to weights; anything else is cast to int[], and a non-int[] throws
			// ClassCastException.
			if (target instanceof double[])
				this.weights = (double[])source.elementAt(1); 
			else
				this.counts = (int[])source.elementAt(1);
		}
		else
		{
			this.sizes = (int[])source.elementAt(1);
			this.heights = (int[])source.elementAt(2);
			this.flags = (int[])source.elementAt(3);
			this.levels = (int[])source.elementAt(4);
		}
	}
	
	public final void setText(String text)
	{
		this.text = text;
	}
	
	public final String getText()
	{
		return this.text;
	}
	
	public final Vector exportWeights()
	{
		Vector target = new Vector();
		
		target.addElement(this.text);
		// The vector holds the same array, so later setWeight calls show through it.
		target.addElement(this.weights);	

		return target;
	}

	public final void setWeight(int index, double value)
	{
		this.weights[index] = value;
	}
	
	public final double getWeight(int index)
	{
		return this.weights[index];
	}

	public final Vector exportCounts()
	{
		Vector target = new Vector();
		
		target.addElement(this.text);
		target.addElement(this.counts);

		return target;
	}
	
	public final void setCount(int index, int value)
	{
		this.counts[index] = value;
	}

	public final int getCount(int index)
	{
		// Past the end, the value steps down by one per index from the last entry. With
		// counts[48]=10 and counts[49]=7, index 52 gives 7-3=4 and index 57 gives 0. A last entry
		// of zero, or one equal to counts[48], returns 0 at once.
		if (index >= this.counts.length)
		{
			/* past the end: count down from the last value unless it is zero or flat */
						
			if (this.counts[this.counts.length - 1] == 0) 
				return 0;
	
			if (this.counts[this.counts.length - 1] == counts[this.counts.length - 2])
				return 0;
					
			int count = index - (this.counts.length - 1);
			int result = this.counts[this.counts.length - 1] - count;

			if (result > 0)
				return result;
			else
				return 0;
			
		}

		return this.counts[index];
	}
	
	/* export to vector form */
	
	public final Vector exportAll()
	{
		Vector target = new Vector();
		
		target.addElement(this.text);
		target.addElement(this.sizes);
		target.addElement(this.heights);
		target.addElement(this.flags);
		target.addElement(this.levels);

		return target;
	}
	
	/* name for level at position i */
	
	public final String lookupLabel(int index)
	{
		// Indexes up to 5, 6 to 12 and 13 to 15 map to three pooled labels; above 15 the record's
		// own text is returned.
		if (index <= 5)
			return StringPool.decode(29112);
		if (index <= 12)
			return StringPool.decode(29129);
		if (index <= 15)
			return StringPool.decode(29146);

		return this.text;
	}
	
	/* size/height/flag/level value for item at position i */

	public final void setLevel(int index, int value, int base_item) 
	{
		// Stores by code 3, 2 or 1, else levels. getLevel picks arrays by bands instead, so a
		// value stored with code 3 is read with base_item at most 5.
		if (base_item == 3)
			this.sizes[index] = value;
		else if (base_item == 2)
			this.heights[index] = value;
		else if (base_item == 1)
			this.flags[index] = value;
		else
			this.levels[index] = value;
	}

	public final int getLevel(int index, int base_item) 
	{
		// Only sizes' length is checked; an index of 50 or more returns 0, but a negative index
		// throws.
		if (index >= this.sizes.length)
			return 0;

		if (base_item <= 5)
			return this.sizes[index];
		if (base_item <= 12)
			return this.heights[index];
		if (base_item <= 15)
			return this.flags[index];

		return this.levels[index];
	}			
}
