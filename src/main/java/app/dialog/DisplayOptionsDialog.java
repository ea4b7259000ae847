/*
 * Builds a settings dialog with two added tabs, a board panel filled from the controller's data
 * session and a check-box panel, and then passes their values through to callers. The superclass
 * constructor receives the mode and a false flag, and addExtraPages fills primaryTab and
 * secondaryTab. Every accessor below dereferences one of those two fields, so none may run before
 * addExtraPages has.
 */
package app.dialog;

import app.ui.DisplayBoardPanel;
import app.ui.SettingsCheckPanel;
import app.table.TableEditorController;
import app.ui.MainFrame;
import app.strings.StringPool;

public class DisplayOptionsDialog extends SettingsDialog {
 protected DisplayBoardPanel primaryTab;
 protected SettingsCheckPanel secondaryTab;
 
 public DisplayOptionsDialog(MainFrame owner, TableEditorController controller, String title, int mode) {
  super(owner, controller, title, mode, false);
 }
 
 @Override
 protected final void addExtraPages(TableEditorController controller, boolean enabled) {
  // The board panel gets the session's last board index, the inherited mode field and nine
  // settings, all read from the session when this page is built.
  this.primaryTab = new DisplayBoardPanel(controller.getDataSession().getLastBoardIndex(), this.mode, controller.getDataSession().getFirstModeSetting(), controller.getDataSession().getSecondModeSetting(), controller.getDataSession().getFirstGridSetting(), controller.getDataSession().getSecondGridSetting(), controller.getDataSession().getThirdGridSetting(), controller.getDataSession().getFirstLimitSetting(), controller.getDataSession().getSecondLimitSetting(), controller.getDataSession().getThirdLimitSetting(), controller.getDataSession().getFourthLimitSetting());
  // The board tab is added first, so it sits ahead of the check tab in the tab strip.
  this.tabs.addTab(StringPool.decode(21982), this.primaryTab);
  this.secondaryTab = new SettingsCheckPanel();
  this.tabs.addTab(StringPool.decode(21035), this.secondaryTab);
  byte rowHeight = 25;
  byte rowOffset = controller.getDataSession().isExtendedView() ? rowHeight : 0;
 }
 
 /**
  * Delegates to the check panel so it can recompute which of its boxes are enabled.
  */
 public final void resetSecondary() {
  this.secondaryTab.refreshEnabledState();
 }
 
 public final boolean isPrimaryFlagOne() {
  return this.primaryTab.isFirstModeOn();
 }
 
 public final boolean isSecondaryFlagOne() {
  return this.secondaryTab.isEnabledChecked();
 }
 
 public final boolean isSecondaryFlagTwo() {
  return this.secondaryTab.isFirstChecked();
 }
 
 public final boolean isSecondaryFlagThree() {
  return this.secondaryTab.isSecondChecked();
 }
 
 public final boolean isSecondaryFlagFour() {
  return this.secondaryTab.isThirdChecked();
 }
 
 public final boolean isSecondaryFlagFive() {
  return this.secondaryTab.isFourthChecked();
 }
 
 public final boolean isSecondaryFlagSix() {
  return this.secondaryTab.isFifthChecked();
 }
 
 public final boolean isPrimaryFlagTwo() {
  return this.primaryTab.isSecondModeOn();
 }
 
 /**
  * Returns whatever array the panel gives for its first grid; callers index it as the panel
  * defines.
  */
 public final boolean[] getPrimaryFlags() {
  return this.primaryTab.getFirstGridValues();
 }
 
 public final boolean[] getPrimaryFlagsAlt() {
  return this.primaryTab.getSecondGridValues();
 }
 
 public final int getPrimaryIntA() {
  return this.primaryTab.getSecondLimit();
 }
 
 public final int getPrimaryIntB() {
  return this.primaryTab.getHourLimit();
 }
 
 public final int getPrimaryIntC() {
  return this.primaryTab.getSecondStart();
 }
 
 public final int getPrimaryIntD() {
  return this.primaryTab.getThirdLimit();
 }
 
 /**
  * Writes through setSecondStart, the counterpart of the getSecondStart call in getPrimaryIntC, so
  * a value set here reads back there.
  */
 public final void setPrimaryIntA(int value) {
  this.primaryTab.setSecondStart(value);
 }
 
 /**
  * Pairs with getPrimaryIntD, which reads the same third-limit property.
  */
 public final void setPrimaryIntB(int value) {
  this.primaryTab.setThirdLimit(value);
 }
 
 /**
  * Pairs with getSecondaryIntB, which reads the third-start property back.
  */
 public final void setPrimaryIntC(int value) {
  this.primaryTab.setThirdStart(value);
 }
 
 public final void setPrimaryIntD(int value) {
  this.primaryTab.setFourthStart(value);
 }
 
 /**
  * Pairs with getSecondaryIntD; setPrimaryIntD likewise pairs with getSecondaryIntC.
  */
 public final void setPrimaryIntE(int value) {
  this.primaryTab.setFourthLimit(value);
 }
 
 public final boolean[] getPrimaryArray() {
  return this.primaryTab.getThirdGridValues();
 }
 
 public final int getPrimaryCount() {
  return this.primaryTab.getFirstLimit();
 }
 
 public final void setPrimaryIntF(int value) {
  this.primaryTab.setFirstStart(value);
 }
 
 /**
  * Despite the secondary prefix, this getter and the three after it read from the board panel in
  * primaryTab, not from the check panel.
  */
 public final int getSecondaryIntA() {
  return this.primaryTab.getWeekStart();
 }
 
 public final int getSecondaryIntB() {
  return this.primaryTab.getThirdStart();
 }
 
 public final int getSecondaryIntC() {
  return this.primaryTab.getFourthStart();
 }
 
 public final int getSecondaryIntD() {
  return this.primaryTab.getFourthLimit();
 }
}
