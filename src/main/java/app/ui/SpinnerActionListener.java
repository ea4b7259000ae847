package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSpinner;

class SpinnerActionListener implements ActionListener {
    final JSpinner spinner;

    final OptionsDialog dialog;

    SpinnerActionListener(OptionsDialog owner, JSpinner spin) {
        this.dialog = owner;
        this.spinner = spin;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        OptionsDialog.getCallback(dialog).sendRequest(
                dialog.buildSummaryText(), dialog.getFirstValue(),
                dialog.getSecondValue(), null, 2, 0, null,
                ((Integer)spinner.getValue()).intValue());
    }
}
