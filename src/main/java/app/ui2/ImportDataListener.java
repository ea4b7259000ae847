/*
 * Asks for confirmation and then for a file. If the file name passes the editor's suffix check
 * against two suffixes, the file is imported into the data session through a Datec instance, and a
 * message reports either that nothing came in or how many rows did.
 */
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
        Object[] options={StringPool.decode(10968),StringPool.decode(5117)};
        int n=JOptionPane.showOptionDialog(MainWindow.mainFrame,
                StringPool.decode(30058),
                StringPool.decode(30116),
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[1]);
        // Only option index 0 continues. The default second option, or closing the dialog (-1),
        // ends here.
        if (n!=0) return;

        Datec datec=new Datec();

        File in=MainWindow.editor.showOpenChooser(StringPool.decode(30138),1,StringPool.decode(30169),new String[]{StringPool.decode(25008),StringPool.decode(25012)});

        if (in==null) return;

        // Saves the file's parent folder at index 1, the index given to showOpenChooser.
        MainWindow.editor.setPathAt(in.getParent(),1);
        String xlsSuffix=StringPool.decode(25373);
        String xlsxSuffix=StringPool.decode(25378);

        // A file that fails the suffix check is dropped with no message.
        if (MainWindow.editor.checkSuffixes(in.getName(),xlsSuffix,xlsxSuffix))
        {
            int imported=datec.importierenRinge(in,MainWindow.editor.getDataSession());
            // With a zero count the session is not refreshed or marked modified.
            if (imported==0)
            {
                JOptionPane.showMessageDialog(MainWindow.mainFrame,
                        StringPool.decode(30199));
            }
            else
            {
                JOptionPane.showMessageDialog(MainWindow.mainFrame,
                        StringPool.decode(30241)+imported+StringPool.decode(30262));
                MainWindow.editor.refreshAll();
                MainWindow.editor.getDataSession().setModified(true);
            }
        }
    }
}
