package app.dialog;

import app.data.GlobalState;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* check box of the data check: look for duplicate start numbers */
class TableMouseListener implements ActionListener {
 final DataCheckDialog dialog;
 
 TableMouseListener(DataCheckDialog dialog) {
  this.dialog = dialog;
 }
 
 @Override
 public final void actionPerformed(ActionEvent event) {
  GlobalState.setStrict(DataCheckDialog.getListenerBox(this.dialog).isSelected());
 }
}
