/*
 * Turns one action into a background transfer, an open-mode change or a custom action, depending
 * on which preview panel is active. Panels are tested in a fixed order: C, then A, then B, and
 * last the data-type check with panel A open. Only the first branch that matches runs. Each branch
 * asks the user through one of the owner's prompts, and a null answer cancels with no further
 * action. The answer is compared with pooled strings to pick the numeric code passed to
 * runTransferInBackground.
 */
package app.ui2;

import app.strings.StringPool;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooseActionListener implements ActionListener {
  final MainWindow owner;

  ChooseActionListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    // Panel C is tested first, so it takes precedence when more than one panel is active.
    if (owner.previewPanelC != null && owner.previewPanelC.isActive()) {
      Object x = owner.askCountC(StringPool.decode(1830));
      if (x == null) {
        return;
      }
      if (x.equals(StringPool.decode(32411))) {
        owner.runTransferInBackground(false, false, false, 18, null, true);
      } else {
        owner.runTransferInBackground(false, false, false, 19, null, true);
      }
    } else if (owner.previewPanelA != null && owner.previewPanelA.isActive()) {
      Object x = owner.askCountB(StringPool.decode(1810), true);
      if (x == null) {
        return;
      }
      if (x.equals(StringPool.decode(32411))) {
        owner.runTransferInBackground(false, false, false, 13, null, true);
      } else if (x.equals(StringPool.decode(32430))) {
        owner.runTransferInBackground(false, false, false, 14, null, true);
      } else if (x.equals(StringPool.decode(32449))) {
        MainWindow.applyOpenMode(owner, false);
      } else if (x.equals(StringPool.decode(32471))) {
        MainWindow.runCustomAction(owner);
      }
    } else if (owner.previewPanelB != null && owner.previewPanelB.isActive()) {
      Object x = owner.askCountA(StringPool.decode(1789), true);
      if (x == null) {
        return;
      }
      if (x.equals(StringPool.decode(32411))) {
        owner.runTransferInBackground(false, false, false, 12, null, true);
      } else if (x.equals(StringPool.decode(32449))) {
        MainWindow.applyOpenMode(owner, true);
      }
    } else if ((MainWindow.editor.getData().isRanked() || MainWindow.editor.getData().isTeam()
        || MainWindow.editor.getData().isCombined() || MainWindow.editor.getData().isWeighted())
        && MainWindow.getPreviewPanelA(owner) != null
        && MainWindow.getPreviewPanelA(owner).isOpen()) {
      Object x = null;
      // The prompt depends on the data type. Team or weighted data is checked before combined, and
      // ranked data alone falls through to the last prompt.
      if (MainWindow.editor.getData().isTeam() || MainWindow.editor.getData().isWeighted()) {
        x = owner.askCountC(StringPool.decode(1866));
      } else if (MainWindow.editor.getData().isCombined()) {
        x = owner.askCountC(StringPool.decode(1852));
      } else {
        x = owner.askCountC(StringPool.decode(1730));
      }
      if (x == null) {
        return;
      }
      if (x.equals(StringPool.decode(32411))) {
        owner.runTransferInBackground(false, false, false, 15, null, true);
      } else {
        owner.runTransferInBackground(false, false, false, 16, null, true);
      }
    }
  }
}
