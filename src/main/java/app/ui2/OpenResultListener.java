/*
 * Hides the filter panel, then either prints through the owner's first print dialog when the
 * default choice is set, or builds a report from the panel's from, to and group values. A built
 * report goes to a new ReportPrinter. buildReport returns a Vector of seven positional values that
 * are unpacked by index.
 */
package app.ui2;

import app.data.Game;
import app.device.PositionCalculator;
import app.device.ReportPrinter;
import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class OpenResultListener implements ActionListener {

  final MainWindow owner;

  OpenResultListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.getFilterPanel(owner).setVisible(false);
    if (MainWindow.getFilterPanel(owner).isDefaultChosen()) {
      owner.printDialogA(StringPool.decode(20080), true, 4, true, true);
    } else {
      Vector result = MainWindow.editor.getData()
          .buildReport(MainWindow.getFilterPanel(owner).getFromValue(),
              MainWindow.getFilterPanel(owner).getToValue(),
              MainWindow.getFilterPanel(owner).getGroupValue(),
              MainWindow.editor.getContext(), false, false, false);
      // A null result means no report was built, so nothing is printed.
      if (result != null) {
        // Indexes 0 to 6 must match the order buildReport fills them in. Any mismatch makes these
        // casts throw ClassCastException.
        Vector items = (Vector) result.elementAt(0);
        String title = (String) result.elementAt(1);
        PositionCalculator calculator = (PositionCalculator) result.elementAt(2);
        Game game = (Game) result.elementAt(3);
        int count = ((Integer) result.elementAt(4)).intValue();
        int limit = ((Integer) result.elementAt(5)).intValue();
        String label = (String) result.elementAt(6);
        ReportPrinter printer = new ReportPrinter(items, title, calculator,
            game, count, limit, label, true, true);
        printer.startPrinting();
      }
    }
  }
}
