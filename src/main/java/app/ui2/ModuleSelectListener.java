package app.ui2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JOptionPane;

import app.dialog.AdvancedSettingsDialog;
import app.strings.StringPool;

class ModuleSelectListener
implements ItemListener
{
    private final MainWindow owner;

    ModuleSelectListener(MainWindow owner)
    {
        this.owner=owner;
    }

    /**
     * Reacts to a module type change: it may refuse the change, then drops cached views and may
     * switch the session mode.
     */
    public final void itemStateChanged(ItemEvent evt)
    {
        if (evt.getStateChange()==ItemEvent.SELECTED)
        {
            // only act when the selection differs from the session's current type
            if (!this.owner.previewDialog.getSelectedType().equals(MainWindow.editor.getDataSession().getSelectedType()))
            {
                // Moving to the 3867 type is refused while count items exist. restorePrevious puts
                // back the old selection, and the return skips every reset below.
                if (this.owner.previewDialog.getSelectedType().equals(StringPool.decode(3867)) && MainWindow.editor.getDataSession().getCountItems().size()>0)
                {
                    JOptionPane.showMessageDialog(MainWindow.mainFrame,StringPool.decode(5301));
                    this.owner.previewDialog.restorePrevious();
                    return;
                }
                else if (!this.owner.previewDialog.getSelectedType().equals(StringPool.decode(3867)) && MainWindow.editor.getDataSession().getRounds().size()>0)
                {
                    JOptionPane.showMessageDialog(MainWindow.mainFrame,StringPool.decode(5381));
                    this.owner.previewDialog.restorePrevious();
                    return;
                }

                // These checks read session flags from before the change, because changeLanguage
                // has not run yet. So either the old state or the new type triggers the reset.
                if (MainWindow.editor.getDataSession().isBatchMode() || this.owner.previewDialog.getSelectedType().equals(StringPool.decode(3867)))
                {
                    this.owner.infoDialogA=null;
                    this.owner.infoDialogB=null;

                    // The table models are cleared before the references are dropped.
                    MainWindow.editor.clearTableModel(this.owner.previewTable);
                    MainWindow.editor.clearTableModel(this.owner.jobTable);

                    this.owner.previewTable=null;
                    this.owner.jobTable=null;
                    this.owner.infoBar=null;
                }

                // These are reset on every accepted change, whatever the type.
                this.owner.setupPanel=null;
                this.owner.resetDialogs();

                if (MainWindow.editor.getDataSession().isSecondaryMode() || this.owner.previewDialog.getSelectedType().equals(StringPool.decode(4374)))
                {
                    this.owner.previewDialog.updateIndexEnabled();
                    this.owner.recordView=null;
                }

                if (MainWindow.editor.getDataSession().isReversed() || this.owner.previewDialog.getSelectedType().startsWith(StringPool.decode(5459)))
                {
                    this.owner.hTable=null;
                    this.owner.eTable=null;
                    this.owner.jobTable=null;
                    this.owner.gTable=null;
                    this.owner.formatDialog=null;
                    this.owner.recordView=null;
                }

                if (MainWindow.editor.getDataSession().isSimpleMode() || this.owner.previewDialog.getSelectedType().equals(StringPool.decode(5470)) || this.owner.previewDialog.getSelectedType().equals(StringPool.decode(5488)))
                {
                    this.owner.hTable=null;
                    this.owner.toolBarA=null;
                    this.owner.eTable=null;
                    this.owner.jobTable=null;
                    this.owner.formatDialog=null;
                }

                // The session mode is set only when changeLanguage returns true. The tests below
                // read the session's type after that change.
                if (MainWindow.editor.changeLanguage(this.owner.previewDialog.getSelectedType()))
                {
                    this.owner.recordView=null;

                    // The first match wins, so a locked session always gets mode 4.
                    if (MainWindow.editor.getDataSession().isLocked() || MainWindow.editor.getDataSession().getSelectedType().equals(StringPool.decode(5470)) || MainWindow.editor.getDataSession().getSelectedType().startsWith(StringPool.decode(5459)))
                    {
                        MainWindow.editor.getDataSession().setSessionMode(4);
                    }
                    else if (MainWindow.editor.getDataSession().getSelectedType().equals(StringPool.decode(5488)))
                    {
                        MainWindow.editor.getDataSession().setSessionMode(2);
                    }
                    else
                    {
                        MainWindow.editor.getDataSession().setSessionMode(1);
                    }

                    this.owner.previewDialog.refreshLabels();
                }

                // Controls and menus are refreshed even when changeLanguage returned false.
                MainWindow.mainFrame.updateControls(
                    true,
                    MainWindow.editor.getDataSession().isBatchMode(),
                    MainWindow.editor.getDataSession().isExtended(),
                    MainWindow.editor.getDataSession().isLocked(),
                    MainWindow.editor.getDataSession().isSimpleMode(),
                    MainWindow.editor.getDataSession().isTableView(),
                    MainWindow.editor.getDataSession().isExtendedView(),
                    MainWindow.editor.getDataSession().isReversed(),
                    MainWindow.editor.getDataSession().isWideLayout(),
                    MainWindow.editor.getDataSession().isCompactLayout()
                );
                this.owner.refreshMenus();
            }
        } // selected
    }
}
