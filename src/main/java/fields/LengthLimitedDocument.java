package fields;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public final class LengthLimitedDocument extends PlainDocument {
	
	final LengthLimitedField field;
	public LengthLimitedDocument(LengthLimitedField paramField){
		super();
		field=paramField;
	}
	
	
	public final void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if(str==null)
			return;
		if(str.length()<1)
			return;
		// When full, a single typed character replaces the one at offs. Afterwards the length is
		// below the limit, so the next check no longer applies.
		if(str.length()==1 && this.getLength()==field.maxLength){//limit has been reached
			super.remove(offs, 1);//delete currently present character to make space for overwrite
		}
		if(str.length()<=field.maxLength-offs && this.getLength()==field.maxLength){//limit has been reached
			super.remove(offs, str.length());//delete currently present characters to make space
		}
		// Text that would exceed maxLength is dropped silently.
		if(this.getLength()+str.length() <=field.maxLength){//insert only if limit has not been reached
			super.insertString(offs,str,a);
			return;
		}
		
	}
	
	
}
