/*
 * Builds a read-only details form for one record and fills it when an id is entered. The
 * constructor creates a top panel with the editable id field and a center panel of six
 * name/alias/type/count/note/score fields. Then, depending on flags from the controller's data
 * session, it adds either a four-row cell grid, or a bottom panel of source/alt/code/count/status
 * fields with an optional row of five extra fields. Every panel is then pinned to the center
 * panel's preferred width. loadRecord parses the id and asks the data session for the matching
 * record and its game. It copies their values into the fields that those same flags caused to be
 * built, or blanks them when nothing matches.
 */
package app.ui;

import app.table.TableEditorController;
import app.data.Round;
import app.data.Record;
import app.data.Game;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import app.strings.StringPool;

/**
 * Panel that shows the details of a record looked up by its id.
 */
public class PanelProvider extends JPanel {

    /**
     * Supplies the data session whose flags (isSpecial, getVariant, isExtended, isAlternate,
     * isAlternate2, getPointY) decide which fields are built and which ones loadRecord writes.
     * Those flags have to answer the same way at construction and at load time, because loadRecord
     * writes to fields that exist only for particular flag values.
     */
    protected TableEditorController controller;

    /**
     * Sub-panels stacked top to bottom inside this panel. centerPanel's preferred width becomes
     * the fixed width of the others. extraPanel is created only when the variant differs from the
     * string decoded from pool entry 24490.
     */
    protected JPanel centerPanel;
    private JPanel topPanel;
    private JPanel bottomPanel;
    private JPanel extraPanel;
    /**
     * These fields are protected so subclasses can read or fill them. Every field in this class
     * except idField is made unfocusable, so idField is the only one the user types into.
     */
    protected JTextField idField;
    protected JTextField nameField;
    protected JTextField aliasField;
    protected JTextField typeField;
    protected JTextField countField;
    protected JTextField noteField;
    protected JTextField scoreField;
    /**
     * Bottom-panel fields, built only when the session is not special. extraField, lengthField and
     * flagField are built only when isExtended is also true.
     */
    private JTextField sourceAField;
    private JTextField sourceBField;
    private JTextField altField;
    private JTextField codeField;
    private JTextField countValueField;
    private JTextField statusField;
    private JTextField indexField;
    /**
     * The five fields of the extra row, filled from record.getCellText(0) to getCellText(4). The
     * array length sets how many cells loadRecord reads.
     */
    private JTextField[] textFields;
    private JTextField extraField;
    private JTextField lengthField;
    private JTextField ruleField;
    private JTextField flagField;
    /**
     * Grid used by the special layout: four row labels and five columns of four fields each. Index
     * i in every array belongs to grid row i, and the count 4 is repeated as a literal in
     * buildCellFields and loadRecord.
     */
    private JLabel[] rowLabels;
    private JTextField[] cellFieldsA;
    private JTextField[] cellFieldsB;
    private JTextField[] cellFieldsC;
    private JTextField[] cellFieldsD;
    private JTextField[] cellFieldsE;

    /**
     * Builds the whole form in a fixed order: the border, then the sub-panels and their layout,
     * then each panel's fields, and finally the size pinning that needs the filled panels.
     */
    public PanelProvider(TableEditorController applicationController) {
        controller = applicationController;
        // The outer frame is a black line with 10 px padding inside it. Inside that sits a titled
        // black line, with its title from pool entry 28269 centered on the top edge, followed by
        // another 10 px of padding.
        Border outerRaisedBorder = BorderFactory.createLineBorder(Color.black);
        Border emptyBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        Border topBorder = BorderFactory.createCompoundBorder(outerRaisedBorder, emptyBorder);
        Border recordTitledBorder = BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), StringPool.decode(28269), TitledBorder.CENTER, TitledBorder.TOP);
        Border recordEmptyBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        Border bottomBorder = BorderFactory.createCompoundBorder(recordTitledBorder, recordEmptyBorder);
        Border largeBorder = BorderFactory.createCompoundBorder(topBorder, bottomBorder);
        this.setBorder(largeBorder);

        // layoutPanels has to run first. It creates topPanel, centerPanel, bottomPanel and
        // extraPanel, which the build methods then fill with their own nested layouts.
        layoutPanels();
        buildTopRow();
        buildCenterFields();
        // Special sessions get the cell grid in extraPanel and no bottom fields. The 24490 variant
        // gets bottom fields only. Every other session gets both the bottom fields and the
        // five-field extra row.
        if(controller.getDataSession().isSpecial()) {
            buildCellFields();
        } else if (controller.getDataSession().getVariant().equals(StringPool.decode(24490))) {
            buildBottomFields();
        } else {
            buildBottomFields();
            buildExtraFields();
        }

        // Preferred sizes are read only after the panels are filled, since an empty panel would
        // report a size unrelated to its fields. Each panel keeps its own preferred height but
        // takes centerPanel's width; e.g. if centerPanel prefers 700 px, the top, bottom and extra
        // panels are all fixed at 700 px wide.
        int expectedWidth = centerPanel.getPreferredSize().width;
        int preferredHeight = topPanel.getPreferredSize().height;
        int expectedHeight = bottomPanel.getPreferredSize().height;

        // Uses the same variant test that decided in layoutPanels whether extraPanel was created.
        if(!controller.getDataSession().getVariant().equals(StringPool.decode(24490))) {
            int heightAdjust = extraPanel.getPreferredSize().height;
            fixSize(extraPanel, expectedWidth, heightAdjust);
        }

        fixSize(topPanel, expectedWidth, preferredHeight);
        fixSize(bottomPanel, expectedWidth, expectedHeight);
    }

    /**
     * Setting preferred, minimum and maximum to one size stops a GroupLayout parent from
     * stretching or shrinking the component.
     */
    protected final void fixSize(JComponent component, int width, int height) {
        Dimension fixedDimension = new Dimension(width, height);
        component.setPreferredSize(fixedDimension);
        component.setMinimumSize(fixedDimension);
        component.setMaximumSize(fixedDimension);
    }

    /**
     * Creates the etched sub-panels and arranges them in this panel as one column: a parallel
     * horizontal group gives them a shared left edge, and a sequential vertical group stacks them.
     */
    private void layoutPanels() {
        topPanel = new JPanel();
        topPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        centerPanel = new JPanel();
        centerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        bottomPanel = new JPanel();
        bottomPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        if(!controller.getDataSession().getVariant().equals(StringPool.decode(24490))) {
            extraPanel = new JPanel();
            extraPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        }

        // GroupLayout requires each component it lays out to appear in both the horizontal and the
        // vertical group. The flag branches for the two directions below therefore have to name
        // the same panels.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        GroupLayout.SequentialGroup leftToRight = layout.createSequentialGroup();
        // Special sessions put extraPanel in place of bottomPanel, the 24490 variant leaves
        // extraPanel out, and all other sessions show all four panels.
        if(controller.getDataSession().isSpecial()) {
            leftToRight.addGroup(layout.createParallelGroup()
                    .addComponent(topPanel).addComponent(centerPanel).addComponent(extraPanel));
        } else if(controller.getDataSession().getVariant().equals(StringPool.decode(24490))) {
            leftToRight.addGroup(layout.createParallelGroup()
                    .addComponent(topPanel).addComponent(centerPanel).addComponent(bottomPanel));
        } else {
            leftToRight.addGroup(layout.createParallelGroup()
                    .addComponent(topPanel).addComponent(centerPanel).addComponent(bottomPanel).addComponent(extraPanel));
        }
        layout.setHorizontalGroup(leftToRight);

        GroupLayout.SequentialGroup topToBottom = layout.createSequentialGroup();
        topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(topPanel));
        topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(centerPanel));
        // bottomPanel is stacked only for non-special sessions, and extraPanel only when the
        // variant is not 24490, matching the horizontal branches above.
        if(!controller.getDataSession().isSpecial()) {
            topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bottomPanel));
        }
        if(!controller.getDataSession().getVariant().equals(StringPool.decode(24490))) {
            topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extraPanel));
        }
        layout.setVerticalGroup(topToBottom);
    }

    /**
     * Despite the name, this fixes both dimensions: the given width and a 25 px height, applied to
     * every label and field so all rows share one height. For example, setFixedHeight(field,
     * fieldWidth()) gives a 230 by 25 field.
     */
    protected final void setFixedHeight(JComponent component, int width) {
        Dimension fixed = new Dimension(width, 25);
        component.setPreferredSize(fixed);
        component.setMinimumSize(fixed);
        component.setMaximumSize(fixed);
    }

    /**
     * Left-aligned and unfocusable, used for the wide free-text fields in the center panel.
     */
    protected final void configureField(JTextField field) {
        fieldOptions(field, false, true);
    }

    protected final void configureCentered(JTextField field) {
        fieldOptions(field, true, true); // no focus
    }

    /**
     * setFocusable(false) takes the field out of keyboard traversal, and
     * setRequestFocusEnabled(false) stops mouse clicks from requesting focus. Text can still be
     * set from code, which is how loadRecord fills these fields.
     */
    private void fieldOptions(JTextField field, boolean centered, boolean unfocusable) {
        if(centered) field.setHorizontalAlignment(SwingConstants.CENTER);
        if(unfocusable) {
            field.setFocusable(false);
            field.setRequestFocusEnabled(false);
        }
    }

    /**
     * Fixed pixel widths: 230 for wide text fields, 80 for labels and short fields via labelWidth,
     * and 40 for the narrowest columns via shortWidth.
     */
    protected final int fieldWidth() {
        return 230;
    }

    protected final int labelWidth() {
        return 80;
    }

    private int shortWidth() {
        return 40;
    }

    /**
     * Builds the id row: a bold 80 px label and a bold, centered, 50 px id field. The field is
     * left focusable so the user can type an id. A JTextField fires its action event when Enter is
     * pressed, and that event goes to an ActionTriggerListener constructed with this panel.
     */
    private void buildTopRow() {
        JPanel panel = new JPanel();

        JLabel idLabel = new JLabel(StringPool.decode(21155));
        idLabel.setFont(new Font(null, Font.BOLD, 12));
        final int LABEL_SIZE = labelWidth();
        setFixedHeight(idLabel, LABEL_SIZE);

        idField = new JTextField();
        idField.setFont(new Font(null, Font.BOLD, 12));
        fieldOptions(idField, true, false);
        setFixedHeight(idField, 50);
        ActionListener actions = new ActionTriggerListener(this);
        idField.addActionListener(actions);

        GroupLayout layout = new GroupLayout(panel);
        panel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        GroupLayout.SequentialGroup leftToRight = layout.createSequentialGroup();
        leftToRight.addGroup(layout.createParallelGroup().addComponent(idLabel));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(idField));
        layout.setHorizontalGroup(leftToRight);

        GroupLayout.SequentialGroup topToBottom = layout.createSequentialGroup();
        topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(idLabel).addComponent(idField));
        layout.setVerticalGroup(topToBottom);

        // The row gets its own GroupLayout panel, which is then added to topPanel, whose default
        // FlowLayout centers it.
        topPanel.add(panel);
    }

    /**
     * Lays out two rows of three label/field pairs: name, alias and type on the first row, and the
     * pool-310 label with countField, note and score on the second. Each pair is a label column
     * plus a field column, with a rigid 30 px gap between pairs. The third pair uses 80 px fields
     * instead of 230 px ones.
     */
    protected final void buildCenterFields() {
        JLabel nameLabel = new JLabel(StringPool.decode(3489));
        setFixedHeight(nameLabel, labelWidth());

        nameField = new JTextField();
        configureField(nameField);
        setFixedHeight(nameField, fieldWidth());

        JLabel aliasLabel = new JLabel(StringPool.decode(4048));
        // When getPointY is true the alias and type labels take other pool strings. This matches
        // loadRecord, which then fills these two fields from a Round's summary and slot count.
        if(controller.getDataSession().getPointY()) {
            aliasLabel.setText(StringPool.decode(4256));
        }
        setFixedHeight(aliasLabel, labelWidth());

        aliasField = new JTextField();
        configureField(aliasField);
        setFixedHeight(aliasField, fieldWidth());

        JLabel typeLabel = new JLabel(StringPool.decode(2971));
        if(controller.getDataSession().getPointY()) {
            typeLabel.setText(StringPool.decode(5095));
        }
        setFixedHeight(typeLabel, labelWidth());

        typeField = new JTextField();
        configureCentered(typeField);
        setFixedHeight(typeField, labelWidth());

        JLabel recordLabel = new JLabel(StringPool.decode(310));
        setFixedHeight(recordLabel, labelWidth());

        countField = new JTextField();
        configureField(countField);
        setFixedHeight(countField, fieldWidth());

        JLabel noteLabel = new JLabel(StringPool.decode(303));
        setFixedHeight(noteLabel, labelWidth());

        noteField = new JTextField();
        configureField(noteField);
        setFixedHeight(noteField, fieldWidth());

        JLabel scoreLabel = new JLabel(StringPool.decode(19320));
        setFixedHeight(scoreLabel, labelWidth());

        scoreField = new JTextField();
        configureCentered(scoreField);
        setFixedHeight(scoreField, labelWidth());

        GroupLayout layout = new GroupLayout(centerPanel);
        centerPanel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        GroupLayout.SequentialGroup leftToRight = layout.createSequentialGroup();
        leftToRight.addGroup(layout.createParallelGroup().addComponent(nameLabel).addComponent(recordLabel));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(nameField).addComponent(countField));
        final int THIRTY_PIXEL_GAP = 30;
        // A gap whose minimum, preferred and maximum are all 30 is rigid, so the spacing between
        // pairs never grows with the panel.
        leftToRight.addGroup(layout.createParallelGroup().addGap(THIRTY_PIXEL_GAP, THIRTY_PIXEL_GAP, THIRTY_PIXEL_GAP));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(aliasLabel).addComponent(noteLabel));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(aliasField).addComponent(noteField));
        leftToRight.addGroup(layout.createParallelGroup().addGap(THIRTY_PIXEL_GAP, THIRTY_PIXEL_GAP, THIRTY_PIXEL_GAP));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(typeLabel).addComponent(scoreLabel));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(typeField).addComponent(scoreField));
        layout.setHorizontalGroup(leftToRight);

        GroupLayout.SequentialGroup topToBottom = layout.createSequentialGroup();
        // Both rows are baseline-aligned, so each label's text lines up with the text inside the
        // field beside it.
        topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(nameLabel).addComponent(nameField)
                .addComponent(aliasLabel).addComponent(aliasField)
                .addComponent(typeLabel).addComponent(typeField));
        topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(recordLabel).addComponent(countField)
                .addComponent(noteLabel).addComponent(noteField)
                .addComponent(scoreLabel).addComponent(scoreField));
        layout.setVerticalGroup(topToBottom);
    }

    /**
     * Builds the source, sourceB, alt, code, count, status and rule pairs in bottomPanel, plus
     * extra, length and flag pairs when isExtended is true. The horizontal and vertical groups are
     * chosen by matching conditions, so each component that is placed goes into both dimensions.
     */
    private void buildBottomFields() {
        JLabel sourceALabel = new JLabel(StringPool.decode(3845));
        sourceALabel.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(sourceALabel, labelWidth());

        sourceAField = new JTextField();
        configureCentered(sourceAField);
        setFixedHeight(sourceAField, labelWidth());

        JLabel sourceBLabel = new JLabel(StringPool.decode(28308));
        sourceBLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // 196 px wide (80 + 116), which is wider than the 80 px field below it. The column is
        // CENTER-aligned, so the field sits centered under the label.
        setFixedHeight(sourceBLabel, labelWidth() + 116);

        sourceBField = new JTextField();
        configureCentered(sourceBField);
        setFixedHeight(sourceBField, labelWidth());

        JLabel altLabel = new JLabel(StringPool.decode(28328));
        altLabel.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(altLabel, labelWidth());

        altField = new JTextField();
        configureCentered(altField);
        setFixedHeight(altField, labelWidth());

        JLabel codeLabel = new JLabel(StringPool.decode(3354));
        codeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(codeLabel, labelWidth());

        codeField = new JTextField();
        configureCentered(codeField);
        setFixedHeight(codeField, labelWidth());

        JLabel countLabel = new JLabel(StringPool.decode(3600));
        countLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // The count and status pairs use the 40 px short width.
        int BLW = shortWidth();
        setFixedHeight(countLabel, BLW);

        countValueField = new JTextField();
        configureCentered(countValueField);
        setFixedHeight(countValueField, BLW);

        JLabel statusLabel = new JLabel(StringPool.decode(28337));
        statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(statusLabel, shortWidth());

        statusField = new JTextField();
        configureCentered(statusField);
        setFixedHeight(statusField, shortWidth());

        JLabel ruleLabel = new JLabel(StringPool.decode(4188));
        // The label text depends on isAlternate. loadRecord reads the rule attribute under the
        // matching key (pool 2694 or 4188), so label and value stay paired.
        if(controller.getDataSession().isAlternate()) {
            ruleLabel.setText(StringPool.decode(2694));
        }
        ruleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(ruleLabel, shortWidth());

        ruleField = new JTextField();
        configureCentered(ruleField);
        setFixedHeight(ruleField, shortWidth());

        // These labels stay null unless isExtended is true. They are added to the layout only in
        // the extended branches below.
        JLabel extraLabel = null;
        JLabel lengthLabel = null;
        JLabel flagLabel = null;
        if(controller.getDataSession().isExtended()) {
            extraLabel = new JLabel(StringPool.decode(3976));
            extraLabel.setHorizontalAlignment(SwingConstants.CENTER);
            setFixedHeight(extraLabel, labelWidth());

            extraField = new JTextField();
            configureCentered(extraField);
            setFixedHeight(extraField, labelWidth());

            lengthLabel = new JLabel(StringPool.decode(28343));
            lengthLabel.setHorizontalAlignment(SwingConstants.CENTER);
            setFixedHeight(lengthLabel, labelWidth());

            lengthField = new JTextField();
            configureCentered(lengthField);
            setFixedHeight(lengthField, labelWidth());

            // In the extended layout the rule pair sits under the alt column, so it is widened
            // from 40 to 80 px to match the other second-row fields.
            setFixedHeight(ruleLabel, labelWidth());
            setFixedHeight(ruleField, labelWidth());

            flagLabel = new JLabel(StringPool.decode(2751));
            flagLabel.setHorizontalAlignment(SwingConstants.CENTER);
            setFixedHeight(flagLabel, labelWidth());

            flagField = new JTextField();
            configureCentered(flagField);
            setFixedHeight(flagField, labelWidth());
        }

        GroupLayout layout = new GroupLayout(bottomPanel);
        bottomPanel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        GroupLayout.SequentialGroup leftToRight = layout.createSequentialGroup();
        // Extended layout: the first three columns each hold a top pair and a second pair (sourceA
        // over extra, sourceB over length, alt over rule). Code over flag comes next, then count
        // and status on their own, separated by rigid 65 px gaps.
        if (controller.getDataSession().isExtended()) {
            leftToRight.addGroup(layout.createParallelGroup().addComponent(sourceALabel).addComponent(sourceAField)
                    .addComponent(extraLabel).addComponent(extraField));
            leftToRight.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(sourceBLabel)
                    .addComponent(sourceBField).addComponent(lengthLabel).addComponent(lengthField));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(altLabel).addComponent(altField)
                    .addComponent(ruleLabel).addComponent(ruleField));
            final int SIXTY_FIVE_PIXEL_GAP = 65;
            leftToRight.addGroup(layout.createParallelGroup().addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(codeLabel).addComponent(codeField)
                    .addComponent(flagLabel).addComponent(flagField));
            leftToRight.addGroup(layout.createParallelGroup().addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(countLabel).addComponent(countValueField));
            leftToRight.addGroup(layout.createParallelGroup().addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(statusLabel).addComponent(statusField));
        } else if(!controller.getDataSession().getVariant().equals(StringPool.decode(24490)) && (controller.getDataSession().isAlternate2() || controller.getDataSession().isAlternate())) {
            leftToRight.addGroup(layout.createParallelGroup().addComponent(sourceALabel).addComponent(sourceAField));
            leftToRight.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(sourceBLabel)
                    .addComponent(sourceBField));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(altLabel).addComponent(altField));
            final int SIXTY_FIVE_PIXEL_GAP = 65;
            leftToRight.addGroup(layout.createParallelGroup().addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(codeLabel).addComponent(codeField));
            leftToRight.addGroup(layout.createParallelGroup().addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(countLabel).addComponent(countValueField));
            final int FIFTY_FIVE_PIXEL_GAP = 55;
            leftToRight.addGroup(layout.createParallelGroup().addGap(FIFTY_FIVE_PIXEL_GAP, FIFTY_FIVE_PIXEL_GAP, FIFTY_FIVE_PIXEL_GAP));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(statusLabel).addComponent(statusField));
            leftToRight.addGroup(layout.createParallelGroup().addGap(FIFTY_FIVE_PIXEL_GAP, FIFTY_FIVE_PIXEL_GAP, FIFTY_FIVE_PIXEL_GAP));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(ruleLabel).addComponent(ruleField));
        } else {
            leftToRight.addGroup(layout.createParallelGroup().addComponent(sourceALabel).addComponent(sourceAField));
            leftToRight.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(sourceBLabel)
                    .addComponent(sourceBField));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(altLabel).addComponent(altField));
            final int SIXTY_FIVE_PIXEL_GAP = 65;
            leftToRight.addGroup(layout.createParallelGroup().addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(codeLabel).addComponent(codeField));
            leftToRight.addGroup(layout.createParallelGroup().addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(countLabel).addComponent(countValueField));
            final int FIFTY_FIVE_PIXEL_GAP = 55;
            leftToRight.addGroup(layout.createParallelGroup().addGap(FIFTY_FIVE_PIXEL_GAP, FIFTY_FIVE_PIXEL_GAP, FIFTY_FIVE_PIXEL_GAP));
            leftToRight.addGroup(layout.createParallelGroup().addComponent(statusLabel).addComponent(statusField));
        }

        layout.setHorizontalGroup(leftToRight);

        GroupLayout.SequentialGroup topToBottom = layout.createSequentialGroup();
        // The extended layout has four rows: top labels, top fields, second labels, second fields.
        // The else-if condition is the negation of the middle horizontal branch, so the rule pair
        // is placed vertically exactly when it was placed horizontally.
        if(controller.getDataSession().isExtended()) {
            topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sourceALabel).addComponent(sourceBLabel).addComponent(altLabel).addComponent(codeLabel)
                    .addComponent(countLabel).addComponent(statusLabel));
            topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sourceAField).addComponent(sourceBField).addComponent(altField)
                    .addComponent(codeField).addComponent(countValueField).addComponent(statusField));
            topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extraLabel).addComponent(lengthLabel).addComponent(ruleLabel).addComponent(flagLabel));
            topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extraField).addComponent(lengthField).addComponent(ruleField).addComponent(flagField));
        } else if(controller.getDataSession().getVariant().equals(StringPool.decode(24490)) || (!controller.getDataSession().isAlternate() && !controller.getDataSession().isAlternate2())) {
            topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sourceALabel).addComponent(sourceBLabel).addComponent(altLabel).addComponent(codeLabel)
                    .addComponent(countLabel).addComponent(statusLabel));
            topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sourceAField).addComponent(sourceBField).addComponent(altField)
                    .addComponent(codeField).addComponent(countValueField).addComponent(statusField));
        } else {
            topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sourceALabel).addComponent(sourceBLabel).addComponent(altLabel).addComponent(codeLabel)
                    .addComponent(countLabel).addComponent(statusLabel).addComponent(ruleLabel));
            topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sourceAField).addComponent(sourceBField).addComponent(altField)
                    .addComponent(codeField).addComponent(countValueField).addComponent(statusField).addComponent(ruleField));
        }

        layout.setVerticalGroup(topToBottom);
    }

    /**
     * Fills extraPanel with five 80 px fields in one row. A 210 px header (80 + 130) is centered
     * over the middle field, and a 50 px header is centered over the 40 px index field.
     */
    private void buildExtraFields() {

        textFields = new JTextField[5];
        for(int i = 0; i < textFields.length; i++) {
            textFields[i] = new JTextField();
            configureCentered(textFields[i]);
            setFixedHeight(textFields[i], labelWidth());
        }

        JLabel labelA = new JLabel(StringPool.decode(28293));
        labelA.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(labelA, labelWidth() + 130);

        JLabel labelB = new JLabel(StringPool.decode(26442));
        labelB.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(labelB, 50);

        indexField = new JTextField();
        configureCentered(indexField);
        int indexWidth = shortWidth();
        setFixedHeight(indexField, indexWidth);

        GroupLayout layout = new GroupLayout(extraPanel);
        extraPanel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        GroupLayout.SequentialGroup leftToRight = layout.createSequentialGroup();
        leftToRight.addGroup(layout.createParallelGroup().addComponent(textFields[0]));
        final int SIXTY_FIVE_PIXEL_GAP = 65;
        // A parallel group is as wide as its widest child, so two 65 px gaps in parallel make one
        // 65 px gap, not 130.
        leftToRight.addGroup(layout.createParallelGroup().addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP).addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(textFields[1]));
        leftToRight.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(labelA).addComponent(textFields[2]));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(textFields[3]));
        leftToRight.addGroup(layout.createParallelGroup().addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP).addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(textFields[4]));
        leftToRight.addGroup(layout.createParallelGroup().addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP).addGap(SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP, SIXTY_FIVE_PIXEL_GAP));
        leftToRight.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(labelB).addComponent(indexField));
        layout.setHorizontalGroup(leftToRight);

        GroupLayout.SequentialGroup topToBottom = layout.createSequentialGroup();
        // Two rows: the two headers first, then all six fields on one baseline.
        topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(labelA).addComponent(labelB));
        topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(textFields[0]).addComponent(textFields[1]).addComponent(textFields[2])
                .addComponent(textFields[3]).addComponent(textFields[4]).addComponent(indexField));
        layout.setVerticalGroup(topToBottom);
    }

    /**
     * Builds the special grid in extraPanel: a first column of row labels, then five columns A to
     * E of four fields each, under centered headers. The header widths are 80 for A, C and E, 196
     * for B, and 170 for D, which sits over 40 px fields.
     */
    private void buildCellFields() {
        rowLabels = new JLabel[4];
        for(int i = 0; i < rowLabels.length; i++) {
            // i + 1 appends the row numbers 1 to 4 to the pool-2954 prefix.
            rowLabels[i] = new JLabel(StringPool.decode(2954) + (i + 1));
            setFixedHeight(rowLabels[i], labelWidth());
        }

        JLabel sourceALabel = new JLabel(StringPool.decode(3845));
        sourceALabel.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(sourceALabel, labelWidth());

        cellFieldsA = new JTextField[4];
        for(int i = 0; i < cellFieldsA.length; i++) {
            cellFieldsA[i] = new JTextField();
            setFixedHeight(cellFieldsA[i], labelWidth());
            configureCentered(cellFieldsA[i]);
        }

        JLabel sourceBLabel = new JLabel(StringPool.decode(28308));
        sourceBLabel.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(sourceBLabel, labelWidth() + 116);

        cellFieldsB = new JTextField[4];
        for(int i = 0; i < cellFieldsB.length; i++) {
            cellFieldsB[i] = new JTextField();
            setFixedHeight(cellFieldsB[i], labelWidth());
            configureCentered(cellFieldsB[i]);
        }

        JLabel altLabel = new JLabel(StringPool.decode(28328));
        altLabel.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(altLabel, labelWidth());

        cellFieldsC = new JTextField[4];
        for(int i = 0; i < cellFieldsC.length; i++) {
            cellFieldsC[i] = new JTextField();
            setFixedHeight(cellFieldsC[i], labelWidth());
            configureCentered(cellFieldsC[i]);
        }

        JLabel codeLabel = new JLabel(StringPool.decode(24010));
        codeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(codeLabel, labelWidth() + 90);

        cellFieldsD = new JTextField[4];
        for(int i = 0; i < cellFieldsD.length; i++) {
            cellFieldsD[i] = new JTextField();
            setFixedHeight(cellFieldsD[i], shortWidth());
            configureCentered(cellFieldsD[i]);
        }

        JLabel labelE = new JLabel(StringPool.decode(3354));
        labelE.setHorizontalAlignment(SwingConstants.CENTER);
        setFixedHeight(labelE, labelWidth());

        cellFieldsE = new JTextField[4];
        for(int i = 0; i < cellFieldsE.length; i++) {
            cellFieldsE[i] = new JTextField();
            setFixedHeight(cellFieldsE[i], labelWidth());
            configureCentered(cellFieldsE[i]);
        }

        GroupLayout layout = new GroupLayout(extraPanel);
        extraPanel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        GroupLayout.SequentialGroup leftToRight = layout.createSequentialGroup();
        leftToRight.addGroup(layout.createParallelGroup().addComponent(rowLabels[0])
                .addComponent(rowLabels[1]).addComponent(rowLabels[2]).addComponent(rowLabels[3]));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(sourceALabel)
                .addComponent(cellFieldsA[0]).addComponent(cellFieldsA[1]).addComponent(cellFieldsA[2]).addComponent(cellFieldsA[3]));
        leftToRight.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(sourceBLabel)
                .addComponent(cellFieldsB[0]).addComponent(cellFieldsB[1]).addComponent(cellFieldsB[2]).addComponent(cellFieldsB[3]));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(altLabel)
                .addComponent(cellFieldsC[0]).addComponent(cellFieldsC[1]).addComponent(cellFieldsC[2]).addComponent(cellFieldsC[3]));
        leftToRight.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(codeLabel)
                .addComponent(cellFieldsD[0]).addComponent(cellFieldsD[1]).addComponent(cellFieldsD[2]).addComponent(cellFieldsD[3]));
        leftToRight.addGroup(layout.createParallelGroup().addComponent(labelE)
                .addComponent(cellFieldsE[0]).addComponent(cellFieldsE[1]).addComponent(cellFieldsE[2]).addComponent(cellFieldsE[3]));
        layout.setHorizontalGroup(leftToRight);

        GroupLayout.SequentialGroup topToBottom = layout.createSequentialGroup();
        // The first row holds only the five column headers; the row-label column has no header.
        topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(sourceALabel)
                .addComponent(sourceBLabel).addComponent(altLabel).addComponent(codeLabel).addComponent(labelE));
        // Each loop pass stacks grid row i. The bound of 4 has to match the array lengths set
        // above.
        for(int i = 0; i < 4; ++i) {
            topToBottom.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(rowLabels[i])
                    .addComponent(cellFieldsA[i]).addComponent(cellFieldsB[i])
                    .addComponent(cellFieldsC[i]).addComponent(cellFieldsD[i]).addComponent(cellFieldsE[i]));
        }
        layout.setVerticalGroup(topToBottom);
    }

    /**
     * Returns the id field, creating a blank one if it is still null. The constructor's
     * buildTopRow has already assigned it, so the returned field is normally the one in the form.
     */
    public final JTextField getIdField() {
        if(idField == null) {
            idField = new JTextField();
        }
        return idField;
    }

    /**
     * Reads the id typed into idField, looks up the record in the data session, and fills the
     * built fields from the record and its Game. When no record matches, it clears them instead.
     * The fields it touches follow the same session flags the constructor used.
     */
    protected final void loadRecord() {
        Record record = null;
        Integer id = null;
        // parseInt does not trim, so empty text, spaces or non-digits throw NumberFormatException.
        // In that case the method returns and leaves every field as it was; e.g. "42" proceeds,
        // while " 42" and "" do not.
        try {
            id = new Integer(Integer.parseInt(idField.getText()));
        } catch (NumberFormatException e) {
            return;
        }
        // A null result means no record has this id and leads to the clearing branch below.
        record = controller.getDataSession().findRecord(id);

        if (record != null) {
            Game game = controller.getDataSession().getGame(record);

            // Shows the record's own number in place of the text the user typed.
            idField.setText("" + record.getNumber());
            nameField.setText(record.getName());
            // With getPointY the record is cast to Round, so in that mode findRecord has to return
            // Round instances, or the cast throws ClassCastException.
            if(controller.getDataSession().getPointY()) {
                aliasField.setText(((Round)record).summary());
            } else {
                aliasField.setText(record.getShortName());
            }
            if(controller.getDataSession().getPointY()) {
                typeField.setText("" + ((Round)record).getSlotCount());
            } else {
                typeField.setText("" + record.getValue());
            }
            // The count field shows the game's getLabelB value, with the game taken from
            // getGame(record) above.
            countField.setText(game.getLabelB());
            noteField.setText(record.getDescription());
            scoreField.setText(record.getRegion());

            // Row i of the grid is filled from the record's index-i accessors, one accessor per
            // column.
            if(controller.getDataSession().isSpecial()) {
                for(int i = 0; i < 4; ++i) {
                    cellFieldsA[i].setText(record.getNoteAt(i));
                    cellFieldsB[i].setText(record.getCellCode(i));
                    cellFieldsC[i].setText(record.getCellText(i));
                    cellFieldsD[i].setText(record.getCellOther(i));
                    cellFieldsE[i].setText(record.getCellTail(i));
                }
            } else {
                sourceAField.setText(record.getSourceA());
                sourceBField.setText(record.getSourceB());
                String aliasString = record.getAlias().trim();
                // If the trimmed alias equals one of three pool strings, it goes into statusField
                // and altField is blanked. Any other alias puts the record's year in altField and
                // empties statusField. One of the two fields is therefore always set to empty.
                if (aliasString.equals(StringPool.decode(4210)) || aliasString.equals(StringPool.decode(4138)) || aliasString.equals(StringPool.decode(4212))) {
                    altField.setText("");
                    statusField.setText(aliasString);
                } else {
                    altField.setText("" + record.getYear());
                    statusField.setText("");
                }

                codeField.setText(record.getSuffix());
                // Counts of zero or below show as blank; e.g. 3 shows "3", while 0 shows "".
                if (record.getCount().intValue() > 0) {
                    countValueField.setText("" + record.getCount());
                } else {
                    countValueField.setText("");
                }

                if (controller.getDataSession().isExtended()) {
                    // The extra attribute at index 0 is cast to String, so it must be a String or
                    // null.
                    Object extra = record.getAttr(StringPool.decode(3976), 0);
                    extraField.setText((String)extra);

                    lengthField.setText("" + game.getHeight());

                    flagField.setText(record.getTime());
                }

                if (!controller.getDataSession().getVariant().equals(StringPool.decode(24490))) {
                    Object rule = null;
                    // The attribute key follows isAlternate, matching the label chosen in
                    // buildBottomFields. String.valueOf turns a null attribute into the text
                    // "null".
                    if (controller.getDataSession().isAlternate()) {
                        rule = record.getAttr(StringPool.decode(2694), 0);
                    } else {
                        rule = record.getAttr(StringPool.decode(4188), 0);
                    }
                    ruleField.setText(String.valueOf(rule));

                    // indexField shows the game's width plus one; e.g. width 2 shows 3.
                    int width = game.getWidth();
                    indexField.setText("" + (width + 1));
                    // Each extra field shows its cell text only when it is longer than two
                    // characters, otherwise blank. Fields whose index is greater than the game
                    // width are disabled; e.g. width 2 keeps fields 0 to 2 and disables 3 and 4.
                    // The others get centering and unfocusability re-applied.
                    for (int i = 0; i < textFields.length; ++i) {
                        String text = record.getCellText(i);
                        if (text.length() > 2) {
                            textFields[i].setText(text);
                        } else {
                            textFields[i].setText("");
                        }
                        if (i > width) {
                            textFields[i].setEnabled(false);
                        } else {
                            configureCentered(textFields[i]);
                        }
                    }
                }
            }
        } else {
            // No record matched: this blanks the same set of fields the fill branch writes for the
            // current flags, so fields that were never built are not touched.
            idField.setText("");
            nameField.setText("");
            aliasField.setText("");
            typeField.setText("");
            countField.setText("");
            noteField.setText("");
            scoreField.setText("");

            if(controller.getDataSession().isSpecial()) {
                for(int i = 0; i < 4; ++i) {
                    cellFieldsA[i].setText("");
                    cellFieldsB[i].setText("");
                    cellFieldsC[i].setText("");
                    cellFieldsD[i].setText("");
                    cellFieldsE[i].setText("");
                }
            } else {
                sourceAField.setText("");
                sourceBField.setText("");
                altField.setText("");
                codeField.setText("");
                countValueField.setText("");
                statusField.setText("");

                if (controller.getDataSession().isExtended()) {
                    extraField.setText("");
                    lengthField.setText("");
                    flagField.setText("");
                }

                if(!controller.getDataSession().getVariant().equals(StringPool.decode(24490))) {
                    ruleField.setText("");
                    indexField.setText("");
                    // The five extra fields are blanked and have centering and unfocusability
                    // re-applied, as in the fill branch.
                    for (int i = 0; i < textFields.length; ++i) {
                        textFields[i].setText("");
                        configureCentered(textFields[i]);
                    }
                }
            }
        }
    }

}
