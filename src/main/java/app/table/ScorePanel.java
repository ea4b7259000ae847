/*
 * Paints a printable score sheet on a white Swing panel: one or two bordered boxes, each holding a
 * heading, a subtitle and boxed tables in columns, one column per level from firstLevel up to 4,
 * then a footer line and a box of seven fixed strings. The constructor stores its inputs and calls
 * initLayout, which derives every spacing value that painting needs. paintComponent calls
 * drawLevels, which calls drawColumn per level; drawColumn groups the records with GroupBuilder
 * and passes each group to drawBlock. When the calculator's label equals pooled string 10008, a
 * second box is painted below the first, and the fields currentPanel and cursorY carry the
 * vertical shift between those calls.
 */
package app.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.JPanel;

import app.data.DateUtil;
import app.data.Game;
import app.data.GroupBuilder;
import app.data.OptionLabels;
import app.data.Record;
import app.device.PositionCalculator;
import app.strings.StringPool;

public final class ScorePanel extends JPanel {
    private String subtitle;
    /**
     * Base length; initLayout multiplies it by 1.5 for each derived spacing, so one base step is
     * about 4.252 pixels.
     */
    private double unit = 2.834645669291339;
    private double rowHeight;
    /**
     * Running baseline shared by paintComponent, drawBlock and drawFooter; each of them resets it
     * before drawing rows.
     */
    private double cursorY;
    private double margin;
    private double gap;
    private double cellUnit;
    /**
     * 0 while the first box is painted and 1 while the second is; drawBlock and drawFooter read it
     * to move their y by panelHeight + padding.
     */
    private int currentPanel;
    private int step;
    private Vector items;
    private int panelCount = 0;
    private int firstLevel;
    private int highlightLevel;
    private PositionCalculator calculator;
    private Game game;
    private String footer = new String();
    private double padding;
    private double panelHeight;
    private double panelWidth;
    private double textX;


    public ScorePanel(Vector items, String subtitle,
            PositionCalculator calculator, Game game, int firstLevel,
            int highlightLevel, String footer) {
        this.subtitle = subtitle;
        this.items = items;
        this.calculator = calculator;
        this.game = game;
        this.firstLevel = firstLevel;
        this.highlightLevel = highlightLevel;
        this.footer = footer;
        // Two boxes are stacked only for this label; panelCount is used solely in the preferred
        // and maximum height.
        if (calculator.getLabel().equals(StringPool.decode(10008))) {
            panelCount = 2;
        } else {
            panelCount = 1;
        }


        setBackground(Color.white);
        initLayout();
    }


    private String fontFamily() {
        if (System.getProperty(StringPool.decode(1)).equals(StringPool.decode(9))) {
            return StringPool.decode(12490);
        } else {
            return StringPool.decode(12484);
        }
    }


    private String smallFontFamily() {
        if (System.getProperty(StringPool.decode(1)).equals(StringPool.decode(9))) {
            return StringPool.decode(19854);
        } else {
            return StringPool.decode(19886);
        }
    }


    private void initLayout() {
        // With unit * 1.5 ≈ 4.252, padding ≈ 42.52; margin and gap ≈ 25.51, textX ≈ 68.03 and
        // cellUnit ≈ 42.52.
        padding = 10.0 * unit * 1.5;

        if (calculator.getLabel().equals(StringPool.decode(10008))) {
            panelHeight = 892.5;
            panelWidth = 1263.0;

            // Height = panelCount * (panelHeight + padding) + padding, e.g. 2 * (892.5 + 42.52) +
            // 42.52 ≈ 1912; the width also includes padding on both sides.
            setPreferredSize(
                    new Dimension((int) (panelWidth + (padding * 2.0)),
                            (int) ((panelHeight + padding) * panelCount
                                    + padding)));
            setMaximumSize(
                    new Dimension((int) (panelWidth + (padding * 2.0)),
                            (int) ((panelHeight + padding) * panelCount
                                    + padding)));

        } else {
            panelHeight = 1263.0;
            panelWidth = 892.5;

            // In the single-box case the width is panelWidth alone, with no side padding.
            setPreferredSize(new Dimension((int) panelWidth,
                    (int) ((panelHeight + padding) * panelCount + padding)));
            setMaximumSize(new Dimension((int) panelWidth,
                    (int) ((panelHeight + padding) * panelCount + padding)));
        }

        double cs = 6.0;
        double cr = 6.0;

        margin = cr * unit * 1.5;

        gap = (cs * unit * 1.5);

        textX = padding + (cr * unit * 1.5);

        cellUnit = 10.0 * unit * 1.5;

        // The truncation gives step = 4, so rowHeight = 16; most offsets below are multiples of
        // step.
        step = (int) (1.0 * unit * 1.5);

        rowHeight = ((4 * step));
    }


    private void drawLevels(Graphics2D g, int panelIndex) {
        int scale = 0;

        // scale counts columns from 0, so each later level is drawn 53 * step = 212 to the right
        // and 3/4 of a block height lower.
        for (int i = firstLevel; i < 5; i++) {
            drawColumn(g, scale, i, panelIndex);
            ++scale;
        }
    }


    private void drawColumn(Graphics2D g, int scale, int level, int panelIndex) {
        GroupBuilder gb = new GroupBuilder();

        gb.setGroupField(level);

        Vector vectors;
        // The highlighted level and the levels below it group by different field pairs; levels
        // above it get no groups, so their blocks are empty frames.
        if (level == highlightLevel) {
            vectors = gb.groupByPair(items, 40, 41);
        } else if (level > highlightLevel) {
            vectors = new Vector();
        } else {
            vectors = gb.groupByPair(items, 40, 42);
        }

        int limit = calculator.getLimit(level,
                game.isFlagA());

        int sp = 0;

        // In two-box mode each box shows half the slots: panel 1 starts at index sp = limit / 2,
        // so limit 8 gives slots 0 to 3 in the first box and 4 to 7 in the second; a limit of 1
        // stays whole in the first box and becomes 0 in the second.
        if (calculator.getLabel().equals(StringPool.decode(10008))) {
            if (limit != 1 || panelIndex != 0) {
                limit = limit / 2;
            }

            if (panelIndex == 1) {
                sp = limit;
            }

        }

        for (int i = 0; i < limit; i++) {
            Vector v;

            // A slot with no matching group still gets a block, drawn from an empty vector.
            if (vectors.size() > i + sp) {
                v = (Vector) vectors.elementAt(i + sp);
            } else {
                v = new Vector();
            }

            // Slots share the box height evenly: in portrait with limit 4, (1263 - 51.02 - 48) / 4
            // truncates to 290, so slot 1 starts at 290 + 25 + 48 plus the column's downward
            // shift.
            int yp = (i * (int) ((panelHeight - (2.0 * gap) - (12 * step))
                    / limit)) + (int) gap + (12 * step)
                    + ((scale * 3 * cellSpan(level)) / 4);

            int xp = (scale * (53 * step)) + (int) textX + step;

            // Level 4 ignores the even spacing: slot 1 is centred vertically and slot 0 sits one
            // block height plus 10 * step below it.
            if (level == 4) {
                int inset = 0;

                if (i == 0) {
                    inset = 1;
                }

                yp = (int) panelHeight / 2 - (cellSpan(level) / 2)
                        + (inset * (cellSpan(level) + (10 * step)));
            }

            // Only the top padding is added here; the shift for the second box is added inside
            // drawBlock.
            drawBlock(g, v, xp, (int) (yp + padding), i + sp, level);
        }
    }


    /**
     * Block height is 16 * step for the header area plus one rowHeight per slot, e.g. 3 slots give
     * 64 + 48 = 112.
     */
    private int cellSpan(int level) {
        int blocks = calculator.getSlotCount(level);
        int ph = 16 * step;

        return (int) (ph + blocks * rowHeight);
    }


    private void drawBlock(Graphics2D g, Vector items, int xp, int yp,
            int index, int level) {
        int yOffset = 0;

        // The second box starts at 2 * padding + panelHeight, so shifting by panelHeight + padding
        // moves a first-box position into it.
        if (calculator.getLabel().equals(StringPool.decode(10008)) && currentPanel == 1) {
            yOffset = (int) panelHeight + (int) padding;

        }

        yp = yp + yOffset;

        // With cellUnit ≈ 42.52 this gives w = 191, dy = 25, dy2 = 46, dx = 25 and dx2 = 51; the
        // two horizontal lines split off the title and header rows, and the vertical lines split
        // three columns below them.
        int w = (int) ((9.0 * cellUnit) / 2.0);
        int h = cellSpan(level);
        int dy = (int) ((6.0 * cellUnit) / 10.0);
        int dy2 = (int) ((11.0 * cellUnit) / 10.0);
        int dx = (int) ((6.0 * cellUnit) / 10.0);
        int dx2 = (int) ((12.0 * cellUnit) / 10.0);

        g.drawRect(xp, yp, w, h);

        g.drawLine(xp, yp + dy, xp + w, yp + dy);
        g.drawLine(xp, yp + dy2, xp + w, yp + dy2);

        g.drawLine(xp + dx, yp + dy, xp + dx, yp + h);
        g.drawLine(xp + dx2, yp + dy, xp + dx2, yp + h);

        String itemLabel = null;

        // Levels 0 to 3 use a prefix plus a 1-based slot number; level 4 uses one fixed label for
        // slot 0 and another for every other slot.
        if (level == 0) {
            itemLabel = StringPool.decode(19817) + (index + 1);
        } else if (level == 1) {
            itemLabel = StringPool.decode(19821) + (index + 1);
        } else if (level == 2) {
            itemLabel = StringPool.decode(19825) + (index + 1);
        } else if (level == 3) {
            itemLabel = StringPool.decode(19829) + (index + 1);
        } else {
            if (index == 0) {
                itemLabel = StringPool.decode(19833);
            } else {
                itemLabel = StringPool.decode(19836);
            }
        }

        g.drawString(itemLabel, xp + step, yp + dy - (2 * step));
        g.drawString(StringPool.decode(19839), xp + dx2 + step,
                yp + dy - (2 * step));
        g.drawString(game.lookupItem(level, index), xp + dx2 + step + (15 * step),
                yp + dy - (2 * step));
        g.drawString(StringPool.decode(19850), xp + step, yp + dy2 - step);
        g.drawString(StringPool.decode(3592), xp + dx + step, yp + dy2 - step);
        g.drawString(StringPool.decode(3489), xp + dx2 + step, yp + dy2 - step);

        // The first record row sits one rowHeight plus 2 * step below the header baseline.
        cursorY = (yp + dy2 - step) + rowHeight + (2 * step);

        for (int i = 0; i < items.size(); i++) {
            Record gw = (Record) items.elementAt(i);

            // The first two values are placed with centerOffset so that each ends at the same x
            // inside its column.
            g.drawString("" + gw.getFirst(),
                    xp + step + centerOffset(g, new String(
                            "" + gw.getFirst())),
                    (int) cursorY);

            g.drawString("" + gw.getSecond(),
                    xp + dx + step + centerOffset(g, new String(
                            "" + gw.getSecond())),
                    (int) cursorY);

            g.drawString((String) gw.getText(StringPool.decode(3503), 0), xp + dx2 + step,
                    (int) cursorY);
            cursorY += rowHeight;
        }
    }


    /**
     * Returns 45% of cellUnit minus the text width, so the text's right edge lands at a fixed
     * point: for width 10, (int)(19.13 - 10) = 9.
     */
    private int centerOffset(Graphics2D g, String text) {
        Font f = g.getFont();
        FontRenderContext frc = g.getFontRenderContext();
        Rectangle2D r2d = f.getStringBounds(text, frc);
        double width = r2d.getWidth();

        return (int) ((45.0 * cellUnit) / 100.0 - width);
    }


    @Override
    public final void paintComponent(Graphics g) {
        super.paintComponent(g);

        int panelIndex = 0;
        currentPanel = 0;
        Graphics2D g2d = (Graphics2D) g;

        // Heading baseline is textX + 4 * 16 / 3 ≈ 89.4; the subtitle goes a further 21.3 lower.
        cursorY = textX + ((4.0 * rowHeight) / 3.0);

        // draw container box
        g2d.drawRect((int) padding, (int) padding, (int) panelWidth,
                (int) panelHeight);

        // draw heading
        g2d.setFont(new Font(fontFamily(), Font.PLAIN, 18));

        if (currentPanel >= panelIndex) {
            g2d.drawString(game.getLabelB(), (float) textX, (float) cursorY);
        }

        cursorY += ((4.0 * rowHeight) / 3.0);

        // draw subtitle
        g2d.setFont(new Font(fontFamily(), Font.BOLD, 18));

        if (currentPanel >= panelIndex) {
            g2d.drawString(subtitle, (float) textX, (float) cursorY);
        }

        g2d.setFont(new Font(smallFontFamily(), Font.PLAIN, 15));

        drawLevels(g2d, panelIndex);

        // The second box is drawn only in two-box mode, after currentPanel is raised so that
        // drawBlock shifts the blocks into it.
        if (panelIndex == 0 && calculator.getLabel().equals(StringPool.decode(10008))) {
            ++currentPanel;
            ++panelIndex;

            g2d.drawRect((int) padding, (int) ((padding * 2) + panelHeight),
                    (int) panelWidth, (int) panelHeight);
            drawLevels(g2d, panelIndex);
        }

        // The footer is drawn once, after the last box, so in two-box mode it lands in the second
        // box.
        drawFooter(g2d, panelIndex);
    }


    private void drawFooter(Graphics2D g2d, int panelIndex) {
        // drop footer to bottom of page
        cursorY = panelHeight - gap - (2 * rowHeight) + (4 * step) + padding;

        if (calculator.getLabel().equals(StringPool.decode(10008)) && currentPanel == 1) {
            cursorY = cursorY + panelHeight + padding;
        }

        g2d.setFont(new Font(smallFontFamily(), Font.PLAIN, 13));

        DateUtil util = new DateUtil();
        String a = util.formatNow(StringPool.decode(19609));
        String b = util.formatNow(StringPool.decode(19618));
        StringBuffer sb = new StringBuffer();

        // Line is built as option label 0, two formatted readings of the current time with pooled
        // separators, then the caller's footer.
        sb.append(optionLabel(0));
        sb.append(a);
        sb.append(StringPool.decode(5035));
        sb.append(b);
        sb.append(StringPool.decode(19624));
        sb.append(footer);
        g2d.drawString(sb.toString(),
                (55 * step) + (int) textX + step, (float) cursorY);

        StringBuffer sb2 = new StringBuffer();

        sb2.append(StringPool.decode(19644));
        sb2.append(panelIndex + 1);
        sb2.append(StringPool.decode(2260));
        sb2.toString();

        int a2 = 3;
        int b2 = 3;

        // a2 is the column index used for x and b2 the slot count used for y; two-box mode moves
        // the box one column right and divides the height by 2 instead of 3.
        if (calculator.getLabel().equals(StringPool.decode(10008))) {
            a2 = 4;
            b2 = 2;
        }

        int i1 = b2 - 1;
        int i2 = (int) (panelHeight - (2.0 * gap) - (12 * step)) / b2;
        int i3 = (int) ((16 * step) + (4.0 * rowHeight));
        // Placed like the last slot of column b2 with limit b2, lowered by 1.5 block heights where
        // i3 = 64 + 64 = 128; in portrait: 2 * 387 + 25 + 48 + 192 + 42 = 1081.
        int yp = i1 * (i2) + (int) gap + (12 * step) + ((6 * i3) / (4)) + (int) padding;

        if (calculator.getLabel().equals(StringPool.decode(10008)) && currentPanel == 1) {
            yp = yp + (int) panelHeight + (int) padding;
        }

        int xp = (a2 * (53 * step)) + (int) textX + step;
        int w = (int) ((9.0 * cellUnit) / 2.0);

        // Coordinates are multiplied by 1.5 under a 2/3 scale, so the rectangle lands near the
        // unscaled position; scaling by 1.5 afterwards restores the transform for the strings.
        g2d.scale(0.6666666666666666, 0.6666666666666666);
        g2d.drawRect((int) (xp * 1.5), (int) (yp * 1.5), (int) (w * 1.5),
                (int) (i3 * 1.5));
        g2d.scale(1.5, 1.5);

        String[] gs = {
                StringPool.decode(19651),
                StringPool.decode(19660),
                StringPool.decode(19677),
                StringPool.decode(19700),
                StringPool.decode(19715),
                StringPool.decode(19733),
                StringPool.decode(19750)
        };
        int yp2 = yp;

        for (int i = 0; i < gs.length; i++) {
            g2d.drawString(gs[i], (float) (xp + (2 * step)), (float) (yp2 + (4 * step)));
            yp2 += rowHeight;

            // Only the first string gets extra space below it.
            if (i == 0) {
                yp2 += (2 * step);
            }
        }
    }


    /**
     * Looks up the text for the given option field in OptionLabels; drawFooter passes field 0.
     */
    protected final String optionLabel(int optionField) {
        return OptionLabels.get(optionField);
    }
}
