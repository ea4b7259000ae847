package app.xmlexport;

import app.data.DateUtil;
import app.strings.StringPool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

final public class DataFileParser {

	//Parses a separated file; keeps parts 1, 3 and 9 of every line with at least 7 parts
	public final Vector readThreeColumns(File inputFile) {
		Vector container = new Vector();
		Vector bezeichnung = new Vector();
		Vector wert = new Vector();
		Vector extra = new Vector();
		
		try {
			FileReader fr = new FileReader(inputFile);
			BufferedReader in = new BufferedReader(fr);
			String str;
			boolean done = false;
			new DateUtil();
			
			while (!done) {
				str = in.readLine();
				if (str != null) {
					try {
						String[] arr = str.split(StringPool.decode(10113));	//split line
						if (arr.length >= 7) {							//has to have at least 7 parts
							bezeichnung.addElement(arr[1]);
							wert.addElement(arr[3]);
							if (arr.length >= 10) {
								extra.addElement(arr[9]);
							} else extra.addElement("");
						}
					} catch (Exception pe) {}
					
				} else done = true;
			}
			in.close();
			fr.close();			
		} catch (IOException ie) {
		}

		container.addElement(bezeichnung);
		container.addElement(wert);
		container.addElement(extra);
		
		return container;
	}

	//Parses a separated file of two-part lines, dropping all leading '0' from the first part
	public final Vector readPairsStrippingZeros(File inputFile) {
		Vector container = new Vector();
		Vector bezeichnung = new Vector();
		Vector wert = new Vector();
		Vector extra = new Vector();
		
		try {
			FileReader fr = new FileReader(inputFile);
			BufferedReader in = new BufferedReader(fr);
			String str;
			boolean done = false;
			new DateUtil();
			
			while (!done) {
				str = in.readLine();
				if (str != null) {
					try {
						String[] arr = str.split(StringPool.decode(10113));	//split line
						if (arr.length == 2) {							//has to have exactly 2 parts
							StringBuilder sb = new StringBuilder(arr[0]);
							for (int s = 0; s < arr[0].length() - 1; s++) {	//drop leading 0's, keep the last digit
								while (sb.length() > 1 && sb.charAt(0) == '0') sb.deleteCharAt(0);
							}
							
							bezeichnung.addElement(sb.toString());
							arr[1] = arr[1].replace(',','.');
							wert.addElement(arr[1]);
							extra.addElement("");	//fill with blank extra field
						}
					} catch (Exception pe) {}
					
				} else done = true;
			}
			in.close();
			fr.close();			
		} catch (IOException ie) {
		}

		container.addElement(bezeichnung);
		container.addElement(wert);
		container.addElement(extra);
		
		return container;
	}
	
	//Parses a file and returns a count for each value found.
	//Values can be separated by several delimiters
	public final Hashtable countValues (File inputFile, boolean alpha) {
		Hashtable result = new Hashtable();
		String s2;
		
		try {
			FileReader fr = new FileReader(inputFile);
			BufferedReader in = new BufferedReader(fr);
			boolean isDone = false;
			
			while (!isDone) {
				String actLine = in.readLine();
				if (actLine == null) 
					isDone = true;
				else {

					actLine = actLine.replace(StringPool.decode(10113), StringPool.decode(3501));
					if (alpha)
						s2 = actLine.replace(StringPool.decode(5214), StringPool.decode(2260));
					else
						s2 = actLine.replace(StringPool.decode(5214), StringPool.decode(3501));
					s2 = s2.replace(StringPool.decode(8397), StringPool.decode(3501));
					s2 = s2.replace(StringPool.decode(4127), StringPool.decode(3501));
					String[] arr = s2.split(StringPool.decode(3501));	//split line on the generic delimiter
					for (int i = 0; i < arr.length; i++)
						if (arr[i].trim().length() > 0) {
							if (alpha) {

								//Increment count in existing hashkey entry, or create a new one
								Integer count = (Integer)result.get(arr[i]);	//Retrieve existing count
								if (count != null) {
									int oc = count.intValue();
									oc++;
									result.put(arr[i], new Integer(oc));	//write new count back
								} else {
									result.put (arr[i], new Integer(1));	//write 1 as count
								}
								
							} else {
								String s = new String();
									try {
										s = arr[i];
										Integer key = new Integer (Integer.parseInt(s));
										if (key != null) {
	
											//Increment count in existing hashkey entry, or create a new one
											Integer count = (Integer)result.get(key);	//Retrieve existing count
											if (count != null) {
												int oc = count.intValue();
												oc++;
												result.put(key, new Integer(oc));	//write new count back
											} else {
												result.put (key, new Integer(1));	//write 1 as count
											}
										}										
									} catch (NumberFormatException nfe) {}
								
							}
						}
					
				}
			}
			in.close();
			fr.close();			
		} catch (IOException ie) {
		}
		
		return result;
	}
	
}
