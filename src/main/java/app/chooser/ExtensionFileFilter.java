/*
 * File chooser filter that shows every directory, so the user can still navigate, and shows a
 * regular file only when its lowercased name ends with one of the given endings. With no endings,
 * it shows directories only.
 */
package app.chooser;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * An extension file filter - with description
 */
public class ExtensionFileFilter extends FileFilter {
    private String description;
    private String[] endsWith;

    public ExtensionFileFilter(String description, String... endsWith) {
        this.description = description;
        this.endsWith = endsWith;
    }

    public final boolean accept(File f) {
        if(f.isDirectory()) return true;
        if(f.isFile()) {
            for(String ending : endsWith) {
                // Only the file name is lowercased, so endings must be given in lowercase: with
                // ".txt", the name "A.TXT" matches, but with ".TXT" no name can match.
                if(f.getName().toLowerCase().endsWith(ending)) return true;
            }
        }
        return false;
    }

    public final String getDescription() {
        return(description);
    }
}
