/*
 * File chooser that opens at the given path; when canAdd is true it installs DirectoryFileFilter,
 * drops the accept-all filter and switches to directories-only mode, so only folders can be
 * picked.
 */
package app.chooser;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

/**
 * FileChooser that can be limited to directories only
 */

public class CustomFileChooser extends JFileChooser {

    public CustomFileChooser( String path, boolean canAdd, String artName)
    {
        super (path);
        if (canAdd) {
            super.setFileFilter( new DirectoryFileFilter() );
            super.setAcceptAllFileFilterUsed(false);
            super.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
    }

    protected final JDialog createDialog( Component parent) {

        JDialog d =  super.createDialog (parent);
        return d;
    }
}
