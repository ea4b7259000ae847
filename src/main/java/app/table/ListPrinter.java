package app.table;

import app.data.Settings;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;

/**
 * Prints the pages of a list as ReportPanel draws them: one A4 page a page of
 * the panel, scaled from its two pixels a point.
 */
public class ListPrinter implements Printable, Pageable {

	private ReportPanel panel;

	private PageFormat pageFormat;

	public ListPrinter(ReportPanel panel) {
		this.panel = panel;
		Paper paper = new Paper();
		paper.setSize(595.0, 842.0);
		paper.setImageableArea(0.0, 0.0, 595.0, 842.0);
		pageFormat = new PageFormat();
		pageFormat.setPaper(paper);
	}

	/**
	 * Prints the list: on the printer chosen in the settings when useService is
	 * set and that printer is there, else on the printer the user picks.
	 *
	 * @return false when the user cancelled the print dialog
	 */
	public final boolean print(String jobName, boolean useService)
			throws PrinterException {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setJobName(jobName);
		job.setPageable(this);
		if (useService) {
			PrintService[] services = PrinterJob.lookupPrintServices();
			for (int i = 0; i < services.length; i++) {
				if (services[i].getName().equals(Settings.getPrinterName())) {
					job.setPrintService(services[i]);
					job.print();
					return true;
				}
			}
		}
		if (!job.printDialog())
			return false;
		job.print();
		return true;
	}

	public final int getNumberOfPages() {
		return panel.getPageCount();
	}

	public final PageFormat getPageFormat(int pageIndex) {
		return pageFormat;
	}

	public final Printable getPrintable(int pageIndex) {
		return this;
	}

	public final int print(Graphics graphics, PageFormat format, int pageIndex) {
		if (pageIndex >= panel.getPageCount())
			return NO_SUCH_PAGE;
		Rectangle page = panel.getPageBounds(pageIndex);
		Graphics2D g = (Graphics2D) graphics.create();
		g.translate(format.getImageableX(), format.getImageableY());
		double scale = Math.min(format.getImageableWidth() / page.width,
				format.getImageableHeight() / page.height);
		g.scale(scale, scale);
		g.translate(-page.x, -page.y);
		// inside the frame the panel draws around every page
		g.clip(new Rectangle(page.x + 2, page.y + 2, page.width - 4, page.height - 4));
		panel.paintComponent(g);
		g.dispose();
		return PAGE_EXISTS;
	}
}
