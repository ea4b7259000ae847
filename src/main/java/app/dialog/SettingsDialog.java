/*
 * Modal, non-resizable dialog whose tabbed pane holds four or five list-option pages plus any tabs
 * a subclass adds, with two buttons whose listeners callers attach afterwards. Both constructors
 * run the same sequence: create the pane, call the overridable addExtraPages hook, build the list
 * pages, then lay out. Six fixed titles make the list pages use modeChoice true and experimental
 * false. The fifth page is created only when MainWindow.ready is false at construction, and
 * getOptionalPageValues tests the same flag.
 */
package app.dialog;

import app.ui.ListOptionPanel;
import app.ui.MainFrame;
import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui2.MainWindow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class SettingsDialog extends JDialog {
    private JButton primaryButton;
    private JButton secondaryButton;
    protected JTabbedPane tabs;
    private JPanel contentPanel;
    private ListOptionPanel firstPage;
    private ListOptionPanel secondPage;
    private ListOptionPanel thirdPage;
    private ListOptionPanel fourthPage;
    private ListOptionPanel optionalPage;
    protected int mode;
    protected boolean expertMode;
    private String title;

    public SettingsDialog(MainFrame mainFrame, TableEditorController controller,
                          String title, int mode, boolean expertMode, boolean enabledFirst, boolean enabledSecond) {
        // The third argument true makes the dialog modal, and a fixed suffix is appended to the
        // title.
        super(mainFrame, title + StringPool.decode(20656), true);
        setResizable(false);
        this.mode = mode;
        this.expertMode = expertMode;
        this.title = title;
        initComponents();
        // Runs before any subclass constructor body, so an override sees only the fields assigned
        // above it, not the subclass's own assigned fields.
        addExtraPages(controller, enabledSecond);
        // The comparisons are exact and case-sensitive. Any other title builds the pages with
        // modeChoice false and passes enabledFirst as the first page's experimental flag.
        if (title.equals(StringPool.decode(20667))
                || title.equals(StringPool.decode(2189))
                || title.equals(StringPool.decode(20680))
                || title.equals(StringPool.decode(15113))
                || title.equals(StringPool.decode(20705))
                || title.equals(StringPool.decode(1616))) {
            buildPages(controller, true, false);
        } else {
            buildPages(controller, false, enabledFirst);
        }
        buildLayout();
    }

    /**
     * This constructor never assigns expertMode, so it stays false for the hook. The expertMode
     * parameter is used only as the first page's experimental flag, and the hook always receives
     * false.
     */
    public SettingsDialog(MainFrame mainFrame, TableEditorController controller,
                          String title, int mode, boolean expertMode) {
        super(mainFrame, title + StringPool.decode(20656), true);
        setResizable(false);
        this.mode = mode;
        this.title = title;
        initComponents();
        addExtraPages(controller, false);
        if (title.equals(StringPool.decode(20667))
                || title.equals(StringPool.decode(2189))
                || title.equals(StringPool.decode(20680))
                || title.equals(StringPool.decode(15113))
                || title.equals(StringPool.decode(20705))
                || title.equals(StringPool.decode(1616))) {
            buildPages(controller, true, false);
        } else {
            buildPages(controller, false, expertMode);
        }
        buildLayout();
    }

    private void initComponents() {
        contentPanel = new JPanel(new BorderLayout());
        contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        tabs = new JTabbedPane();
    }

    protected void addExtraPages(TableEditorController controller, boolean extended) {
    }

    /**
     * Refreshes every list page with the same arguments. The optional page is skipped when it was
     * never built.
     */
    public final void updatePages(TableEditorController controller, boolean extended) {
        firstPage.refreshOptions(controller, extended);
        secondPage.refreshOptions(controller, extended);
        thirdPage.refreshOptions(controller, extended);
        fourthPage.refreshOptions(controller, extended);
        if (optionalPage != null) {
            optionalPage.refreshOptions(controller, extended);
        }
    }

    private void buildPages(TableEditorController controller, boolean modeChoice, boolean experimental) {
        // A trailing tab titled like the first page is removed before the pages are added.
        int lastIndex = tabs.getTabCount() - 1;
        if (lastIndex >= 0 && tabs.getTitleAt(lastIndex).equals(StringPool.decode(20720))) {
            tabs.remove(lastIndex);
        }
        // Only the first page gets the experimental flag. The tabs are added in kind order 0, 3,
        // 1, 2, with 4 last when present.
        firstPage = new ListOptionPanel(controller, modeChoice, 0, experimental);
        tabs.addTab(StringPool.decode(20720), firstPage);
        secondPage = new ListOptionPanel(controller, modeChoice, 3, false);
        tabs.addTab(StringPool.decode(20736), secondPage);
        thirdPage = new ListOptionPanel(controller, modeChoice, 1, false);
        tabs.addTab(StringPool.decode(20749), thirdPage);
        fourthPage = new ListOptionPanel(controller, modeChoice, 2, false);
        tabs.addTab(StringPool.decode(20760), fourthPage);
        if (!MainWindow.ready) {
            optionalPage = new ListOptionPanel(controller, modeChoice, 4, false);
            tabs.addTab(StringPool.decode(20770), optionalPage);
        }
    }

    private void buildLayout() {
        JPanel buttonPanel = new JPanel();
        primaryButton = new JButton(StringPool.decode(8319));
        primaryButton.setMnemonic('N');
        // The secondary button takes the primary button's preferred size so both buttons show at
        // the same size.
        int btnWidth = (int) primaryButton.getPreferredSize().getWidth();
        int btnHeight = (int) primaryButton.getPreferredSize().getHeight();
        secondaryButton = new JButton(StringPool.decode(5117));
        secondaryButton.setMnemonic('A');
        secondaryButton.setPreferredSize(new Dimension(btnWidth, btnHeight));
        buttonPanel.add(primaryButton);
        buttonPanel.add(secondaryButton);
        // The decoded strings are used as BorderLayout constraints. BorderLayout throws
        // IllegalArgumentException for a string that is not one of its region names.
        contentPanel.add(tabs, StringPool.decode(2004));
        contentPanel.add(buttonPanel, StringPool.decode(2011));
        getContentPane().add(contentPanel, StringPool.decode(2004));
    }

    /**
     * Ignores the listener if the button has not been created yet, which is the case before
     * buildLayout has run.
     */
    public final void addPrimaryListener(ActionListener listener) {
        if (primaryButton != null) {
            primaryButton.addActionListener(listener);
        }
    }

    public final void addSecondaryListener(ActionListener listener) {
        if (secondaryButton != null) {
            secondaryButton.addActionListener(listener);
        }
    }

    public final Object[] getFirstPageValues() {
        return firstPage.getSelectedValues();
    }

    public final Object[] getSecondPageValues() {
        return secondPage.getSelectedValues();
    }

    public final Object[] getThirdPageValues() {
        return thirdPage.getSelectedValues();
    }

    public final Object[] getFourthPageValues() {
        return fourthPage.getSelectedValues();
    }

    /**
     * Returns null while MainWindow.ready is true. Otherwise it reads the fifth page, which exists
     * only if the flag was false at construction.
     */
    public final Object[] getOptionalPageValues() {
        return MainWindow.ready ? null : optionalPage.getSelectedValues();
    }

    public final boolean isFirstPageEnabled() {
        return firstPage.isFirstSelected();
    }

    public final boolean isFirstPageSelected() {
        return firstPage.isSecondSelected();
    }
}
