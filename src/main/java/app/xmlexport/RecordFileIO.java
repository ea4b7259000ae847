package app.xmlexport;

import app.data.Game;
import app.data.Limits;
import app.data.Record;
import app.strings.StringPool;
import app.table.TableEditorController;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * The program's own text files of entries and the copy step of saving: the
 * fixed-width entry list (written by exportFixedWidth, read by parseRecords),
 * the results file of Limits.exportSummary (read by importRecords) and the
 * check that a file is a competition file. Also the column rules shared with
 * the Datec import and export: a column is named by the offset of its header.
 */
public class RecordFileIO {

	// columns of the fixed-width list and their widths
	private static final int[] COLUMNS = { 23749, 4841, 3489, 4048, 4194, 4944, 303, 2936, 4948, 4957, 2751 };
	private static final int[] WIDTHS = { 6, 6, 25, 20, 6, 4, 30, 12, 10, 10, 14 };

	// FIS points list: distance points and sprint points
	public static final int DISTANCE_POINTS = 46097, SPRINT_POINTS = 46106;

	/** Copies a file over another one (the temporary file of a save over the competition file). */
	public final boolean copyFile(String from, String to) {
		try {
			Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Tells whether a file is a competition file of this program (see Limits.loadFile). */
	public final boolean hasMinimumRecords(File file) {
		try {
			return new Limits(false).countRecords(file) >= 0;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/**
	 * Reads the entries of a fixed-width list (see exportFixedWidth); a line
	 * counts when its place and start number are numbers or empty and it has a
	 * name. An entry whose age class is not named gets the class of its age.
	 */
	public final Vector parseRecords(File file, Limits session) {
		Vector out = new Vector();
		Vector lines = readLines(file);
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			String[] cells = new String[COLUMNS.length];
			for (int c = 0, start = 0; c < COLUMNS.length; start += WIDTHS[c], c++)
				cells[c] = line.substring(Math.min(start, line.length()), Math.min(start + WIDTHS[c], line.length())).trim();
			if (!isNumberOrEmpty(cells[0]) || !isNumberOrEmpty(cells[1]) || cells[2].length() == 0) continue;
			Record record = session.createRecord();
			for (int c = 0; c < COLUMNS.length; c++) setField(record, COLUMNS[c], cells[c], session);
			if (record.getGame() == null) session.updateRecord(record);
			out.addElement(record);
		}
		return out;
	}

	/**
	 * Takes over the places and times of a results file (see Limits.exportSummary:
	 * place, start number, name, club, age class, time) for the entries with the same start number.
	 * A place is also the entry's order in the exports (Record.seed, see GroupBuilder field 16).
	 */
	public final void importRecords(File file, Limits session) {
		Vector lines = readLines(file);
		for (int i = 0; i < lines.size(); i++) {
			String[] cells = ((String) lines.elementAt(i)).split(StringPool.decode(10113), -1);
			if (cells.length < 6) continue;
			Record record = session.findRecord(session.toInteger(cells[1]));
			if (record == null) continue;
			record.setRank(session.toInteger(cells[0]));
			record.setSeed(record.getRank());
			record.setTotalTime(cells[5].trim());
		}
	}

	/** Writes the entries as a list with fixed column widths into a folder, named like the XML export. */
	public final void exportFixedWidth(String folderPath, Limits session, TableEditorController editor) {
		String[] parts = session.getFileParts();
		File file = new File(folderPath + parts[4] + parts[3] + StringPool.decode(25384));
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		for (int c = 0; c < COLUMNS.length; c++) line.append(pad(StringPool.decode(COLUMNS[c]), WIDTHS[c]));
		lines.addElement(line.toString());
		Vector records = session.getRecords();
		for (int i = 0; i < records.size(); i++) {
			line = new StringBuffer();
			for (int c = 0; c < COLUMNS.length; c++) line.append(pad(cellOf((Record) records.elementAt(i), COLUMNS[c]), WIDTHS[c]));
			lines.addElement(line.toString());
		}
		writeLines(file, lines, editor);
	}

	private static String pad(String text, int width) {
		StringBuffer out = new StringBuffer(text.length() < width ? text : text.substring(0, width - 1));
		while (out.length() < width) out.append(' ');
		return out.toString();
	}

	private static boolean isNumberOrEmpty(String text) {
		return text.length() == 0 || isNumber(text);
	}

	private static boolean isNumber(String text) {
		for (int i = 0; i < text.length(); i++) if (!Character.isDigit(text.charAt(i))) return false;
		return text.length() > 0;
	}

	/** The text of a column of an entry (see Record.getValue). */
	public static final String cellOf(Record record, int column) {
		return String.valueOf(record.getValue(StringPool.decode(column), 0));
	}

	/** Sets the field of an entry that a column names; an age class is linked by its label. */
	public static final void setField(Record record, int column, String text, Limits session) {
		switch (column) {
			case 23749: record.setRank(session.toInteger(text)); record.setSeed(record.getRank()); break;
			case 4841: record.setNumber(session.toInteger(text)); break;
			case 3489: record.setName(text); break;
			case 4048: record.setFirstName(text); break;
			case 4194: record.setYear(session.toInteger(text)); break;
			case 4944: record.setNote(text); break;
			case 303: record.setClub(text); break;
			case 3494: record.setCountry(text); break;
			case 4948: record.setCode(text); break;
			case 4957: record.setDetail(text); break;
			case 2751: record.setTotalTime(text); break;
			case 3563: record.setPoints(session.toInteger(text)); break;
			case 5090: case 20317: record.setTeam(text); break;
			case DISTANCE_POINTS: record.setScore(session.parseDecimal(text, 2).doubleValue()); break;
			case SPRINT_POINTS: record.setBonus(session.parseDecimal(text, 2).doubleValue()); break;
			case 2936:
				for (int i = 0; i < session.getGames().size(); i++)
					if (((Game) session.getGames().elementAt(i)).getLabelB().equals(text)) record.setGame((Game) session.getGames().elementAt(i));
				break;
		}
	}

	/** The lines of a text file; none when it cannot be read. */
	public static final Vector readLines(File file) {
		Vector out = new Vector();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StringPool.decode(24479)));
			try {
				for (String line = in.readLine(); line != null; line = in.readLine()) out.addElement(line);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			out.removeAllElements();
		}
		return out;
	}

	/** Writes lines to a text file; tells the user when the file cannot be written. */
	public static final void writeLines(File file, Vector lines, TableEditorController editor) {
		try {
			Limits.writeLines(file, lines);
		} catch (UncheckedIOException e) {
			JOptionPane.showMessageDialog(editor.getFrame(), StringPool.decode(1947) + file.getName() + StringPool.decode(46000));
		}
	}
}
