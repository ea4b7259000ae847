package app.dialog;

import app.data.GlobalState;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionListener implements ActionListener {
 final OptionsDialog3 dialog;
 
 SelectionListener(OptionsDialog3 dialog) {
  this.dialog = dialog;
 }
 
 @Override
 public final void actionPerformed(ActionEvent event) {
  GlobalState.setGridOn(OptionsDialog3.getFontBox(this.dialog).isSelected());
 }
}
