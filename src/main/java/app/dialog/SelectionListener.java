/*
 * On each action event, copies whether the DataCheckDialog's font box is currently selected into
 * the global grid setting, reading the box through a static accessor.
 */
package app.dialog;

import app.data.GlobalState;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionListener implements ActionListener {
 final DataCheckDialog dialog;
 
 SelectionListener(DataCheckDialog dialog) {
  this.dialog = dialog;
 }
 
 @Override
 public final void actionPerformed(ActionEvent event) {
  GlobalState.setGridOn(DataCheckDialog.getFontBox(this.dialog).isSelected());
 }
}
