package app.table;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

public class SelectionEditTable extends JTable {
   public SelectionEditTable(TableModel model) {
	   super(model);
   } // end of constructor

   public final void changeSelection(int row, int column, boolean toggle, boolean extend) {
	   super.changeSelection(row, column, toggle, extend);
      if (editCellAt(row, column)) {
         getEditorComponent().requestFocusInWindow();
      } // end of if
   } // end of changeSelection()

   public final boolean editCellAt(int row, int column, EventObject e) {
	   final boolean result = super.editCellAt(row, column, e);
      // select text in editor
      final Component editor = getEditorComponent();
      if ( (editor != null) && (editor instanceof JTextComponent) ) {
    	  if (e == null) {
    		  ((JTextComponent) editor).selectAll();
    	  } else {
    	      SwingUtilities.invokeLater(new SelectAllAction(this, editor));
    	  } // end of if-else
      } // end of if
      return result;
   } // end of editCellAt()
} // end of class SelectionEditTable
