package app.ui2;

import app.strings.Resources;
import app.table.ControllerFactory;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDocumentListener implements ActionListener {

    final MainWindow owner;

    OpenDocumentListener(MainWindow owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        MainWindow.mainFrame.setTitle(MainWindow.printState.translate(Resources.StringPool.decode(29964)));
        if(MainWindow.getJobTable(owner) == null) {
            ControllerFactory.TableModelFull tableModel = new ControllerFactory.TableModelFull(MainWindow.printState, false, MainWindow.printState.getProvider().getDataSource());
            ControllerFactory.SortableTableModel sortableTableModel = new ControllerFactory.SortableTableModel(tableModel);
            MainWindow.setJobTable(owner, owner.createTable(sortableTableModel));
            sortableTableModel.install(MainWindow.getJobTable(owner));
            MainWindow.mainFrame.setTableViews(true, MainWindow.getJobTable(owner), MainWindow.getStateTable(owner));
        } else {
            MainWindow.mainFrame.setTableViews(false, MainWindow.getJobTable(owner), MainWindow.getStateTable(owner));
        }

        MainWindow.printState.reloadTable(MainWindow.getJobTable(owner));
    }
}
