/*
 * Whenever the copy dialog's selector changes, copies its selected page number into the main
 * window's page count.
 */
package app.ui2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener implements ChangeListener {

  final MainWindow owner;

  SliderChangeListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void stateChanged(ChangeEvent event) {
    int page = owner.copyDialogB.getSelectedPage();
    owner.setPageCount(page);
  }
}
