package app.ui2;

import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class SelectFileListener implements ActionListener {
    	final MainWindow owner;
    	final int index;
    	final String portName;
    	
    	SelectFileListener(MainWindow owner, int index, String portName) {
    		this.owner = owner;
    		this.index = index;
    		this.portName = portName;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            if (!owner.fileDialog.isDefaultChosen() && !owner.fileDialog.isResetChosen()) {
                owner.setPortName(portName, index);
            } else {
                owner.setPortName(StringPool.decode(23267), index);
            }
            owner.fileDialog.setVisible(false);
        }
    }
