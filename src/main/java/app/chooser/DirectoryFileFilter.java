/*
 * File filter that accepts directories and nothing else, with a description string taken from
 * StringPool; CustomFileChooser installs it for directory-only choosing.
 */
package app.chooser;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import app.strings.StringPool;

public class DirectoryFileFilter extends FileFilter {

    public DirectoryFileFilter()
    {
    }

    public final boolean accept( File f )
    {
        return f.isDirectory() ? true : false;
    }

    public final String getDescription()
    {
        return StringPool.decode( 13975 );
    }

}
