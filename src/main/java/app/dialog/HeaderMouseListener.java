package app.dialog;

import app.data.GlobalState;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* check box of the data check: look for finishes at the same time */
class HeaderMouseListener implements ActionListener {
 final DataCheckDialog dialog;
 
 HeaderMouseListener(DataCheckDialog dialog) {
  this.dialog = dialog;
 }
 
 @Override
 public final void actionPerformed(ActionEvent event) {
  GlobalState.setTrace(DataCheckDialog.getBorderBox(this.dialog).isSelected());
 }
}
