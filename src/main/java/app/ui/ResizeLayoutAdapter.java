/*
 * Keeps the main frame's menu bar and tool bar tall enough to show their wrapped rows, and records
 * the frame's size and position in MainFrame on every resize or move. Row counts come from
 * simulating a left-to-right flow. Item widths plus the menu layout's horizontal gap are added up
 * until they pass the frame width, which starts a new row.
 */
package app.ui;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.JMenu;

class ResizeLayoutAdapter extends ComponentAdapter
{
    final MainFrame owner;

    ResizeLayoutAdapter(final MainFrame mf) {
        super();
        this.owner = mf;
    }

    @Override
    public final void componentResized(final ComponentEvent evt) {
        int x = MainFrame.getMenuLayout(this.owner).getHgap() + 4;
        int rows = 1;
        JMenu menu = null;

        for (int i = 0; i < this.owner.menuBar.getSubElements().length; i++) {
            menu = this.owner.menuBar.getMenu(i);
            // Example with a gap of 5, a frame width of 200 and four menus 60 wide: x goes 9, 74,
            // 139, then 204. That exceeds 200, so x restarts at 60+10+4=74 and rows becomes 2. The
            // last menu brings x to 139.
            x = x + ((menu.getSize().width) + MainFrame.getMenuLayout(this.owner).getHgap());
            if (x > this.owner.getSize().width) {
                x = ((menu.getSize().width) + 2 * MainFrame.getMenuLayout(this.owner).getHgap() + 4);
                rows = (rows + 1);
            }
        }

        // Each row gets the item height plus 2 pixels and the width is kept. revalidate makes the
        // new height take effect.
        this.owner.menuBar.setPreferredSize
                (new Dimension(this.owner.menuBar.getPreferredSize().width,
                        (MainFrame.getMenuItemHeight(this.owner) + 2) * rows));
        this.owner.menuBar.revalidate();

        x = MainFrame.getMenuLayout(this.owner).getHgap() + 4;
        rows = 1;
        JComponent comp = null;

        // Only the first four tool bar components are measured, so the bar needs at least four.
        for (int i = 0; i < 4; i++) {
            comp = (JComponent) MainFrame.getToolBar(this.owner).getComponentAtIndex(i);
            x = x + ((comp.getSize().width) + MainFrame.getMenuLayout(this.owner).getHgap());
            if (x > this.owner.getSize().width) {
                x = ((comp.getSize().width) + 2 * MainFrame.getMenuLayout(this.owner).getHgap() + 4);
                rows = (rows + 1);
            }
        }

        MainFrame.getToolBar(this.owner).setPreferredSize
                (new Dimension(MainFrame.getToolBar(this.owner).getPreferredSize().width,
                        (MainFrame.getToolBarHeight(this.owner) + 2) * rows));
        MainFrame.getToolBar(this.owner).revalidate();
        // Stored after every resize as well as after every move, keeping the saved geometry
        // current.
        MainFrame.setFrameWidth(this.owner, this.owner.getSize().width);
        MainFrame.setFrameHeight(this.owner, this.owner.getSize().height);
        final Point pos = this.owner.getLocation();
        MainFrame.setFrameX(this.owner, (int) pos.getX());
        MainFrame.setFrameY(this.owner, (int) pos.getY());
    }

    @Override
    public final void componentMoved(final ComponentEvent evt) {
        MainFrame.setFrameWidth(this.owner, this.owner.getSize().width);
        MainFrame.setFrameHeight(this.owner, this.owner.getSize().height);
        final Point pos = this.owner.getLocation();
        MainFrame.setFrameX(this.owner, (int) pos.getX());
        MainFrame.setFrameY(this.owner, (int) pos.getY());
    }
}
