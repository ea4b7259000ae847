/*
 * Lets the user pick one of two dialog options and then a file, counts values in that file with a
 * DataFileParser, and hands the resulting table to the data session before refreshing every editor
 * view. In batch mode the counts go to replaceCounts, and otherwise to mergeCounts, with the same
 * replace flag in both cases.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Hashtable;

import app.strings.StringPool;
import app.xmlexport.DataFileParser;

class CountImportListener
implements ActionListener
{
    private final MainWindow owner;

    CountImportListener(MainWindow owner)
    {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        DataFileParser df=new DataFileParser();
        final String[] boa={StringPool.decode(30368),
                StringPool.decode(30393)};
        String action=this.owner.createOptionDialog(StringPool.decode(30414),
                                                    StringPool.decode(18872),
                                                    boa[0],
                                                    boa).getResult();

        // A null result means the dialog closed without a choice, so no file is chosen and nothing
        // changes.
        if (action==null) return;

        // Any choice other than the second option gives replace true, and that includes the first
        // option, which is the default.
        boolean replace=!action.equals(StringPool.decode(30393));

        File in=MainWindow.editor.showOpenChooser(StringPool.decode(30435),1,StringPool.decode(30470),new String[]{StringPool.decode(25017)});

        if (in==null) return;

        // Saves the chosen file's parent folder at index 1, the same index passed to
        // showOpenChooser above.
        MainWindow.editor.setPathAt(in.getParent(),1);
        // The batch-mode flag goes to the parser and is also checked below to choose between
        // replacing and merging.
        Hashtable ht=df.countValues(in,MainWindow.editor.getDataSession().isBatchMode());

        if (MainWindow.editor.getDataSession().isBatchMode())
        {
            MainWindow.editor.getDataSession().replaceCounts(ht,replace);
        }
        else
        {
            MainWindow.editor.getDataSession().mergeCounts(ht,replace);
        }

        MainWindow.editor.refreshAll();
    }
}
