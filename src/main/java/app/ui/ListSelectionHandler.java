package app.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import app.data.Report;

class ListSelectionHandler implements ListSelectionListener {
   final ListPanel owner;

   ListSelectionHandler(ListPanel listPanel) {
      owner = listPanel;
   }

   @Override
   public final void valueChanged(ListSelectionEvent event) {
      Report.Settings.setSelectedValue((String)ListPanel.getList(owner).getSelectedValue());
   }
}
