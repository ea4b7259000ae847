package app.ui;

import ui.LayoutPanel;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Point;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;

import app.data.Settings;
import app.strings.StringPool;

public final class FontChooserPanel extends LayoutPanel {

	private JList fontList;
	private JPanel listPanel = new JPanel();
	private JCheckBox boldCheckBox = new JCheckBox();
	private JCheckBox italicCheckBox = new JCheckBox();

	public FontChooserPanel() {
		populateFontList();
		buildStylePanel();

		int prefHeight = listPanel.getPreferredSize().height;
		setComponentBounds(listPanel, getXXLargeWidth(), prefHeight);
	}

	private void readStyleToCheckBoxes() {
		int mode = Settings.getFontStyle();
		italicCheckBox.setSelected(false);
		boldCheckBox.setSelected(false);
		if (mode == Font.BOLD) {
			boldCheckBox.setSelected(true);
		} else if (mode == Font.ITALIC) {
			italicCheckBox.setSelected(true);
		} else if (mode == (Font.BOLD + Font.ITALIC)) {
			italicCheckBox.setSelected(true);
			boldCheckBox.setSelected(true);
		}
	}

	private void writeStyleChoice() {
		if (boldCheckBox.isSelected() && italicCheckBox.isSelected()) {
			Settings.setFontStyle(Font.BOLD + Font.ITALIC);
		} else if (boldCheckBox.isSelected()) {
			Settings.setFontStyle(Font.BOLD);
		} else if (italicCheckBox.isSelected()) {
			Settings.setFontStyle(Font.ITALIC);
		} else {
			Settings.setFontStyle(Font.PLAIN);
		}
	}

	private boolean isAllowedFont(String name) {
		if (name.startsWith(StringPool.decode(12514))) {
			return false;
		}
		if (name.equals(StringPool.decode(12525))) {
			return false;
		}
		if (name.equals(StringPool.decode(12533))) {
			return false;
		}
		if (name.equals(StringPool.decode(12539))) {
			return false;
		}
		if (name.equals(StringPool.decode(12546))) {
			return false;
		}
		if (name.equals(StringPool.decode(12554))) {
			return false;
		}
		if (name.equals(StringPool.decode(12565))) {
			return false;
		}
		if (name.equals(StringPool.decode(12573))) {
			return false;
		}
		if (name.equals(StringPool.decode(12579))) {
			return false;
		}
		if (name.equals(StringPool.decode(12586))) {
			return false;
		}
		if (name.equals(StringPool.decode(12593))) {
			return false;
		}
		if (name.startsWith(StringPool.decode(12599))) {
			return false;
		}
		if (name.startsWith(StringPool.decode(12608))) {
			return false;
		}
		if (name.contains(StringPool.decode(12618))) {
			return false;
		}
		return true;
	}

	private void populateFontList() {

		GraphicsEnvironment gre = GraphicsEnvironment.getLocalGraphicsEnvironment();
		String[] sAllFonts = gre.getAvailableFontFamilyNames();

		int nCount = 0;
		for (int nIdx = 0; nIdx < sAllFonts.length; nIdx++) {
			if (isAllowedFont(sAllFonts[nIdx])) {
				nCount++;
			}
		}
		String[] sAllowedFonts = new String[nCount];
		int nIdx2 = 0;
		for (int nIdx = 0; nIdx < sAllFonts.length; nIdx++) {
			if (isAllowedFont(sAllFonts[nIdx])) {
				sAllowedFonts[nIdx2] = sAllFonts[nIdx];
				nIdx2++;
			}
		}

		fontList = new JList(sAllowedFonts);
		fontList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		fontList.setLayoutOrientation(JList.VERTICAL);

		String sFontName = Settings.getFontName();

		if (System.getProperty(StringPool.decode(1)).equals(StringPool.decode(9))
				&& sFontName.equals(StringPool.decode(12484))) {
			sFontName = StringPool.decode(12490);
		}
		fontList.setSelectedValue(sFontName, true);
		fontList.addListSelectionListener(new FontSelectionListener(this));
		JScrollPane jsp = new JScrollPane(fontList);
		setComponentBounds(jsp, getWideWidth(), 200);
		JViewport jvport = jsp.getViewport();
		if (jvport != null) {
			// scroll far down to estimate the row height, then bring the selection into view
			jvport.setViewPosition(new Point(0, nCount * 100));
			double dFraction = jvport.getViewPosition().getY() / nCount;
			int nSelIdx = fontList.getSelectedIndex();
			if (nSelIdx + 5 < nCount) {
				jvport.setViewPosition(new Point(0, (int) dFraction
						* (nSelIdx - 3)));
			} else {
				jvport.setViewPosition(new Point(0, (int) dFraction * nSelIdx));
			}
		}
		boldCheckBox.setFont(new Font(null, Font.BOLD, 12));
		boldCheckBox.setText(StringPool.decode(12502));
		italicCheckBox.setFont(new Font(null, Font.ITALIC, 12));
		italicCheckBox.setText(StringPool.decode(12507));
		readStyleToCheckBoxes();
		boldCheckBox.addActionListener(new ButtonActionListener(this));
		italicCheckBox.addActionListener(new ClickForwarder(this));
		JPanel boxGrid = new JPanel();
		layoutPairRowsGaps(boxGrid, boldCheckBox, italicCheckBox, true);
		layoutPair(listPanel, jsp, boxGrid, true);
	}

	private void buildStylePanel() {
		layoutTitled(this, listPanel, StringPool.decode(12458));
	}

	static final JList getFontList(FontChooserPanel fontchooserpanel) {
		return fontchooserpanel.fontList;
	}

	static final void applyStyleChoice(FontChooserPanel fontchooserpanel) {
		fontchooserpanel.writeStyleChoice();
	}
}
