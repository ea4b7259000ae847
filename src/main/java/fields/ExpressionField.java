/*
 * Text field whose construction-time mode decides, through its ExpressionDocument, which
 * characters may be inserted.
 */
package fields;

import javax.swing.JTextField;
import javax.swing.text.Document;

public final class ExpressionField extends JTextField {
	
	private boolean rangeMode;
	
	public ExpressionField(boolean isRangeField){
		super();
		rangeMode=isRangeField;
	}
	
	/**
	 * JTextField's constructor calls this during super().
	 */
	protected final Document createDefaultModel(){
		return new ExpressionDocument(this);
	}
	static final boolean isRangeMode(ExpressionField field){
		return field.rangeMode;
	}
}
