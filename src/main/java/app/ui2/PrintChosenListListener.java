/*
 * Hides copyDialogA and prints through the owner's second print dialog, passing the option the
 * user chose in copyDialogA as the last argument.
 */
package app.ui2;

import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintChosenListListener implements ActionListener {

  final MainWindow owner;

  PrintChosenListListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    owner.copyDialogA.setVisible(false);
    owner.printDialogB(StringPool.decode(1497), true, 3, true, false,
        owner.copyDialogA.getSelectedOption());
  }
}
