package app.dialog;

import app.data.GlobalState;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* check box of the data check: look for entries without a start number */
class TableKeyListener implements ActionListener {
 final OptionsDialog3 dialog;
 
 TableKeyListener(OptionsDialog3 dialog) {
  this.dialog = dialog;
 }
 
 @Override
 public final void actionPerformed(ActionEvent event) {
  GlobalState.setDebug(OptionsDialog3.getEmptyBorderBox(this.dialog).isSelected());
 }
}
