/*
 * Builds fixed arrangements of Swing components inside a panel. Each layout method binds a fresh
 * GroupLayout to the given panel and may turn on automatic gaps between components and around the
 * panel edge. It then describes one horizontal and one vertical group tree over the components
 * passed in. Grids take their components in row-major order, so c1 and c2 share the first row and
 * c3 and c4 the second, while single-column stacks put c1 at the top. Many methods are thin
 * wrappers that fix one or both gap flags and delegate to a fuller method, and sizing helpers pin
 * a component's minimum, preferred and maximum sizes to one value using a ladder of fixed pixel
 * widths.
 */
package ui;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Holds no state of its own: every method works only on the panel and components handed to it, so
 * a subclass can apply these helpers to nested panels as well as to itself.
 */
public class LayoutPanel extends JPanel {

   /**
    * Setting minimum, preferred and maximum to the same Dimension stops GroupLayout from
    * stretching or shrinking the component, because GroupLayout reads all three sizes when a
    * component is added with default sizes. For example, 170 by 25 keeps it exactly 170 by 25
    * pixels however wide its column becomes.
    */
   protected final void setComponentSize( JComponent component, Dimension dimension ) {
      component.setPreferredSize(dimension);
      component.setMinimumSize(dimension);
      component.setMaximumSize(dimension);
   }

   /**
    * Same pinning as setComponentSize, but the height is fixed at 25 pixels so only the width
    * varies. Passing getStandardWidth() yields 170 by 25.
    */
   protected final void setComponentWidth( JComponent component, int i_width ) {
      component.setPreferredSize(new Dimension(i_width, 25));
      component.setMinimumSize(new Dimension(i_width, 25));
      component.setMaximumSize(new Dimension(i_width, 25));
   }

   /**
    * Pins the component to an exact width and height for cases where the 25-pixel height of
    * setComponentWidth does not fit. Unlike the two helpers above it is public.
    */
   public final void setComponentBounds( JComponent component, int i_width, int i_height ) {
      component.setPreferredSize(new Dimension(i_width, i_height));
      component.setMinimumSize(new Dimension(i_width, i_height));
      component.setMaximumSize(new Dimension(i_width, i_height));
   }

   /**
    * The width constants below rise strictly in declaration order: 45, 140, 150, 170, 200, 225,
    * 280, 368, 370, 400 and 450 pixels. Changing one resizes every component pinned with it.
    */
   protected final int getNarrowWidth() {
      return 45;
   }

   protected final int getSmallWidth() {
      return 140;
   }

   protected final int getMediumWidth() {
      return 150;
   }

   protected final int getStandardWidth() {
      return 170;
   }

   protected final int getWideWidth() {
      return 200;
   }

   protected final int getLargeWidth() {
      return 225;
   }

   protected final int getXLargeWidth() {
      return 280;
   }

   /**
    * XXLarge and Huge differ by only two pixels, 368 against 370, so swapping one for the other
    * barely shifts a layout.
    */
   protected final int getXXLargeWidth() {
      return 368;
   }

   protected final int getHugeWidth() {
      return 370;
   }

   protected final int getJumboWidth() {
      return 400;
   }

   protected final int getMaxWidth() {
      return 450;
   }

   /**
    * Sets the visible text and the keyboard mnemonic, which is a virtual key code such as those in
    * KeyEvent. It then clears the selection, so a check box set up through this method starts
    * unticked whatever its earlier state.
    */
   protected final void setCheckBoxLabel( JCheckBox check, String label, int mnemonic ) {
      check.setText(label);
      check.setMnemonic(mnemonic);
      check.setSelected(false);
   }

   /**
    * One component alone with no automatic gaps, so it sits flush against the panel edges.
    */
   public final void layoutSingle( JPanel panel, JComponent component ) {
      layoutSinglePadded(panel, component, false, false);
   }

   /**
    * Only gaps between components can be turned on here. With a single component there is no
    * neighbour, so the flag adds no visible spacing, and container gaps stay off.
    */
   public final void layoutSingleGaps( JPanel panel, JComponent component, boolean autoGaps ) {
      layoutSinglePadded(panel, component, autoGaps, false);
   }

   /**
    * General single-component form behind layoutSingle and layoutSingleGaps. The new GroupLayout
    * replaces whatever layout the panel had. Any other child already in the panel but absent from
    * these groups makes GroupLayout fail when it lays the panel out, since each child must appear
    * in both the horizontal and the vertical group.
    */
   public final void layoutSinglePadded( JPanel panel, JComponent component, boolean autoGaps, boolean autoContainerGaps ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      // Both gap flags start off in a new GroupLayout, so they are only ever switched on here,
      // never explicitly off.
      if ( autoGaps ) {
         groupLayout.setAutoCreateGaps(true);
      }
      // Container gaps add the look and feel's preferred margin between the outermost components
      // and the panel border.
      if ( autoContainerGaps ) {
         groupLayout.setAutoCreateContainerGaps(true);
      }
      // Horizontal axis: one parallel group per column, placed in a sequence from left to right.
      // Here the sole column holds the one component.
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(component));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      // Vertical axis: one baseline-aligned parallel group per row, stacked top to bottom. A
      // baseline group holding a single component simply takes that component's height.
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(component));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Places c1 and c2 side by side by calling layoutPairPadded with component gaps on and
    * container gaps off.
    */
   protected final void layoutPair( JPanel panel, JComponent c1, JComponent c2, boolean autoGaps ) {
      layoutPairPadded(panel, c1, c2, true, false);
   }

   /**
    * Two columns in one row, with c1 on the left and c2 on the right. autoGaps spaces the two
    * apart and autoContainerGap pads the row from the panel edges.
    */
   public final void layoutPairPadded( JPanel panel, JComponent c1, JComponent c2, boolean autoGaps, boolean autoContainerGap ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      if ( autoGaps ) {
         groupLayout.setAutoCreateGaps(true);
      }
      if ( autoContainerGap ) {
         groupLayout.setAutoCreateContainerGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c1));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c2));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      // Both components share one baseline group, so their text lines up along a common baseline.
      // The row is as tall as needed to fit both on that line.
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1).
         addComponent(c2));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Three components in one row, left to right, on a shared baseline. The isFlat flag only
    * controls gaps between components. Container gaps are never turned on here, so c1 and c3 touch
    * the panel's left and right edges.
    */
   protected final void layoutTriple( JPanel panel, JComponent c1, JComponent c2, JComponent c3, boolean isFlat ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      if ( isFlat ) {
         groupLayout.setAutoCreateGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c1));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c2));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c3));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1).
         addComponent(c2).addComponent(c3));
      groupLayout.setVerticalGroup(verticalGroup);
   }
   
   /**
    * Four components in one row. Delegates to layoutQuadColumns with component gaps following
    * autoGapsOnly and container gaps off.
    */
   protected final void layoutQuadGaps( JPanel panel, JComponent c1, JComponent c2,
      JComponent c3, JComponent c4, boolean autoGapsOnly ) {
      layoutQuadColumns(panel, c1, c2, c3, c4, autoGapsOnly, false);
   }

   /**
    * Four columns of one component each in a single baseline-aligned row, c1 leftmost and c4
    * rightmost. useGaps spaces the columns apart and useContainerGap pads the row from the panel
    * edges; the two flags are independent.
    */
   protected final void layoutQuadColumns( JPanel panel, JComponent c1, JComponent c2,
      JComponent c3, JComponent c4, boolean useGaps, boolean useContainerGap ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      if ( useGaps ) {
         groupLayout.setAutoCreateGaps(true);
      }
      if ( useContainerGap ) {
         groupLayout.setAutoCreateContainerGaps(true);
      }
      // Each component gets its own parallel group, so every column is exactly as wide as the one
      // component it holds.
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c1));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c2));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c3));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c4));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      // All four components go in one vertical parallel group, giving a single row rather than a
      // stack.
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1).
         addComponent(c2).addComponent(c3).addComponent(c4));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Two-by-two grid with no gaps at all, built through layoutGrid2x2. Cells touch each other and
    * the panel edges.
    */
   protected final void layoutQuad( JPanel panel, JComponent c1, JComponent c2, JComponent c3, JComponent c4 ) {
      layoutGrid2x2(panel, c1, c2, c3, c4, false, false);
   }

   /**
    * Two-by-two grid built through layoutGrid2x2, with gaps between cells on and container gaps
    * off.
    */
   protected final void layoutQuadAutoGaps( JPanel panel, JComponent c1, JComponent c2, JComponent c3, JComponent c4, boolean autoGaps ) {
      layoutGrid2x2(panel, c1, c2, c3, c4, true, false);
   }

   /**
    * Two-by-two grid filled row by row: c1 top-left, c2 top-right, c3 bottom-left, c4
    * bottom-right. Each column is as wide as its wider member. For example, a c1 pinned at 140
    * above a c3 pinned at 200 gives a 200-pixel first column, with c1 sitting at its leading edge.
    */
   public final void layoutGrid2x2( JPanel panel, JComponent c1, JComponent c2, JComponent c3, JComponent c4, boolean autoGaps, boolean autoContainerGaps ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      if ( autoGaps ) {
         groupLayout.setAutoCreateGaps(true);
      }
      if ( autoContainerGaps ) {
         groupLayout.setAutoCreateContainerGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      // Column membership: the first column holds the first cell of each row and the second column
      // holds the second cell. This pairing must mirror the row pairs in the vertical groups
      // below.
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c1).addComponent(c3));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c2).addComponent(c4));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      // Rows pair c1 with c2 and c3 with c4 on a shared baseline, top row first.
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1).
         addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c3).
         addComponent(c4));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Fills three rows of two cells with the six components, c1 and c2 in the top row, by
    * delegating to layoutSixColumnsGaps with container gaps off.
    */
   protected final void layoutFiveRows( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, JComponent c6 ) {
      layoutSixColumnsGaps(panel, c1, c2, c3, c4, c5, c6, false);
   }

   /**
    * Three rows of two cells: c1 beside c2, c3 beside c4, c5 beside c6. The left column is as wide
    * as the widest of c1, c3 and c5, so whatever sits in the right column starts at one common
    * horizontal position.
    */
   public final void layoutSixColumnsGaps( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, JComponent c6, boolean autoContainerGaps ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      // Gaps between components are always on here with no flag to turn them off; only the
      // container margin is optional.
      groupLayout.setAutoCreateGaps(true);
      if ( autoContainerGaps ) {
         groupLayout.setAutoCreateContainerGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      // The left column takes the odd-numbered components and the right column the even-numbered
      // ones, matching the row pairs built below.
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c3).addComponent(c5));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c2).addComponent(c4).addComponent(c6));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      // Each row is a baseline group of two, stacked top to bottom in argument order.
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1).
         addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c3).
         addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c5).
         addComponent(c6));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Five components in the same three-by-two grid as layoutSixColumnsGaps, with c5 alone in the
    * bottom row.
    */
   public final void layoutFiveColumns( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, boolean autoContainerGaps ) {
      // A new empty JLabel fills the sixth cell so c5 still has a row partner. It takes the
      // bottom-right slot but shows nothing, and a new label is created on every call.
      layoutSixColumnsGaps(panel, c1, c2, c3, c4, c5, new JLabel(), autoContainerGaps);
   }

   /**
    * Four rows of two columns with container gaps off, built through layoutEightColumns.
    */
   protected final void layoutEightGrid( JPanel panel, JComponent c1, JComponent c2, JComponent c3, JComponent c4,
      JComponent c5, JComponent c6, JComponent c7, JComponent c8 ) {
      layoutEightColumns(panel, c1, c2, c3, c4, c5, c6, c7, c8, false);
   }

   /**
    * Four rows of two cells, c1 beside c2 down to c7 beside c8, with gaps between components
    * always on. The left column is sized by the widest of c1, c3, c5 and c7, and the right column
    * by the widest of c2, c4, c6 and c8.
    */
   public final void layoutEightColumns( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, JComponent c6, JComponent c7, JComponent c8, boolean autoContainerGaps ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      groupLayout.setAutoCreateGaps(true);
      if ( autoContainerGaps ) {
         groupLayout.setAutoCreateContainerGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c3).addComponent(c5).addComponent(c7));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c2).addComponent(c4).addComponent(c6).addComponent(c8));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1).
         addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c3).
         addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c5).
         addComponent(c6));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c7).
         addComponent(c8));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Five rows of two cells, c1 beside c2 through c9 beside c10. Unlike the six- and
    * eight-component grids, gaps between components are optional here and container gaps are never
    * set.
    */
   protected final void layoutTenColumns( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, JComponent c6, JComponent c7, JComponent c8, JComponent c9,
      JComponent c10, boolean autoGapsOnly ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      if ( autoGapsOnly ) {
         groupLayout.setAutoCreateGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      // Odd-numbered components share the left column and even-numbered ones the right, so c9 sits
      // under c7 and c10 under c8.
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c3).addComponent(c5).addComponent(c7).addComponent(c9));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c2).addComponent(c4).addComponent(c6).addComponent(c8).addComponent(c10));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1).
         addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c3).
         addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c5).
         addComponent(c6));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c7).
         addComponent(c8));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c9).
         addComponent(c10));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * A single column of seven components stacked top to bottom with no gaps between them or around
    * them. All share one horizontal parallel group, so their leading edges line up and the column
    * is as wide as its widest member.
    */
   public final void layoutSevenRows( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, JComponent c6, JComponent c7 ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2).addComponent(c3).addComponent(c4).addComponent(c5).
         addComponent(c6).addComponent(c7));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      // Each row is its own parallel group inside the vertical sequence. Putting two components in
      // one of these groups would overlap them in the same row.
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c3));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c5));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c6));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c7));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Nine-row form of the single-column stack, c1 on top, with no gaps of either kind.
    */
   public final void layoutNineRows( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, JComponent c6, JComponent c7, JComponent c8, JComponent c9 ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).
         addComponent(c2).
         addComponent(c3).
         addComponent(c4).
         addComponent(c5).
         addComponent(c6).
         addComponent(c7).
         addComponent(c8).
         addComponent(c9));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c3));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c5));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c6));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c7));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c8));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c9));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Ten-row single column with no gaps. The horizontal and vertical groups must name the same ten
    * components, because GroupLayout requires each child in both axes.
    */
   public final void layoutTenRows( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, JComponent c6, JComponent c7, JComponent c8, JComponent c9, JComponent c10 ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2).addComponent(c3).addComponent(c4).addComponent(c5).
         addComponent(c6).addComponent(c7).addComponent(c8).addComponent(c9).addComponent(c10));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c3));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c5));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c6));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c7));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c8));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c9));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c10));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Twelve-row single column with no gaps between rows or at the panel edges; c1 is on top and
    * c12 at the bottom.
    */
   public final void layoutTwelveRows( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, JComponent c6, JComponent c7, JComponent c8, JComponent c9,
      JComponent c10, JComponent c11, JComponent c12 ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2).addComponent(c3).addComponent(c4).addComponent(c5).
         addComponent(c6).addComponent(c7).addComponent(c8).addComponent(c9).
         addComponent(c10).addComponent(c11).addComponent(c12));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c3));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c5));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c6));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c7));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c8));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c9));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c10));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c11));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c12));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Six rows of two cells, from c1 beside c2 to c11 beside c12. The two flags are independent:
    * autoGapsOnly spaces the cells apart and autoContainerGaps pads the grid from the panel
    * border.
    */
   protected final void layoutTwelveGridPadded( JPanel panel, JComponent c1, JComponent c2,
      JComponent c3, JComponent c4, JComponent c5, JComponent c6, JComponent c7, JComponent c8,
      JComponent c9, JComponent c10, JComponent c11, JComponent c12, boolean autoGapsOnly,
      boolean autoContainerGaps ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);

      if ( autoGapsOnly ) {
         groupLayout.setAutoCreateGaps(true);
      }
      if ( autoContainerGaps ) {
         groupLayout.setAutoCreateContainerGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      // Odd-numbered components form the left column and even-numbered ones the right, matching
      // the row pairs built below.
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c3).addComponent(c5).addComponent(c7).addComponent(c9).
         addComponent(c11));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c2).addComponent(c4).addComponent(c6).addComponent(c8).addComponent(c10).
         addComponent(c12));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      // Rows are pairs on a shared baseline, stacked in argument order from c1 and c2 down to c11
      // and c12.
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1).addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c3).addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c5).addComponent(c6));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c7).addComponent(c8));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c9).addComponent(c10));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c11).addComponent(c12));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Two rows of six: c1 to c6 across the top and c7 to c12 across the bottom, with a fixed spacer
    * column after every second column so each row splits into three pairs. With gap 12 the
    * horizontal order is c1/c7, c2/c8, 12 px, c3/c9, c4/c10, 12 px, c5/c11, c6/c12. Gaps between
    * components are always on, and the autoGapsOnly flag turns on container gaps.
    */
   public final void layoutTwelveGridGap( JPanel panel, JComponent c1, JComponent c2,
      JComponent c3, JComponent c4, JComponent c5, JComponent c6, JComponent c7, JComponent c8,
      JComponent c9, JComponent c10, JComponent c11, JComponent c12, boolean autoGapsOnly, int gap ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      groupLayout.setAutoCreateGaps(true);
      if ( autoGapsOnly ) {
         groupLayout.setAutoCreateContainerGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      // Each horizontal parallel group is one column shared by a top-row and a bottom-row
      // component, so c1 and c7 both get the width of the wider of the two.
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c1).addComponent(c7));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c2).addComponent(c8));
      // Calling addGap with equal minimum, preferred and maximum makes a rigid spacer of exactly
      // gap pixels. The two such gaps in one parallel group still occupy gap pixels, not twice
      // that, because a parallel group is as wide as its widest child.
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addGap(gap, gap, gap).addGap(gap, gap, gap));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c3).addComponent(c9));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c4).addComponent(c10));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addGap(gap, gap, gap).addGap(gap, gap, gap));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c5).addComponent(c11));
      horizontalGroup.addGroup(groupLayout.createParallelGroup().addComponent(c6).addComponent(c12));
      groupLayout.setHorizontalGroup(horizontalGroup);

      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      // The vertical axis has just two rows, each aligning six components on one baseline. The
      // spacer columns need no vertical counterpart because gaps are not components.
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1).addComponent(c2).addComponent(c3).addComponent(c4).addComponent(c5).
         addComponent(c6));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c7).addComponent(c8).addComponent(c9).addComponent(c10).addComponent(c11).
         addComponent(c12));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Two components stacked in one column, c1 above c2, with no gaps anywhere, built through
    * layoutPairRows.
    */
   public final void layoutPairFlat( JPanel panel, JComponent c1, JComponent c2 ) {
      layoutPairRows(panel, c1, c2, false, false);
   }

   /**
    * Two-row stack built through layoutPairRows, with gaps between the rows on and no container
    * margin.
    */
   public final void layoutPairRowsGaps( JPanel panel, JComponent c1, JComponent c2, boolean autoGapsOnly ) {
      layoutPairRows(panel, c1, c2, true, false);
   }

   /**
    * A single column of two rows. This contrasts with layoutPairPadded, which puts the same two
    * components side by side: here the horizontal axis holds one parallel group and the vertical
    * axis holds a sequence of two.
    */
   public final void layoutPairRows( JPanel panel, JComponent c1, JComponent c2, boolean autoGapsOnly, boolean autoContainerGaps ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      if ( autoGapsOnly ) {
         groupLayout.setAutoCreateGaps(true);
      }
      if ( autoContainerGaps ) {
         groupLayout.setAutoCreateContainerGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      // Both components in one parallel group share the column and line up on their leading edges.
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c2));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Three-row stack with no gaps, built through layoutTripleGaps.
    */
   public final void layoutTripleFlat( JPanel panel, JComponent c1, JComponent c2, JComponent c3 ) {
      layoutTripleGaps(panel, c1, c2, c3, false);
   }

   /**
    * A single column with c1 on top and c3 at the bottom. autoGaps separates the rows, and no
    * container margin is ever added, so the stack touches the panel edges.
    */
   public final void layoutTripleGaps( JPanel panel, JComponent c1, JComponent c2, JComponent c3, boolean autoGaps ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      if ( autoGaps ) {
         groupLayout.setAutoCreateGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2).addComponent(c3));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c3));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Four-row stack with no gaps at all, built through layoutQuadRows.
    */
   public final void layoutQuadFlat( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4 ) {
      layoutQuadRows(panel, c1, c2, c3, c4, false, false);
   }

   /**
    * Four-row stack with optional gaps between rows and no container margin, built through
    * layoutQuadRows.
    */
   public final void layoutQuadRowsGaps( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, boolean autoGaps ) {
      layoutQuadRows(panel, c1, c2, c3, c4, autoGaps, false);
   }

   /**
    * A single column of four rows with c1 on top. The two flags are independent, so passing true
    * for both separates the rows and pads the column from the panel edges.
    */
   public final void layoutQuadRows( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, boolean autoGaps, boolean autoContainerGaps ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      if ( autoGaps ) {
         groupLayout.setAutoCreateGaps(true);
      }
      if ( autoContainerGaps ) {
         groupLayout.setAutoCreateContainerGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2).addComponent(c3).addComponent(c4));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c3));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c4));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * A single column of five rows with optional gaps between rows and no container margin.
    */
   public final void layoutFiveRowsGaps( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, boolean autoGaps ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      if ( autoGaps ) {
         groupLayout.setAutoCreateGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2).addComponent(c3).addComponent(c4).addComponent(c5));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c3));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c5));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * A single column of six rows, c1 on top and c6 at the bottom, with no gaps between rows or at
    * the edges.
    */
   public final void layoutSixRows( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, JComponent c6 ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2).addComponent(c3).addComponent(c4).addComponent(c5).
         addComponent(c6));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c3));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c5));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c6));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * A single column of eight rows with c1 on top. autoGapsOnly adds gaps between rows, and
    * container gaps are never set.
    */
   public final void layoutEightRows( JPanel panel, JComponent c1, JComponent c2, JComponent c3,
      JComponent c4, JComponent c5, JComponent c6, JComponent c7, JComponent c8,
      boolean autoGapsOnly ) {
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      if ( autoGapsOnly ) {
         groupLayout.setAutoCreateGaps(true);
      }
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2).addComponent(c3).addComponent(c4).addComponent(c5).
         addComponent(c6).addComponent(c7).addComponent(c8));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c3));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c5));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c6));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c7));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c8));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Wraps c1 in a titled frame and makes it the panel's only child, padded from the panel edges.
    * The new border replaces any border c1 already had.
    */
   public final void layoutTitled( JPanel panel, JComponent c1, String s1 ) {
      // A compound border. The outer titled border draws the caption s1 at the top leading edge in
      // a plain 11-point font, and passing null as its line border lets the look and feel supply
      // the default frame. The inner empty border adds 8 pixels on every side between that frame
      // and c1's content.
      c1.setBorder(
         BorderFactory.createCompoundBorder(
            BorderFactory.createTitledBorder(
               null,
               s1,
               TitledBorder.LEADING,
               TitledBorder.TOP,
               new Font(null, Font.PLAIN, 11)),
            BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      // Both gap kinds are on here, while the other titled layouts turn on only container gaps.
      // With a single child the component-gap flag adds no spacing.
      groupLayout.setAutoCreateGaps(true);
      groupLayout.setAutoCreateContainerGaps(true);
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Applies the same titled, 8-pixel-padded frame to c1 and c2 with captions s1 and s2, then
    * stacks them in one column with c1 above c2.
    */
   public final void layoutTitledPair( JPanel panel, JComponent c1, String s1,
      JComponent c2, String s2 ) {
      c1.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s1,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c2.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s2,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      // Only container gaps are turned on, so the two frames touch each other vertically while the
      // pair is held off the panel edges.
      groupLayout.setAutoCreateContainerGaps(true);
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c2));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Three titled frames stacked in one column. Each caption goes with the component passed just
    * before it: s1 labels c1, s2 labels c2 and s3 labels c3.
    */
   public final void layoutTitledTriple( JPanel panel, JComponent c1, String s1,
      JComponent c2, String s2, JComponent c3, String s3 ) {
      c1.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s1,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c2.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s2,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c3.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s3,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      groupLayout.setAutoCreateContainerGaps(true);
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      // All three frames share one horizontal parallel group, so the column is as wide as the
      // widest frame and the frames line up on their leading edges.
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2).addComponent(c3));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c3));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Four titled frames stacked top to bottom in argument order, with a container margin only and
    * no space between frames.
    */
   public final void layoutTitledQuad( JPanel panel, JComponent c1, String s1,
      JComponent c2, String s2, JComponent c3, String s3, JComponent c4, String s4 ) {
      c1.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s1,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c2.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s2,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c3.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s3,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c4.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s4,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      groupLayout.setAutoCreateContainerGaps(true);
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).addComponent(c2).addComponent(c3).addComponent(c4));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c3));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
         addComponent(c4));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Six titled frames in a single column. Each uses the same border recipe as layoutTitled and is
    * captioned by the string that follows its component.
    */
   public final void layoutTitledSix( JPanel panel, JComponent c1, String s1,
      JComponent c2, String s2, JComponent c3, String s3, JComponent c4, String s4,
      JComponent c5, String s5, JComponent c6, String s6 ) {

      c1.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s1,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c2.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s2,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c3.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s3,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c4.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s4,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c5.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s5,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c6.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s6,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));

      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      // Container gaps only: the frames are spaced from the panel border but stacked with no gap
      // between them.
      groupLayout.setAutoCreateContainerGaps(true);
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).
         addComponent(c2).
         addComponent(c3).
         addComponent(c4).
         addComponent(c5).
         addComponent(c6));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c3));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c5));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c6));
      groupLayout.setVerticalGroup(verticalGroup);
   }

   /**
    * Seven titled frames stacked top to bottom, s1 over c1 through s7 over c7, sharing one column.
    * Each setBorder call replaces that component's previous border.
    */
   public final void layoutTitledSeven( JPanel panel, JComponent c1, String s1,
      JComponent c2, String s2, JComponent c3, String s3, JComponent c4, String s4,
      JComponent c5, String s5, JComponent c6, String s6, JComponent c7, String s7 ) {

      c1.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s1,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c2.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s2,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c3.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s3,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c4.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s4,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c5.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s5,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c6.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s6,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));
      c7.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createTitledBorder(
            null,
            s7,
            TitledBorder.LEADING,
            TitledBorder.TOP,
            new Font(null, Font.PLAIN, 11)),
         BorderFactory.createEmptyBorder(8, 8, 8, 8)));

      // As with every method here, building a new GroupLayout discards the panel's previous
      // layout. Calling this twice on the same panel therefore rebuilds the arrangement from
      // scratch rather than adding to it.
      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      groupLayout.setAutoCreateContainerGaps(true);
      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      horizontalGroup.addGroup(groupLayout.createParallelGroup().
         addComponent(c1).
         addComponent(c2).
         addComponent(c3).
         addComponent(c4).
         addComponent(c5).
         addComponent(c6).
         addComponent(c7));
      groupLayout.setHorizontalGroup(horizontalGroup);
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c1));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c2));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c3));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c4));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c5));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c6));
      verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(c7));
      groupLayout.setVerticalGroup(verticalGroup);
   }
}
