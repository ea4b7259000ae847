package forms;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;

import app.strings.StringPool;
import app.ui.MainFrame;

public class SelectorPanel extends BaseToolBar {

    protected JButton previewButton = new JButton();

    protected JButton resetButton = new JButton();

    private JButton browseButton = new JButton();

    private JButton clearButton = new JButton();

    private ChoiceComboBox textCombo = new ChoiceComboBox();

    private WideComboBox wideCombo = new WideComboBox();

    public SelectorPanel(MainFrame frame, boolean enabled, String initialText, boolean alternate) {
        super( frame );
        initPreviewButton( enabled );
        if ( alternate ) {
            addButton( browseButton, StringPool.decode( 29029 ), 'L', StringPool.decode( -31316 ), StringPool.decode( -30851 ) );
        }
        else {
            addButton( browseButton, StringPool.decode( 29029 ), 'L', StringPool.decode( -31865 ), StringPool.decode( -30851 ) );
        }
        addButton( clearButton, StringPool.decode( 29051 ), 'D', StringPool.decode( -30842 ), StringPool.decode( 10899 ) );
        initResetButton( enabled );
        add( Box.createHorizontalStrut( 28 ) );
        add( new JLabel( StringPool.decode( -30816 ) ) );
        add( Box.createHorizontalStrut( 4 ) );
        textCombo.setSelectedItem( initialText );
        textCombo.setToolTipText( StringPool.decode( -30805 ) );
        add( textCombo );
        add( Box.createHorizontalStrut( 28 ) );
        add( new JLabel( StringPool.decode( 28591 ) ) );
        add( Box.createHorizontalStrut( 4 ) );
        add( wideCombo );
    }

    protected final void initPreviewButton(boolean enabled) {
        addButton( previewButton, StringPool.decode( 29058 ), 'F', StringPool.decode( -30742 ), StringPool.decode( 22666 ) );
    }

    protected final void initResetButton(boolean enabled) {
        addButton( resetButton, StringPool.decode( 29074 ), 'R', StringPool.decode( -31794 ), StringPool.decode( -30762 ) );
    }

    public final void addPreviewListener(ActionListener listener) {
        previewButton.addActionListener( listener );
    }

    public final void addTextComboListener(ItemListener listener) {
        textCombo.addItemListener( listener );
    }

    public final void addWideComboListener(ItemListener listener) {
        wideCombo.addItemListener( listener );
    }

    public final String getTextValue() {
        return (String) textCombo.getSelectedItem();
    }

    public final void addBrowseListener(ActionListener listener) {
        browseButton.addActionListener( listener );
    }

    public final void addClearListener(ActionListener listener) {
        clearButton.addActionListener( listener );
    }

    public final void addResetListener(ActionListener listener, boolean enabled) {
        resetButton.addActionListener( listener );
    }

    public final boolean hasSelection() {
        if ( wideCombo.getSelectedIndex() == 0 ) {
            return false;
        }
        return true;
    }
}
