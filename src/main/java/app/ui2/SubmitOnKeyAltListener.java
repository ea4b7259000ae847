/*
 * On key release, searches the main window's first preview panel for the page bar's trimmed
 * secondary text, choosing the two flags by key.
 */
package app.ui2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SubmitOnKeyAltListener extends KeyAdapter {
  final MainWindow owner;

  SubmitOnKeyAltListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void keyReleased(KeyEvent event) {
    // Nothing happens without a panel, with blank text, or for other keys.
    if (owner.previewPanelA != null) {
      String text = owner.pageBar.getSecondaryText().trim();
      if (text.length() > 0) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
          owner.previewPanelA.search(text, false, true);
        } else if (event.getKeyCode() == KeyEvent.VK_PAGE_UP) {
          owner.previewPanelA.search(text, true, false);
        } else if (event.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
          owner.previewPanelA.search(text, true, true);
        }
      }
    }
  }
}
