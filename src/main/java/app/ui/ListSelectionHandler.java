/*
 * Stores the entry selected in the owning PrinterPanel's list as the printer name in Settings on
 * every selection change.
 */
package app.ui;

import app.data.Settings;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;


class ListSelectionHandler implements ListSelectionListener {
   final PrinterPanel owner;

   ListSelectionHandler(PrinterPanel listPanel) {
      owner = listPanel;
   }

   @Override
   public final void valueChanged(ListSelectionEvent event) {
      // getSelectedValue returns null when the selection is cleared, so null is then passed to
      // Settings.
      Settings.setPrinterName((String)PrinterPanel.getList(owner).getSelectedValue());
   }
}
