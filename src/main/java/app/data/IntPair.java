/*
 * Holds two ints, start and end; only end can change after construction, through same-package
 * code.
 */
package app.data;

public final class IntPair {
	private int start;
	private int end;
	public IntPair(int val1, int val2){
		start=val1;
		end=val2;
	}
	protected final int getStart(){
		return start;
	}
	protected final void setEnd(int val2){
		end=val2;
	}
	protected final int getEnd(){
		return end;
	}
}
