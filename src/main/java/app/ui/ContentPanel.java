/*
 * Shows and edits a table kept by the controller's data session as a Vector of column Vectors of
 * Strings. It displays a sliding window of ten rows above an editable input row and a few rows
 * below it. The field cursorRow is the data index of the top visible row, so the row shown in the
 * input fields is cursorRow + 10, and fillRows redraws every label and field from that offset.
 * Keystrokes on the input fields arrive through ListKeyAdapter into handleKeyEvent, which stores
 * the typed key and value via setValue, moves the window down, and pushes the finished row to the
 * session and listener. appendEntry and selectMatchingEntry add rows from outside, and selectEntry
 * scrolls to a matching key.
 */
package app.ui;

import app.data.DateUtil;
import app.data.Game;
import app.data.GlobalState;
import app.data.Record;
import app.data.Settings;
import app.device.PositionCalculator;
import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui2.MainWindow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Three constructor flags steer the panel. matteMode or emptyMode choose which column set
 * getColumns returns. modeIndex shifts data column indices by one when keys are split over two
 * columns. extraInputs shifts input field indices by one in wide mode.
 */
public final class ContentPanel extends JPanel {

    /**
     * Number of label rows under the input row. Each label array holds the ten rows above the
     * inputs plus these, so label index 10 and beyond lie below the input fields.
     */
    private int extraRows = 6;
    /**
     * Replaced by a four-slot array in wide mode. There inputs[0] edits data column 3, and the
     * key, value and third fields move up one slot through extraInputs.
     */
    private JTextField[] inputs = new JTextField[3];
    /**
     * Labels are indexed by screen row. Indices 0 to 9 show data rows cursorRow to cursorRow + 9.
     * Index k from 10 upward shows data row cursorRow + k + 1, which skips the row held in the
     * input fields.
     */
    private JLabel[] firstColumn = new JLabel[10 + extraRows];
    private JLabel[] secondColumn = new JLabel[10 + extraRows];
    private JLabel[] thirdColumn = new JLabel[10 + extraRows];
    /**
     * Filled only in wide mode, where it shows data column 3 left of the key labels.
     */
    private JLabel[] fourthColumn = new JLabel[10 + extraRows];
    private MainWindow mainWindow;
    private TableEditorController controller;
    private Listener listener;
    private boolean emptyMode;
    private boolean wideMode;
    private boolean matteMode;
    /**
     * Data index of the top label row, and it may be negative. For example, -10 shows row 0 in the
     * input fields and leaves all ten upper labels blank.
     */
    private int cursorRow;
    /**
     * Set to 1 by the caseSensitive constructor flag. Data columns 0 and 1 then share the first
     * display column, joined by a pooled separator, and display column i (i > 0) reads data column
     * i + 1.
     */
    private int modeIndex = 0;
    /**
     * 1 in wide mode, 0 otherwise; added to every input index except the wide-only inputs[0].
     */
    private int extraInputs;
    /**
     * Both this and maxLength are reloaded from the session by refresh. They shorten only the text
     * shown in the value column and input fields, never the stored cell.
     */
    private boolean truncateText = true;
    /**
     * Set by lastFilledIndex when it appends a blank row. appendEntry then draws that row as the
     * last one, with a bottom border, and strips the border from the row above.
     */
    private boolean rowPending = false;
    private int maxLength = 10;
    /**
     * Becomes 60 in alternate key mode when neither wide nor linked mode is on. It widens the key
     * labels and the key input.
     */
    private int extraWidth = 0;


    /**
     * The controller must be non-null, because its session is read before any check. The
     * constructor builds an upper block of ten label rows, a strip of input fields and a lower
     * block of extraRows label rows. It then calls refresh, which needs every label and input to
     * exist already.
     */
    public ContentPanel(MainWindow mainWindow, TableEditorController controller, Listener listener,
                        boolean emptyMode, boolean caseSensitive, boolean wideMode, boolean matteMode) {
        super();

        if (wideMode) {
            inputs = new JTextField[4];
            extraInputs = 1;
        }
        // A null window or listener simply leaves the field null; later uses check for null before
        // calling it.
        if (mainWindow != null) {
            this.mainWindow = mainWindow;
        }
        this.controller = controller;
        if (listener != null) {
            this.listener = listener;
        }
        this.emptyMode = emptyMode;
        this.wideMode = wideMode;
        this.matteMode = matteMode;

        if (caseSensitive) {
            modeIndex = 1;
        }

        // Title priority: matte mode wins, then non-empty mode, else the empty-mode default.
        String title = StringPool.decode(-32575);
        if (!emptyMode) {
            title = StringPool.decode(-32570);
        }
        if (matteMode) {
            title = StringPool.decode(-32564);
        }

        setBackground(new Color(0, 64, 128));

        JPanel panel2 = new JPanel();

        if (controller.getDataSession().isAlternateKeyMode() && !wideMode
                && !controller.getDataSession().isLinkedMode()) {
            extraWidth = 60;
        }

        // Height allows 260 pixels plus 15 per lower row, which is 350 for six rows; the width is
        // 315 or 340, plus extraWidth.
        if (wideMode) {
            panel2.setPreferredSize(new Dimension(340 + extraWidth, 260 + extraRows * 15));
            panel2.setMinimumSize(new Dimension(340 + extraWidth, 260 + extraRows * 15));
        } else {
            panel2.setPreferredSize(new Dimension(315 + extraWidth, 260 + extraRows * 15));
            panel2.setMinimumSize(new Dimension(315 + extraWidth, 260 + extraRows * 15));

        }
        panel2.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(Color.black),
                BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black),
                        title, TitledBorder.CENTER, TitledBorder.TOP)));

        JPanel panel3 = new JPanel();
        panel3.setLayout(new BorderLayout());

        JPanel panel9 = new JPanel();
        JPanel panel10 = new JPanel();
        JPanel panel11 = new JPanel();

        // The upper grids have ten rows and the lower grids have extraRows rows. Their order
        // matches the label indices assigned in the loops below.
        setupGrid(panel9);
        setupGrid(panel10);
        setupGrid(panel11);

        JPanel panel12 = new JPanel();
        JPanel panel13 = new JPanel();
        JPanel panel14 = new JPanel();

        setupExtraGrid(panel12);
        setupExtraGrid(panel13);
        setupExtraGrid(panel14);

        JPanel panel4 = new JPanel();

        panel4.setLayout(new BorderLayout());

        JPanel panel5 = new JPanel();

        panel5.setLayout(new BorderLayout());

        // Rows 0 to 9 go into the upper grids. Because GridLayout fills in add order, label index
        // equals screen position.
        for (int i = 0; i < 10; i++) {
            buildRow(i, panel9, panel10, panel11);
        }

        // The same three pooled constraint strings are used for every block, so key, value and
        // third columns line up vertically.
        panel3.add(panel9, StringPool.decode(-32617));
        panel3.add(panel10, StringPool.decode(2004));
        panel3.add(panel11, StringPool.decode(28397));

        buildInputs(panel4);

        for (int i = 10; i < 10 + extraRows; i++) {
            buildRow(i, panel12, panel13, panel14);
        }

        panel5.add(panel12, StringPool.decode(-32617));
        panel5.add(panel13, StringPool.decode(2004));
        panel5.add(panel14, StringPool.decode(28397));

        panel2.add(panel3);
        panel2.add(panel4);
        panel2.add(panel5);
        add(panel2);

        // Loads the table into the labels and positions the window on the last filled row.
        refresh();
    }

    /**
     * Re-reads the display settings and makes sure enough columns and at least one row exist. It
     * then sets cursorRow so the last filled row sits in the input fields, and redraws.
     */
    public final void refresh() {

        if (controller.getDataSession().isFullTextMode()) {
            truncateText = false;
        } else {
            truncateText = true;
        }
        maxLength = controller.getDataSession().getMaxTextLength();

        Vector vectors = getColumns();
        Vector vector2;
        int i;

        // Adds at most four empty column Vectors when the session holds fewer than 3 + modeIndex +
        // extraInputs columns.
        if (vectors.size() < 3 + modeIndex + extraInputs) {
            vectors.addElement(new Vector());

            if (vectors.size() < 3 + modeIndex + extraInputs) {
                vectors.addElement(new Vector());
            }
            if (vectors.size() < 3 + modeIndex + extraInputs) {
                vectors.addElement(new Vector());
            }
            if (vectors.size() < 3 + modeIndex + extraInputs) {
                vectors.addElement(new Vector());
            }
        }

        vector2 = (Vector) vectors.elementAt(0);

        // An empty table gets one blank row, so the input row has a data row behind it.
        if (vector2.size() == 0) {
            appendEmptyRow();
        }

        // Returns the index of the first trailing row whose key and value are both empty, or the
        // row count if the last row is filled. With flag false it never appends.
        i = lastFilledIndex(false, true);

        // Example: five rows with rows 3 and 4 empty gives i = 3, so cursorRow = -8 and row 2 (the
        // last filled) lands in the input fields. If no trailing row is empty, the last row is
        // shown there.
        if (i == 0) {
            cursorRow = -10;
        } else if (i < vector2.size()) {
            cursorRow = i - 11;
        } else {
            cursorRow = vector2.size() - 11;
        }

        int n = cursorRow;
        fillRows(n);
    }

    /**
     * Creates the labels for screen row n and adds them to the given column panels. In wide mode
     * the left panel gets two labels per row, column 3 then key. GridLayout(10, 1) lays them out
     * as two columns, because a nonzero row count makes it derive the column count.
     */
    private void buildRow(int n, JPanel panel2, JPanel panel3, JPanel panel4) {

        firstColumn[n] = new JLabel("", SwingConstants.RIGHT);
        secondColumn[n] = new JLabel("", SwingConstants.RIGHT);
        thirdColumn[n] = new JLabel("", SwingConstants.RIGHT);

        if (wideMode) {

            fourthColumn[n] = new JLabel("", SwingConstants.RIGHT);
            sizeLabel(fourthColumn[n], 60, 1, 0, 0);
            sizeLabel(firstColumn[n], 70 + extraWidth, 1, 0, 0);
            sizeLabel(secondColumn[n], 130, 1, 1, 0);
            sizeLabel(thirdColumn[n], 60, 0, 1, 0);

            panel2.add(fourthColumn[n]);
            panel2.add(firstColumn[n]);

        } else {

            sizeLabel(firstColumn[n], 80 + extraWidth, 1, 0, 0);
            sizeLabel(secondColumn[n], 140, 1, 1, 0);
            sizeLabel(thirdColumn[n], 80, 0, 1, 0);

            panel2.add(firstColumn[n]);
        }

        panel3.add(secondColumn[n]);
        panel4.add(thirdColumn[n]);
    }


    /**
     * The fixed 15-pixel height matches the 15 pixels per row reserved in the panel height.
     */
    private void sizeLabel(JLabel label, int width, int left, int right, int bottom) {
        label.setPreferredSize(new Dimension(width, 15));
        styleLabel(label, left, right, bottom);
    }

    /**
     * The arguments map to a matte border with top 1 and the given left, bottom and right
     * thicknesses in light gray. An inner 18-pixel horizontal padding keeps text off the lines.
     */
    private void styleLabel(JLabel component, int left, int right, int bottom) {
        component.setBorder(BorderFactory
                .createCompoundBorder(BorderFactory.createMatteBorder(1, left, bottom, right, Color.lightGray),
                        BorderFactory.createEmptyBorder(0, 18, 0, 18)));
    }

    /**
     * Same geometry as styleLabel but with white lines; setCellText uses it for cells that have no
     * data row.
     */
    private void styleHighlightLabel(JLabel component, int left, int right, int bottom) {
        component.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createMatteBorder(1, left, bottom, right, Color.white),
                BorderFactory.createEmptyBorder(0, 18, 0, 18)));
    }

    private void setupGrid(JPanel panel) {
        panel.setLayout(new GridLayout(10, 1));
        panel.setBackground(Color.white);
    }

    private void setupExtraGrid(JPanel panel) {
        panel.setLayout(new GridLayout(extraRows, 1));
        panel.setBackground(Color.white);
    }

    /**
     * Creates the key, value and third fields, plus a column-3 field in wide mode, and nests them
     * in titled panels. Widths: non-wide gives 60 + extraWidth, 120, 60. Wide gives 40, 50 +
     * extraWidth, 110, 60.
     */
    private void buildInputs(JPanel panel) {
        JPanel panel6 = new JPanel();
        JPanel panel7 = new JPanel();
        JPanel panel8 = new JPanel();
        JPanel panel2 = new JPanel();
        JPanel panel3 = new JPanel();

        for (int i = 0; i < 3 + extraInputs; i++) {
            inputs[i] = new JTextField();
            inputs[i].setFont(new Font(null, Font.PLAIN, 18));

            // Matte mode's color takes precedence over empty mode's.
            if (matteMode) {
                inputs[i].setBackground(new Color(192, 255, 192));
            } else if (emptyMode) {
                inputs[i].setBackground(Color.yellow);
            } else {
                inputs[i].setBackground(Color.white);
            }

            inputs[i].setHorizontalAlignment(SwingConstants.RIGHT);

            int width = 60;

            if (wideMode) {
                if (i == 1) {
                    width = 50 + extraWidth;
                } else if (i == 2) {
                    width = 110;
                } else {
                    width = 40;
                }
            } else {

                if (i == 0) {
                    width = 60 + extraWidth;
                } else if (i == 1) {
                    width = 120;
                }
            }

            inputs[i].setPreferredSize(new Dimension(width, 30));
            inputs[i].setBorder(BorderFactory.createCompoundBorder(inputs[i].getBorder(),
                    BorderFactory.createEmptyBorder(0, 5, 0, 5)));

            // Only the key group's title depends on mode. In wide mode, panel2 holds the column-3
            // field and panel3 the key field, and the two sit side by side inside panel6.
            if (wideMode) {
                if (i == 0) {
                    setTitledBorder(panel2, StringPool.decode(23325));
                } else if (i == 1) {
                    if (controller.getDataSession().isAlternateKeyMode()) {
                        setTitledBorder(panel3, StringPool.decode(4042));
                    } else {
                        setTitledBorder(panel3, StringPool.decode(4841));
                    }
                }
            } else {
                if (i == 0) {

                    if (modeIndex == 0) {
                        if (controller.getDataSession().isAlternateKeyMode()) {
                            setTitledBorder(panel6, StringPool.decode(4042));
                        } else {
                            setTitledBorder(panel6, StringPool.decode(4841));
                        }
                    } else {
                        setTitledBorder(panel6, StringPool.decode(3950));
                    }
                }
            }

            // With extraInputs added, these indices select the value field and the read-only third
            // field in both layouts.
            if (i == 1 + extraInputs) {
                if (controller.getDataSession().isLinkedMode()) {
                    setTitledBorder(panel7, StringPool.decode(-32557));
                } else {
                    setTitledBorder(panel7, StringPool.decode(12837));
                }
            } else if (i == 2 + extraInputs) {
                setTitledBorder(panel8, StringPool.decode(23319));
            }

        }
        // Key listeners go on the key and value fields, and on the column-3 field in wide mode.
        // All of them route into handleKeyEvent through the static handleKey.
        if (wideMode) {
            inputs[0].addKeyListener(new ListKeyAdapter(this));
        }
        inputs[0 + extraInputs].addKeyListener(new ListKeyAdapter(this));
        inputs[1 + extraInputs].addKeyListener(new ListKeyAdapter(this));
        // The third field is filled only by fillRows and appendEntry.
        inputs[2 + extraInputs].setEditable(false);

        // Plain Tab is removed from the value field's forward traversal keys. A Tab press then
        // reaches its key listener instead of being consumed as a focus move; Tab with modifiers
        // still traverses.
        Set set = inputs[1 + extraInputs].getFocusTraversalKeys(
                KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        Set set2 = new HashSet(set);
        set2.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        inputs[1 + extraInputs].setFocusTraversalKeys(
                KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set2);

        if (wideMode) {

            panel2.add(inputs[0]);
            panel3.add(inputs[1]);

            panel6.setLayout(new GridLayout(1, 2));
            panel6.add(panel2);
            panel6.add(panel3);

        } else {
            panel6.add(inputs[0]);
        }

        panel7.add(inputs[1 + extraInputs]);
        panel8.add(inputs[2 + extraInputs]);

        panel.add(panel6, StringPool.decode(-32617));
        panel.add(panel7, StringPool.decode(2004));
        panel.add(panel8, StringPool.decode(28397));
    }

    private void setTitledBorder(JPanel panel, String title) {
        panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black),
                title, TitledBorder.CENTER, TitledBorder.TOP));

    }

    /**
     * Writes one label and restyles it. A negative screen row is ignored. flag picks the white
     * style used for rows without data. highlightFlag becomes the bottom border thickness, where 1
     * marks the last data row. Column 1 text is cut to maxLength when truncation is on.
     */
    private void setCellText(int index, int columnIndex, String text, boolean flag, int highlightFlag) {

        if (index < 0) {
            return;
        }

        switch (columnIndex) {
            case 0:
                firstColumn[index].setText(text);

                if (flag) {
                    styleHighlightLabel(firstColumn[index], 1, 0, highlightFlag);
                } else {
                    styleLabel(firstColumn[index], 1, 0, highlightFlag);
                }
                break;
            case 1:
                if (truncateText) {
                    if (text.length() > maxLength) {
                        text = text.substring(0, maxLength);
                    }
                }
                secondColumn[index].setText(text);

                if (flag) {
                    styleHighlightLabel(secondColumn[index], 1, 1, highlightFlag);
                } else {
                    styleLabel(secondColumn[index], 1, 1, highlightFlag);
                }
                break;
            case 2:
                thirdColumn[index].setText(text);

                if (flag) {
                    styleHighlightLabel(thirdColumn[index], 0, 1, highlightFlag);
                } else {
                    styleLabel(thirdColumn[index], 0, 1, highlightFlag);
                }
                break;

            case 3:
                fourthColumn[index].setText(text);

                if (flag) {
                    styleHighlightLabel(fourthColumn[index], 1, 0, highlightFlag);
                } else {
                    styleLabel(fourthColumn[index], 1, 0, highlightFlag);
                }
                break;
        }
    }

    /**
     * Redraws the whole window for top row n: labels 0 to 9 from rows n to n + 9, the input fields
     * from row n + 10, and the lower labels from rows n + 11 onward. Out-of-range rows show as
     * blank white-styled cells.
     */
    private void fillRows(int n) {
        Vector vector = null;
        Vector vectors = getColumns();

        Vector vector3 = new Vector();

        // When modeIndex is 1, builds the combined first display column from data columns 0 and 1
        // joined by a separator. It reads column 1 at every index of column 0, so both must have
        // the same length.
        if (modeIndex == 1) {
            vector = (Vector) vectors.elementAt(0);
            Vector vector5 = (Vector) vectors.elementAt(1);

            for (int i = 0; i < vector.size(); i++) {
                String string = (String) vector.elementAt(i);
                String string2 = (String) vector5.elementAt(i);

                if (string.length() == 0 && string2.length() == 0) {
                    vector3.addElement("");
                } else {
                    vector3.addElement(string + StringPool.decode(2260) + string2);
                }
            }

        }

        for (int i = 0; i < 3 + extraInputs; i++) {

            Vector vector6;
            if (modeIndex == 1) {
                if (i != 0) {
                    vector6 = (Vector) vectors.elementAt(i + modeIndex);
                } else {
                    vector6 = vector3;
                }
            } else {
                vector6 = (Vector) vectors.elementAt(i);
            }

            // Example n = -8: screen rows 0 to 7 map to negative indices and are blanked, and rows
            // 8 and 9 show data rows 0 and 1. Screen row 9 always gets a bottom border, closing
            // the upper block.
            for (int j = 0; j < 10; j++) {
                String string;
                if (vector6.size() > j + n && j + n >= 0) {
                    string = (String) vector6.elementAt(j + n);

                    if (j == 9) {
                        setCellText(j, i, string, false, 1);
                    } else {
                        setCellText(j, i, string, false, 0);
                    }
                } else {
                    setCellText(j, i, "", !false, 0);
                }
            }

            String string;
            // The input row holds row n + 10. In wide mode, display column 3 goes to inputs[0],
            // and the other columns go to the field shifted by extraInputs.
            if (vector6.size() > 10 + n && 10 + n >= 0) {
                string = (String) vector6.elementAt(10 + n);

                if (truncateText) {
                    if (string.length() > maxLength) {
                        string = string.substring(0, maxLength);
                    }
                }
                if (wideMode && i == 3) {
                    inputs[0].setText(string);
                } else {
                    inputs[i + extraInputs].setText(string);
                }
            } else {
                if (wideMode && i == 3) {
                    inputs[0].setText("");
                } else {
                    inputs[i + extraInputs].setText("");
                }
            }

            // j runs from 11, so data row n + j goes to label j - 1 (10 onward). Only the final
            // data row gets a bottom border of 1.
            for (int j = 11; j < 11 + extraRows; j++) {
                if (vector6.size() - 1 == j + n) {
                    setCellText(j - 1, i, (String) vector6.elementAt(j + n), false, 1);
                } else if (vector6.size() > j + n && j + n >= 0) {
                    setCellText(j - 1, i, (String) vector6.elementAt(j + n), false, 0);
                } else {
                    setCellText(j - 1, i, "", true, 0);
                }
            }
        }

    }


    /**
     * Filtering applies only when caseSensitive is set. One pooled filter lets only odd record
     * numbers through, another only even ones (7 passes the first, 8 the second), and any other
     * filter passes everything.
     */
    private boolean passesFilter(Record record, String filter, boolean caseSensitive) {
        if (caseSensitive) {
            if (filter.equals(StringPool.decode(8332))) {
                if (record.getNumber().intValue() % 2 == 0) {
                    return false;
                }
            } else if (filter.equals(StringPool.decode(8346))) {
                if (record.getNumber().intValue() % 2 != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Target row k comes from lastFilledIndex with flag true, which appends a blank row when the
     * last value is filled. So k always has an empty value cell. Column 3 of the row above k names
     * a 1-based slot, which requires at least four columns.
     */
    public final void selectMatchingEntry(boolean caseSensitive, String date, String result) {

        Record record;
        Vector vector2;
        boolean bl3 = false;
        int k;
        DateUtil dateUtil;

        k = lastFilledIndex(true, false);

        if (k < 0) {
            return;
        }

        // With no row above, row 0 itself supplies the slot number.
        if (k == 0) {
            k = 1;
        }

        String string2 = cellText(k - 1, 3);
        Integer integer = controller.getDataSession().parseNumber(string2);

        // A slot of zero or less, including unparseable text if parseNumber yields 0, adds a plain
        // entry without a record number.
        if (integer.intValue() <= 0) {
            appendEntry(null, date, result);
            return;
        }

        record = null;
        dateUtil = new DateUtil();
        vector2 = controller.getDataSession().getRecords();

        for (int i = 0; i < vector2.size(); i++) {
            record = (Record) vector2.elementAt(i);

            if (!passesFilter(record, result, caseSensitive)) {
                continue;
            }

            // A record qualifies when its entry at the slot is empty, its date at the slot is set
            // and within seconds of the given date, and its game's nameA differs from a pooled
            // value. The entry is then set to the date, so the same record cannot match again.
            boolean bl2 = (record.getEntry(integer.intValue() - 1).length() == 0);

            if (bl2 && record.getDate(integer.intValue() - 1).length() > 0) {

                if (dateUtil.isWithinSeconds(record.getDate(integer.intValue() - 1), date)) {

                    Game game = controller.getDataSession().getGame(record);
                    String string3 = game.getNameA();
                    bl2 = !string3.equals(StringPool.decode(8334));

                    if (bl2) {
                        record.setEntry(date, integer.intValue() - 1);
                        // Each qualifying record adds its own row. bl3 records that at least one
                        // did, so the fallback entry below is skipped.
                        appendEntry(record.getNumber(), date, result);
                        bl3 = true;
                    }
                }
            }
        }
        if (!bl3) {
            appendEntry(null, date, result);
        }
    }

    /**
     * Stores value1 in the value column, the optional value in the key column and value2 in the
     * third column of the first free trailing row, then updates the screen. With a non-null value,
     * the row must have both key and value empty; otherwise only an empty value is required.
     */
    public final void appendEntry(Object value, String value1, String value2) {

        // Cleared first, so only a row appended by this call's lastFilledIndex counts as pending.
        rowPending = false;

        int n = 0;

        if (value != null) {
            n = lastFilledIndex(true, true);
        } else {
            n = lastFilledIndex(true, false);
        }

        if (n < 0) {
            return;
        }

        // The full text is stored; truncation below affects only what is shown.
        setValue(value1, n, 1 + modeIndex, false);

        if (value != null) {
            setValue(value.toString(), n, 0, false);
        }
        setValue(value2, n, 2 + modeIndex, false);

        // Outside empty mode, any target row not already in the input fields scrolls the window
        // there with a full redraw. That return also skips the cell-by-cell update and the
        // handleKeyEvent call.
        if (!emptyMode && (cursorRow != n - 10)) {

            cursorRow = n - 10;
            fillRows(cursorRow);
            return;
        }

        if (truncateText) {
            if (value1.length() > maxLength) {
                value1 = value1.substring(0, maxLength);
            }
        }

        // l is row n's offset from the top row. 10 means the input fields, and a negative value
        // means the row is above the window, so nothing is drawn.
        int l = n - cursorRow;

        if (l < 0) {
            return;
        }

        if (l == 10) {

            if (value != null) {
                inputs[0 + extraInputs].setText(value.toString());
            }
            inputs[1 + extraInputs].setText(value1);
            inputs[2 + extraInputs].setText(value2);

        } else if (l - 1 < 10 + extraRows) {

            // The label index used is l - 1. For rows above the input row, l is first increased so
            // the index equals the offset, unless the row was just appended. Below the input row,
            // offset l already maps to label l - 1.
            if (l < 10 && !rowPending) {
                l++;
            }
            if (l < 1) {
                return;
            }
            // A just-appended row is the last one, so its cells get a bottom border of 1.
            int n2 = (rowPending ? 1 : 0);

            if (value != null) {
                setCellText(l - 1, 0, value.toString(), false, n2);
            } else if (rowPending) {
                styleLabel(firstColumn[l - 1], 1, 0, 1);
            }
            setCellText(l - 1, 1, value1, false, n2);
            setCellText(l - 1, 2, value2, false, n2);

            // In wide mode the column-3 label repeats the value from the row above the target.
            if (wideMode) {
                if (n - 1 >= 0) {
                    setCellText(l - 1, 3, cellText(n - 1, 3), false, n2);
                }
            }

            // The row above the new last row loses its bottom border. This happens only when both
            // labels are in the lower block, that is l - 2 >= 10.
            if (rowPending) {
                if (l > 11) {
                    styleLabel(firstColumn[l - 2], 1, 0, 0);
                    styleLabel(secondColumn[l - 2], 1, 1, 0);
                    styleLabel(thirdColumn[l - 2], 0, 1, 0);

                    if (wideMode) {
                        styleLabel(fourthColumn[l - 2], 1, 0, 0);
                    }
                }
            }
        }

        // Once the application is ready, the null-event path of handleKeyEvent re-aligns the
        // window on the first empty row and sends the just-filled row to the session.
        if (GlobalState.isReady())
            handleKeyEvent(null);
    }

    /**
     * Scans column 0 from the newest row backwards for key s. The first match whose column 1
     * parses to a nonzero number returns that number plus one, so key "12" with code "3" gives
     * "4". Without such a match a pooled default is returned.
     */
    private String nextCodeFor(String s) {
        Vector vectors = getColumns();
        Vector v1 = (Vector) vectors.elementAt(0);
        Vector v2 = (Vector) vectors.elementAt(1);

        for (int i = v1.size(); --i >= 0; ) {
            String key = (String) v1.elementAt(i);

            if (key.equals(s)) {
                String s2 = (String) v2.elementAt(i);

                if (s2.trim().length() > 0) {
                    Integer index = controller.getDataSession().parseNumber(s2);

                    if (index.intValue() != 0) {
                        return "" + (index.intValue() + 1);
                    }
                }
            }
        }
        return StringPool.decode(9486);
    }

    /**
     * Walks back from the end over rows whose value column (1 + modeIndex) is empty. When flag2 is
     * set, the key column must also be empty. Returns the first such trailing row, or the size
     * when the last row is filled, and -1 when the value column does not exist. With flag set and
     * no trailing empty row, it appends one, sets rowPending and returns its index.
     */
    private int lastFilledIndex(boolean flag, boolean flag2) {
        Vector values = getColumns();
        Vector v = null;
        boolean flag3;

        if (values.size() <= 1 + modeIndex) {
            return -1;
        }

        v = (Vector) values.elementAt(1 + modeIndex);
        Vector v2 = (Vector) values.elementAt(0);
        int maxIndex = v.size();

        // walk back over the trailing empty rows
        for (int j = v.size(); --j >= 0; ) {
            String s = (String) v.elementAt(j);

            flag3 = (s.length() == 0);

            if (flag2) {
                if (!(flag3 && ((String) v2.elementAt(j)).length() == 0)) {
                    break;
                }
            } else if (!flag3) {
                break;
            }
            maxIndex = j;
        }
        if (flag && maxIndex == v.size()) {
            appendEmptyRow();
            rowPending = true;
        }
        return maxIndex;
    }

    /**
     * Writes a cell of row i, doing nothing when the row does not exist. When keys are split
     * (modeIndex 1) and c is 0, value is the combined text and is parsed into data columns 0 and
     * 1. doAutoInsert then fills column 1 through nextCodeFor.
     */
    private void setValue(String value, int i, int c, boolean doAutoInsert) {
        String autoCode;

        Vector values = getColumns();

        if (modeIndex == 1 && c == 0) {
            String[] splitArr = null;
            Vector vector3 = (Vector) values.elementAt(0);
            Vector vector4 = (Vector) values.elementAt(1);

            if (vector3.size() > i) {
                String string = "";

                // A blank combined value clears both halves.
                if (value.trim().length() == 0) {
                    replaceAt(vector3, string, i);
                    replaceAt(vector4, string, i);
                } else {
                    // The check skips the last character, so a trailing pooled marker alone does
                    // not trigger the comma-to-slash rewrite.
                    if (value.substring(0, value.length() - 1).trim().contains(StringPool.decode(5214))) {
                        value = value.replace(',', '/');
                    }

                    splitArr = value.split(StringPool.decode(2260));

                    // Each part is stored only if it parses to a nonzero number; a zero part
                    // leaves the old cell unchanged.
                    if (splitArr.length > 1) {
                        if (controller.getDataSession().parseNumber(splitArr[0]).intValue() != 0) {
                            replaceAt(vector3, splitArr[0], i);
                        }
                        if (controller.getDataSession().parseNumber(splitArr[1]).intValue() != 0) {
                            replaceAt(vector4, splitArr[1], i);
                        }
                    } else {
                        // One trailing slash is dropped, so "12/" is stored as key "12"; a lone
                        // "/" is kept and then fails the number check.
                        if ((value.length() > 1) && (value.charAt(value.length() - 1) == '/')) {
                            value = value.substring(0, value.length() - 1).trim();
                        }

                        if (controller.getDataSession().parseNumber(value).intValue() != 0) {
                            replaceAt(vector3, value, i);
                            if (doAutoInsert) {
                                autoCode = nextCodeFor(value);
                                replaceAt(vector4, autoCode, i);
                            }
                        }
                    }
                }
            }
        } else {
            Vector vector5 = (Vector) values.elementAt(c);

            if (vector5.size() > i) {
                replaceAt(vector5, value, i);
            }
        }
    }

    /**
     * Writes and marks the session modified only when the text actually changes. Rewriting the
     * same text leaves the modified flag untouched.
     */
    private void replaceAt(Vector vector, String string, int i) {
        String content = (String) vector.elementAt(i);

        if (content.equals(string)) {
            return;
        }
        vector.setElementAt(string, i);
        controller.getDataSession().setModified(true);
    }

    /**
     * Rows at or past the end of the column read as an empty string.
     */
    private String cellText(int i, int c) {
        Vector vectors = (Vector) getColumns().elementAt(c);

        if (vectors.size() > i) {
            return (String) vectors.elementAt(i);
        } else {
            return new String();
        }
    }

    /**
     * Adds one row to every column and marks the session modified. In wide mode column 3 repeats
     * the last value. With numbering mode 1 outside empty mode, the key column continues the
     * sequence, so last key "41" gives "42"; a non-positive key gives an empty one.
     */
    private void appendEmptyRow() {

        controller.getDataSession().setModified(true);
        Vector vectors = getColumns();
        Vector vector2 = null;

        for (int i = 0; i < vectors.size(); i++) {
            vector2 = (Vector) vectors.elementAt(i);

            if (i == 3 && wideMode && vector2.size() > 0) {
                vector2.addElement((String) vector2.elementAt(vector2.size() - 1));
            } else {
                if ((Settings.getNumberingMode() == 1) && !emptyMode && i == 0 && vector2.size() > 0) {
                    String s = (String) vector2.elementAt(vector2.size() - 1);
                    Integer integer = controller.getDataSession().parseNumber(s);

                    if (integer.intValue() > 0) {
                        vector2.addElement("" + (integer.intValue() + 1));
                    } else {
                        vector2.addElement(new String());
                    }
                } else {
                    vector2.addElement(new String());
                }
            }
        }
    }

    /**
     * Inserts a row after index in the first 3 + modeIndex + extraInputs columns. The new row
     * repeats that row's value and, in wide mode, its column 3; all other cells start empty.
     */
    private void insertRowAfter(int index) {
        Vector vectors = getColumns();
        Vector vector2 = null;

        String string = cellText(index, 1 + modeIndex);

        for (int i = 0; i < 3 + modeIndex + extraInputs; i++) {
            vector2 = (Vector) vectors.elementAt(i);

            if (i == 1 + modeIndex) {
                vector2.insertElementAt(string, index + 1);
            } else if (wideMode && i == 3) {
                vector2.insertElementAt(cellText(index, 3), index + 1);
            } else {
                vector2.insertElementAt(new String(), index + 1);
            }
        }
    }

    /**
     * Inserts a row after index with key s and value s2, copying column 3 in wide mode.
     */
    private void insertRowWithValues(int index, String s, String s2) {
        Vector vectors = getColumns();
        Vector vector2 = null;

        for (int i = 0; i < 3 + modeIndex + extraInputs; i++) {
            vector2 = (Vector) vectors.elementAt(i);

            if (i == 0) {
                if (modeIndex == 0) {
                    vector2.insertElementAt(s, index + 1);
                } else {
                    vector2.insertElementAt(new String(), index + 1);
                }
            } else if (modeIndex == 1 && i == 1) {
                vector2.insertElementAt(new String(), index + 1);
                setValue(s, index + 1, 0, false);
            } else if (i == 1 + modeIndex) {
                vector2.insertElementAt(s2, index + 1);
            } else if (wideMode && i == 3) {
                vector2.insertElementAt(cellText(index, 3), index + 1);
            } else {
                vector2.insertElementAt(new String(), index + 1);
            }
        }
    }

    /**
     * Matte mode takes precedence over empty mode. All reads and writes in this panel go through
     * the Vectors returned here.
     */
    private Vector getColumns() {
        Vector vector = null;

        if (matteMode) {
            vector = controller.getDataSession().getMatteColumns();
        } else if (emptyMode) {
            vector = controller.getDataSession().getEmptyModeColumns();
        } else {
            vector = controller.getDataSession().getDefaultColumns();
        }
        return vector;
    }

    /**
     * Handles Enter-like advances from the key or value field, and runs with a null event from
     * appendEntry. It stores the typed text into row cursorRow + 10, then either moves down one
     * row or re-aligns on the first empty row. Finally it commits the row just left, cursorRow +
     * 9, to the session and optionally to records and the listener.
     */
    private void handleKeyEvent(KeyEvent keyEvent) {
        String date;

        Vector vectors = getColumns();
        Vector keyColumn = (Vector) vectors.elementAt(0);

        if (keyEvent != null && keyEvent.getSource().equals(inputs[0 + extraInputs])) {
            String keyCode = inputs[0 + extraInputs].getText().trim();
            char lastChar = ' ';
            Integer integer = null;

            // Only keys of two or more characters are checked for a suffix. A trailing comma
            // repeats the row; a trailing 'a', 'n' or 'd' supplies the value.
            if (keyCode.length() >= 2) {
                lastChar = keyCode.charAt(keyCode.length() - 1);

                // Example "12,": key 12 is stored and a copy of the row is inserted below it.
                // After the advance the copy sits in the input fields.
                if (lastChar == ',') {

                    keyCode = keyCode.substring(0, keyCode.length() - 1).trim();
                    integer = controller.getDataSession().parseNumber(keyCode);

                    // A zero or unparseable key stops processing without moving, except when keys
                    // are split.
                    if (integer.intValue() == 0 && modeIndex != 1) {
                        return;
                    }

                    setValue(keyCode, cursorRow + 10, 0, false);
                    insertRowAfter(cursorRow + 10);
                } else if (!(lastChar == 'a' || lastChar == 'n' ||
                        lastChar == 'd')) {

                    lastChar = ' ';
                } else {
                    keyCode = keyCode.substring(0, keyCode.length() - 1).trim();
                    integer = controller.getDataSession().parseNumber(keyCode);

                    if (integer.intValue() == 0 && modeIndex != 1) {
                        return;
                    }

                    // Example "7a": key 7 gets value "a" when the value field is empty. Otherwise
                    // a new row with key 7 and value "a" is inserted below.
                    if (inputs[1 + extraInputs].getText().length() == 0) {
                        setValue(keyCode, cursorRow + 10, 0, false);
                        setValue(new String("" + lastChar), cursorRow + 10, 1 + modeIndex, false);
                    } else {
                        setValue(keyCode, cursorRow + 10, 0, false);
                        insertRowWithValues(cursorRow + 10, keyCode, new String("" + lastChar));
                    }
                }
            }

            if (keyCode.length() > 0) {

                integer = controller.getDataSession().parseNumber(keyCode);

                // In matte mode, a key typed without a comma and with an empty inputs[1] gets the
                // current formatted date in column 1 and a pooled value in column 2.
                if (matteMode && (lastChar != ',')) {
                    DateUtil dateUtil = new DateUtil();
                    String currentDate = dateUtil.formatNow(StringPool.decode(2462));

                    if (inputs[1].getText().trim().length() == 0) {
                        setValue(currentDate, cursorRow + 10, 1, false);
                        setValue(StringPool.decode(2965), cursorRow + 10, 2, false);
                    }
                }

                // Outside alternate key mode, a non-numeric key stops here, before the row is
                // advanced.
                if (!controller.getDataSession().isAlternateKeyMode() && modeIndex == 0 &&
                        integer.intValue() == 0) {

                    return;
                }

                if (modeIndex == 1) {

                    setValue(keyCode, cursorRow + 10, 0, true);
                }

                if (emptyMode && controller.getDataSession().isQuickEntryMode()) {

                    // Quick entry jumps to the record only for an unsuffixed key while inputs[1]
                    // holds at most two characters. It opens the record's game when a handler
                    // exists, then makes the record current.
                    if (inputs[1].getText().length() <= 2 && (lastChar == ' ')) {

                        Record record = controller.getDataSession().findRecord(integer);

                        if (record != null) {
                            Game game = controller.getDataSession().getGame(record);
                            String gameLabel = game != null ? game.getLabelB() : null;
                            PositionCalculator calculator = game != null ? game.getHandler() : null;

                            if (game != null && calculator != null) {
                                controller.getDataSession().openGame(gameLabel, null, 0, null,
                                        true, false, false);
                            }
                            controller.getDataSession().setCurrentRecord(record);
                            if (listener != null) {
                                listener.notifyChange(controller.getDataSession().getDocument(), 0,
                                        null);
                            }
                        }
                    }
                }
            }
        } else if (keyEvent != null && keyEvent.getSource().equals(inputs[1 + extraInputs])
                && inputs[2 + extraInputs].getText().length() == 0) {
            String keyCode = inputs[1 + extraInputs].getText().trim();

            if (keyCode.length() != 0) {
                // A single character must be one of three pooled codes. In quick entry mode, two
                // characters must be one of seven pooled codes. Anything else returns without
                // advancing.
                if (keyCode.length() == 1) {
                    if (!(keyCode.equals(StringPool.decode(4210)) ||
                            keyCode.equals(StringPool.decode(4138)) ||
                            keyCode.equals(StringPool.decode(4212)))) {

                        return;
                    }
                } else {
                    if (emptyMode && controller.getDataSession().isQuickEntryMode() && keyCode.length() == 2) {

                        if (!(keyCode.equals(StringPool.decode(8348)) ||
                                keyCode.equals(StringPool.decode(8351)) ||
                                keyCode.equals(StringPool.decode(8354)) ||
                                keyCode.equals(StringPool.decode(8357)) ||
                                keyCode.equals(StringPool.decode(8360)) ||
                                keyCode.equals(StringPool.decode(8363)) ||
                                keyCode.equals(StringPool.decode(8366)))) {

                            return;
                        }

                    } else {
                        // Longer text is formatted, then normalized as a date. An empty result
                        // rejects the entry, and only a normalized date is stored.
                        date = controller.formatValue(keyCode, true);
                        DateUtil dateUtil2 = new DateUtil();
                        String normalized = dateUtil2.normalizeDate(date, StringPool.decode(2462));

                        if (normalized.length() <= 0) {
                            return;
                        }
                        setValue(normalized, cursorRow + 10, 1 + modeIndex, false);
                    }
                }
            }
        }

        // When the input row is the last row, a blank row is appended first, so moving down always
        // lands on an existing row.
        if (cursorRow == keyColumn.size() - 11) {
            appendEmptyRow();
        }

        int k = 0;
        // A key event moves one row down. The null-event path puts the first row with an empty
        // value into the input fields instead, so row cursorRow + 9 is the last filled row.
        if (keyEvent != null) {
            cursorRow++;
        } else {
            k = lastFilledIndex(false, false);
            cursorRow = k - 10;
        }

        fillRows(cursorRow);

        if (keyEvent != null && keyEvent.getSource().equals(inputs[1 + extraInputs])) {

            // Entering a value returns focus to the key field for the next row.
            inputs[0 + extraInputs].requestFocusInWindow();
        }

        // From here, date holds the key text of the row just left, and string3 holds its value,
        // cut for display when truncation is on.
        date = cellText(cursorRow + 9, 0);
        String string3 = cellText(cursorRow + 9, 1 + modeIndex);

        if (truncateText) {
            if (string3.length() > maxLength) {
                string3 = string3.substring(0, maxLength);
            }
        }

        String string2 = null;

        // A slot number comes from column 1 when keys are split, or from column 3 in column key
        // mode. If present, it must be positive or the commit stops.
        if (modeIndex == 1) {
            string2 = cellText(cursorRow + 9, 1);
        }
        if (controller.getDataSession().isColumnKeyMode()) {
            string2 = cellText(cursorRow + 9, 3);
        }

        Integer s = new Integer(0);

        if (string2 != null) {
            s = controller.getDataSession().parseNumber(string2);

            if (s.intValue() <= 0) {
                return;
            }
        }

        // The session always receives the key and value. With live updates on, one of three pooled
        // codes also sends a request for the record with that key. recalculate then runs.
        controller.getDataSession().setResultCode(date, string3);
        if (Settings.isLiveUpdateEnabled()) {

            if (string3.equals(StringPool.decode(4210)) ||
                    string3.equals(StringPool.decode(4138)) ||
                    string3.equals(StringPool.decode(4212))) {

                Integer n = controller.getDataSession().parseNumber(date);
                Record record2 = controller.getDataSession().findRecord(n);
                controller.sendRequest(null, null, null, null,
                        18, 0, record2, 1);
            }
        }

        controller.getDataSession().recalculate();

        // Records change only in empty mode, and only for a value of eight or more characters, or
        // any value in linked mode. The key must resolve to a positive number.
        if (emptyMode && date.length() > 0 && (string3.length() >= 8 || controller.getDataSession().isLinkedMode())) {

            Integer n2 = null;

            if (controller.getDataSession().isAlternateKeyMode()) {
                n2 = controller.getDataSession().lookupKey(date);
            } else {
                n2 = controller.getDataSession().parseNumber(date);
            }

            if (n2.intValue() <= 0) {
                return;
            }

            // In linked mode, a short value selects record n2 with the column-3 number j. On
            // success the listener, settings save and optional reload follow.
            if (controller.getDataSession().isLinkedMode() && string3.length() < 8) {

                date = cellText(cursorRow + 9, 3);
                Integer j = controller.getDataSession().parseNumber(date);
                boolean bl2 = controller.selectRecord(n2, j);

                if (bl2 && listener != null) {
                    listener.notifyChange(controller.getDataSession().getDocument(), j.intValue(),
                            StringPool.decode(8369));

                    if (mainWindow != null) {
                        mainWindow.saveFormatSettings();

                        if (Settings.isReloadEnabled()) {
                            mainWindow.reloadPage(false, null);
                        }
                    }
                }
            } else {

                // Otherwise the value is written into record n2's field for slot s. The listener's
                // arguments depend on column key, split key, plain refresh or linked mode, and the
                // default uses the session's current slot plus one.
                boolean bl2 = controller.updateRecordField(n2, string3, s);

                if (bl2) {
                    if (listener != null) {
                        if (controller.getDataSession().isColumnKeyMode()) {
                            listener
                                    .notifyChange(controller.getDataSession().getDocument(), s.intValue(),
                                            StringPool.decode(8369));
                        } else if (controller.getDataSession().isSplitKeyMode()) {
                            listener
                                    .notifyChange(controller.getDataSession().getDocument(), s.intValue(),
                                            StringPool.decode(8378));
                        } else if (Settings.isPlainRefresh() || controller.getDataSession().isLinkedMode()) {
                            listener.notifyChange(controller.getDataSession().getDocument(), 0, null);
                        } else {
                            listener.notifyChange(controller.getDataSession().getDocument(),
                                    controller.getDataSession().getCurrentSlot() + 1,
                                    StringPool.decode(8378));
                        }
                    }
                    if (mainWindow != null) {
                        mainWindow.saveFormatSettings();
                    }
                    if (mainWindow != null && Settings.isReloadEnabled()) {
                        mainWindow.reloadPage(false, null);
                    }
                }
            }
        }

    }

    /**
     * Scrolls so the first matching row lands in the input fields, searching backward from the
     * input row or forward after it when flag is set. In split key mode a value with a separator
     * matches key and value separately. No match leaves the window unchanged.
     */
    public final void selectEntry(String value, boolean flag, boolean forward) {
        int i;
        Vector vectors = getColumns();
        Vector keyColumn = (Vector) vectors.elementAt(0); // keys
        Vector valueColumn = null;

        String keyCode = null;
        String s3 = null;

        String[] splitArr = null;

        if (controller.getDataSession().isSplitKeyMode()) {
            valueColumn = (Vector) vectors.elementAt(1);

            if (value.contains(StringPool.decode(2260))) {
                splitArr = value.split(StringPool.decode(2260));

                if (splitArr.length == 1) {
                    value = splitArr[0];
                } else if (splitArr.length > 1) {
                    keyCode = splitArr[0];
                    s3 = splitArr[1];
                }
            }
        }

        int n = 0;
        if (flag) {
            n = cursorRow + 10;
        }

        String string4;
        String string5;

        if (!forward) {
            for (i = n; --i >= 0; ) {
                string4 = (String) keyColumn.elementAt(i);

                if (controller.getDataSession().isSplitKeyMode() && splitArr != null && splitArr.length > 1) {

                    string5 = (String) valueColumn.elementAt(i);

                    // With normalized values, and the wanted value being one of two pooled codes,
                    // each cell value collapses to one of those codes. A cell in a pooled set of
                    // five counts as the first code, and any other cell as the second.
                    if (controller.getDataSession().isNormalizedValues()
                            && (s3.equals(StringPool.decode(9486))
                            || s3.equals(StringPool.decode(2549)))) {

                        if (!(string5.equals(StringPool.decode(9486)) ||
                                string5.equals(StringPool.decode(9488)) ||
                                string5.equals(StringPool.decode(9492)) ||
                                string5.equals(StringPool.decode(31900)) ||
                                string5.equals(StringPool.decode(31902)))) {
                            string5 = new String(StringPool.decode(2549));
                        } else {
                            string5 = new String(StringPool.decode(9486));
                        }
                    }

                    // Setting cursorRow to i - 10 places the matching row in the input fields.
                    if (string4.equals(keyCode) && string5.equals(s3)) {
                        cursorRow = i - 10;
                        i = cursorRow;
                        fillRows(i);
                        return;
                    }
                } else {
                    if (string4.equals(value)) {
                        cursorRow = i - 10;
                        i = cursorRow;
                        fillRows(i);
                        return;
                    }
                }
            }
        } else {
            // With flag set, the forward search starts on the row after the input row, so a
            // repeated search moves on to the next match.
            if (flag) {
                n++;
            }

            for (i = n; i < keyColumn.size(); i++) {
                string4 = (String) keyColumn.elementAt(i);

                if (!controller.getDataSession().isSplitKeyMode()) {
                    if (string4.equals(value)) {
                        cursorRow = i - 10;
                        fillRows(cursorRow);
                        return;
                    }
                } else {
                    if (splitArr != null && splitArr.length > 1) {

                        string5 = (String) valueColumn.elementAt(i);

                        if (controller.getDataSession().isNormalizedValues()
                                && (s3.equals(StringPool.decode(9486))
                                || s3.equals(StringPool.decode(2549)))) {

                            if (!(string5.equals(StringPool.decode(9486)) ||
                                    string5.equals(StringPool.decode(9488)) ||
                                    string5.equals(StringPool.decode(9492)) ||
                                    string5.equals(StringPool.decode(31900)) ||
                                    string5.equals(StringPool.decode(31902)))) {
                                string5 = new String(StringPool.decode(2549));
                            } else {
                                string5 = new String(StringPool.decode(9486));
                            }
                        }

                        if (string4.equals(keyCode) && string5.equals(s3)) {
                            cursorRow = i - 10;
                            i = cursorRow;
                            fillRows(i);
                            return;
                        }
                    } else {
                        if (string4.equals(value)) {
                            cursorRow = i - 10;
                            fillRows(cursorRow);
                            return;
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns the key field, which is inputs[1] in wide mode.
     */
    public final JTextField getInputField() {
        return inputs[0 + extraInputs];
    }

    /**
     * Outside wide mode, inputs[0] is the key field itself, so only the key and value fields are
     * checked. The read-only third field is never counted.
     */
    public final boolean hasFocusedInput() {
        if (inputs[0].isFocusOwner()) {
            return true;
        }
        if (inputs[0 + extraInputs].isFocusOwner()) {
            return true;
        }
        if (inputs[1 + extraInputs].isFocusOwner()) {
            return true;
        }
        return false;
    }

    /* accessors of the capture panel's key handler (ListKeyAdapter) */

    static final void handleKey(ContentPanel panel, KeyEvent keyEvent) {
        // Entry point for ListKeyAdapter into the private key handling.
        panel.handleKeyEvent(keyEvent);
    }

    static final Vector accessEntryTables(ContentPanel panel) {
        return panel.getColumns();
    }

    /**
     * The cursor setters change only cursorRow and do not redraw; callers follow them with
     * refreshCellsFrom.
     */
    static final int getCursorRow(ContentPanel panel) {
        return panel.cursorRow;
    }

    static final void setCursorRow(ContentPanel panel, int row) {
        panel.cursorRow = row;
    }

    static final void nextCursorRow(ContentPanel panel) {
        panel.cursorRow++;
    }

    static final void previousCursorRow(ContentPanel panel) {
        panel.cursorRow--;
    }

    static final void advanceCursor(ContentPanel panel, int rows) {
        panel.cursorRow += rows;
    }

    static final void refreshCellsFrom(ContentPanel panel, int row) {
        panel.fillRows(row);
    }

    /**
     * Returns only the lower row count, not the ten rows above the input fields.
     */
    static final int getRowCount(ContentPanel panel) {
        return panel.extraRows;
    }

    /**
     * Returns the panel's own array, so callers reach the live fields.
     */
    static final JTextField[] getInputFields(ContentPanel panel) {
        return panel.inputs;
    }

    static final int getExtraInputs(ContentPanel panel) {
        return panel.extraInputs;
    }

    static final int getModeIndex(ContentPanel panel) {
        return panel.modeIndex;
    }

    static final boolean isWideLayout(ContentPanel panel) {
        return panel.wideMode;
    }

    /**
     * Delegates to setValue; with autoInsert set and keys split, column 1 is filled from
     * nextCodeFor.
     */
    static final void setEntryAt(ContentPanel panel, String value, int row, int column, boolean autoInsert) {
        panel.setValue(value, row, column, autoInsert);
    }

    static final MainWindow getHost(ContentPanel panel) {
        return panel.mainWindow;
    }

}
