/*
 * Filters text typed into an ExpressionField, reading the parent field's mode on every insert;
 * only the first character of each inserted string is checked, so the whole string is accepted if
 * that character passes.
 */
package fields;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public final class ExpressionDocument extends PlainDocument {
	
	final ExpressionField field;//parent field, needed to check its mode
	public ExpressionDocument(ExpressionField paramField){
		super();
		field=paramField;
	}
	
	
	public final void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if(str==null)
			return;
		if(str.length()<1)
			return;
		char ch=str.charAt(0);
		// Accepted: space, comma, minus, or '/' through '9', which covers '/' and the digits.
		if(ch!=' ' && ch!=',' && ch!='-' && (ch<'/' || ch>'9') ){//wrong input
			return;
		}
		else if(!ExpressionField.isRangeMode(field) && ch=='-'){
			return;
		}
		else if(ExpressionField.isRangeMode(field) && (ch=='/' || ch==',')){
			return;
		}
		super.insertString(offs,str,a);
	}
	
	
}
