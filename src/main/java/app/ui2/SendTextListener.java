package app.ui2;

import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class SendTextListener implements ActionListener {
    	final MainWindow owner;
    	final int index;
    	SendTextListener(MainWindow owner, int index) {
    		this.owner = owner;
    		this.index = index;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            String portName = StringPool.decode(19495);
            if (MainWindow.getTextDialog(owner).isPageFourEnabled()) {
            	portName = StringPool.decode(19513);
            } else if (MainWindow.getTextDialog(owner).isPageEightEnabled()) {
            	portName = StringPool.decode(19531);
            }
            owner.runCommand(portName, index);
            MainWindow.getTextDialog(owner).setVisible(false);
        }
    }
