package app.ui2;

import app.device.ReportPrinter;
import app.device.PositionCalculator;
import app.data.Game;
import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class PrintBracketListener implements ActionListener {

    final MainWindow owner;

    PrintBracketListener(MainWindow owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        MainWindow.getFilterPanel(owner).setVisible(false);
        if(MainWindow.getFilterPanel(owner).isDefaultChosen()) {
            owner.printDialogA(StringPool.decode(20080), true, 4, true, false);
        } else {
            Vector vector = MainWindow.editor.getData().buildReport(MainWindow.getFilterPanel(owner).getFromValue(), MainWindow.getFilterPanel(owner).getToValue(), MainWindow.getFilterPanel(owner).getGroupValue(), MainWindow.editor.getContext(), false, false, false);
            if(vector != null) {
                Vector entries = (Vector)vector.elementAt(0);
                String title = (String)vector.elementAt(1);
                PositionCalculator positionCalculator  = (PositionCalculator)vector.elementAt(2);
                Game game = (Game)vector.elementAt(3);
                int firstValue = ((Integer)vector.elementAt(4)).intValue();
                int secondValue = ((Integer)vector.elementAt(5)).intValue();
                String text = (String)vector.elementAt(6);
                new ReportPrinter(entries, title, positionCalculator, game, firstValue, secondValue, text, true, false).startPrinting();
            }
        }

    }
}
