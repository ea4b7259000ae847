/*
 * Mirrors the alternate key listener but searches previewPanelC for the page bar's trimmed primary
 * text; Enter, Page Up and Page Down pick the flags.
 */
package app.ui2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SubmitOnKeyListener extends KeyAdapter {
  final MainWindow owner;

  SubmitOnKeyListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void keyReleased(KeyEvent event) {
    // Nothing happens without a panel, with blank text, or for other keys.
    if (owner.previewPanelC != null) {
      String text = owner.pageBar.getPrimaryText().trim();
      if (text.length() > 0) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
          owner.previewPanelC.search(text, false, true);
        } else if (event.getKeyCode() == KeyEvent.VK_PAGE_UP) {
          owner.previewPanelC.search(text, true, false);
        } else if (event.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
          owner.previewPanelC.search(text, true, true);
        }
      }
    }
  }
}
