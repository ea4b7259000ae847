package app.dialog;

import app.data.GlobalState;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* check box of the data check: look for entries without a start number */
class TableKeyListener implements ActionListener {
 final DataCheckDialog dialog;
 
 TableKeyListener(DataCheckDialog dialog) {
  this.dialog = dialog;
 }
 
 @Override
 public final void actionPerformed(ActionEvent event) {
  GlobalState.setDebug(DataCheckDialog.getEmptyBorderBox(this.dialog).isSelected());
 }
}
