/*
 * Extends the base settings dialog with two extra tabs: a team-list options panel and a radio
 * options panel. They are added through the addExtraPages hook, which the superclass constructor
 * calls before it builds its own list pages. Almost every public getter reads one of these two
 * panels directly, so it works only after construction has filled firstPanel and secondPanel.
 * buildMenuItems turns the current panel choices into an ordered array of menu labels. It picks a
 * base list from the active first-panel option, then expands, removes and inserts entries in a
 * fixed order before copying the Vector back into a String array.
 */
package app.dialog;

import app.data.Settings;
import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.MainFrame;
import app.ui.TeamListOptionsPanel;
import app.ui.RadioOptionsPanel;

import java.util.Vector;

public class AdvancedSettingsDialog extends SettingsDialog {
    /**
     * Assigned inside addExtraPages while the superclass constructor runs. They must keep no field
     * initializer, because an initializer runs after super returns and would reset them to null.
     */
    protected TeamListOptionsPanel firstPanel;
    protected RadioOptionsPanel secondPanel;
    /**
     * Set only after super returns, so addExtraPages cannot read this or controller and uses its
     * own parameters instead.
     */
    boolean extended;
    TableEditorController controller;

    public AdvancedSettingsDialog(MainFrame mainFrame, TableEditorController controller,
                                  String title, int mode, boolean expertMode, boolean extended) {
        // Passes false as enabledFirst and extended as enabledSecond. The hook therefore receives
        // extended as useAdvanced, and for titles outside the superclass's fixed six, the first
        // list page is built with experimental false.
        super(mainFrame, controller, title, mode, expertMode, false, extended);
        this.extended = extended;
        this.controller = controller;
    }

    @Override
    protected final void addExtraPages(TableEditorController controller, boolean useAdvanced) {
        // Page count, simple-mode flag and both levels are read from the controller's data session
        // once, at construction.
        firstPanel = new TeamListOptionsPanel(
                controller.getDataSession().getPageCount(),
                controller.getDataSession().isSimpleMode(),
                controller.getDataSession().getLevelA(),
                controller.getDataSession().getLevelB(),
                expertMode,
                useAdvanced);
        // expertMode can be read here because the seven-argument superclass constructor assigns it
        // before calling this hook.
        tabs.addTab(StringPool.decode(22225), firstPanel);
        secondPanel = new RadioOptionsPanel(controller.getDataSession().isSimpleMode(), false, expertMode, useAdvanced);
        tabs.addTab(StringPool.decode(21035), secondPanel);
    }

    public final boolean isGroupOneSelected() {
        return firstPanel.isPairSelected();
    }

    public final boolean isGroupTwoSelected() {
        return firstPanel.isMiddleOption();
    }

    public final boolean isGroupThreeSelected() {
        return firstPanel.isTailOption();
    }

    public final int getCountValue() {
        return firstPanel.getCountValue();
    }

    /**
     * Forwards both arguments unchanged to the first panel's buildSummary.
     */
    public final String getItemLabel(int index, boolean flag) {
        return firstPanel.buildSummary(index, flag);
    }

    public final boolean isGroupFourSelected() {
        return firstPanel.isSpecialMode();
    }

    public final boolean isGroupFiveSelected() {
        return firstPanel.isPrefixedMode();
    }

    public final boolean isPageOneEnabled() {
        return firstPanel.isStandardMode();
    }

    public final boolean isPageTwoEnabled() {
        return firstPanel.isBoundedMode();
    }

    public final boolean isGroupSevenSelected() {
        return firstPanel.isSizeMedium();
    }

    public final boolean isGroupEightSelected() {
        return firstPanel.isSizeLarge();
    }

    public final boolean isPageThreeEnabled() {
        return secondPanel.isFirstChecked();
    }

    public final boolean isPageFiveEnabled() {
        return secondPanel.isSecondChecked();
    }

    public final boolean isPageNineEnabled() {
        return secondPanel.isThirdChecked();
    }

    public final boolean isGroupSixSelected() {
        return secondPanel.isFourthChecked();
    }

    public final boolean isGroupNineSelected() {
        return secondPanel.isRadioSelected();
    }

    /**
     * Reads the selection state of the component that getCOption returns; the next two getters do
     * the same for the P-alt and F-alt components.
     */
    public final boolean isPageSixEnabled() {
        return secondPanel.getCOption().isSelected();
    }

    public final boolean isPageSevenEnabled() {
        return secondPanel.getPAltOption().isSelected();
    }

    public final boolean isExtraBoxSelected() {
        return secondPanel.getFAltOption().isSelected();
    }

    public final boolean isPageFourEnabled() {
        return firstPanel.isMidBand();
    }

    public final boolean isPageEightEnabled() {
        return firstPanel.isFarBand();
    }

    /**
     * The order of the checks decides the result: if several first-panel options report true, only
     * the earliest branch applies. The incoming index is overwritten before it is read.
     */
    public final String[] buildMenuItems(int index) {
        String[] items;
        if (firstPanel.isExtraOption()) {
            items = new String[6];
            items[0] = StringPool.decode(4841);
            items[1] = StringPool.decode(3142);
            items[2] = StringPool.decode(4162);
            items[3] = StringPool.decode(303);
            items[4] = StringPool.decode(4056);
            items[5] = StringPool.decode(4108);
            // Outside advanced settings, the entry holding the 4056 label is swapped for the 3494
            // label. Every branch except the two-entry one does the same at its own index for that
            // label.
            if (!Settings.isAdvanced()) {
                items[4] = StringPool.decode(3494);
            }
        } else if (firstPanel.isEitherOption()) {
            items = new String[6];
            items[0] = StringPool.decode(4841);
            items[1] = StringPool.decode(3855);
            items[2] = StringPool.decode(3142);
            items[3] = StringPool.decode(4162);
            items[4] = StringPool.decode(303);
            items[5] = StringPool.decode(4056);
            if (!Settings.isAdvanced()) {
                items[5] = StringPool.decode(3494);
            }
            if (firstPanel.isSizeMedium()) {
                items[1] = StringPool.decode(3845);
            }
        } else if (firstPanel.isLastOption()) {
            // The only branch that returns at once, so none of the expansion, removal or insertion
            // steps below apply to it.
            items = new String[2];
            items[0] = StringPool.decode(4841);
            items[1] = StringPool.decode(3855);
            if (firstPanel.isSizeMedium()) {
                items[1] = StringPool.decode(3845);
            }
            return items;
        } else if (extended) {
            items = new String[8];
            items[0] = StringPool.decode(23749);
            items[1] = StringPool.decode(3592);
            items[2] = StringPool.decode(4841);
            items[3] = StringPool.decode(4162);
            items[4] = StringPool.decode(4194);
            items[5] = StringPool.decode(303);
            items[6] = StringPool.decode(4056);
            items[7] = StringPool.decode(23756);
            if (isGroupFourSelected()) {
                items[7] = StringPool.decode(23771);
            }
            if (!Settings.isAdvanced()) {
                items[6] = StringPool.decode(3494);
            }
            if (firstPanel.isMidBand()) {
                items[0] = StringPool.decode(23789);
                items[1] = StringPool.decode(8388);
                if (isGroupFourSelected()) {
                    items[7] = StringPool.decode(23796);
                } else {
                    items[7] = StringPool.decode(23814);
                }
            }
            if (firstPanel.isFarBand()) {
                items[0] = StringPool.decode(23829);
                items[1] = StringPool.decode(8391);
                if (isGroupFourSelected()) {
                    items[7] = StringPool.decode(23836);
                } else {
                    items[7] = StringPool.decode(23854);
                }
            }
        } else {
            items = new String[7];
            items[0] = StringPool.decode(4841);
            items[1] = StringPool.decode(4194);
            items[2] = StringPool.decode(4162);
            items[3] = StringPool.decode(303);
            items[4] = StringPool.decode(4056);
            items[5] = StringPool.decode(3855);
            items[6] = StringPool.decode(2980);
            if (!Settings.isAdvanced()) {
                items[4] = StringPool.decode(3494);
            }
            if (firstPanel.isSizeMedium()) {
                items[5] = StringPool.decode(3845);
            }
            if (firstPanel.isSecondOption()) {
                items[6] = StringPool.decode(3083);
            }
        }

        // The labels are copied into a Vector so that the steps below can insert at positions and
        // remove by value.
        Vector menu = new Vector();
        for (int i = 0; i < items.length; i++) {
            menu.addElement(items[i]);
        }

        // Replace the single entry by one numbered entry per counted item.
        if (isGroupTwoSelected()) {
            // Stays empty when there is no size spinner. The spinner's value is cast to Integer,
            // so its model must hold Integer values.
            String sizeLabel = new String();
            if (firstPanel.getSizeSpinner() != null) {
                int size = (Integer) firstPanel.getSizeSpinner().getValue();
                sizeLabel = StringPool.decode(2774) + size + StringPool.decode(23869);
            }
            // The numbered entries go where the 3855 label sits, or the 3845 label when medium
            // size is chosen. The anchor label is expected to be in the list at this point.
            int anchor = menu.indexOf(StringPool.decode(3855));
            if (firstPanel.isSizeMedium()) {
                anchor = menu.indexOf(StringPool.decode(3845));
            }
            // anchor advances after each insert, so the entries keep ascending order in place. For
            // example, a count of 3 yields labels ending in 1, 2, 3 ahead of the old entry, which
            // is then removed. getCountValue is re-read on each pass.
            for (int i = 0; i < getCountValue(); i++) {
                if (firstPanel.isSizeMedium()) {
                    menu.insertElementAt(StringPool.decode(2633) + sizeLabel + (i + 1), anchor);
                } else {
                    menu.insertElementAt(StringPool.decode(2628) + sizeLabel + (i + 1), anchor);
                }
                anchor++;
            }
            if (firstPanel.isSizeMedium()) {
                menu.removeElement(StringPool.decode(3845));
            } else {
                menu.removeElement(StringPool.decode(3855));
            }
            // In simple mode the 4194 entry is dropped as well. removeElement removes only the
            // first equal entry and does nothing if none is present.
            if (controller.getDataSession().isSimpleMode()) {
                menu.removeElement(StringPool.decode(4194));
            }
        }

        // Large size strips all three labels. The 3045 label is appended at the end only when the
        // 3083 label is absent.
        if (firstPanel.isSizeLarge()) {
            menu.removeElement(StringPool.decode(3855));
            menu.removeElement(StringPool.decode(3845));
            menu.removeElement(StringPool.decode(2980));
            if (!menu.contains(StringPool.decode(3083))) {
                menu.addElement(StringPool.decode(3045));
            }
        }

        // position counts the entries already placed near the top, so each second-panel option
        // below lands at index 2 + position, after the earlier ones. Example: either-option true
        // gives 1; an extra box insert at 1 makes it 2; a D option then goes to index 4.
        int position = 0;
        if (firstPanel.isEitherOption() || firstPanel.isPairSelected()) {
            position++;
        }
        // The next three inserts all use index 1, so each later one lands ahead of the previous
        // one. If all three are selected they end up ordered 3806, 4011, 2936.
        if (isExtraBoxSelected()) {
            menu.insertElementAt(StringPool.decode(2936), 1);
            position++;
        }
        if (isPageSixEnabled()) {
            menu.insertElementAt(StringPool.decode(4011), 1);
            position++;
        }
        if (isPageSevenEnabled()) {
            menu.insertElementAt(StringPool.decode(3806), 1);
            position++;
        }
        if (secondPanel.getDOption().isSelected()) {
            menu.insertElementAt(StringPool.decode(4948), 2 + position);
            position++;
        }
        if (secondPanel.getPOption().isSelected()) {
            menu.insertElementAt(StringPool.decode(4957), 2 + position);
            position++;
        }
        if (secondPanel.getTOption().isSelected()) {
            menu.insertElementAt(StringPool.decode(3812), 2 + position);
            position++;
        }
        if (secondPanel.getROption().isSelected()) {
            menu.insertElementAt(StringPool.decode(4042), 2 + position);
            position++;
        }
        if (secondPanel.getGOption().isSelected()) {
            menu.insertElementAt(StringPool.decode(23445), 2 + position);
            position++;
        }
        if (secondPanel.getKOption().isSelected()) {
            menu.insertElementAt(StringPool.decode(23511), 2 + position);
            position++;
        }
        if (secondPanel.getSOption().isSelected()) {
            menu.insertElementAt(StringPool.decode(2719), 2 + position);
            position++;
        }
        if (secondPanel.getIOption().isSelected()) {
            menu.insertElementAt(StringPool.decode(2725), 2 + position);
            position++;
        }

        // Swaps the first remaining 3855 label, or else the 3845 label, for a label carrying the
        // spinner size at the same index. If the group-two step already removed both, indexOf
        // returns -1 and nothing changes.
        if (firstPanel.getSizeSpinner() != null) {
            int size = (Integer) firstPanel.getSizeSpinner().getValue();
            index = menu.indexOf(StringPool.decode(3855));
            if (index >= 0) {
                menu.insertElementAt(StringPool.decode(23872) + size, index);
                menu.removeElement(StringPool.decode(3855));
            } else {
                index = menu.indexOf(StringPool.decode(3845));
                if (index >= 0) {
                    menu.insertElementAt(StringPool.decode(23890) + size, index);
                    menu.removeElement(StringPool.decode(3845));
                }
            }
        }

        // Copies the Vector back in order, so the returned array matches the final menu sequence.
        String[] result = new String[menu.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (String) menu.elementAt(i);
        }
        return result;
    }
}
