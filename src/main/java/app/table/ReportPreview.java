package app.table;

import app.strings.StringPool;
import app.ui.MainFrame;
import forms.BaseToolBar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PrinterException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * The preview of a list: its pages one below the other, with a bar to go to a
 * page, to search a text (the next row holding it, from the page shown) and to
 * print the list.
 */
public class ReportPreview extends JPanel {

	private String title;

	private ReportPanel pages;

	private PreviewPageView view;

	private JScrollPane scrollPane;

	private JSpinner pageSpinner;

	private JTextField searchField = new JTextField();

	public ReportPreview(MainFrame frame, String title, ReportPanel pages) {
		this.title = title;
		this.pages = pages;
		setLayout(new BorderLayout());

		BaseToolBar bar = new BaseToolBar(frame);
		bar.add(new JLabel(StringPool.decode(19644)));
		bar.add(Box.createHorizontalStrut(4));
		pageSpinner = new JSpinner(new SpinnerNumberModel(1, 1, Math.max(pages.getPageCount(), 1), 1));
		pageSpinner.setMaximumSize(new Dimension(60, 32));
		pageSpinner.addChangeListener(new PreviewPageListener(this));
		bar.add(pageSpinner);
		bar.add(Box.createHorizontalStrut(4));
		bar.add(new JLabel(StringPool.decode(2260) + pages.getPageCount()));
		bar.add(Box.createHorizontalStrut(28));
		searchField.setMaximumSize(new Dimension(160, 32));
		searchField.addActionListener(new PreviewSearchListener(this));
		bar.add(searchField);
		JButton searchButton = new JButton();
		bar.addButton(searchButton, null, 'S', StringPool.decode(51220), StringPool.decode(10892));
		searchButton.addActionListener(new PreviewSearchListener(this));
		bar.add(Box.createHorizontalStrut(28));
		JButton printButton = new JButton();
		bar.addButton(printButton, null, 'D', StringPool.decode(51264), StringPool.decode(20270));
		printButton.addActionListener(new PreviewPrintListener(this));

		view = new PreviewPageView(pages);
		scrollPane = new JScrollPane(view);
		scrollPane.getVerticalScrollBar().setUnitIncrement(40);
		add(bar, StringPool.decode(1998));
		add(scrollPane, StringPool.decode(2004));
	}

	public final ReportPanel getPages() {
		return pages;
	}

	public final int getPageCount() {
		return pages.getPageCount();
	}

	/** The page (from 1) whose top is at or above the top of the view. */
	public final int getShownPage() {
		return ((Integer) pageSpinner.getValue()).intValue();
	}

	/** Scrolls to the top of a page (from 1). */
	public final void showPage(int page) {
		Rectangle bounds = pages.getPageBounds(page - 1);
		scrollPane.getViewport().setViewPosition(new Point(0, (int) (bounds.y * PreviewPageView.SCALE)));
		if (getShownPage() != page)
			pageSpinner.setValue(new Integer(page));
	}

	final void showSpinnerPage() {
		showPage(getShownPage());
	}

	/**
	 * Goes to the next row holding the text below the top of the view, or to the
	 * first one when there is none below it.
	 *
	 * @return false when no row holds the text
	 */
	public final boolean search(String text) {
		Vector rows = pages.findRows(text);
		if (rows.size() == 0)
			return false;
		double top = scrollPane.getViewport().getViewPosition().y / PreviewPageView.SCALE;
		double found = ((Double) rows.elementAt(0)).doubleValue();
		for (int i = 0; i < rows.size(); i++) {
			double rowY = ((Double) rows.elementAt(i)).doubleValue();
			// below the row framed at the top of the view by the search before
			if (rowY > top + 100) {
				found = rowY;
				break;
			}
		}
		int page = 1;
		while (page < getPageCount() && pages.getPageBounds(page).y <= found)
			page++;
		pageSpinner.setValue(new Integer(page));
		scrollPane.getViewport().setViewPosition(new Point(0, (int) ((found - 100) * PreviewPageView.SCALE)));
		view.repaint();
		return true;
	}

	final void searchTypedText() {
		if (!search(searchField.getText()))
			JOptionPane.showMessageDialog(this, StringPool.decode(51247) + searchField.getText());
	}

	/** Prints the list on the printer the user picks. */
	public final void print() {
		try {
			new ListPrinter(pages).print(title, false);
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(this, e.toString());
		}
	}
}
