/*
 * Holds application-wide state in static fields, so every caller reads and writes one shared copy
 * through static getters and setters. resetAll returns the session fields (score, current game,
 * the three vectors, names, title, lock and pause flags, level index) to their starting values.
 * The display and diagnostic toggles and ready keep their values across it. setPaused and setMuted
 * set dirty only when the value really changes. dirty goes back to false only through setDirty or
 * resetAll.
 */
package app.data;

import app.strings.StringPool;
import java.util.Vector;

public final class GlobalState
{
	/**
	 * These toggles, from gridOn through visible, start true and are not touched by resetAll.
	 */
	private static boolean gridOn = true;
	private static boolean trace = true;
	private static boolean debug = true;
	private static boolean strict = true;
	private static boolean soundOn = true;
	private static boolean musicOn = true;
	private static boolean visible = true;
	private static boolean locked = false;
	private static Vector vectorA;
	private static Vector vectorB;
	private static Vector vectorC;
	
	/* current record */

	private static Game currentGame;
	
	/**
	 * No setter exists for score, so it changes only when resetAll swaps in a new Integer of zero.
	 */
	private static Integer score = new Integer(0);
	
	private static boolean active = false;

	private static boolean loaded = false;

	private static String title = new String();
	/**
	 * resetAll repeats this same StringPool.decode call, so after a reset nazwaA holds the decoded
	 * pool string again rather than an empty one.
	 */
	private static String nazwaA = StringPool.decode(4269); 
	private static String nazwaB = new String();

	private static boolean enabledFlag = true;
	private static boolean muted = false;
	private static boolean dirty = false;
	/**
	 * With no initializer this starts false by Java defaults, the same value resetAll gives it.
	 */
	private static boolean paused;
	/**
	 * Starts at 1, and resetAll restores 1; setLevelIndex stores any int without a range check.
	 */
	private static int levelIndex = 1;
	/**
	 * Not part of resetAll, so a reset leaves ready as it was.
	 */
	private static boolean ready = false;
	
	/**
	 * Assigns the fields directly instead of going through setPaused or setMuted, so the reset
	 * does not itself mark the state dirty. dirty ends false after it.
	 */
	public static final void resetAll()
	{
		GlobalState.active = false;
		GlobalState.loaded = false;
		GlobalState.score = new Integer(0);
		GlobalState.currentGame = null;
		GlobalState.vectorA = null;
		GlobalState.vectorB = null;
		GlobalState.vectorC = null;
		GlobalState.locked = false;
		GlobalState.nazwaA = StringPool.decode(4269);
		GlobalState.nazwaB = new String();
		GlobalState.title = new String();
		GlobalState.enabledFlag = true;
		GlobalState.muted = false;
		GlobalState.dirty = false;
		GlobalState.paused = false;
		GlobalState.levelIndex = 1;
	}
	
	public static final boolean isReady()
	{
		return ready;
	}
	
	public static final void setReady(boolean value)
	{
		ready = value;
	}
	
	public static final int getLevelIndex()
	{
		return levelIndex;
	}

	public static final void setLevelIndex(int value)
	{
		levelIndex = value;
	}
	
	public static final boolean isPaused()
	{
		return paused;
	}
	
	/**
	 * A call with the current value changes nothing. For example, setPaused(false) while already
	 * unpaused leaves dirty as it was, while setPaused(true) sets both fields.
	 */
	public static final void setPaused(boolean state)
	{
		if (GlobalState.paused != state)
		{
			GlobalState.dirty = true;
			GlobalState.paused = state;
		}
	}
	
	public static final boolean isMuted()
	{
		return muted;
	}
	
	public static final void setMuted(boolean state)
	{
		if (GlobalState.muted != state)
		{
			GlobalState.dirty = true;
			GlobalState.muted = state;
		}
	}

	public static final boolean isDirty()
	{
		return dirty;
	}
	
	/**
	 * Overwrites dirty with no comparison; this and resetAll are the only places that clear it.
	 */
	public static final void setDirty(boolean state)
	{
		GlobalState.dirty = state;
	}
	
	public static final Integer getScore()
	{
		return score;
	}
	
	public static final void setCurrentGame(Game global)
	{
		currentGame = global;
	}
	
	public static final Game getCurrentGame()
	{
		return currentGame;
	}
	
	public static final void setLocked(boolean state)
	{
		locked = state;
	}
	
	public static final void setVectorA(Vector vectorA)
	{
		GlobalState.vectorA = vectorA;
	}
	
	public static final Vector getVectorA()
	{
		return vectorA;
	}
	
	public static final void setVectorB(Vector vectorB)
	{
		GlobalState.vectorB = vectorB;
	}
	
	public static final Vector getVectorB()
	{
		return vectorB;
	}
	
	public static final void setVectorC(Vector vectorC)
	{
		GlobalState.vectorC = vectorC;
	}
	
	public static final Vector getVectorC()
	{
		return vectorC;
	}
	
	public static final boolean isActive()
	{
		return active;
	}
	
	public static final void setActive(boolean state)
	{
		active = state;
	}
	
	public static final boolean isEnabledFlag()
	{
		return enabledFlag;
	}
	
	public static final void setEnabledFlag(boolean state)
	{
		enabledFlag = state;
	}

	public static final String getTitle()
	{
		return title;
	}
	
	/**
	 * A null argument keeps the old title. title starts as an empty String and resetAll sets
	 * another, so getTitle never returns null.
	 */
	public static final void setTitle(String string)
	{
		if (string != null)
			title = string;
	}
	
	public static final String getNameA()
	{
		return nazwaA;
	}
	
	public static final void setNameA(String string)
	{
		if (string != null)
			nazwaA = string;
	}
	
	public static final String getNameB()
	{
		return nazwaB;
	}
	
	/**
	 * Same null rule as setTitle; nazwaB starts and resets to an empty String, so getNameB never
	 * returns null.
	 */
	public static final void setNameB(String string)
	{
		if (string != null)
			nazwaB = string;
	}
	
	public static final boolean isVisible()
	{
		return visible;
	}
	
	public static final void setVisible(boolean state)
	{
		visible = state;
	}

	public static final boolean isSoundOn()
	{
		return soundOn;
	}
	
	public static final void setSoundOn(boolean state)
	{
		soundOn = state;
	}
	
	public static final boolean isMusicOn()
	{
		return musicOn;
	}
	
	public static final void setMusicOn(boolean state)
	{
		musicOn = state;
	}

	public static final boolean isGridOn()
	{
		return gridOn;
	}
	
	public static final void setGridOn(boolean state)
	{
		gridOn = state;
	}

	public static final boolean isTrace()
	{
		return trace;
	}
	
	public static final void setTrace(boolean state)
	{
		trace = state;
	}	

	public static final boolean isDebug()
	{
		return debug;
	}
	
	public static final void setDebug(boolean state)
	{
		debug = state;
	}
	
	public static final boolean isStrict()
	{
		return strict;
	}
	
	public static final void setStrict(boolean state)
	{
		strict = state;
	}
}
