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

    public final void itemStateChanged(ItemEvent evt)
    {
        if (evt.getStateChange()==ItemEvent.SELECTED)
        {
            // only act when the selection differs from the session's current type
            if (!this.owner.previewDialog.getSelectedType().equals(MainWindow.printState.getSession().getCurrentType()))
            {
                if (this.owner.previewDialog.getSelectedType().equals(StringPool.decode(3867)) && MainWindow.printState.getSession().getCountItems().size()>0)
                {
                    JOptionPane.showMessageDialog(MainWindow.mainFrame,StringPool.decode(5301));
                    this.owner.previewDialog.restorePrevious();
                    return;
                }
                else if (!this.owner.previewDialog.getSelectedType().equals(StringPool.decode(3867)) && MainWindow.printState.getSession().getOtherItems().size()>0)
                {
                    JOptionPane.showMessageDialog(MainWindow.mainFrame,StringPool.decode(5381));
                    this.owner.previewDialog.restorePrevious();
                    return;
                }

                if (MainWindow.printState.getSession().isBatchMode() || this.owner.previewDialog.getSelectedType().equals(StringPool.decode(3867)))
                {
                    this.owner.infoDialogA=null;
                    this.owner.infoDialogB=null;

                    MainWindow.printState.disposeView(this.owner.previewTable);
                    MainWindow.printState.disposeView(this.owner.jobTable);

                    this.owner.previewTable=null;
                    this.owner.jobTable=null;
                    this.owner.infoBar=null;
                }

                this.owner.resetPanelsB();
                this.owner.setupPanel=null;
                this.owner.filterPanel=null;
                this.owner.resetDialogs();

                if (MainWindow.printState.getSession().isAutoSave() || this.owner.previewDialog.getSelectedType().equals(StringPool.decode(4374)))
                {
                    this.owner.previewDialog.resetSelection();
                    this.owner.recordView=null;
                }

                if (MainWindow.printState.getSession().isFixedLayout() || this.owner.previewDialog.getSelectedType().startsWith(StringPool.decode(5459)))
                {
                    this.owner.hTable=null;
                    this.owner.eTable=null;
                    this.owner.jobTable=null;
                    this.owner.gTable=null;
                    this.owner.formatDialog=null;
                    MainWindow.setAdvancedSettings(this.owner,(AdvancedSettingsDialog)null);
                    this.owner.recordView=null;
                }

                if (MainWindow.printState.getSession().isSimpleMode() || this.owner.previewDialog.getSelectedType().equals(StringPool.decode(5470)) || this.owner.previewDialog.getSelectedType().equals(StringPool.decode(5488)))
                {
                    this.owner.hTable=null;
                    this.owner.toolBarA=null;
                    this.owner.eTable=null;
                    this.owner.jobTable=null;
                    this.owner.formatDialog=null;
                    this.owner.copyDialogB=null;
                    this.owner.copyDialogA=null;
                }

                if (MainWindow.printState.isSupportedType(this.owner.previewDialog.getSelectedType()))
                {
                    this.owner.resetPanels();
                    this.owner.recordView=null;

                    if (MainWindow.printState.getSession().isLocked() || MainWindow.printState.getSession().getCurrentType().equals(StringPool.decode(5470)) || MainWindow.printState.getSession().getCurrentType().startsWith(StringPool.decode(5459)))
                    {
                        MainWindow.printState.getSession().setMode(4);
                    }
                    else if (MainWindow.printState.getSession().getCurrentType().equals(StringPool.decode(5488)))
                    {
                        MainWindow.printState.getSession().setMode(2);
                    }
                    else
                    {
                        MainWindow.printState.getSession().setMode(1);
                    }

                    this.owner.previewDialog.refreshItems();
                    if (this.owner.previewPanelB!=null) {this.owner.previewPanelB.clear();}
                    if (this.owner.previewPanelA!=null) {this.owner.previewPanelA.clear();}
                    if (this.owner.previewPanelC!=null) {this.owner.previewPanelC.clear();}
                }

                MainWindow.mainFrame.updateControls(
                    true,
                    MainWindow.printState.getSession().isBatchMode(),
                    MainWindow.printState.getSession().isDetailed(),
                    MainWindow.printState.getSession().isLocked(),
                    MainWindow.printState.getSession().isSimpleMode(),
                    MainWindow.printState.getSession().isPrintable(),
                    MainWindow.printState.getSession().isFullView(),
                    MainWindow.printState.getSession().isFixedLayout(),
                    MainWindow.printState.getSession().isWideLayout(),
                    MainWindow.printState.getSession().isCompact()
                );
            }
        } // selected
    }
}
