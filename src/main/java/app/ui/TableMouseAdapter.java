/*
 * Reapplies the panel source's table configuration each time a mouse button is pressed or released
 * over the component this adapter listens to.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

class TableMouseAdapter extends MouseAdapter {
	private final JTable table;
	private final PanelSource owner;
	private final MainFrame parent;

	/**
	 * The table passed here is the one reconfigured on every press and release.
	 */
	TableMouseAdapter(MainFrame mainFrame, PanelSource panelSource, JTable jtable) {
		super();
		parent = mainFrame;
		owner = panelSource;
		table = jtable;
	}

	public final void mousePressed(MouseEvent event) {
		owner.configureTable(table);
	}

	public final void mouseReleased(MouseEvent event) {
		owner.configureTable(table);
	}
}
