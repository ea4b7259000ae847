/*
 * Text field whose document, LengthLimitedDocument, caps its content at the maxLength set in the
 * constructor.
 */
package fields;

import javax.swing.JTextField;
import javax.swing.text.Document;

public final class LengthLimitedField extends JTextField {
	
	int maxLength=0;
	
	public LengthLimitedField(int pLength){
		super();
		maxLength=pLength;
	}
	
	protected final Document createDefaultModel(){
		return new LengthLimitedDocument(this);
	}

}
