/*
 * Lays out components in a GridBagLayout using one shared GridBagConstraints, choosing each cell's
 * anchor and insets from its row and column. The constructor stores ten layout numbers that
 * applyConstraints reads as row markers and inset sizes, then optionally adds a button in column 0
 * of the row held in fill. addComponent calls applyConstraints before adding, and GridBagLayout
 * copies the constraints it is given, so the one object can be reused for every component.
 */
package app.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import app.strings.StringPool;

public class GridBagPanel extends JPanel
{
	private GridBagLayout layout;
	private GridBagConstraints constraints;
	private JButton anchor;
	private int fill;
	private int gridheight;
	private int gridwidth;
	private int gridx;
	private int gridy;
	private int insets;
	private int padding;
	private boolean groupedInsets;

	public GridBagPanel(final boolean primary, final int fill, final int gridheight, final int gridwidth, final int gridx, final int gridy, final int insets, final int padding, final boolean anchor, final boolean groupedInsets)
	{
		this.fill = fill;
		this.gridheight = gridheight;
		this.gridwidth = gridwidth;
		this.gridx = gridx;
		this.gridy = gridy;
		this.insets = insets;
		this.padding = padding;
		this.groupedInsets = groupedInsets;
		this.layout = new GridBagLayout();
		this.setLayout(this.layout);
		this.constraints = new GridBagConstraints();
		if (anchor) {
			this.addAnchorButton(primary);
		}
	}

	private void addAnchorButton(final boolean primary) {
		if (primary) {
			this.anchor = new JButton(StringPool.decode(0x1F35));
			this.anchor.setMnemonic(79);
		}
		else {
			this.anchor = new JButton(StringPool.decode(0x207F));
			this.anchor.setMnemonic(78);
		}
		// Places the button at column 0 and the row given by the fill field, one cell in size,
		// anchored west.
		this.addComponent(this.anchor, 0, this.fill, 1, 1, false);
	}

	public final void addComponent(final JComponent component, final int x, final int y, final int w, final int h, final boolean anchor)
	{
		this.applyConstraints(x, y, w, h, anchor);
		this.layout.setConstraints(component, this.constraints);
		this.add(component, this.constraints);
	}

	public final void applyConstraints(final int x, final int y, final int w, final int h, final boolean flag) {
		this.constraints.gridx = x;
		this.constraints.gridy = y;
		this.constraints.gridwidth = w;
		this.constraints.gridheight = h;
		// A false flag anchors the cell WEST (17) and true anchors it CENTER (10); fill 1 is BOTH.
		if (!flag) {
			this.constraints.anchor = 17;
		}
		else {
			this.constraints.anchor = 10;
		}
		this.constraints.fill = 1;
		// Grouped mode: rows 0, gridheight and gridwidth get padding above and insets below, the
		// fill row gets padding above and below, and other rows get gridy above and insets below;
		// column 0 puts gridx on the right, other columns put it on the left.
		if (this.groupedInsets) {
			if (y != 0 && y != this.gridheight && y != this.gridwidth) {
				if (y == this.fill) {
					if (x == 0) {
						this.constraints.insets = new Insets(this.padding, this.padding, this.padding, this.gridx);
					}
					else {
						this.constraints.insets = new Insets(this.padding, this.gridx, this.padding, this.padding);
					}
				}
				else if (x == 0) {
					this.constraints.insets = new Insets(this.gridy, this.padding, this.insets, this.gridx);
				}
				else {
					this.constraints.insets = new Insets(this.gridy, this.gridx, this.insets, this.padding);
				}
			}
			else if (x == 0) {
				this.constraints.insets = new Insets(this.padding, this.padding, this.insets, this.gridx);
			}
			else {
				this.constraints.insets = new Insets(this.padding, this.gridx, this.insets, this.padding);
			}
		}
		else if (x == 3) {
			// In non-grouped mode column 3 overrides the row rules; with padding 4 and gridx 2 it
			// gets Insets(2, 8, 2, 8).
			this.constraints.insets = new Insets(this.gridx, this.padding * 2, this.gridx, this.padding * 2);
		}
		else if (y != 0 && y != this.gridheight && y != this.gridwidth) {
			if (y == this.fill) {
				this.constraints.insets = new Insets(this.gridy, this.padding, this.padding, this.padding);
			}
			else {
				this.constraints.insets = new Insets(this.gridx, this.padding, this.gridx, this.padding);
			}
		}
		else {
			this.constraints.insets = new Insets(this.padding, this.padding, this.insets, this.padding);
		}
	}
}
