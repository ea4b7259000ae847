package fields;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public final class LimitedDigitDocument extends PlainDocument {
	
	final LimitedDigitField field;//parent field, needed to check its mode
	public LimitedDigitDocument(LimitedDigitField paramField){
		super();
		field=paramField;
	}
	
	
	public final void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if(str==null)
			return;
		if(str.length()!=1)//only insert when just one character is entered, prevent change of entire string
			return;
		if(offs!=0)//may only insert at the beginning of the field
			return;
		char ch=str.charAt(0);
		if(ch!=' ' && (ch<'0' || ch>'9') ){//wrong input
			return;
		}
		else if(LimitedDigitField.isRangeMode(field) && ch>'5'){//in this mode only digits up to 5 are accepted
			return;
		}
		else if(this.getLength()==0){//empty Field
			super.insertString(offs,str,a);
			return;
		}
		else if(this.getLength()==1){//field already contains a digit
			super.remove(offs, 1);//delete currently present digit
			super.insertString(offs,str,a);//overwrite it with new digit
			return;
		}
	}
	
	
}
