/*
 * Sets the frame title from a pooled string, then shows a page from a model helper that the owner
 * creates anew on every call.
 */
package app.ui2;

import app.strings.StringPool;
import app.ui.PanelProvider;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TitleAndShowListener implements ActionListener {
  final MainWindow owner;

  TitleAndShowListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MainWindow.mainFrame.setTitle(MainWindow.editor.describeDocument(
        StringPool.decode(11605)));
    PanelProvider page = owner.newModelHelper();
    MainWindow.mainFrame.showPage(page);
  }
}
