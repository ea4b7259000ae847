/*
 * Builds a settings panel that lists the installed print services whose names pass a two-string
 * filter, and lets the user pick one. The constructor fills an inner list panel and places it
 * under a titled layout. It then fixes that panel's size from its preferred height, so the list
 * must be built first. Selection changes go to a ListSelectionHandler, which reaches the list
 * through the static accessor.
 */
package app.ui;

import ui.LayoutPanel;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import app.data.Settings;
import app.strings.StringPool;

public final class PrinterPanel extends LayoutPanel
{
    /**
     * Single-selection list of the matching printer names, shown in their original case.
     */
    private JList list;
    private JPanel listPanel;

	public PrinterPanel() {
		super();
        this.listPanel = new JPanel();
        this.buildPrinterList();
        this.layoutTitledPanel();
        final int listPanelHeight = this.listPanel.getPreferredSize().height;
        setComponentBounds(this.listPanel, getXXLargeWidth(), listPanelHeight);
	}

	private void buildPrinterList() {
        final PrintService[] services;
        int activePrinters = 0;
        String[] printerArr = null;

		// Fetch names of matching printers and store them in an array
        try {
            // Two passes follow. The first counts matches so the array can be sized exactly, and
            // the second fills it in the same order.
            services = PrinterJob.lookupPrintServices();

			// First count the matching printers.
            if (services.length > 0) {
                for (int i = 0; i < services.length; i++) {
                    // Matching ignores case: the lowercased name must contain the first decoded
                    // string and must not contain the second.
                    if ((services[i].getName().toLowerCase().contains(StringPool.decode(13255))) &&
                            (!services[i].getName().toLowerCase().contains(StringPool.decode(13259)))) {
                        ++activePrinters;
                    }
                }
            }

            printerArr = new String[activePrinters];

			// Store the names of the printers in the array
            if (services.length > 0) {
                for (int j = 0, k = 0; j < services.length; j++) {
                    if ((services[j].getName().toLowerCase().contains(StringPool.decode(13255))) &&
                            (!services[j].getName().toLowerCase().contains(StringPool.decode(13259)))) {
                        // k advances only on a match, so it ends equal to activePrinters.
                        printerArr[k++] = services[j].getName();
                    }
                }
            }
        } catch (final Throwable t) {
        }

        final JLabel lbl = new JLabel(StringPool.decode(13263));
        this.list = new JList(printerArr);
        this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.list.setLayoutOrientation(JList.VERTICAL);

        // A saved printer name takes priority; when it is empty, a fixed decoded default name is
        // selected instead.
        final String printerName = Settings.getPrinterName();
        if (printerName.length() > 0) {
            this.list.setSelectedValue(printerName, true);
        } else {
            this.list.setSelectedValue(StringPool.decode(13287), true);
        }

        // Registered after the initial selection is made, so that selection does not reach the
        // handler.
        this.list.addListSelectionListener(new ListSelectionHandler(this));

        final JScrollPane pane = new JScrollPane(this.list);
        final int scrollPaneHeight = 100;
        setComponentBounds(pane, getWideWidth(), scrollPaneHeight);
        layoutPairRowsGaps(this.listPanel, lbl, pane, true);
	}

	private void layoutTitledPanel() {
        layoutTitled(this, this.listPanel, StringPool.decode(13226));
	}


    // Accessors used by the listener classes

    static final JList getList(final PrinterPanel gz) {
        return gz.list;
    }
}
