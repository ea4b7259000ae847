/*
 * On each action, selects the frame's first radio item and deselects the second, so the first
 * becomes the chosen item of the pair whichever one fired.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RadioExclusiveListener implements ActionListener
{
    final MainFrame hostPanel;

    RadioExclusiveListener(MainFrame hostPanel_)
    {
        hostPanel = hostPanel_;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        MainFrame.getFirstRadioItem(hostPanel).setSelected(true);
        MainFrame.getSecondRadioItem(hostPanel).setSelected(false);
    }
}
