/*
 * Lays out a multi-page report on a Swing panel, stacking the pages one below the other at a fixed
 * page size. The same drawing code serves the screen and hidden dry runs on a 1x1 image; those dry
 * runs count pages and collect search hits. The constructor derives margins, fonts and row data
 * from the controller and the TableLayout, then runs a dry paint so totalPages is known before the
 * first visible paint prints it in the footers. paintComponent walks the section's heading blocks,
 * column headings and table rows, and calls newPage whenever trackedY would pass bottomLimit().
 * All drawing methods share two cursors: cursorY in panel coordinates and trackedY measured from
 * the top of the current page, and most steps move both. The section title, compared with
 * StringPool entries, and the Settings flags decide which blocks appear.
 */
package app.table;

import app.data.DateUtil;
import app.data.Game;
import app.data.OptionLabels;
import app.data.Record;
import app.data.Settings;
import app.data.TextCase;
import app.strings.StringPool;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PrinterGraphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * A JPanel whose preferred height is the laid-out page count times the page height plus gaps;
 * paint position restarts at page zero on each paint, so the panel can be painted repeatedly and
 * by the dry runs.
 */
public class ReportPanel extends JPanel {

	/**
	 * Source of the tables, column names, fonts and text measurement; every column x position
	 * comes from its columnEnd or columnX.
	 */
	protected TableLayout settings;

	/**
	 * Supplies the report data through getData(), plus margins, the shading flag and the stamp
	 * suffix.
	 */
	protected TableEditorController editor;

	/**
	 * Baseline for the next text in panel coordinates, including the offset of earlier pages, so
	 * page n starts (1684 + footerHeight) * n further down.
	 */
	protected double cursorY;

	/**
	 * Set by applyFont from the current font, and fixed at 40 for the cards; every vertical step
	 * is a multiple of it, so a font switch changes the spacing of the steps after it.
	 */
	protected double lineHeight;

	/**
	 * Left edge of the text: left margin plus the page border plus 5 mm at two units a point.
	 */
	protected double leftX;

	/**
	 * Usable text width of a page; centring, right alignment, shading bars and the quarter columns
	 * of drawCell are all measured within it.
	 */
	protected double contentWidth;

	/**
	 * Same vertical position as cursorY but measured from the top of the current page; newPage
	 * resets it without the page offset, and overflow tests compare it with bottomLimit().
	 */
	protected double trackedY;

	/**
	 * Origin of the four quarter columns in drawCell and of wrapped text, padding to the right of
	 * leftX.
	 */
	private double columnX;

	private double padding = 6;

	/**
	 * Title of the report section; nearly every layout choice compares it with StringPool entries
	 * by equals, startsWith or endsWith.
	 */
	protected String section;

	protected int columnCount;

	protected int groupCount;

	protected String[] columnNames;

	/**
	 * One Object[][] of String cells per table, row by row, as paintComponent casts them.
	 */
	private Vector tables;

	/**
	 * Heading text per table at the same index; when empty, tables print without headings and
	 * without the page-break test before them.
	 */
	private Vector textLines;

	/**
	 * Half the table font size, set once in the constructor; only getMaxRows reads it.
	 */
	private int maxRows = 10;

	private String fontName;

	private String imagePath;

	private String headingImage;

	private String footerImage;

	private String sideImage;

	private String banner;

	private String footerBanner;

	/**
	 * Height reserved at the bottom of each page for the image drawFooter draws there, from
	 * imageHeight; topOffset() returns it.
	 */
	private int topMargin;

	/**
	 * Zero-based index of the page being drawn; paintComponent resets it and newPage increments
	 * it.
	 */
	private int pageNumber;

	/**
	 * Page count from the latest layout, shown as the total in each footer; a footer drawn during
	 * a layout shows the count from the layout before it.
	 */
	private int totalPages;

	// points per millimetre
	private double poster = 2.834645669291339;

	/**
	 * Left margin in panel units; like extraSpace, massEndX and massWidth, it is a margin in
	 * millimetres times poster times two.
	 */
	private double massIndex;

	/**
	 * Top margin in panel units; the first baseline of each page starts below it and the page
	 * border.
	 */
	private double massEndX;

	/**
	 * X positions from the layout, read on each paint; the table heading indent is compared with
	 * the second one.
	 */
	private double[] columnPositions;

	/**
	 * Left edges of up to six columns in the totals lists; drawTotalsBlock recomputes them from
	 * the widest values and drawItemColumns reads them.
	 */
	private double[] itemColumns = new double[6];

	/**
	 * Lays out the whole report from the top on each call: the page number and cursors restart, so
	 * the same code serves on-screen painting and the dry runs that count pages and collect search
	 * hits. It makes one pass per splitCount, each pass but the last ending with a page break, and
	 * draws the final footer after the loop.
	 */
	@Override
	public final void paintComponent(Graphics graphics0) {
		super.paintComponent(graphics0);
		Graphics2D g = (Graphics2D) graphics0;
		// Restart at page zero; the frames, cursors and footers below take their offsets from
		// pageNumber.
		pageNumber = 0;
		// Frame of the first page, one footerHeight in from the panel corner; getPageBounds(0)
		// returns the same area.
		g.drawRect((int) footerHeight, (int) footerHeight, 1190, 1684);
		columnPositions = settings.getColumnPositions();
		fontName = settings.getFontName();
		applyFont(g, settings.getMainFont());
		// First baseline: top margin plus the page border, then two more millimetres at two units
		// a point.
		cursorY = massEndX + footerHeight + headerGap;
		cursorY += (1 * poster) * 2;
		// On the first page both cursors coincide; after each newPage they differ by the page
		// offset.
		trackedY = cursorY;
		// This section is laid out as cards with its own page counting, and returns before the
		// pass loop and the page count below.
		if (section.equals(StringPool.decode(1777))) {
			drawThreeColumnSection(g);
			return;
		}
		// With splitCount 1 there is a single pass over all rows.
		for (int page = 0; page < splitCount; page++) {
			pageIndex = page;
			// The header image opens only the first pass; later passes get theirs through newPage.
			if (page == 0)
				drawHeader(g, imagePath, true, banner);
			// Opening block by section: heading rows and value boxes via drawBody for some titles,
			// a centred title with the event block via drawSplitHeader for others, and neither for
			// the excluded titles.
			if (!section.equals(StringPool.decode(1437))
					&& !section.equals(StringPool.decode(1639)))
				if (section.startsWith(StringPool.decode(2175))
						|| section.startsWith(StringPool.decode(19479))
						|| section.endsWith(StringPool.decode(19574))
						|| section.endsWith(StringPool.decode(19549))
						|| section.endsWith(StringPool.decode(19556)))
					drawBody(g);
				else if (!section
						.startsWith(StringPool.decode(19599))
						&& !section.equals(StringPool.decode(1711))
						&& !section.equals(StringPool.decode(1886))
						&& !section
								.endsWith(StringPool.decode(19564))
						&& !section.equals(StringPool.decode(1777)))
					drawSplitHeader(g);
			// These sections get the title and header lines from drawSummaryBlock.
			if (section.equals(StringPool.decode(1684))
					|| section
							.endsWith(StringPool.decode(19564))
					|| section.equals(StringPool.decode(1886))
					|| section.equals(StringPool.decode(1437))
					|| section.equals(StringPool.decode(1639))) {
				drawSummaryBlock(g);
			}
			if (section.equals(StringPool.decode(1639)))
				drawCounts(g, true);
			// Column headings, except for the two sections that draw their own per table further
			// down.
			if (!section.equals(StringPool.decode(1664))
					&& !section.equals(StringPool.decode(1711))
					&& !section.equals(StringPool.decode(1777)))
				drawSeparators(g);
			int rowOffset = 0;
			for (int tableIndex = 0; tableIndex < tables.size(); tableIndex++) {
				Object[][] table = (Object[][]) tables
						.elementAt(tableIndex);
				// Before every table except the first, a new page starts in two cases. One is when
				// boldHeader is set and the table's label differs from the previous one (see
				// isSeparatorRow). The other is when the heading plus clampRows lines would pass
				// bottomLimit(); for example, clampRows 5 needs room for 7 lines.
				if (textLines.size() > 0) {
					// handle page breaks
					if (tableIndex != 0)
						if ((boldHeader && !isSeparatorRow(tableIndex))
								|| (trackedY
										+ (clampRows(table.length,
												tableIndex) + 2)
										* lineHeight > bottomLimit())) {
							// These two sections break without repeating the column headings,
							// because they draw their own below.
							if (section.equals(StringPool.decode(1664))
									|| section
											.equals(StringPool.decode(1711)))
								newPage(g, false, false);
							else
								newPage(g, true, false);
						}
					// Saved so that, outside summary mode, the advance past the heading can be set
					// to a fixed amount whatever the bold font's height.
					double savedCursorY = cursorY;
					double savedTrackedY = trackedY;
					if (settings.isSummaryMode())
						applyFont(g, new Font(fontName, Font.PLAIN, 28));
					else {
						applyBoldFont(g);
						cursorY += lineHeight;
						trackedY += lineHeight;
					}
					// Heading indent is 10 mm in from leftX, but no further right than the second
					// column position, and flush left for the two self-headed sections.
					double headerX = leftX + (10 * poster) * 2;
					if (columnPositions[1] < headerX)
						headerX = columnPositions[1];
					if (section.equals(StringPool.decode(1664))
							|| section.equals(StringPool.decode(1711)))
						headerX = leftX;
					g.drawString((String) textLines.elementAt(tableIndex),
							(float) headerX, (float) cursorY);
					// The underline sits a quarter line below the heading baseline and spans the
					// heading's measured width.
					cursorY += lineHeight / 4;
					trackedY += lineHeight / 4;
					g.drawLine((int) headerX, (int) cursorY, (int) headerX
							+ (int) settings.textWidth(g, (String) textLines
									.elementAt(tableIndex)), (int) cursorY);
					cursorY += lineHeight;
					trackedY += lineHeight;
					applyFont(g, settings.getMainFont());
					// Outside summary mode the increments above are replaced: the cursors end 2.5
					// main-font lines below the saved position, and 3 lines below it after the
					// half line added next.
					if (!settings.isSummaryMode()) {
						cursorY = savedCursorY + 5 * lineHeight / 2;
						trackedY = savedTrackedY + 5 * lineHeight / 2;
					}
					cursorY += lineHeight / 2;
					trackedY += lineHeight / 2;
					// These two sections repeat a title block for every table, then their column
					// headings.
					if (section.equals(StringPool.decode(1664))
							|| section.equals(StringPool.decode(1711))) {
						applyFontFor(g, 1);
						if (section.equals(StringPool.decode(1711))) {
							String s = StringPool.decode(23669);
							// An extra StringPool text follows the row count unless the table has
							// exactly one row.
							if (table.length == 1)
								s = "";
							g.drawString(
									StringPool.decode(-26274)
											+ table.length
											+ StringPool.decode(23672) + s,
									(float) leftX, (float) cursorY);
							cursorY += 4 * lineHeight / 3;
							trackedY += 4 * lineHeight / 3;
							g.drawString(
									OptionLabels.getLine(headerRows, 0),
									(float) leftX, (float) cursorY);
							applyFontFor(g, 3);
							cursorY += lineHeight;
							trackedY += lineHeight;
							drawHeaderBlock(g);
							applyFontFor(g, 1);
						} else {
							g.drawString(StringPool.decode(-26254),
									(float) leftX, (float) cursorY);
							cursorY += 4 * lineHeight / 3;
							trackedY += 4 * lineHeight / 3;
							g.drawString(
									OptionLabels.getLine(headerRows, 0),
									(float) leftX, (float) cursorY);
							applyFontFor(g, 3);
							cursorY += lineHeight;
							trackedY += lineHeight;
							drawHeaderBlock(g);
							applyFontFor(g, 1);
						}
						drawSummaryExtras(g);
						cursorY += 2 * lineHeight;
						trackedY += 2 * lineHeight;
						drawSeparators(g);
					}
				}
				// Counts the rows printed in this pass for this table, starting at 1, so the first
				// printed row is the shaded one.
				int innerPage = 1;
				for (int rowIndex = 0; rowIndex < table.length; rowIndex++) {
					// Page breaks inside a table: single-line tables break as soon as the cursor
					// passes bottomLimit(); grouped tables first test at each group start whether
					// the rest of the group fits, then apply the same overflow test.
					if (rowsFor(tableIndex) == 1) {
						if (trackedY > bottomLimit())
							newPage(g, true, false);
					} else {
						// In the draft listing of this section, groups are blockSize rows, or one
						// more when the data has an extra row; for example, blockSize 3 with an
						// extra row tests before zero-based rows 4, 8 and 12 whether 3 lines fit.
						if (draft
								&& section.equals(StringPool.decode(1483))) {
							int draftRows = blockSize;
							if (editor.getData()
									.hasExtraRow())
								draftRows = blockSize + 1;
							if (rowIndex != 0 && rowIndex % draftRows == 0) {
								if (trackedY + blockSize * lineHeight > bottomLimit())
									newPage(g, true, false);
							}
						} else if (rowIndex != 0
								&& rowIndex % (rowsFor(tableIndex) + 1) == 0) {
							// Groups start every rowsFor + 1 rows; for example, rowsFor 3 tests
							// before rows 4, 8 and 12 whether 2 more lines fit.
							if (trackedY + (rowsFor(tableIndex) - 1)
									* lineHeight > bottomLimit())
								newPage(g, true, false);
						}
						if (trackedY > bottomLimit())
							newPage(g, true, false);
					}
					// The pass with pageIndex p prints rows p, p + splitCount, p + 2 * splitCount
					// and so on; for example, splitCount 2 puts even rows in the first pass and
					// odd rows in the second.
					if (splitCount > 1) {
						// each pass prints only the rows belonging to it
						if ((rowIndex + splitCount) % splitCount == pageIndex) {
							// In draft, every other printed row of the pass gets a grey bar,
							// counted by innerPage, so the shading follows the printed order
							// rather than rowIndex.
							if (draft && !settings.isSummaryMode() && innerPage % 2 != 0) {
								int shade = TableEditorController
										.getColumnWidth();
								// The value from TableEditorController.getColumnWidth() serves as
								// all three colour components, which Color requires to lie in 0 to
								// 255.
								g.setColor(new Color(shade, shade, shade));
								// The bar starts three quarters of a line above the baseline and
								// is one line high, so it sits behind the text drawn at cursorY.
								g.fillRect((int) leftX,
										(int) (cursorY - 3 * lineHeight / 4),
										(int) contentWidth,
										(int) lineHeight);
								g.setColor(Color.black);
							}
							for (int columnIndex = 0; columnIndex < columnCount; columnIndex++)
								g.drawString((String) table[rowIndex][columnIndex],
										(float) settings.columnEnd(
												g,
												columnIndex,
												(String) table[rowIndex][columnIndex],
												false), (float) cursorY);
							// markRow runs before the cursor advances, so a search hit records
							// this row's baseline.
							markRow(g, table[rowIndex]);
							innerPage++;
							cursorY += lineHeight;
							trackedY += lineHeight;
						}
					} else {
						// Sections starting with this StringPool entry treat their last row as a
						// total: a rule half a line above it, one extra line of space, and a
						// shaded bar even when the rows do not alternate.
						boolean totalRow = false;
						if (section
								.startsWith(StringPool.decode(19599))
								&& rowIndex == table.length - 1) {
							cursorY -= lineHeight / 2;
							trackedY -= lineHeight / 2;
							drawRule(g);
							cursorY += lineHeight;
							trackedY += lineHeight;
							totalRow = true;
						}
						// Draft shading pattern. With single-line rows and no blocks, every second
						// row is shaded starting at row 0 (every third for this section when
						// groupCount is 3). Otherwise each row's position within a block of
						// rowsFor + 1 rows decides.
						if (draft && !settings.isSummaryMode()) {
							boolean shaded = false;
							if (linesPerRow <= 1 && blockRows <= 1) {
								int shadedRow = 0;
								if (groupCount == 3
										&& section
												.equals(StringPool.decode(1483)))
									shadedRow = rowIndex % groupCount;
								else
									shadedRow = rowIndex % 2;
								if (shadedRow == 0)
									shaded = true;
							} else {
								// Example: with rowsFor 4 and multi-line rows, the positions run 0
								// to 4 and only 0 and 2 are shaded; with single-line rows in
								// blocks, only position 0 is.
								int shadedRow = rowIndex
										% (rowsFor(tableIndex) + 1);
								if (linesPerRow > 1) {
									if (shadedRow != rowsFor(tableIndex)
											&& shadedRow % 2 == 0)
										shaded = true;
									else
										shaded = false;
								} else {
									if (shadedRow == 0)
										shaded = true;
									else
										shaded = false;
								}
							}
							// totalling rows should be shaded
							if (shaded || totalRow) {
								int shade = TableEditorController
										.getColumnWidth();
								g.setColor(new Color(shade, shade, shade));

								g.fillRect((int) leftX,
										(int) (cursorY - 3 * lineHeight / 4),
										(int) contentWidth,
										(int) lineHeight);
								g.setColor(Color.black);
							}
						}

						// When the settings use passes, Int holds the pass count; pass columns
						// print only on their pass's rows, and the other columns are placed with
						// columnX instead of columnEnd.
						if (settings.usesPasses())
							for (int columnIndex = 0; columnIndex < columnCount; columnIndex++)
								if (columnNames[columnIndex]
										.startsWith(StringPool.decode(12882))
										|| columnNames[columnIndex]
												.startsWith(StringPool.decode(-26236))) {
									// these columns are printed only on the row of their own pass
									int pass = TextCase
											.lastDigit(columnNames[columnIndex]) - 1;
									// The pass number is the column name's last digit minus one;
									// with Int 3, a name ending in 2 prints on rows 1, 4 and 7.
									if ((rowIndex + Int)
											% Int == pass)
										g.drawString(
												(String) table[rowIndex][columnIndex],
												(float) settings.columnEnd(
														g,
														columnIndex,
														(String) table[rowIndex][columnIndex],
														false), (float) cursorY);
								} else
									g.drawString(
											(String) table[rowIndex][columnIndex],
											(float) settings
													.columnX(g, columnIndex,
															(String) table[rowIndex][columnIndex],
															false),
											(float) cursorY);
						else
							for (int columnIndex = 0; columnIndex < columnCount; columnIndex++)
								g.drawString((String) table[rowIndex][columnIndex],
										(float) settings.columnEnd(
												g,
												columnIndex,
												(String) table[rowIndex][columnIndex],
												false), (float) cursorY);
						markRow(g, table[rowIndex]);
						cursorY += lineHeight;
						trackedY += lineHeight;
						// After the last row of this section come two blank lines, then label(2)
						// with the summary name, or the current date in a StringPool pattern when
						// the name is blank. label(1) goes under a rule that starts 3 times its
						// width left of contentWidth; the label itself starts 2 widths left of
						// contentWidth.
						if (section.equals(StringPool.decode(1664))
								&& rowIndex == table.length - 1) {
							cursorY += 2 * lineHeight;
							trackedY += 2 * lineHeight;
							String summary = new DateUtil()
									.formatNow(StringPool.decode(-26231));
							if (editor.getData().getSummaryName()
									.trim().length() > 0)
								summary = editor.getData().getSummaryName();
							String s = label(1);
							// When a side image exists, it is drawn at the rule's start and moves
							// the cursor by its own height instead of the one-line step taken
							// without it.
							if (sideImage != null) {
								double xpos = contentWidth
										- 3 * settings.textWidth(g, s);
								drawImageBlock(g, sideImage, (int) xpos);
							}
							g.drawString(label(2) + summary,
									(float) leftX, (float) cursorY);
							if (sideImage == null) {
								cursorY += lineHeight;
								trackedY += lineHeight;
							}
							g.drawLine((int) (contentWidth - 3
									* settings.textWidth(g, s)), (int) cursorY,
									(int) contentWidth, (int) cursorY);
							cursorY += lineHeight;
							trackedY += lineHeight;
							g.drawString(
									s,
									(float) (contentWidth - 2 * settings
											.textWidth(g, s)), (float) cursorY);
						}
					}
				}
			}
			// Closing blocks after the tables, chosen by section and Settings flags; most first
			// start a new page unless 7 lines still fit, while the totals variant reserves
			// totalsRowCount() lines.
			if (section.equals(StringPool.decode(1520))
					&& Settings.isThirdChecked()) {
				if (trackedY + 7 * lineHeight > bottomLimit()) {
					newPage(g, false, true);
				}
				cursorY += 4 * lineHeight;
				trackedY += 4 * lineHeight;
				drawNameBlock(g);
			} else if (section.equals(StringPool.decode(1483))
					&& editor.getData().getMode() == 10
					&& Settings.isListenerChecked()) {
				applyFont(g, settings.getSubFont());
				if (trackedY + 7 * lineHeight > bottomLimit()) {
					newPage(g, false, true);
				}
				drawOptionRow(g, false);
				if (trackedY + 7 * lineHeight > bottomLimit()) {
					newPage(g, false, true);
				}
				drawOptionRow(g, true);
			} else if (section.equals(StringPool.decode(1483))
					&& Settings.isThirdChecked()
					&& !Settings.isFifthChecked()
					&& editor.getData().getMode() != 10
					&& !settings.getKind().equals(
							StringPool.decode(-26220))) {
				if (trackedY + 7 * lineHeight > bottomLimit()) {
					newPage(g, false, true);
				}
				cursorY += 4 * lineHeight;
				trackedY += 4 * lineHeight;
				drawNameBlock(g);
			} else if (section.equals(StringPool.decode(1483))
					&& Settings.isFifthChecked()
					&& editor.getData().getMode() != 10
					&& !settings.getKind().equals(
							StringPool.decode(-26220))) {
				applyFont(g, settings.getSubFont());
				if (trackedY + totalsRowCount() * lineHeight > bottomLimit()) {
					newPage(g, false, true);
				}
				drawTotalsBlock(g);
				drawNameBlock(g);
			}
			// Each pass but the last ends its page, so the next pass starts on a fresh page with
			// the header.
			if (splitCount > 1 && pageIndex != splitCount - 1) {
				newPage(g, false, false);
			}
		}
		// Footer of the last page; pageNumber then becomes the number of pages, so three breaks
		// give 4.
		drawFooter(g);
		pageNumber++;
		// Keeps the larger of the stored count and this layout's count.
		if (totalPages == 0)
			totalPages = pageNumber;
		else if (pageNumber > totalPages)
			totalPages = pageNumber;
	}

	/**
	 * First entry of each of the data's four group lists, or an empty Vector; drawTotalsBlock
	 * lists them and totalsRowCount counts them.
	 */
	private Vector firstGroup = new Vector();

	private Vector secondGroup = new Vector();

	private Vector thirdGroup = new Vector();

	private Vector fourthGroup = new Vector();

	/**
	 * Returns the number of pages laid out so far.
	 * 
	 * @return the page count
	 */
	public final int getPageCount() {
		return totalPages;
	}

	/**
	 * Returns the row limit derived from the table font size.
	 * 
	 * @return the row limit
	 */
	public final int getMaxRows() {
		return maxRows;
	}

	private Vector headerRows;

	/**
	 * Values at index 9 of the same entry; its first element, when a String, is the name printed
	 * by drawNameBlock.
	 */
	private Vector footerRows;

	/**
	 * Clone of the layout rows for this section or a related one; by index it holds label groups 0
	 * to 2, value columns 3 to 6 and 10 to 13, and boxed lists 7 and 8.
	 */
	private Vector bodyRows;

	/**
	 * Clone of the layout rows under a fixed StringPool key; it replaces bodyRows when
	 * useLabelRows is set, and supplies the sub-column labels, the notes and the card column
	 * headers.
	 */
	private Vector labelRows;

	/**
	 * Read only when choosing the shading pattern; blockRows and linesPerRow both at most 1 means
	 * plain alternation.
	 */
	private int blockRows;

	private int linesPerRow;

	/**
	 * Cap that clampRows applies to the room a table needs below its heading.
	 */
	private int maxLines;

	/**
	 * Page border and gap between pages: 10 mm at two units a point, 10 * 2.8346 * 2 ≈ 56.69.
	 */
	private double footerHeight;

	/**
	 * Right margin line; rules run 15 mm past it.
	 */
	private double rightEdge;

	private double headerGap;

	/**
	 * Breakdown lists of four Vectors each, set only when the data has breakdowns for one section;
	 * drawGroupSection draws the first element of each non-empty one.
	 */
	private Vector[] tableA;

	private Vector[] tableB;

	private Vector[] tableC;

	/**
	 * Right margin in panel units.
	 */
	private double extraSpace;

	/**
	 * Bottom margin in panel units.
	 */
	private double massWidth;

	/**
	 * Bottom of the usable page height in page coordinates; the footer and bottomLimit() are
	 * measured up from it.
	 */
	private double endX;

	/**
	 * Totals printed at the start and the end of the totals block.
	 */
	private int totalA;

	private int totalB;

	/**
	 * Rows per block from the layout, raised to at least groupCount in loadSettings; it is what
	 * rowsFor returns by default.
	 */
	private int blockSize;

	/**
	 * Number of passes over each table when the settings do not use passes; each pass prints every
	 * splitCount-th row.
	 */
	protected int splitCount = 1;

	/**
	 * Per-table line counts from the layout, read by rowsFor for one section.
	 */
	private int[] pageNumbers;

	/**
	 * Pass count when the settings use passes, otherwise 1; pass columns print on every Int-th
	 * row.
	 */
	private int Int = 1;

	/**
	 * First element of labelRows element 1 when present; appended to the footers after the first
	 * page when Settings.isSecondChecked().
	 */
	private String notes = new String();

	/**
	 * Makes drawBody take label groups 0 and 1 from labelRows.
	 */
	private boolean useSubColumns;

	/**
	 * For banner sections, skips the image on pages after the first when drawHeader is called from
	 * the page top.
	 */
	private boolean drawFullWidth;

	/**
	 * For banner sections, skips the footer image on pages after the first.
	 */
	private boolean showBorders;

	/**
	 * Reads all layout inputs and data once, derives margins and fonts, and ends with
	 * loadSettings, which needs every field set here because it runs a full dry paint.
	 */
	public ReportPanel(TableEditorController controller, TableLayout tableSettings,
			String title, String imagePath, String headingImage,
			String footerImage, String sideImage, boolean shortStamp,
			boolean useHeading, boolean hideRepeatFooter, String banner,
			String footerBanner, boolean drawFullWidth, boolean showBorders) {
		editor = controller;
		settings = tableSettings;
		section = title;
		this.imagePath = imagePath;
		this.headingImage = headingImage;
		this.banner = banner;
		this.footerBanner = footerBanner;
		this.footerImage = footerImage;
		this.sideImage = sideImage;
		this.shortStamp = shortStamp;
		this.useHeading = useHeading;
		this.hideRepeatFooter = hideRepeatFooter;
		this.drawFullWidth = drawFullWidth;
		this.showBorders = showBorders;

		// The space reserved at the page bottom is for the same image drawFooter draws there: the
		// footer banner for banner sections, the heading image otherwise; the section tests match
		// those in drawHeader.
		if (section.endsWith(StringPool.decode(19549))
				|| (section.endsWith(StringPool.decode(19556)) && !section
						.equals(StringPool.decode(1520)))
				|| section.startsWith(StringPool.decode(2175)))
			topMargin = imageHeight(footerBanner);
		else
			topMargin = imageHeight(headingImage);

		// page margins
		if (title.equals(StringPool.decode(1777))) {
			// Margins (left, right, top, bottom) are a fixed 25, 25, 10 and 10 mm for the card
			// section, the controller's alternative margins for some sections, and its normal
			// margins otherwise; 20 mm becomes 20 * 2.8346 * 2 ≈ 113.4 units.
			massIndex = 25 * poster * 2;
			extraSpace = 25 * poster * 2;
			massEndX = 10 * poster * 2;
			massWidth = 10 * poster * 2;
		} else if (title.equals(StringPool.decode(1639))
				|| title.equals(StringPool.decode(1684))
				|| title.equals(StringPool.decode(1886))
				|| title.endsWith(StringPool.decode(19564))) {
			massIndex = controller.getAltMargin(0) * poster * 2;
			extraSpace = controller.getAltMargin(1) * poster * 2;
			massEndX = controller.getAltMargin(2) * poster * 2;
			massWidth = controller.getAltMargin(3) * poster * 2;
		} else {
			massIndex = controller.getMargin(0) * poster * 2;
			extraSpace = controller.getMargin(1) * poster * 2;
			massEndX = controller.getMargin(2) * poster * 2;
			massWidth = controller.getMargin(3) * poster * 2;
		}
		footerHeight = (10 * poster) * 2;
		endX = 1684 + footerHeight - massWidth - headerGap;
		rightEdge = 1190 - extraSpace - footerHeight;
		// For example, 20 mm margins on each side leave 1190 - 113.4 - 113.4 - 56.7 ≈ 906.5 units
		// of text width.
		contentWidth = 1190 - massIndex - extraSpace
				- footerHeight;
		leftX = massIndex + footerHeight
				+ (5 * poster) * 2;
		columnX = leftX + padding;

		// A 1x1 image supplies a Graphics2D for font metrics before the panel is ever painted.
		Graphics g0 = (new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB))
				.getGraphics();
		double sideColMinWidth = 12.0;
		// Fonts are fitted into contentWidth less 12 units on each side, with the start placed 12
		// units right of leftX.
		tableSettings.fitFonts((Graphics2D) g0, 2.0,
				contentWidth - 2.0 * sideColMinWidth,
				((leftX + sideColMinWidth)), false, true, 0);
		this.setBackground(Color.white);

		// For example, font size 24 gives 12.
		maxRows = tableSettings.getFontSize() / 2;
		// a group heading goes onto a new page unless its rows up to "Mindestanzahl freier Zeilen pro Seite" fit under it
		maxLines = Settings.getSizeSetting();
		// Draft is the controller's shading flag, which turns on the grey row bars.
		draft = editor.isShaded();
		headerRows = editor.getData().getValues(
				StringPool.decode(1483), 1);
		footerRows = editor.getData().getValues(
				StringPool.decode(1483), 9);
		if (title.startsWith(StringPool.decode(2175))
				|| title.startsWith(StringPool.decode(19479))
				|| title.endsWith(StringPool.decode(19574))
				|| title.endsWith(StringPool.decode(19549))
				|| title.equals(StringPool.decode(1777))
				|| title.endsWith(StringPool.decode(19556))) {
			if (title.endsWith(StringPool.decode(19556)))
				bodyRows = (Vector) tableSettings.getRows(StringPool.decode(2175))
						.clone();
			else if (!title.equals(StringPool.decode(1777)))
				bodyRows = (Vector) tableSettings.getRows(title).clone();
			labelRows = (Vector) tableSettings.getRows(StringPool.decode(1483))
					.clone();
			Vector breaks = (Vector) labelRows.elementAt(1);
			if (breaks.size() > 0)
				notes = (String) breaks.elementAt(0);
		}
		// Settings.isRadioA() forces the page break before each table heading, whatever the layout
		// says.
		boldHeader = tableSettings.isBoldHeader();
		if (Settings.isRadioA())
			boldHeader = true;
		blockRows = tableSettings.getBlockSize();
		blockSize = tableSettings.getBlockSize();
		// Exactly one of Int and splitCount takes the pass count; the other keeps its default of
		// 1.
		if (tableSettings.usesPasses())
			Int = tableSettings.getPassCount();
		else
			splitCount = tableSettings.getPassCount();
		useLabelRows = tableSettings.usesLabelRows();
		displayCeiling = tableSettings.showSecondBlock();
		useSubColumns = tableSettings.usesSubColumns();
		// Group lists, totals and breakdowns are loaded only for this section; for others the
		// group fields stay empty.
		if (title.equals(StringPool.decode(1483))) {
			if (editor.getData().hasBreakdowns()) {
				tableA = editor.getData().getSecondGroupBreakdowns();
				tableB = editor.getData().getFirstGroupBreakdowns();
				tableC = editor.getData().getThirdGroupBreakdowns();
			}
			Vector vectorWithA = editor.getData().getFirstGroups();
			if (vectorWithA.size() > 0)
				firstGroup = (Vector) vectorWithA.elementAt(0);
			Vector vectorWithB = editor.getData().getSecondGroups();
			if (vectorWithB.size() > 0)
				secondGroup = (Vector) vectorWithB.elementAt(0);
			Vector vectorWithC = editor.getData().getThirdGroups();
			if (vectorWithC.size() > 0)
				thirdGroup = (Vector) vectorWithC.elementAt(0);
			Vector vectorWithD = editor.getData().getFourthGroups();
			if (vectorWithD.size() > 0)
				fourthGroup = (Vector) vectorWithD.elementAt(0);
			totalA = editor.getData().getFirstTotal();
			totalB = editor.getData().getSecondTotal();
		}
		// Must stay last, because its dry paint uses every field set above.
		loadSettings();
	}

	private boolean boldHeader = false;

	private boolean displayCeiling;

	private boolean shortStamp;

	private boolean useHeading;

	private boolean hideRepeatFooter;

	private boolean useLabelRows;

	protected boolean draft;

	// Load the target table settings

	private void loadSettings() {
		tables = settings.getTables();
		textLines = settings.getTextLines();
		columnCount = settings.getColumnCount();
		columnNames = settings.getColumnNames();
		groupCount = settings.getGroupCount();

		// A block is never shorter than the number of heading lines per column.
		if (groupCount > blockSize)
			blockSize = groupCount;
		pageNumbers = settings.getLineCounts();
		linesPerRow = settings.getMaxLines();
		// a dry run to count the pages
		paintComponent((new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB))
				.getGraphics());
		updateSize();
	}

	/**
	 * Sizes the panel to hold all pages.
	 */
	private void updateSize() {
		// Height is each page plus its gap, plus one final gap; for 3 pages, (1684 + 56.69) * 3 +
		// 56.69 ≈ 5278.8.
		setPreferredSize(new Dimension(1190, (int) ((1684 + footerHeight)
				* totalPages + footerHeight)));
		setMaximumSize(new Dimension(1190, (int) ((1684 + footerHeight)
				* totalPages + footerHeight)));
	}

	/**
	 * Lines per group for a table. For one section without an extra row, it returns the layout's
	 * line count for that table when one is listed; otherwise it returns blockSize. Every call
	 * here passes a table index.
	 */
	private int rowsFor(int rowIndex) {
		if (section.equals(StringPool.decode(1455))
				&& !editor.getData().hasExtraRow())
			if (pageNumbers.length > rowIndex)
				return pageNumbers[rowIndex];
			else
				return blockSize;
		else
			return blockSize;
	}

	/**
	 * Rows that must fit below a table heading: the whole group when it exceeds maxLines,
	 * otherwise the table length capped at maxLines. With maxLines 5, a group of 8 gives 8, a
	 * 3-row table gives 3, and a 20-row table gives 5.
	 */
	private int clampRows(int tableRows, int rowIndex) {
		if (rowsFor(rowIndex) > maxLines)
			return rowsFor(rowIndex);
		else if (tableRows < maxLines)
			return tableRows;
		else
			return maxLines;
	}

	/**
	 * Draws every item as a boxed card, three cards per page.
	 * 
	 * @param g2
	 */
	private void drawThreeColumnSection(Graphics2D g2) {
		// Column headers for cellValue and cellText come from element 1 of labelRows.
		Vector tableColumnHeaders = (Vector) labelRows.elementAt(1);
		Vector incidentTable = settings.getTables();
		// All records of all tables, in order, placed three per page.
		Vector flattenedTable = new Vector();
		for (int i = 0; i < incidentTable.size(); i++) {
			Vector incident = (Vector) incidentTable.elementAt(i);
			for (int j = 0; j < incident.size(); j++)
				flattenedTable.addElement((Record) incident.elementAt(j));
		}
		// Pages round up, so 7 records give 2 + 1 = 3.
		totalPages = flattenedTable.size() / 3;
		if (flattenedTable.size() % 3 != 0)
			totalPages++;
		// Needed here because paintComponent returns before its own page count.
		updateSize();
		// Cards use a fixed 40-unit line.
		lineHeight = 40;
		double linePadding = 2 * poster * 2;
		double offsetXi = 5 * poster * 2;
		double offsetXh = 1 * poster * 2;
		// The card width reaches the same line end as drawUnderline.
		double columnWidth = rightEdge + 15 * poster * 2 - leftX;
		for (int j = 0; j < flattenedTable.size(); j += 3) {
			for (int k = 0; k < 3; k++) {
				if (flattenedTable.size() > j + k) {
					Record item = (Record) flattenedTable.elementAt(j + k);
					// The card frame is 444 high: 11 rows of 40 plus the 4-unit gap (40 / 10)
					// after row 4.
					g2.drawRect((int) leftX, (int) cursorY, (int) columnWidth,
							444);
					for (int row = 0; row < 11; row++) {
						cursorY += lineHeight;
						trackedY += lineHeight;
						drawUnderline(g2);
						double baseline;
						// The first five rows carry small 12-point captions 5 mm above their row
						// line; row 2's value is bold.
						if (row < 5) {
							g2.setFont(new Font(fontName, Font.PLAIN, 12));
							g2.drawString(columnLabel(row), (float) (leftX
									+ linePadding),
									(float) (cursorY - offsetXi));
							g2.drawString(groupTitle(row), (float) (leftX
									+ columnWidth / 2), (float) (cursorY - offsetXi));
							Font itemFont = new Font(settings.getMainFont()
									.getFontName(), settings.getMainFont().getStyle(), 20);
							if(row == 2) itemFont = new Font(settings.getMainFont()
									.getFontName(), Font.BOLD, 20);
							g2.setFont(itemFont);
							// Values sit 1 mm above the row line in captioned rows and 2 mm above
							// it in the rest.
							baseline = 1 * poster * 2;
						} else {
							g2.setFont(new Font(settings.getMainFont().getFontName(),
									settings.getMainFont().getStyle(), 20));
							baseline = 2 * poster * 2;
						}
						// Four fields per row, at the left, a quarter, half and three quarters of
						// the card; the quarter columns are pulled left by three paddings.
						g2.drawString(
								cellValue(row, item, tableColumnHeaders, editor
										.getData().getTally(item)),
								(float) (leftX + linePadding),
								(float) (cursorY - baseline));
						g2.drawString(
								OptionLabels.getItemLabel(row, item),
								(float) (leftX + linePadding + columnWidth / 4 - linePadding * 3),
								(float) (cursorY - baseline));
						g2.drawString(
								cellText(row, item, tableColumnHeaders, editor
										.getData().isDetailed(), editor.getData()
										.getTally(item)),
								(float) (leftX + columnWidth / 2),
								(float) (cursorY - baseline));
						g2.drawString(OptionLabels.getFlagLabel(row, editor
								.getData().isDetailed()), (float) (leftX + linePadding + 3
								* columnWidth / 4 - linePadding * 3),
								(float) (cursorY - baseline));
						if (row == 4) {
							cursorY += lineHeight / 10;
							trackedY += lineHeight / 10;
							drawUnderline(g2);
						}
					}
					// Gap of one and a half lines between cards; three cards take 3 * (444 + 60) =
					// 1512 units.
					cursorY += 3 * lineHeight / 2;
					trackedY += 3 * lineHeight / 2;
				}
			}
			// newPage follows every group of three, the last included, so each card page gets a
			// footer.
			newPage(g2, false, false);
			// newPage's applyFont set lineHeight from a font, so the fixed card line is restored
			// here.
			lineHeight = 40;
		}
	}

	protected final String label(int index) {
		return OptionLabels.get(index);
	}

	/**
	 * Translated titles when Settings.isOptionalChecked(), plain ones otherwise.
	 */
	protected final String title(int index) {
		if (Settings.isOptionalChecked())
			return OptionLabels.getTranslatedTitle(index);
		else
			return OptionLabels.getTitle(index);
	}

	protected final String textOf(int index) {
		return OptionLabels.getHeading(index);
	}

	protected final String columnLabel(int index) {
		return OptionLabels.getColumnLabel(index);
	}

	protected final String cellValue(int index, Record item, Vector types,
			Game sheet) {

		return OptionLabels.getCellValue(index, item, types, sheet);
	}

	protected final String groupTitle(int index) {
		return OptionLabels.getGroupTitle(index);
	}

	protected final String cellText(int index, Record item, Vector types,
			boolean showBoth, Game sheet) {
		return OptionLabels.getCellText(index, item, types, showBoth, sheet);
	}

	//
	// Page layout
	//

	private void drawNameBlock(Graphics2D g2d) {
		if (Settings.isThirdChecked()) {
			applyFont(g2d, settings.getSubFont());
			if (sideImage == null) {
				cursorY += lineHeight;
				trackedY += lineHeight;
			}
			// The image and the rule start one and a half widths of title(6) right of leftX.
			double logoX = leftX
					+ (3 * settings.textWidth(g2d, this.title(6)) / 2);
			drawImageBlock(g2d, footerImage, (int) logoX);
			cursorY += lineHeight;
			trackedY += lineHeight;
			// Name block
			g2d.drawString(this.title(6), (float) leftX, (float) cursorY);
			cursorY += lineHeight / 4;
			trackedY += lineHeight / 4;
			double xpos = 0;
			String userName = new String();
			if (footerRows.size() > 0
					&& footerRows.elementAt(0) instanceof String)
				userName = (String) footerRows.elementAt(0);
			// A non-blank name is wrapped in two StringPool texts.
			if (userName.trim().length() > 0)
				userName = StringPool.decode(2774)
						+ (String) footerRows.elementAt(0)
						+ StringPool.decode(2776);
			double usernameWidth = settings.textWidth(g2d, userName);
			double lineWidth = 3 * usernameWidth / 2;

			// The rule is 1.5 times the name width but at least 40 mm (226.8 units); a 100-unit
			// name gets 226.8 and starts (226.8 - 100) / 2 ≈ 63.4 right of the rule start.
			double fixedLineWidth = 40 * poster * 2;
			if (fixedLineWidth > lineWidth)
				lineWidth = fixedLineWidth;
			xpos = logoX + ((lineWidth - usernameWidth) / 2);
			g2d.drawLine((int) (logoX), (int) cursorY,
					(int) (logoX + lineWidth), (int) cursorY);
			cursorY += lineHeight;
			trackedY += lineHeight;
			g2d.drawString(userName, (float) xpos, (float) cursorY);
		}
	}

	/**
	 * Closes the current page with its footer and opens the next: frame, cursors at the top
	 * margin, font, header image, and optionally the column headings again. redrawSideBar repeats
	 * drawSeparators; useTopBar picks the sub font instead of the main one.
	 */
	private void newPage(Graphics2D g, boolean redrawSideBar,
			boolean useTopBar) {
		drawFooter(g);
		pageNumber++;
		g.drawRect((int) footerHeight, (int) (footerHeight + (footerHeight + 1684)
				* pageNumber), 1190, 1684);
		// cursorY gets the new page's offset; trackedY is the same position without it.
		cursorY = massEndX + footerHeight + headerGap
				+ ((1 * poster) * 2)
				+ (1684 + footerHeight) * pageNumber;
		trackedY = massEndX + footerHeight + headerGap
				+ ((1 * poster) * 2);
		if (useTopBar)
			applyFont(g, settings.getSubFont());
		else
			applyFont(g, settings.getMainFont());
		// Summary mode, in which drawHeader draws no image, starts one line lower.
		if (settings.isSummaryMode()) {
			cursorY += lineHeight;
			trackedY += lineHeight;
		}
		drawHeader(g, imagePath, true, banner);
		// This section repeats its title block on every page.
		if (section.equals(StringPool.decode(1437)))
			drawSummaryBlock(g);
		if (redrawSideBar)
			drawSeparators(g);
	}

	/**
	 * Start of the value column in the totals block: the width of a fixed StringPool sample in the
	 * current font, plus 30.
	 */
	private double labelOffset(Graphics2D g) {
		return g
				.getFont()
				.getStringBounds(StringPool.decode(-25798),
						g.getFontRenderContext()).getWidth()
				+ (30);
	}

	/**
	 * Right-aligns a value at 45% of 10 mm, about 25.5 units past labelOffset; a 12-unit-wide
	 * value starts 13.5 units in.
	 */
	private float valueOffset(Graphics2D g, String value) {
		return (float) ((((45) * (10 * poster * 2)) / 100) - g
				.getFont().getStringBounds(value, g.getFontRenderContext())
				.getWidth());
	}

	/**
	 * Start x at which s ends exactly at rightX.
	 */
	private float rightAlignX(Graphics2D g, String s, double rightX) {
		return (float) (rightX - g.getFont()
				.getStringBounds(s, g.getFontRenderContext()).getWidth());
	}

	/**
	 * Widest value under key s among the records, in the current font; values that are neither
	 * String nor Integer count as empty, so a column without such values yields 0.
	 */
	private double maxTextWidth(Graphics2D g, Vector vector, String s) {
		double width = 0.0;
		for (int i = 0; i < vector.size(); i++) {
			Object test = ((Record) vector.elementAt(i)).getValue(s, 0);
			String value = new String();
			if (test instanceof String || test instanceof Integer)
				value = "" + test;
			double testWidth = g.getFont()
					.getStringBounds(value, g.getFontRenderContext())
					.getWidth();
			if (testWidth > width)
				width = testWidth;
		}
		return width;
	}

	/**
	 * Draws the first limit fields of a record at itemColumns. Field 0 is right-aligned to end 5
	 * mm before column 1. Field 5 is wrapped in StringPool texts, or, when select is set, replaced
	 * by page + 1 wrapped the same way.
	 */
	private void drawItemColumns(Graphics2D g2d, Record item, int limit,
			int page, boolean select) {
		Object test = null;
		for (int i = 0; i < limit; i++) {
			test = item.getValue(rowLabel(i), 0);
			String value = new String();
			if (test instanceof String || test instanceof Integer)
				value = "" + test;
			if (i == 0) {
				// right align the first column
				g2d.drawString(
						value,
						(float) (itemColumns[i] + rightAlignX(g2d, value,
								itemColumns[i + 1] - itemColumns[i] - 5
										* poster * 2)), (float) cursorY);
			} else if (select && i == 5) {
				g2d.drawString(StringPool.decode(-25818) + (page + 1)
						+ StringPool.decode(2776), (float) itemColumns[i], (float) cursorY);
			} else if (i == 5) {
				g2d.drawString(
						StringPool.decode(-25811)
						+ value
						+ StringPool.decode(-25803),
						(float) itemColumns[i],
						(float) cursorY);
			} else {
				g2d.drawString(value, (float) itemColumns[i], (float) cursorY);
			}
		}
	}

	/**
	 * Record key for a totals column; column 1 depends on hasExtraRow, column 4 on unit type 1 or
	 * 2 and is empty otherwise, and unknown indexes give an empty key.
	 */
	private String rowLabel(int index) {
		String calcLabel = null;
		switch (index) {
		case 0:
			calcLabel = StringPool.decode(4841);
			break;
		case 1:
			if (editor.getData().hasExtraRow())
				calcLabel = StringPool.decode(3489);
			else
				calcLabel = StringPool.decode(4162);
			break;
		case 2:
			calcLabel = StringPool.decode(4056);
			break;
		case 3:
			calcLabel = StringPool.decode(303);
			break;
		case 4:
			if (editor.getData().getUnitType() == 1)
				calcLabel = StringPool.decode(4916);
			else if (editor.getData().getUnitType() == 2)
				calcLabel = StringPool.decode(4929);
			else
				calcLabel = new String();
			break;
		case 5:
			calcLabel = StringPool.decode(4188);
			break;
		default:
			calcLabel = new String();
			break;
		}
		return calcLabel;
	}

	/**
	 * For one section only: true for index 0 or below, and when a table's label equals the
	 * previous one's, which keeps the table on the page despite boldHeader. Every other section
	 * gives false.
	 */
	private boolean isSeparatorRow(int rowIndex) {
		if (!section.equals(StringPool.decode(1437)))
			return false;

		Vector rowLabels = settings.getLabels();
		if (rowIndex <= 0)
			return true;
		String className = (String) rowLabels.elementAt(rowIndex);
		String parentClass = (String) rowLabels.elementAt(rowIndex - 1);
		return className != null && parentClass != null
				&& className.equals(parentClass);
	}

	/**
	 * Lowest trackedY for body text: 90 units above the footer image space at endX.
	 */
	private double bottomLimit() {
		return endX - topOffset() - 90.0;
	}

	/**
	 * Font changes made through here keep lineHeight in step: 1.2 times the height of a StringPool
	 * sample's bounds, so bounds 20 high give a 24-unit line.
	 */
	protected final void applyFont(Graphics2D g, Font f) {
		g.setFont(f);
		lineHeight = g.getFont()
				.getStringBounds(StringPool.decode(-25157),
						g.getFontRenderContext()).getHeight();
		lineHeight = lineHeight * 1.2;
	}

	/**
	 * Bold version of a plain or italic font at the layout's font size; a font that is already
	 * bold is kept. The second test cannot fire after the first, because BOLD | ITALIC differs
	 * from ITALIC.
	 */
	protected final void applyBoldFont(Graphics2D g) {
		if (g.getFont().getStyle() == Font.PLAIN)
			applyFont(g, new Font(fontName, Font.BOLD, settings
					.getFontSize()));
		if (g.getFont().getStyle() == Font.ITALIC)
			applyFont(g, new Font(fontName, Font.BOLD | Font.ITALIC,
					settings.getFontSize()));
	}

	/**
	 * Title font for parts 0 to 2, note font for part 3; any other part keeps the current font.
	 */
	protected final void applyFontFor(Graphics2D g, int part) {
		switch (part) {
		case 0:
		case 1:
			applyFont(g, settings.getTitleFont());
			break;
		case (2):
			applyFont(g, settings.getTitleFont());
			break;
		case (3):
			applyFont(g, settings.getNoteFont());
			break;
		}
	}

	/**
	 * Section title centred between two rules, then the event block two lines below.
	 */
	private void drawSplitHeader(Graphics2D g) {
		applyFontFor(g, 2);
		drawUnderline(g);
		cursorY += lineHeight;
		trackedY += lineHeight;
		drawCell(g, section, 2, 0);
		cursorY += lineHeight / 2;
		trackedY += lineHeight / 2;
		drawUnderline(g);
		cursorY += 2 * lineHeight;
		trackedY += 2 * lineHeight;
		drawEventBlock(g);
	}

	/** The event of the competition (Wettkampf > Ausschreibung) under the list's name: name and time, venue and officials. */
	private void drawEventBlock(Graphics2D g) {
		Vector event = editor.getData().getValues(StringPool.decode(1483), 0);
		String name = OptionLabels.getLine(event, 0).trim();
		if (OptionLabels.getLine(event, 1).trim().length() > 0)
			name += StringPool.decode(2262) + OptionLabels.getLine(event, 1).trim();
		String venue = OptionLabels.getLine(headerRows, 0).trim();
		// Nothing is drawn when the name, the venue and all header lines are empty.
		if (name.length() + venue.length() + OptionLabels.join(headerRows).length() == 0)
			return;
		applyFontFor(g, 1);
		g.drawString(name, (float) leftX, (float) cursorY);
		applyFontFor(g, 3);
		cursorY += lineHeight;
		trackedY += lineHeight;
		g.drawString(venue, (float) leftX, (float) cursorY);
		cursorY += lineHeight;
		trackedY += lineHeight;
		drawHeaderBlock(g);
		cursorY += 2 * lineHeight;
		trackedY += 2 * lineHeight;
	}

	/**
	 * Prints the joined header lines on one line when they fit contentWidth; the cursor advances
	 * only in the multi-line case, so callers step past it themselves.
	 */
	private void drawHeaderBlock(Graphics2D g) {
		String joined = OptionLabels.join(headerRows);
		// too wide for one line: print the parts one per line
		if (settings.textWidth(g, joined) > contentWidth) {
			for (int i = 1; i < 4; i++) {
				String line = OptionLabels.getLine(headerRows, i);
				if (line.trim().length() > 0) {
					g.drawString(line, (float) leftX, (float) cursorY);
					cursorY += lineHeight;
					trackedY += lineHeight;
				}
			}
		} else
			g.drawString(joined, (float) leftX, (float) cursorY);
	}

	private void drawSummaryBlock(Graphics2D g) {
		applyFontFor(g, 1);
		cursorY += lineHeight;
		trackedY += lineHeight;
		if (Settings.isOptionalChecked())
			g.drawString(settings.translateLabel(section), (float) leftX, (float) cursorY);
		else
			g.drawString(section, (float) leftX, (float) cursorY);
		cursorY += 4 * lineHeight / 3;
		trackedY += 4 * lineHeight / 3;
		g.drawString(OptionLabels.getLine(headerRows, 0), (float) leftX,
				(float) cursorY);
		applyFontFor(g, 3);
		cursorY += lineHeight;
		trackedY += lineHeight;
		drawHeaderBlock(g);
		applyFontFor(g, 1);
		drawSummaryExtras(g);
		cursorY += 2 * lineHeight;
		trackedY += 2 * lineHeight;
		applyFontFor(g, 3);
	}

	protected final void drawOptionRow(Graphics2D g0, boolean leftRight) {

	}

	protected final void drawSummaryExtras(Graphics2D g) {

	}

	/**
	 * Centres the layout's kind text on the next line when it is non-empty, translated when the
	 * option is set.
	 */
	protected final void drawNote(Graphics2D g) {
		if (settings.getKind().length() > 0) {
			String note = settings.getKind();
			cursorY += lineHeight;
			trackedY += lineHeight;
			if (Settings.isOptionalChecked())
				note = settings.translateLabel(note);
			g.drawString(note.trim(), (float) leftX
					+ (float) settings.centerX(note.trim(), g,
							contentWidth), (float) cursorY);
		}
	}

	/**
	 * Totals block: title, first total, a list per non-empty group, second total, the notes box
	 * and the option rows, with a page break before each part that would not fit.
	 */
	protected final void drawTotalsBlock(Graphics2D g2d) {
		applyFont(g2d, settings.getSubFont());
		cursorY += 2 * lineHeight;
		trackedY += 2 * lineHeight;
		if (trackedY > bottomLimit())
			newPage(g2d, false, true);
		g2d.drawString(title(0), (float) leftX, (float) cursorY);
		cursorY += 2 * lineHeight;
		trackedY += 2 * lineHeight;
		// Columns are sized over the records of all four groups together, so the lists line up.
		Vector allIncidents = new Vector();
		for (int i = 0; i < firstGroup.size(); i++)
			allIncidents.addElement(firstGroup.elementAt(i));
		for (int i = 0; i < secondGroup.size(); i++)
			allIncidents.addElement(secondGroup.elementAt(i));
		for (int i = 0; i < thirdGroup.size(); i++)
			allIncidents.addElement(thirdGroup.elementAt(i));
		for (int i = 0; i < fourthGroup.size(); i++)
			allIncidents.addElement(fourthGroup.elementAt(i));
		applyFont(g2d, settings.getSubFont());
		// need to set column positions for items list
		double columnOffset = 5 * poster * 2;
		// Each column starts one offset (5 mm, about 28.3 units) after the widest value of the
		// column before, and a column without values takes no space; widths 40, 0 and 60 give
		// starts +0, +68.3, +68.3 and +156.7.
		itemColumns[0] = leftX + columnOffset;
		for (int i = 0; i < 5; i++) {
			double watermark = maxTextWidth(g2d, allIncidents,
					rowLabel(i));
			if (watermark > 0)
				itemColumns[i + 1] = itemColumns[i] + watermark
						+ columnOffset;
			else
				itemColumns[i + 1] = itemColumns[i];
		}
		applyFont(g2d, settings.getSubFont());
		if (trackedY > bottomLimit())
			newPage(g2d, false, true);
		g2d.drawString(title(1), (float) leftX, (float) cursorY);
		g2d.drawString("" + totalA,
				(float) (leftX + labelOffset(g2d))
						+ valueOffset(g2d, "" + totalA), (float) cursorY);
		cursorY += lineHeight;
		trackedY += lineHeight;
		if (firstGroup.size() > 0)
			drawGroupSection(g2d, 2, firstGroup, tableB);
		if (secondGroup.size() > 0)
			drawGroupSection(g2d, 3, secondGroup, tableA);
		if (thirdGroup.size() > 0)
			drawGroupSection(g2d, 4, thirdGroup, tableC);
		if (fourthGroup.size() > 0)
			drawGroupSection(g2d, 7, fourthGroup, null);
		if (trackedY + 5 * lineHeight > bottomLimit())
			newPage(g2d, false, true);
		g2d.drawString(title(5), (float) leftX, (float) cursorY);
		g2d.drawString(
				"" + totalB,
				(float) (leftX + labelOffset(g2d))
						+ valueOffset(g2d, "" + totalB), (float) cursorY);
		cursorY += 2 * lineHeight;
		trackedY += 2 * lineHeight;
		// check if enough room to create an entire non-page-breaking
		// notes section
		if (trackedY + (noteCount() + 3) * lineHeight > bottomLimit())
			newPage(g2d, false, true);
		drawSection(g2d, 8, false);
		if (Settings.isListenerChecked()
				&& editor.getData().getMode() != 0) {
			if (trackedY + 7 * lineHeight > bottomLimit())
				newPage(g2d, false, true);
			drawOptionRow(g2d, false);
			if (trackedY + 8 * lineHeight > bottomLimit())
				newPage(g2d, false, true);
			drawOptionRow(g2d, true);
			cursorY += lineHeight;
			trackedY += lineHeight;
		}
	}

	/**
	 * Group title and count, then its records: the first element of each non-empty breakdown list
	 * with six columns and a page number, or else the group itself with five columns (six for
	 * index 7).
	 */
	private void drawGroupSection(Graphics2D g2d, int index, Vector groupList,
			Vector[] targetList) {
		if (trackedY + 5 * lineHeight > bottomLimit())
			newPage(g2d, false, true);
		g2d.drawString(title(index), (float) leftX, (float) cursorY);
		g2d.drawString(
				"" + groupList.size(),
				(float) (leftX + labelOffset(g2d))
						+ valueOffset(g2d, "" + groupList.size()), (float) cursorY);
		cursorY += lineHeight;
		trackedY += lineHeight;
		if (editor.getData().hasBreakdowns() && targetList != null) {
			// display all breakdowns
			for (int i = 0; i < 4; i++)
				if (targetList[i].size() > 0)
					drawItemRows(g2d, (Vector) targetList[i]
							.elementAt(0), 6, i, true);
		} else if (index != 7)
			drawItemRows(g2d, groupList, 5, 0, false);
		else
			drawItemRows(g2d, groupList, 6, 0, false);
		cursorY += lineHeight / 2;
		trackedY += lineHeight / 2;
		applyFont(g2d, settings.getSubFont());
	}

	/**
	 * One record per line, testing for overflow before each one.
	 */
	private void drawItemRows(Graphics2D g2d, Vector itemVector, int columnCount,
			int page, boolean select) {
		for (int i = 0; i < itemVector.size(); i++) {
			if (trackedY > bottomLimit())
				newPage(g2d, false, true);
			drawItemColumns(g2d, (Record) itemVector.elementAt(i), columnCount, page, select);
			cursorY += lineHeight;
			trackedY += lineHeight;
		}
	}

	/**
	 * Places text by attributeWidth: 3 to 6 at the start of each quarter from columnX; 0 left for
	 * the first entry and right-aligned for later ones; 1 centred; 2 as the centred section title
	 * followed by the note; 7 and 8 split at separators.
	 */
	protected final void drawCell(Graphics2D g2d, String text, int attributeWidth, int groupIndex) {
		double xPos = 0;
		switch (attributeWidth) {
		case 3:
			g2d.drawString(text, (float) columnX, (float) cursorY);
			break;
		case (4):
			g2d
					.drawString(text, (float) (columnX + contentWidth
							/ 4), (float) cursorY);
			break;
		case (5):
			g2d.drawString(text, (float) columnX
					+ (float) (contentWidth / 2), (float) cursorY);
			break;
		case (6):
			g2d.drawString(text, (float) (columnX + 3 * contentWidth
					/ 4), (float) cursorY);
			break;
		case 0:
			if (groupIndex == 0)
				g2d.drawString(text, (float) leftX, (float) cursorY);
			else
				g2d
						.drawString(
								text,
								(float) leftX
										+ (float) (contentWidth - settings
												.textWidth(g2d, text)), (float) cursorY);
			break;
		case 1:
			xPos = settings.centerX(text, g2d, contentWidth);

			g2d.drawString(text, (float) leftX + (float) xPos, (float) cursorY);
			break;
		case (2):
			// For these sections the title printed is the section name, whatever text was passed.
			if (section.equals(StringPool.decode(1520))
					|| section.equals(StringPool.decode(19580))
					|| section.startsWith(StringPool.decode(2175))
					|| section.equals(StringPool.decode(24339))
					|| section.endsWith(StringPool.decode(19556))
					|| section.startsWith(StringPool.decode(19479)))
				text = section;
			if (settings.useShortTitles()) {
				if (section.equals(StringPool.decode(2175)))
					text = StringPool.decode(-26125);
				else if (section.equals(StringPool.decode(2189)))
					text = StringPool.decode(-26103);
				else if (section.equals(StringPool.decode(
						-26073)))
					text = StringPool.decode(-26037);
				else if (section.equals(StringPool.decode(
						15087)))
					text = StringPool.decode(-25993);
			}
			// For this section the one-based pass number is added when passes split the table;
			// summary mode instead prints a StringPool prefix with the pass number alone.
			if (text.equals(StringPool.decode(1455))) {
				if (splitCount > 1 && !settings.isSummaryMode())
					text = text + StringPool.decode(-25959)
							+ (pageIndex + 1);
				if (settings.isSummaryMode())
					text = StringPool.decode(-25949)
							+ (pageIndex + 1);
			}
			if (Settings.isOptionalChecked())
				text = settings.translateLabel(text);
			xPos = settings.centerX(text.trim(), g2d, contentWidth);
			g2d.drawString(text.trim(), (float) leftX + (float) xPos,
					(float) cursorY);
			drawNote(g2d);
			break;
		case (7):
			drawWrapped(g2d, text, groupIndex);
			break;
		case 8:
			drawWrapped(g2d, text, groupIndex);
			break;
		}
	}

	/**
	 * Count lines in the note font. The incident count is reduced by one unless the data has an
	 * extra row, and never goes below 0, so 1 incident without an extra row prints 0. Subjects
	 * follow, with a label that depends on incidents.
	 */
	private void drawCounts(Graphics2D g, boolean incidents) {
		int incidentCount = editor.getData()
				.getIncidents().size();
		if (!editor.getData().hasExtraRow())
			incidentCount--;
		if (incidentCount < 0)
			incidentCount = 0;
		String totalIncidents = incidentCount + "";
		applyFont(g, settings.getNoteFont());
		if (incidents) {
			g.drawString(StringPool.decode(-25431) + totalIncidents,
					(float) leftX, (float) cursorY);
			cursorY += lineHeight;
			trackedY += lineHeight;
		}
		String totalSubjects = editor.getData()
				.getSubjects().size()
				+ "";
		if (incidents)
			g.drawString(StringPool.decode(-25410) + totalSubjects,
					(float) leftX, (float) cursorY);
		else
			g.drawString(StringPool.decode(-25379) + totalSubjects,
					(float) leftX, (float) cursorY);
		cursorY += 2 * lineHeight;
		trackedY += 2 * lineHeight;
	}

	/**
	 * Centres text over the headings from column left to column right, with a rule on each side.
	 * Span 200 and text 80 give offset 60, so the rules cover 0 to 60 and 140 to 200. The local
	 * leftX hides the field of that name.
	 */
	protected final void drawUnderlinedText(Graphics2D g, String test, int left, int right) {
		double leftX = settings.columnEnd(g, left, columnNames[left], true);
		// An empty heading is measured with textOf(0) instead.
		if (columnNames[left].equals(""))
			leftX = settings.columnEnd(g, left, textOf(0), true);
		double xPos = spanWidth(g, leftX, right);
		double offset = columnGap(g, leftX, right, test);
		g.drawString(test, (float) leftX + (float) offset, (float) cursorY);
		// offset will be less than 0 if the text is wider than the
		// spanned columns
		if (offset >= 0) {
			int yOffset = (int) (cursorY - lineHeight / 4);
			g.drawLine((int) leftX, yOffset, (int) (leftX + offset), yOffset);
			g.drawLine((int) (leftX + xPos - offset), yOffset, (int) (leftX + xPos),
					yOffset);
		}
	}

	//
	// Body drawing operations
	//

	protected final void drawSeparators(Graphics2D g2d) {
		if (settings.isSummaryMode())
			return;
		applyFont(g2d, settings.getMainFont());

		applyBoldFont(g2d);
		drawThickRule(g2d);
		cursorY += lineHeight;
		trackedY += lineHeight;
		// For this layout kind, a heading over the hours columns: the two columns before the one
		// after textOf(1), widened left by one for a day-group column and by one more for an extra
		// column.
		if (settings.getKind().length() > 0 && settings
				.getKind().equals(StringPool.decode(20303))) {
			int hoursIndex = columnNames.length;
			for (int i = 0; i < columnNames.length; i++)
				if (columnNames[i].equals(textOf(1)))
					hoursIndex = i + 1;
			boolean hoursInDayGroup = false;
			for (int i = 0; i < columnNames.length; i++)
				if (columnNames[i].startsWith(StringPool.decode(
						-25528)))
					hoursInDayGroup = true;
			int startIndex = hoursIndex - 2;
			int endIndex = hoursIndex - 1;
			if (hoursInDayGroup)
				startIndex--;
			if (editor.getData().hasExtraColumn())
				startIndex--;
			drawUnderlinedText(g2d, StringPool.decode(-25526),
					startIndex, endIndex);
			cursorY += lineHeight;
			trackedY += lineHeight;
		}
		// Paired response headings for one section. midpoint is one past the last matching column
		// in the first half. With midpoint 10 the pairs are 4 to 5 and 6 to 7; shifted data gives
		// 4 to 6 and 7 to 8, and detailed data 3 to 5 and 6 to 8.
		if (((editor.getData().showsResponseHeaders())
				|| (editor.getData().isShifted() && settings
						.getKind().equals(StringPool.decode(20317)))
				|| (editor.getData().isAlternate() && settings
						.getKind().equals(StringPool.decode(20328))))
				&& section.equals(StringPool.decode(1483))) {
			int midpoint = columnNames.length / 2;
			for (int i = 0; i < columnNames.length / 2; i++)
				if (columnNames[i].equals(textOf(2))
						|| columnNames[i].equals(textOf(1))
						|| columnNames[i].equals(textOf(3)))
					midpoint = i + 1;
			int leftResponseStart = midpoint - 6;
			int leftResponseEnd = midpoint - 5;
			int rightResponseStart = midpoint - 4;
			int rightResponseEnd = midpoint - 3;
			if (editor.getData().isShifted()) {
				leftResponseEnd++;
				rightResponseStart++;
				rightResponseEnd++;
			} else if (editor.getData().isDetailed()) {
				leftResponseStart = midpoint - 7;
				rightResponseEnd = midpoint - 2;
			}
			// Shifts the pairs one column left when one of the columns two to six before the
			// middle starts with a StringPool prefix; the length tests keep those indexes at zero
			// or above.
			int dayOfWeekOffset = 0;
			if (columnNames.length > 4) {
				if (columnNames[columnNames.length / 2 - 2]
						.startsWith(StringPool.decode(-25528))
						|| (columnNames.length >= 6 && columnNames[columnNames.length / 2 - 3]
								.startsWith(StringPool.decode(-25528)))
						|| (columnNames.length >= 8 && columnNames[columnNames.length / 2 - 4]
								.startsWith(StringPool.decode(-25528)))
						|| (columnNames.length >= 10 && columnNames[columnNames.length / 2 - 5]
								.startsWith(StringPool.decode(-25528)))
						|| (columnNames.length >= 12 && columnNames[columnNames.length / 2 - 6]
								.startsWith(StringPool.decode(-25528))))
					dayOfWeekOffset = 1;
			}
			if (editor.getData().isAlternate()) {
				drawUnderlinedText(g2d, StringPool.decode(-25515),
						leftResponseStart - dayOfWeekOffset, leftResponseEnd
								- dayOfWeekOffset);
				drawUnderlinedText(g2d, StringPool.decode(-25499),
						rightResponseStart - dayOfWeekOffset, rightResponseEnd
								- dayOfWeekOffset);
			} else if (editor.getData().isShifted()) {
				drawUnderlinedText(g2d, StringPool.decode(-25483),
						leftResponseStart - dayOfWeekOffset, leftResponseEnd
								- dayOfWeekOffset);
				drawUnderlinedText(g2d, StringPool.decode(-25470),
						rightResponseStart - dayOfWeekOffset, rightResponseEnd
								- dayOfWeekOffset);
			} else {
				drawUnderlinedText(g2d, StringPool.decode(-25459),
						leftResponseStart - dayOfWeekOffset, leftResponseEnd
								- dayOfWeekOffset);
				drawUnderlinedText(g2d, StringPool.decode(-25445),
						rightResponseStart - dayOfWeekOffset, rightResponseEnd
								- dayOfWeekOffset);
			}
			cursorY += lineHeight;
			trackedY += lineHeight;
		}
		// Heading line j of column i is columnNames[i + columnCount * j]; with 4 columns and 2
		// lines, names 0 to 3 form the first line and 4 to 7 the second.
		for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
			for (int j = 0; j < groupCount; j++)
				g2d.drawString(columnNames[columnIndex + columnCount * j],
						(float) settings.columnEnd(g2d, columnIndex, columnNames[columnIndex
										+ columnCount * j], true), (float) (cursorY
										+ lineHeight * j));
			// Sub-headers
			if (settings.getSecondaryColumns() != null) {
				String[] subHeaders = settings.getSecondaryColumns();
				g2d.drawString(subHeaders[columnIndex], (float) settings.columnEnd(
						g2d, columnIndex, subHeaders[columnIndex], true),
						(float) (cursorY + lineHeight));
			}
		}
		// Advances past the extra heading lines.
		if (columnCount != columnNames.length) {
			cursorY += lineHeight * (groupCount - 1);
			trackedY += lineHeight * (groupCount - 1);
		}
		// if the last heading is in the first row, move back up one line
		if (groupCount > 1) {
			int offset = 0;
			for (int i = columnNames.length - 1; i >= 0; i--)
				if (!columnNames[i].equals("")) {
					offset = i;
					break;
				}
			// Example: 8 names, 4 columns, last non-empty name at index 2; 3 ≤ 4, so the cursor
			// goes back one line.
			if (offset + 1 <= columnCount) {
				cursorY -= lineHeight;
				trackedY -= lineHeight;
			}
		}
		if (settings.getSecondaryColumns() != null) {
			cursorY += lineHeight;
			trackedY += lineHeight;
		}
		cursorY += lineHeight / 2;
		trackedY += lineHeight / 2;
		drawThickRule(g2d);
		applyFont(g2d, settings.getMainFont());
		cursorY += lineHeight;
		trackedY += lineHeight;
	}

	/**
	 * Rule at cursorY from leftX to 15 mm past rightEdge; drawThickRule and drawRule use the same
	 * span.
	 */
	private void drawUnderline(Graphics2D g2d) {
		g2d.drawLine((int) leftX, (int) cursorY,
				(int) (rightEdge + 15 * poster * 2), (int) cursorY);
	}

	/**
	 * Leaves the stroke at 0.5, which later lines inherit.
	 */
	private void drawThickRule(Graphics2D g2d) {
		g2d.setStroke(new BasicStroke((float) 2.0));

		g2d.drawLine((int) leftX, (int) cursorY,
				(int) (rightEdge + 15 * poster * 2), (int) cursorY);
		g2d.setStroke(new BasicStroke((float) 0.5));
	}

	protected final void drawRule(Graphics2D g2d) {
		// Draw separator line from left to right
		g2d.drawLine((int) leftX, (int) cursorY,
				(int) (rightEdge + 15 * poster * 2), (int) cursorY);
	}

	/**
	 * Width from xPos to the end of heading i, taken as its columnEnd plus its text width.
	 */
	private double spanWidth(Graphics2D g, double xPos, int i) {
		return settings.columnEnd(g, i, columnNames[i], true) - xPos
				+ settings.textWidth(g, columnNames[i]);
	}

	/**
	 * Half the room left in that span after test, so test is centred in it; the result is negative
	 * when test is wider.
	 */
	private double columnGap(Graphics2D g, double xPos, int i, String test) {
		return (settings.columnEnd(g, i, columnNames[i], true) - xPos
				+ settings.textWidth(g, columnNames[i]) - settings.textWidth(g,
				test)) / 2;
	}

	/**
	 * Room reserved before the totals block: 9 plus each group's size and heading. Above 20 only 9
	 * are reserved and the row-level checks break the rest. Sizes 2, 3, 0 and 1 give 19; sizes of
	 * 4 each give 29, so 9.
	 */
	private int totalsRowCount() {
		int rowCount = 9;
		rowCount += (firstGroup.size() + 1);
		rowCount += (secondGroup.size() + 1);
		rowCount += (thirdGroup.size() + 1);
		rowCount += (fourthGroup.size() + 1);
		if (rowCount > 20)
			rowCount = 9;
		return rowCount;
	}

	/**
	 * Footer image space; zero after the first page when hideRepeatFooter is set, which matches
	 * drawHeader skipping the repeated footer image for most sections.
	 */
	protected final int topOffset() {
		if (hideRepeatFooter && pageNumber > 0) {
			return 0;
		}
		return topMargin;
	}

	/**
	 * Drawn height of an image: the height is halved then doubled, so an odd height loses one unit
	 * (101 gives 100). Returns 0 for a null path, an unreadable image, or sections that get no
	 * images.
	 */
	private int imageHeight(String path) {
		if (!section.equals(StringPool.decode(1639))
				&& !section.startsWith(StringPool.decode(19599))
				&& !section.equals(StringPool.decode(1886))
				&& !section.equals(StringPool.decode(1711))
				&& !section.endsWith(StringPool.decode(19564))
				&& !section.equals(StringPool.decode(1777))) {
			if (path != null) {
				int imageHeight = 0;
				try {
					ImageIcon icon = new ImageIcon(path);
					imageHeight = icon.getIconHeight() / 2;
				} catch (Exception e) {
				}
				if (imageHeight > 0)
					return (int) (imageHeight * 2.0);
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Draws the page image at cursorY: path normally, banner for banner sections. After the first
	 * page, banner sections skip it by drawFullWidth (onFirstPage true) or showBorders (false),
	 * and other sections by useHeading or hideRepeatFooter. Some sections, and summary mode, never
	 * get one.
	 */
	protected final void drawHeader(Graphics2D g, String path, boolean onFirstPage, String banner) {
		if (pageNumber > 0) {
			if (section.endsWith(StringPool.decode(19549))
					|| (section.endsWith(StringPool.decode(19556)) && !section
							.equals(StringPool.decode(1520)))
					|| section.startsWith(StringPool.decode(2175))) {
				if (onFirstPage) {
					if (drawFullWidth)
						return;
				} else if (showBorders)
					return;
			} else {
				if (onFirstPage) {
					if (useHeading)
						return;
				} else if (hideRepeatFooter)
					return;
			}
		}
		if (section.equals(StringPool.decode(1639))
				|| section.startsWith(StringPool.decode(19599))
				|| section.equals(StringPool.decode(1886))
				|| section.equals(StringPool.decode(1711))
				|| section.endsWith(StringPool.decode(19564))
				|| section.equals(StringPool.decode(1777)))
			return;
		if (settings.isSummaryMode())
			return;
		if (!section.endsWith(StringPool.decode(19549))
				&& (!section.endsWith(StringPool.decode(19556)) || section
						.equals(StringPool.decode(1520)))
				&& !section.startsWith(StringPool.decode(2175)))
			drawImageBlock(g, path, 0);
		else
			drawImageBlock(g, banner, 0);
	}

	/**
	 * Draws an image at its pixel size halved then doubled at cursorY and moves both cursors down
	 * by its height plus 2 mm; xPos 0 centres it in the content width. A null path, a zero height
	 * or any exception leaves the page and cursors unchanged.
	 */
	private void drawImageBlock(Graphics2D g, String path, int xPos) {
		if (path != null) {
			int imageHeight = 0;
			int imageWidth = 0;
			try {
				ImageIcon icon = new ImageIcon(path);
				Image b = icon.getImage();
				imageHeight = icon.getIconHeight() / 2;
				imageWidth = icon.getIconWidth() / 2;
				// centre the image when no position is given
				if (xPos == 0)
					xPos = (int) (leftX + (((contentWidth - (imageWidth * 2.0)) / 2)));
				if (imageHeight > 0) {
					g.drawImage(b, xPos, (int) cursorY, (int) (imageWidth * 2.0),
							(int) (imageHeight * 2.0), icon.getImageObserver());
					cursorY = cursorY + (imageHeight * 2.0)
							+ (2 * poster * 2);
					trackedY = trackedY + (imageHeight * 2.0)
							+ (2 * poster * 2);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Footer of the current page, a fixed distance above endX: rule, centred stamp, rule, then
	 * label(0) with two formatted times and the page number right-aligned, then the footer image.
	 * It moves cursorY to the footer but leaves trackedY, so callers must reset both (as newPage
	 * does) or stop drawing.
	 */
	private void drawFooter(Graphics2D g) {
		if (!settings.isSummaryMode()) {
			cursorY += 2 * lineHeight;
			trackedY += 2 * lineHeight;
		}
		applyFont(g, new Font(fontName, Font.PLAIN, 14));
		DateUtil text = new DateUtil();
		String debugLabel = text.formatNow(StringPool.decode(19609));
		String timestamp = text.formatNow(StringPool.decode(19618));
		StringBuffer documentId = new StringBuffer();
		documentId.append(editor.getData()
				.getStampTitle()
				+ StringPool.decode(3501)
				+ editor.getData()
						.getStampDetail() + StringPool.decode(-26192));
		documentId.append(editor.getStampSuffix());
		String stamp = documentId.toString();
		// A short stamp is the stamp title plus a StringPool suffix only.
		if (shortStamp)
			stamp = editor.getData().getStampTitle()
					+ StringPool.decode(-26145);
		// Places the footer 10 mm above endX less the footer image space, on the current page.
		cursorY = endX - topOffset() - (10 * poster) * 2
				+ (pageNumber * (1684 + footerHeight));
		drawRule(g);
		cursorY += lineHeight;
		g.drawString(stamp, (float) leftX
				+ (float) settings.centerX(stamp, g, contentWidth),
				(float) cursorY);
		cursorY += lineHeight / 2;
		drawRule(g);
		cursorY += lineHeight;
		StringBuffer summarySheetOutput = new StringBuffer();
		summarySheetOutput.append(this.label(0));

		summarySheetOutput.append(debugLabel);
		summarySheetOutput.append(StringPool.decode(5035));

		summarySheetOutput.append(timestamp);
		// Notes appear only on pages after the first.
		if (Settings.isSecondChecked() && pageNumber > 0
				&& notes.trim().length() > 0) {
			summarySheetOutput.append(StringPool.decode(-26131));
			summarySheetOutput.append(notes);
		}
		String sheetOutput = summarySheetOutput.toString();
		applyFont(g, new Font(fontName, Font.PLAIN, 16));
		g.drawString(sheetOutput, (float) leftX, (float) cursorY);
		// Display the page count
		String pagination = StringPool.decode(19644)
				+ (pageNumber + 1) + StringPool.decode(2260) + totalPages;
		// totalPages comes from the previous layout, which is why the constructor runs a dry paint
		// first.
		g.drawString(pagination, (float) leftX
				+ (float) (contentWidth - settings.textWidth(g, pagination)),
				(float) cursorY);
		cursorY += lineHeight / 2;
		// The footer image goes below the text, into the space topOffset() reserves.
		drawHeader(g, headingImage, false, footerBanner);
	}

	/**
	 * Current pass, 0 to splitCount - 1; drawCell and drawBody read it.
	 */
	protected int pageIndex;

	/**
	 * Heading block: up to three groups of label lines, each under a rule, then up to two boxed
	 * four-column value tables and boxed list 7, with a closing rule only when no box was drawn.
	 * In summary mode it draws only the centred title from element 2.
	 */
	private void drawBody(Graphics2D g2d) {
		Vector rowLabels = bodyRows;
		Vector valueBlock1 = null;
		Vector valueBlock2 = null;
		Vector valueBlock3 = null;
		Vector valueBlock4 = null;
		Vector valueBlock5 = null;
		Vector valueBlock6 = null;
		Vector valueBlock7 = null;
		Vector valueBlock8 = null;
		if (settings.isSummaryMode()) {
			if (pageIndex == 0) {
				cursorY += lineHeight;
				trackedY += lineHeight;
			}
			String factorName = new String();
			factorName = (String) ((Vector) rowLabels.elementAt(2))
					.elementAt(0);
			drawCell(g2d, factorName, 2, 0);
			cursorY += lineHeight;
			trackedY += lineHeight;
			return;
		}
		// Value columns come from elements 3 to 6 and, when the rows hold more than 13 elements,
		// from 10 to 13.
		if (section.equals(StringPool.decode(1483))
				|| section.endsWith(StringPool.decode(2156))
				|| section.startsWith(StringPool.decode(2175))
				|| useLabelRows
				|| section.endsWith(StringPool.decode(2164))
				|| section.endsWith(StringPool.decode(19556))) {
			if (useLabelRows)
				rowLabels = labelRows;
			valueBlock1 = (Vector) rowLabels.elementAt(3);
			valueBlock6 = (Vector) rowLabels.elementAt(4);
			valueBlock7 = (Vector) rowLabels.elementAt(5);
			valueBlock8 = (Vector) rowLabels.elementAt(6);
			if (rowLabels.size() > 13) {
				valueBlock2 = (Vector) rowLabels.elementAt(10);
				valueBlock3 = (Vector) rowLabels.elementAt(11);
				valueBlock4 = (Vector) rowLabels.elementAt(12);
				valueBlock5 = (Vector) rowLabels.elementAt(13);
			}
		}
		String substring = null;
		Vector allLabels = null;
		for (int k = 0; k < 3; k++) {
			int size = 0;
			if (useSubColumns && k < 2) {
				allLabels = (Vector) labelRows.elementAt(k);
			} else if (section.equals(StringPool.decode(1455))
					&& k == 2)
				allLabels = (Vector) bodyRows.elementAt(k);
			else
				allLabels = (Vector) rowLabels.elementAt(k);
			// count up to the last non-empty line
			for (int i = allLabels.size() - 1; i >= 0; i--)
				if (((String) allLabels.elementAt(i)).length() > 0) {
					size = i + 1;
					break;
				}
			if (size > 0) {
				applyFontFor(g2d, k);
				drawUnderline(g2d);
				cursorY += lineHeight;
				trackedY += lineHeight;
			}
			for (int i = 0; i < size; i++) {
				substring = (String) allLabels.elementAt(i);
				// The second line of group 0 shares the first line's baseline, since drawCell puts
				// entry 0 at the left and later entries right-aligned.
				if (k == 0 && i == 1) {
					cursorY -= lineHeight;
					trackedY -= lineHeight;
				}
				drawCell(g2d, substring, k, i);
				// Lines are one line apart, with half a line after the last.
				if (i != size - 1) {
					cursorY += lineHeight;
					trackedY += lineHeight;
				} else {
					cursorY += lineHeight / 2;
					trackedY += lineHeight / 2;
				}
			}
		}
		boolean drawRuleFlag = true;
		int boxHeight = 0;
		boxHeight = countRows(valueBlock1, valueBlock6, valueBlock7, valueBlock8);
		applyFontFor(g2d, 3);
		// The box is one line taller than its rows and starts a line above the first row.
		if (boxHeight > 0) {
			cursorY += 1 * lineHeight;
			trackedY += 1 * lineHeight;
			drawBox(g2d, leftX, cursorY, contentWidth, boxHeight + 1);
			drawRuleFlag = false;
		}
		for (int i = 0; i < boxHeight; i++) {
			drawRowAt(g2d, valueBlock1, valueBlock6, valueBlock7, valueBlock8, i);
			cursorY += lineHeight;
			trackedY += lineHeight;
		}
		// A second box appears with Settings.isSixthChecked() for other sections, and with
		// showSecondBlock() for this one.
		if (Settings.isSixthChecked()
				&& !section.startsWith(StringPool.decode(1455))
				|| (section.startsWith(StringPool.decode(1455)) && settings
						.showSecondBlock())) {
			int boxHeight2 = 0;
			boxHeight2 = countRows(valueBlock2, valueBlock3, valueBlock4, valueBlock5);
			if (boxHeight2 > 0) {
				cursorY += 1 * lineHeight;
				trackedY += 1 * lineHeight;
				drawBox(g2d, leftX, cursorY, contentWidth, boxHeight2 + 1);
				drawRuleFlag = false;
			}
			for (int i = 0; i < boxHeight2; i++) {
				drawRowAt(g2d, valueBlock2, valueBlock3, valueBlock4, valueBlock5, i);
				cursorY += lineHeight;
				trackedY += lineHeight;
			}
		}
		if ((section.equals(StringPool.decode(1483))
				|| useLabelRows) && drawSection(g2d, 7, true))
			drawRuleFlag = false;
		if (drawRuleFlag)
			drawUnderline(g2d);
		applyFont(g2d, settings.getMainFont());
		cursorY += lineHeight;
		trackedY += lineHeight;
	}

	/**
	 * Rows up to the last index where any of the four columns is non-empty, scanning down from the
	 * first column's length; 0 when any column is null.
	 */
	private int countRows(Vector column1, Vector column2, Vector column3, Vector column4) {
		String value1 = new String();
		String value2 = new String();
		String value3 = new String();
		String value4 = new String();
		int extent = 0;
		if (column1 == null || column2 == null || column3 == null || column4 == null)
			return extent;
		for (int i = column1.size() - 1; i >= 0; i--) {
			if (column1.size() > i)
				value1 = (String) column1.elementAt(i);
			if (column2.size() > i)
				value2 = (String) column2.elementAt(i);
			if (column3.size() > i)
				value3 = (String) column3.elementAt(i);
			if (column4.size() > i)
				value4 = (String) column4.elementAt(i);
			if (value1.length() > 0 || value2.length() > 0
					|| value3.length() > 0 || value4.length() > 0)
				return i + 1;
		}
		return extent;
	}

	/**
	 * One row of four value columns at the quarters; an index past a column's end leaves that cell
	 * blank.
	 */
	private void drawRowAt(Graphics2D g2d, Vector block1, Vector block2, Vector block3,
			Vector block4, int index) {
		if (block1 == null || block2 == null || block3 == null || block4 == null)
			return;

		if (block1.size() > index)
			drawCell(g2d, (String) block1.elementAt(index), 3, index);
		if (block2.size() > index)
			drawCell(g2d, (String) block2.elementAt(index), 4, index);
		if (block3.size() > index)
			drawCell(g2d, (String) block3.elementAt(index), 5, index);
		if (block4.size() > index)
			drawCell(g2d, (String) block4.elementAt(index), 6, index);
	}

	/**
	 * Frame starting one line above startY, lineCount lines less half a line high; 4 lines of 20
	 * give a 70-unit box from startY - 20.
	 */
	protected final void drawBox(Graphics2D g2d, double startX, double startY, double width,
			int lineCount) {
		g2d.drawRect((int) startX, (int) (startY - lineHeight), (int) width,
				(int) (lineHeight * lineCount - lineHeight / 2));
	}

	/**
	 * Boxed list from labels element sectionIndex, one entry per line; returns whether a box was
	 * drawn. List 7 uses the note font and half a line after its last entry; other lists use the
	 * sub font, and list 8 adds a line when any entry is non-blank.
	 */
	private boolean drawSection(Graphics2D g2d, int sectionIndex, boolean showBorder) {
		boolean drawnBox = false;
		Vector labels = bodyRows;
		if (useLabelRows)
			labels = labelRows;
		Vector values = (Vector) labels.elementAt(sectionIndex);
		if (values.size() > 0) {
			drawnBox = true;
			cursorY += 1 * lineHeight;
			trackedY += 1 * lineHeight;
			drawBox(g2d, leftX, cursorY, contentWidth, values.size() + 1);
			if (sectionIndex == 7) {
				applyFontFor(g2d, 3);
				if (!showBorder) {
					cursorY += lineHeight / 2;
					trackedY += lineHeight / 2;
				}
			} else {
				applyFont(g2d, settings.getSubFont());
			}
		}
		String value = null;
		boolean lastRowFilled = false;
		for (int j = 0; j < values.size(); j++) {
			value = (String) values.elementAt(j);
			if (value.trim().length() > 0) {
				lastRowFilled = true;
			}
			drawCell(g2d, value, sectionIndex, j);
			if (sectionIndex == 7 && j == values.size() - 1) {
				cursorY += lineHeight / 2;
				trackedY += lineHeight / 2;
			} else {
				cursorY += lineHeight;
				trackedY += lineHeight;
			}
		}
		if (sectionIndex == 8 && lastRowFilled) {
			cursorY += lineHeight;
			trackedY += lineHeight;
		}
		return drawnBox;
	}

	/**
	 * Number of entries in bodyRows element 8, the list that drawSection draws for index 8.
	 */
	private int noteCount() {
		Vector noteSection = (Vector) bodyRows.elementAt(8);
		return noteSection.size();
	}

	/**
	 * Splits at a StringPool separator and moves each chunk to the first whitespace multiple past
	 * the previous chunk's width; with a space of 40, a 90-wide chunk steps 120 and an 80-wide one
	 * steps 80.
	 */
	private void drawWrapped(Graphics2D g, String value, int row) {
		String[] chunks = value.split(StringPool.decode(-25944));
		double whiteSpace = settings.textWidth(g, StringPool.decode(-25942));
		float xPos = (float) columnX;
		for (int i = 0; i < chunks.length; i++) {
			if (i != 0) {
				// advance to the next tab stop past the previous chunk
				double offset = settings.textWidth(g, chunks[i - 1]);
				double step;
				for (step = whiteSpace; offset > step; step += whiteSpace)
					;
				xPos += (float) step;
			}
			g.drawString(chunks[i], xPos, (float) cursorY);
		}
	}

	//
	// Search in the preview
	//

	private String searchText = new String();

	// heights of the rows holding the search text, in panel coordinates
	private Vector searchHits = new Vector();

	/**
	 * Finds the rows holding a text (case ignored) by laying out all pages once;
	 * the rows are framed on the screen.
	 *
	 * @return the heights of the rows in the panel, top to bottom
	 */
	public final Vector findRows(String text) {
		// A blank text clears the hits, and the repaint then draws no frames.
		searchText = text.trim().toLowerCase();
		searchHits = new Vector();
		// The dry run collects hits without drawing on screen; the repaint that follows draws the
		// frames.
		if (searchText.length() > 0)
			paintComponent((new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB))
					.getGraphics());
		repaint();
		return searchHits;
	}

	/**
	 * On the first cell holding searchText, records the row's baseline once and frames the row in
	 * red, except on printer graphics, so printouts carry no frames.
	 */
	private void markRow(Graphics2D g, Object[] row) {
		if (searchText.length() == 0)
			return;
		for (int i = 0; i < row.length; i++) {
			if (row[i] != null
					&& row[i].toString().toLowerCase().indexOf(searchText) >= 0) {
				// Double equality keeps one entry per baseline, even across later repaints.
				Double rowY = new Double(cursorY);
				if (!searchHits.contains(rowY))
					searchHits.addElement(rowY);
				if (!(g instanceof PrinterGraphics)) {
					g.setColor(Color.red);
					g.drawRect((int) leftX, (int) (cursorY - 3 * lineHeight / 4),
							(int) contentWidth, (int) lineHeight);
					g.setColor(Color.black);
				}
				return;
			}
		}
	}

	/**
	 * The area of one page in the panel: pages lie one below the other, each
	 * 1190 by 1684 (A4 at two pixels a point) after a gap of the page border.
	 */
	public final Rectangle getPageBounds(int page) {
		// Matches the frames drawn in paintComponent and newPage.
		return new Rectangle((int) footerHeight, (int) (footerHeight + (1684 + footerHeight) * page), 1190, 1684);
	}
}
