package app.ui2;

import demo.Datec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JOptionPane;

import app.strings.StringPool;

class ImportDataListener
implements ActionListener
{
    private final MainWindow owner;

    ImportDataListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        Object[] bov={StringPool.decode(10968),StringPool.decode(5117)};
        int n=JOptionPane.showOptionDialog(MainWindow.mainFrame,
                StringPool.decode(30058),
                StringPool.decode(30116),
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                bov,
                bov[1]);
        if (n!=0) return;

        Datec dt=new Datec();

        File in=MainWindow.printState.showOpenChooser(StringPool.decode(30138),1,StringPool.decode(30169),new String[]{StringPool.decode(25008),StringPool.decode(25012)});

        if (in==null) return;

        MainWindow.printState.setPathAt(in.getParent(),1);
        String va=StringPool.decode(25373);
        String vb=StringPool.decode(25378);

        if (MainWindow.printState.checkSuffixes(in.getName(),va,vb))
        {
            int i=dt.importierenRinge(in,MainWindow.printState.getDataSession());
            if (i==0)
            {
                JOptionPane.showMessageDialog(MainWindow.mainFrame,
                        StringPool.decode(30199));
            }
            else
            {
                JOptionPane.showMessageDialog(MainWindow.mainFrame,
                        StringPool.decode(30241)+i+StringPool.decode(30262));
                MainWindow.printState.refreshAll();
                MainWindow.printState.getDataSession().setModified(true);
            }
        }
    }
}
