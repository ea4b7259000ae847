/*
 * Reacts to a checkbox being selected by setting the runner table model to raw or non-raw values,
 * based on the status panel's checked state, and then asking the shared editor to refresh the main
 * table.
 */
package app.ui2;

import app.table.RunnerTableModel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckBoxStateListener implements ItemListener {

    final MainWindow owner;

    CheckBoxStateListener(MainWindow owner)
    {
        super();
        this.owner = owner;
    }


    @Override
    public final void itemStateChanged(ItemEvent event) {
        // Value 1 is ItemEvent.SELECTED, so deselection events are ignored, and nothing happens
        // before the runner table exists.
        if(event.getStateChange() == 1 && MainWindow.getRunnerTable(owner) != null) {
            RunnerTableModel runnerTableModel = (RunnerTableModel)MainWindow.getRunnerTable(owner).getModel();
            runnerTableModel.setUseRaw(owner.statusPanel.isChecked());
            MainWindow.editor.refreshMainTable();
            if(owner.statusPanel.isChecked()) {
                owner.statusPanel.setChecked(true);
            } else {
                owner.statusPanel.setChecked(false);
            }
        }
    }

}
