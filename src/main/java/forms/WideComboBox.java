package forms;

import java.awt.Dimension;

import javax.swing.JComboBox;

import app.strings.StringPool;

public class WideComboBox extends JComboBox {

    public WideComboBox() {
        super();
        setPreferredSize( new Dimension( 250, 28 ) );
        setMaximumSize( new Dimension( 250, 28 ) );
        addItem( StringPool.decode( 28486 ) );
        addItem( StringPool.decode( 28524 ) );
        setToolTipText( StringPool.decode( 28547 ) );

    }

}
