package forms;

import java.awt.Dimension;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import app.strings.StringPool;
import app.ui.MainFrame;

public final class DualComboPanel extends BaseToolBar {

    private JComboBox firstCombo = new JComboBox();

    private JComboBox secondCombo = new JComboBox();

    public DualComboPanel(MainFrame frame, boolean selectFirst, boolean selectSecond, boolean hideSecond) {
        super( frame );
        add( Box.createHorizontalStrut( 6 ) );
        add( new JLabel( StringPool.decode( 26638 ) ) );
        add( Box.createHorizontalStrut( 4 ) );
        firstCombo.setPreferredSize( new Dimension( 150, 28 ) );
        firstCombo.setMaximumSize( new Dimension( 150, 28 ) );
        firstCombo.addItem( StringPool.decode( 26654 ) );
        firstCombo.addItem( StringPool.decode( 3343 ) );
        if ( selectFirst ) {
            firstCombo.setSelectedItem( StringPool.decode( 3343 ) );
        }
        add( firstCombo );
        if ( !hideSecond ) {
            add( Box.createHorizontalStrut( 28 ) );
            add( new JLabel( StringPool.decode( 26666 ) ) );
            add( Box.createHorizontalStrut( 4 ) );
            secondCombo.setPreferredSize( new Dimension( 150, 28 ) );
            secondCombo.setMaximumSize( new Dimension( 150, 28 ) );
            secondCombo.addItem( StringPool.decode( 317 ) );
            secondCombo.addItem( StringPool.decode( 23280 ) );
            if ( selectSecond ) {
                secondCombo.setSelectedItem( StringPool.decode( 23280 ) );
            }
            add( secondCombo );
        }
    }

    public final boolean isFirstSelected() {
        if ( firstCombo == null ) {
            return false;
        }
        if ( firstCombo.getSelectedIndex() == 1 ) {
            return true;
        }
        return false;
    }

    public final boolean isSecondSelected() {
        if ( secondCombo == null ) {
            return false;
        }
        if ( secondCombo.getSelectedIndex() == 1 ) {
            return true;
        }
        return false;
    }

    public final void addFirstItemListener(ItemListener listener) {
        firstCombo.addItemListener( listener );
    }

    public final void addSecondItemListener(ItemListener listener) {
        secondCombo.addItemListener( listener );
    }
}
