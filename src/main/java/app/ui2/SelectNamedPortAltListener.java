package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class SelectNamedPortAltListener implements ActionListener {
    	final MainWindow owner;
    	final String portName;
    	final int index;
    	SelectNamedPortAltListener(MainWindow owner, String portName, int index) {
    		this.owner = owner;
    		this.portName = portName;
    		this.index = index;
    	}
        @Override
        public final void actionPerformed(ActionEvent e) {
            owner.runCommand(portName, index);
            owner.formatDialog.setVisible(false);
        }
    }
