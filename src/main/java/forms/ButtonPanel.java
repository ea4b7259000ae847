package forms;

import java.awt.event.ActionListener;

import javax.swing.JButton;

import app.strings.StringPool;
import app.ui.MainFrame;

public class ButtonPanel extends BaseToolBar {

    private JButton cancelButton = new JButton();

    private JButton helpButton = new JButton();

    private JButton applyButton = new JButton();

    private JButton nextButton = new JButton();

    private JButton backButton = new JButton();

    public ButtonPanel(MainFrame frame) {
        super( frame );
        addButton( helpButton, StringPool.decode( 28824 ), 'I', StringPool.decode( -30274 ), StringPool.decode( 28847 ) );
        addButton( cancelButton, StringPool.decode( 28858 ), 'D', StringPool.decode( 28862 ), StringPool.decode( 28887 ) );
        addButton( applyButton, StringPool.decode( 28900 ), 'L', StringPool.decode( -30243 ), StringPool.decode( 28926 ) );
        addButton( nextButton, StringPool.decode( 29041 ), 'S', StringPool.decode( -30218 ), StringPool.decode( -30175 ) );
        addButton( backButton, StringPool.decode( 29089 ), 'Z', StringPool.decode( -30168 ), StringPool.decode( -30119 ) );
    }

    public final void addNextListener(ActionListener listener) {
        nextButton.addActionListener( listener );
    }

    public final void addBackListener(ActionListener listener) {
        backButton.addActionListener( listener );
    }

    public final void addApplyListener(ActionListener listener) {
        applyButton.addActionListener( listener );
    }

    public final void addHelpListener(ActionListener listener) {
        helpButton.addActionListener( listener );
    }

    public final void addCancelListener(ActionListener listener) {
        cancelButton.addActionListener( listener );
    }
}
