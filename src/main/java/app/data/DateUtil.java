/*
 * Converts date strings to and from Dates and milliseconds with patterns from StringPool, and does
 * arithmetic on them. Most arithmetic methods subtract the reference date's milliseconds to treat
 * a date as a duration, compute, then add the reference back before formatting. parseDate pads
 * shorter inputs by length before parsing, and results are cut to the input length, capped by
 * Limits.getMaxLength. Invalid input yields an empty String, null or zero rather than an
 * exception. Some methods read Settings or write into a Record, but only when its flag is true.
 */
package app.data;

import app.strings.StringPool;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Provides auxiliary methods related to handling of dates.
 */
public final class DateUtil {
	
	
	/**
	 * Deletes the character at index 8 of the formatted current time, so the result is one
	 * character shorter than the pattern's output.
	 */
	public final String currentDateString(){
		String now=formattedNow();
		now=(new StringBuffer(now)).deleteCharAt(8).toString();
		return now;
	}
	
	
	/**
	 * Returns a String representation of a date.
	 * 
	 * @param d
	 *            the Date.
	 * 
	 * @return the formatted date.
	 */
	public final String formatDate(Date d){
		// Uses the same pattern as parseDate and the reference-date conversions, so its output can
		// be parsed again by them.
		SimpleDateFormat f=new SimpleDateFormat(StringPool.decode(2462));
		return f.format(d);
	}
	
	
	private String formattedNow(){
		Date d=new Date();
		// A new SimpleDateFormat is built on each call because SimpleDateFormat is not
		// thread-safe, so no instance is shared.
		SimpleDateFormat f=new SimpleDateFormat(StringPool.decode(10975));
		return f.format(d);
	}
	
	/**
	 * The caller supplies the pattern; an invalid pattern makes the SimpleDateFormat constructor
	 * throw IllegalArgumentException.
	 */
	public final String formatNow(String formatString){
		Date d=new Date();
		SimpleDateFormat f=new SimpleDateFormat(formatString);
		return f.format(d);
	}
	
	
	/**
	 * Creates a Date object corresponding to the provided date string.
	 * 
	 * @param d
	 *            a String in a supported format.
	 * 
	 * @return the Date object.
	 */
	public final Date parseDate(String d) {
		StringBuffer s=new StringBuffer(d);
		// Inputs of 8, 10 or 11 characters get different suffixes so that they reach the full
		// pattern; 9 characters are rejected with null, and any other length is parsed as given.
		switch(d.length()){
			case 8: s.append(StringPool.decode(2452));
					break;
			case 9: return null;
			case 10: s.append(StringPool.decode(2457));
					break;
			case 11: s.append(StringPool.decode(2460));
					break;
			default: break;
		}
		SimpleDateFormat k=new SimpleDateFormat(StringPool.decode(2462));
		Date date=null;
		try {
			date=k.parse(s.toString());
		} catch (ParseException e) {}
		// Null when parsing failed; every caller in this class checks for it.
		return date;
	}
	
	
	/**
	 * Returns an empty String for empty, 9-character or unparsable input. Inputs shorter than 8
	 * characters still produce at most 8 characters of output.
	 */
	public final String normalizeDate(String s, String fieldString){
		String newValue=s.trim();
		int len=newValue.length();
		if(len==0 || len==9)
			return new String();
		if(len<8)
			len=8;
		if(fieldString.length()>8){
			switch(len){
			case 8: newValue=newValue+StringPool.decode(2452);
					break;
			case 10: newValue=newValue+StringPool.decode(2457);
					break;
			case 11: newValue=newValue+StringPool.decode(2460);
					break;
			default: break;
			}
			// A value ending in a dot plus one digit, or a dot plus two digits, gets the matching
			// suffix. The checks run in order, so an append by the first can change what the
			// second sees.
			if(newValue.length()>8){
				if(newValue.charAt(newValue.length()-2)=='.'){
					newValue=newValue+StringPool.decode(2457);}
				if(newValue.charAt(newValue.length()-3)=='.'){
					newValue=newValue+StringPool.decode(2460);}
			}
		}
		SimpleDateFormat k=new SimpleDateFormat(fieldString);//SimpleDateFormatString=format of current field parameter
		Date date=null;
		try {
			date=k.parse(newValue);
		} catch (ParseException e) {
		}
		if(date==null)
			return new String();//invalid
		// Formatting the parsed date again gives the field pattern's own text. The cut keeps it no
		// longer than the trimmed input, or 8 characters for shorter input.
		newValue=k.format(date);//format
		if(newValue.length()>len)//cut extra characters
			newValue=newValue.substring(0, len);
		return newValue;
	}
	
	
	public final int currentSchoolYear(){
		GregorianCalendar g= new GregorianCalendar();
		int year=g.get(Calendar.YEAR);
		// MONTH is 0-based, so months 7 to 12 give year+1, and January to June give the current
		// year.
		if (g.get(Calendar.MONTH)+1>6)//months are counted from 0
			return year+1;
		return year;
	}
	
	
	/**
	 * Values 999 to 9999 pass unchanged. With the current year's offset from 2000 at 10, 30
	 * becomes 1930 and 5 becomes 2005. Zero, negatives and 100 to 998 give 0.
	 */
	public final Integer expandYear(Integer year){//Turn two-digit years into four-digit ones
		if(year.intValue()>=999 && year.intValue()<=9999)
			return year;
		if(year.intValue()>0 && year.intValue()<100){
			int fullyear;
			if(year.intValue()>(int)(new GregorianCalendar()).get(Calendar.YEAR)-2000)
				fullyear=year.intValue()+1900;
			else
				fullyear=year.intValue()+2000;
			return new Integer(fullyear);
		}
		return new Integer(0);
	}
	
	
	public final boolean isWithinSeconds(String dateString1, String dateString2){
		// Only mode index 2 enables the check; other modes return false without parsing.
		if (Settings.getModeIndex() != 2){
			return false;
		}
		Date d1=parseDate(dateString1);
		Date d2=parseDate(dateString2);
		if (d1==null || d2==null){
			return false;
		}
		long diff=d2.getTime()-d1.getTime();
		// The spinner value counts as seconds and bounds the difference in either direction
		// inclusively. With 5, a difference of 5000 ms passes and 5001 ms fails.
		if (diff > Settings.getSpinnerValue()*1000 || diff < -Settings.getSpinnerValue()*1000){
			return false;
		}
		return true;
	}
	
	
	public final String addDates(String d1, String d2){
		/*Returns normalized date, e.g. d1+d2.*/
		d1=d1.trim();
		d2=d2.trim();
		if(d1.length()<8 || d2.length()<8){//at least eight characters required
			return new String();
		}
		int outputLength=d1.length();
		if(d2.length()>d1.length()){//fill up if necessary
			outputLength=d2.length();
		}
		if(outputLength > Limits.getMaxLength()){
			outputLength=Limits.getMaxLength();
		}
		Date date1=parseDate(d1);
		Date date2=parseDate(d2);
		if(date1==null || date2==null){
			return new String();
		}
		// Both dates contain the reference offset once, so it is subtracted once: result = ref +
		// (d1 - ref) + (d2 - ref).
		long rollBackMillis=toMillis(StringPool.decode(4197), StringPool.decode(2462));
		long newDateLong=date2.getTime()+date1.getTime()-rollBackMillis;
		return (formatDate(new Date(newDateLong))).substring(0,outputLength);
	}
	
	
	public final String shiftDate(String startDateString, int periodSeconds, long rollbackMillis){
		/*Returns normalized date, e.g. startDate+periodSeconds, or empty String in case of invalid parameters.*/
		startDateString=startDateString.trim();
		if(startDateString.length()<8){//invalid
			return new String();
		}
		int outputLength=startDateString.length();
		if(outputLength > Limits.getMaxLength()){
			outputLength=Limits.getMaxLength();
		}
		Date startDate=parseDate(startDateString);
		if(startDate==null){
			return new String();
		}
		// The start is reduced to a duration, and periodSeconds and rollbackMillis are applied to
		// it.
		long rollbackDate=toMillis(StringPool.decode(4197), StringPool.decode(2462));
		long newDateLong=(startDate.getTime()-rollbackDate);
		newDateLong=newDateLong+periodSeconds*1000L-rollbackMillis;
		// Clamping to 0 before adding the reference back means the result is never earlier than
		// the reference date.
		if(newDateLong < 0){
			newDateLong=0;
		}
		newDateLong=newDateLong+rollbackDate;
		return (formatDate(new Date(newDateLong))).substring(0,outputLength);
	}
	
	
	public final String dateDifference(String startDateString, String finishDateString){
		/*Returns normalized date, e.g. d2-d1.*/
		startDateString=startDateString.trim();
		finishDateString=finishDateString.trim();
		if(startDateString.length()<8 || finishDateString.length()<8){//at least eight characters required
			return new String();
		}
		int outputLength=finishDateString.length();
		if(startDateString.length()>finishDateString.length()){//fill up if necessary
			outputLength=startDateString.length();
		}
		if(outputLength > Limits.getMaxLength()){
			outputLength=Limits.getMaxLength();
		}
		Date startDate=parseDate(startDateString);
		Date finishDate=parseDate(finishDateString);
		if(startDate==null || finishDate==null){
			return new String();
		}
		long rollbackDate=toMillis(StringPool.decode(4197), StringPool.decode(2462));//refDateString
		long newDateLong=(finishDate.getTime()-startDate.getTime());
		// A finish earlier than the start gives an empty String rather than a negative duration.
		if(newDateLong < 0){
			return new String();
		}
		// The duration is expressed as a date counted from the reference date, so that formatDate
		// can print it.
		newDateLong=newDateLong+rollbackDate;
		return (formatDate(new Date(newDateLong))).substring(0,outputLength);
	}
	
	
	public final String scaleTime(int factor, String timeString, String fieldString){
		if (fieldString.equals(StringPool.decode(2262))){//no conversion for this field, return input
			return timeString;
		}
		long basicMillis1=toMillis(timeString, StringPool.decode(2266));
		// The field's duration is the difference between two strings parsed with the same pattern,
		// one with fieldString appended and one without. The time is then moved by factor times
		// that duration; for example, factor 3 on a field worth 2 units adds 6 units.
		long basicMillis2=toMillis(StringPool.decode(2275)+fieldString, StringPool.decode(2266));
		long basicMillis3=toMillis(StringPool.decode(2279), StringPool.decode(2266));
		long scaledMillis=basicMillis2-basicMillis3;
		long newMillis=basicMillis1+scaledMillis*factor;
		java.util.Date d=new java.util.Date(newMillis);
		SimpleDateFormat f=new SimpleDateFormat(StringPool.decode(2266));
		return f.format(d);
	}
	
	
	public final void setDividedTime(int days, Record recidx1, String timeString, String fieldString, String subject){
		int monthlength=monthFromCode(subject);
		if (days<0)//round negative quotients downwards
			days-=monthlength-1;
		int months=0;
		// A code that maps to 0 leaves months at 0, so the time is scaled by zero.
		if (monthlength != 0)//guard against divide by zero
			months=days/monthlength;
		if(recidx1.getFlag().booleanValue())
			recidx1.setValue(scaleTime(months, timeString, fieldString));
	}
	
	
	
	protected final void setDividedTimeFlagged(int days, Record rec1, String timeString, String fieldString, String subject, int overrideCheckboxFlag){
		int monthlength=monthFromCode(subject);
		if (days<0)//round negative quotients downwards
			days-=monthlength-1;
		int months=0;
		if (monthlength != 0)//guard against divide by zero
			months=days/monthlength;
		if(rec1.getFlag().booleanValue()){
			// With overrideCheckboxFlag 0, the same scaled time is also stored through setValue.
			rec1.setValueWithFlag(scaleTime(months, timeString, fieldString), overrideCheckboxFlag);
			if(overrideCheckboxFlag == 0){
				rec1.setValue(scaleTime(months, timeString, fieldString));
			}
		}
	}
	
	
	public final String interpolate(String fromtofieldcontent,double factor){
		Date fromToDate=parseDate(fromtofieldcontent);
		if(fromToDate==null){
			return new String();
		}
		long fromTo=fromToDate.getTime();
		long refDate=toMillis(StringPool.decode(4197), StringPool.decode(2462));
		// The offset from the reference date is scaled, so factor 0.5 puts the result halfway
		// between the reference and the given date.
		double modifiedFromTo=fromTo-refDate;
		modifiedFromTo=modifiedFromTo*factor;
		return truncateToDate(formatDate(new Date((long)modifiedFromTo+refDate)));
	}
	
	private String truncateToDate(String s){
		// Strings shorter than 10 characters, or with no dot at index 8, are returned unchanged.
		// Otherwise the result is cut to 8 characters.
		if(s.length()>=10 && s.charAt(8)=='.'){
			//first digit after the dot above 4: add the offset before cutting to eight characters
			if(s.charAt(9)!='0'&& s.charAt(9)!='1'&& s.charAt(9)!='2'&& s.charAt(9)!='3'&& s.charAt(9)!='4'){
				s=addDates(s, StringPool.decode(4305)).substring(0, 8);
			}
			else{
				s=s.substring(0, 8);
			}
		}
		return s;
	}
	
	protected final void setNormalizedTime(Record recidx1, String timeString, String fieldString){
		// The Record is changed only when its flag is true.
		if(recidx1.getFlag().booleanValue()){
			String interpolationStartingString=addDates(timeString, fieldString);
			String refDateString="";
			//first digit after the dot above 4: add the offset before cutting to eight characters
			if(interpolationStartingString.length()>=10){
				if(interpolationStartingString.charAt(9)!='0'&& interpolationStartingString.charAt(9)!='1'&& interpolationStartingString.charAt(9)!='2'&& interpolationStartingString.charAt(9)!='3'&& interpolationStartingString.charAt(9)!='4'){
					refDateString=addDates(interpolationStartingString, StringPool.decode(4305)).substring(0, 8);
				}
				else{
					refDateString=interpolationStartingString.substring(0, 8);
				}
			}
			else if(interpolationStartingString.length()==8){
				refDateString=interpolationStartingString;
			}
			recidx1.setValue(refDateString);
		}
	}
	
	
	
	public final String formatSeconds(int seconds){
		// The seconds are taken from the epoch and formatted in the default time zone.
		Date d=new Date(1000*seconds);
		SimpleDateFormat f=new SimpleDateFormat(StringPool.decode(4250));
		return f.format(d);
	}
	
	public final long toMillis(String s, String pattern){
		// Short input is padded toward the pattern length. When it is exactly 4 short, a dot is
		// added first, then up to three zeros. For example, 8 characters against a 12-character
		// pattern becomes 8 + '.' + "000".
		if(s.length()<pattern.length()){
			StringBuffer sb=new StringBuffer(s);
			if(pattern.length()-s.length()==4)
				sb.append('.');
			for(int i=0;i<3;i++){
				if(sb.length()<pattern.length()){
					sb.append('0');
				}
			}
			s=sb.toString();
		}
		SimpleDateFormat f=new SimpleDateFormat(pattern);
		Date d=null;
		try {
			d=f.parse(s);
		} catch (ParseException e) {
			// A parse failure maps to the epoch (0 ms) instead of throwing.
			d=new Date(0);
		}
		return d.getTime();
	}
	
	
	public final double millisSince(String s){
		/*Returns the number of milliseconds between s and the reference date.*/
		long startDate=toMillis(s, StringPool.decode(2462));
		long refDate=toMillis(StringPool.decode(4197), StringPool.decode(2462));
		double milliseconds=startDate-refDate;
		return milliseconds;
	}
	
	protected final double ratio(String startDate, String endDate){
		long startMillis =toMillis(startDate, StringPool.decode(2462));
		long endMillis=toMillis(endDate, StringPool.decode(2462));
		long refDate=toMillis(StringPool.decode(4197), StringPool.decode(2462));
		// Double division, so an end date at the reference gives Infinity or NaN rather than an
		// exception.
		return (double)(startMillis-refDate)/(double)(endMillis-refDate);
	}
	
	/**
	 * Maps a code's first one or two characters to a number; '1' followed by a digit gives 10 to
	 * 19, and '3' or '5' followed by '0' gives 30 or 50. Empty codes and unknown codes give 0,
	 * which the divided-time methods treat as "no division".
	 */
	public final int monthFromCode(String s){
		int ret=0;
		if(s.length()==0)
			return ret;
		char a=s.charAt(0);
		char b=s.charAt(1);
		switch(a){
		case 'E': ret=1;break;
		case 'D': ret=2; break;
		case '3': if(b=='0') ret=30; else ret=3; break;
		case '4': ret=4; break;
		case '5': if(b=='0') ret=50; else ret=5; break;
		case '6': ret=6; break;
		case '7': ret=7; break;
		case '8': ret=8; break;
		case '9': ret=9; break;
		case 'M': ret=0; break;
		case '1': switch(b){
					case '0': ret=10; break;
					case '1': ret=11; break;
					case '2': ret=12; break;
					case '3': ret=13; break;
					case '4': ret=14; break;
					case '5': ret=15; break;
					case '6': ret=16; break;
					case '7': ret=17; break;
					case '8': ret=18; break;
					case '9': ret=19; break;
					default: ret=0; break;
				}
				break;
		case '2': ret=20; break;
		default: ret=0; break;
		}
		return ret;
	}
	
	
	/**
	 * Converts the provided date to a short String: the tenths of seconds since the reference
	 * date, packed into three bytes (lowest byte first) followed by a zero byte.
	 * 
	 * @param s
	 *            a date supported by the program's SimpleDateFormat pattern.
	 * 
	 * @return a String representation according to the method description.
	 */
	public final String packToString(String s){
		long ms=toMillis(s, StringPool.decode(2462));
		long refDate=toMillis(StringPool.decode(4197), StringPool.decode(2462));
		ms=ms-refDate;
		// Example: 7000 s past the reference gives 70000 tenths. Then first = 1, the remainder is
		// 4464, second = 17 and third = 112, packed as {112, 17, 1, 0}. Only values below
		// 16,777,216 tenths fit exactly in three bytes.
		ms=ms/100;//0.1 seconds
		long first=ms/(256*256);
		ms=ms-first*256*256;
		long second=ms/256;
		byte thirdlong=(byte)(ms-second*256);
		byte[] data={thirdlong,(byte)second,(byte)first,(byte)0};
		// ISO-8859-1 maps each byte 0 to 255 to one char, so the String has exactly four chars
		// whose codes equal the bytes.
		return new String(data, StandardCharsets.ISO_8859_1);
	}
	
}
