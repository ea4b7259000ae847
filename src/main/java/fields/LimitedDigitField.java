/*
 * Single-digit text field; its LimitedDigitDocument reads the mode flag on each insert and rejects
 * digits above 5 in range mode.
 */
package fields;

import javax.swing.JTextField;
import javax.swing.text.Document;

public final class LimitedDigitField extends JTextField {
	
	private boolean rangeMode=true;//true: only digits up to 5 are accepted
	
	public LimitedDigitField(boolean isRange){
		super();
		rangeMode=isRange;
	}
	
	/**
	 * Called from super(), before rangeMode is assigned.
	 */
	protected final Document createDefaultModel(){
		return new LimitedDigitDocument(this);
	}
	static final boolean isRangeMode(LimitedDigitField field){
		return field.rangeMode;
	}
}
