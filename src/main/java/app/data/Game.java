/*
 * Holds one record's identity, sizes, labels, codes, scale values and several string and integer
 * tables, and converts it to and from a positional Vector. The toVector method and its write
 * helpers emit thirty slots in a fixed order. The Vector constructor reads them back through its
 * read helpers at the same indices, and slots past the first twelve are optional. The other
 * constructors start from the no-argument defaults, adjust the scales and flags, round the scales
 * with applyScales and then reallocate the item tables with resetItems. Three integer buffers hand
 * out free rows per column through takeGridSlot.
 */
package app.data;

import app.device.PositionCalculator;
import app.strings.StringPool;
import java.math.BigDecimal;
import java.util.Vector;

public class Game
{
	private int index; 
	private int tier; 
	private int level; 
	private int mode; 
	private String labelA; 
	private Game parent;
	private String labelB;
	private String nameA; 
	private String nameB; 
	private String nameC; 
	private String nameD; 
	private String nameE; 
	/**
	 * Three entries set in the constructor, persisted as slot 27 and read back only when the
	 * stored vector has more than 27 elements.
	 */
	private String [] nameList; 
	/**
	 * Allocated by allocateGridA together with gridLimits and gridExtra; gridCols reports the
	 * column count of its first row.
	 */
	private int [][] gridValues; 
	private int [][] gridLimits; 
	private int [][] gridExtra; 
	/**
	 * Buffer 0 of takeGridSlot; gridTwo is buffer 1 and gridThree is used for any other buffer
	 * number; all three are null until allocateBuffers runs.
	 */
	private int [][] gridOne; 
	private int [][] gridTwo; 
	private int [][] gridThree; 
	private String [] shortNames;
	/**
	 * Twenty slots by default; entriesA and entriesB are persisted as slots 8 and 9, but entriesC
	 * and entriesD never go into the vector.
	 */
	private String [] entriesA;
	private String [] entriesB;
	private String [] entriesC;
	private String [] entriesD;
	protected int depth; 
	/**
	 * Together with depth, feeds computeN, which derives columns from it.
	 */
	protected int rows; 
	protected int columns; 
	/**
	 * Kept only in memory; toVector does not write it, so a rebuilt object starts at zero.
	 */
	private int counter; 
	protected BigDecimal scaleA; 
	protected BigDecimal scaleB; 
	private int width; 
	private int height; 
	protected String titleA; 
	protected String titleB; 
	private String titleC; 
	private RecordData groupA; 
	private RecordData groupB; 
	private RecordData groupC; 
	private String codeA; 
	private String codeB; 
	private String codeC; 
	private int pointX; 
	private int pointY; 
	private int pointZ; 
	protected Boolean enabled; 
	private String noteA; 
	/**
	 * Not persisted; a rebuilt object has a null handler until setHandler is called.
	 */
	private PositionCalculator handler;
	private String [] itemsA; 
	private String [] itemsB; 
	private String [] itemsC; 
	private String [] itemsD; 
	private String [] itemsE; 
	private boolean flagA;
	protected Integer total;
	protected String prefix;
	/**
	 * countB, countC and countD are not written by toVector, so they revert to their defaults
	 * after a round trip.
	 */
	private Integer countB;
	private Integer countC;
	protected Integer countA;
	protected Integer countD;
	private int precision; 
	private int maxLength; 
	private BigDecimal ratio; 

	/**
	 * Sets the defaults that every other constructor starts from and that the Vector constructor
	 * keeps for any optional slot it does not find. No rounding is applied here: new
	 * BigDecimal(10.0D) has scale 0, and only the other constructors pass it through applyScales.
	 */
	public Game()
	{
		super();

		this.index = 0;
		this.labelA = new String();
		this.labelB = new String();
		this.nameA = StringPool.decode(2324);
		this.nameB = StringPool.decode(2336);
		this.nameC = StringPool.decode(2342);
		this.nameD = StringPool.decode(2312);
		this.nameE = StringPool.decode(2351);
		this.nameList = new String[] {StringPool.decode(2357), StringPool.decode(2366), StringPool.decode(2375) };
		this.shortNames = new String[] {StringPool.decode(2384), StringPool.decode(2357), StringPool.decode(2393) };
		this.entriesA = new String[20];
		this.entriesB = new String[20];
		this.entriesC = new String[20];
		this.entriesD = new String[20];
		this.scaleA = new BigDecimal(10.0D);
		this.scaleB = new BigDecimal(10.0D);
		this.titleA = StringPool.decode(2402);
		this.titleB = new String();
		this.titleC = StringPool.decode(2342);
		this.codeA = new String();
		this.codeB = new String();
		this.codeC = new String();
		this.enabled = new Boolean(true);
		this.noteA = new String();
		this.itemsA = new String[16];
		this.itemsB = new String[8];
		this.itemsC = new String[5];
		this.itemsD = new String[2];
		this.itemsE = new String[2];
		this.prefix = new String(StringPool.decode(2279));
		this.total = new Integer(0);
		this.countA = new Integer(0);
		this.countB = new Integer(0);
		this.countC = new Integer(0);
		this.countD = new Integer(0);
		this.precision = 2;
		this.maxLength = 30;
		this.ratio = new BigDecimal(1.0D);
	}

	/**
	 * When temperature is true, scaleA becomes 8 before rounding. For example, Game(false, true)
	 * ends with scaleA 8.00, scaleB 10.0, ratio 1.00 and enabled true.
	 */
	public Game(boolean unit, boolean temperature)
	{
		this();

		if (temperature == true)
			this.scaleA = new BigDecimal(8.0D);

		// Runs after scaleA is chosen so the replacement value is rounded to two places as well.
		this.applyScales();

		if (unit == true)
			this.enabled = new Boolean(false);

		// Replaces the item tables with fresh ones at their fixed sizes and clears noteA and
		// flagA.
		this.resetItems();
	}

	public Game(int index, boolean unit, boolean temperature)
	{
		this();

		this.index = index;

		// Only a positive index adds the suffix. Index 3 gives the decoded prefix followed by "3",
		// while 0 or a negative index leaves labelB empty.
		if (index > 0)
			this.labelB = StringPool.decode(6401) + index;

		if (temperature == true)
			this.scaleA = new BigDecimal(8.0D);

		this.applyScales();

		if (unit == true)
			this.enabled = new Boolean(false);

		this.resetItems();
	}

	public Game(Vector aggregate, int index, Game parent, RecordData groupA, RecordData groupC, boolean temperature)
	{
		this();

		// Expects slot 0 to hold a String, slots 1 and 2 Integers and slot 3 a String; any other
		// type throws ClassCastException.
		this.labelB = (String)aggregate.elementAt(0);		
		this.level = ((Integer)aggregate.elementAt(1)).intValue();
		this.mode = ((Integer)aggregate.elementAt(2)).intValue();
		this.labelA = (String)aggregate.elementAt(3);
		this.index = index;
		this.parent = parent;

		this.groupA = groupA;
		// groupB starts as the same reference as groupA until setRecordB replaces it.
		this.groupB = groupA;
		this.groupC = groupC;

		if (temperature == true)
			this.scaleA = new BigDecimal(8.0D);

		this.applyScales();
		this.resetItems();
	}
	
	/* rebuild from stored vector form */
	
	public Game(Vector source)
	{
		// Defaults are set first so that a shorter stored vector leaves the missing optional
		// fields at their constructor values. Each reader uses fixed indices, and neither
		// applyScales nor resetItems runs, so scales and item tables come back exactly as stored.
		this();		
		this.readIdentity(source);
		this.readSizes(source);
		this.readGrid(source);
		this.readTitles(source); 
		this.readCodes(source);
		this.readFields(source);
	}	

	/* sequential read from source vector */	

	protected final void readIdentity(Vector source)
	{
		// Slot 0 must be an int array of at least four values: index, tier, level and mode.
		int[] target = (int[])source.elementAt(0);

		this.index = target[0];
		this.tier = target[1];
		this.level = target[2];
		this.mode = target[3];
	}
	
	protected final void readSizes(Vector source)
	{
		// Slot 1 holds depth, rows and columns in that order.
		int[] target = (int[])source.elementAt(1);

		this.depth = target[0];
		this.rows = target[1];
		this.columns = target[2];
	}
	
	protected final void readGrid(Vector source)
	{
		// Reads slots 2 to 5: the width and height pair, the three points, the two labels and the
		// first three names.
		int[] sizes = (int[])source.elementAt(2);

		this.width = sizes[0];
		this.height = sizes[1];

		int[] points = (int[])source.elementAt(3);

		this.pointX = points[0];
		this.pointY = points[1];
		this.pointZ = points[2];
		
		String[] labels = (String[])source.elementAt(4);

		this.labelA = labels[0];
		this.labelB = labels[1];

		String[] names = (String[])source.elementAt(5);

		this.nameA = names[0];
		this.nameB = names[1];
		this.nameC = names[2];		
	}	

	protected final void readTitles(Vector source)
	{
		// Slot 6 holds titleA and titleB.
		String[] titles = (String[])source.elementAt(6);

		this.titleA = titles[0];
		this.titleB = titles[1];		
	}

	protected final void readCodes(Vector source)
	{
		// Slot 7 needs at least three entries. A three-entry array is accepted and leaves codeC at
		// its default empty string.
		String[] codes = (String[])source.elementAt(7);

		this.titleC = codes[0];
		this.codeA = codes[1];
		this.codeB = codes[2];

		/* fourth code is optional */

		if (codes.length > 3)
			this.codeC = codes[3];
	}
	
	protected final void readFields(Vector source)
	{
		// The stored arrays are assigned by reference, so later changes through setEntryA or
		// setEntryB also change the arrays held in the source vector. Slots 10 and 11 must be
		// present.
		String[] one = (String[])source.elementAt(8);
		String[] two = (String[])source.elementAt(9);

		this.entriesA = one;
		this.entriesB = two;

		this.scaleA = (BigDecimal)source.elementAt(10);
		this.scaleB = (BigDecimal)source.elementAt(11);

		// Each optional block is read only when the vector size exceeds the highest index it uses.
		// For example, slots 13 to 18 need at least 19 elements, and slots 25 to 27 need at least
		// 28.
		if (source.size() > 12)
			this.enabled = (Boolean)source.elementAt(12);

		if (source.size() > 18)
		{
			this.noteA = (String)source.elementAt(13);

			this.itemsA = (String[])source.elementAt(14);
			this.itemsB = (String[])source.elementAt(15);
			this.itemsC = (String[])source.elementAt(16);
			this.itemsD = (String[])source.elementAt(17);
			this.itemsE = (String[])source.elementAt(18);
		}

		if (source.size() > 20)
		{
			this.total = (Integer)source.elementAt(19);
			this.prefix = (String)source.elementAt(20);
		}
		
		if (source.size() > 21)
			this.shortNames = (String[])source.elementAt(21);

		// The type check leaves ratio at its default when slot 22 is null or holds something other
		// than a BigDecimal.
		if ((source.size() > 22) && (source.elementAt(22) instanceof BigDecimal))				
			this.ratio = (BigDecimal)source.elementAt(22);
		
		if ((source.size() > 23) && (source.elementAt(23) instanceof Boolean))
			this.flagA = ((Boolean)source.elementAt(23)).booleanValue();

		// Unlike the neighbouring slots, this one has no type check, so a non-Integer in slot 24
		// throws ClassCastException.
		if (source.size() > 24)
			this.countA = (Integer)source.elementAt(24); 
	
		/* optional trailing fields */
		 
		if (source.size() > 27)
		{
			this.nameD = (String)source.elementAt(25);
			this.nameE = (String)source.elementAt(26);
			this.nameList = (String[])source.elementAt(27);
		}

		if ((source.size() > 28) && (source.elementAt(28) instanceof Integer))				
			this.precision = ((Integer)source.elementAt(28)).intValue();
			
		if ((source.size() > 29) && (source.elementAt(29) instanceof Integer))				
			this.maxLength = ((Integer)source.elementAt(29)).intValue();		
	}	
				
	/* populate to vector for storeage */
	
	protected final Vector toVector()
	{
		// Produces exactly thirty elements, at indices 0 to 29: eight from the identity, size,
		// grid, title and code writers and twenty-two from writeFields. A full round trip through
		// the Vector constructor therefore takes every optional branch.
		Vector target = new Vector();

		this.writeIdentity(target);
		this.writeSizes(target);
		this.writeGrid(target);
		this.writeTitles(target);
		this.writeCodes(target);
		this.writeFields(target);

		return target;
	}
	
	protected final void writeIdentity(Vector target)
	{
		int[] segment = new int[] { this.index, this.tier, this.level, this.mode };

		target.addElement(segment);
	}
	
	protected final void writeSizes(Vector target)
	{
		int[] segment = new int[] { this.depth, this.rows, this.columns };

		target.addElement(segment);
	}
	
	protected final void writeGrid(Vector target)
	{
		int[] sizes = new int[] { this.width, this.height };
		int[] points = new int[] { this.pointX, this.pointY, this.pointZ };
		
		target.addElement(sizes);
		target.addElement(points);

		String[] labels = new String[] { this.labelA, this.labelB };
		String[] names = new String[] { this.nameA, this.nameB, this.nameC };
		
		target.addElement(labels);
		target.addElement(names);
	}
	
	protected final void writeTitles(Vector target)
	{
		String[] titles = new String[] { this.titleA, this.titleB };
		
		target.addElement(titles);
	}
	
	protected final void writeCodes(Vector target)
	{
		// Always writes all four codes, so readCodes restores codeC as well.
		String[] codes = new String[] { this.titleC, this.codeA, this.codeB, this.codeC };
		
		target.addElement(codes);
	}
	
	protected final void writeFields(Vector target)
	{
		// The order here must match the indices in readFields. Inserting or moving an element
		// shifts every later slot and breaks reading of stored vectors.
		target.addElement(this.entriesA);
		target.addElement(this.entriesB);
		target.addElement(this.scaleA);
		target.addElement(this.scaleB);
		target.addElement(this.enabled);
		target.addElement(this.noteA);
		target.addElement(this.itemsA);
		target.addElement(this.itemsB);
		target.addElement(this.itemsC);
		target.addElement(this.itemsD);
		target.addElement(this.itemsE);
		target.addElement(this.total);
		target.addElement(this.prefix);
		target.addElement(this.shortNames);
		target.addElement(this.ratio);
		// Boxed so the instanceof Boolean check in readFields accepts slot 23.
		target.addElement(new Boolean(this.flagA));
		target.addElement(this.countA);
		target.addElement(this.nameD);
		target.addElement(this.nameE);
		target.addElement(this.nameList);
		target.addElement(new Integer(this.precision));
		target.addElement(new Integer(this.maxLength));
	}

	/* fix the decimal places of the scales and the ratio */
	
	private void applyScales()
	{
		// Uses half-up rounding: scaleA 10 becomes 10.00, scaleB 10 becomes 10.0, ratio 1 becomes
		// 1.00, and a scaleA of 8.125 would become 8.13.
		this.scaleA = this.scaleA.setScale(2, BigDecimal.ROUND_HALF_UP);
		this.scaleB = this.scaleB.setScale(1, BigDecimal.ROUND_HALF_UP);
		this.ratio = this.ratio.setScale(2, BigDecimal.ROUND_HALF_UP);
	}
	
	public final void setIndex(int index)
	{
		this.index = index;
	}
	
	public final int getIndex()
	{
		return this.index;
	}
	
	public final void setCountA(Integer count)
	{
		this.countA = count;
	}
	
	public final Integer getCountA()
	{
		return this.countA;
	}
	
	public final void setCountD(Integer count)
	{
		this.countD = count;
	}
	
	public final Integer getCountD()
	{
		return this.countD;
	}
	
	public final void setTotal(Integer total)
	{
		this.total = total;
	}
	
	public final Integer getTotal()
	{
		return this.total;
	}

	public final void setCountB(Integer count)
	{
		this.countB = count;
	}
	
	public final Integer getCountB()
	{
		return this.countB;
	}

	public final void setCountC(Integer count)
	{
		this.countC = count;
	}

	public final Integer getCountC()
	{
		return this.countC;
	}
	
	public final void setLevel(int state)
	{
		this.level = state;
	}
	
	public final int getLevel()
	{
		return this.level;
	}
	
	public final void setMode(int mode)
	{
		this.mode = mode;
	}
	
	public final int getMode()
	{
		return this.mode;
	}
	
	public final void incrementDepth()
	{
		this.depth++;
	}
	
	public final void setDepth(int param)
	{
		this.depth = param;
	}
	
	public final int getDepth()
	{
		return this.depth;
	}
	
	public final void incrementCounter()
	{
		this.counter++;
	}
	
	public final void setCounter(int value)
	{
		this.counter = value;
	}
	
	public final int getCounter()
	{
		return this.counter;
	}
	
	/**
	 * No bounds check: an index outside the array, which has twenty slots by default, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected final void setEntryA(String value, int index)
	{
		this.entriesA[index] = value;
	}
	
	protected final String getEntryA(int index)
	{
		// Returns an empty string for a null slot or an index past the end, but a negative index
		// still throws.
		if ((index < this.entriesA.length) && (this.entriesA[index] != null))
			return this.entriesA[index];
		else
			return new String();
	}
	
	protected final void setEntryC(String value, int index)
	{
		this.entriesC[index] = value;
	}
	
	protected final String getEntryC(int index)
	{
		if ((index < this.entriesC.length) && (this.entriesC[index] != null))
			return this.entriesC[index];
		else
			return new String();
	}

	protected final void setEntryD(String value, int index)
	{
		this.entriesD[index] = value;
	}
	
	protected final String getEntryD(int index)
	{
		if ((index < this.entriesD.length) && (this.entriesD[index] != null))
			return this.entriesD[index];
		else
			return new String();
	}
	
	protected final void setEntryB(String value, int index)
	{
		this.entriesB[index] = value;
	}
	
	protected final String getEntryB(int index)
	{
		if ((index < this.entriesB.length) && (this.entriesB[index] != null))
			return this.entriesB[index];
		else
			return new String();
	}
	
	public final void setLabelB(String labelB)
	{
		this.labelB = labelB;
	}
	
	public final String getLabelB()
	{
		return this.labelB;
	}
	
	public final void setLabelA(String labelA)
	{
		this.labelA = labelA;
	}
	
	public final String getLabelA()
	{
		return this.labelA;
	}

	public final void setParent(Game parent)
	{
		this.parent = parent;
	}
	
	public final Game getParent()
	{
		return this.parent;
	}
	
	public final void setTier(int tier)
	{
		this.tier = tier;
	}
	
	public final int getTier()
	{
		return this.tier;
	}
	
	public final void setScaleB(BigDecimal size)
	{
		this.scaleB = size;
	}
	
	public final BigDecimal getScaleB()
	{
		return this.scaleB;
	}

	public final void setRatio(BigDecimal ratio)
	{
		this.ratio = ratio;
	}
	
	public final BigDecimal getRatio()
	{
		return this.ratio;
	}

	public final void setTitleB(String title)
	{
		this.titleB = title;
	}
	
	public final String getTitleB()
	{
		return this.titleB;
	}

	public final void setEnabled(Boolean state)
	{
		this.enabled = state;
	}
	
	public final Boolean isEnabled()
	{
		return this.enabled;
	}
	
	public final void setHeight(int height)
	{
		this.height = height;
	}
	
	public final int getHeight()
	{
		return this.height;
	}
	
	public final void setTitleA(String title)
	{
		this.titleA = title;
	}
	
	public final String getTitleA()
	{
		return this.titleA;
	}
	
	public final void setWidth(int width)
	{
		this.width = width;
	}
	
	public final int getWidth()
	{
		return this.width;
	}

	public final void setNameB(String name)
	{
		this.nameB = name;
	}
	
	public final String getNameB()
	{
		return this.nameB;
	}

	public final void setScaleA(BigDecimal size)
	{
		this.scaleA = size;
	}
	
	public final BigDecimal getScaleA()
	{
		return this.scaleA;
	}
	
	public final void setNameA(String name)
	{
		this.nameA = name;
	}
	
	public final String getNameA()
	{
		return this.nameA;
	}

	public final void setNameC(String name)
	{
		this.nameC = name;
	}
	
	public final String getNameC()
	{
		return this.nameC;
	}
	
	public final void setNameD(String name)
	{
		this.nameD = name;
	}
	
	public final String getNameD()
	{
		return this.nameD;
	}
	
	public final void setNameE(String name)
	{
		this.nameE = name;
	}
	
	public final String getNameE()
	{
		return this.nameE;
	}
	
	public final void setPrecision(int precision)
	{
		this.precision = precision;
	}
	
	public final int getPrecision()
	{
		return this.precision;
	}			

	public final void setMaxLength(int max)
	{
		this.maxLength = max;
	}
		
	public final int getMaxLength()
	{
		return this.maxLength;
	}
	
	/**
	 * Replaces all three grids with new i by j arrays holding zeros, discarding earlier contents;
	 * it must run before gridCols can report a non-zero count.
	 */
	protected final void allocateGridA(int i, int j)
	{
		this.gridValues=new int[i][j];
		this.gridLimits=new int[i][j];
		this.gridExtra=new int[i][j];
		
		for(int k=0;k<i;k++)
		for(int l=0;l<j;l++)
		{
			this.gridValues[k][l]=0;
			this.gridLimits[k][l]=0;
			this.gridExtra[k][l]=0;
		}
	}

	/**
	 * Must run before takeGridSlot, which otherwise dereferences a null buffer.
	 */
	protected final void allocateBuffers(int i, int j)
	{
		this.gridOne=new int[i][j];
		this.gridTwo=new int[i][j];
		this.gridThree=new int[i][j];

		for(int k=0;k<i;k++)
		for(int l=0;l<j;l++)
		{
			this.gridOne[k][l]=0;
			this.gridTwo[k][l]=0;
			this.gridThree[k][l]=0;
		}
	}
	
	/* return row based on target column */

	protected final int takeGridSlot(int column, int value, int buffer)
	{
		// The column argument is one-based. The method scans rows from the top for the first zero
		// cell in that column, stores the value there and returns the one-based row, or 0 when the
		// column is full. For example, with rows 0 and 1 filled in column 2, it writes row 2 and
		// returns 3. Storing the value 0 leaves the cell looking free, and column 0 throws.
		int[][] target = null;

		if (buffer == 0)
			target = this.gridOne;
		else if (buffer == 1)
			target = this.gridTwo;
		else
			target = this.gridThree;		

		for (int row = 0; row < target.length; row++)
		{
			if (target[row][column - 1]==0)
			{
				target[row][column - 1] = value;
				return (row + 1);
			}
		}
		
		return 0;
	}
	
	/* return column total */

	public final int gridCols()
	{
		// Returns 0 before allocateGridA runs or when it was called with zero rows; otherwise it
		// returns the width of the first row.
		if ((this.gridValues==null) || (this.gridValues.length==0))
			return 0;
		else
			return this.gridValues[0].length;
	}

	public final void setNameListItem(String value, int index)
	{
		this.nameList[index] = value;
	}
		
	public final String getNameListItem(int index)
	{
		return this.nameList[index];
	}
	
	public final void setShortName(String value, int index)
	{
		this.shortNames[index] = value;
	}
	
	public final String getShortName(int index)
	{
		return this.shortNames[index];
	}
		
	public final void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}
		
	public final String getPrefix()
	{
		return this.prefix;
	}

	/**
	 * Despite its name, this stores the rows value that getM returns and computeN reads.
	 */
	public final void setCountMaxM(int value)
	{
		this.rows = value;
	}

	public final int getM()
	{
		return this.rows;
	}
	
	public final void setN(int value)
	{
		this.columns = value;
	}

	public final int getN()
	{
		return this.columns;
	}
	
	public final void computeN()
	{
		// Example: rows 5 and depth 3 give columns 7. The result depends on the current depth, so
		// it should be called after any incrementDepth or setDepth.
		this.columns = this.rows + this.depth - 1;
	}

	public final void setPointY(int i)
	{
		this.pointY=i;
	}
	
	public final int getPointY()
	{
		return this.pointY;
	}

	public final void setGroupTitle(String groupTitle)
	{
		this.titleC = groupTitle;
	}
	
	public final String getGroupTitle()
	{
		return this.titleC;
	}
	
	public final void setPointX(int i)
	{
		this.pointX=i;
	}
	
	public final int getPointX()
	{
		return this.pointX;
	}

	public final void setRecordA(RecordData group)
	{
		this.groupA = group;
	}
	
	public final RecordData getRecordA()
	{
		return this.groupA;
	}
	
	public final void setRecordB(RecordData group)
	{
		this.groupB = group;
	}
	
	public final RecordData getRecordB()
	{
		return this.groupB;
	}
	
	public final void setRecordC(RecordData group)
	{
		this.groupC = group;
	}
	
	public final RecordData getRecordC()
	{
		return this.groupC;
	}
	
	public final void setPointZ(int i)
	{
		this.pointZ=i;
	}
	
	public final void setCodeA(String value)
	{
		this.codeA = value;
	}

	public final String getCodeA()
	{
		return this.codeA;
	}
	
	public final void setCodeB(String value)
	{
		this.codeB = value;
	}

	public final String getCodeB()
	{
		return this.codeB;
	}
	
	public final void setCodeC(String value)
	{
		this.codeC = value;
	}

	public final String getCodeC()
	{
		return this.codeC;
	}	
	
	public final void setNoteA(String noteA)
	{
		this.noteA = noteA;
	}
	
	public final String getNoteA()
	{
		return this.noteA;
	}

	public final void setFlagA(boolean flag)
	{
		this.flagA = flag;
	}
			
	public final boolean isFlagA()
	{
		return this.flagA;
	}
	
	public final void setHandler(PositionCalculator handler)
	{
		this.handler = handler;
	}
	
	public final PositionCalculator getHandler()
	{
		return this.handler;
	}

	/* source selects item list 0..4 */

	public final String lookupItem(int source, int index)
	{
		// Maps sources 0 to 4 to item tables A to E, and any other source gives an empty string.
		// The index is not range-checked by the table getters.
		switch (source)
		{
			case 0:
				return this.getItemsA(index);
			case 1:
				return this.getItemsB(index);
			case 2:
				return this.getItemsC(index);
			case 3:
				return this.getItemsD(index);
			case 4:
				return this.getItemsE(index);
			default:
				return new String();
		}
	}

	public final void setItem(String value, int source, int index)
	{
		// An unknown source is silently ignored and stores nothing.
		switch (source)
		{
			case 0:
				this.setItemsA(value, index);
				break;
			case 1:
				this.setItemsB(value, index);
				break;
			case 2:
				this.setItemsC(value, index);
				break;
			case 3:
				this.setItemsD(value, index);
				break;
			case 4:
				this.setItemsE(value, index);
				break;
		}
	}
		
	public final void setItemsA(String item, int index)
	{
		this.itemsA[index] = item;
	}
		
	public final String getItemsA(int index)
	{
		// Turns a null slot into an empty string, but unlike getEntryA an out-of-range index
		// throws.
		if (this.itemsA[index]!= null)
			return this.itemsA[index];
		else
			return new String();
	}
	
	public final void setItemsB(String item, int index)
	{
		this.itemsB[index] = item;
	}

	public final String getItemsB(int index)
	{
		if (this.itemsB[index] != null)
			return this.itemsB[index];
		else
			return new String();
	}

	public final void setItemsC(String item, int index)
	{
		this.itemsC[index] = item;
	}

	public final String getItemsC(int index)
	{
		if (this.itemsC[index] != null)
			return this.itemsC[index];
		else
			return new String();
	}

	public final void setItemsD(String item, int index)
	{
		this.itemsD[index] = item;
	}

	public final String getItemsD(int index)
	{
		if (this.itemsD[index] != null)
			return this.itemsD[index];
		else
			return new String();
	}

	public final void setItemsE(String item, int index)
	{
		this.itemsE[index] = item;
	}

	public final String getItemsE(int index)
	{
		if (this.itemsE[index] != null)
			return this.itemsE[index];
		else
			return new String();
	}

	/**
	 * Always reallocates the tables at sizes 16, 8, 5, 2 and 2, whatever sizes were read from a
	 * stored vector, and also resets noteA and flagA.
	 */
	protected final void resetItems()
	{
		/* remove previous */

		for (int i=0; i<this.itemsA.length; i++)
			this.itemsA[i] = null;

		for (int i=0; i<this.itemsB.length; i++)
			this.itemsB[i] = null;

		for (int i=0; i<this.itemsC.length; i++)
			this.itemsC[i] = null;

		for (int i=0; i<this.itemsD.length; i++)
			this.itemsD[i] = null;

		for (int i=0; i<this.itemsE.length; i++)
			this.itemsE[i] = null;

		this.itemsA = new String[16];
		this.itemsB = new String[8];
		this.itemsC = new String[5];
		this.itemsD = new String[2];
		this.itemsE = new String[2];

		this.noteA = new String();
		this.flagA = false;
	}

	public final Object lookupValue(String label)
	{
		// An empty label gives an empty string; a null label throws NullPointerException.
		if (label.length() == 0)
			return new String();

		// Only the first character is examined. 'S' returns scaleA, 'A' or 'K' returns labelB, 'G'
		// returns depth boxed as an Integer, and anything else returns an empty string.
		switch (label.charAt(0))
		{
			case 'S':
				return this.getScaleA();
			case 'A':
			case 'K':
				return this.getLabelB();
			case 'G':
				return new Integer(this.getDepth());
			default:
				return new String();
		}
	}
}
