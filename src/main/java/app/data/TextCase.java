package app.data;


import app.strings.StringPool;
/**
 * Provides methods for manipulating Strings regarding character cases and spacing.
 */
public final class TextCase {
	/**
	 * Returns the supplied String with its words upper-cased, except for a few words
	 * that are kept in a fixed form or lower-cased.
	 * 
	 * @param s
	 *            input String.
	 * 
	 * @return the converted String, words separated by single spaces.
	 */
	public static final String toTitleCase(String s){
		String regex=StringPool.decode(2690);
		s=s.replaceAll(regex, StringPool.decode(3501));
		regex=StringPool.decode(5035);
		s=s.replaceAll(regex, StringPool.decode(3501));
		String[] splitstrings=s.split(StringPool.decode(3501));
		StringBuilder newtext=new StringBuilder();
		String temp;
		for (int i=0;i<splitstrings.length;i++){
			temp=splitstrings[i];
			if(temp.equalsIgnoreCase(StringPool.decode(5038))){
				temp=StringPool.decode(5038);
			}
			else if(temp.equalsIgnoreCase(StringPool.decode(5042))){
				temp=StringPool.decode(5042);
			}
			else if(temp.equalsIgnoreCase(StringPool.decode(5048)) || temp.equalsIgnoreCase(StringPool.decode(5052))|| temp.equalsIgnoreCase(StringPool.decode(5056))|| temp.equalsIgnoreCase(StringPool.decode(5059))){
				temp=temp.toLowerCase();
			}
			else{
				for(int c=0;c<temp.length();c++){
					if(temp.charAt(c)!='\u00DF'){//sharp s has no single-character upper case
						temp=temp.replace(temp.charAt(c), Character.toUpperCase(temp.charAt(c)));
					}
				}
			}
			if(i!=0){//separate words by a single space
				newtext.append(' ');
			}
			newtext.append(temp);
		}
		return newtext.toString();
	}
	
	/**
	 * Returns the last digit of the provided String.
	 * 
	 * @param  string for which the last digit is to be determined.
	 * 
	 * @see	java.lang.String
	 */
	public static final int lastDigit(String s){
		Integer i=new Integer(0);
		try{
			i=new Integer(s.substring(s.length()-1, s.length()));
		}
		catch(NumberFormatException ex){
		}
		return i.intValue();
	}
	
	
		public static final String spaceLetters(String s){
			s=s.toUpperCase();
			StringBuffer sb=new StringBuffer(s);
			for(int i=sb.length()-1;i>0;i--){
				sb=sb.insert(i, ' ');
			}
			return sb.toString();
		}
	
	
	
	public static final String replaceUmlauts(String s){
		boolean allUpperCase=true;
		for (int i=0;i<s.length();i++){
			if(s.charAt(i)!='\u00DF' && Character.isLowerCase(s.charAt(i)) ){
				allUpperCase=false;
			}
		}
		for(int cindex=0;cindex<s.length();cindex++){
			switch(s.charAt(cindex)){
				case 'ä': s=s.replaceAll(StringPool.decode(8414), StringPool.decode(8416));
						 break;
				case 'Ä': if(allUpperCase)
							s=s.replaceAll(StringPool.decode(8419), StringPool.decode(8421));
						else
							s=s.replaceAll(StringPool.decode(8419), StringPool.decode(8424));
				  		break;
				case 'ö': s=s.replaceAll(StringPool.decode(8427), StringPool.decode(8429));
						 break;
				case 'Ö': if(allUpperCase)
							s=s.replaceAll(StringPool.decode(8432), StringPool.decode(8434));
						else
							s=s.replaceAll(StringPool.decode(8432), StringPool.decode(8437));
					  		break;
				case 'ü': s=s.replaceAll(StringPool.decode(8440), StringPool.decode(8442));
		 				 break;
				case 'Ü': if(allUpperCase)
							s=s.replaceAll(StringPool.decode(8445), StringPool.decode(8447));
						else
							s=s.replaceAll(StringPool.decode(8445), StringPool.decode(8450));
		 					  		break;
				case 'ß': if(allUpperCase)
							s=s.replaceAll(StringPool.decode(8453), StringPool.decode(8455));
						else
							s=s.replaceAll(StringPool.decode(8453), StringPool.decode(8458));
		 					  		break;
				default: break;
			}
		}
		return s;
	}
	
	
	
}
