/*
 * Builds a titled Swing panel with two mutually exclusive mode radios and, depending on the
 * constructor flags, checkboxes seeded from Settings plus an optional action button. The
 * constructor creates blank placeholder controls, fills the top panel in buildControls, fills the
 * bottom panel with a button only for non-internal panels, then places both under titles and sizes
 * them. Listener classes reach the checkboxes through the static accessors at the end.
 */
package app.ui;

import ui.LayoutPanel;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import app.data.Settings;
import app.strings.StringPool;

public final class ModePanel extends LayoutPanel
{
	private JCheckBox extraCheck;
    private JCheckBox firstCheck;
    private JCheckBox secondCheck;
	private JRadioButton firstRadio;
    private JRadioButton secondRadio;
	private ButtonGroup group;
	private JButton button;
	protected JPanel topPanel;
	protected JPanel bottomPanel;

	public ModePanel(final boolean secondMode, final String gameLabel, final boolean internal,
            final boolean advanced) {
		super();

		// Blank placeholders keep these fields non-null when buildControls does not replace them;
		// with internal false, firstCheck and secondCheck stay these boxes, and with advanced
		// true, extraCheck does.
		this.extraCheck = new JCheckBox();
		this.firstCheck = new JCheckBox();
		this.secondCheck = new JCheckBox();
        topPanel = new JPanel();
        bottomPanel = new JPanel();
		this.buildControls(secondMode, internal, advanced);

        // The button exists only when internal is false, so addButtonListener may only be called
        // on such panels.
        if (!internal) {
			this.buildButton();
        }

		this.layoutPanels(gameLabel, internal);

        // Each sub-panel is fixed at the jumbo width but keeps its own preferred height, which is
        // only known after layout has filled it.
        final int topPanelHeight = topPanel.getPreferredSize().height;
        final int bottomPanelHeight = bottomPanel.getPreferredSize().height;
        setComponentBounds(topPanel, getJumboWidth(), topPanelHeight);
        setComponentBounds(bottomPanel, getJumboWidth(), bottomPanelHeight);
	}

    protected final void buildControls(final boolean secondMode, final boolean internal, final boolean advanced) {
		final JLabel outer;

		outer = new JLabel();

        if (internal) {
            outer.setText(StringPool.decode(11296));
        } else {
            outer.setText(StringPool.decode(11318));
        }
        this.group = new ButtonGroup();
        this.firstRadio = new JRadioButton(StringPool.decode(3755), true);
        this.secondRadio = new JRadioButton(StringPool.decode(11346), false);
        this.group.add(this.firstRadio);
        this.group.add(this.secondRadio);
        this.secondRadio.setSelected(secondMode);
        // Internal panels add two checkboxes whose initial state is read from Settings, each with
        // its own listener that is given this panel.
        if (internal) {
            this.firstCheck = new JCheckBox(StringPool.decode(11380), Settings.isFirstOption());
            this.firstCheck.addActionListener(new SettingToggleListener(this));
            this.secondCheck = new JCheckBox(StringPool.decode(11438), Settings.isSecondOption());
            this.secondCheck.addActionListener(new SelectionSyncListener(this));
		}
        // extraCheck is rebuilt only for non-advanced panels, and its text depends on internal.
        if (!advanced) {
            this.extraCheck = new JCheckBox("", Settings.isExtraOption());
            if (internal) {
                this.extraCheck.setText(StringPool.decode(11497));
            } else {
                this.extraCheck.setText(StringPool.decode(11552));
            }
            this.extraCheck.addActionListener(new AutoAcceptToggleListener(this));
		}

        // advanced and internal gives five rows (label, two radios, two checks), advanced alone
        // gives three, internal alone gives six including extraCheck, and neither gives four
        // columns.
        if (advanced) {
            if (internal) {
                layoutFiveRowsGaps(this.topPanel, outer, this.firstRadio, this.secondRadio,
                        this.firstCheck, this.secondCheck, true);
            } else {
                layoutTripleGaps(this.topPanel, outer, this.firstRadio, this.secondRadio, true);
            }
        } else {
            if (internal) {
                layoutSixRows(this.topPanel, outer,
                        this.firstRadio, this.secondRadio,
                        this.extraCheck,
                        this.firstCheck, this.secondCheck);
            } else {
                layoutQuadColumns(this.topPanel, outer, this.firstRadio, this.secondRadio, this.extraCheck, true, true);
            }
        }
	}

	protected final void buildButton() {
        this.button = new JButton(StringPool.decode(11271));
        layoutSingleGaps(this.bottomPanel, this.button, true);
	}

    protected final void layoutPanels(final String game, final boolean internal) {
        // Internal panels show only the titled top section; others add the bottom section, whose
        // title ends with the game label.
        if (internal) {
            layoutTitled(this, this.topPanel, StringPool.decode(11244));
        } else {
            layoutTitledPair(this, this.topPanel, StringPool.decode(11244), this.bottomPanel,
                    StringPool.decode(11258) + game);
        }
	}

    /**
     * Requires a panel built with internal false, since only then is button created.
     */
    public final void addButtonListener(ActionListener listener) {
        this.button.addActionListener(listener);
	}

    public final boolean isSecondRadioSelected() {
        return this.secondRadio.isSelected();
	}


    // Accessors used by the listener classes

    static final JCheckBox getFirstCheck(final ModePanel e) {
        return e.firstCheck;
    }

    static final JCheckBox getSecondCheck(final ModePanel e) {
        return e.secondCheck;
    }

    static final JCheckBox getExtraCheck(final ModePanel e) {
        return e.extraCheck;
    }
}
