package forms;

import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;

import app.strings.StringPool;
import app.ui.MainFrame;

public final class ActionPanel extends BaseToolBar {

    private JButton okButton = new JButton();

    public ActionPanel(MainFrame frame) {
        super( frame );
        add( Box.createHorizontalStrut( 10 ) );
        addButton( okButton, StringPool.decode( 28900 ), 'L', StringPool.decode( 30489 ), StringPool.decode( 30286 ) );
    }

    public final void addOkListener(ActionListener listener) {
        okButton.addActionListener( listener );
    }
}
