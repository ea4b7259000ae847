/*
 * A settings dialog that adds one extra page, a ListColumnLayoutPanel, and exposes that panel's
 * selections and counts through its own getters.
 */
package app.dialog;

import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.MainFrame;
import app.ui.ListColumnLayoutPanel;

public class ConfigTab extends SettingsDialog {

    private ListColumnLayoutPanel tab;

    public ConfigTab(MainFrame owner,
            TableEditorController controller, String title, int test) {

        super(owner, controller, title, test, false);
    }

    // add the extra components
    @Override
    protected final void addExtraPages(TableEditorController controller,
            boolean disallowed) {
        // tab is created only here, so every getter throws NullPointerException if called before
        // addExtraPages has run.
        tab = new ListColumnLayoutPanel();
        tabs.addTab(StringPool.decode(21035), tab);
    }

    public final Object getContent() {
        return tab.getTypeSelection();
    }

    public final Object getLabel() {
        return tab.getChoiceSelection();
    }

    public final int getCount() {
        return tab.getColumns();
    }

    public final int getLimit() {
        return tab.getRows();
    }

    /**
     * Reports whether the panel's rows option is enabled.
     */
    public final boolean isSpecial() {
        return tab.isRowsEnabled();
    }

    public final boolean isReadonly() {
        return tab.isSecondaryChecked();
    }

}
