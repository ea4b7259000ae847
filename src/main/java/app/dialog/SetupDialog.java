package app.dialog;

import app.chooser.CustomFileChooser;
import app.data.Settings;
import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.ListEditorPanel;
import app.ui.MainFrame;
import app.ui.ProfilePanel;
import app.ui.EvaluationSettingsPanel;
import app.ui.SpinnerOptionsPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class SetupDialog extends JDialog {

    private JButton firstButton;
    private JButton secondButton;
    private EvaluationSettingsPanel settingsPanel;
    protected JTabbedPane tabs;
    private JPanel contentPanel;
    private ListEditorPanel listPage;
    private SpinnerOptionsPanel spinnerPanel;
    protected ProfilePanel profilePanel;

    public SetupDialog(MainFrame mainFrame, final TableEditorController controller,
                          boolean checkedDefault, boolean boxSelected,
                          int[] widthRanges, int[] spinnerRanges,
                          boolean showSpinnerPanel, boolean lockSelected) {
        super(mainFrame, StringPool.decode(13555), true);
        setResizable(false);
        buildTabs(mainFrame, controller, checkedDefault, boxSelected, widthRanges, spinnerRanges,
                showSpinnerPanel, lockSelected);
        buildLayout();
    }

    private void buildTabs(final MainFrame mainFrame, final TableEditorController controller,
                           boolean defaultChecked, boolean boxState, int[] rangeMap,
                           int[] levelMap, boolean showSpinner, boolean lockVisible) {
        contentPanel = new JPanel(new BorderLayout());
        contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        tabs = new JTabbedPane();
        settingsPanel = new EvaluationSettingsPanel(
                controller.getDataSession().isSimpleMode(),
                controller.getDataSession().getLabelMode(),
                controller.getDefaultWidth(),
                controller.isEnabled(),
                defaultChecked,
                boxState);
        tabs.addTab(StringPool.decode(13561), settingsPanel);
        spinnerPanel = new SpinnerOptionsPanel(
                controller.getDataSession().getLevelB(),
                controller.getDataSession().isSimpleMode(),
                controller.getDataSession().getLevelC(),
                controller.getDataSession().getLevelA(),
                showSpinner,
                lockVisible,
                controller.getDataSession().getLevelD());
        tabs.addTab(StringPool.decode(13575), spinnerPanel);
        listPage = new ListEditorPanel((String[]) controller.getLabels().clone(), Settings.getFolderMode());
        listPage.addSelectionListener(new SelectionHandler(this));
        listPage.addChooseListener(new ChooseDirectoryAction(this, mainFrame, controller));
        listPage.addAddListener(new ListSelectionAction(this));
        tabs.addTab(StringPool.decode(13588), listPage);
        if (!showSpinner) {
            profilePanel = new ProfilePanel(controller, showSpinner);
            tabs.addTab(StringPool.decode(13605), profilePanel);
        }
    }

    private void buildLayout() {
        JPanel buttonPanel = new JPanel();
        firstButton = new JButton(StringPool.decode(8319));
        firstButton.setMnemonic('N');
        int width = (int) firstButton.getPreferredSize().getWidth();
        int height = (int) firstButton.getPreferredSize().getHeight();
        secondButton = new JButton(StringPool.decode(5117));
        secondButton.setMnemonic('A');
        secondButton.setPreferredSize(new Dimension(width, height));
        buttonPanel.add(firstButton);
        buttonPanel.add(secondButton);
        contentPanel.add(tabs, StringPool.decode(2004));
        contentPanel.add(buttonPanel, StringPool.decode(2011));
        getContentPane().add(contentPanel, StringPool.decode(2004));
    }

    public final void addSecondButtonListener(ActionListener listener) {
        secondButton.addActionListener(listener);
    }

    public final void addFirstButtonListener(ActionListener listener) {
        firstButton.addActionListener(listener);
    }

    public final String getExtraFirst() {
        return profilePanel.getNameText();
    }

    public final String getExtraSecond() {
        return profilePanel.getValueText();
    }

    public final String getExtraThird() {
        return profilePanel.getPrefixText();
    }

    public final String getExtraFourth() {
        return profilePanel.getSuffixText();
    }

    public final boolean isExtraFifth() {
        return profilePanel.isHintSelected();
    }

    public final boolean isExtraSixth() {
        return profilePanel.isLockSelected();
    }

    public final String getExtraSeventh() {
        return profilePanel.getChosenItem();
    }

    public final int getOptionsIndex() {
        return settingsPanel.getSecondSpinnerValue();
    }

    public final boolean isOptionsFlag() {
        return settingsPanel.isFlagCleared();
    }

    public final int getOptionsCount() {
        return settingsPanel.getFirstSpinnerValue();
    }

    public final boolean isOptionsEnabled() {
        return settingsPanel.isCheckBoxAChecked();
    }

    public final boolean isOptionsChecked() {
        return settingsPanel.isCheckBoxBChecked();
    }

    public final String getListText() {
        return listPage.getSelectedMode();
    }

    private void chooseDirectory(MainFrame mainFrame, TableEditorController controller) {
        String defaultDir = null;
        int index = listPage.getSelectedRow();
        if (index >= 0) {
            defaultDir = getListItem(index);
        }
        // Without a usable row value, start from the controller's path or the system property.
        if (defaultDir == null || defaultDir.equals(StringPool.decode(336))) {
            if (controller.getPathAt(index) == null) {
                defaultDir = System.getProperty(StringPool.decode(13807));
            } else {
                defaultDir = controller.getPathAt(index);
            }
        }
        CustomFileChooser directoryChooser = new CustomFileChooser(defaultDir, true, null);
        int result = directoryChooser.showDialog(mainFrame, StringPool.decode(13816));
        if (result == 0 && directoryChooser.getSelectedFile() != null
                && directoryChooser.getSelectedFile().isDirectory()) {
            listPage.setValue(directoryChooser.getSelectedFile().getPath());
        }
    }

    public final String getListItem(int index) {
        return listPage.getValueAt(index);
    }

    static final ListEditorPanel getListPage(SetupDialog dialog) {
        return dialog.listPage;
    }

    static final void handleChooseRequest(SetupDialog dialog, MainFrame mainFrame,
                                          TableEditorController controller) {
        dialog.chooseDirectory(mainFrame, controller);
    }
}
