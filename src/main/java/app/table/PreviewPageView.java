package app.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * The pages of a list in the preview, drawn at half their size: a page of the
 * list then is as wide as an A4 page on the screen.
 */
class PreviewPageView extends JPanel {

	static final double SCALE = 0.5;

	private ReportPanel pages;

	PreviewPageView(ReportPanel pages) {
		this.pages = pages;
		setBackground(Color.white);
		Dimension size = pages.getPreferredSize();
		setPreferredSize(new Dimension((int) (size.width * SCALE) + 10, (int) (size.height * SCALE)));
	}

	protected final void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics.create();
		g.scale(SCALE, SCALE);
		pages.paintComponent(g);
		g.dispose();
	}
}
