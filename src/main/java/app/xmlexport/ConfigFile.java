/*
 * Reads and writes a flat configuration file of one key, separator and value per line, using the
 * same pooled separator string for both directions. Loading keeps whatever keys the file holds,
 * while saving writes only the names in the keys array, in that array's order. A round trip
 * therefore drops unlisted keys and writes listed but absent keys with an empty value. Both
 * methods stop quietly on an IOException.
 */
package app.xmlexport;

import app.strings.StringPool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

/**
 * Data container for all text strings of the configuration file
 */
public class ConfigFile {

	/**
	 * Each getter returns a pooled string from StringPool.decode, and every one of them also
	 * appears in the keys initializer, so each name it returns is a key that saveProperties
	 * writes.
	 */
	public final String getHeaderKey() {return StringPool.decode(939);};
	public final String getFooterKey() {return StringPool.decode(981);};
	public final String getColumnKey() {return StringPool.decode(1120);};
	public final String getBlockKey() {return StringPool.decode(1155);};
	public final String getSectionKey() {return StringPool.decode(1015);};
	public final String getConfigKey0() {return StringPool.decode(1026);};
	public final String getConfigKey1() {return StringPool.decode(1042);};
	public final String getConfigKey2() {return StringPool.decode(1083);};
	public final String getDetailKey() {return StringPool.decode(1093);};
	/**
	 * The keys entry built from this getter has length zero, so saveProperties skips it.
	 */
	public final String getEmptyKey() {return "";};
	public final String getGeneralKey0() {return StringPool.decode(887);};
	public final String getGeneralKey1() {return StringPool.decode(899);};
	public final String getJoinKey() {return StringPool.decode(910);};
	public final String getSeparatorKey() {return StringPool.decode(926);};
	/**
	 * Both this value and the next are empty, so their keys entries are skipped when saving just
	 * like the empty key.
	 */
	public final String getBlankValue() {return "";};
	public final String getNoneValue() {return "";};
	public final String getExtraKey0() {return StringPool.decode(524);};
	/**
	 * The private getters are only called from the keys initializer, which runs for each new
	 * instance in declaration order.
	 */
	private String getExtraKey2() {return StringPool.decode(553);};
	private String getExtraKey1() {return StringPool.decode(541);};
	private String getExtraKey3() {return StringPool.decode(565);};
	private String getExtraKey4() {return StringPool.decode(578);};
	private String getExtraKey5() {return StringPool.decode(587);};
	private String getExtraKey6() {return StringPool.decode(597);};
	
	// all keys written to the configuration file, empty keys are skipped
	String[] keys = {
			StringPool.decode(354), StringPool.decode(5228), StringPool.decode(5240), StringPool.decode(5252),
			StringPool.decode(5264), StringPool.decode(5276),
			StringPool.decode(-26418), StringPool.decode(-26406), StringPool.decode(-26394), StringPool.decode(-26382),
			StringPool.decode(-26370), StringPool.decode(-26358), StringPool.decode(-26344), StringPool.decode(-26330),
			StringPool.decode(-26316), StringPool.decode(-26302),
			StringPool.decode(389), StringPool.decode(394), StringPool.decode(399), StringPool.decode(404),
			StringPool.decode(409), StringPool.decode(417), StringPool.decode(425), StringPool.decode(433),
			StringPool.decode(498), StringPool.decode(505), StringPool.decode(514),
			getExtraKey0(),
			getExtraKey1(),
			getExtraKey2(),
			getExtraKey3(),
			getExtraKey4(),
			getExtraKey5(),
			getExtraKey6(),
			StringPool.decode(441), StringPool.decode(453), StringPool.decode(466), StringPool.decode(482),
			StringPool.decode(618), StringPool.decode(627), StringPool.decode(641), StringPool.decode(655),
			StringPool.decode(665), StringPool.decode(695), StringPool.decode(680), StringPool.decode(709),
			StringPool.decode(719), StringPool.decode(729), StringPool.decode(739), StringPool.decode(751),
			StringPool.decode(759), StringPool.decode(773),
			getEmptyKey(),
			StringPool.decode(782), StringPool.decode(799), StringPool.decode(809), StringPool.decode(821),
			StringPool.decode(846), StringPool.decode(862), StringPool.decode(876),
			getGeneralKey0(),
			getGeneralKey1(),
			getHeaderKey(),
			getJoinKey(),
			getSeparatorKey(),
			StringPool.decode(965),
			getFooterKey(),
			getDetailKey(),
			getColumnKey(),
			getBlockKey(),
			getSectionKey(),
			getConfigKey0(),
			getConfigKey1(),
			getConfigKey2(),
			StringPool.decode(1146),
			getBlankValue(),
			getNoneValue(),
			StringPool.decode(1183), StringPool.decode(1188), StringPool.decode(1198), StringPool.decode(1206),
			StringPool.decode(1219), StringPool.decode(1230), StringPool.decode(1245), StringPool.decode(1260),
			StringPool.decode(1275), StringPool.decode(1290), StringPool.decode(1301), StringPool.decode(1313),
			StringPool.decode(1326), StringPool.decode(1337), StringPool.decode(1351), StringPool.decode(1363),
			StringPool.decode(1376), StringPool.decode(1387), StringPool.decode(1412), StringPool.decode(1401),
			StringPool.decode(47084), StringPool.decode(47095),
			StringPool.decode(47107) + 0, StringPool.decode(47107) + 1, StringPool.decode(47107) + 2, StringPool.decode(47107) + 3,
			StringPool.decode(47124) + 0, StringPool.decode(47124) + 1, StringPool.decode(47124) + 2, StringPool.decode(47124) + 3,
			StringPool.decode(47124) + 4, StringPool.decode(47132), StringPool.decode(47147), StringPool.decode(47167),
			StringPool.decode(47180), StringPool.decode(47198),
			StringPool.decode(47430), StringPool.decode(47442), StringPool.decode(47474),
			StringPool.decode(47462) + 0, StringPool.decode(47462) + 1, StringPool.decode(47462) + 2, StringPool.decode(47462) + 3,
			StringPool.decode(47462) + 4, StringPool.decode(47462) + 5, StringPool.decode(47462) + 6, StringPool.decode(47462) + 7,
			StringPool.decode(1422), StringPool.decode(1427)
			};


	/**
	 * Loads properties from a '*.cfg' file
	 * 
	 * @param filePath valid file path
	 * @return list of all options
	 */
	public final Properties loadProperties(String filePath) {
		// Keys that the file lacks are simply absent here, so callers get null from getProperty
		// for them.
		Properties result = new Properties();

		try {
			// A missing file throws FileNotFoundException, which the catch below absorbs, so the
			// method then returns an empty Properties.
			BufferedReader in = new BufferedReader(new FileReader(filePath));
			String str;
			while ((str = in.readLine()) != null) {
				// String.split treats the separator as a regular expression and drops trailing
				// empty parts, so a line of just a key followed by the separator yields one part.
				String[] arr = str.split(StringPool.decode(5299));
				if (arr.length > 0) {
					// Only the first two parts are kept; text after a second separator is lost.
					// With "a" as separator, "kavbaw" gives key "k", value "vb".
					if (arr.length > 1) {
						// A repeated key overwrites the earlier value, so the last line wins.
						result.setProperty(arr[0], arr[1]);
					} else
						result.setProperty(arr[0], ""); //$NON-NLS-1$
				}
			}
			// Reached only when reading finished without an exception; an IOException leaves the
			// reader open and returns what was read so far.
			in.close();
		} catch (IOException e) {}
		
		return result;
	}

	/**
	 * Saves properties to '*.cfg' file
	 * @param props list of all options
	 * @param filePath valid file path
	 * @param comment header description for the configuration file
	 */
	public final void saveProperties(Properties props, String filePath, String comment) {
		FileWriter fw;
		try {
			// FileWriter creates the file or truncates an existing one, so the old contents are
			// gone even if writing later fails.
			fw = new FileWriter(filePath);

			BufferedWriter out = new BufferedWriter(fw);
			// Output order follows the keys array, not the Properties order, so the file layout
			// stays fixed.
			for (int i = 0; i < keys.length; i++) {
				// Empty names are skipped, which leaves no blank-key lines in the file.
				if (keys[i].length() > 0) {
					out.write(keys[i]);
					out.write(StringPool.decode(5299));
					// A null props or a missing key still writes the key and separator, with an
					// empty value, so every listed key appears in the file.
					if ((props != null) && (props.getProperty(keys[i])!= null)) {
						out.write(props.getProperty(keys[i]));
					} else
						out.write(""); //$NON-NLS-1$
					out.newLine();
				}
			}
			// Closing the BufferedWriter flushes its buffer; without it the tail of the file could
			// stay unwritten.
			out.close();
			fw.close();
		} catch (IOException e) {}
	}

}
