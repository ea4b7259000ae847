/*
 * Sets the shared enabled option in Settings to true each time the attached control fires,
 * whatever the event carries.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.data.Settings;

class EnableListener implements ActionListener
{
    final EvaluationSettingsPanel owner;

    EnableListener(final EvaluationSettingsPanel e) {
        super();
        this.owner = e;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        Settings.setOptionEnabled(true);
    }
}
