package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

    class BaudChangeListener implements ItemListener {
        final MainWindow owner;
        final int index;
        final String portName;

        BaudChangeListener(MainWindow owner, int index, String portName) {
        	this.owner = owner;
        	this.index = index;
        	this.portName = portName;
        }
        
        @Override
        public final void itemStateChanged(ItemEvent e) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                MainWindow.editor.setBaudRate(owner.dialogs[index].getSelectedValue());
                owner.clearDialogs();
                MainWindow.updatePort(owner, portName, index);
            }
        }
    }
