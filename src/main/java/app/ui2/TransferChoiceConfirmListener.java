package app.ui2;

import app.dialog.ResultDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class TransferChoiceConfirmListener implements ActionListener {
        final TransferThread owner;
        final ResultDialog window;

        TransferChoiceConfirmListener(TransferThread owner, ResultDialog window) {
        	this.owner = owner;
        	this.window = window;
        }
  
        @Override
        public final void actionPerformed(ActionEvent e) {
        	window.confirm();
            window.setVisible(false);
            window.dispose();
        }
    }
