/*
 * Starts the application. main first picks a look and feel by comparing one system property
 * against a pooled string, then puts plain 13-point fonts (one 15-point) into the UIManager
 * defaults under pooled keys. It then checks a second system property and either shows a message
 * and exits, or constructs WinLaufen, whose constructor opens a MainWindow. The look and feel and
 * the fonts are set before any window is built, because Swing components read the UIManager
 * defaults when they are created.
 */
import app.strings.StringPool;

import app.ui2.MainWindow;

import java.awt.Font;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Main Window class for Laufen<br>
 */
public final class WinLaufen {

    public WinLaufen()
    {
        new MainWindow();
    }

    public static final void main( String args[] )
    {
        // Any failure while setting the look and feel is swallowed, which leaves Swing's default
        // look in place.
        try {
            if( System.getProperty( StringPool.decode(1) ).equals( StringPool.decode(9) ) )
                javax.swing.UIManager.setLookAndFeel( StringPool.decode(15) );
            else
                UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
        } catch( Exception e ) { }

        // A null family name makes Font fall back to its default logical font, so the entries
        // differ only in size.
        UIManager.put( StringPool.decode(55), new Font(null, Font.PLAIN, 13) );
        UIManager.put( StringPool.decode(67), new Font(null, Font.PLAIN, 13) );
        UIManager.put( StringPool.decode(81), new Font(null, Font.PLAIN, 13) );
        UIManager.put( StringPool.decode(95), new Font(null, Font.PLAIN, 13) );
        UIManager.put( StringPool.decode(106), new Font(null, Font.PLAIN, 13) );
        UIManager.put( StringPool.decode(116), new Font(null, Font.PLAIN, 13) );
        UIManager.put( StringPool.decode(133), new Font(null, Font.PLAIN, 13) );
        UIManager.put( StringPool.decode(146), new Font(null, Font.PLAIN, 15) );
        UIManager.put( StringPool.decode(157), new Font(null, Font.PLAIN, 13) );
        UIManager.put( StringPool.decode(172), new Font(null, Font.PLAIN, 13) );

        // Example traced through the check below: a value "1.3" has '3' at index 2, which is below
        // 4, so the dialog is shown; "1.8" gives 8, so the window starts; a value shorter than
        // three characters skips the check entirely.
        String property = System.getProperty( StringPool.decode(190) );

        // "1.x": the third character must be at least 4, otherwise show a message and quit; "9" and later start
        if( property.length()>2 && Character.getNumericValue(property.charAt(2)) < 4 ) {
            JOptionPane.showMessageDialog( null, StringPool.decode(217) );
            // exit(0) ends the JVM before any window is created.
            System.exit(0);
        } else
            new WinLaufen();
    }

}
