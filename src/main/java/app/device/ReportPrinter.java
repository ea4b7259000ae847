/*
 * Lays out and prints a paged report of grouped records through the Java print API. The
 * constructor stores the data and picks one page or two, startPrinting runs preparePrint on a
 * background thread, and preparePrint builds the page geometry before sendToPrinter hands this
 * object to a PrinterJob as its Pageable. The job then calls print for each page, which draws the
 * title, the columns of cells through drawColumns, drawGroup and drawCell, and the footer on the
 * last page. All drawing happens in a space scaled by one third, so every length set in
 * preparePrint is three times its size in points.
 */
package app.device;

import app.data.DateUtil;
import app.data.Game;
import app.data.GroupBuilder;
import app.data.OptionLabels;
import app.data.Record;
import app.data.Settings;
import app.strings.StringPool;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.print.PrintService;

/**
 * Renders the printable report onto the printer.
 */
public final class ReportPrinter extends Thread implements Printable, Pageable {
    private String jobName;
    private PrinterJob printerJob;
    private PageFormat pageFormat;
    /**
     * Points per millimetre (72 / 25.4, about 2.83), used to turn the millimetre layout into
     * points.
     */
    private double unit;
    /**
     * Ten millimetres in the one-third drawing space (about 85.04); cell sizes and line offsets
     * are tenths or fractions of it.
     */
    private double cellScale;
    /**
     * Baseline of the next text line, shared by print, drawCell and drawFooter; each of them
     * resets it before use.
     */
    private double cursorY;
    private double rowHeight;
    private double marginLeft;
    private double marginTop;
    private Paper paper;
    private int startCol;
    /**
     * Reported to the print job by getNumberOfPages, so it decides how often print is called.
     */
    private int pageCount = 0;
    private Vector groups;
    private int startRow;
    private PositionCalculator positions;
    private Game game;
    /**
     * Reset to 0 on every print call, so the title lines it guards are drawn only when the
     * requested page is 0.
     */
    private int pageIndex;
    /**
     * One millimetre in the drawing space, truncated to an int: 2.83 * 3 = 8.5 becomes 8.
     */
    private int gap;
    private String footerText = new String();
    private boolean skipDialog;
    private Thread printThread;
    private boolean useService;

    public ReportPrinter(Vector records, String jobName,
    				     PositionCalculator positions, Game game, int startCol,
    				     int startRow, String footerText, boolean skipDialog, boolean useService) {
        this.jobName = jobName;
        this.groups = records;
        this.startCol = startCol;
        this.startRow = startRow;
        this.positions = positions;
        this.game = game;
        this.footerText = footerText;
        this.skipDialog = skipDialog;
	this.useService = useService;
        // The same label test decides landscape orientation in preparePrint, the halving of rows
        // in drawGroup and the footer box position, so two pages always go with that layout.
        if (positions.getLabel().equals(StringPool.decode(10008))) {
            pageCount = 2;
        } else {
            pageCount = 1;
        }
    }

    public final void startPrinting() {
        // Only the first call starts a thread; later calls find printThread set and do nothing.
        if (printThread == null) {
		printThread = new Thread(this);
		printThread.start();
	}
    }

    public final void run() {
	preparePrint();
    }

    private String bodyFontName() {	    
	// Both font helpers pick between two font names on the same system property test; the property
	// must be set, or equals is called on null.
	if (System.getProperty (StringPool.decode(1)).equals
	    (StringPool.decode(9))) {
		return StringPool.decode(12490);
	} else {
		return StringPool.decode(12484);
	}
    }

    private String headerFontName() {	    
	if (System.getProperty (StringPool.decode(1)).equals
	    (StringPool.decode(9))) {
		return StringPool.decode(19854);
	} else {
		return StringPool.decode(19886);
	}
    }

    private void preparePrint() {
        printerJob = PrinterJob.getPrinterJob();
        printerJob.setJobName(jobName);
	pageFormat = printerJob.defaultPage();
        if (positions.getLabel().equals(StringPool.decode(10008))) {
            pageFormat.setOrientation(PageFormat.LANDSCAPE);
        } else {
            pageFormat.setOrientation(PageFormat.PORTRAIT);
        }
        paper = new Paper();
        // 595 x 842 points is about 210 x 297 mm; the imageable area below keeps 6 mm (about 17
        // points) clear on each side.
        paper.setSize(595.0, 842.0);
        unit = 72.0 / 25.4; // 1mm = 2,834645669
        
		// leave a 6 mm margin
        paper.setImageableArea(unit*6.0, unit*6.0,
                               paper.getWidth() - 2.0 * unit*6.0,
                               paper.getHeight() - 2.0 * unit*6.0);
        pageFormat.setPaper(paper);
        // Margins are multiplied by 3 because print scales the graphics by one third, so drawing
        // coordinates are in thirds of a point.
        marginLeft = pageFormat.getImageableX() * 3.0;
        marginTop = pageFormat.getImageableY() * 3.0;
        cellScale = unit * 10.0 * 3.0;
        gap = (int)(unit * 1.0 * 3.0);
        // With gap 8, a text row is 32 units, about 10.7 points on paper.
        rowHeight = 4 * gap;
        sendToPrinter();
    }

    /** 
     *  Send page to printer.
     */
    private void sendToPrinter() {
        try {
            // With a service, the configured printer name is tried first, then a fixed name; if
            // neither matches any service, nothing is printed and no dialog appears.
            if(useService){
	      	PrintService[] printServices = PrinterJob.lookupPrintServices();

    		boolean serviceSwitch = false;
    		if (printServices.length > 0) {
        		for (int i = 0; i < printServices.length; i++) {
        			String printerName = Settings.getPrinterName();
        			// An empty configured name is skipped so it never matches a service.
        			if (printerName.length() > 0 && printServices[i].getName().equals( printerName ) ) {
        				printerJob.setPrintService(printServices[i]);
            				printerJob.setPageable(this);
            				printerJob.print();
            				serviceSwitch = true;
            				break;
        			}
        		}	
        		if( serviceSwitch == false ){
				for (int i = 0; i < printServices.length; i++) {
				        if( printServices[i].getName().equals( StringPool.decode(13287)) ) {
        						printerJob.setPrintService(printServices[i]);
            					printerJob.setPageable(this);
            					printerJob.print();
            					return;
        				}
        			}	
        				
        		}
    		}
	   } else {
                printerJob.setPageable(this);
                // skipDialog prints directly on the default job service; otherwise printing
                // happens only if the user confirms the dialog.
                if (skipDialog) {
                  printerJob.print();
                } else {
                    if (printerJob.printDialog()) {
                		printerJob.getCopies();
	    			printerJob.print();
        		  }
                }
  	    }
        } catch (PrinterException exception) {
            // ignored
        }
    }

    private void drawColumns(Graphics2D g, int pageIndex) {
        int z = 0;
        // Columns run from startCol to field 4; z is the column's position from the left, so the
        // first printed column always starts at the left margin.
        for (int i = startCol; i < 5; i++, z++) {
            drawGroup(g, z, i, pageIndex);
        }
    }

    private void drawGroup(Graphics2D g, int z, int i, int pageIndex) {
        int j = 0;
        Vector fields = null;
        GroupBuilder groupFactory = new GroupBuilder();
        groupFactory.setGroupField(i);
	Record singleton = null;
        // The group source depends on where the field lies against startRow: grouping by 40 and 41
        // at startRow, by 40 and 42 before it, and empty cells after it.
        if (i == startRow) {
        	fields = groupFactory.groupByPair(groups, 40, 41);
        } else if (i > startRow) {
            // do not return null...
            fields = new Vector();
        } else {
            fields = groupFactory.groupByPair(groups, 40, 42);
        }
        int limit = positions.getLimit(i, game.isFlagA());
        int firstPersonToBeDisplayed = 0;
        // In the two-page layout each page shows half the rows, and page 1 starts where page 0
        // stopped: a limit of 8 gives groups 0 to 3 on page 0 and 4 to 7 on page 1. A limit of 1
        // stays 1 on page 0 and becomes 0 on page 1, so that cell prints once.
        if (positions.getLabel().equals(StringPool.decode(10008))) {
                if (limit != 1 || pageIndex != 0) {
                        limit = limit / 2;
                }
                if (pageIndex == 1) {
                        firstPersonToBeDisplayed = limit;
                }
        }
        for (j = 0; j < limit; j++) {
            Vector localLines;
            // Missing groups get an empty list, so the full grid of cells is drawn even with fewer
            // groups.
            if (fields.size() > j + firstPersonToBeDisplayed) {
                localLines = (Vector) fields.elementAt(j + firstPersonToBeDisplayed);
            } else {
                localLines = new Vector();
            }
            
            // Rows split the page height below the top margin and a 12-gap header band evenly, and
            // each column is shifted down by three quarters of a cell height per step to the
            // right.
            int y = j * (int)((pageFormat.getHeight() * 3.0 - 2.0 * marginTop - 12 * gap) / limit) + (int)marginTop + 12*gap + z * 3 * cellHeight(i) / 4;
            int realY = 0;
            int realX = (int)marginLeft+gap+z* (53*gap);
            
            // Field 4 ignores the row grid: its cells are centred on half the page height, and the
            // first one is pushed down by a cell height plus 10 gaps.
            if (i == 4) {
                int isOne = 0;
                if (j == 0) {
                    isOne = 1;
                }
                realY = (int)pageFormat.getHeight() * 3 / 2 - cellHeight(i) / 2 + isOne * (cellHeight(i) + 10 * gap);
            } else {
                realY = y;
            }
            drawCell(g, localLines, realX, realY, j + firstPersonToBeDisplayed, i);
        }
    }

    private int cellHeight(int i) {
        // A cell is 16 gaps of header room plus one row per slot; with gap 8 and 4 slots that is
        // 128 + 128 = 256 units.
        return (int)(16 * gap+positions.getSlotCount(i) * rowHeight);
    }

    /**
     * Draws a cell rectangle and writes the given records into it.
     */
    private void drawCell(Graphics2D g, Vector textLines, int x, int y,
                          int localGroupIndex, int fieldIndex) {
        int rectLeft = (int)(x);
        // 4.5 * cellScale makes the cell 45 mm wide; the lines below split it at 6 mm and 11 mm
        // down and 6 mm and 12 mm across.
        int rectWidth = (int)(9.0 * cellScale / 2.0);

        int rectHeight = cellHeight(fieldIndex);
        int rectTop = (int)(y);
        

        int inty = rectTop + (int)(6.0 * cellScale / 10.0);
        int intz = rectTop + (int)(11.0 * cellScale / 10.0);

        // Draw a rectangle:
        g.drawRect(rectLeft, rectTop, rectWidth, rectHeight);
        g.drawLine(rectLeft, rectTop + (int)(6.0 * cellScale / 10.0), 
				   rectLeft + rectWidth,
				   rectTop + (int)(6.0 * cellScale / 10.0));
        g.drawLine(rectLeft, rectTop + (int)(11.0 * cellScale / 10.0), 
				   rectLeft + rectWidth,
				   rectTop + (int)(11.0 * cellScale / 10.0));
        // Both vertical dividers start at the first horizontal line, so the top band spans the
        // full width and the rest forms three columns.
        g.drawLine(rectLeft + (int)(6.0 * cellScale / 10.0),
        		   rectTop+(int)(6.0*cellScale/10.0),						   
                   rectLeft + (int)(6.0 * cellScale / 10.0),
                   rectTop + rectHeight);
        g.drawLine(rectLeft + (int)(12.0 * cellScale / 10.0),
        		   rectTop+(int)(6.0d*cellScale/10.0),                   
                   rectLeft + (int)(12.0 * cellScale / 10.0),
                   rectTop + rectHeight);
        // Now write the text
        String dunno = null;
        String postValue;
        // Fields 0 to 3 get a label plus the 1-based group number; field 4 has two fixed labels,
        // one for group 0 and one for every other group.
        if (fieldIndex == 0) {
            postValue = StringPool.decode(19817) + (localGroupIndex + 1);
        } else {
            if (fieldIndex == 1) {
                postValue = StringPool.decode(19821) + (localGroupIndex + 1);
            } else {
                if (fieldIndex == 2) {
                    postValue = StringPool.decode(19825) + (localGroupIndex + 1);
                } else {
                    if (fieldIndex == 3) {
                        postValue = StringPool.decode(19829) + (localGroupIndex + 1);
                    } else {
                        if (localGroupIndex == 0) {
                            postValue = StringPool.decode(19833);
                        } else {
                            postValue = StringPool.decode(19836);
                        }
                    }
                }
            }
        }
        g.drawString(postValue, (int)(rectLeft + gap),
                     (int)(inty - 2 * gap));
        g.drawString(StringPool.decode(19839) , (int)(rectLeft + (int)(12.0 * cellScale / 10.0) + gap),
                     (int)(inty - 2 * gap));
        g.drawString(game.lookupItem(fieldIndex, localGroupIndex), (int)(rectLeft + (int)(12.0 * cellScale / 10.0) + gap + 15 * gap),
            (int)(inty - 2 * gap));
        g.drawString(StringPool.decode(19850), (int)(rectLeft + gap),
                     (int)(intz - gap));
        g.drawString(StringPool.decode(3592), (int)(rectLeft + (int)(6.0 * cellScale / 10.0) + gap),
                     (int)(intz - gap));
        g.drawString(StringPool.decode(3489), (int)(rectLeft + (int)(12.0 * cellScale / 10.0) + gap),
                     (int)(intz - gap));

        // Record rows start one row and two gaps below the column headings.
        cursorY = intz - gap + rowHeight + 2 * gap;

        for (int i = 0; i < textLines.size(); i++) {
            String stringA;
            String stringB;
            // get text line
            Record line = (Record)  textLines.elementAt(i);
            // Concatenating with a string turns any value into text; a null value prints as
            // "null".
            stringA = line.getValueA() + new String("");
            int z_integer = (int) cursorY;
            g.drawString(stringA, rectLeft + gap +textOffset(g, stringA), z_integer);
            stringB = line.getValueB() + new String("");
            g.drawString(stringB, rectLeft + (int)(6.0d * cellScale / 10.0) + gap +textOffset(g, stringB),
                         z_integer);
                         
            // get decision title
            String decisionTitle = (String) line.getField(StringPool.decode(3503),0);
            g.drawString(decisionTitle, rectLeft + (int)(12.0d * cellScale / 10.0) + gap,
            			 z_integer);
            cursorY += rowHeight;
        }
    }

    private int textOffset(Graphics2D g, String stringA) {
        Font currentFont = g.getFont();
        Rectangle2D stringBounds = currentFont.getStringBounds(stringA,
                g.getFontRenderContext());
        // Returns 4.5 mm minus the text width, so values are right-aligned to end 4.5 mm past the
        // column's left edge plus one gap; text wider than that gets a negative offset.
        int offset = (int) (45.0d * cellScale / 100.0d - stringBounds.getWidth());
        return offset;
    }

    /**
     * Printable interface implementation.
     */
    public final int print(Graphics g, PageFormat pf, int pageIndex) {
        this.pageIndex = 0;
        Graphics2D g2d = (Graphics2D) g;
        // Scaling by one third turns the size 36 and 30 fonts below into 12 and 10 points on
        // paper.
        g2d.scale(1.0 / 3.0, 1.0 / 3.0);
        cursorY = marginLeft + (4.0 * rowHeight / 3.0);
        g2d.setFont(new Font(bodyFontName(), Font.PLAIN, 36));
        // this.pageIndex was just set to 0, so this holds only for page 0 and the title lines
        // appear on the first page only.
        if (this.pageIndex >= pageIndex) {
            g2d.drawString(game.getLabelB(), (float)this.marginLeft,
                           (float)this.cursorY);
        }
        cursorY += (4.0 * rowHeight / 3.0);
        g2d.setFont(new Font(bodyFontName(), Font.BOLD, 36));
        if (this.pageIndex >= pageIndex) {
            g2d.drawString(jobName, (float)this.marginLeft,
                           (float)this.cursorY);
        }
        g2d.setFont(new Font(headerFontName(), Font.PLAIN, 30));
        drawColumns(g2d, pageIndex);
        // In the two-page layout page 0 returns before the footer, so the footer is drawn only on
        // the last page; NO_SUCH_PAGE is never returned, and the page count comes from
        // getNumberOfPages.
        if (pageIndex == 0 && positions.getLabel().equals(StringPool.decode(10008))) {
            this.pageIndex++;
            return Printable.PAGE_EXISTS;
        }
        drawFooter(g2d, pageIndex);
        return Printable.PAGE_EXISTS;
    }

    private void drawFooter(Graphics2D g, int pageIndex) {
        // Draw page footer
        DateUtil dateFormatter = new DateUtil();
        String dateValue = dateFormatter.formatNow(StringPool.decode(19609));
        String timeValue = dateFormatter.formatNow(StringPool.decode(19618));
        // draw footer
        cursorY = marginTop + pageFormat.getImageableHeight() * 3.0 - 2.0 * rowHeight + 4 * gap;
        g.setFont(new Font(headerFontName(), Font.PLAIN, 27));
        StringBuffer buffer = new StringBuffer();
        buffer.append(optionLabel(0));
        buffer.append(dateValue);
        buffer.append(StringPool.decode(5035));
        buffer.append(timeValue);
        buffer.append(StringPool.decode(24038));
        buffer.append(footerText);
        g.drawString(buffer.toString(), (int) marginLeft+gap+55*gap, (float)cursorY);
        StringBuffer pageNoticeBuffer = new StringBuffer();
        pageNoticeBuffer.append(StringPool.decode(19644));
        pageNoticeBuffer.append(pageIndex + 1);
        pageNoticeBuffer.append(StringPool.decode(2260));
        pageNoticeBuffer.toString();
        
        
        // The footer box uses the last row of the grid (3 rows, or 2 in the two-page layout) and
        // column position 3, or 4 in that layout.
        int limit = 3;
        int limit2 = 3;
        if (positions.getLabel().equals(StringPool.decode(10008))) {
                 limit2 = 2;
                 limit = 4;
        }
        int z = limit2 - 1;
        // The box height assumes 4 slots, whatever the slot count of the cells next to it.
        int y = z * ((int)(pageFormat.getHeight() * 3.0 - 2.0 * marginTop - 12 * gap) / limit2) + (int)marginTop + 12 * gap + 6 * (int)(16*gap+4*rowHeight) / 4;
        int realX = (int)marginLeft+gap+limit* (53*gap);
        int realY = y;
        
        // Scaling down by three and multiplying the coordinates by three cancel out; the
        // scale(3.0) after the drawing restores the earlier transform for the text that follows.
        g.scale(1.0 / 3.0, 1.0 / 3.0);
        g.drawRect(realX*3, realY*3, (int)(9.0 * cellScale/2.0)*3, (int)(16*gap+4*rowHeight)*3);
        g.scale(3.0,3.0);
        
        String[] footerKeywords;
        footerKeywords = new String[7];
        int i = 0;
        footerKeywords[0] = StringPool.decode(19651);
        i++;
        footerKeywords[i] = StringPool.decode(19660);
        i++;
        footerKeywords[i] = StringPool.decode(19677);
        i++;
        footerKeywords[i] = StringPool.decode(19700);
        i++;
        footerKeywords[i] = StringPool.decode(19715);
        i++;
        footerKeywords[i] = StringPool.decode(19733);
        i++;
        footerKeywords[i] = StringPool.decode(19750);
        // The seven keywords are stacked one row apart, with two extra gaps below the first.
        for (int j = 0; j < footerKeywords.length; j++) {
                g.drawString(footerKeywords[j], (float)(realX+2*gap), (float)(realY+4*gap));
                realY += rowHeight;
                if (j == 0) {
                    realY += 2 * gap;
                }
        }
    }

    /**
     * Pageable interface implementation.
     */
    public final int getNumberOfPages() {
        return pageCount;
    }

    /**
     * Pageable interface implementation.
     */
    public final PageFormat getPageFormat(int pageIndex) {
        // Every page uses the one format built in preparePrint, so both pages of the two-page
        // layout share its landscape orientation.
        return pageFormat;
    }

    /**
     * Pageable interface implementation.
     */
    public final Printable getPrintable(int pageIndex) {
        // All pages come from this object; print tells them apart by the page index it is given.
        return this;
    }
    
    protected final String optionLabel(final int index) {
    	// Index 0 gives the first part of the footer line in drawFooter.
    	return OptionLabels.get(index);
    }
}
