/*
 * Builds a settings panel of up to four titled sections: two mode radios, a three-way level choice
 * with a 1 to 10 spinner, a row of checkboxes, and optionally two more checkboxes. Each control is
 * seeded from Settings or GlobalState and gets its own listener holding this panel, while the
 * constructor flags disable or leave out controls. The fourth section is built and shown only when
 * neither net nor admin is set, so building and layout agree. Each section is finally sized to its
 * preferred height at the extra-large width.
 */
package app.ui;

import ui.LayoutPanel;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import app.data.GlobalState;
import app.data.Settings;
import app.strings.StringPool;

public final class SpinnerOptionsPanel extends LayoutPanel
{
	private JCheckBox firstOptionCheck;
	private JCheckBox secondOptionCheck;
	private JCheckBox thirdOptionCheck;
	private JCheckBox fourthOptionCheck;
	private JCheckBox mainCheck;

	private JRadioButton modeOneRadio;
	private JRadioButton modeTwoRadio;

	private JRadioButton intRadio;
	private JRadioButton enabledRadio;
	private JRadioButton selectedRadio;

	private JPanel panelA;
	private JPanel panelB;
	private JPanel panelC;
	private JPanel panelD;

	private JSpinner spinner;

    /**
     * Holds the constructor's debug argument; when true, both checkbox builders create every
     * option checkbox disabled and unchecked.
     */
    private boolean flag;

	public SpinnerOptionsPanel(final boolean dev, final boolean view, final boolean min, final boolean param,
			final boolean net, final boolean admin, final boolean debug) {
		super();

		this.panelA = new JPanel();
		this.panelB = new JPanel();
		this.panelC = new JPanel();
		this.panelD = new JPanel();

        // Must be assigned before the build calls below, because the checkbox builders read it.
        this.flag = debug;

		this.buildRadios();
		// Arguments bind by position, so buildLevelControls's param receives the constructor's
		// view.
		this.buildLevelControls(view, net);
		// Here buildCheckboxes's param receives view and its view receives param; the same swap
		// happens in buildExtraCheckboxes below.
		this.buildCheckboxes(view, param, net);

        if ((!net) && (!admin)) {
			this.buildExtraCheckboxes(view, dev, param, min);
        }

        this.layoutSections(net, admin);

		final int a, b, c, d;

        a = this.panelA.getPreferredSize().height;
        b = this.panelB.getPreferredSize().height;
        c = this.panelC.getPreferredSize().height;
        d = this.panelD.getPreferredSize().height;

        setComponentBounds(this.panelA, getXXLargeWidth(), a);
        setComponentBounds(this.panelB, getXXLargeWidth(), b);
        setComponentBounds(this.panelC, getXXLargeWidth(), c);
        setComponentBounds(this.panelD, getXXLargeWidth(), d);
	}

	private void buildRadios() {
		// Create the radio buttons.

        this.modeOneRadio = new JRadioButton(StringPool.decode(14593), Settings.isModeOne());
		// The two radios are seeded from opposite values of isModeOne, so exactly one starts
		// selected.
		this.modeOneRadio.addActionListener(new ApplyListener(this));

        this.modeTwoRadio = new JRadioButton(StringPool.decode(14630), !Settings.isModeOne());
		this.modeTwoRadio.addActionListener(new ResetActionListener(this));

		final ButtonGroup group;

		group = new ButtonGroup();
		group.add(this.modeOneRadio);
		group.add(this.modeTwoRadio);

		// Create and fill the panel for the radio buttons.

		layoutPairFlat(this.panelA, this.modeOneRadio, this.modeTwoRadio);
	}

	private void buildLevelControls(final boolean param, final boolean net) {
		final JLabel second;
		final JLabel third;
		final JPanel panel;

        second = new JLabel(StringPool.decode(14453));
        third = new JLabel(StringPool.decode(14479));

		// Init. the spinner from the settings
        
        if ((Settings.getSpinnerValue() >= 1) && (Settings.getSpinnerValue() <= 10)) {
            this.spinner = new JSpinner(new SpinnerNumberModel(Settings.getSpinnerValue(), 1, 10, 1));
        }
        else { // Fall back to the default spinner value (3)
            this.spinner = new JSpinner(new SpinnerNumberModel(3, 1, 10, 1));
        }
		// The spinner is pinned to a width of 50.
		setComponentWidth(this.spinner, 50);
		this.spinner.addChangeListener(new SpinnerValueListener(this));

        this.intRadio = new JRadioButton(StringPool.decode(14488));
		// Each level radio's listener is given this panel together with both spinner labels.
		this.intRadio.addActionListener(new DisableLevel0Action(this, second, third));

        this.enabledRadio = new JRadioButton(StringPool.decode(14517));
		this.enabledRadio.addActionListener(new DisableLevel1Action(this, second, third));

        this.selectedRadio = new JRadioButton(StringPool.decode(14553));
		this.selectedRadio.addActionListener(new EnableLevel2Action(this, second, third));

		final ButtonGroup group;

		group = new ButtonGroup();
		group.add(this.intRadio);
		group.add(this.enabledRadio);
		group.add(this.selectedRadio);

		// Select the stored mode; the spinner is only enabled for mode 2.

        if (Settings.getModeIndex() == 0) {
			this.intRadio.setSelected(true);
        } else if (Settings.getModeIndex() == 1) {
			this.enabledRadio.setSelected(true);
        } else {
			this.selectedRadio.setSelected(true);
		}

        // The spinner and its labels are enabled only for index exactly 2; e.g. index 5 selects
        // the third radio yet leaves the spinner disabled.
        if (Settings.getModeIndex() != 2) {
			second.setEnabled(false);
			this.spinner.setEnabled(false);
			third.setEnabled(false);
		}

        // When the constructor's view and net are both true, the whole level section is disabled
        // regardless of the stored index.
        if ((param) && (net)) {
			second.setEnabled(false);
			this.spinner.setEnabled(false);
			third.setEnabled(false);
			this.intRadio.setEnabled(false);
			this.enabledRadio.setEnabled(false);
			this.selectedRadio.setEnabled(false);
		}

		// Create the panel for spinner and associated labels.

		panel = new JPanel();
		// The spinner row is nested as the fourth item next to the three radios.
		layoutTriple(panel, second, this.spinner, third, true);

		// Create and fill the panel for the three radio buttons.

        layoutQuadFlat(this.panelB, this.intRadio, this.enabledRadio, this.selectedRadio, panel);
	}

	private void buildCheckboxes(final boolean param, final boolean view, final boolean net) {
		// Create the checkboxes and add them to their panel.

		this.mainCheck = new JCheckBox(StringPool.decode(14311), GlobalState.isReady());
		this.mainCheck.addActionListener(new CaseToggleListener(this));

        // With net set, only mainCheck is shown, and firstOptionCheck and secondOptionCheck stay
        // null, so their accessors return null.
        if (net) {
			layoutSingle(this.panelC, this.mainCheck);
		} else {
            // Live checkboxes need the constructor's view, param and debug all false; otherwise
            // they are unchecked, disabled and get no listener.
            if ((!param) && (!view) && (!flag)) {
                this.firstOptionCheck = new JCheckBox(StringPool.decode(14364), Settings.isOptionR());
				this.firstOptionCheck.addActionListener(new CollectUnnumberedToggleListener(this));
                this.secondOptionCheck = new JCheckBox(StringPool.decode(14413), Settings.isOptionU());
				this.secondOptionCheck.addActionListener(new DuplicatePromptToggleListener(this));
			} else {
                this.firstOptionCheck = new JCheckBox(StringPool.decode(14364), false);
                this.secondOptionCheck = new JCheckBox(StringPool.decode(14413), false);
				this.firstOptionCheck.setEnabled(false);
				this.secondOptionCheck.setEnabled(false);
			}

			layoutTripleFlat(this.panelC, this.mainCheck, this.firstOptionCheck, this.secondOptionCheck);
		}
	}

	private void buildExtraCheckboxes(final boolean param, final boolean dev, final boolean view, final boolean min) {
        // The third option is live only when the constructor's view, dev, param, min and debug are
        // all false.
        if ((!param) && (!dev) && (!view) && (!min) && (!flag)) {
			this.thirdOptionCheck = new JCheckBox
                    (StringPool.decode(14257), GlobalState.isMuted());
			this.thirdOptionCheck.addActionListener(new MuteToggleListener(this));
		} else {
            this.thirdOptionCheck = new JCheckBox(StringPool.decode(14257), false);
			this.thirdOptionCheck.setEnabled(false);
		}
		
        // The fourth option uses the same test without dev, so dev alone disables only the third
        // checkbox.
        if ((!param) && (!view) && (!min) && (!flag)) {
            this.fourthOptionCheck = new JCheckBox(StringPool.decode(14280), GlobalState.isPaused());
			this.fourthOptionCheck.addActionListener(new PauseToggleListener(this));
		}
		else {
            this.fourthOptionCheck = new JCheckBox(StringPool.decode(14280), false);
			this.fourthOptionCheck.setEnabled(false);
		}
		layoutPairFlat(this.panelD, this.thirdOptionCheck, this.fourthOptionCheck);
	}

	private int getValue() {
		// The spinner model uses Integer values, so the unboxed result stays within 1 to 10.
		return (Integer) this.spinner.getValue();
	}

	private void layoutSections(final boolean net, final boolean admin) {
        // Net and admin panels get the same three sections; the fourth panel is left out because
        // it was never filled.
        if (net) {
            layoutTitledTriple(this, this.panelA, StringPool.decode(14230), this.panelB, StringPool.decode(1789), this.panelC, StringPool.decode(1497));
        }
        else if (admin) {
            layoutTitledTriple(this, this.panelA, StringPool.decode(14230), this.panelB, StringPool.decode(1789), this.panelC, StringPool.decode(1497));
        }
        else {
            layoutTitledQuad(this, this.panelA, StringPool.decode(14230), this.panelB, StringPool.decode(1789), this.panelC, StringPool.decode(1497), this.panelD, StringPool.decode(14246));
		}
	}


    // Accessors used by the listener classes

    static final int readSpinnerValue(final SpinnerOptionsPanel opc) {
        return opc.getValue();
    }

    static final JSpinner getSpinner(final SpinnerOptionsPanel e) {
        return e.spinner;
    }

    static final JCheckBox getMainCheck(final SpinnerOptionsPanel e) {
        return e.mainCheck;
    }

    static final JCheckBox getFirstOptionCheck(final SpinnerOptionsPanel e) {
        return e.firstOptionCheck;
    }

    static final JCheckBox getSecondOptionCheck(final SpinnerOptionsPanel e) {
        return e.secondOptionCheck;
    }

    static final JCheckBox getThirdOptionCheck(final SpinnerOptionsPanel e) {
        return e.thirdOptionCheck;
    }

    static final JCheckBox getFourthOptionCheck(final SpinnerOptionsPanel e) {
        return e.fourthOptionCheck;
    }
}
