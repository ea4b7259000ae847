package app.dialog;

import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.FormatOptionsPanel;
import app.ui.MainFrame;

/** SettingsTab extends SettingsDialog.
 *
 */
public class SettingsTab extends SettingsDialog

{

	// panels
	private FormatOptionsPanel					tabPanel;

	/** Constructor creates the SettingsTab object.
	 *
	 */

	public SettingsTab(MainFrame frame, TableEditorController controller, String title)
	{
		super(frame, controller, title, 0, false);


	}
	/** addExtraPages overides this method from SettingsDialog.
	 *
	 */

	@Override
	protected final void addExtraPages(TableEditorController controller, boolean advanced)
	{
		tabPanel = new FormatOptionsPanel();


		// append tabbed pane with panels
		tabs.addTab(StringPool.decode(21035), tabPanel);
	}
	/** isOptionOne returns the first option of the panel.
	 *
	 */

	public final boolean isOptionOne()
	{
		return tabPanel.isFlagSelected();
	}
	/** isOptionTwo returns the second option of the panel.
	 *
	 */

	public final boolean isOptionTwo()
	{
		return tabPanel.isFormatFirst();
	}

}
