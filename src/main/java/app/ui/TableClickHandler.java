/*
 * Forwards every mouse click to the PanelSource, passing along the JTable supplied at construction
 * so that the source can configure it.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

class TableClickHandler extends MouseAdapter {
   final PanelSource owner;
   final JTable table;
   final MainFrame outer;

   TableClickHandler(MainFrame frame, PanelSource source, JTable table) {
      this.outer = frame;
      this.owner = source;
      this.table = table;
   }

   @Override
   public final void mouseClicked(MouseEvent event) {
      // Runs for single and repeated clicks alike; the click count and position are not consulted.
      this.owner.configureTable(this.table);
   }
}
